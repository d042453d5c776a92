/*
 * Request carrying only the account id whose records are asked for.
 */
package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseRequest;

public class GetWorkoutsPersonalRecordOrLifeTimeAchievement extends BaseRequest {
    public String accountId;

    public GetWorkoutsPersonalRecordOrLifeTimeAchievement(String accountId) {
        this.accountId = accountId;
    }
}
