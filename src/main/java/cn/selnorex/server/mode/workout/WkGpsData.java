/*
 * One GPS sample of a workout: index, time, position, distance, speed, altitude, horizontal and
 * vertical accuracy, and int type and status values, all set once by the constructor and left
 * public for direct change.
 */
package cn.selnorex.server.mode.workout;

public class WkGpsData {
    public int dataIndex;
    public long timeStamp;
    public double latitude;
    public double longitude;
    /**
     * distance is an int while speedPerHour is a float, so any fractional distance is lost in this
     * field.
     */
    public int distance;
    public float speedPerHour;
    public double altitude;
    public float horizontalAccuracy;
    public float verticalAccuracy;
    public int type;
    public int status;

    public WkGpsData(int dataIndex, long timeStamp, double latitude, double longitude, int distance, float speedPerHour, double altitude, float horizontalAccuracy, float verticalAccuracy, int type, int status) {
        this.dataIndex = dataIndex;
        this.timeStamp = timeStamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.speedPerHour = speedPerHour;
        this.altitude = altitude;
        this.horizontalAccuracy = horizontalAccuracy;
        this.verticalAccuracy = verticalAccuracy;
        this.type = type;
        this.status = status;
    }

    @Override
    public String toString() {
        // No field is a String, so every value prints bare without quotes; for example status 1
        // prints as status=1.
        return "WkGpsData{" +
                "dataIndex=" + dataIndex +
                ", timeStamp=" + timeStamp +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", distance=" + distance +
                ", speedPerHour=" + speedPerHour +
                ", altitude=" + altitude +
                ", horizontalAccuracy=" + horizontalAccuracy +
                ", verticalAccuracy=" + verticalAccuracy +
                ", type=" + type +
                ", status=" + status +
                '}';
    }
}
