package cn.selnorex.server.mode.workout;

/**
 * One GPS point of a workout track.
 */
public class LocationBean {

    public long timeStamp;
    public double latitude;
    public double longitude;
    public double altitude;
    public float speed;
}
