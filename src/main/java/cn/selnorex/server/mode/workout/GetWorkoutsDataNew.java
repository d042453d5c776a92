/*
 * Request for workouts of one account and device keyed by a single long timeStamp, rather than the
 * string start and end range used by GetWorkoutsData.
 */
package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseRequest;

public class GetWorkoutsDataNew extends BaseRequest {

    public String accountId;
    public String deviceId;
    public long timeStamp;

    public GetWorkoutsDataNew(String accountId, String deviceId, long timeStamp) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.timeStamp = timeStamp;
    }
}
