package cn.selnorex.bluetooth.mode;

/**
 * @description: GPS数据
 */

public class GPSBT
{

    /**
     * GPS序号
     */
    public int gpsNo;

    public int index;
    /**
     * 时间戳
     */
    public long timeStamp;
    /**
     * 纬度
     */
    public double latitude;
    /**
     * 经度
     */
    public double longitude;
    /**
     * 距离
     */
    public long distance;
    /**
     * 速度
     */
    public int speed;

    /**
     * @param no        GPS序号
     * @param index     GPS索引
     * @param timeStampSec  秒时间戳
     * @param latitude  纬度
     * @param longitude 经度
     * @param distance  距离
     * @param speed     速度
     */
    public GPSBT(int no, int index, long timeStampSec, double latitude, double longitude, long distance, int speed)
    {
        this.gpsNo = no;
        this.index = index;
        // Stored in seconds, as the parameter name says, not milliseconds.
        this.timeStamp = timeStampSec;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.speed = speed;
    }

    /**
     * 是否要分割
     * 当gps包的时间戳为0
     * latitude为2147483647.0
     * longitude为2147483647.0
     * distance为0
     * speed为0
     * 时视为分割包
     */
    public boolean isSplitBT()
    {
        // A record with zero time, distance and speed, and both coordinates at 2147483647.0
        // (Integer.MAX_VALUE), counts as a split marker between tracks, not as a real position.
        return timeStamp == 0
                && latitude == 2147483647.0
                && longitude == 2147483647.0
                && distance == 0
                && speed == 0;
    }

    @Override
    public String toString()
    {
        return "GPSBT{" +
                "GPS序号=" + gpsNo +
                ", 索引=" + index +
                ", 时间戳=" + timeStamp +
                ", 纬度=" + latitude +
                ", 经度=" + longitude +
                ", 距离=" + distance +
                ", 速度=" + speed +
                '}';
    }
}
