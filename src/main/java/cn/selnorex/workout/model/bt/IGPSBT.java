/*
 * Holds one track point of the Bluetooth workout model: sequence number, point index, time,
 * coordinates, distance and speed. isSplitBT recognises a separator record, and toString prints
 * the fields with Chinese labels.
 */
package cn.selnorex.workout.model.bt;

/**
 * - 类说明 : 运动轨迹详细数据蓝牙属实体
 */

public class IGPSBT {
    /**
     * The sentinel 0x7FFFFFFF (Integer.MAX_VALUE) marks a coordinate as invalid.
     */
    private final static int INVALID_GPS_VALUE = 0x7FFFFFFF;

    public int gpsNo;      // GPS序号
    public int index;      // 当前运动轨迹点索引
    public long timeStamp;  // 时间戳
    public double latitude;  // 纬度
    public double longitude; // 经度
    public long distance;   // 距离
    public int speed;      // 速度

    public IGPSBT(int gpsNo, int index, long timeStamp, double latitude, double longitude, long distance, int speed){
        this.gpsNo = gpsNo;
        this.index = index;
        this.timeStamp = timeStamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.speed = speed;
    }

    /**
     * A record counts as a split only when time, distance and speed are all zero and both
     * coordinates equal the invalid sentinel; the int constant is widened to double for the
     * comparison.
     */
    public boolean isSplitBT(){
        return timeStamp == 0
                && latitude == INVALID_GPS_VALUE
                && longitude == INVALID_GPS_VALUE
                && distance == 0
                && speed == 0;
    }


    @Override
    public String toString() {
        return "GPSBT{" +
                "GPS序号=" + gpsNo +
                ", 索引=" + index +
                ", 时间戳=" + timeStamp +
                ", 纬度=" + latitude +
                ", 经度=" + longitude +
                ", 距离=" + distance +
                ", 速度=" + speed +
                "}";
    }
}
