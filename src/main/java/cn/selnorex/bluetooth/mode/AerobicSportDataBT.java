/*
 * Plain holder for one aerobic exercise sample: a long timestamp with integer heart rate and
 * distance. The fields are public and can be set directly or through the three-argument
 * constructor, and toString labels them in Chinese.
 */
package cn.selnorex.bluetooth.mode;

/**
 * @description: 有氧运动数据
 */

public class AerobicSportDataBT
{
    public long timestamp;
    public int  heartRate;
    public int  distance;
    
    public AerobicSportDataBT()
    {
        
    }
    
    public AerobicSportDataBT(long timestamp, int heartRate, int distance)
    {
        this.timestamp = timestamp;
        this.heartRate = heartRate;
        this.distance = distance;
    }
    
    @Override
    public String toString()
    {
        return "有氧运动数据{" +
                "时间戳=" + timestamp +
                ", 心率=" + heartRate +
                ", 距离=" + distance +
                '}';
    }
}
