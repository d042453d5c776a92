package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.BLEIndexField;
import cn.selnorex.bluetoothannotation.IndexBody;
import cn.selnorex.bluetoothannotation.Order;

/**
 * An index-based body; each BLEIndexField is grouped under the index it declares.
 */
@IndexBody
@Order(rangeFields = {"index", "id", "type", "content", "cycle", "year", "month", "day", "hour", "minutes", "repeatType", "repeatValue", "enable", "shockRingType", "snoozeTime"})
public class ReminderPerfectGetBT
{

    // 0xFF
    @BLEField
    public int index;
    // The reminder id, which follows the 0xFF index.
    @BLEField
    public int id;
    // 0x00 电话
    // 0x01 短信
    // 0x02 whatsApp
    // 0x03- Line
    // 0x04 KaKao
    // 0x05 Facebook
    // 0x06 Twitter
    // 0x07 Calendar
    // 0x08 Others
    // 0x09 Email
    public int type;
    public String content;

    // 周期
    // Bit0 周日
    // Bit1 周六
    // Bit2 周五
    // Bit3 周四
    // Bit4 周三
    // Bit5 周二
    // Bit6 周一
    // Bit7 没用
    public int cycle;
    // Date fields share index 3, and year is two bytes wide inside that group.
    @BLEIndexField(index = 3, length = 2)
    public int year;
    @BLEIndexField(index = 3)
    public int month;
    @BLEIndexField(index = 3)
    public int day;
    // Hour and minutes are grouped under index 4.
    @BLEIndexField(index = 4)
    public int hour;
    @BLEIndexField(index = 4)
    public int minutes;
    // 0x00 单次提醒
    // 0x01 周期提醒
    @BLEIndexField(index = 5)
    public int repeatType;
    // 当单次提醒时，bit0 - bit10为有效值
    @BLEIndexField(index = 5)
    public int repeatValue;
    // Fields with no index annotation are read under default rules.
    public boolean enable;
    // 0x00: 闹铃次数（1次到9次）
    // 0x10: 闹铃次数（连续）
    // 0x01: 间隔时间（1-60min）
    public int shockRingType;
    // 秒为单位
    public int snoozeTime;

}
