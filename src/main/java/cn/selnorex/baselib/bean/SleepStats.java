/*
 * Holds one sleep summary as plain data: bedtime and getup timestamps, per-stage durations, a wake
 * count and nap time text. Each setter returns the same instance, so a chain like new
 * SleepStats().setTotalSleepTime(t).setDeepSleepTime(d) fills it in one expression. The only
 * derived value is the deep-sleep ratio, which is computed on each call from the stored deep and
 * total times. Those two setters must therefore run before the ratio is read. Every field is a
 * primitive, a String or a Long array, so default Java serialization covers all of its state.
 */
package cn.selnorex.baselib.bean;

import java.io.Serializable;

/**
 * describe：睡眠统计实体类
 */

public class SleepStats implements Serializable {
    //入睡时间戳
    private long gotoBedTimeStamp;
    //起床时间戳
    private long getupTimeStamp;
    //深睡时长，算法计算
    private int deepSegment;
    //深睡最大连续时间
    private long deepMaxTime;

    /**
     * Kept as free text: no code here parses or checks the start and end times it holds, so its
     * format is whatever the caller of setNapSETime passes.
     */
    private String napSETime;//小睡的开始和结束时间

    /**
     * 总睡眠时间
     */
    private long totalSleepTime;

    /**
     * 清醒时间
     */
    private long awakeSleepTime;

    /**
     * 浅睡时间
     */
    private long lightSleepTime;
    /**
     * 深睡时间
     */
    private long deepSleepTime;

    /**
     * 快速眼动时间
     */
    private long remSleepTime;

    /**
     * 小睡时间
     */
    private long napSleepTime;
    /**
     * 清醒次数
     */
    private long awakeTimes;
    //入睡时间戳，日期可能是在上一天
    private Long[] gotoBedTimeStamps;
    //起床时间戳，日期可能是在下一天
    private Long[] getupTimeStamps;

    /**
     * Separate from deepMaxTime, which has its own field and accessors; nothing here ties the two
     * together or derives one from the other.
     */
    public long getDeepContinuity() {
        return deepContinuity;
    }

    public SleepStats setDeepContinuity(long deepContinuity) {
        this.deepContinuity = deepContinuity;
        return this;
    }

    //深睡最长连续时间
    private long deepContinuity;



    public Long[] getGotoBedTimeStamps() {
        return gotoBedTimeStamps;
    }

    /**
     * The array is stored by reference, not copied, so later changes to the caller's array show
     * through getGotoBedTimeStamps; the getup array works the same way.
     */
    public SleepStats setGotoBedTimeStamps(Long[] gotoBedTimeStamps) {
        this.gotoBedTimeStamps = gotoBedTimeStamps;
        return this;
    }

    public Long[] getGetupTimeStamps() {
        return getupTimeStamps;
    }

    public SleepStats setGetupTimeStamps(Long[] getupTimeStamps) {
        this.getupTimeStamps = getupTimeStamps;
        return this;
    }

    public int getDeepSegment() {
        return deepSegment;
    }

    public SleepStats setDeepSegment(int deepSegment) {
        this.deepSegment = deepSegment;
        return this;
    }

    /**
     * Uses whatever deep and total times were last set, taken to be in the same unit, and does not
     * clamp the result, so a deep time larger than the total gives a ratio above 1.
     */
    public float getDeepRate() {
        // A zero total returns 0 instead of dividing, since float division by zero would give NaN
        // for 0/0 or Infinity otherwise.
        if (totalSleepTime==0){
            return 0;
        }else {
            // Multiplying by 1.0f forces float division; with two longs the result would truncate,
            // e.g. deep 120 and total 480 would give 0 instead of 0.25.
            return (deepSleepTime*1.0f)/(totalSleepTime);
        }
    }

    public long getDeepMaxTime() {
        return deepMaxTime;
    }

    public SleepStats setDeepMaxTime(long deepMaxTime) {
        this.deepMaxTime = deepMaxTime;
        return this;
    }


    public long getGotoBedTimeStamp() {
        return gotoBedTimeStamp;
    }

    public SleepStats setGotoBedTimeStamp(long gotoBedTimeStamp) {
        this.gotoBedTimeStamp = gotoBedTimeStamp;
        return this;
    }

    public long getGetupTimeStamp() {
        return getupTimeStamp;
    }

    public SleepStats setGetupTimeStamp(long getupTimeStamp) {
        this.getupTimeStamp = getupTimeStamp;
        return this;
    }

    public String getNapSETime() {
        return napSETime;
    }

    public SleepStats setNapSETime(String napSETime) {
        this.napSETime = napSETime;
        return this;
    }

    public long getTotalSleepTime() {
        return totalSleepTime;
    }

    public SleepStats setTotalSleepTime(long totalSleepTime) {
        this.totalSleepTime = totalSleepTime;
        return this;
    }



    public long getAwakeSleepTime() {
        return awakeSleepTime;
    }

    public SleepStats setAwakeSleepTime(long awakeSleepTime) {
        this.awakeSleepTime = awakeSleepTime;
        return this;
    }

    public long getLightSleepTime() {
        return lightSleepTime;
    }

    public SleepStats setLightSleepTime(long lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
        return this;
    }

    public long getDeepSleepTime() {
        return deepSleepTime;
    }

    public SleepStats setDeepSleepTime(long deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
        return this;
    }

    public long getRemSleepTime() {
        return remSleepTime;
    }

    public SleepStats setRemSleepTime(long remSleepTime) {
        this.remSleepTime = remSleepTime;
        return this;
    }

    public long getNapSleepTime() {
        return napSleepTime;
    }

    public SleepStats setNapSleepTime(long napSleepTime) {
        this.napSleepTime = napSleepTime;
        return this;
    }

    public long getAwakeTimes() {
        return awakeTimes;
    }

    public SleepStats setAwakeTimes(long awakeTimes) {
        this.awakeTimes = awakeTimes;
        return this;
    }

    /**
     * Lists only the total, the stage durations and the wake count; timestamps, the deep segment
     * and continuity values, and the nap time text are left out.
     */
    @Override
    public String toString() {
        return "SleepStats{" +
                "totalSleepTime=" + totalSleepTime +
                ", awakeSleepTime=" + awakeSleepTime +
                ", lightSleepTime=" + lightSleepTime +
                ", deepSleepTime=" + deepSleepTime +
                ", remSleepTime=" + remSleepTime +
                ", napSleepTime=" + napSleepTime +
                ", awakeTimes=" + awakeTimes +
                '}';
    }
}
