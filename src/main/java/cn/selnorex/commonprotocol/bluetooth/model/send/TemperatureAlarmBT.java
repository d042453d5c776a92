/*
 * Holds an alarm enable value and 4-byte lower and upper limits, all three index-tagged without an
 * explicit index number.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEIndexField;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "alarmEnable",
        "minAlarmValue",
        "maxAlarmValue"
})
public class TemperatureAlarmBT {
    @BLEIndexField
    public int alarmEnable;
    @BLEIndexField(length = 4)
    public int minAlarmValue;
    @BLEIndexField(length = 4)
    public int maxAlarmValue;
}
