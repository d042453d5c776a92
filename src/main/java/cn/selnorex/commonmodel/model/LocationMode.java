package cn.selnorex.commonmodel.model;

/**
 * One GPS fix: time in milliseconds, position in degrees, altitude in metres, speed and accuracy
 * as the source reports them.
 */
public class LocationMode {

    private long timeStamp;
    private double latitude;
    private double longitude;
    private double altitude;
    private float speed;
    private float accuracy;
    /**
     * 定位来源, 0 for the GPS fixes recorded here
     */
    private int locationType;

    /**
     * locationType is not a parameter, so it stays 0 for every instance built here.
     */
    public LocationMode(long timeStamp, double latitude, double longitude, double altitude, float speed, float accuracy) {
        this.timeStamp = timeStamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.accuracy = accuracy;
    }

    /**
     * In milliseconds, so divide by 1000 for the second-based TimeStampQueryMode; for example
     * 90000 becomes 90.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Speed is the only field that can change after construction.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getLocationType() {
        return locationType;
    }

    public float getAccuracy() {
        return accuracy;
    }
}
