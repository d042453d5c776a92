/*
 * Response listing GetWkSportDataNet workouts, each carrying its own GPS points.
 */
package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * 同步nb sw验数据
 */
public class GetWkGPSListResponse extends BaseResponse {
    public List<GetWkSportDataNet> nbWkSportDetails;
}
