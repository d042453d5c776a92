/*
 * Holds the summary of one sport session: start and end timestamps, steps, calories, distance,
 * duration, average heart rate, sport type, pace, speed change and lap time. It also carries five
 * intensity figures (warm-up, fat burning, aerobic, anaerobic, limit). Values are set either
 * through the full constructor or field by field after the no-arg constructor, and toString prints
 * them all for logging.
 */
package cn.selnorex.bluetooth.mode;

public class RealTimeSportBT {
    public int index;
    public long startTimeStamp;//开始时间
    public int step;
    public int calories;//卡路里
    public int distance;//路程
    public int sportTime;//运动时长
    public int heartRateAvg;//平均心率
    public long endTimeStamp;//结束时间
    public int type;//运动类型
    public int pace;//配速
    public int speedShift;//速度变速
    public int oneLapTimes;// 一圈时间
    public int staticCalorie;
    /**
     * The five intensity figures start at 0, so an object made with the no-arg constructor reports
     * zero for each until assigned.
     */
    public int warmUp = 0;//热身
    public int fatBurning = 0;//脂肪燃烧
    public int aerobic = 0;//有氧运动
    public int anaerobic = 0;//无氧运动
    public int limit = 0;//极限

    public RealTimeSportBT() {
    }

    /**
     * Parameters map one-to-one onto the fields in declaration order, from index through limit.
     */
    public RealTimeSportBT(int index, long startTimeStamp, int step, int calories, int distance, int sportTime, int heartRateAvg, long endTimeStamp, int type, int pace, int speedShift, int oneLapTimes, int warmUp, int fatBurning, int aerobic, int anaerobic, int limit) {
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
        this.staticCalorie = staticCalorie;
        this.warmUp = warmUp;
        this.fatBurning = fatBurning;
        this.aerobic = aerobic;
        this.anaerobic = anaerobic;
        this.limit = limit;
    }

    @Override
    public String toString() {
        return "RealTimeSportBT{" +
                "index=" + index +
                ", startTimeStamp=" + startTimeStamp +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", sportTime=" + sportTime +
                ", heartRateAvg=" + heartRateAvg +
                ", endTimeStamp=" + endTimeStamp +
                ", type=" + type +
                ", pace=" + pace +
                ", speedShift=" + speedShift +
                ", oneLapTimes=" + oneLapTimes +
                ", staticCalorie=" + staticCalorie +
                ", warmUp=" + warmUp +
                ", fatBurning=" + fatBurning +
                ", aerobic=" + aerobic +
                ", anaerobic=" + anaerobic +
                ", limit=" + limit +
                '}';
    }
}
