/*
 * Variable-integer temperature sample with absolute and relative timestamps; splitKeys lists 0 and
 * 1, and temperature is tagged with key 3.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.BLEVarIntFiled;
import cn.selnorex.bluetoothannotation.Order;
import cn.selnorex.bluetoothannotation.VarIntBody;

@Order(rangeFields = {"absTimeStamp", "relativeTimeStamp", "temperature"})
@VarIntBody(splitKeys = {0, 1})
public class TemperatureGetBT
{
    public int absTimeStamp;
    public int relativeTimeStamp;
    @BLEVarIntFiled(key = 3)
    public int temperature;
}
