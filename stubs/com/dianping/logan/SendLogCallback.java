/*
 * Stand-in for Logan's com.dianping.logan.SendLogCallback: the outcome of an upload.
 */
package com.dianping.logan;

public interface SendLogCallback {

    /**
     * @param statusCode HTTP status, or -1 when the request failed
     * @param data       the response body, or null
     */
    void onLogSendCompleted(int statusCode, byte[] data);
}
