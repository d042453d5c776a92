/*
 * Request for a userInfoId over a start and end time string. timeZone starts as the string "8" and
 * the constructor leaves it alone, so a caller must assign it to send another value.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

public class ChgUserWeight extends BaseRequest {

    public long userInfoId;
    public String timeZone = "8";
    public String startTime;
    public String endTime;

    public ChgUserWeight(long userInfoId, String startTime, String endTime) {
        this.userInfoId = userInfoId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
