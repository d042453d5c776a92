/*
 * Request body for WorkoutNetService.getMultiSportData. The constructor fixes timeZone at 8 and
 * leaves deviceId null unless it is set later.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.commonmodel.server.BaseRequest;

public class GetMultiSportData extends BaseRequest {
    public String accountId;
    public int timeZone;
    public long timeStamp;
    public String deviceId;

    public GetMultiSportData(String accountId, long timeStamp) {
        this.accountId = accountId;
        this.timeZone = 8;
        this.timeStamp = timeStamp;
    }
}
