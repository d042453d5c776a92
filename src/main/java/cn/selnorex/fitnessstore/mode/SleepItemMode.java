/*
 * One point in a sleep record: the SleepState that begins at a timestamp, read back through
 * getStatus and getTimeStamp.
 */
package cn.selnorex.fitnessstore.mode;

import cn.selnorex.fitnessstore.filed.SleepState;

public class SleepItemMode {
    private SleepState sleepState;
    private long timeStamp;

    public SleepItemMode(SleepState sleepState, long timeStamp) {
        this.sleepState = sleepState;
        this.timeStamp = timeStamp;
    }

    public SleepState getStatus() {
        return sleepState;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
