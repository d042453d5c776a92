/*
 * Describes a reminder with date, time, ring and repeat settings, where some fields carry applyIds
 * lists tying them to specific ids.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "type",
        "year",
        "month",
        "day",
        "hour",
        "minutes",
        "cycle",
        "enable",
        "shockRingType",
        "repeatType",
        "repeatValue",
        "content"
})
public class ReminderBT {
    public int type;
    // Id -101 appears on all six annotated fields and -105 on four of them, while -107 appears
    // only on the date fields and -106 only on shockRingType.
    @BLEField(applyIds = {-107, -105, -101}, length = 2)
    public int year;
    @BLEField(applyIds = {-107, -105, -101})
    public int month;
    @BLEField(applyIds = {-107, -105, -101})
    public int day;
    public int hour;
    public int minutes;
    public int cycle;
    public boolean enable;
    @BLEField(applyIds = {-106, -105, -101})
    public int shockRingType;
    @BLEField(applyIds = {-101})
    public int repeatType;
    @BLEField(applyIds = {-101}, length = 2)
    public int repeatValue;
    public String content;
}
