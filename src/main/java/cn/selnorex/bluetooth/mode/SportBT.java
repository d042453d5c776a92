/*
 * Holds one sport record: index, steps, calories, distance, sport time, heart rate, a timestamp in
 * seconds, a type and a sport mode, all set by the constructor.
 */
package cn.selnorex.bluetooth.mode;

/**
 * 运动数据
 */
public class SportBT {
    public int index;
    public int step;
    public int calories;
    public int distance;
    public int sportTime;
    public int heartRate;
    /**
     * 记录时间(秒)
     */
    public long timeStamp;
    public int type;
    public int sportMode;

    public SportBT(int index, int step, int calories, int distance, int sportTime, int heartRate, long timeStamp, int type, int sportMode) {
        this.index = index;
        this.step = step;
        this.calories = calories;
        this.distance = distance;
        this.sportTime = sportTime;
        this.heartRate = heartRate;
        this.timeStamp = timeStamp;
        this.type = type;
        this.sportMode = sportMode;
    }

    @Override
    public String toString() {
        // Leaves out sportTime, heartRate, type and sportMode, so logs show five of the nine
        // fields.
        return "SportBT{index=" + index + ", step=" + step + ", calories=" + calories + ", distance=" + distance + ", timeStamp=" + timeStamp + "}";
    }
}
