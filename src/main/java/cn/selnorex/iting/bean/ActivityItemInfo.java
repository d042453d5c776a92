/*
 * Carries one day's activity summary for a home screen: step, calorie, distance and active-time
 * totals with goals and progress, sleep stage durations, heart rate, stress and blood oxygen
 * statistics, a list of RealTimeSportDB records, and menstrual and fertile window dates. Every
 * member is a plain field with a getter and setter. Nothing is computed, checked or linked between
 * fields, so whoever fills the object must keep related values consistent. Unset numeric fields
 * read as zero and the record list reads as null.
 */
package cn.selnorex.iting.bean;

import cn.selnorex.db.mode.RealTimeSportDB;

import java.util.List;

/**
 *
 * 每日主页---活动数据实体
 */
public class ActivityItemInfo {

    private int stepCount;//当天总步数
    private int stepGoal;//步数目标
    /**
     * Stored exactly as given. No method here derives it from stepCount and stepGoal, so a caller
     * that changes either of those must also set this, and a zero stepGoal is left for that caller
     * to handle.
     */
    private double stepProgress;//步数进度
    private int staticCalorie;//基础代谢
    /**
     * Not added to staticCalorie by this class, so whether this total already includes it depends
     * only on the caller that sets both.
     */
    private int calorie;//总消耗
    private int calorieGoal;//消耗目标
    /**
     * Like stepProgress, this is set independently of calorie and calorieGoal, and the same holds
     * for distanceProgress and activeTimeProgress.
     */
    private double calorieProgress;//消耗进度
    private int distance;//距离
    private int distanceGoal;//距离目标
    private double distanceProgress;//距离进度
    private int activeTime;// 活动时长
    private int activeTimeGoal;// 活动时长目标
    private double activeTimeProgress;// 活动进度
    private long lightSleep;//浅睡
    private long deepSleep;//深睡
    private long awakeSleep;//清醒
    /**
     * Not summed from lightSleep, deepSleep and awakeSleep here. It holds whatever total the
     * caller sets, so the three stages and this value can disagree.
     */
    private long totalSleep;//总睡眠
    /**
     * An int, unlike the long sleep durations above, so any comparison with totalSleep promotes it
     * to long.
     */
    private int sleepGoal;//睡眠目标
    private int avgHeart;//平均心率
    private int maxHeart;//最高心率
    private int minHeart;//最低心率
    /**
     * Null until setRealTimeSportDBs is called, so readers must check for null before iterating.
     */
    private List<RealTimeSportDB> realTimeSportDBs;
    private int avgStress;//平均压力
    private int maxStress;//最大压力
    private int minStress;//最小压力
    private int avgBloodOxygen;//平均血氧
    private int maxBloodOxygen;//最大血氧
    private int minBloodOxygen;//最小血氧

    /**
     * Kept as long values with no conversion. menstrualPeriodTotalDay is set on its own and is not
     * computed from the start and end, so a caller changing one must update the other.
     */
    private long menstrualPeriodStartDay;//经期开始日期
    private long menstrualPeriodEndDay;//经期结束日期
    private int menstrualPeriodTotalDay;//经期总天数
    /**
     * Independent of the menstrual period fields. Nothing checks that the start comes before the
     * end.
     */
    private long fertilePeriodStartDay;//最佳受孕期开始日期
    private long fertilePeriodEndDay;//最佳受孕期结束日期

    public double getStepProgress() {
        return stepProgress;
    }

    /**
     * No range check is made. Any double, including NaN or a negative value, is stored unchanged.
     */
    public void setStepProgress(double stepProgress) {
        this.stepProgress = stepProgress;
    }

    public double getDistanceProgress() {
        return distanceProgress;
    }

    public void setDistanceProgress(double distanceProgress) {
        this.distanceProgress = distanceProgress;
    }

    public double getActiveTimeProgress() {
        return activeTimeProgress;
    }

    public void setActiveTimeProgress(double activeTimeProgress) {
        this.activeTimeProgress = activeTimeProgress;
    }

    public double getCalorieProgress() {
        return calorieProgress;
    }

    public void setCalorieProgress(double calorieProgress) {
        this.calorieProgress = calorieProgress;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getStepGoal() {
        return stepGoal;
    }

    public void setStepGoal(int stepGoal) {
        this.stepGoal = stepGoal;
    }

    public int getStaticCalorie() {
        return staticCalorie;
    }

    public void setStaticCalorie(int staticCalorie) {
        this.staticCalorie = staticCalorie;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getCalorieGoal() {
        return calorieGoal;
    }

    public void setCalorieGoal(int calorieGoal) {
        this.calorieGoal = calorieGoal;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDistanceGoal() {
        return distanceGoal;
    }

    public void setDistanceGoal(int distanceGoal) {
        this.distanceGoal = distanceGoal;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public int getActiveTimeGoal() {
        return activeTimeGoal;
    }

    public void setActiveTimeGoal(int activeTimeGoal) {
        this.activeTimeGoal = activeTimeGoal;
    }

    public long getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(long lightSleep) {
        this.lightSleep = lightSleep;
    }

    public long getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(long deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getSleepGoal() {
        return sleepGoal;
    }

    public void setSleepGoal(int sleepGoal) {
        this.sleepGoal = sleepGoal;
    }

    public int getAvgHeart() {
        return avgHeart;
    }

    public void setAvgHeart(int avgHeart) {
        this.avgHeart = avgHeart;
    }

    public int getMaxHeart() {
        return maxHeart;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public int getMinHeart() {
        return minHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public List<RealTimeSportDB> getRealTimeSportDBs() {
        return realTimeSportDBs;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes by the caller show
     * through getRealTimeSportDBs.
     */
    public void setRealTimeSportDBs(List<RealTimeSportDB> realTimeSportDBs) {
        this.realTimeSportDBs = realTimeSportDBs;
    }

    /**
     * Returns whatever setTotalSleep last stored, or zero if it was never called.
     */
    public long getTotalSleep() {
        return totalSleep;
    }

    public void setTotalSleep(long totalSleep) {
        this.totalSleep = totalSleep;
    }

    public long getAwakeSleep() {
        return awakeSleep;
    }

    public void setAwakeSleep(long awakeSleep) {
        this.awakeSleep = awakeSleep;
    }

    public int getAvgStress() {
        return avgStress;
    }

    public void setAvgStress(int avgStress) {
        this.avgStress = avgStress;
    }

    public int getMaxStress() {
        return maxStress;
    }

    public void setMaxStress(int maxStress) {
        this.maxStress = maxStress;
    }

    public int getAvgBloodOxygen() {
        return avgBloodOxygen;
    }

    public void setAvgBloodOxygen(int avgBloodOxygen) {
        this.avgBloodOxygen = avgBloodOxygen;
    }

    public int getMaxBloodOxygen() {
        return maxBloodOxygen;
    }

    public void setMaxBloodOxygen(int maxBloodOxygen) {
        this.maxBloodOxygen = maxBloodOxygen;
    }

    public int getMinBloodOxygen() {
        return minBloodOxygen;
    }

    public void setMinBloodOxygen(int minBloodOxygen) {
        this.minBloodOxygen = minBloodOxygen;
    }

    public int getMinStress() {
        return minStress;
    }

    public void setMinStress(int minStress) {
        this.minStress = minStress;
    }

    public long getMenstrualPeriodStartDay() {
        return menstrualPeriodStartDay;
    }

    public void setMenstrualPeriodStartDay(long menstrualPeriodStartDay) {
        this.menstrualPeriodStartDay = menstrualPeriodStartDay;
    }

    public long getMenstrualPeriodEndDay() {
        return menstrualPeriodEndDay;
    }

    public void setMenstrualPeriodEndDay(long menstrualPeriodEndDay) {
        this.menstrualPeriodEndDay = menstrualPeriodEndDay;
    }

    public long getFertilePeriodStartDay() {
        return fertilePeriodStartDay;
    }

    public void setFertilePeriodStartDay(long fertilePeriodStartDay) {
        this.fertilePeriodStartDay = fertilePeriodStartDay;
    }

    public long getFertilePeriodEndDay() {
        return fertilePeriodEndDay;
    }

    public void setFertilePeriodEndDay(long fertilePeriodEndDay) {
        this.fertilePeriodEndDay = fertilePeriodEndDay;
    }

    public int getMenstrualPeriodTotalDay() {
        return menstrualPeriodTotalDay;
    }

    public void setMenstrualPeriodTotalDay(int menstrualPeriodTotalDay) {
        this.menstrualPeriodTotalDay = menstrualPeriodTotalDay;
    }
}
