/*
 * Callback for line progress as a float, and for when line work ends.
 */
package cn.selnorex.maplibrary.listener;

public interface OnLineProgressListener {
    void onLineProgress(float progress);
    void onLineWorkEnd();
}
