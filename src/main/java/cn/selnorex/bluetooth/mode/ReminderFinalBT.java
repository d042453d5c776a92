/*
 * Holds one smartwatch reminder and turns it into protocol bytes. The nested Date, Time and Repeat
 * types each know their own short byte form. Builder fills one shared instance and hands it out.
 * buildPerfectSendData writes the id and then every field as indexed entries.
 * buildUnPerfectedSendData writes a flat byte run whose optional parts are switched on by boolean
 * flags. Both send methods read timeList.get(0), so at least one Time must be present before
 * either is called.
 */
package cn.selnorex.bluetooth.mode;

import android.text.TextUtils;

import cn.selnorex.bluetooth.parse.base.PerfectProtocolBuilder;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 智能手表提醒数据类
 */

public class ReminderFinalBT implements Serializable {
    /**
     * Starts as an all-zero Date. buildPerfectContentData always reads it, while
     * buildUnPerfectedSendData reads it only when hasDate is true.
     */
    public Date             date    = new Date();
    /**
     * Stays null unless set through Builder, which starts it as an empty list. Only element 0 is
     * ever encoded.
     */
    public List<Time>       timeList;
    public Repeat           repeat  = new Repeat();
    public int              index;
    public int              id;
    public int              type;
    public String           content;
    public int              cycle;
    public boolean          enable;
    public int              shockRingType;
    public int              snoozeTime; // 贪睡时间

    public static class Date implements Serializable {
        public int year;
        public int month;
        public int day;

        public Date() {
        }

        public Date(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public byte[] getByte() {
            // Yields 4 bytes: the two year bytes produced by ParseUtil, then month and day, each
            // cut to one byte by the cast.
            byte[] temp = ParseUtil.intToByteArray(year, 2);
            return new byte[]{
                    temp[0], temp[1],
                    (byte) month,
                    (byte) day
            };
        }
    }

    public static class Repeat implements Serializable {
        public int type;
        public int value;

        public Repeat() {
        }

        public Repeat(int type, int value) {
            this.type = type;
            this.value = value;
        }

        public byte[] getByte() {
            // Here value is cut to a single byte, so value 300 becomes 44.
            // buildUnPerfectedSendData writes the same value as two bytes instead.
            return new byte[]{(byte) type, (byte) value};
        }

        @Override
        public String toString() {
            // Types 1 to 4 add a day, week, month or year unit after value, so Repeat(2, 3) gives
            // "3周". Any other type, including the default 0, reads as a one-time reminder.
            switch (type) {
                default:
                    return "仅一次提醒";
                case 1:
                    return value + "天";
                case 2:
                    return value + "周";
                case 3:
                    return value + "月";
                case 4:
                    return value + "年";
            }
        }
    }

    public static class Time implements Serializable {
        public int hour;
        public int min;

        public Time() {
        }

        public Time(int hour, int min) {
            this.hour = hour;
            this.min = min;
        }

        public byte[] getByte() {
            // Two bytes, hour then minute. Values above 127 wrap to negative bytes.
            return new byte[]{(byte) hour, (byte) min};
        }

        @Override
        public String toString() {
            return "{" +
                    "时=" + hour +
                    ", 分=" + min +
                    '}';
        }
    }

    public static class Builder {
        /**
         * build() returns this same object without copying it. Setter calls made after build()
         * therefore change a reminder that has already been handed out.
         */
        private ReminderFinalBT mReminderExBT;

        public Builder() {
            mReminderExBT = new ReminderFinalBT();
            // Needed so addTime works at once. A later timeList(...) call replaces this list.
            mReminderExBT.timeList = new ArrayList<>();
        }

        public ReminderFinalBT build() {
            return mReminderExBT;
        }

        public Builder index(int index) {
            mReminderExBT.index = index;
            return this;
        }

        public Builder id(int id) {
            mReminderExBT.id = id;
            return this;
        }

        public Builder type(int type) {
            mReminderExBT.type = type;
            return this;
        }

        public Builder customType(String customType) {
            mReminderExBT.content = customType;
            return this;
        }

        public Builder cycle(int cycle) {
            mReminderExBT.cycle = cycle;
            return this;
        }

        public Builder date(Date date) {
            mReminderExBT.date = date;
            return this;
        }

        public Builder addTime(int hour, int min) {
            mReminderExBT.timeList.add(new Time(hour, min));
            return this;
        }

        public Builder repeat(int type, int value) {
            mReminderExBT.repeat = new Repeat(type, value);
            return this;
        }

        public Builder repeat(Repeat repeat) {
            mReminderExBT.repeat = repeat;
            return this;
        }

        public Builder enable(boolean enable) {
            mReminderExBT.enable = enable;
            return this;
        }

        public Builder shockRingType(int shockRingType) {
            mReminderExBT.shockRingType = shockRingType;
            return this;
        }

        public Builder snoozeTime(int snoozeTime) {
            mReminderExBT.snoozeTime = snoozeTime;
            return this;
        }

        public Builder timeList(List<Time> timeList) {
            // Replaces the list by reference, so later addTime calls add to the caller's list.
            // Passing null makes addTime and both send methods throw.
            mReminderExBT.timeList = timeList;
            return this;
        }
    }

    public void buildPerfectSendData(PerfectProtocolBuilder builder) {
        // The id goes out through addData, ahead of the entries that buildPerfectContentData adds
        // through addIndexData.
        builder.addData((byte) id);
        buildPerfectContentData(builder);
    }

    void buildPerfectContentData(PerfectProtocolBuilder builder) {
        // The field order here is the wire order. content must not be null and timeList must not
        // be empty, or a NullPointerException or IndexOutOfBoundsException follows. content is
        // encoded with the platform default charset.
        builder
                .addIndexData((byte) type)
                .addIndexData(content.getBytes())
                .addIndexData((byte) cycle)
                .addIndexData(date.getByte())
                .addIndexData(timeList.get(0).getByte())
                .addIndexData(repeat.getByte())
                .addIndexData((byte) (enable ? 1 : 0))
                .addIndexData((byte) shockRingType)
                .addIndexData((byte) snoozeTime);
    }

    /**
     * Writes in this order: type, the optional 4 date bytes, hour, minute, cycle, the enable byte,
     * the optional shock/ring byte, the optional 3 repeat bytes, and the optional content bytes.
     * Each flag adds or drops its block, so the receiver must use the same flags to parse the
     * result.
     */
    public void buildUnPerfectedSendData(PerfectProtocolBuilder builder, boolean hasDate, boolean hasShockRingType, boolean hasRepeat, boolean hasCustomType) {
        builder.addData((byte) type);
        if (hasDate) {
            // The year is split by hand, low byte first. This does not use Date.getByte, whose
            // byte order comes from ParseUtil.
            builder.addData((byte) (date.year & 0xff));
            builder.addData((byte) (date.year >> 8));
            builder.addData((byte) date.month);
            builder.addData((byte) date.day);
        }
        // Only the first Time is sent, and any further entries are ignored. An empty list throws
        // here.
        Time time = timeList.get(0);
        builder.addData((byte) time.hour);
        builder.addData((byte) time.min);
        builder.addData((byte) cycle);
        builder.addData((byte) (enable ? 1 : 0));

        if (hasShockRingType) {
            builder.addData((byte) shockRingType);
        }
        if (hasRepeat) {
            builder.addData((byte) repeat.type);
            // Low byte first: value 300 (0x012C) is written as 0x2C then 0x01. Only the lower 16
            // bits reach the output.
            builder.addData((byte) (repeat.value & 0xff));
            builder.addData((byte) (repeat.value >> 8));
        }
        if (hasCustomType) {
            // Even with hasCustomType set, a null or empty content adds no bytes at all.
            if (!TextUtils.isEmpty(content)) {
                builder.addData(content.getBytes());
            }
        }
    }

    @Override
    public String toString() {
        String result = "";
        // The time part stays an empty string when the list is null or empty.
        if (timeList != null && timeList.size() > 0) {
            result = Arrays.toString(timeList.toArray());
        }
        return "ReminderExBT{" +
                "索引=" + index +
                ", ID=" + id +
                ", 提醒类型=" + type +
                ", 自定义类型='" + content + '\'' +
                ", 周期=" + cycle +
                ", 日期=" + date +
                ", 时间=" + result +
                ", 重复类型=" + repeat +
                ", 开关=" + enable +
                ", 震动闹铃模式=" + shockRingType +
                ", 贪睡时间=" + snoozeTime +
                '}';
    }
}
