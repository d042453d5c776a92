/*
 * Common envelope for server replies. Subclasses add payload fields, while seq, code, msg and
 * resMap come from here.
 */
package cn.selnorex.server.mode.base;

public class BaseResponse {


    public String seq;
    public int code;
    public String msg;
    public ResMap resMap;


    /**
     * Only a code of exactly 0 counts as success; every other value, including negatives, reports
     * failure.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }


    @Override
    public String toString() {
        // Prints null for the resMap fields when resMap or resMap.userInfo is null.
        return "ActivityDetailPoint{" +
                "seq=" + seq +
                ", code=" + code +
                ", msg=" + msg +
                ", resMap.api=" + (resMap == null ? null : resMap.apiNo) +
                ", resMap.userInfo=" + (resMap == null ? null : String.valueOf(resMap.userInfo)) +
                '}';
    }
}
