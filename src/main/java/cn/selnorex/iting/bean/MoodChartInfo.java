/*
 * Holds the lowest, highest and average HRV values for one timestamp, plus a float average aspect,
 * as plain getters and setters. It can be serialized or cloned.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

/**
 * hrv最大最小值，用于hrv情绪图表
 */
public class MoodChartInfo implements Serializable, Cloneable {

    /**
     * Nothing checks that minHrv <= avgHrv <= maxHrv; callers keep that order.
     */
    private int minHrv;
    private int maxHrv;
    private long timeStamp;
    private float avgAspect;
    private int avgHrv;

    public int getMinHrv() {
        return minHrv;
    }

    public void setMinHrv(int minHrv) {
        this.minHrv = minHrv;
    }

    public int getMaxHrv() {
        return maxHrv;
    }

    public void setMaxHrv(int maxHrv) {
        this.maxHrv = maxHrv;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public float getAvgAspect() {
        return avgAspect;
    }

    public void setAvgAspect(float avgAspect) {
        this.avgAspect = avgAspect;
    }

    public int getAvgHrv() {
        return avgHrv;
    }

    public void setAvgHrv(int avgHrv) {
        this.avgHrv = avgHrv;
    }

    /**
     * Object.clone copies the fields bit for bit; all five are primitives, so the copy shares no
     * state with the original.
     */
    @Override
    public MoodChartInfo clone() throws CloneNotSupportedException {
        return (MoodChartInfo)super.clone();
    }
}
