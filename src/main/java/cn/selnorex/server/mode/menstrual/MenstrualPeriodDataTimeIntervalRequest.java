/*
 * Request carrying a start time and an end time as long values.
 */
package cn.selnorex.server.mode.menstrual;

import cn.selnorex.server.mode.base.BaseRequest;

public class MenstrualPeriodDataTimeIntervalRequest extends BaseRequest {

    public long startTime;
    public long endTime;
}
