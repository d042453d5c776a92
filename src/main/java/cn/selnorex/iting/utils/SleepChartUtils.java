/*
 * Builds the numbers behind the step, calorie, distance, active-time, heart-rate, fatigue (HRV),
 * sleep and stress charts, and the header dates and unit strings shown with them. Each public
 * get…ChartInfo method takes a SportChartInfo whose chart type selects the range and number of
 * buckets (0 = one day in hourly buckets, 1 = a week, 2 = a month in daily buckets) and whose data
 * type selects the metric. It reads records for the account and bound device held by
 * SharedPreferenceService through the DB services, then writes axis labels, a headline value and
 * scaled heights ("aspects") back into that same object. The class keeps no state between calls,
 * so each call rebuilds everything from the database.
 */
package cn.selnorex.iting.utils;

import android.content.Context;

import cn.selnorex.baselib.bean.SleepStats;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.HeartRateNewDB;
import cn.selnorex.db.mode.MoodNewDB;
import cn.selnorex.db.mode.SleepNewDB;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.db.mode.StressDB;
import cn.selnorex.db.service.HeartRateNewDBService;
import cn.selnorex.db.service.MoodNewDBService;
import cn.selnorex.db.service.SleepNewDBService;
import cn.selnorex.db.service.SportCacheDBService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.ChartHRMoodInfo;
import cn.selnorex.iting.bean.ChartHRMoodPointInfo;
import cn.selnorex.iting.bean.HeartRateChartInfo;
import cn.selnorex.iting.bean.MoodChartInfo;
import cn.selnorex.iting.bean.SleepChartInfo;
import cn.selnorex.iting.bean.SleepDayInfo;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.bean.StressChartInfo;
import cn.selnorex.iting.bean.WeekMonthSleepInfo;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;
import cn.selnorex.util.sleep.SleepScoreUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Static-only helper; every result is written into the SportChartInfo passed by the caller rather
 * than returned.
 */
public class SleepChartUtils {
    private static final String TAG = "ChartUtils";

    /**
     * Throws so the class cannot be instantiated, not even through reflection.
     */
    private SleepChartUtils() {
        throw new RuntimeException("Can not instance it");
    }

    /**
     * Loads one record per bucket (24 hourly entries for chart type 0, 7 daily for 1, one per day
     * of the month for 2) and sizes the height array to match, then hands the list to the
     * calculator for the selected data type (0 steps, 1 calories, 3 distance, 2 active time). With
     * any other chart type the list stays empty, so every calculator stops after writing its
     * defaults.
     */
    public static void getSportChartInfo(SportChartInfo sportChartInfo) {
        List<SportCacheDB> sportCacheDBList = new ArrayList<>();
        SportCacheDBService sportCacheDBService = new SportCacheDBService();
        float[] datas = null;
        switch (sportChartInfo.getChartType()) {
            case 0:
                datas = new float[24];
                sportCacheDBList = sportCacheDBService.getDaySportCacheList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                break;
            case 1:
                datas = new float[7];
                sportCacheDBList = sportCacheDBService.getWeekSportCacheList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                break;
            case 2:
                datas = new float[TimeUtil.getMonthDay(sportChartInfo.getCalendar())];
                // Times only the month query and logs the elapsed milliseconds; the result is not
                // used otherwise.
                long startTime = System.currentTimeMillis();
                sportCacheDBList = sportCacheDBService.getMonthSportCacheList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                LogUtil.i("TestStepTime", "数据库操作时间:" + (System.currentTimeMillis() - startTime));
                break;
        }
        // Counted before the calculators run, because each of them divides its sum by this day
        // count to get the headline average.
        int availableDays = getAvailableDays(sportChartInfo, sportCacheDBList);
        sportChartInfo.setSportCacheDBList(sportCacheDBList);
        if (sportChartInfo.getDataType() == 0) {
            calcStepChartInfo(sportChartInfo, sportCacheDBList, availableDays, datas);
        } else if (sportChartInfo.getDataType() == 1) {
            calcCalorieChartInfo(sportChartInfo, sportCacheDBList, availableDays, datas);
        } else if (sportChartInfo.getDataType() == 3) {
            calcDistanceChartInfo(sportChartInfo, sportCacheDBList, availableDays, datas);
        } else if (sportChartInfo.getDataType() == 2) {
            calcActiveTimeChartInfo(sportChartInfo, sportCacheDBList, availableDays, datas);
        }
    }

    /**
     * Fills per-bucket heart-rate point lists and summaries, the y-axis labels, the overall
     * average and the positions of the lowest and highest readings. One query over the whole range
     * picks the axis scale and the average; after that, one query per bucket builds the points, so
     * a day view runs 24 bucket queries and a month view about 30.
     */
    public static void getHeartRateChartInfo(SportChartInfo sportChartInfo) {
        List<List<ChartHRMoodPointInfo>> datas = null;
        String id = SharedPreferenceService.getAccountId();
        String deviceId = SharedPreferenceService.getBindDeviceId();
        // Bucket length in seconds; it is overwritten with 3600 (hourly) or 86400 (daily) for
        // every chart type that is handled.
        long step = 1;
        long startTime = 0;
        long endTime = 0;
        List<HeartRateChartInfo> infoList = null;
        switch (sportChartInfo.getChartType()) {
            case 0:
                step = 3600L;
                datas = new ArrayList<>(24);
                infoList = new ArrayList<>(24);
                long[] dayTime = TimeUtil.returnDayStartAndEndTime(sportChartInfo.getCalendar());
                startTime = dayTime[0];
                endTime = dayTime[1];
                break;
            case 1:
                step = 86400L;
                datas = new ArrayList<>(7);
                infoList = new ArrayList<>(7);
                long[] weekTime = TimeUtil.returnWeekStartAndEndTime(sportChartInfo.getCalendar());
                startTime = weekTime[0];
                endTime = weekTime[1];
                break;
            case 2:
                step = 86400L;
                datas = new ArrayList<>(TimeUtil.getMonthDay(sportChartInfo.getCalendar()));
                infoList = new ArrayList<>(TimeUtil.getMonthDay(sportChartInfo.getCalendar()));
                long[] monthTime = TimeUtil.returnMonthStartAndEndTime(sportChartInfo.getCalendar());
                startTime = monthTime[0];
                endTime = monthTime[1];
                break;
        }
        // Stored before they are filled; the loop below appends to these same list objects, so the
        // chart still gets empty lists when there is no data.
        sportChartInfo.setHeartRatePointInfos(datas);
        sportChartInfo.setHeartRateChartInfoList(infoList);
        HeartRateNewDBService heartRateNewDBService = new HeartRateNewDBService();
        List<HeartRateNewDB> heartRateAllList = heartRateNewDBService.getHeartRateNewDBsByTime(startTime, endTime,id,deviceId);
        // Defaults for an empty range: labels 40 to 120 with the 60–100 band at heights 0.4–0.8,
        // which is the same mapping as the first scale below.
        sportChartInfo.setRightDatas(new String[]{"40", "60", "80", "100", "120"});
        sportChartInfo.setValue("0");
        sportChartInfo.setMinHrAspect(0.4f);
        sportChartInfo.setMaxHrAspect(0.8f);
        if (heartRateAllList != null && heartRateAllList.size() > 0) {
            String[] rightDatas = new String[5];
            int sumAvg = 0;
            int maxAvg = 0;
            for (HeartRateNewDB hr : heartRateAllList) {
                sumAvg += hr.getAvg();
                if (maxAvg < hr.getAvg()) {
                    maxAvg = hr.getAvg();
                }
            }
            // 纵轴比例: aspect = value * aspect + minAspect
            int minValue = 0;
            float aspect = 0;
            float minAspect = 0;
            // Each scale maps the top label to 1.0 and minValue to 0.2. For max ≤ 120,
            // 40→0.01*40-0.2=0.2 and 120→1.0; for max ≤ 160, 160→0.006666667*160-0.06666667=1.0;
            // for max ≤ 250, 250→0.004*250=1.0 and 50→0.2.
            if (maxAvg <= 120) {
                minValue = 40;
                aspect = 0.01f;
                minAspect = -0.2f;
                rightDatas = new String[]{"40", "60", "80", "100", "120"};
            } else if (maxAvg <= 160) {
                minValue = 40;
                aspect = 0.006666667f;
                minAspect = -0.06666667f;
                rightDatas = new String[]{"40", "70", "100", "130", "160"};
            } else if (maxAvg <= 250) {
                minValue = 50;
                aspect = 0.004f;
                rightDatas = new String[]{"50", "100", "150", "200", "250"};
            } else {
                // Above 250 the label step is a fifth of the maximum rounded down to tens plus
                // ten. For max 300: 300/5=60, 60/10*10+10=70, so the labels run 70 to 350, aspect
                // is 1/350 and minValue stays 0.
                int dataMaxValue = maxAvg;
                dataMaxValue = dataMaxValue / 5 / 10 * 10 + 10;
                for (int i = 1; i <= 5; i++) {
                    rightDatas[i - 1] = "" + dataMaxValue * i;
                }

                aspect = 1f / (dataMaxValue * 5);
            }
            // Heights of 60 and 100 bpm on the chosen scale; with the first scale these come to
            // 0.4 and 0.8.
            sportChartInfo.setMinHrAspect(60 * aspect + minAspect);
            sportChartInfo.setMaxHrAspect(100 * aspect + minAspect);
            sportChartInfo.setRightDatas(rightDatas);
            // Integer average over every reading in the range, so the fraction is truncated.
            sportChartInfo.setValue("" + (sumAvg / heartRateAllList.size()));
            int dayMaxIndex = 0;
            int dayMinIndex = 0;
            // dataMinValue starts at Integer.MAX_VALUE so the first non-empty bucket always sets
            // the minimum. dataMaxValue starts at 0, so the maximum stays 0 with index 0 if every
            // reading is 0.
            int dataMinValue = Integer.MAX_VALUE;
            int dataMaxValue = 0;
            int index = 0;
            float dayMinAspect = 0;
            float dayMaxAspect = 0;
            // Walks the range in fixed steps; each pass appends exactly one entry to datas and to
            // infoList, so list positions match the bucket index used for dayMinIndex and
            // dayMaxIndex.
            while (startTime < endTime) {
                long realEndTime = startTime + step;
                // Queries up to realEndTime - 1, so a reading exactly on a bucket boundary is
                // counted only in the later bucket.
                List<HeartRateNewDB> heartRateList = heartRateNewDBService.getHeartRateNewDBsByTime(startTime, realEndTime - 1, id, deviceId);
                if (heartRateList != null && heartRateList.size() > 0) {
                    List<ChartHRMoodPointInfo> dayHeartRatePointInfos = new ArrayList<>(heartRateList.size());
                    int dayMax = Integer.MIN_VALUE;
                    int dayMin = Integer.MAX_VALUE;
                    float bucketMinAspect = 0;
                    float bucketMaxAspect = 0;
                    int dayAvg = 0;
                    ChartHRMoodPointInfo chartHRMoodPointInfo = null;
                    for (HeartRateNewDB hr : heartRateList) {
                        chartHRMoodPointInfo = new ChartHRMoodPointInfo();
                        chartHRMoodPointInfo.setValue(hr.getAvg());
                        // Readings below the scale's minValue are scaled linearly from zero
                        // instead of by the offset formula, which could go negative. With minValue
                        // 40, a reading of 30 gives 30/200 = 0.15, just below the 0.2 at which 40
                        // sits.
                        if (hr.getAvg() < minValue && minValue > 0) {
                            chartHRMoodPointInfo.setAspect(hr.getAvg() * 1f / (minValue * 5));
                        } else {
                            chartHRMoodPointInfo.setAspect(hr.getAvg() * aspect + minAspect);
                        }
                        // Uses List.contains, so whether repeated readings collapse into one point
                        // depends on ChartHRMoodPointInfo's equals. The sum and the count still
                        // include every reading.
                        if (!dayHeartRatePointInfos.contains(chartHRMoodPointInfo)) {
                            dayHeartRatePointInfos.add(chartHRMoodPointInfo);
                        }
                        dayAvg += hr.getAvg();
                        // bucketMinAspect and bucketMaxAspect hold the aspects of this bucket's
                        // extremes, including when the first reading is the extreme.
                        if (dayMin > hr.getAvg()) {
                            dayMin = hr.getAvg();
                            bucketMinAspect = chartHRMoodPointInfo.getAspect();
                        }
                        if (dayMax < hr.getAvg()) {
                            dayMax = hr.getAvg();
                            bucketMaxAspect = chartHRMoodPointInfo.getAspect();
                        }
                    }
                    // Bucket average uses the same two-part scaling as the individual points, so
                    // the average mark lines up with the dots.
                    dayAvg = dayAvg / heartRateList.size();
                    float dayAvgAspect = 0;
                    if (dayAvg < minValue && minValue > 0) {
                        dayAvgAspect = dayAvg * 1f / (minValue * 5);
                    } else {
                        dayAvgAspect = dayAvg * aspect + minAspect;
                    }
                    // Strict comparisons keep the earliest bucket when several share the same
                    // extreme value.
                    if (dataMinValue > dayMin) {
                        dataMinValue = dayMin;
                        dayMinIndex = index;
                        dayMinAspect = bucketMinAspect;
                    }
                    if (dataMaxValue < dayMax) {
                        dataMaxValue = dayMax;
                        dayMaxIndex = index;
                        dayMaxAspect = bucketMaxAspect;
                    }
                    datas.add(dayHeartRatePointInfos);
                    HeartRateChartInfo heartRateChartInfo = new HeartRateChartInfo();
                    heartRateChartInfo.setMaxHr(dayMax);
                    heartRateChartInfo.setMinHr(dayMin);
                    heartRateChartInfo.setAvgHr(dayAvg);
                    heartRateChartInfo.setAvgAspect(dayAvgAspect);
                    heartRateChartInfo.setTimeStamp(startTime);
                    infoList.add(heartRateChartInfo);
                } else {
                    // Empty buckets still add placeholders so later buckets keep their index.
                    datas.add(new ArrayList<ChartHRMoodPointInfo>());
                    infoList.add(new HeartRateChartInfo());
                }
                startTime = realEndTime;
                index++;
            }
            // Reached with null only for a chart type other than 0–2; then start and end stay 0
            // and the loop never runs.
            if (datas == null) {
                return;
            }
            // Finds the next distinct value inside the bucket that holds the overall minimum and
            // maximum. For bucket values [62, 58, 58, 70] with minimum 58, the sorted scan skips
            // both 58s and returns 62. The result stays 0 when that bucket has one point or all of
            // its values are equal.
            List<ChartHRMoodPointInfo> dataMinPointList = datas.get(dayMinIndex);
            List<ChartHRMoodPointInfo> dataMaxPointList = datas.get(dayMaxIndex);
            int secondDataMinValue = 0;
            if (dataMinPointList != null && dataMinPointList.size() > 1) {
                int[] dayValues = new int[dataMinPointList.size()];
                for (int i = 0; i < dataMinPointList.size(); i++) {
                    dayValues[i] = dataMinPointList.get(i).getValue();
                }
                Arrays.sort(dayValues);
                for (int i = 0; i < dayValues.length; i++) {
                    if (dayValues[i] != dataMinValue) {
                        secondDataMinValue = dayValues[i];
                        break;
                    }
                }
            }
            // A zero second value gets height 0; otherwise the same split between below-minValue
            // and offset scaling applies.
            float secondMinAspect = secondDataMinValue > 0 ? (secondDataMinValue < minValue ? (secondDataMinValue * 1f / (minValue * 5)) : (secondDataMinValue * aspect + minAspect)) : 0;
            int secondDataMaxValue = 0;
            if (dataMaxPointList != null && dataMaxPointList.size() > 1) {
                int[] dayValues = new int[dataMaxPointList.size()];
                for (int i = 0; i < dataMaxPointList.size(); i++) {
                    dayValues[i] = dataMaxPointList.get(i).getValue();
                }
                Arrays.sort(dayValues);
                // Scans from the top of the sorted array, so the first value differing from the
                // maximum is the next highest.
                for (int i = dayValues.length - 1; i >= 0; i--) {
                    if (dayValues[i] != dataMaxValue) {
                        secondDataMaxValue = dayValues[i];
                        break;
                    }
                }
            }
            float secondMaxAspect = secondDataMaxValue > 0 ? (secondDataMaxValue < minValue ? (secondDataMaxValue * 1f / (minValue * 5)) : (aspect * secondDataMaxValue + minAspect)) : 0;

            // Packs the global extremes, their bucket indices and heights, and the runner-up
            // values for the chart to label.
            ChartHRMoodInfo hrMoodInfo = new ChartHRMoodInfo();
            hrMoodInfo.setMinValue(dataMinValue);
            hrMoodInfo.setMaxValue(dataMaxValue);
            hrMoodInfo.setMinIndex(dayMinIndex);
            hrMoodInfo.setMaxIndex(dayMaxIndex);
            hrMoodInfo.setMinAspect(dayMinAspect);
            hrMoodInfo.setMaxAspect(dayMaxAspect);
            hrMoodInfo.setSecondMinValue(secondDataMinValue);
            hrMoodInfo.setSecondMaxValue(secondDataMaxValue);
            hrMoodInfo.setSecondMinAspect(secondMinAspect);
            hrMoodInfo.setSecondMaxAspect(secondMaxAspect);
            sportChartInfo.setChartHRMoodInfo(hrMoodInfo);
            sportChartInfo.setHeartRatePointInfos(datas);
        }
    }

    /**
     * Same bucket walk as the heart-rate chart but over the fatigue field of mood records, with a
     * single proportional scale and no offset. Points, bucket averages and the runner-up values
     * are all divided by five times the rounded label step.
     */
    public static void getHRVChartInfo(SportChartInfo sportChartInfo) {
        List<List<ChartHRMoodPointInfo>> datas = null;
        String id = SharedPreferenceService.getAccountId();
        String deviceId = SharedPreferenceService.getBindDeviceId();
        long step = 1;
        long startTime = 0;
        long endTime = 0;
        List<MoodChartInfo> moodInfoList = null;
        switch (sportChartInfo.getChartType()) {
            case 0:
                step = 3600L;
                datas = new ArrayList<>(24);
                moodInfoList = new ArrayList<>(24);
                long[] dayTime = TimeUtil.returnDayStartAndEndTime(sportChartInfo.getCalendar());
                startTime = dayTime[0];
                endTime = dayTime[1];
                break;
            case 1:
                step = 86400L;
                datas = new ArrayList<>(7);
                moodInfoList = new ArrayList<>(7);
                long[] weekTime = TimeUtil.returnWeekStartAndEndTime(sportChartInfo.getCalendar());
                startTime = weekTime[0];
                endTime = weekTime[1];
                break;
            case 2:
                step = 86400L;
                datas = new ArrayList<>(TimeUtil.getMonthDay(sportChartInfo.getCalendar()));
                moodInfoList = new ArrayList<>(TimeUtil.getMonthDay(sportChartInfo.getCalendar()));
                long[] monthTime = TimeUtil.returnMonthStartAndEndTime(sportChartInfo.getCalendar());
                startTime = monthTime[0];
                endTime = monthTime[1];
                break;
        }
        sportChartInfo.setMoodPointInfos(datas);
        sportChartInfo.setMoodChartInfoList(moodInfoList);
        MoodNewDBService moodNewDBService = new MoodNewDBService();
        List<MoodNewDB> moodAllList = moodNewDBService.getMoodDBsByTime(startTime, endTime,id,deviceId);
        // Empty-range defaults: labels 20 to 100 and a band at 0.21–0.48, which equal 21/100 and
        // 48/100 on that 100-point scale.
        sportChartInfo.setRightDatas(new String[]{"20", "40", "60", "80", "100"});
        sportChartInfo.setValue("0");
        sportChartInfo.setMinMoodAspect(0.21f);
        sportChartInfo.setMaxMoodAspect(0.48f);
        if (moodAllList != null && moodAllList.size() > 0) {
            int sumAvg = 0;
            int maxAvg = 0;
            for (MoodNewDB mood : moodAllList) {
                sumAvg += mood.getFatigue();
                if (maxAvg < mood.getFatigue()) {
                    maxAvg = mood.getFatigue();
                }
            }
            // The maximum is raised to at least 48, then turned into a label step. For 48: 48/5=9,
            // 9/10*10+10=10, so the labels run 10–50 and the band is 21/50=0.42 to 48/50=0.96. For
            // 130: 26 → 30, so the labels run 30–150.
            maxAvg = maxAvg < 48 ? 48 : maxAvg;
            maxAvg = maxAvg / 5 / 10 * 10 + 10;
            String rightDatas[] = new String[5];
            float fullValue = maxAvg * 5;
            for (int i = 1; i <= 5; i++) {

                rightDatas[i - 1] = "" + maxAvg * i;
            }
            sportChartInfo.setMinMoodAspect(21 / fullValue);
            float maxAspectAll = 48 / fullValue;
            sportChartInfo.setMaxMoodAspect(maxAspectAll);

            sportChartInfo.setRightDatas(rightDatas);
            sportChartInfo.setValue("" + (sumAvg / moodAllList.size()));
            int dayMaxIndex = 0;
            int dayMinIndex = 0;
            int dataMinValue = Integer.MAX_VALUE;
            // Starts at -1, so a bucket whose readings are all 0 can still become the maximum.
            int dataMaxValue = -1;
            int index = 0;
            float dayMaxAspect = 0;
            float dayMinAspect = 0;
            while (startTime < endTime) {
                long realEndTime = startTime + step;
                List<MoodNewDB> moodList = moodNewDBService.getMoodDBsByTime(startTime, realEndTime - 1, id, deviceId);
                if (moodList != null && moodList.size() > 0) {
                    List<ChartHRMoodPointInfo> dayMoodPointInfos = new ArrayList<>(moodList.size());
                    int dayMax = Integer.MIN_VALUE;
                    int dayMin = Integer.MAX_VALUE;
                    float bucketMinAspect = 0;
                    float bucketMaxAspect = 0;
                    int dayAvg = 0;
                    ChartHRMoodPointInfo chartHRMoodPointInfo = null;
                    for (MoodNewDB mood : moodList) {
                        chartHRMoodPointInfo = new ChartHRMoodPointInfo();
                        chartHRMoodPointInfo.setValue(mood.getFatigue());
                        // Height is the value over the axis top; with a step of 10 (top 50), a
                        // fatigue of 35 gives 0.7.
                        chartHRMoodPointInfo.setAspect(mood.getFatigue() * 1f / (maxAvg * 5));
                        if (!dayMoodPointInfos.contains(chartHRMoodPointInfo)) {
                            dayMoodPointInfos.add(chartHRMoodPointInfo);
                        }
                        dayAvg += mood.getFatigue();
                        if (dayMin > mood.getFatigue()) {
                            dayMin = mood.getFatigue();
                            bucketMinAspect = chartHRMoodPointInfo.getAspect();
                        }
                        if (dayMax < mood.getFatigue()) {
                            dayMax = mood.getFatigue();
                            bucketMaxAspect = chartHRMoodPointInfo.getAspect();
                        }
                    }
                    if (dataMinValue > dayMin) {
                        dataMinValue = dayMin;
                        dayMinIndex = index;
                        dayMinAspect = bucketMinAspect;
                    }
                    if (dataMaxValue < dayMax) {
                        dataMaxValue = dayMax;
                        dayMaxIndex = index;
                        dayMaxAspect = bucketMaxAspect;
                    }
                    datas.add(dayMoodPointInfos);
                    // Average is computed after the points are appended; only the summary object
                    // uses it.
                    dayAvg = dayAvg / moodList.size();
                    MoodChartInfo moodChartInfo = new MoodChartInfo();
                    moodChartInfo.setMaxHrv(dayMax);
                    moodChartInfo.setMinHrv(dayMin);
                    moodChartInfo.setAvgHrv(dayAvg);
                    float aspectValue = dayAvg * 1f / (maxAvg * 5);
                    moodChartInfo.setAvgAspect(aspectValue);
                    moodChartInfo.setTimeStamp(startTime);
                    moodInfoList.add(moodChartInfo);
                } else {
                    datas.add(new ArrayList<ChartHRMoodPointInfo>());
                    moodInfoList.add(new MoodChartInfo());
                }
                startTime = realEndTime;
                index++;
            }
            if (datas == null) {
                return;
            }
            // Runner-up search identical to the heart-rate version; heights come from the
            // proportional scale alone.
            List<ChartHRMoodPointInfo> dataMinPointList = datas.get(dayMinIndex);
            List<ChartHRMoodPointInfo> dataMaxPointList = datas.get(dayMaxIndex);
            int secondDataMinValue = 0;
            if (dataMinPointList != null && dataMinPointList.size() > 1) {
                int[] dayValues = new int[dataMinPointList.size()];
                for (int i = 0; i < dataMinPointList.size(); i++) {
                    dayValues[i] = dataMinPointList.get(i).getValue();
                }
                Arrays.sort(dayValues);
                for (int i = 0; i < dayValues.length; i++) {
                    if (dayValues[i] != dataMinValue) {
                        secondDataMinValue = dayValues[i];
                        break;
                    }
                }
            }
            // Logs the second-lowest value for diagnostics.
            LogUtil.i(TAG, "getHrv->secondMinMood:" + secondDataMinValue);
            float secondMinAspect = secondDataMinValue > 0 ? (secondDataMinValue * 1f / (maxAvg * 5)) : 0;
            int secondDataMaxValue = 0;
            if (dataMaxPointList != null && dataMaxPointList.size() > 1) {
                int[] dayValues = new int[dataMaxPointList.size()];
                for (int i = 0; i < dataMaxPointList.size(); i++) {
                    dayValues[i] = dataMaxPointList.get(i).getValue();
                }
                Arrays.sort(dayValues);
                for (int i = dayValues.length - 1; i >= 0; i--) {
                    if (dayValues[i] != dataMaxValue) {
                        secondDataMaxValue = dayValues[i];
                        break;
                    }
                }
            }
            float secondMaxAspect = secondDataMaxValue > 0 ? (secondDataMaxValue * 1f / (maxAvg * 5)) : 0;

            ChartHRMoodInfo moodInfo = new ChartHRMoodInfo();
            moodInfo.setMinValue(dataMinValue);
            moodInfo.setMaxValue(dataMaxValue);
            moodInfo.setMinIndex(dayMinIndex);
            moodInfo.setMaxIndex(dayMaxIndex);
            moodInfo.setMinAspect(dayMinAspect);
            moodInfo.setMaxAspect(dayMaxAspect);
            moodInfo.setSecondMaxAspect(secondMaxAspect);
            moodInfo.setSecondMinAspect(secondMinAspect);
            moodInfo.setSecondMaxValue(secondDataMaxValue);
            moodInfo.setSecondMinValue(secondDataMinValue);
            sportChartInfo.setChartHRMoodInfo(moodInfo);
            sportChartInfo.setMoodPointInfos(datas);
        }
    }

    /**
     * Returns a fixed list of ten sleep records with hard-coded timestamps and types, tagged with
     * the current account and bound device.
     */
    private static List<SleepNewDB> getMonitorData() {
        List<SleepNewDB> list = new ArrayList<>();
        list.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598892058L, 16, 1));

        list.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598892118L, 2, 1));
        list.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598895718L, 3, 1));
        list.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598896378L, 1, 1));
        list.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598896498L, 0, 1));
        list.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598896978L, 5, 1));
        list.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598897578L, 1, 1));
        list.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598915578L, 17, 1));
        list.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598929978L, 16, 1));
        list.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598933578L, 17, 1));
        return list;
    }

    /**
     * Returns two fixed daily lists of ten sleep records each, built the same way as
     * getMonitorData.
     */
    private static List<List<SleepNewDB>> getMonitorWeekData() {
        List<List<SleepNewDB>> list = new ArrayList<>();
        List<SleepNewDB> list1 = new ArrayList<>();
        list1.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598892058L, 16, 1));
        list1.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598892118L, 2, 1));
        list1.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598895718L, 3, 1));
        list1.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598896378L, 1, 1));
        list1.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598896498L, 0, 1));
        list1.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598896978L, 5, 1));
        list1.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598897578L, 1, 1));
        list1.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598915578L, 17, 1));
        list1.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598929978L, 16, 1));
        list1.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598933578L, 17, 1));

        List<SleepNewDB> list2 = new ArrayList<>();
        list2.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598978458L, 16, 1));
        list2.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598978518L, 2, 1));
        list2.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598982118L, 3, 1));
        list2.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598982778L, 1, 1));
        list2.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598982898L, 0, 1));
        list2.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598983378L, 0, 1));
        list2.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1598983978L, 0, 1));
        list2.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1599001978L, 17, 1));
        list2.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1599016378L, 16, 1));
        list2.add(new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(), 1599034378L, 17, 1));
        list.add(list1);
        list.add(list2);
        return list;
    }

    /**
     * For the day view, turns the day's sleep records into ring segments (start angle and sweep in
     * degrees) and stores the day's totals. For the week and month views, builds one stacked bar
     * per day plus averaged SleepStats. Records are read for the current account and bound device;
     * timestamps are seconds.
     */
    public static void getSleepNewChartInfo(SportChartInfo sportChartInfo) {
        String accountId = SharedPreferenceService.getAccountId();
        String bindDeviceId = SharedPreferenceService.getBindDeviceId();
        List<SleepChartInfo> sleepChartInfo = new ArrayList<>(5);
        // Four empty labels; sleep charts show no numeric axis until a caller replaces them.
        sportChartInfo.setRightDatas(new String[]{"", "", "", ""});
        sportChartInfo.setValue("0");
        SleepNewDBService sleepNewDBService = new SleepNewDBService();
        if (sportChartInfo.getChartType() == 0) {
            // When no device matches the bound type, the old-sleep flag passed to the day totals
            // is false.
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            sportChartInfo.setSleepStats(sleepNewDBService.getAllDaySumSleepDatas(sportChartInfo.getCalendar(),
                    device != null && device.isOldSleep(), accountId, bindDeviceId));
            // Sets the empty list first so the chart has a list even when the day has no records;
            // segments are added to it in place below.
            sportChartInfo.setSleepChartInfos(sleepChartInfo);
            List<SleepNewDB> sleepNewDBList = sleepNewDBService.getDaySleepNewDBs(sportChartInfo.getCalendar(),accountId,bindDeviceId);
            if (sleepNewDBList != null && sleepNewDBList.size() > 0) {
                List<SleepChartInfo> dayChartInfos = new ArrayList<>();
                long startTime = 0;
                // startTime and type describe the previous record; a segment runs from its
                // timestamp to the current one. They reset to 0 and -1 after every group closes.
                int type = -1;
                boolean isExistNap = false;
                for (SleepNewDB sleepDB : sleepNewDBList) {
                    // 日视图，从16开始计算，睡眠时长小于3小时的一段合并为小睡
                    long diff = 0;
                    // diff stays 0 for the first record after a reset, so no segment is made from
                    // it.
                    if (startTime > 0) {
                        diff = sleepDB.getTimeStamp() - startTime;
                    }
                    // A type 16 record opens a new group and drops any unfinished segments from an
                    // earlier open group.
                    if (sleepDB.getType() == 16) {
                        isExistNap = true;
                        dayChartInfos = new ArrayList<>();
                    } else {
                        // Segments are created only inside an open group and only when time has
                        // passed since the previous record; zero-length steps are skipped.
                        if (type > -1 && diff > 0 && isExistNap) {
                            SleepChartInfo sleepChartInfoItem = new SleepChartInfo();
                            dayChartInfos.add(sleepChartInfoItem);
                            // The segment's type comes from the previous record, since that
                            // record's state is what lasted until now: 16, 2, 3 and 4 become 2,
                            // while 0, 1 and 5 stay as they are.
                            if (type == 16 || type == 2 || type == 3 || type == 4) {
                                sleepChartInfoItem.setSleepType(2);
                            } else if (type == 0) {
                                sleepChartInfoItem.setSleepType(0);
                            } else if (type == 1) {
                                sleepChartInfoItem.setSleepType(1);
                            } else if (type == 5) {
                                sleepChartInfoItem.setSleepType(5);
                            }
                            // When the current record is 17 or 18, the previous type is written
                            // again after the same folding, so a type outside the mapping above
                            // keeps its raw value.
                            if (sleepDB.getType() == 17 || sleepDB.getType() == 18) {
                                if (type == 16 || type == 2 || type == 3 || type == 4) {
                                    type = 2;
                                }
                                sleepChartInfoItem.setSleepType(type);
                            }
                            // Angle measured within the local day of the segment start, shifted by
                            // -90°: midnight maps to -90°, 06:00 to 0°. The sweep is
                            // diff/86400*360, so one hour gives 15°.
                            Calendar startCalendar = Calendar.getInstance();
                            startCalendar.setTimeInMillis(startTime * 1000L);
                            long[] dayTime = TimeUtil.returnDayStartAndEndTime(startCalendar);
                            float startAngle = (startTime - dayTime[0]) * 1f / 86400f * 360f - 90f;
                            sleepChartInfoItem.setStartAngle(startAngle);
                            sleepChartInfoItem.setSpaceAngle(diff * 1f / 86400f * 360f);
                        }
                        // A type 17 or 18 record closes the group, whose segments are then added
                        // to the day's list.
                        if (sleepDB.getType() == 17 || sleepDB.getType() == 18) {
                            SleepChartInfo napSleep = new SleepChartInfo();
                            // getSleepTime converts the sweeps back to seconds. If the group lasts
                            // more than 0 and under 10800 s (3 h), it becomes one type 6 segment
                            // starting at the first segment with the summed sweep. A positive
                            // total means the list is not empty, so get(0) is reached only with
                            // data.
                            if (0L < getSleepTime(dayChartInfos) && getSleepTime(dayChartInfos) < 10800L) {
                                napSleep.setSleepType(6);
                                napSleep.setStartAngle(dayChartInfos.get(0).getStartAngle());
                                float spaceAngle = 0;
                                for (int i = 0; i < dayChartInfos.size(); i++) {
                                    spaceAngle += dayChartInfos.get(i).getSpaceAngle();
                                }
                                napSleep.setSpaceAngle(spaceAngle);
                                sleepChartInfo.add(napSleep);
                            } else {
                                // addAll copies the element references, so clearing the group list
                                // afterwards leaves the added segments in place.
                                sleepChartInfo.addAll(dayChartInfos);
                            }
                            dayChartInfos.clear();
                            type = -1;
                            startTime = 0;
                            isExistNap = false;
                            // Skips the update below, so the closing record does not become the
                            // start of the next segment.
                            continue;
                        }
                    }
                    startTime = sleepDB.getTimeStamp();
                    type = sleepDB.getType();
                }
                sportChartInfo.setSleepChartInfos(sleepChartInfo);
            }
        } else if (sportChartInfo.getChartType() == 1 || sportChartInfo.getChartType() == 2) {
            // Both services return one inner list per day; every per-day array and list below is
            // sized and indexed by that outer list.
            List<List<SleepNewDB>> sleepNewDBList = sportChartInfo.getChartType() == 1 ?
                    sleepNewDBService.getWeekSleepDBs(sportChartInfo.getCalendar(), accountId, bindDeviceId) : sleepNewDBService.getMonthSleepDBs(sportChartInfo.getCalendar(), accountId, bindDeviceId);
            List<List<WeekMonthSleepInfo>> sleepInfoList = new ArrayList<>(sleepNewDBList.size());
            List<WeekMonthSleepInfo> weekMonthSleepList = null;
            long sumAwakeTime = 0;
            long sumLightTime = 0;
            long sumDeepTime = 0;
            long sumNapTime = 0;
            long sumRemTime = 0;
            int realDays = 0;
            int realNapDays = 0;
            int sumAwakeTimes = 0;
            long sumDeepContinuity = 0;
            long sumTotalSleepTime = 0;
            List<SleepDayInfo> sleepDayInfos = new ArrayList<>();
            // One bedtime and one wake time per day; days without sleep are expected to report 0,
            // which the averaging helpers skip.
            Long[] gotoBedTimes = new Long[sleepNewDBList.size()];
            Long[] getUpTimes = new Long[sleepNewDBList.size()];
            for (int i = 0; i < sleepNewDBList.size(); i++) {
                weekMonthSleepList = new ArrayList<>();
                List<SleepNewDB> sleepNewDBs = sleepNewDBList.get(i);
                SleepStats sleepStats = SleepNewDBService.getSleepStatsBySleepInfoList(sleepNewDBs, false);
                // realDays counts days with positive total sleep and realNapDays days with nap
                // time; these are the divisors for the averages below, not the number of days in
                // the range.
                if (sleepStats.getTotalSleepTime() > 0) {
                    realDays++;
                }
                if (sleepStats.getNapSleepTime() > 0) {
                    realNapDays++;
                }
                sumTotalSleepTime += sleepStats.getTotalSleepTime();
                sumAwakeTime += sleepStats.getAwakeSleepTime();
                sumAwakeTimes += sleepStats.getAwakeTimes();
                sumLightTime += sleepStats.getLightSleepTime();
                sumDeepTime += sleepStats.getDeepSleepTime();
                sumNapTime += sleepStats.getNapSleepTime();
                sumRemTime += sleepStats.getRemSleepTime();
                // Per-day deep-continuity scores are summed and later averaged over realDays.
                sumDeepContinuity += (long) SleepScoreUtil.getDeepContinuityScore(sleepStats.getDeepSegment(), sleepStats.getDeepRate(), sleepStats.getDeepMaxTime());
                gotoBedTimes[i] = sleepStats.getGotoBedTimeStamp();
                getUpTimes[i] = sleepStats.getGetupTimeStamp();
                long awakeSleepTime = sleepStats.getAwakeSleepTime();
                long lightSleepTime = sleepStats.getLightSleepTime();
                long deepSleepTime = sleepStats.getDeepSleepTime();
                long rem = sleepStats.getRemSleepTime();
                float deepSleepStartAspect = 0;
                // Stages stack in the order deep, light, REM, awake, each as a fraction of 86400
                // s. For 2 h deep and 4 h light, deep spans 0–0.0833 and light 0.0833–0.25.
                float deepSleepEndAspect = sleepStats.getDeepSleepTime() * 1f / 86400f;
                WeekMonthSleepInfo sleepInfoDeep = new WeekMonthSleepInfo().setStartAspect(deepSleepStartAspect).setEndAspect(deepSleepEndAspect)
                        .setType(0);
                float lightSleepStartAspect = deepSleepEndAspect;
                float lightSleepEndAspect = lightSleepStartAspect + sleepStats.getLightSleepTime() * 1f / 86400f;
                WeekMonthSleepInfo sleepInfoLight = new WeekMonthSleepInfo().setStartAspect(lightSleepStartAspect).setEndAspect(lightSleepEndAspect)
                        .setType(1);
                float remSleepStartAspect = lightSleepEndAspect;
                float remSleepEndAspect = remSleepStartAspect + sleepStats.getRemSleepTime() * 1f / 86400f;
                WeekMonthSleepInfo sleepInfoRem = new WeekMonthSleepInfo().setStartAspect(remSleepStartAspect).setEndAspect(remSleepEndAspect)
                        .setType(5);
                float awakeSleepStartAspect = remSleepEndAspect;
                float awakeSleepEndAspect = awakeSleepStartAspect + sleepStats.getAwakeSleepTime() * 1f / 86400f;
                WeekMonthSleepInfo sleepInfoAwake = new WeekMonthSleepInfo().setStartAspect(awakeSleepStartAspect).setEndAspect(awakeSleepEndAspect)
                        .setType(2);
                SleepDayInfo sleepDayInfo = new SleepDayInfo();
                sleepDayInfos.add(sleepDayInfo);
                // The day entry is added even for empty days, so sleepDayInfos stays aligned with
                // sleepInfoList. Its start time is the timestamp of the day's last record.
                if (sleepNewDBs != null && sleepNewDBs.size() > 0) {
                    sleepDayInfo.setSumRealSleepTime(sleepStats.getAwakeSleepTime() + sleepStats.getLightSleepTime() + sleepStats.getDeepSleepTime() + sleepStats.getRemSleepTime());
                    sleepDayInfo.setSumSleepTime(sleepStats.getAwakeSleepTime() + sleepStats.getLightSleepTime() + sleepStats.getDeepSleepTime() + sleepStats.getRemSleepTime());
                    sleepDayInfo.setStartTimeStamp(sleepNewDBs.get(sleepNewDBs.size() - 1).getTimeStamp());
                }
                // A stage is added only when hasDuration reports true, so bars skip empty stages
                // but keep the stacking order.
                if (sleepInfoDeep.hasDuration()) {
                    weekMonthSleepList.add(sleepInfoDeep);
                }
                if (sleepInfoLight.hasDuration()) {
                    weekMonthSleepList.add(sleepInfoLight);
                }
                if (sleepInfoRem.hasDuration()) {
                    weekMonthSleepList.add(sleepInfoRem);
                }
                if (sleepInfoAwake.hasDuration()) {
                    weekMonthSleepList.add(sleepInfoAwake);
                }
                sleepInfoList.add(weekMonthSleepList);
            }
            // Each sum is divided by its day count; a zero sum yields 0 without dividing. Nap time
            // is averaged over nap days only.
            SleepStats sleepStats = new SleepStats();
            sleepStats.setDeepSleepTime(sumDeepTime == 0 ? 0 : sumDeepTime / realDays).setLightSleepTime(sumLightTime == 0 ? 0 : sumLightTime / realDays)
                    .setAwakeSleepTime(sumAwakeTime == 0 ? 0 : sumAwakeTime / realDays).setNapSleepTime(sumNapTime == 0 ? 0 : sumNapTime / realNapDays)
                    .setRemSleepTime(sumRemTime == 0 ? 0 : sumRemTime / realDays).setDeepContinuity(sumDeepContinuity == 0 ? 0 : sumDeepContinuity / realDays)
                    .setAwakeTimes(sumAwakeTimes == 0 ? 0 : sumAwakeTimes / realDays).setGotoBedTimeStamp(getAvgGotoBedTime(gotoBedTimes))
                    .setGetupTimeStamp(getAvgGetUpTime(getUpTimes)).setGotoBedTimeStamps(gotoBedTimes).setGetupTimeStamps(getUpTimes)
                    .setTotalSleepTime(sumTotalSleepTime == 0 ? 0 : sumTotalSleepTime / realDays);

            sportChartInfo.setWeekMonthSleepContainer(sleepInfoList);
            sportChartInfo.setSleepStats(sleepStats);
            sportChartInfo.setSleepDayInfos(sleepDayInfos);
            // Headline value is average total sleep plus average awake time per counted day, in
            // seconds.
            sportChartInfo.setValue(String.valueOf(realDays == 0 ? 0 : (sumTotalSleepTime + sumAwakeTime) / realDays));
        }
    }

    /**
     * Averages clock times of bedtimes that may fall on either side of midnight. Each nonzero
     * timestamp becomes seconds since midnight, afternoon and evening times become negative, and
     * the mean offset is added to a base day taken from the first nonzero entry.
     */
    private static long getAvgGotoBedTime(Long[] gotoBedTimes) {
        long beforeSecond = 0;
        long afterSecond = 0;
        int afterCount = 0;
        for (int i = 0; i < gotoBedTimes.length; i++) {
            if (gotoBedTimes[i] != 0) {
                // Relies on TimeUtil.timeStampToString(…, 4) giving hour:minute text, split at the
                // first colon; seconds are dropped.
                String timeString = TimeUtil.timeStampToString(gotoBedTimes[i], 4);
                int hour = Integer.parseInt(timeString.substring(0, timeString.indexOf(":")));
                int minute = Integer.parseInt(timeString.substring(timeString.indexOf(":") + 1));
                int second = hour * 60 * 60 + minute * 60;
                // 中午以后入睡的时间按前一天计算
                if (second >= 43200) {
                    second = second - 86400;
                }
                afterSecond += second;
                afterCount++;
                // On the first nonzero entry afterSecond holds only that entry's offset, so the
                // base is that timestamp minus its own offset. For a 23:00 bedtime the offset is
                // -3600, which puts the base at the following midnight.
                if (beforeSecond == 0) {
                    beforeSecond = gotoBedTimes[i] - afterSecond;
                }
            }
        }
        // An empty array returns 0. An array of only zeros keeps afterCount at 1 to avoid dividing
        // by zero and returns 0 + 0.
        if (gotoBedTimes.length == 0) {
            return 0;
        }
        if (afterCount == 0) {
            afterCount = 1;
        }
        // Bedtimes at 23:00 and 01:00 give offsets -3600 and 3600, a mean of 0, so the result is
        // the midnight between them.
        return beforeSecond + (afterSecond / afterCount);
    }

    /**
     * Same averaging as the bedtime helper but without the noon wrap, since wake times are taken
     * as falling on the same day. For 06:30 and 07:30 the mean offset is 25200 s, which puts the
     * result at 07:00 on the first day's date.
     */
    private static long getAvgGetUpTime(Long[] getUpTimes) {
        long beforeSecond = 0;
        long afterSecond = 0;
        int afterCount = 0;
        for (int i = 0; i < getUpTimes.length; i++) {
            if (getUpTimes[i] != 0) {
                String timeString = TimeUtil.timeStampToString(getUpTimes[i], 4);
                int hour = Integer.parseInt(timeString.substring(0, timeString.indexOf(":")));
                int minute = Integer.parseInt(timeString.substring(timeString.indexOf(":") + 1));
                int second = hour * 60 * 60 + minute * 60;
                afterSecond += second;
                afterCount++;
                if (beforeSecond == 0) {
                    beforeSecond = getUpTimes[i] - afterSecond;
                }
            }
        }
        if (getUpTimes.length == 0) {
            return 0;
        }
        if (afterCount == 0) {
            afterCount = 1;
        }
        return beforeSecond + (afterSecond / afterCount);
    }

    /**
     * Turns ring sweeps back into seconds (360° = 86400 s) and sums them. The float result is
     * truncated on each addition to the long total.
     */
    private static long getSleepTime(List<SleepChartInfo> dayChartInfo) {
        long sumSleepTime = 0;
        for (SleepChartInfo sleepChartInfoItem : dayChartInfo) {
            sumSleepTime += sleepChartInfoItem.getSpaceAngle() * 1.0f / 360f * 86400f;
        }
        return sumSleepTime;
    }

    /**
     * Picks the stress list and the height array for the chart type the same way as the sport
     * charts, then computes the heights.
     */
    public static void getStressChartInfo(SportChartInfo sportChartInfo) {
        MoodNewDBService moodNewDBService = new MoodNewDBService();
        List<StressDB> stressDBList = null;
        float[] datas = null;
        switch (sportChartInfo.getChartType()) {
            case 0:

                datas = new float[24];
                stressDBList = moodNewDBService.getDayStressList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                break;
            case 1:
                datas = new float[7];
                stressDBList = moodNewDBService.getWeekStressList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                break;
            case 2:
                datas = new float[TimeUtil.getMonthDay(sportChartInfo.getCalendar())];
                stressDBList = moodNewDBService.getMonthStressList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                break;
        }
        calcStressChartInfo(sportChartInfo, stressDBList, datas);
    }

    /**
     * Writes one height per stress entry and a type code per entry, and averages stress over all
     * samples. The heights go into the same array already handed to setContentAspects, so entries
     * must not outnumber the array slots.
     */
    private static void calcStressChartInfo(SportChartInfo sportChartInfo, List<StressDB> stressList, float[] datas) {
        sportChartInfo.setRightDatas(new String[]{"29", "59", "79", "99"});
        sportChartInfo.setValue("0");
        sportChartInfo.setContentAspects(datas);
        // Defaults are set first, so an empty list leaves labels 29–99, value 0 and an all-zero
        // height array.
        if (stressList == null || stressList.size() == 0) {
            return;
        }
        List<StressChartInfo> stressChartInfos = calStressChartInfos(stressList);
        sportChartInfo.setStressChartInfos(stressChartInfos);
        if (stressChartInfos == null || stressChartInfos.size() <= 0) {
            return;
        }
        // The average weights by sample count: the stress totals and the counts of entries with
        // positive stress are summed, then divided.
        int stressSum = 0;
        int avgStress = 0;
        int sumCount = 0;
        for (StressDB stressDB : stressList) {
            if (stressDB.getTotalStress() > 0) {
                stressSum += stressDB.getTotalStress();
                sumCount += stressDB.getCount();
            }
        }
        if (sumCount == 0) {
            LogUtil.i(TAG, "一个点都没有，直接返回");
            return;
        }
        // Integer division; totals of 250 over 6 samples show 41.
        avgStress = stressSum / sumCount;
        sportChartInfo.setValue("" + avgStress);
        List<Integer> stressTypes = new ArrayList<>();
        for (int i = 0; i < stressChartInfos.size(); i++) {
            float aspect1 = 0;
            int type = 0;

            // Each band has its own divisor, chosen so each band's upper limit lands on a quarter
            // mark: 29/116=0.25, 59/118=0.5, 79/105.333336=0.75, 100/100=1.0. A value of 45 sits
            // at 45/118≈0.38.
            if (stressChartInfos.get(i).getStress() <= 29) {
                aspect1 = 116f;
                type = 0;
            } else if (stressChartInfos.get(i).getStress() <= 59) {
                aspect1 = 118f;
                type = 2;
            } else if (stressChartInfos.get(i).getStress() <= 79) {
                aspect1 = 105.333336f;
                type = 3;
            } else {
                aspect1 = 100f;
                type = 4;
            }
            datas[i] = stressChartInfos.get(i).getStress() * 1f / aspect1;
            // The day view keeps a type for every slot so positions match; other views keep types
            // only for non-empty entries.
            if (sportChartInfo.getChartType() == 0) {
                stressTypes.add(type);
            } else {
                if (datas[i] > 0.000001f) {
                    stressTypes.add(type);
                }
            }
            sportChartInfo.setStressType(stressTypes);
        }
    }

    /**
     * Each entry becomes its mean stress (total divided by count, in integer division) at its
     * timestamp; entries with no samples become 0.
     */
    private static List<StressChartInfo> calStressChartInfos(List<StressDB> stressInfoList) {
        List<StressChartInfo> stressChartInfos = new ArrayList<>();
        for (StressDB stressDB : stressInfoList) {
            StressChartInfo stressChartInfo = new StressChartInfo(stressDB.getCount() > 0 ? stressDB.getTotalStress() / stressDB.getCount() : 0, stressDB.getTimeStamp());
            stressChartInfos.add(stressChartInfo);
        }
        return stressChartInfos;
    }

    /**
     * Scales steps so the largest value fits under four equal labels in whole thousands and sets
     * the average over the days that have steps.
     */
    private static void calcStepChartInfo(SportChartInfo sportChartInfo, List<SportCacheDB> sportCacheDBList, int availableDays, float[] datas) {
        sportChartInfo.setRightDatas(new String[]{"1k", "2k", "3k", "4k"});
        sportChartInfo.setValue("0");
        sportChartInfo.setContentAspects(datas);
        // Leaves labels 1k–4k, value 0 and zero heights when there is nothing to average.
        if (sportCacheDBList == null || sportCacheDBList.size() <= 0 || availableDays <= 0) {
            return;
        }
        int stepSum = 0;
        int maxStep = 0;
        int avgStep = 0;
        maxStep = sportCacheDBList.get(0).getStep();
        for (SportCacheDB sportCacheDB : sportCacheDBList) {
            stepSum += sportCacheDB.getStep();
            if (maxStep < sportCacheDB.getStep()) {
                maxStep = sportCacheDB.getStep();
            }
        }
        // A quarter of the maximum is rounded up to whole thousands. For max 9500: 2375 → 3, so
        // the axis top is 12000 and the labels are 3k–12k. At or below 4000 the top stays 4000.
        int aspect1 = maxStep / 4 > 1000 ? (maxStep / 4 / 1000 + (maxStep / 4 % 1000 > 0 ? 1 : 0)) * 1000 * 4 : 1000 * 4;
        if (maxStep / 4 > 1000) {
            int k = maxStep / 4 / 1000 + (maxStep / 4 % 1000 > 0 ? 1 : 0);
            sportChartInfo.setRightDatas(new String[]{"" + k + "k", "" + k * 2 + "k", "" + k * 3 + "k", "" + k * 4 + "k"});
        }
        // Writes by list position into an array sized for the chart type, so the list must not
        // have more entries than the array.
        for (int i = 0; i < sportCacheDBList.size(); i++) {
            datas[i] = sportCacheDBList.get(i).getStep() * 1f / aspect1;
        }
        // The integer average uses availableDays, not the list size, so empty or future days do
        // not pull it down.
        avgStep = stepSum / availableDays;
        sportChartInfo.setValue("" + avgStep);
    }

    /**
     * Charts active calories (total minus static), stored in thousandths of the displayed unit,
     * and stores the active and static totals in the two-slot calories array.
     */
    private static void calcCalorieChartInfo(SportChartInfo sportChartInfo, List<SportCacheDB> sportCacheDBList, int availableDays, float[] datas) {
        sportChartInfo.setRightDatas(new String[]{"10", "20", "30", "40"});
        sportChartInfo.setValue("0");
        sportChartInfo.setContentAspects(datas);
        // Slot 0 holds active and slot 1 static totals; both stay 0 when there is no data.
        int[] staticInfo = new int[2];
        Arrays.fill(staticInfo, 0);
        sportChartInfo.setCalories(staticInfo);
        if (sportCacheDBList == null || sportCacheDBList.size() <= 0 || availableDays <= 0) {
            return;
        }
        int staticCalorieSum = 0;
        int calorieSum = 0;
        int activeCalorieSum = 0;
        int maxStaticCalorie = 0;
        int avgStaticCalorie = 0;
        // Despite its name, this tracks the largest active value (calories minus static).
        maxStaticCalorie = sportCacheDBList.get(0).getCalories() - sportCacheDBList.get(0).getStaticCalorie();
        for (SportCacheDB sportCacheDB : sportCacheDBList) {
            staticCalorieSum += sportCacheDB.getStaticCalorie();
            calorieSum += sportCacheDB.getCalories();
            activeCalorieSum += sportCacheDB.getCalories() - sportCacheDB.getStaticCalorie();
            if (maxStaticCalorie < sportCacheDB.getCalories() - sportCacheDB.getStaticCalorie()) {
                maxStaticCalorie = sportCacheDB.getCalories() - sportCacheDB.getStaticCalorie();
            }
        }

        // The label step is a quarter of the maximum in display units, rounded down to tens plus
        // ten, never below 10. For max 95000: 95/4=23 → 30, so the labels are 30–120 and heights
        // divide by 120000.
        int dataMaxValue = maxStaticCalorie / 1000 / 4;
        dataMaxValue = dataMaxValue / 10 * 10 + 10;
        dataMaxValue = dataMaxValue < 10 ? 10 : dataMaxValue;
        int aspect1 = dataMaxValue * 4;
        sportChartInfo.setRightDatas(new String[]{"" + dataMaxValue, "" + dataMaxValue * 2, "" + dataMaxValue * 3, "" + aspect1});
        for (int i = 0; i < sportCacheDBList.size(); i++) {
            datas[i] = ((sportCacheDBList.get(i).getCalories() - sportCacheDBList.get(i).getStaticCalorie()) * 1.0f / (aspect1 * 1000));
        }
        // The average divides by availableDays*1000, so it is in display units and truncated.
        avgStaticCalorie = activeCalorieSum / (availableDays * 1000);
        sportChartInfo.setValue("" + avgStaticCalorie);
        // Each total is divided by 1000 on its own before subtracting, so the active figure can
        // differ by one from dividing the difference.
        staticInfo[0] = calorieSum / 1000 - staticCalorieSum / 1000;
        staticInfo[1] = staticCalorieSum / 1000;
        sportChartInfo.setCalories(staticInfo);
    }

    /**
     * Distance chart: same rounding as steps, but labels are in whole multiples of the step, and
     * the average is converted through UnitUtils for display.
     */
    private static void calcDistanceChartInfo(SportChartInfo sportChartInfo, List<SportCacheDB> sportCacheDBList, int availableDays, float[] datas) {
        sportChartInfo.setRightDatas(new String[]{"1", "2", "3", "4"});
        sportChartInfo.setValue("0");
        sportChartInfo.setContentAspects(datas);
        if (sportCacheDBList == null || sportCacheDBList.size() <= 0 || availableDays <= 0) {
            return;
        }
        int distanceSum = 0;
        int maxDistance = 0;
        int avgDistance = 0;
        maxDistance = sportCacheDBList.get(0).getDistance();
        for (SportCacheDB sportCacheDB : sportCacheDBList) {
            distanceSum += sportCacheDB.getDistance();
            if (maxDistance < sportCacheDB.getDistance()) {
                maxDistance = sportCacheDB.getDistance();
            }
        }
        // The label step is 1000 raw units, or 1609 when the unit type is 1.
        int the = 1000;
        if (SharedPreferenceService.getUnitType() == 1) {
            the = 1609;
        }

        // With a step of 1000 and max 9000: 2250 → 3, so the axis top is 12000 and the labels are
        // 3, 6, 9, 12. Small maxima keep a top of four steps.
        int aspect1 = maxDistance / 4 > the ? (maxDistance / 4 / the + (maxDistance / 4 % the > 0 ? 1 : 0)) * the * 4 : the * 4;
        if (maxDistance / 4 > the) {
            int k = maxDistance / 4 / the + (maxDistance / 4 % the > 0 ? 1 : 0);
            sportChartInfo.setRightDatas(new String[]{"" + k, "" + k * 2, "" + k * 3, "" + k * 4});
        }
        for (int i = 0; i < sportCacheDBList.size(); i++) {
            datas[i] = sportCacheDBList.get(i).getDistance() * 1f / aspect1;
        }
        avgDistance = distanceSum / availableDays;
        sportChartInfo.setValue("" + UnitUtils.getDistanceValue(avgDistance));
    }

    /**
     * Active-time chart; the label step is a quarter of the maximum rounded down to tens plus ten.
     */
    private static void calcActiveTimeChartInfo(SportChartInfo sportChartInfo, List<SportCacheDB> sportCacheDBList, int availableDays, float[] datas) {
        sportChartInfo.setRightDatas(new String[]{"10", "20", "30", "40"});
        sportChartInfo.setValue("0");
        sportChartInfo.setContentAspects(datas);
        if (sportCacheDBList == null || sportCacheDBList.size() <= 0 || availableDays <= 0) {
            return;
        }
        int sportTimeSum = 0;
        int maxSportTime = 0;
        int avgSportTime = 0;
        maxSportTime = sportCacheDBList.get(0).getSportTime();
        for (SportCacheDB sportCacheDB : sportCacheDBList) {
            sportTimeSum += sportCacheDB.getSportTime();
            if (maxSportTime < sportCacheDB.getSportTime()) {
                maxSportTime = sportCacheDB.getSportTime();
            }
        }
        // For max 75: 18 → 20, so the top is 80 and the labels are 20–80. For max 30: 7 → 10,
        // which is not above 10, so the default top of 40 and labels 10–40 stay.
        int dataMaxValue = maxSportTime / 4;
        dataMaxValue = dataMaxValue / 10 * 10 + 10;
        int aspect1 = 40;
        if (dataMaxValue > 10) {
            aspect1 = dataMaxValue * 4;
            sportChartInfo.setRightDatas(new String[]{"" + dataMaxValue, "" + dataMaxValue * 2, "" + dataMaxValue * 3, "" + aspect1});
        }
        for (int i = 0; i < sportCacheDBList.size(); i++) {
            datas[i] = sportCacheDBList.get(i).getSportTime() * 1f / aspect1;
        }
        avgSportTime = sportTimeSum / availableDays;
        sportChartInfo.setValue("" + avgSportTime);
    }

    /**
     * Formats the date with the localized pattern and prefixes it with "today" or "yesterday" when
     * the ToolUtils checks match.
     */
    public static String getChartDayDes(Context context, Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.chart_day_des_format), Locale.getDefault());
        String dateString = format.format(calendar.getTimeInMillis());
        if (ToolUtils.INSTANCE.timeInTwoday(calendar.getTimeInMillis())) {
            return context.getString(R.string.today) + "," + dateString;
        } else if (ToolUtils.INSTANCE.timeInYesterday(calendar.getTimeInMillis())) {
            return context.getString(R.string.yesterday) + "," + dateString;
        } else {
            return dateString;
        }
    }

    /**
     * Formats the week's start and end (seconds converted to milliseconds). When the first
     * whitespace-separated token of both strings is equal, only the end's second token follows the
     * dash. The pattern must therefore yield at least two tokens, or the [1] lookup throws.
     */
    public static String getChartWeekDes(Context context, Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.chart_week_des_format), Locale.getDefault());
        long[] weekTimes = TimeUtil.returnWeekStartAndEndTime(calendar);
        String dateString = format.format(weekTimes[0] * 1000);
        String dateString1 = format.format(weekTimes[1] * 1000);
        String firstDay = dateString.split("\\s+")[0];
        String lastDay = dateString1.split("\\s+")[0];
        String lastTime = dateString1.split("\\s+")[1];
        if (firstDay.equals(lastDay)) {
            return dateString + "-" + lastTime;
        } else {
            return dateString + "-" + dateString1;
        }
    }

    /**
     * Formats the given month with the localized month pattern.
     */
    public static String getChartMonthDes(Context context, Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.chart_month_des_format), Locale.getDefault());
        return format.format(calendar.getTimeInMillis());
    }

    /**
     * Maps data types to unit string resources (0 steps, 1 kcal, 2 minutes, 3 distance, 4 sleep, 5
     * bpm, 6 HRV, 10 stress); any other type returns -1.
     */
    public static int getChartDataUnit(int dataType) {
        if (dataType == 0) {
            return R.string.chart_step_unit;
        } else if (dataType == 1) {
            return R.string.unit_kcal;
        } else if (dataType == 3) {
            return UnitUtils.getDistanceUnit();
        } else if (dataType == 2) {
            return R.string.unit_min;
        } else if (dataType == 5) {
            return R.string.hr_unit_bpm;
        } else if (dataType == 4) {
            return R.string.activity_sleep_unit;
        } else if (dataType == 6) {
            return R.string.hrv_unit;
        } else if (dataType == 10) {
            return R.string.stress;
        }
        return -1;
    }

    /**
     * The day view always counts as one day. Otherwise it counts entries whose metric for the
     * current data type is positive and whose timestamp is no later than the end of today. An
     * unknown data type counts 0.
     */
    public static int getAvailableDays(SportChartInfo sportChartInfo, List<SportCacheDB> sportCacheDBList) {
        if (sportChartInfo.getChartType() == 0) {
            return 1;
        }
        // Stores the list on the chart object, as the caller also does after this returns.
        sportChartInfo.setSportCacheDBList(sportCacheDBList);
        int days = 0;
        if (sportCacheDBList != null && sportCacheDBList.size() > 0) {
            // Uses the real current date, not the chart's calendar, so future days in the shown
            // range are never counted.
            long[] dayTime = TimeUtil.returnDayStartAndEndTime(Calendar.getInstance());
            long todayEndTime = dayTime[1];
            for (SportCacheDB sportCacheDB : sportCacheDBList) {
                if (sportChartInfo.getDataType() == 0) {
                    days = sportCacheDB.getStep() > 0 && sportCacheDB.getTimeStamp() <= todayEndTime ? days + 1 : days;
                } else if (sportChartInfo.getDataType() == 1) {
                    days = (sportCacheDB.getCalories() - sportCacheDB.getStaticCalorie()) > 0 && sportCacheDB.getTimeStamp() <= todayEndTime ? days + 1 : days;
                } else if (sportChartInfo.getDataType() == 3) {
                    days = sportCacheDB.getDistance() > 0 && sportCacheDB.getTimeStamp() <= todayEndTime ? days + 1 : days;
                } else if (sportChartInfo.getDataType() == 2) {
                    days = sportCacheDB.getSportTime() > 0 && sportCacheDB.getTimeStamp() <= todayEndTime ? days + 1 : days;
                }
            }
        }
        return days;
    }

    /**
     * Same day count for stress lists: the day view returns 1, and only data type 10 counts
     * entries with positive total stress up to the end of today.
     */
    public static int getAvailableDayss(SportChartInfo sportChartInfo, List<StressDB> stressDBList) {
        if (sportChartInfo.getChartType() == 0) {
            return 1;
        }
        int days = 0;
        if (stressDBList != null && stressDBList.size() > 0) {
            long[] dayTime = TimeUtil.returnDayStartAndEndTime(Calendar.getInstance());
            long todayEndTime = dayTime[1];
            for (StressDB stressDB : stressDBList) {
                if (sportChartInfo.getDataType() == 10) {
                    days = stressDB.getTotalStress() > 0 && stressDB.getTimeStamp() <= todayEndTime ? days + 1 : days;
                }
            }
        }
        return days;
    }
}
