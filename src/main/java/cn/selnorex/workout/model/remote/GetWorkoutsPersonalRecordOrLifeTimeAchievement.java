/*
 * The single request body used by both the personalRecord and lifetimeAchievement endpoints; it
 * carries only accountId.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.commonmodel.server.BaseRequest;

public class GetWorkoutsPersonalRecordOrLifeTimeAchievement extends BaseRequest {

    public String accountId;

    public GetWorkoutsPersonalRecordOrLifeTimeAchievement(String accountId) {
        this.accountId = accountId;
    }
}
