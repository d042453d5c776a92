/*
 * Request carrying the periodDuration and menstruationDuration settings plus a recentDay long.
 */
package cn.selnorex.server.mode.menstrual;

import cn.selnorex.server.mode.base.BaseRequest;

public class MenstrualPeriodRequestMode  extends BaseRequest{
    public int periodDuration;
    public int menstruationDuration;
    public long recentDay;//格式化后的数值
}
