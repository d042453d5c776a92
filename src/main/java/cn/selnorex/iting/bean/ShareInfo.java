/*
 * Carries the day's five figures as ints. They are set once by the full constructor and only read
 * afterwards.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

/**
 * The day's figures handed to the share screen as the "share_info" extra.
 */
public class ShareInfo implements Serializable {

    private int distance;
    private int sportTime;
    private int steps;
    private int calorie;
    private int heartRate;

    /**
     * Leaves every figure at 0.
     */
    public ShareInfo() {
    }

    public ShareInfo(int distance, int sportTime, int steps, int calorie, int heartRate) {
        this.distance = distance;
        this.sportTime = sportTime;
        this.steps = steps;
        this.calorie = calorie;
        this.heartRate = heartRate;
    }

    public int getDistance() {
        return distance;
    }

    public int getSportTime() {
        return sportTime;
    }

    public int getSteps() {
        return steps;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getHeartRate() {
        return heartRate;
    }
}
