/*
 * Index-based temperature alarm body: a plain temperatureValue, then the enable flag and minimum
 * and maximum thresholds, all three marked revert.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.BLEIndexField;
import cn.selnorex.bluetoothannotation.IndexBody;
import cn.selnorex.bluetoothannotation.Order;

@IndexBody
@Order(rangeFields = {"temperatureValue", "alarmEnable", "minAlarmValue", "maxAlarmValue"})
public class TemperatureAlarmGetBT
{
    // index：0xFF
    @BLEField
    public int temperatureValue;
    @BLEIndexField(revert = true)
    public int alarmEnable;
    // Both thresholds are declared four bytes wide, while alarmEnable sets no length.
    @BLEIndexField(revert = true, length = 4)
    public int minAlarmValue;
    @BLEIndexField(revert = true, length = 4)
    public int maxAlarmValue;
}
