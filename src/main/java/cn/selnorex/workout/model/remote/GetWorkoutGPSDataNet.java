/*
 * Response of getWorkoutGpsData, holding one GpsLineSER per track.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.commonmodel.server.BaseResponse;

import java.util.List;

public class GetWorkoutGPSDataNet extends BaseResponse {

    public List<GpsLineSER> gpsData;
}
