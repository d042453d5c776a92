/*
 * Plain holder for one location fix: public fields filled through the full constructor or assigned
 * directly, with getters and setters for the two coordinates only.
 */
package cn.selnorex.maplibrary.mode;

/**
 * One map point in degrees, with the time (milliseconds), speed and accuracy of its fix.
 */
public class CommonLocationMode {
    public long timeStamp;
    public double latitude;
    public double longitude;
    public float speed;
    public float accuracy;

    public CommonLocationMode() {
    }

    /**
     * Values are stored as given; nothing checks the coordinate ranges, speed or accuracy.
     */
    public CommonLocationMode(long timeStamp, double latitude, double longitude, float speed, float accuracy) {
        this.timeStamp = timeStamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.accuracy = accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
