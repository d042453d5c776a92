/*
 * Holds one step record's counts, times and heart rate as public fields, all set by a single
 * constructor in parameter order.
 */
package cn.selnorex.server.mode.sport;

/**
 * One step record; times are "yyyy-MM-dd HH:mm:ss" text in GMT+8.
 */
public class SportSER {

    public int step;
    public int calorie;
    public int distance;
    public int sportTime;
    public int activeTime;
    public String startTime;
    public String endTime;
    public int avgBpm;
    public int sportType;
    /**
     * staticCalorie is a separate field and is not added into calorie here.
     */
    public int staticCalorie;

    /**
     * Most of the ten arguments are ints in a fixed order, so swapping two of them, such as
     * calorie and distance, compiles without error.
     */
    public SportSER(int step, int calorie, int distance, int sportTime, int activeTime, String startTime, String endTime,
                    int avgBpm, int sportType, int staticCalorie) {
        this.step = step;
        this.calorie = calorie;
        this.distance = distance;
        this.sportTime = sportTime;
        this.activeTime = activeTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.avgBpm = avgBpm;
        this.sportType = sportType;
        this.staticCalorie = staticCalorie;
    }
}
