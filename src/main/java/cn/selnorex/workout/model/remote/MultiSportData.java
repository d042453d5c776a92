/*
 * One entry of the server's per-segment data, with an absolute and a relative timestamp plus
 * totals. Here distance and step are ints, while WorkoutsSER uses floats.
 */
package cn.selnorex.workout.model.remote;

public class MultiSportData {
    public long absTimeStamp;
    public long relativeTimeStamp;
    public int averageHeartRate;
    public int calories;
    public int sportDuration;
    public int distance;
    public int step;
}
