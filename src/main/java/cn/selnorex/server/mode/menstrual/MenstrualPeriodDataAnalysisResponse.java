/*
 * Response wrapper whose data field holds one cycle analysis result.
 */
package cn.selnorex.server.mode.menstrual;

import cn.selnorex.server.mode.base.BaseResponse;

public class MenstrualPeriodDataAnalysisResponse  extends BaseResponse{

	public MenstrualPeriodDataAnalysis data;
}
