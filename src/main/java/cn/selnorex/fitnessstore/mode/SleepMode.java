/*
 * One sleep session: start and end timestamps plus its SleepItemMode stage entries. getDetails
 * returns the same list object the constructor received, so changes to that list show through.
 */
package cn.selnorex.fitnessstore.mode;

import java.util.List;

public class SleepMode {
    private List<SleepItemMode> sleepItemModeList;
    private long startStamp;
    private long endStamp;

    public SleepMode(long startStamp, long endStamp, List<SleepItemMode> sleepItemModeList) {
        this.sleepItemModeList = sleepItemModeList;
        this.startStamp = startStamp;
        this.endStamp = endStamp;
    }

    public List<SleepItemMode> getDetails() {
        return sleepItemModeList;
    }

    public long getStartTimeStamp() {
        return startStamp;
    }

    public long getEndTimeStamp() {
        return endStamp;
    }
}
