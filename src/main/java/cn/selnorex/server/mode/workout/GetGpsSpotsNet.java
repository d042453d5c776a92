package cn.selnorex.server.mode.workout;

/**
 * One GPS point of a synced workout.
 */
public class GetGpsSpotsNet {

    public int dataIndex;
    public long timeStamp;
    public double latitude;
    public double longitude;
    public int distance;
    public float speedPerHour;
    public double altitude;
}
