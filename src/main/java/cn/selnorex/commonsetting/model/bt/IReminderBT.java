/*
 * Public-field description of a reminder with nested time, repeat and date records, plus a fluent
 * Builder that fills one instance step by step. Builder creates the object with an empty, mutable
 * time list. Each setter writes a field directly and returns the builder. build hands back that
 * same instance rather than a copy, so later builder calls still change it. Fields that are never
 * set keep Java defaults: 0, false or null.
 */
package cn.selnorex.commonsetting.model.bt;

import java.util.ArrayList;
import java.util.List;

public class IReminderBT
{
    /**
     * Non-null when built through Builder unless timeList(null) is passed; direct construction
     * leaves it null.
     */
    public List<Time> timeList;
    public int        index;
    public int        id;
    public int        type;
    public String       content;
    public int        cycle;
    public Date       date;
    public Repeat     repeat;
    public boolean    enable;
    public int        shockRingType;
    public int        snoozeTime;

    public static class Time
    {
        public int hour;
        public int min;

        public Time() {
        }

        public Time(int hour, int min) {
            this.hour = hour;
            this.min = min;
        }
    }

    public static class Repeat
    {
        public int type;
        public int value;

        public Repeat() {
        }

        public Repeat(int type, int value) {
            this.type = type;
            this.value = value;
        }
    }

    public static class Date
    {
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
    }

    public static class Builder
    {
        private IReminderBT reminderBT;

        public Builder() {
            reminderBT = new IReminderBT();
            reminderBT.timeList = new ArrayList<>();
        }

        /**
         * Returns the builder's own instance, so calling build twice yields the same object.
         */
        public IReminderBT build() {
            return reminderBT;
        }

        public Builder index(int index) {
            reminderBT.index = index;
            return this;
        }

        public Builder id(int id) {
            reminderBT.id = id;
            return this;
        }

        public Builder type(int type) {
            reminderBT.type = type;
            return this;
        }

        /**
         * Stores the text in content only; type is left unchanged.
         */
        public Builder customType(String content) {
            reminderBT.content = content;
            return this;
        }

        public Builder cycle(int cycle) {
            reminderBT.cycle = cycle;
            return this;
        }

        public Builder date(Date date) {
            reminderBT.date = date;
            return this;
        }

        /**
         * Appends to whatever list timeList holds now, so after timeList(list) it adds to the
         * caller's list. Times keep insertion order.
         */
        public Builder addTime(int hour, int min) {
            reminderBT.timeList.add(new IReminderBT.Time(hour, min));
            return this;
        }

        public Builder repeat(int type, int value) {
            reminderBT.repeat = new Repeat(type, value);
            return this;
        }

        public Builder repeat(Repeat repeat) {
            reminderBT.repeat = repeat;
            return this;
        }

        public Builder enable(boolean enable) {
            reminderBT.enable = enable;
            return this;
        }

        public Builder shockRingType(int ringType) {
            reminderBT.shockRingType = ringType;
            return this;
        }

        public Builder snoozeTime(int snoozeTime) {
            reminderBT.snoozeTime = snoozeTime;
            return this;
        }

        /**
         * Replaces the list outright and drops any times added earlier with addTime. For example,
         * addTime(8, 0) then timeList(other) leaves only the entries of other.
         */
        public Builder timeList(List<Time> timeList) {
            reminderBT.timeList = timeList;
            return this;
        }
    }
}
