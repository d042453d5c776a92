/*
 * Serializable record of one day's sleep: the day's start timestamp, total sleep time, real sleep
 * time and a float aspect value, all exposed through plain getters and setters with no checks
 * between them.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

//记录日期和日期对应的睡眠时间
public class SleepDayInfo implements Serializable {

    private long startTimeStamp;
    private long sumSleepTime;
    /**
     * Nothing here ensures that it is less than or equal to sumSleepTime.
     */
    private long sumRealSleepTime;
    private float sleepAspect;

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public long getSumSleepTime() {
        return sumSleepTime;
    }

    public void setSumSleepTime(long sumSleepTime) {
        this.sumSleepTime = sumSleepTime;
    }

    public long getSumRealSleepTime() {
        return sumRealSleepTime;
    }

    public void setSumRealSleepTime(long sumRealSleepTime) {
        this.sumRealSleepTime = sumRealSleepTime;
    }

    public float getSleepAspect() {
        return sleepAspect;
    }

    public void setSleepAspect(float sleepAspect) {
        this.sleepAspect = sleepAspect;
    }

    /**
     * Prints only the timestamp and total sleep time; sumRealSleepTime and sleepAspect are left
     * out.
     */
    @Override
    public String toString() {
        return "SleepDayInfo{" +
                "startTimeStamp=" + startTimeStamp +
                ", sumSleepTime=" + sumSleepTime +
                '}';
    }
}
