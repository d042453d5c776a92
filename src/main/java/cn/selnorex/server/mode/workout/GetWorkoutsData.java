/*
 * Request for workouts of one account and device between two times held as strings, with the
 * caller's time zone passed as an int.
 */
package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseRequest;

public class GetWorkoutsData extends BaseRequest {

    public String accountId;
    public String deviceId;
    public int timeZone;
    public String startTime;
    public String endTime;

    public GetWorkoutsData(String accountId, String deviceId, int timeZone, String startTime, String endTime) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.timeZone = timeZone;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
