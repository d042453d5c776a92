/*
 * Received body where only interval is used: it sits between an ignored leading int and an ignored
 * three-byte string, and getInterval returns it.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = {"ignore", "interval", "ignoreByte"})
public class TemperatureTimeIntervalGetBT
{
    // 此字段忽略，暂时无用
    public int ignore;
    public int interval;
    @BLEField(length = 3)
    // 此字段忽略，暂时无用
    public String ignoreByte;

    public int getInterval()
    {
        return interval;
    }
}
