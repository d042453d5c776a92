/*
 * Received reminder record: index, length, type, a date, hour and minutes, a cycle byte, an enable
 * flag, ring and repeat settings, an extra byte and trailing text.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = {"index", "length", "type", "year", "month", "day", "hour", "minutes", "cycle", "enable", "shockRingType", "repeatType", "repeatValue", "exByte", "content"})
public class ReminderGetBT
{

    public int index;
    // Fields with applyIds list the ids they are tied to; -101 appears on every such field, and
    // length, repeatType, repeatValue and exByte list only -101.
    @BLEField(applyIds = -101)
    public int length;
    public int type;
    @BLEField(applyIds = {-107, -105, -101}, length = 2)
    public int year;
    @BLEField(applyIds = {-107, -105, -101})
    public int month;
    @BLEField(applyIds = {-107, -105, -101})
    public int day;
    public int hour;
    public int minutes;
    public byte cycle;
    public boolean enable;
    @BLEField(applyIds = {-106, -105, -101})
    public int shockRingType;
    @BLEField(applyIds = -101)
    public int repeatType;
    @BLEField(applyIds = -101, length = 2)
    public int repeatValue;
    @BLEField(applyIds = -101)
    public int exByte;
    @BLEField(length = Integer.MAX_VALUE)
    public String content;
}
