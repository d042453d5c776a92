/*
 * Describes a reminder record that leads with its id, followed by type and content, then
 * index-tagged groups, then three plain trailing settings.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.BLEIndexField;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "id",
        "type",
        "content",
        "cycle",
        "year",
        "month",
        "day",
        "hour",
        "minutes",
        "repeatType",
        "repeatValue",
        "enable",
        "shockRingType",
        "snoozeTime"
})
public class ReminderPerfectBT {
    @BLEField
    public int id;
    public int type;
    public String content;
    // Several fields share an index: year, month and day use 3, hour and minutes use 4, and
    // repeatType and repeatValue use 5. Only year takes two bytes within its group.
    @BLEIndexField(index = 2)
    public int cycle;
    @BLEIndexField(index = 3, length = 2)
    public int year;
    @BLEIndexField(index = 3)
    public int month;
    @BLEIndexField(index = 3)
    public int day;
    @BLEIndexField(index = 4)
    public int hour;
    @BLEIndexField(index = 4)
    public int minutes;
    @BLEIndexField(index = 5)
    public int repeatType;
    @BLEIndexField(index = 5)
    public int repeatValue;
    public boolean enable;
    public int shockRingType;
    public int snoozeTime;
}
