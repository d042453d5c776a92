package cn.selnorex.iting.bean;

import java.io.Serializable;

/**
 * Heart rate of one chart slot: min, max and average, the average's height on the chart and the
 * slot's start time. An empty slot keeps all values at 0.
 */
public class HeartRateChartInfo implements Serializable {

    /**
     * All three stay 0 for an empty slot, so a max of 0 marks a slot without data.
     */
    private int maxHr;
    private int minHr;
    private int avgHr;
    /**
     * Share of the chart height. For example, 0.5 draws the average halfway up.
     */
    private float avgAspect;
    private long timeStamp;

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public float getAvgAspect() {
        return avgAspect;
    }

    public void setAvgAspect(float avgAspect) {
        this.avgAspect = avgAspect;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
