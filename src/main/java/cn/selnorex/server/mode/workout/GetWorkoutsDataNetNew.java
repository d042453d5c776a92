package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * Response to GetWorkoutsDataNew; workouts with their GPS tracks arrive in details.
 */
public class GetWorkoutsDataNetNew extends BaseResponse {

    public List<WkDetailBean> details;
}
