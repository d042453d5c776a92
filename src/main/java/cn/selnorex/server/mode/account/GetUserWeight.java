/*
 * Request for a userInfoId over a start and end time string. timeZone defaults to the string "8",
 * and the constructor never overrides it.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

public class GetUserWeight extends BaseRequest {
    public long userInfoId;
    public String timeZone = "8";
    public String startTime;
    public String endTime;

    public GetUserWeight(long userInfoId, String startTime, String endTime) {
        this.userInfoId = userInfoId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
