/*
 * Response whose details list holds the returned workouts as WorkoutsSER items.
 */
package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

public class GetWorkoutsDataNet extends BaseResponse {

    public List<WorkoutsSER> details;
}
