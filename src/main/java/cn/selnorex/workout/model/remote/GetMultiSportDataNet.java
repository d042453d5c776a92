/*
 * Response of getMultiSportData; the multiSportData list comes on top of the BaseResponse fields.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.commonmodel.server.BaseResponse;

import java.util.List;

public class GetMultiSportDataNet extends BaseResponse {

    public List<MultiSportData> multiSportData;
}
