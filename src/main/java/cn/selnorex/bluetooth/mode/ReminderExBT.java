/*
 * Models a reminder and encodes it as bytes. A reminder has a type, optional custom type text, a
 * cycle, a date, one or more times, a repeat rule, an on/off flag, a vibration/ring mode and a
 * snooze time. Callers fill a Builder, where -1, null or an empty string means unset, and build()
 * copies its values in. parseBytes() produces the command as tag-length-value records with tags 0
 * to 8, always including the on/off record. getCRC() concatenates the raw values of the set fields
 * with no tags or lengths, in its own order and without the on/off and vibration fields.
 */
package cn.selnorex.bluetooth.mode;

import android.text.TextUtils;

import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReminderExBT implements Serializable{
    public int index;

    public int id;

    public int type;//提醒类型

    public String customType;//自定义类型

    public int cycle;//周期

    public Date date;//日期

    /**
     * Each entry becomes its own tag-4 record in parseBytes and two bytes in getCRC; an empty list
     * adds nothing to either.
     */
    public List<Time> timeList;//时间

    public Repeat repeat;

    public boolean enable;//开关

    public int shockRingType;//震动模式

    public int snoozeTime;//贪睡时间

    public ReminderExBT() {}

    /**
     * Both encoders write the year as two bytes through ParseUtil.intToByteArray and the month and
     * day as one byte each.
     */
    public static class Date implements Serializable {
        public int year;
        public int month;
        public int day;

        public Date(){}
        public Date(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }

    public static class Time implements Serializable {
        public int hour;
        public int min;

        public Time(){}
        public Time(int hour, int min) {
            this.hour = hour;
            this.min = min;
        }

        @Override
        public String toString() {
            return "{时="+hour+", 分="+min+"}";
        }
    }

    /**
     * type picks the unit (1 day, 2 week, 3 month, 4 year) and value the count; type 0 means a
     * one-time reminder.
     */
    public static class Repeat implements Serializable {
        public int type;
        public int value;

        public Repeat() {}

        public Repeat(int type, int value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public String toString() {
            // The default label shares case 0, so any type outside 1 to 4 prints as the one-time
            // text.
            switch (type) {
                default:
                case 0:
                    return "仅一次提醒";
                case 1:
                    return value+"天";
                case 2:
                    return value+"周";
                case 3:
                    return value+"月";
                case 4:
                    return value+"年";
            }
        }
    }

    /**
     * Copies the Builder's values. The timeList and nested objects are shared rather than copied,
     * so later edits to them show up here.
     */
    public ReminderExBT(Builder builder) {
        index = builder.index;
        id = builder.id;
        type = builder.type;
        customType = builder.customType;
        cycle = builder.cycle;
        date = builder.date;
        timeList = builder.timeList;
        repeat = builder.repeat;
        enable = builder.enable;
        shockRingType = builder.shockRingType;
        snoozeTime = builder.snoozeTime;
    }


    public static class Builder {
        public int index;

        /**
         * -1, null and "" leave the matching value out of parseBytes and getCRC, and enable
         * defaults to true. Neither encoder writes index or id.
         */
        public int id = -1;

        public int type = -1;

        public String customType = "";

        public int cycle = -1;

        public Date date = null;

        public List<Time> timeList = null;

        public Repeat repeat = null;

        public boolean enable = true;//开关

        public int shockRingType = -1;//震动模式

        public int snoozeTime = -1;//贪睡时间

        public Builder() {}

        public Builder index(int index) {
            this.index = index;
            return this;
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder customType(String customType) {
            this.customType = customType;
            return this;
        }

        public Builder cycle(int cycle) {
            this.cycle = cycle;
            return this;
        }

        public Builder date(Date date) {
            this.date = date;
            return this;
        }

        public Builder timeList(List<Time> timeList) {
            this.timeList = timeList;
            return this;
        }

        public Builder repeat(Repeat repeat) {
            this.repeat = repeat;
            return this;
        }

        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }
        public Builder shockRingType(int shockRingType) {
            this.shockRingType = shockRingType;
            return this;
        }
        public Builder snoozeTime(int snoozeTime) {
            this.snoozeTime = snoozeTime;
            return this;
        }

        public ReminderExBT build() {
            return new ReminderExBT(this);
        }

    }

    /**
     * Collects each set value as its own small array while summing the sizes, then copies them
     * back to back into one array. For example, type 1, one time 8:30 and repeat (1, 2) give [1,
     * 8, 30, 1, 2], 5 bytes. Returns null when no field is set.
     */
    public byte[] getCRC() {
        byte[] cmdValue = null;
        List<byte[]> bytes = new ArrayList<>();
        int size = 0;

        if (type != -1) {
            bytes.add(new byte[]{(byte) type});
            size += 1;
        }

        if (cycle != -1) {
            bytes.add(new byte[]{(byte) cycle});
            size += 1;
        }


        if (date != null) {
            // The first two bytes are placeholders that the two-byte year overwrites; month and
            // day follow.
            byte[] dataBytes = new byte[]{0, 0, (byte) date.month, (byte) date.day};
            byte[] dataArray = ParseUtil.intToByteArray(date.year, 2);
            System.arraycopy(dataArray, 0, dataBytes, 0, dataArray.length);
            bytes.add(dataBytes);
            size += dataBytes.length;
        }


        //时
        if (timeList != null && timeList.size() > 0) {
            byte[] timeBytes = new byte[timeList.size() * 2];
            for (int i = 0; i < timeList.size(); i++) {
                Time time = timeList.get(i);
                timeBytes[i * 2] = (byte) time.hour;
                timeBytes[i * 2 + 1] = (byte) time.min;
            }
            bytes.add(timeBytes);
            size += timeBytes.length;
        }

        if (repeat != null) {
            bytes.add(new byte[]{(byte) repeat.type, (byte) repeat.value});
            size += 2;
        }

        // Custom type text goes after the repeat values here, unlike parseBytes where it comes
        // right after the type.
        if (!TextUtils.isEmpty(customType)) {
            byte[] cusBytes = customType.getBytes();
            bytes.add(cusBytes);
            size += cusBytes.length;
        }

        if (snoozeTime != -1) {
            bytes.add(new byte[]{(byte) snoozeTime});
            size += 1;
        }

        if (size > 0) {
            cmdValue = new byte[size];
            int readIndex = 0;
            for (byte[] bs : bytes) {
                System.arraycopy(bs, 0, cmdValue, readIndex, bs.length);
                readIndex += bs.length;
            }
        }
        return cmdValue;
    }

    public byte[] parseBytes() {
        byte[] cmdValue = null;

        // Each one-byte field costs 3 (tag, length, value), the date 6, each time 4, the repeat 4,
        // and the custom type 2 plus its bytes. The on/off record's 3 is always added, so size is
        // never below 3. For example, type and two times give 3 + 8 + 3 = 14.
        int size = 0;
        size += (type == -1) ? 0 : 3;

        byte[] cusBytes = null;
        if (!TextUtils.isEmpty(customType)) {
            cusBytes = customType.getBytes();
            size += 2 + cusBytes.length;
        }

        size += (cycle == -1) ? 0 : 3;
        size += (date == null) ? 0 : 6;
        size += (timeList == null) ? 0 : timeList.size() * 4;
        size += (repeat == null) ? 0 : 4;
        size += 3;
        size += (shockRingType == -1) ? 0 : 3;
        size += (snoozeTime == -1) ? 0 : 3;

        if (size == 0)
            return null;

        cmdValue = new byte[size];
        int readIndex = 0;

        if (type != -1) {
            cmdValue[readIndex++] = 0;
            cmdValue[readIndex++] = 1;
            cmdValue[readIndex++] = (byte) type;
        }

        if (!TextUtils.isEmpty(customType) && cusBytes != null) {
            cmdValue[readIndex++] = 1;
            // The length is one byte, so it keeps only the low 8 bits of the byte count. The text
            // bytes come from the platform default charset.
            cmdValue[readIndex++] = (byte) cusBytes.length;
            System.arraycopy(cusBytes, 0, cmdValue, readIndex, cusBytes.length);
            readIndex += cusBytes.length;
        }

        LogUtil.i("testSSS", "cycle : " + cycle);
        if (cycle != -1) {
            cmdValue[readIndex++] = 2;
            cmdValue[readIndex++] = 1;
            cmdValue[readIndex++] = (byte) cycle;
        }


        if (date != null) {
            cmdValue[readIndex++] = 3;
            cmdValue[readIndex++] = 4;
            byte[] dataArray = ParseUtil.intToByteArray(date.year, 2);
            System.arraycopy(dataArray, 0, cmdValue, readIndex, dataArray.length);
            readIndex += dataArray.length;
            cmdValue[readIndex++] = (byte) date.month;
            cmdValue[readIndex++] = (byte) date.day;
        }


        //时
        if (timeList != null) {
            // Each time gets its own tag-4 record rather than one record holding the list,
            // matching the four bytes per entry counted in the size.
            for (int i = 0; i < timeList.size(); i++) {
                Time time = timeList.get(i);
                cmdValue[readIndex++] = 4;
                cmdValue[readIndex++] = 2;
                cmdValue[readIndex++] = (byte) time.hour;
                cmdValue[readIndex++] = (byte) time.min;
            }
        }

        if (repeat != null) {
            cmdValue[readIndex++] = 5;
            cmdValue[readIndex++] = 2;
            cmdValue[readIndex++] = (byte) repeat.type;
            cmdValue[readIndex++] = (byte) repeat.value;
        }

        // The on/off record is written whatever else is set, as 1 or 0, so a reminder with no
        // other fields still encodes to three bytes.
        cmdValue[readIndex++] = 6;
        cmdValue[readIndex++] = 1;
        cmdValue[readIndex++] = (byte) (enable ? 1 : 0);

        if (shockRingType != -1) {
            cmdValue[readIndex++] = 7;
            cmdValue[readIndex++] = 1;
            cmdValue[readIndex++] = (byte) shockRingType;
        }

        if (snoozeTime != -1) {
            cmdValue[readIndex++] = 8;
            cmdValue[readIndex++] = 1;
            cmdValue[readIndex++] = (byte) snoozeTime;
        }

        return readIndex > 0 ? cmdValue : null;
    }

    @Override
    public String toString() {
        String timeStr = "";

        // Times are printed as a bracketed list only when present; otherwise the field prints as
        // an empty string.
        if (timeList != null && timeList.size() > 0) {
            timeStr = Arrays.toString(timeList.toArray());
        }
        return "ReminderExBT{" +
                "索引=" + index +
                ", ID=" + id +
                ", 提醒类型=" + type +
                ", 自定义类型='" + customType + '\'' +
                ", 周期=" + cycle +
                ", 日期=" + date +
                ", 时间=" + timeStr +
                ", 重复类型=" + repeat +
                ", 开关=" + enable +
                ", 震动闹铃模式=" + shockRingType +
                ", 贪睡时间=" + snoozeTime +
                '}';
    }

}
