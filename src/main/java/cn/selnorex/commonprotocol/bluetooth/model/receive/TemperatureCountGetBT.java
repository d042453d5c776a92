/*
 * Received body with one value, count, declared four bytes long.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = "count")
public class TemperatureCountGetBT
{
    @BLEField(length = 4)
    public int count;
}
