/*
 * Request body for WorkoutNetService.deleteWorkoutsData; it names the server-side workout by
 * account and by its end time, which is sent as a string.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.commonmodel.server.BaseRequest;

public class DeleteWorkoutsData extends BaseRequest {
    public String accountId;
    public String endTime;

    public DeleteWorkoutsData(String accountId, String endTime) {
        this.accountId = accountId;
        this.endTime = endTime;
    }
}
