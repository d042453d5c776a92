/*
 * Request naming one workout to delete by account id and by that workout's end time as a string.
 */
package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseRequest;

public class DeleteWorkoutsData extends BaseRequest {
    public String accountId;
    public String endTime;

    public DeleteWorkoutsData(String accountId, String endTime) {
        this.accountId = accountId;
        this.endTime = endTime;
    }
}
