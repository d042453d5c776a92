/*
 * Request carrying a userInfoId and a start and end time string, all public and set only by the
 * constructor.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

public class GetUserWater extends BaseRequest {
    public long userInfoId;
    public String startTime;
    public String endTime;

    public GetUserWater(long userInfoId, String startTime, String endTime) {
        this.userInfoId = userInfoId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

}
