/*
 * Serializable summary of one cycle for the overview screen. It holds total days plus start and
 * end timestamps for the whole cycle, the menstrual phase and the fertile phase, along with the
 * ovulation day and the row state in a PeriodInfo. Each total-day count sits beside its own start
 * and end, but nothing here derives one from the others, so callers must keep them consistent.
 * toString prints every timestamp as raw milliseconds.
 */
package cn.selnorex.presenter.mode;

import java.io.Serializable;

/**
 * 月经总览信息
 */

public class PeriodOverViewInfo implements Serializable {

    /**
     * 月经周期总天数
     */
    private int periodTotalDay;
    /**
     * 月经周期开始时间
     */
    private long periodStartTimeStamp;

    /**
     * 月经周期结束时间
     */
    private long periodEndTimeStamp;

    /**
     * 月经期总天数
     */
    private int menstrualTotalDay;

    /**
     * 月经期开始时间
     */
    private long menstrualStartTimeStamp;

    /**
     * 月经期结束时间
     */
    private long menstrualEndTimeStamp;

    /**
     * 易孕期总天数
     */
    private int fertileTotalDay;

    /**
     * 易孕期开始时间
     */
    private long fertileStartTimeStamp;

    /**
     * 易孕期结束时间
     */
    private long fertileEndTimeStamp;

    /**
     * 排卵日
     */
    private long ovulationDay;

    /**
     * 总览信息
     */
    private PeriodInfo periodInfo;


    /**
     * The three day counts are plain ints stored as given; none is recomputed from the timestamps.
     */
    public int getPeriodTotalDay() {
        return periodTotalDay;
    }

    public void setPeriodTotalDay(int periodTotalDay) {
        this.periodTotalDay = periodTotalDay;
    }

    public long getPeriodStartTimeStamp() {
        return periodStartTimeStamp;
    }

    /**
     * Every timestamp here is a long that stays 0 until set; the setters accept any value,
     * including an end before its start.
     */
    public void setPeriodStartTimeStamp(long periodStartTimeStamp) {
        this.periodStartTimeStamp = periodStartTimeStamp;
    }

    public long getPeriodEndTimeStamp() {
        return periodEndTimeStamp;
    }

    public void setPeriodEndTimeStamp(long periodEndTimeStamp) {
        this.periodEndTimeStamp = periodEndTimeStamp;
    }

    public int getMenstrualTotalDay() {
        return menstrualTotalDay;
    }

    public void setMenstrualTotalDay(int menstrualTotalDay) {
        this.menstrualTotalDay = menstrualTotalDay;
    }

    public long getMenstrualStartTimeStamp() {
        return menstrualStartTimeStamp;
    }

    public void setMenstrualStartTimeStamp(long menstrualStartTimeStamp) {
        this.menstrualStartTimeStamp = menstrualStartTimeStamp;
    }

    public long getMenstrualEndTimeStamp() {
        return menstrualEndTimeStamp;
    }

    public void setMenstrualEndTimeStamp(long menstrualEndTimeStamp) {
        this.menstrualEndTimeStamp = menstrualEndTimeStamp;
    }

    public int getFertileTotalDay() {
        return fertileTotalDay;
    }

    public void setFertileTotalDay(int fertileTotalDay) {
        this.fertileTotalDay = fertileTotalDay;
    }

    public long getFertileStartTimeStamp() {
        return fertileStartTimeStamp;
    }

    public void setFertileStartTimeStamp(long fertileStartTimeStamp) {
        this.fertileStartTimeStamp = fertileStartTimeStamp;
    }

    public long getFertileEndTimeStamp() {
        return fertileEndTimeStamp;
    }

    public void setFertileEndTimeStamp(long fertileEndTimeStamp) {
        this.fertileEndTimeStamp = fertileEndTimeStamp;
    }

    public long getOvulationDay() {
        return ovulationDay;
    }

    /**
     * ovulationDay holds a timestamp, like the other long fields, and stays 0 until set.
     */
    public void setOvulationDay(long ovulationDay) {
        this.ovulationDay = ovulationDay;
    }

    public PeriodInfo getPeriodInfo() {
        return periodInfo;
    }

    /**
     * Keeps the reference, so later edits to that PeriodInfo show up here; serializing this
     * summary serializes it too.
     */
    public void setPeriodInfo(PeriodInfo periodInfo) {
        this.periodInfo = periodInfo;
    }

    /**
     * PeriodInfo has no toString of its own, so it prints as its class name and hash code, and as
     * null when unset.
     */
    @Override
    public String toString() {
        return "PeriodOverViewInfo{" +
                "periodTotalDay=" + periodTotalDay +
                ", periodStartTimeStamp=" + periodStartTimeStamp +
                ", periodEndTimeStamp=" + periodEndTimeStamp +
                ", menstrualTotalDay=" + menstrualTotalDay +
                ", menstrualStartTimeStamp=" + menstrualStartTimeStamp +
                ", menstrualEndTimeStamp=" + menstrualEndTimeStamp +
                ", fertileTotalDay=" + fertileTotalDay +
                ", fertileStartTimeStamp=" + fertileStartTimeStamp +
                ", fertileEndTimeStamp=" + fertileEndTimeStamp +
                ", ovulationDay=" + ovulationDay +
                ", periodInfo=" + periodInfo +
                '}';
    }
}
