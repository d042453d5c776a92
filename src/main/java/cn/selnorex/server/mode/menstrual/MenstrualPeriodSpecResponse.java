/*
 * Response wrapper whose data field holds one period settings object.
 */
package cn.selnorex.server.mode.menstrual;

import cn.selnorex.server.mode.base.BaseResponse;

public class MenstrualPeriodSpecResponse extends BaseResponse {
	public MenstrualPeriodSpec data;
}
