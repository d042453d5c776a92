/*
 * A workout summary with a long timeStamp, integer totals, average heart rate, start and end times
 * as strings and a type value, all filled by its constructor.
 */
package cn.selnorex.server.mode.workout;

public class WorkoutData {
    /**
     * The long timeStamp and the string startTime and endTime are independent fields; nothing here
     * keeps them consistent.
     */
    public long timeStamp;
    public int sportStep;
    public int sportDistance;
    public int sportCalorie;
    public int sportDuration;
    public int avgBpm;
    public String startTime;
    public String endTime;
    public int type;

    public WorkoutData(long timeStamp, int sportStep, int sportDistance, int sportCalorie, int sportDuration, int avgBpm, String startTime, String endTime, int type) {
        this.timeStamp = timeStamp;
        this.sportStep = sportStep;
        this.sportDistance = sportDistance;
        this.sportCalorie = sportCalorie;
        this.sportDuration = sportDuration;
        this.avgBpm = avgBpm;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    @Override
    public String toString() {
        // Only startTime and endTime are quoted, so a workout of type 2 with a null end prints
        // endTime='null', type=2.
        return "WorkoutData{" +
                "timeStamp=" + timeStamp +
                ", sportStep=" + sportStep +
                ", sportDistance=" + sportDistance +
                ", sportCalorie=" + sportCalorie +
                ", sportDuration=" + sportDuration +
                ", avgBpm=" + avgBpm +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", type=" + type +
                '}';
    }
}
