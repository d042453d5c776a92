/*
 * One sport record: distance, step count, sport time, calories and the timestamp it ends at.
 * FitnessUtil reads it to derive the session's start and end times, and multiplies sportTime by 60
 * to get seconds.
 */
package cn.selnorex.fitnessstore.mode;

public class SportMode {
    private float distance;
    private int step;
    private int sportTime;
    private float calories;
    private long timeStamp;

    public SportMode(float distance, int step, int sportTime, float calories, long timeStamp) {
        this.distance = distance;
        this.step = step;
        this.sportTime = sportTime;
        this.calories = calories;
        this.timeStamp = timeStamp;
    }

    public float getDistance() {
        return distance;
    }

    public int getStep() {
        return step;
    }

    public int getSportTime() {
        return sportTime;
    }

    public float getCalories() {
        return calories;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
