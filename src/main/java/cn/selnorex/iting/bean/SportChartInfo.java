/*
 * Bundles the data for one chart: axis label arrays, area proportions, a record and maximum value,
 * calorie values, sleep, stress, heart-rate, mood and workout lists, and min/max proportion pairs.
 * It does no computing. Each setter stores the reference it is given, and each getter returns that
 * same reference, so arrays and lists stay shared with whoever supplied them. clone() copies field
 * values only, so a clone shares every array, list and the Calendar with its source.
 */
package cn.selnorex.iting.bean;

import cn.selnorex.baselib.bean.SleepStats;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.workout.data.MultiSportInfo;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * Implements Cloneable so the inherited Object.clone() used by clone() does not throw. Implements
 * Serializable, so writing an instance also writes every non-null field, and each of those must
 * itself serialize.
 */
public class SportChartInfo implements Cloneable, Serializable {

    private String[] bottomDatas;//底部数据
    private String[] rightDatas;//右边边数据
    private float[] contentAspects;//内容部分区域比例
    private String value;//记录
    private String maxValue;//图表最大值
    /**
     * Stored as given and never copied, so changes made to the array afterwards show through
     * getCalories().
     */
    private int[] calories;
    private List<SleepDayInfo> sleepDayInfos;
    private List<SleepChartInfo> sleepChartInfos;
    private List<StressChartInfo> stressChartInfos;
    private List<Integer> stressType;
    /**
     * Outer list of WeekMonthSleepInfo lists. It is reached through setWeekMonthSleepContainer and
     * getWeekMonthSleepContainer, whose names differ from the field, so search by those names when
     * tracing its use.
     */
    private List<List<WeekMonthSleepInfo>> weekMonthSleepInfos;
    private SleepStats sleepStats;

    private List<MultiSportInfo> multiSportModel;
    private List<SportCacheDB> sportCacheDBList;
    /**
     * dataType, chartType and calendar are the only fields the three-argument constructor sets;
     * all others start null or 0 until their setters run.
     */
    private int dataType;
    private int chartType;
    private Calendar calendar;
    private List<HeartRateChartInfo> heartRateChartInfoList;
    private List<MoodChartInfo> moodChartInfoList;
    private ChartHRMoodInfo chartHRMoodInfo;
    /**
     * The mood and heart-rate min/max pairs are plain floats that start at 0.0f. Nothing here
     * checks that min is at most max or that a pair was set before it is read.
     */
    private float maxMoodAspect;
    private float minMoodAspect;
    private float maxHrAspect;
    private float minHrAspect;

    /**
     * Heart-rate and mood points share the element type ChartHRMoodPointInfo and are kept in
     * separate lists of lists, each stored by reference.
     */
    private List<List<ChartHRMoodPointInfo>> heartRatePointInfos;
    private List<List<ChartHRMoodPointInfo>> moodPointInfos;

    /**
     * General min/max pair, separate from the heart-rate and mood pairs. Like them, it defaults to
     * 0 and is not range-checked.
     */
    private float maxAspect;
    private float minAspect;

    /**
     * Keeps the Calendar reference rather than a copy, so changing the caller's Calendar later
     * also changes what getCalendar() returns.
     */
    public SportChartInfo(int dataType, int chartType, Calendar calendar) {
        this.dataType = dataType;
        this.chartType = chartType;
        this.calendar = calendar;
    }

    /**
     * Leaves dataType and chartType at 0 and calendar null, so getCalendar() returns null until
     * setCalendar is called.
     */
    public SportChartInfo() {

    }

    /**
     * super.clone() copies each field value, so arrays, lists and the Calendar are shared. For
     * example, clone.getCalories() == original.getCalories() is true, and writing
     * clone.getCalories()[0] changes the original too. The throws clause stays declared, so
     * callers must still handle CloneNotSupportedException.
     */
    @Override
    public SportChartInfo clone() throws CloneNotSupportedException {
        return (SportChartInfo) super.clone();
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public String[] getRightDatas() {
        return this.rightDatas;
    }

    public void setRightDatas(String[] rightDatas) {
        this.rightDatas = rightDatas;
    }

    public String[] getBottomDatas() {
        return this.bottomDatas;
    }

    public void setBottomDatas(String[] bottomDatas) {
        this.bottomDatas = bottomDatas;
    }

    public float[] getContentAspects() {
        return this.contentAspects;
    }

    public void setContentAspects(float[] contentAspects) {
        this.contentAspects = contentAspects;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int[] getCalories() {
        return this.calories;
    }

    public void setCalories(int[] calories) {
        this.calories = calories;
    }

    public void setSleepChartInfos(List<SleepChartInfo> sleepChartInfos) {
        this.sleepChartInfos = sleepChartInfos;
    }

    public List<SleepChartInfo> getSleepChartInfos() {
        return sleepChartInfos;
    }

    /**
     * Replaces the whole outer list reference; it does not merge with a list set earlier.
     */
    public void setWeekMonthSleepContainer(List<List<WeekMonthSleepInfo>> weekMonthSleepInfos) {
        this.weekMonthSleepInfos = weekMonthSleepInfos;
    }

    public List<List<WeekMonthSleepInfo>> getWeekMonthSleepContainer() {
        return weekMonthSleepInfos;
    }

    public SleepStats getSleepStats() {
        return sleepStats;
    }

    public void setSleepStats(SleepStats sleepStats) {
        this.sleepStats = sleepStats;
    }

    public void setSportCacheDBList(List<SportCacheDB> sportCacheDBList) {
        this.sportCacheDBList = sportCacheDBList;
    }

    public List<SportCacheDB> getSportCacheDBList() {
        return sportCacheDBList;
    }

    public List<MultiSportInfo> getMultiSportModel() {
        return multiSportModel;
    }

    public void setMultiSportModel(List<MultiSportInfo> multiSportModel) {
        this.multiSportModel = multiSportModel;
    }

    public void setHeartRateChartInfoList(List<HeartRateChartInfo> heartRateChartInfoList) {
        this.heartRateChartInfoList = heartRateChartInfoList;
    }

    public List<HeartRateChartInfo> getHeartRateChartInfoList() {
        return heartRateChartInfoList;
    }

    public void setMoodChartInfoList(List<MoodChartInfo> moodChartInfoList) {
        this.moodChartInfoList = moodChartInfoList;
    }

    public List<MoodChartInfo> getMoodChartInfoList() {
        return moodChartInfoList;
    }

    public List<SleepDayInfo> getSleepDayInfos() {
        return sleepDayInfos;
    }

    public void setSleepDayInfos(List<SleepDayInfo> sleepDayInfos) {
        this.sleepDayInfos = sleepDayInfos;
    }

    public float getMinHrAspect() {
        return minHrAspect;
    }

    public void setMinHrAspect(float minHrAspect) {
        this.minHrAspect = minHrAspect;
    }

    public float getMinMoodAspect() {
        return minMoodAspect;
    }

    public void setMinMoodAspect(float minMoodAspect) {
        this.minMoodAspect = minMoodAspect;
    }

    public float getMaxHrAspect() {
        return maxHrAspect;
    }

    public void setMaxHrAspect(float maxHrAspect) {
        this.maxHrAspect = maxHrAspect;
    }

    public float getMaxMoodAspect() {
        return maxMoodAspect;
    }

    public void setMaxMoodAspect(float maxMoodAspect) {
        this.maxMoodAspect = maxMoodAspect;
    }

    public List<List<ChartHRMoodPointInfo>> getHeartRatePointInfos() {
        return heartRatePointInfos;
    }

    public List<List<ChartHRMoodPointInfo>> getMoodPointInfos() {
        return moodPointInfos;
    }

    public void setHeartRatePointInfos(List<List<ChartHRMoodPointInfo>> heartRatePointInfos) {
        this.heartRatePointInfos = heartRatePointInfos;
    }

    public void setMoodPointInfos(List<List<ChartHRMoodPointInfo>> moodPointInfos) {
        this.moodPointInfos = moodPointInfos;
    }

    public ChartHRMoodInfo getChartHRMoodInfo() {
        return chartHRMoodInfo;
    }

    public void setChartHRMoodInfo(ChartHRMoodInfo chartHRMoodInfo) {
        this.chartHRMoodInfo = chartHRMoodInfo;
    }

    public List<StressChartInfo> getStressChartInfos() {
        return stressChartInfos;
    }

    public float getMinAspect() {
        return minAspect;
    }

    public void setStressChartInfos(List<StressChartInfo> stressChartInfos) {
        this.stressChartInfos = stressChartInfos;
    }

    public void setMinAspect(float minAspect) {
        this.minAspect = minAspect;
    }

    public List<Integer> getStressType() {
        return stressType;
    }

    public float getMaxAspect() {
        return maxAspect;
    }

    public void setStressType(List<Integer> stressType) {
        this.stressType = stressType;
    }

    public void setMaxAspect(float maxAspect) {
        this.maxAspect = maxAspect;
    }
}
