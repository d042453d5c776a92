/*
 * Models a hand-washing reminder setting and turns it into a byte command. Callers fill a Builder,
 * whose fields start at -1 or null to mean "not set", and build() copies those values into a new
 * object. parseBytes() writes event and eventSwitch as the two leading bytes. It then adds one
 * four-byte record for each set field: a tag byte (0 start, 1 end, 2 frequency, 3 duration), a
 * length byte of 2, and two value bytes.
 */
package cn.selnorex.bluetooth.mode;

import cn.selnorex.bluetooth.util.ParseUtil;

import java.io.Serializable;

public class HandWashReminderExBT implements Serializable{
    public int event;

    public int eventSwitch;

    /**
     * Start and end times are optional, and null leaves their records out of parseBytes.
     */
    public Time startTime;

    public Time endTime;

    /**
     * -1 marks frequency and duration as unset. The no-arg constructor leaves both at 0, which
     * parseBytes treats as a set value and writes as a record.
     */
    public int frequency;

    public int duration;


    /**
     * Hour and minute pair; parseBytes casts each to a single byte.
     */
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

    public HandWashReminderExBT() {}

    @Override
    public String toString() {
        return "HandWashReminderExBT{" +
                "event=" + event +
                ", eventSwitch=" + eventSwitch +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", frequency=" + frequency +
                ", duration=" + duration +
                '}';
    }

    public static class Builder {
        /**
         * The -1 and null defaults leave each optional record out of parseBytes unless its setter
         * is called. event and eventSwitch are always written, so an unset one goes out as
         * (byte)-1, the byte 0xFF.
         */
        private int event = -1;

        private int eventSwitch = -1;

        private Time startTime = null;

        private Time endTime = null;

        private int frequency = -1;

        private int duration = -1;

        public Builder event(int event) {
            this.event = event;
            return this;
        }

        public Builder eventSwitch(int eventSwitch) {
            this.eventSwitch = eventSwitch;
            return this;
        }

        public Builder startTime(Time startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(Time endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder frequency(int frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }



        public HandWashReminderExBT build() {
            return new HandWashReminderExBT(this);
        }
    }

    /**
     * Copies the Builder's values field by field. The Time objects are shared rather than copied,
     * so later changes to them show up in this object.
     */
    public HandWashReminderExBT(Builder builder) {
        event = builder.event;
        eventSwitch = builder.eventSwitch;
        startTime = builder.startTime;
        endTime = builder.endTime;
        frequency = builder.frequency;
        duration = builder.duration;

    }


    public byte[] parseBytes() {
        byte[] cmdValue = null;

        // Two bytes for event and eventSwitch, plus four per optional record. For example,
        // startTime and frequency set give 2 + 4 + 4 = 10 bytes.
        int size = 2;
        size += (startTime == null) ? 0 : 4;
        size += (endTime == null) ? 0 : 4;
        size += (frequency == -1) ? 0 : 4;
        size += (duration == -1) ? 0 : 4;

        // With no optional record there is nothing to send, so null is returned even when event
        // and eventSwitch hold values.
        if (size == 2)
            return null;

        cmdValue = new byte[size];
        int readIndex = 0;
        cmdValue[readIndex++] = (byte) event;
        cmdValue[readIndex++] = (byte) eventSwitch;

        //时
        if (startTime != null) {
            cmdValue[readIndex++] = (byte)0;
            cmdValue[readIndex++] = (byte)2;
            cmdValue[readIndex++] = (byte)startTime.hour;
            cmdValue[readIndex++] = (byte)startTime.min;
        }

        if (endTime != null) {
            cmdValue[readIndex++] = 1;
            cmdValue[readIndex++] = 2;
            cmdValue[readIndex++] = (byte) endTime.hour;
            cmdValue[readIndex++] = (byte) endTime.min;
        }

        if (frequency != -1) {
            cmdValue[readIndex++] = 2;
            cmdValue[readIndex++] = 2;
            // ParseUtil.intToByteArray is asked for two bytes, which fill the record's value slot
            // after the tag and length bytes. readIndex then moves on by the array's length.
            byte[] dataArray = ParseUtil.intToByteArray(frequency,2);
            System.arraycopy(dataArray,0,cmdValue,readIndex,dataArray.length);
            readIndex += dataArray.length;
        }

        if (duration != -1) {
            cmdValue[readIndex++] = 3;
            cmdValue[readIndex++] = 2;
            byte[] dataArray = ParseUtil.intToByteArray(duration,2);
            System.arraycopy(dataArray,0,cmdValue,readIndex,dataArray.length);
            readIndex += dataArray.length;
        }

        return readIndex > 0 ? cmdValue : null;
    }

}
