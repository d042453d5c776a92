/*
 * One GPS point as sent to or received from the server. The constructor fills six fields.
 * dataIndex, altitude, verticalAccuracy and status have no setters and stay 0 unless they are
 * assigned directly or filled by deserialisation.
 */
package cn.selnorex.workout.model.remote;

public class GpsLocationSER {

    public int dataIndex;// Gps 数据的序号

    public long timeStamp;// 时间戳

    public double latitude;// 纬度

    public double longitude;// 经度

    public float speedPerHour;// 速度

    public double altitude;// 海拔

    public float horizontalAccuracy;// 水平精度

    public float verticalAccuracy;// 垂直精度

    public int type;// 点的类型

    public int status;// 点的状态

    /**
     * The parameter order differs from the field order: type comes before horizontalAccuracy, so
     * mixing the two up still compiles only if the int and float arguments are also swapped.
     */
    public GpsLocationSER(long timeStamp, double latitude, double longitude, float speedPerHour, int type, float horizontalAccuracy) {
        this.timeStamp = timeStamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speedPerHour = speedPerHour;
        this.type = type;
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeedPerHour() {
        return speedPerHour;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
