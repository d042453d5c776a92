/*
 * Server reply to an upload, where only code zero counts as success.
 */
package cn.selnorex.countly.store.remote.mode;

public class Response {

    public int code;

    public String msg;

    public String seq;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }
}
