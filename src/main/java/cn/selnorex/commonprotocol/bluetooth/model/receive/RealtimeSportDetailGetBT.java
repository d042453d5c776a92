/*
 * Variable-integer sport sample: three timestamp forms, then step, calorie, distance, duration and
 * average heart-rate values.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.Order;
import cn.selnorex.bluetoothannotation.VarIntBody;

@Order(rangeFields = {"absTimeStamp", "relativeTimeStamp", "negativeRelativeTimeStamp", "step", "calories", "distance", "sportDuration", "averageHeartRate"})
@VarIntBody(splitKeys = {0, 1, 2})
public class RealtimeSportDetailGetBT
{
    public int absTimeStamp;
    public int relativeTimeStamp;
    public int negativeRelativeTimeStamp;
    // These five measurement fields start at -128, so a field that is never assigned reads -128
    // rather than 0.
    public int step = -128;
    public int calories = -128;
    public int distance = -128;
    /** 单位：秒 */
    public int sportDuration = -128;
    public int averageHeartRate = -128;
}
