/*
 * Received sport-session record: an index, start and end timestamps, step, calorie, distance,
 * duration and heart-rate totals, an activity type, pace and speed values, and five zone durations
 * in seconds, closed by a trailing string. @Order fixes the field sequence, and most numeric
 * fields are declared four bytes wide.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = {"index", "startTimeStamp", "step", "calories", "distance", "sportTime", "heartRateAvg", "endTimeStamp", "type", "pace", "speedShift", "oneLapTimes", "warmUp", "fatBurning", "aerobic", "anaerobic", "limit", "unKnow"})
public class RealTimeSportBT
{

    // Only field declared two bytes wide; every other numeric field given a length here uses four.
    @BLEField(length = 2)
    public int index;
    /** 开始运动时间戳 */
    @BLEField(length = 4)
    public long startTimeStamp;
    /** step */
    @BLEField(length = 4)
    public int step;
    /** calorie */
    @BLEField(length = 4)
    public int calories;
    /** 运动距离 */
    @BLEField(length = 4)
    public int distance;
    /** 测量运动时间累计，单位：秒 */
    @BLEField(length = 4)
    public int sportTime;
    @BLEField(length = 4)
    public int heartRateAvg;
    /** 结束运动时间戳 */
    @BLEField(length = 4)
    public long endTimeStamp;

    /**
     * <p>
     * 0x00 - 跑步机<br/>
     * 0x01 - 单车<br/>
     * 0x02 - 爬楼<br/>
     * 0x03 - 步行<br/>
     * 0x04 - 户外跑<br/>
     * 0x05 - 椭圆机<br/>
     * 0x06 - 跑道跑（仅支持无心跳带）<br/>
     * 0x07 - 划船（仅支持无心跳带）<br/>
     */
    public int type;

    // 配速
    @BLEField(length = 4)
    public int pace;
    // 速度平均值
    @BLEField(length = 4)
    public int speedShift;
    /** 一圈有多少米 **/
    @BLEField(length = 4)
    public int oneLapTimes;

    // 热身时间（秒）
    @BLEField(length = 4, secondaryLength = 3)
    public int warmUp;
    // 减脂燃脂时间（秒）
    @BLEField(length = 4)
    public int fatBurning;
    // 有氧燃脂时间（秒）
    @BLEField(length = 4)
    public int aerobic;
    // 无氧燃脂时间（秒）
    @BLEField(length = 4)
    public int anaerobic;
    // 极限运动时间（秒）
    @BLEField(length = 4)
    public int limit;

    // Listed last in @Order and given Integer.MAX_VALUE as its length instead of a fixed size.
    @BLEField(length = Integer.MAX_VALUE)
    public String unKnow;
}
