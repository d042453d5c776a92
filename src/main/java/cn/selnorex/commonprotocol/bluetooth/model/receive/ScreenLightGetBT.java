/*
 * Received body with a single value, targetValue, declared two bytes long.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = "targetValue")
public class ScreenLightGetBT
{
    @BLEField(length = 2)
    public int targetValue;
}
