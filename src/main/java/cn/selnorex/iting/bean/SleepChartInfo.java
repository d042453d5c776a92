/*
 * Describes one arc of a sleep chart: where it starts, how wide it is, and which int sleep type it
 * shows. It can be cloned or serialized. All fields are float or int, so clone gives a fully
 * independent copy.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

/**
 * 睡眠图表使用的数据
 */
public class SleepChartInfo implements Cloneable, Serializable {

    /**
     * The end of the arc is startAngle + spaceAngle; for example, 90 with a width of 45 ends at
     * 135.
     */
    private float startAngle;
    private float spaceAngle;
    private int sleepType;

    /**
     * Leaves both angles at 0 and sleepType at 0.
     */
    public SleepChartInfo() {
    }

    public SleepChartInfo(float startAngle, float spaceAngle, int sleepType) {
        this.startAngle = startAngle;
        this.spaceAngle = spaceAngle;
        this.sleepType = sleepType;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public void setSpaceAngle(float spaceAngle) {
        this.spaceAngle = spaceAngle;
    }

    public float getSpaceAngle() {
        return spaceAngle;
    }

    @Override
    public SleepChartInfo clone() throws CloneNotSupportedException {
        return (SleepChartInfo) super.clone();
    }
}
