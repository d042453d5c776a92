/*
 * Deprecated response wrapper carrying one symptom attribute tree in data.
 */
package cn.selnorex.server.mode.menstrual;

import cn.selnorex.server.mode.base.BaseResponse;

@Deprecated
public class MenstrualSymptomAttrsResponse  extends BaseResponse{

	public MenstrualSymptomAttrs data;
}
