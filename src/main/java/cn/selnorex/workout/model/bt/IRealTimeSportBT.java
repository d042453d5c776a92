/*
 * Plain data holder for one workout summary record of the Bluetooth model, returned in lists by
 * WorkoutBluetoothStore.getRealTimeSportBTList. The constructor copies its seventeen arguments
 * into public, mutable fields without any checks or unit conversion.
 */
package cn.selnorex.workout.model.bt;

/**
 * - 类说明 : 实时运动概要数据蓝牙属实体
 */

public class IRealTimeSportBT {

    public int index;            // 实时运动数据索引
    public long startTimeStamp;   // 起始时间戳
    public int step;             // 步数
    public int calories;         // 热量
    public int distance;         // 距离
    public int sportTime;        // 时长
    public int heartRateAvg;     // 平均心率

    /**
     * Only the two timestamps are long; every other value is an int.
     */
    public long endTimeStamp;     // 终止时间戳
    public int type;             // 运动类型
    public int pace;             // 平均配速
    public int speedShift;            // 平均速度
    public int oneLapTimes;            // 一圈最快花费时长
    /**
     * The fields from warmUp through limit are the five exercise-intensity categories, in order.
     */
    public int warmUp;            // 热身运动
    public int fatBurning;            // 燃脂运动
    public int aerobic;            // 有氧运动
    public int anaerobic;            // 无氧运动
    public int limit;            // 极限运动

    /**
     * Parameters follow the field order, and most are int, so swapping two of them, such as pace
     * and speedShift, still compiles and goes unnoticed.
     */
    public IRealTimeSportBT(int index, long startTimeStamp, int step, int calories, int distance, int sportTime, int heartRateAvg, long endTimeStamp, int type, int pace, int speedShift, int oneLapTimes, int warmUp, int fatBurning, int aerobic, int anaerobic, int limit){
        this.index = index;
        this.startTimeStamp = startTimeStamp;
        this.step = step;
        this.calories = calories;
        this.distance = distance;
        this.sportTime = sportTime;
        this.heartRateAvg = heartRateAvg;

        this.endTimeStamp = endTimeStamp;
        this.type = type;
        this.pace = pace;
        this.speedShift = speedShift;
        this.oneLapTimes = oneLapTimes;
        this.warmUp = warmUp;
        this.fatBurning = fatBurning;
        this.aerobic = aerobic;
        this.anaerobic = anaerobic;
        this.limit = limit;
    }
}
