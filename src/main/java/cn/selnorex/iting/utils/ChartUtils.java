/*
 * Turns stored watch records into chart data. Each public get...ChartInfo method reads the account
 * id and bound device id from SharedPreferenceService, queries a DB service over a day, week or
 * month, and writes axis labels, a headline value and per-slot heights or angles into the
 * SportChartInfo it is given; here a height is called an aspect, a fraction of the chart height.
 * Sport records pass through getAvailableDays and then one calc method chosen by data type, while
 * stress records pass through calStressChartInfos into calcStressChartInfo. Heart rate, blood
 * oxygen and fatigue query the whole range once to pick a scale and a headline value, then query
 * once per hour or day slot to build points and per-slot summaries. Sleep builds dial segments for
 * a day and per-day bars for a week or month. The remaining methods build caption text and choose
 * unit string resources.
 */
package cn.selnorex.iting.utils;

import android.content.Context;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.BloodOxygenDB;
import cn.selnorex.db.mode.HeartRateNewDB;
import cn.selnorex.db.mode.MoodNewDB;
import cn.selnorex.db.mode.SleepNewDB;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.db.mode.StressDB;
import cn.selnorex.db.service.BloodOxygenDBService;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static methods. Every get...ChartInfo method fills the SportChartInfo it receives in
 * place and returns nothing, so callers read the results back through its getters.
 */
public class ChartUtils {

    private static final String TAG = "ChartUtils";

    /**
     * Throws even when reached through reflection, so no instance can exist.
     */
    private ChartUtils() {
        throw new RuntimeException("Can not instance it");
    }

    /**
     * Loads the cached sport records for the bound account and device over the chosen range and
     * counts the days that have data. It then passes both to one calc method chosen by data type:
     * 0 for steps, 1 for calories, 2 for active time, 3 for distance. Any other data type only
     * stores the list.
     */
    public static void getSportChartInfo(SportChartInfo sportChartInfo) {
        List<SportCacheDB> sportCacheDBs = new ArrayList<>();
        SportCacheDBService sportCacheDBService = new SportCacheDBService();
        float[] coordinatesAspectsDay = null;
        // Chart type sets the slot count: 0 gives 24 hourly slots, 1 gives 7 daily slots, 2 gives
        // one slot per day of the month. Any other type leaves the array null and the list empty,
        // so each calc method sets its defaults and returns early. The calc methods write
        // coordinatesAspectsDay[i] for record i, so the service must return no more records than
        // there are slots.
        switch (sportChartInfo.getChartType()) {
            case 0:
                coordinatesAspectsDay = new float[24];

                sportCacheDBs = sportCacheDBService.getDaySportCacheList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                break;
            case 1:
                coordinatesAspectsDay = new float[7];
                sportCacheDBs = sportCacheDBService.getWeekSportCacheList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                break;
            case 2:
                coordinatesAspectsDay = new float[TimeUtil.getMonthDay(sportChartInfo.getCalendar())];

                // Only the month query is timed, logging the elapsed milliseconds around the DB
                // call.
                long monthStartTime = System.currentTimeMillis();
                sportCacheDBs = sportCacheDBService.getMonthSportCacheList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                LogUtil.i("TestStepTime", "数据库操作时间:" + (System.currentTimeMillis() - monthStartTime));
                break;
        }
        // availableDays is the divisor for the headline average. It is 1 for day charts; otherwise
        // it is the number of records, up to the end of today, with a positive value for the
        // chosen data type, so empty and future days do not lower the mean.
        int availableDays = getAvailableDays(sportChartInfo, sportCacheDBs);
        // getAvailableDays already stores the list for week and month charts; this call also
        // covers day charts.
        sportChartInfo.setSportCacheDBList(sportCacheDBs);
        if (sportChartInfo.getDataType() == 0)
            calcStepChartInfo(sportChartInfo, sportCacheDBs, availableDays, coordinatesAspectsDay);
        else if (sportChartInfo.getDataType() == 1)
            calcCalorieChartInfo(sportChartInfo, sportCacheDBs, availableDays, coordinatesAspectsDay);
        else if (sportChartInfo.getDataType() == 3)
            calcDistanceChartInfo(sportChartInfo, sportCacheDBs, availableDays, coordinatesAspectsDay);
        else if (sportChartInfo.getDataType() == 2)
            calcActiveTimeChartInfo(sportChartInfo, sportCacheDBs, availableDays, coordinatesAspectsDay);
    }

    /**
     * 获取心率数据
     */
    public static void getHeartRateChartInfo(SportChartInfo sportChartInfo) {
        // The whole range is queried once to get the overall average and the peak that choose the
        // axis scale. It is then queried slot by slot to build each slot's points, min, max and
        // average. Finally the lowest and highest slots are picked out, together with their
        // runner-up values, for markers.
        List<HeartRateChartInfo> heartRateChartInfos = null;

        long startTime = 0;
        long endTime = 0;

        List<List<ChartHRMoodPointInfo>> chartHRMoodPointList = null;
        long oneSencond = 0;
        // Timestamps here are in seconds. oneSencond is the slot length: 3600 for a day chart's
        // hours and 86400 for the days of a week or month. startTime and endTime bound the whole
        // range as TimeUtil returns it.
        switch (sportChartInfo.getChartType()) {
            case 0:
                chartHRMoodPointList = new ArrayList<>(24);
                heartRateChartInfos = new ArrayList<>(24);
                oneSencond = 3600;
                long[] daytime = TimeUtil.returnDayStartAndEndTime(sportChartInfo.getCalendar());
                startTime = daytime[0];
                endTime = daytime[1];
                break;
            case 1:
                chartHRMoodPointList = new ArrayList<>(7);
                heartRateChartInfos = new ArrayList<>(7);
                oneSencond = 86400;
                long[] weektime = TimeUtil.returnWeekStartAndEndTime(sportChartInfo.getCalendar());
                startTime = weektime[0];
                endTime = weektime[1];
                break;
            case 2:
                int monthDay = TimeUtil.getMonthDay(sportChartInfo.getCalendar());
                chartHRMoodPointList = new ArrayList<>(monthDay);
                heartRateChartInfos = new ArrayList<>(TimeUtil.getMonthDay(sportChartInfo.getCalendar()));
                oneSencond = 86400;
                long[] monthtime = TimeUtil.returnMonthStartAndEndTime(sportChartInfo.getCalendar());
                startTime = monthtime[0];
                endTime = monthtime[1];
                break;
        }

        // Both lists are attached before any data is read, so a range with no records still leaves
        // empty lists on the chart, along with the default labels and band set below.
        sportChartInfo.setHeartRatePointInfos(chartHRMoodPointList);
        sportChartInfo.setHeartRateChartInfoList(heartRateChartInfos);

        String accountId = SharedPreferenceService.getAccountId();
        String bindDeviceId = SharedPreferenceService.getBindDeviceId();
        HeartRateNewDBService heartRateNewDBService = new HeartRateNewDBService();
        List<HeartRateNewDB> heartRateNewDBs = heartRateNewDBService.getHeartRateNewDBsByTime(startTime, endTime, accountId, bindDeviceId);
        int aspectAvgHR = 0;
        int maxHr = 0;
        int minHr = Integer.MAX_VALUE;
        int maxHeartRate = 0;
        float minHeartRateAspect = 0;
        float maxHeartRateAspect = 0;
        int averageHeartRate;
        float averageHeartRateAspect;
        int allHRSumOfThissDay;
        // Default scale for 40 to 120: aspect = value * factor + constant, so 40 maps to 0.2 and
        // 120 to 1.0, with one label per fifth of the height. minAspect and maxAspect hold the two
        // values, 60 and 100, whose aspects mark the band.
        String[] rightDatas = {"40", "60", "80", "100", "120"};

        float factor = 0.01f;
        float constant = -0.2f;
        float minAspect = 60;
        float maxAspect = 100;
        int minHeartRate = 40;
        int minValue = Integer.MAX_VALUE;
        int maxValue = 0;
        int minIndex = 0;
        int maxIndex = 0;
        int index = 0;
        sportChartInfo.setRightDatas(rightDatas);
        sportChartInfo.setValue("0");
        // 0.4 and 0.8 are the band values pushed through the default mapping: 60 * 0.01 - 0.2 and
        // 100 * 0.01 - 0.2.
        sportChartInfo.setMinHrAspect(0.4f);
        sportChartInfo.setMaxHrAspect(0.8f);
        // The axis scale comes from the largest per-record average over the whole range, not from
        // any single slot.
        if (heartRateNewDBs != null && heartRateNewDBs.size() > 0) {
            for (HeartRateNewDB heartRateNewDB : heartRateNewDBs) {
                aspectAvgHR += heartRateNewDB.getAvg();
                if (maxHeartRate < heartRateNewDB.getAvg()) {//取平均值的最大值
                    maxHeartRate = heartRateNewDB.getAvg();
                }
            }

            // Each fixed branch keeps the lowest label at aspect 0.2 and the top label at 1.0. On
            // the 40 to 160 scale, 40/150 - 1/15 = 0.2 and 160/150 - 1/15 = 1.0. On the 50 to 250
            // scale, 50/250 = 0.2 and 250/250 = 1.0.
            if (maxHeartRate <= 120) {//正常范围就是40-120
                rightDatas = new String[]{"40", "60", "80", "100", "120"};

                factor = 0.01f;
                constant = -0.2f;
                minAspect = 60;
                maxAspect = 100;
                minHeartRate = 40;
            } else if (maxHeartRate <= 160) {//算40-160
                rightDatas = new String[]{"40", "70", "100", "130", "160"};

                factor = 1 / 150f;
                constant = -1 / 15f;
                minAspect = 60;
                maxAspect = 100;
                minHeartRate = 40;
            } else if (maxHeartRate <= 250) {//正常范围就是50-250
                rightDatas = new String[]{"50", "100", "150", "200", "250"};

                factor = 1 / 250f;
                constant = 0;
                minAspect = 60;
                maxAspect = 100;
                minHeartRate = 50;
            } else {//按最大值向上取整计算坐标
                // Above 250, the label step is a fifth of the peak, cut to whole tens, plus 10. A
                // peak of 300 gives 300 / 5 = 60, then 60 / 10 * 10 + 10 = 70, so the labels run
                // from 70 to 350 and the factor is 1/350. Setting minHeartRate to 0 turns off the
                // low-value mapping used below.
                int increase = maxHeartRate / 5 / 10 * 10 + 10;
                for (int i = 1; i <= 5; i++) {
                    rightDatas[i - 1] = "" + (i * increase);
                }
                factor = 1.0f / (increase * 5);
                constant = 0;

                minAspect = 60;
                maxAspect = 100;
                minHeartRate = 0;
            }

            // The band keeps the values 60 and 100 on every scale, so its position moves with the
            // scale. On the 40 to 160 scale it spans 60/150 - 1/15 ≈ 0.33 to 100/150 - 1/15 = 0.6.
            sportChartInfo.setMinHrAspect(minAspect * factor + constant);
            sportChartInfo.setMaxHrAspect(maxAspect * factor + constant);
            sportChartInfo.setRightDatas(rightDatas);
            // Truncated integer mean of every record's average over the whole range; this becomes
            // the headline value.
            averageHeartRate = aspectAvgHR / heartRateNewDBs.size();
            sportChartInfo.setValue("" + averageHeartRate);
            // Each slot queries startTime to startTime + oneSencond - 1 inclusive, so a record
            // exactly on a slot boundary falls into only one slot. startTime is advanced in place,
            // so after the loop it no longer holds the range start. index counts every slot, empty
            // ones too, which keeps minIndex and maxIndex in step with list positions.
            for (; startTime < endTime; startTime = startTime + oneSencond) {
                long slotEndTime = oneSencond + startTime;
                List<HeartRateNewDB> heartRateNewDBList = heartRateNewDBService.getHeartRateNewDBsByTime(startTime, slotEndTime - 1, accountId, bindDeviceId);
                if (heartRateNewDBList != null && heartRateNewDBList.size() > 0) {
                    List<ChartHRMoodPointInfo> chartHRMoodPointInfos = new ArrayList<>(heartRateNewDBList.size());
                    // Slot min and max start at the first record, not at extremes. The inclusive
                    // comparisons below also pick up that record's aspect.
                    minHr = heartRateNewDBList.get(0).getAvg();
                    maxHr = minHr;
                    allHRSumOfThissDay = 0;
                    float slotMinAspect = 0;
                    float slotMaxAspect = 0;
                    for (HeartRateNewDB heartRateNewDB : heartRateNewDBList) {
                        ChartHRMoodPointInfo chartHRMoodPointInfo = new ChartHRMoodPointInfo();
                        chartHRMoodPointInfo.setValue(heartRateNewDB.getAvg());
                        // Values under the lowest label use value / (minHeartRate * 5). This meets
                        // the main line at minHeartRate, where all three fixed scales give 0.2,
                        // and falls linearly to 0 at 0. On the default scale, 10 gives 10 / 200 =
                        // 0.05 instead of 10 * 0.01 - 0.2 = -0.1.
                        if (heartRateNewDB.getAvg() < minHeartRate && minHeartRate > 0)
                            chartHRMoodPointInfo.setAspect(heartRateNewDB.getAvg() * 1.0f / (minHeartRate * 5));
                        else
                            chartHRMoodPointInfo.setAspect(heartRateNewDB.getAvg() * factor + constant);
                        // Point deduplication relies on ChartHRMoodPointInfo.equals. The slot sum
                        // on the next line still counts every record, so the slot average is not
                        // affected by it.
                        if (!chartHRMoodPointInfos.contains(chartHRMoodPointInfo))
                            chartHRMoodPointInfos.add(chartHRMoodPointInfo);
                        allHRSumOfThissDay += heartRateNewDB.getAvg();
                        if (minHr >= heartRateNewDB.getAvg()) {
                            minHr = heartRateNewDB.getAvg();
                            slotMinAspect = chartHRMoodPointInfo.getAspect();
                        }
                        if (maxHr <= heartRateNewDB.getAvg()) {
                            maxHr = heartRateNewDB.getAvg();
                            slotMaxAspect = chartHRMoodPointInfo.getAspect();
                        }
                    }
                    // The slot average uses integer division; for example, records 70, 71 and 73
                    // give 214 / 3 = 71. Its aspect uses the same two-part mapping as the single
                    // points.
                    averageHeartRate = allHRSumOfThissDay / heartRateNewDBList.size();
                    if (averageHeartRate < minHeartRate && minHeartRate > 0)
                        averageHeartRateAspect = averageHeartRate * 1.0f / (minHeartRate * 5);
                    else
                        averageHeartRateAspect = averageHeartRate * factor + constant;
                    // Strict comparisons make the earliest slot win ties: if slots 3 and 9 both
                    // bottom out at 55, minIndex stays 3. The slot's stored aspect is carried
                    // along, so the marker does not need to be recomputed.
                    if (minValue > minHr) {
                        minValue = minHr;
                        minIndex = index;
                        minHeartRateAspect = slotMinAspect;
                    }
                    if (maxValue < maxHr) {
                        maxValue = maxHr;
                        maxIndex = index;
                        maxHeartRateAspect = slotMaxAspect;
                    }

                    chartHRMoodPointList.add(chartHRMoodPointInfos);

                    HeartRateChartInfo heartRateChartInfo = new HeartRateChartInfo();
                    heartRateChartInfo.setMaxHr(maxHr);
                    heartRateChartInfo.setMinHr(minHr);
                    heartRateChartInfo.setAvgHr(averageHeartRate);
                    heartRateChartInfo.setAvgAspect(averageHeartRateAspect);
                    // The slot start is stored, in seconds.
                    heartRateChartInfo.setTimeStamp(startTime);
                    heartRateChartInfos.add(heartRateChartInfo);
                } else {
                    // Empty slots still get an empty point list and a default HeartRateChartInfo,
                    // so both lists keep exactly one entry per slot and positions match slot
                    // indices.
                    chartHRMoodPointList.add(new ArrayList<>());
                    //空数据直接添加，后续会判断数据
                    heartRateChartInfos.add(new HeartRateChartInfo());
                }
                index += 1;
            }

            if (chartHRMoodPointList == null) {
                return;
            }
            List<ChartHRMoodPointInfo> minList = chartHRMoodPointList.get(minIndex);
            List<ChartHRMoodPointInfo> maxList = chartHRMoodPointList.get(maxIndex);
            // The runner-up low is the smallest value in the lowest slot that differs from
            // minValue. Points 58, 62, 58, 70 sort to 58, 58, 62, 70 and give 62. With a single
            // point, or with every point equal to minValue, it stays 0, which the next step treats
            // as no value.
            int secondMinValue = 0;
            if (minList != null && minList.size() > 1) {
                int[] sortMinValue = new int[minList.size()];
                for (int i = 0; i < minList.size(); i++) {
                    sortMinValue[i] = minList.get(i).getValue();
                }

                //对数越进行排序，然后取最小值
                Arrays.sort(sortMinValue);
                for (int i = 0; i < sortMinValue.length; i++) {
                    if (sortMinValue[i] != minValue) {
                        secondMinValue = sortMinValue[i];
                        break;
                    }
                }
            }
            float secondMinHeartRateAspect = 0;
            // A runner-up of 0 keeps aspect 0. Any other runner-up is mapped with the same
            // piecewise rule as the points.
            if (secondMinValue > 0) {
                if (secondMinValue < minHeartRate)
                    secondMinHeartRateAspect = secondMinValue * 1.0f / (minHeartRate * 5);
                else
                    secondMinHeartRateAspect = secondMinValue * factor + constant;
            }

            // Mirrors the low side: scanning the sorted max slot from the top gives the largest
            // value below maxValue, so 120, 131, 131 yields 120.
            int secondMaxValue = 0;
            if (maxList != null && maxList.size() > 1) {
                int[] sortMaxValue = new int[maxList.size()];
                for (int i = 0; i < maxList.size(); i++) {
                    sortMaxValue[i] = maxList.get(i).getValue();
                }

                //对数越进行排序，然后取最大值
                Arrays.sort(sortMaxValue);
                for (int i = sortMaxValue.length - 1; i >= 0; i--) {
                    if (sortMaxValue[i] != maxValue) {
                        secondMaxValue = sortMaxValue[i];
                        break;
                    }
                }
            }
            float secondMaxHeartRateAspect = 0;
            if (secondMaxValue > 0) {
                if (secondMaxValue < minHeartRate) {
                    secondMaxHeartRateAspect = secondMaxValue * 1.0f / (minHeartRate * 5);
                } else {
                    secondMaxHeartRateAspect = secondMaxValue * factor + constant;
                }
            }

            //将最大心率值、最小心率值的状态进行更新
            ChartHRMoodInfo chartHRMoodInfo = new ChartHRMoodInfo();
            // Values are stored in the record's own units. The min and max aspects are the ones
            // captured from the winning slots.
            chartHRMoodInfo.setMinValue(minValue);
            chartHRMoodInfo.setMaxValue(maxValue);
            chartHRMoodInfo.setMinIndex(minIndex);
            chartHRMoodInfo.setMaxIndex(maxIndex);
            chartHRMoodInfo.setMinAspect(minHeartRateAspect);
            chartHRMoodInfo.setMaxAspect(maxHeartRateAspect);

            chartHRMoodInfo.setSecondMinValue(secondMinValue);
            chartHRMoodInfo.setSecondMaxValue(secondMaxValue);
            chartHRMoodInfo.setSecondMinAspect(secondMinHeartRateAspect);
            chartHRMoodInfo.setSecondMaxAspect(secondMaxHeartRateAspect);

            sportChartInfo.setChartHRMoodInfo(chartHRMoodInfo);
            sportChartInfo.setHeartRatePointInfos(chartHRMoodPointList);
        }
    }


    /**
     * 获取血氧数据
     */
    public static void getBloodOxygenChartInfo(SportChartInfo sportChartInfo) {
        // Uses the same day, week or month slots and the same two-pass query as the heart-rate
        // chart, but with a fixed axis. Only the overall min and max values are reported, with no
        // indices, aspects or runner-ups.
        List<HeartRateChartInfo> heartRateChartInfos = null;

        long startTime = 0;
        long endTime = 0;

        List<List<ChartHRMoodPointInfo>> chartHRMoodPointList = null;
        long oneSencond = 0;
        switch (sportChartInfo.getChartType()) {
            case 0:
                chartHRMoodPointList = new ArrayList<>(24);
                heartRateChartInfos = new ArrayList<>(24);
                oneSencond = 3600;
                long[] daytime = TimeUtil.returnDayStartAndEndTime(sportChartInfo.getCalendar());
                startTime = daytime[0];
                endTime = daytime[1];
                break;
            case 1:
                chartHRMoodPointList = new ArrayList<>(7);
                heartRateChartInfos = new ArrayList<>(7);
                oneSencond = 86400;
                long[] weektime = TimeUtil.returnWeekStartAndEndTime(sportChartInfo.getCalendar());
                startTime = weektime[0];
                endTime = weektime[1];
                break;
            case 2:
                int monthDay = TimeUtil.getMonthDay(sportChartInfo.getCalendar());
                chartHRMoodPointList = new ArrayList<>(monthDay);
                heartRateChartInfos = new ArrayList<>(TimeUtil.getMonthDay(sportChartInfo.getCalendar()));
                oneSencond = 86400;
                long[] monthtime = TimeUtil.returnMonthStartAndEndTime(sportChartInfo.getCalendar());
                startTime = monthtime[0];
                endTime = monthtime[1];
                break;
        }

        sportChartInfo.setHeartRatePointInfos(chartHRMoodPointList);
        sportChartInfo.setHeartRateChartInfoList(heartRateChartInfos);

        String accountId = SharedPreferenceService.getAccountId();
        String bindDeviceId = SharedPreferenceService.getBindDeviceId();
        BloodOxygenDBService bloodOxygenDBService = new BloodOxygenDBService();
        List<BloodOxygenDB> bloodOxygenDBList = bloodOxygenDBService.getBloodOxygenDBsByTime(startTime, endTime, accountId, bindDeviceId);
        int allHRSumOfThissDay = 0;
        int maxHr = 0;
        int minHr = Integer.MAX_VALUE;
        int maxHeartRate = 0;
        // The labels are fixed and aspect = (value - 70) / 30, so 80 maps to 1/3, 90 to 2/3 and
        // 100 to 1.0. That is why the band defaults are 0.33 and 0.66. Values under 70 are pinned
        // to 0.
        String[] rightDatas = {"80%", "90%", "100%"};
        sportChartInfo.setRightDatas(rightDatas);
        sportChartInfo.setValue("0");
        sportChartInfo.setMinHrAspect(0.33f);
        sportChartInfo.setMaxHrAspect(0.66f);
        if (bloodOxygenDBList != null && bloodOxygenDBList.size() > 0) {
            for (BloodOxygenDB bloodOxygenDB : bloodOxygenDBList) {
                allHRSumOfThissDay += bloodOxygenDB.getAvg();
                if (maxHeartRate < bloodOxygenDB.getAvg())
                    maxHeartRate = bloodOxygenDB.getAvg();
            }

            // Truncated mean over the whole range; for example, records 96, 97 and 99 give 292 / 3
            // = 97.
            int averageHeartRate = allHRSumOfThissDay / bloodOxygenDBList.size();
            sportChartInfo.setValue("" + averageHeartRate);
            int maxValue = 0;
            int minValue = Integer.MAX_VALUE;

            // Uses the same inclusive per-slot query and in-place advance of startTime as the
            // heart-rate loop. No slot index is kept here because only values are reported.
            for (; startTime < endTime; startTime = startTime + oneSencond) {
                long slotEndTime = oneSencond + startTime;
                List<BloodOxygenDB> heartRateNewDBList = bloodOxygenDBService.getBloodOxygenDBsByTime(startTime, slotEndTime - 1, accountId, bindDeviceId);
                if (heartRateNewDBList != null && heartRateNewDBList.size() > 0) {
                    List<ChartHRMoodPointInfo> chartHRMoodPointInfos = new ArrayList<>(heartRateNewDBList.size());
                    minHr = heartRateNewDBList.get(0).getAvg();
                    maxHr = minHr;
                    allHRSumOfThissDay = 0;
                    for (BloodOxygenDB bloodOxygenDB : heartRateNewDBList) {
                        ChartHRMoodPointInfo chartHRMoodPointInfo = new ChartHRMoodPointInfo();
                        chartHRMoodPointInfo.setValue(bloodOxygenDB.getAvg());
                        if (bloodOxygenDB.getAvg() < 70)
                            chartHRMoodPointInfo.setAspect(0);
                        else
                            chartHRMoodPointInfo.setAspect((bloodOxygenDB.getAvg() - 70) / 30f);
                        if (!chartHRMoodPointInfos.contains(chartHRMoodPointInfo))
                            chartHRMoodPointInfos.add(chartHRMoodPointInfo);
                        allHRSumOfThissDay += bloodOxygenDB.getAvg();
                        // Strict comparisons are enough here because the slot min and max already
                        // start at the first record.
                        if (minHr > bloodOxygenDB.getAvg())
                            minHr = bloodOxygenDB.getAvg();
                        if (maxHr < bloodOxygenDB.getAvg())
                            maxHr = bloodOxygenDB.getAvg();
                    }
                    // averageHeartRate is reused for the slot mean. The whole-range mean it held
                    // has already been written into value.
                    averageHeartRate = allHRSumOfThissDay / heartRateNewDBList.size();
                    if (minValue > minHr)
                        minValue = minHr;
                    if (maxValue < maxHr)
                        maxValue = maxHr;

                    chartHRMoodPointList.add(chartHRMoodPointInfos);

                    HeartRateChartInfo heartRateChartInfo = new HeartRateChartInfo();
                    heartRateChartInfo.setMaxHr(maxHr);
                    heartRateChartInfo.setMinHr(minHr);
                    heartRateChartInfo.setAvgHr(averageHeartRate);
                    heartRateChartInfo.setTimeStamp(startTime);
                    heartRateChartInfos.add(heartRateChartInfo);
                } else {
                    chartHRMoodPointList.add(new ArrayList<>());
                    //空数据直接添加，后续会判断数据
                    heartRateChartInfos.add(new HeartRateChartInfo());
                }
            }

            //将最大值、最小值的状态进行更新
            ChartHRMoodInfo chartHRMoodInfo = new ChartHRMoodInfo();
            chartHRMoodInfo.setMinValue(minValue);
            chartHRMoodInfo.setMaxValue(maxValue);
            sportChartInfo.setChartHRMoodInfo(chartHRMoodInfo);
            sportChartInfo.setHeartRatePointInfos(chartHRMoodPointList);
        }
    }

    /**
     * 获取疲劳值数据
     */
    public static void getHRVChartInfo(SportChartInfo sportChartInfo) {
        // Uses the same two-pass slot layout as the heart-rate chart, applied to each record's
        // fatigue value. The results go to the mood fields of SportChartInfo, on an axis scaled
        // from the peak fatigue.
        List<MoodChartInfo> moodChartInfos = null;

        long startTime = 0;
        long endTime = 0;

        List<List<ChartHRMoodPointInfo>> chartHRMoodPointList = null;
        long oneSencond = 0;
        switch (sportChartInfo.getChartType()) {
            case 0:
                chartHRMoodPointList = new ArrayList<>(24);
                moodChartInfos = new ArrayList<>(24);
                oneSencond = 3600;
                long[] daytime = TimeUtil.returnDayStartAndEndTime(sportChartInfo.getCalendar());
                startTime = daytime[0];
                endTime = daytime[1];
                break;
            case 1:
                chartHRMoodPointList = new ArrayList<>(7);
                moodChartInfos = new ArrayList<>(7);
                oneSencond = 86400;
                long[] weektime = TimeUtil.returnWeekStartAndEndTime(sportChartInfo.getCalendar());
                startTime = weektime[0];
                endTime = weektime[1];
                break;
            case 2:
                int monthDay = TimeUtil.getMonthDay(sportChartInfo.getCalendar());
                chartHRMoodPointList = new ArrayList<>(monthDay);
                moodChartInfos = new ArrayList<>(TimeUtil.getMonthDay(sportChartInfo.getCalendar()));
                oneSencond = 86400;
                long[] monthtime = TimeUtil.returnMonthStartAndEndTime(sportChartInfo.getCalendar());
                startTime = monthtime[0];
                endTime = monthtime[1];
                break;
        }

        sportChartInfo.setMoodPointInfos(chartHRMoodPointList);
        sportChartInfo.setMoodChartInfoList(moodChartInfos);

        String accountId = SharedPreferenceService.getAccountId();
        String bindDeviceId = SharedPreferenceService.getBindDeviceId();
        MoodNewDBService moodNewDBService = new MoodNewDBService();
        List<MoodNewDB> moodNewDBList = moodNewDBService.getMoodDBsByTime(startTime, endTime, accountId, bindDeviceId);
        int allHRSumOfThissDay = 0;
        int maxHr = 0;
        int minHr = Integer.MAX_VALUE;
        int maxHeartRate = -1;
        float maxHeartRateAspect = 0;
        int index = 0;
        float minHeartRateAspect = 0;
        // Defaults for an empty range: labels 20 to 100 with aspect = value / 100, so the band
        // values 21 and 48 sit at 0.21 and 0.48.
        String[] rightDatas = {"20", "40", "60", "80", "100"};
        sportChartInfo.setRightDatas(rightDatas);
        sportChartInfo.setValue("0");
        sportChartInfo.setMinMoodAspect(21f / 100);
        sportChartInfo.setMaxMoodAspect(48f / 100);
        if (moodNewDBList != null && moodNewDBList.size() > 0) {
            for (MoodNewDB moodNewDB1 : moodNewDBList) {
                allHRSumOfThissDay += moodNewDB1.getFatigue();
                if (maxHeartRate < moodNewDB1.getFatigue())
                    maxHeartRate = moodNewDB1.getFatigue();
            }

            // The peak is raised to at least 48. The step is peak / 5, cut to whole tens, plus 10,
            // so the top label (5 * step) is always above the peak and never below 50. A peak of
            // 73 gives 14, then 20, so the labels run 20 to 100. The floor of 48 gives 9, then 10,
            // so the labels run 10 to 50 and the band sits at 21/50 = 0.42 and 48/50 = 0.96.
            int factor;
            if (maxHeartRate < 48)
                maxHeartRate = 48;
            factor = maxHeartRate / 5 / 10 * 10 + 10;//注意，如果除以5％20，将会出现20、40、60、80、82这样的坐标
            sportChartInfo.setMinMoodAspect(21f / (factor * 5));
            sportChartInfo.setMaxMoodAspect(48f / (factor * 5));
            for (int i = 1; i <= 5; i++) {
                rightDatas[i - 1] = "" + (i * factor);
            }
            sportChartInfo.setRightDatas(rightDatas);
            int minIndex = 0;
            int maxIndex = 0;

            // maxHrv starts at -1 so that a slot whose values are all 0 can still become the
            // maximum slot.
            int minHrv = Integer.MAX_VALUE;
            int maxHrv = -1;

            int averageHRV = allHRSumOfThissDay / moodNewDBList.size();
            sportChartInfo.setValue("" + averageHRV);
            for (; startTime < endTime; startTime = startTime + oneSencond) {
                long slotEndTime = oneSencond + startTime;
                // Same inclusive per-slot query as the other charts; index advances for empty
                // slots too, so it matches list positions.
                List<MoodNewDB> moodNewDBS2 = moodNewDBService.getMoodDBsByTime(startTime, slotEndTime - 1, accountId, bindDeviceId);
                if (moodNewDBS2 != null && moodNewDBS2.size() > 0) {
                    List<ChartHRMoodPointInfo> chartHRMoodPointInfos = new ArrayList<>(moodNewDBS2.size());
                    minHr = moodNewDBS2.get(0).getFatigue();
                    maxHr = minHr;
                    allHRSumOfThissDay = 0;
                    float slotMinAspect = 0;
                    float slotMaxAspect = 0;
                    for (MoodNewDB moodNewDB : moodNewDBS2) {
                        ChartHRMoodPointInfo chartHRMoodPointInfo = new ChartHRMoodPointInfo();
                        chartHRMoodPointInfo.setValue(moodNewDB.getFatigue());
                        chartHRMoodPointInfo.setAspect(moodNewDB.getFatigue() * 1.0f / (factor * 5));
                        if (!chartHRMoodPointInfos.contains(chartHRMoodPointInfo))
                            chartHRMoodPointInfos.add(chartHRMoodPointInfo);
                        allHRSumOfThissDay += moodNewDB.getFatigue();

                        if (minHr >= moodNewDB.getFatigue()) {
                            minHr = moodNewDB.getFatigue();
                            slotMinAspect = chartHRMoodPointInfo.getAspect();
                        }
                        if (maxHr <= moodNewDB.getFatigue()) {
                            maxHr = moodNewDB.getFatigue();
                            slotMaxAspect = chartHRMoodPointInfo.getAspect();
                        }
                    }

                    // Strict comparisons make the earliest slot win ties. The slot's captured
                    // aspect travels with it.
                    if (minHrv > minHr) {
                        minHrv = minHr;
                        minIndex = index;
                        minHeartRateAspect = slotMinAspect;
                    }
                    if (maxHrv < maxHr) {
                        maxHrv = maxHr;
                        maxIndex = index;
                        maxHeartRateAspect = slotMaxAspect;
                    }
                    chartHRMoodPointList.add(chartHRMoodPointInfos);
                    // averageHRV is reused for the slot mean; the whole-range mean was already
                    // written into value.
                    averageHRV = allHRSumOfThissDay / moodNewDBS2.size();
                    MoodChartInfo moodChartInfo = new MoodChartInfo();
                    moodChartInfo.setMaxHrv(maxHr);
                    moodChartInfo.setMinHrv(minHr);
                    moodChartInfo.setAvgHrv(averageHRV);
                    moodChartInfo.setAvgAspect(averageHRV * 1.0f / (factor * 5));
                    moodChartInfo.setTimeStamp(startTime);
                    moodChartInfos.add(moodChartInfo);
                } else {
                    chartHRMoodPointList.add(new ArrayList<>());
                    //空数据直接添加，后续会判断数据
                    moodChartInfos.add(new MoodChartInfo());
                }
                index += 1;
            }

            if (chartHRMoodPointList == null) {
                return;
            }
            List<ChartHRMoodPointInfo> minList = chartHRMoodPointList.get(minIndex);
            List<ChartHRMoodPointInfo> maxList = chartHRMoodPointList.get(maxIndex);
            // Runner-ups are found as in the heart-rate chart: the nearest value inside the lowest
            // or highest slot that differs from the extreme, or 0 when there is none.
            int secondMinMood = 0;
            if (minList != null && minList.size() > 1) {
                int[] sortMinMood = new int[minList.size()];
                for (int i = 0; i < minList.size(); i++) {
                    sortMinMood[i] = minList.get(i).getValue();
                }

                //对数越进行排序，然后取最小值
                Arrays.sort(sortMinMood);
                for (int i = 0; i < sortMinMood.length; i++) {
                    if (sortMinMood[i] != minHrv) {
                        secondMinMood = sortMinMood[i];
                        break;
                    }
                }
            }
            LogUtil.i(TAG, "getHrv->secondMinMood:" + secondMinMood);
            float secondMinHeartRateAspect = 0;
            if (secondMinMood > 0) {
                secondMinHeartRateAspect = secondMinMood * 1.0f / (factor * 5);
            }

            int secondMaxMood = 0;
            if (maxList != null && maxList.size() > 1) {
                int[] sortMaxMood = new int[maxList.size()];
                for (int i = 0; i < maxList.size(); i++) {
                    sortMaxMood[i] = maxList.get(i).getValue();
                }

                //对数越进行排序，然后取最大值
                Arrays.sort(sortMaxMood);
                for (int i = sortMaxMood.length - 1; i >= 0; i--) {
                    if (sortMaxMood[i] != maxHrv) {
                        secondMaxMood = sortMaxMood[i];
                        break;
                    }
                }
            }
            float secondMaxHeartRateAspect = 0;
            if (secondMaxMood > 0) {
                secondMaxHeartRateAspect = secondMaxMood * 1.0f / (factor * 5);
            }

            //将最大值、最小值的状态进行更新
            ChartHRMoodInfo chartHRMoodInfo = new ChartHRMoodInfo();
            chartHRMoodInfo.setMinValue(minHrv);
            chartHRMoodInfo.setMaxValue(maxHrv);
            chartHRMoodInfo.setMinIndex(minIndex);
            chartHRMoodInfo.setMaxIndex(maxIndex);
            chartHRMoodInfo.setMinAspect(minHeartRateAspect);
            chartHRMoodInfo.setMaxAspect(maxHeartRateAspect);
            chartHRMoodInfo.setSecondMaxAspect(secondMaxHeartRateAspect);
            chartHRMoodInfo.setSecondMinAspect(secondMinHeartRateAspect);
            chartHRMoodInfo.setSecondMaxValue(secondMaxMood);
            chartHRMoodInfo.setSecondMinValue(secondMinMood);
            sportChartInfo.setChartHRMoodInfo(chartHRMoodInfo);
            sportChartInfo.setMoodPointInfos(chartHRMoodPointList);
        }
    }

    /**
     * 获取睡眠数据
     */
    public static void getSleepNewChartInfo(SportChartInfo sportChartInfo, int style) {
        // Style 0 starts with clock-hour labels and style 1 with hour-count labels; any other
        // style leaves the chart's existing labels. A day chart draws dial segments. Week and
        // month charts draw per-day bars on a time-of-day axis, store per-day totals and set the
        // headline to the mean hours of sleep per counted day.
        List<SleepChartInfo> sleepChartInfos = new ArrayList<>(5);
        String accountId = SharedPreferenceService.getAccountId();
        String bindDeviceId = SharedPreferenceService.getBindDeviceId();

        if (style == 0)
            sportChartInfo.setRightDatas(new String[]{"10", "6", "2", "22"});
        else if (style == 1)//改版后修改单位
            sportChartInfo.setRightDatas(new String[]{"1", "2", "3", "4"});
        sportChartInfo.setValue("0.0");

        SleepNewDBService sleepNewDBService = new SleepNewDBService();
        if (sportChartInfo.getChartType() == 0) {
            // The stats query gets a flag that is true only when a device exists for the bound
            // type and reports isOldSleep.
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            sportChartInfo.setSleepStats(sleepNewDBService.getAllDaySumSleepDatasOld(sportChartInfo.getCalendar(), device != null && device.isOldSleep(), accountId, bindDeviceId));
            sportChartInfo.setSleepChartInfos(sleepChartInfos);

            List<SleepNewDB> sleepNewDBList = sleepNewDBService.getDaySleepNewDBs(sportChartInfo.getCalendar(), accountId, bindDeviceId);
            if (sleepNewDBList != null && sleepNewDBList.size() > 0) {
                long lastTimeStamp = 0;
                int lastType = -1;
                long offset = 0;
                SleepChartInfo sleepChartInfo;
                boolean isExistType16 = false;
                // Each record closes a segment that began at the previous record: the gap between
                // their timestamps sets the segment's length, and the previous record's type sets
                // its sleep type. Types 16, 2, 3 and 4 become 2, 0 stays 0, 1 stays 1, and other
                // types leave SleepChartInfo's default. No segment is made before a type 16 in the
                // current run, when the current record is itself type 16, or for a zero gap.
                for (SleepNewDB sleepNewDB : sleepNewDBList) {
                    if (lastTimeStamp > 0) {
                        offset = sleepNewDB.getTimeStamp() - lastTimeStamp;
                    }
                    if (sleepNewDB.getType() == 16) {
                        isExistType16 = true;
                    } else if (lastType > -1 && offset > 0 && isExistType16) {//为了完全覆盖不在计算范围内的数，只有当有开始睡眠（即type==16）数据时才进行上一条数据的计算
                        sleepChartInfo = new SleepChartInfo();
                        sleepChartInfos.add(sleepChartInfo);
                        if (lastType == 16 || lastType == 2 || lastType == 3 || lastType == 4) {
                            sleepChartInfo.setSleepType(2);
                        } else if (lastType == 0) {
                            sleepChartInfo.setSleepType(0);
                        } else if (lastType == 1) {
                            sleepChartInfo.setSleepType(1);
                        }
                        Calendar calendarTemp = Calendar.getInstance();
                        calendarTemp.setTimeInMillis(lastTimeStamp * 1000);
                        long[] daytime = TimeUtil.returnDayStartAndEndTime(calendarTemp);
                        // Angles are in degrees of a 24-hour dial, with the start of the previous
                        // record's own day at -90. A record at 23:00 (82800 s into its day)
                        // followed 30 minutes later gives a start of 82800 / 86400 * 360 - 90 =
                        // 255 and a sweep of 1800 / 86400 * 360 = 7.5.
                        sleepChartInfo.setStartAngle((lastTimeStamp - daytime[0]) * 1.0f / (3600 * 24) * 360 - 90);
                        sleepChartInfo.setSpaceAngle(offset * 1.0f / (3600 * 24) * 360);
                    }
                    // A type 17 or 18 clears the previous record, the gap and the type 16 flag. As
                    // a result, no segment crosses it, and segments only resume after a new type
                    // 16.
                    if (sleepNewDB.getType() == 17 || sleepNewDB.getType() == 18) {//起床睡眠和运动模式完全隔断
                        lastType = -1;
                        lastTimeStamp = 0;
                        offset = 0;
                        isExistType16 = false;
                    } else {
                        lastTimeStamp = sleepNewDB.getTimeStamp();
                        lastType = sleepNewDB.getType();
                    }
                }
                sportChartInfo.setSleepChartInfos(sleepChartInfos);
            }
        } else if (sportChartInfo.getChartType() == 1 || sportChartInfo.getChartType() == 2) {
            // For week and month charts, the service returns one record list per day.
            List<List<SleepNewDB>> weekAndMonthSleepDBs = null;
            if (sportChartInfo.getChartType() == 1) {
                weekAndMonthSleepDBs = sleepNewDBService.getWeekSleepDBs(sportChartInfo.getCalendar(), accountId, bindDeviceId);
            } else {
                weekAndMonthSleepDBs = sleepNewDBService.getMonthSleepDBs(sportChartInfo.getCalendar(), accountId, bindDeviceId);
            }

            sportChartInfo.setWeekMonthSleepContainer(new ArrayList<List<WeekMonthSleepInfo>>());
            List<Long> startTimeList = new ArrayList<>(31);
            List<Long> endTimeLonger = new ArrayList<>(31);

            List<SleepDayInfo> sleepDayInfoList = new ArrayList<>(31);
            sportChartInfo.setSleepDayInfos(sleepDayInfoList);

            // First pass: for each non-empty day, note the first record's timestamp and the span
            // to the last record. This relies on each day's list being in time order.
            for (int i = 0; i < weekAndMonthSleepDBs.size(); i++) {
                List<SleepNewDB> sleepNewDBList = weekAndMonthSleepDBs.get(i);
                if (sleepNewDBList != null && sleepNewDBList.size() > 0) {
                    SleepNewDB startSleepNewDB = sleepNewDBList.get(0);
                    SleepNewDB endSleepNewDB = sleepNewDBList.get(sleepNewDBList.size() - 1);
                    long startTimeStamp = startSleepNewDB.getTimeStamp();
                    startTimeList.add(startTimeStamp);
                    long endTimeStamp = endSleepNewDB.getTimeStamp();
                    endTimeLonger.add(endTimeStamp - startTimeStamp);
                }
            }

            // At least one non-empty day is needed. Otherwise the empty container and empty
            // sleepDayInfos set above stay on the chart and value stays "0.0".
            if (startTimeList.size() > 0 && endTimeLonger.size() > 0) {
                // The axis starts from the earliest first-record offset across the days, as
                // DateUtils.getOffsetCurrDayStartTime returns it.
                long startTimeTemp = DateUtils.getOffsetCurrDayStartTime(startTimeList.get(0));
                //获取最小时间
                for (Long startTime : startTimeList) {
                    long startTimeLong = DateUtils.getOffsetCurrDayStartTime(startTime);
                    if (startTimeTemp > startTimeLong)
                        startTimeTemp = startTimeLong;
                }
                //获取最大的时长
                long timeLongerTemp = 0;
                for (Long longer : endTimeLonger) {
                    if (timeLongerTemp < longer)
                        timeLongerTemp = longer;
                }

                //0--24点需要往前移动
                startTimeTemp = ((startTimeTemp / 3600 * 3600 - 2 * 3600) + 24 * 3600) % (24 * 3600);
                //获取时间跨度
                long timeSpanTemp = 0;
                // The span is the largest wrapped distance of any day's start from the axis start,
                // plus the longest day span. It may combine two different days, so it is an upper
                // bound that fits every day.
                for (Long startTime : startTimeList) {
                    long startTimeLong = (DateUtils.getOffsetCurrDayStartTime(startTime) - startTimeTemp + 24 * 3600) % (24 * 3600);
                    //获取普通情况最大时间跨度
                    if (timeSpanTemp < startTimeLong)
                        timeSpanTemp = startTimeLong;
                }

                timeSpanTemp += timeLongerTemp;
                // Floor to the hour, then add one hour: 3 h plus 8.5 h is 41400, which gives 43200
                // (12 h).
                timeSpanTemp = (timeSpanTemp / 3600 * 3600) + 3600;

                // The span is split into three equal steps, each a whole number of hours and at
                // least one hour. 43200 / 3 = 14400 stays at 4 h. 46800 / 3 = 15600 is rounded up
                // to 18000, which makes the span 54000.
                long timeSpanFactor = timeSpanTemp / 3;
                if (timeSpanFactor <= 3600) {//最小值不能比1小
                    timeSpanFactor = 3600;
                } else {
                    if (timeSpanFactor % 3600 != 0) {
                        timeSpanFactor = (timeSpanFactor / 3600) * 3600 + 3600;
                    }
                }
                timeSpanTemp = timeSpanFactor * 3;

                //计算右侧的坐标
                long startTimeLong = DateUtils.getTodayStartSeconds() + startTimeTemp;
                // The labels are the clock hours at the axis start and after each of the three
                // steps, four in all. They are formatted as "HH" in the default time zone and
                // parsed to drop the leading zero, then reversed. An axis starting at 20:00 with 4
                // h steps gives 20, 0, 4, 8, stored as 8, 4, 0, 20.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH", Locale.getDefault());
                List<String> canvsaXAxis = new ArrayList<>(4);
                for (long j = startTimeLong; j <= startTimeLong + timeSpanTemp; j = j + timeSpanFactor) {
                    String formatTimeStr = dateFormat.format(j * 1000);
                    canvsaXAxis.add("" + Integer.valueOf(formatTimeStr));
                }
                Collections.reverse(canvsaXAxis);
                sportChartInfo.setRightDatas(canvsaXAxis.toArray(new String[0]));

                //按照星期计算每一个点的坐标范围
                List<List<WeekMonthSleepInfo>> weekMonthSleepContainer = new ArrayList<>(weekAndMonthSleepDBs.size());
                long wholeSleepTime = 0;
                for (int i = 0; i < weekAndMonthSleepDBs.size(); i++) {
                    long endSleepTime = 0;
                    List<SleepNewDB> sleepNewDBList = weekAndMonthSleepDBs.get(i);
                    List<WeekMonthSleepInfo> weekMonthSleepList = new ArrayList<>(20);
                    weekMonthSleepContainer.add(weekMonthSleepList);
                    SleepDayInfo sleepDayInfo = new SleepDayInfo();
                    sleepDayInfoList.add(sleepDayInfo);
                    WeekMonthSleepInfo weekMonthSleepInfo = null;
                    long offsetStartTime = -1;
                    long offsetEndTime = -1;

                    long sumSleepTime = 0;
                    long sumRealSleepTime = 0;

                    //计算每天睡眠总时间
                    long deepSleepSecond = 0;
                    long soundSleepSecond = 0;
                    long awakeSecond = 0;

                    SleepNewDB startSleepNewDB = null;
                    boolean isType16Sleep = false;
                    SleepNewDB endSleepNewDB = null;
                    if (sleepNewDBList != null && sleepNewDBList.size() > 0) {
                        // StartTimeStamp is given the day's last record timestamp.
                        sleepDayInfo.setStartTimeStamp(sleepNewDBList.get(sleepNewDBList.size() - 1).getTimeStamp());
                        for (SleepNewDB sleepNewDB : sleepNewDBList) {
                            long offset = 0;
                            // Each record closes a piece for the previous record in the run
                            // (endSleepNewDB), and the piece takes that previous record's type. A
                            // record that follows a type 17 or 18 has no predecessor.
                            if (endSleepNewDB != null) {
                                offset = sleepNewDB.getTimeStamp() - endSleepNewDB.getTimeStamp();
                            }
                            weekMonthSleepInfo = new WeekMonthSleepInfo();
                            if (offset > 0) {
                                long startTime = DateUtils.getTodayStartSeconds() + DateUtils.getOffsetCurrDayStartTime(endSleepNewDB.getTimeStamp());
                                // The first piece of a run is placed by its clock position on the
                                // axis, wrapped into one day. If that lands before the end of an
                                // earlier run on the same day, it is pushed one day later so the
                                // pieces stay in order. Later pieces chain end to start, so only
                                // the gaps between records move them.
                                if (offsetStartTime == -1) {
                                    offsetStartTime = (startTime - startTimeLong + 24 * 3600) % (24 * 3600);
                                    if (offsetStartTime < endSleepTime)
                                        offsetStartTime = offsetStartTime + (24 * 3600);
                                }
                                offsetEndTime = offsetStartTime + offset;
                                // The full axis span maps to 0.75: a 2 h piece (7200 s) on a 12 h
                                // axis gets 7200 * 3 / (4 * 43200) = 0.125.
                                weekMonthSleepInfo.setStartAspect(offsetStartTime * 1.0f * 3 / (4 * timeSpanTemp));
                                weekMonthSleepInfo.setEndAspect(offsetEndTime * 1.0f * 3 / (4 * timeSpanTemp));
                                weekMonthSleepInfo.setType(endSleepNewDB.getType());
                                weekMonthSleepList.add(weekMonthSleepInfo);
                                offsetStartTime = offsetEndTime;
                                // Gap time is tallied by the previous record's type: 1 into
                                // deepSleepSecond, 0 into soundSleepSecond, and 16, 2, 3 or 4 into
                                // awakeSecond. These tallies run for the whole day, not per run.
                                if (endSleepNewDB.getType() == 1) {
                                    deepSleepSecond += offset;
                                } else if (endSleepNewDB.getType() == 0) {
                                    soundSleepSecond += offset;
                                } else if (endSleepNewDB.getType() == 16 || endSleepNewDB.getType() == 2 || endSleepNewDB.getType() == 3 || endSleepNewDB.getType() == 4) {
                                    awakeSecond += offset;
                                }
                            }

                            //将有效的时间记录下，防止无效数据过多的
                            if (sleepNewDB.getType() == 16) {
                                startSleepNewDB = sleepNewDB;
                                isType16Sleep = true;
                            }
                            if (sleepNewDB.getType() == 17 || sleepNewDB.getType() == 18) {
                                if (isType16Sleep) {
                                    IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                                    // Old-sleep devices add the clock time from the run's type 16
                                    // to its closing record. Otherwise the total is replaced by
                                    // the day's tallies, each cut down to whole 360-second steps
                                    // (0.1 h): 5000 s and 10000 s give 4680 + 9720 = 14400, while
                                    // sumRealSleepTime keeps the uncut 15000. Awake time joins
                                    // both only when the device reports isAwakeInSleep.
                                    if (device != null && device.isOldSleep()) {
                                        sumSleepTime += (sleepNewDB.getTimeStamp() - startSleepNewDB.getTimeStamp());
                                        sumRealSleepTime = sumSleepTime;
                                    } else {
                                        sumSleepTime = (deepSleepSecond / 360) * 360 + (soundSleepSecond / 360) * 360;
                                        sumRealSleepTime = deepSleepSecond + soundSleepSecond;
                                        if (device.isAwakeInSleep()) {
                                            sumSleepTime += (awakeSecond / 360) * 360;
                                            sumRealSleepTime += awakeSecond;
                                        }
                                    }

                                    //起床睡眠和运动模式完全隔断
                                    endSleepTime = offsetStartTime;
                                    isType16Sleep = false;
                                    endSleepNewDB = null;
                                    offsetStartTime = -1;
                                    continue;
                                }
                                endSleepNewDB = null;
                                continue;
                            }

                            endSleepNewDB = sleepNewDB;
                        }
                        // Only time from closed runs reaches the week or month sum. A run without
                        // a closing 17 or 18 adds pieces but no time.
                        wholeSleepTime = wholeSleepTime + sumSleepTime;
                        sleepDayInfo.setSumSleepTime(sumSleepTime);
                        sleepDayInfo.setSumRealSleepTime(sumRealSleepTime);
                    }

                    // Style 1 rebuilds the labels as sleep durations. It runs inside the day loop
                    // over the days filled so far, so the final pass, which sees every day, sets
                    // the final labels and bar heights.
                    if (style == 1) {
                        long maxRealSleepTime = -1;
                        if (sleepDayInfoList.size() > 0) {
                            for (SleepDayInfo tempSleepDayInfo : sleepDayInfoList) {
                                if (tempSleepDayInfo.getSumRealSleepTime() > 0) {
                                    if (maxRealSleepTime < tempSleepDayInfo.getSumRealSleepTime()) {
                                        maxRealSleepTime = tempSleepDayInfo.getSumRealSleepTime();
                                    }
                                }
                            }
                        }
                        //改版后计算右侧的坐标
                        long sleepSpan = maxRealSleepTime / (3600 * 4) * 3600 + 3600;

                        long realTimeSpanTemp = 4 * sleepSpan;
                        int hourStep = (int) (sleepSpan / 3600);
                        String[] canvsaXAxisCate = new String[4];
                        for (int j = 1; j <= 4; j++) {
                            canvsaXAxisCate[j - 1] = "" + (j * hourStep);
                        }
                        sportChartInfo.setRightDatas(canvsaXAxisCate);

                        if (sleepDayInfoList.size() > 0) {
                            for (SleepDayInfo tempSleepDayInfo : sleepDayInfoList) {
                                if (tempSleepDayInfo.getSumRealSleepTime() > 0)
                                    tempSleepDayInfo.setSleepAspect(tempSleepDayInfo.getSumRealSleepTime() * 1.0f / realTimeSpanTemp);
                            }
                        }
                    }
                }

                // The headline is the mean hours per counted day, to one decimal place via
                // UnitUtils.getOnePointValue. A day counts when it has records and its last record
                // is no later than the end of today; for example, 54000 s over 2 days gives 7.5.
                if (wholeSleepTime > 0) {
                    long[] daytime = TimeUtil.returnDayStartAndEndTime(Calendar.getInstance());
                    long nowCacheDayStartTime = daytime[1];//今天结束的时间
                    int sumdays = 0;
                    List<SleepNewDB> sleepNewDBS = null;
                    for (int i = 0; i < weekAndMonthSleepDBs.size(); i++) {
                        sleepNewDBS = weekAndMonthSleepDBs.get(i);
                        if (sleepNewDBS != null && sleepNewDBS.size() > 0) {
                            SleepNewDB sleepNewDBTemp = sleepNewDBS.get(sleepNewDBS.size() - 1);
                            if (sleepNewDBTemp != null && sleepNewDBTemp.getTimeStamp() <= nowCacheDayStartTime)
                                sumdays += 1;
                        }
                    }
                    if (sumdays > 0)
                        sportChartInfo.setValue("" + UnitUtils.getOnePointValue(wholeSleepTime * 1.0f / (sumdays * 60 * 60)));
                }
                sportChartInfo.setWeekMonthSleepContainer(weekMonthSleepContainer);
            }
        }
    }

    /**
     * 获取压力值数据
     */
    public static void getStressChartInfo(SportChartInfo sportChartInfo) {
        // Stress lists come from MoodNewDBService, with slot arrays sized as for the sport charts.
        // Any other chart type passes a null array and a null list, which the calc step treats as
        // no data.
        MoodNewDBService stressDBService = new MoodNewDBService();
        float[] coordinatesAspectsDay = null;
        List<StressDB> stressDBCaches = null;
        switch (sportChartInfo.getChartType()) {
            case 0:
                coordinatesAspectsDay = new float[24];
                stressDBCaches = stressDBService.getDayStressList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                break;
            case 1:
                coordinatesAspectsDay = new float[7];
                stressDBCaches = stressDBService.getWeekStressList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                break;
            case 2:
                coordinatesAspectsDay = new float[TimeUtil.getMonthDay(sportChartInfo.getCalendar())];
                stressDBCaches = stressDBService.getMonthStressList(sportChartInfo.getCalendar(), SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                break;
            default:
                break;
        }
        calcStressChartInfo(sportChartInfo, stressDBCaches, coordinatesAspectsDay);
    }

    /**
     * 计算压力值数据对应的数据
     */
    private static void calcStressChartInfo(SportChartInfo sportChartInfo, List<StressDB> stressDBCaches, float[] coordinatesAspectsDay) {
        // The labels are the tops of four stress bands: up to 29, 30 to 59, 60 to 79, and 80 and
        // above. The aspect array is attached first and filled in place afterwards.
        sportChartInfo.setRightDatas(new String[]{"29", "59", "79", "99"});
        sportChartInfo.setValue("0");
        sportChartInfo.setContentAspects(coordinatesAspectsDay);
        if (stressDBCaches == null || stressDBCaches.size() == 0) {
            return;
        }
        // One point per record, in record order, so the point index is also the slot index into
        // the aspect array.
        List<StressChartInfo> stressChartInfos = calStressChartInfos(stressDBCaches);
        sportChartInfo.setStressChartInfos(stressChartInfos);
        //当前一个点都没有
        if (stressChartInfos == null || stressChartInfos.size() <= 0)
            return;
        // The headline is total stress over total count across records with a positive total:
        // totals 300 and 500 over counts 10 and 20 give 800 / 30 = 26. Records with a zero total
        // are left out of both sums.
        int sumStressDay = 0;//所有数据的压力总值
        int sumStressDayCount = 0;//所有数据的压力条数
        for (StressDB stressDB : stressDBCaches) {
            if (stressDB.getTotalStress() > 0) {
                sumStressDay += stressDB.getTotalStress();
                sumStressDayCount += stressDB.getCount();
            }
        }
        //当前一个点都没有
        if (sumStressDayCount == 0) {
            LogUtil.i(TAG, "一个点都没有，直接返回");
            return;
        }
        sportChartInfo.setValue("" + (sumStressDay / sumStressDayCount));//获取平均值
        List<Integer> stressType = new ArrayList<>();
        for (int i = 0; i < stressChartInfos.size(); i++) {
            float factor = 0;
            int type = 0;
            int thissStress = stressChartInfos.get(i).getStress();
            // Each band has its own divisor so that the band tops land on quarter heights: 29 /
            // 116 = 0.25, 59 / 118 = 0.5, 79 / 105.33 ≈ 0.75 and 100 / 100 = 1.0. The type codes
            // are 0, 2, 3 and 4. Values of 0 or below fall in the first band, and values above 79
            // in the last.
            if (thissStress <= 29) {
                factor = 116;
                type = 0;
            } else if (thissStress >= 30 && thissStress <= 59) {
                factor = 118;
                type = 2;
            } else if (thissStress >= 60 && thissStress <= 79) {
                factor = 105.3333333f;
                type = 3;
            } else {
                factor = 100f;
                type = 4;
            }

            coordinatesAspectsDay[i] = (stressChartInfos.get(i).getStress() * 1.0f / factor);
            // Day charts keep a type for every hour, zero hours included, so stressType lines up
            // with the aspect array. Week and month charts keep types only for non-zero points, so
            // their list is shorter wherever a day is empty.
            if (sportChartInfo.getChartType() == 0) {
                stressType.add(type);
            } else {
                if (coordinatesAspectsDay[i] > 0.000001f) {
                    stressType.add(type);
                }
            }
            // The same list is set on each pass, so after the loop it holds every type that was
            // added.
            sportChartInfo.setStressType(stressType);
        }
    }

    /**
     * Builds one point per record using the integer average total / count, with 0 when count is 0
     * so no division by zero occurs.
     */
    private static List<StressChartInfo> calStressChartInfos(List<StressDB> stressDBCaches) {
        List<StressChartInfo> stressChartInfoList = new ArrayList<>();
        for (StressDB stressDB : stressDBCaches) {
            int stress = 0;
            if (stressDB.getCount() > 0) {
                stress = stressDB.getTotalStress() / stressDB.getCount();
            }
            StressChartInfo stressChartInfo = new StressChartInfo(stress, stressDB.getTimeStamp());
            stressChartInfoList.add(stressChartInfo);
        }
        return stressChartInfoList;
    }

    /**
     * 计算步数对应的参数
     */
    private static void calcStepChartInfo(SportChartInfo sportChartInfo, List<SportCacheDB> sportCacheDBs, int daysize, float[] coordinatesAspectsDay) {
        // The default axis runs from 0 to 4000 steps, and each aspect is steps / factor.
        sportChartInfo.setRightDatas(new String[]{"1k", "2k", "3k", "4k"});
        sportChartInfo.setValue("0");
        sportChartInfo.setContentAspects(coordinatesAspectsDay);
        if (sportCacheDBs == null || sportCacheDBs.size() <= 0 || daysize <= 0)
            return;

        int i = 0;
        int factor = 4000;//这是最大值的比例因子，当步数最多的哪天数据大于4000步后根据实际的分布计算比例
        int maxCalorie = sportCacheDBs.get(0).getStep();//取最大值的时候选取第一个点
        int sumDayCalorie = 0;
        for (SportCacheDB sportCacheDB : sportCacheDBs) {
            sumDayCalorie += sportCacheDB.getStep();
            if (maxCalorie < sportCacheDB.getStep())
                maxCalorie = sportCacheDB.getStep();
        }

        // averageValue is first a quarter of the busiest slot, not a mean. Above 1000 it is
        // rounded up to whole thousands and used as the label step. A peak of 12500 gives 3125,
        // rounded up to 4, so the labels are 4k to 16k, the factor is 16000 and 12500 sits at
        // 0.78.
        int averageValue = maxCalorie / 4;
        if (averageValue > 1000) {//如果平均数大于1000了就向上取整，并重新设置左边值
            int step = averageValue / 1000;
            int t = averageValue % 1000;
            if (t > 0)
                step += 1;
            factor = step * 1000 * 4;
            sportChartInfo.setRightDatas(new String[]{step + "k", (step * 2) + "k", (step * 3) + "k", (step * 4) + "k"});
        }

        for (; i < sportCacheDBs.size(); i++) {
            coordinatesAspectsDay[i] = (sportCacheDBs.get(i).getStep() * 1.0f / factor);
        }
        // Now the real mean: total steps over daysize, truncated. For day charts daysize is 1, so
        // this is the day's total.
        averageValue = sumDayCalorie / daysize;
        sportChartInfo.setValue("" + averageValue);
    }

    /**
     * 计算卡路里对应的参数
     */
    private static void calcCalorieChartInfo(SportChartInfo sportChartInfo, List<SportCacheDB> sportCacheDBs, int daysize, float[] coordinatesAspectsDay) {
        // Calorie fields are divided by 1000 for every figure shown, and the bars use active
        // calories, which are total minus static. calory is stored before the early return so that
        // an empty range still shows two zeros.
        sportChartInfo.setRightDatas(new String[]{"10", "20", "30", "40"});
        sportChartInfo.setValue("0");
        sportChartInfo.setContentAspects(coordinatesAspectsDay);
        int[] calory = new int[2];
        Arrays.fill(calory, 0);
        sportChartInfo.setCalories(calory);
        if (sportCacheDBs == null || sportCacheDBs.size() <= 0 || daysize <= 0)
            return;

        int i = 0;
        int step = 10;
        int maxCalorie = sportCacheDBs.get(0).getCalories() - sportCacheDBs.get(0).getStaticCalorie();
        int sumDayCalorie = 0;
        int sumDayCalorieReal = 0;
        for (SportCacheDB sportCacheDB : sportCacheDBs) {
            calory[1] += sportCacheDB.getStaticCalorie(); //静态热量
            sumDayCalorie += sportCacheDB.getCalories(); //总热量
            sumDayCalorieReal += sportCacheDB.getCalories() - sportCacheDB.getStaticCalorie(); //活动热量
            if (maxCalorie < sportCacheDB.getCalories() - sportCacheDB.getStaticCalorie())
                maxCalorie = sportCacheDB.getCalories() - sportCacheDB.getStaticCalorie();
        }

        // The label step is peak / 1000 / 4, cut to tens, plus 10. A peak of 95000 gives 95, then
        // 23, then 30, so the labels run 30 to 120 and 95000 / (4 * 30 * 1000) ≈ 0.79. The +10
        // applies even on an exact multiple, so a quarter of 20 still gives a step of 30.
        int averageValue = maxCalorie / 1000 / 4; //4为配置的参数
        int factor = averageValue / 10 * 10 + 10;
        if (factor < 10) factor = step;
        String[] rightDatas = new String[]{factor + "",
                (factor * 2) + "",
                (factor * 3) + "",
                (factor * 4) + ""};
        sportChartInfo.setRightDatas(rightDatas);
        //除以1000转成千卡
        for (i = 0; i < sportCacheDBs.size(); i++) {
            coordinatesAspectsDay[i] = (sportCacheDBs.get(i).getCalories() - sportCacheDBs.get(i).getStaticCalorie()) * 1.0f / (4 * factor * 1000);
        }
        // Mean active calories per counted day after dividing by 1000, truncated.
        averageValue = sumDayCalorieReal / (daysize * 1000);
        sportChartInfo.setValue("" + averageValue);
        // calory[1] is the static sum and calory[0] is the rest of the total, each divided by 1000
        // and truncated separately. For example, a total of 2500900 and a static sum of 1600500
        // give 1600 and 2500 - 1600 = 900.
        calory[1] /= 1000;
        calory[0] = sumDayCalorie / 1000 - calory[1];
        sportChartInfo.setCalories(calory);
    }

    /**
     * 计算距离对应的参数
     */
    private static void calcDistanceChartInfo(SportChartInfo sportChartInfo, List<SportCacheDB> sportCacheDBs, int daysize, float[] coordinatesAspectsDay) {
        sportChartInfo.setRightDatas(new String[]{"1", "2", "3", "4"});
        sportChartInfo.setValue("0");
        sportChartInfo.setContentAspects(coordinatesAspectsDay);
        if (sportCacheDBs == null || sportCacheDBs.size() <= 0 || daysize <= 0)
            return;

        int i = 0;
        // One label step is 1000, or 1609 when the unit type is 1; the default labels cover 1 to 4
        // steps.
        int factor = 1000;//单位长度，公里

        if (SharedPreferenceService.getUnitType() == 1) factor = 1609;//英里

        int maxFactor = factor * 4;
        int maxDistance = sportCacheDBs.get(0).getDistance();//取最大值的时候选取第一个点
        int sumDayDistance = 0;
        for (SportCacheDB sportCacheDB : sportCacheDBs) {
            sumDayDistance += sportCacheDB.getDistance();
            if (maxDistance < sportCacheDB.getDistance())
                maxDistance = sportCacheDB.getDistance();
        }

        // A quarter of the peak, rounded up to whole steps when it exceeds one step. A peak of
        // 9000 with a step of 1000 gives 2250, rounded up to 3, so the labels are 3 to 12 and
        // maxFactor is 12000, putting 9000 at 0.75. A quarter of exactly one step keeps the
        // default.
        int averageValue = maxDistance / 4;
        if (averageValue > factor) {//如果平均数大于一个单位长度就向上取整，并重新设置左边值

            int step = averageValue / factor;
            int t = averageValue % factor;
            if (t > 0)
                step += 1;
            maxFactor = step * factor * 4;
            sportChartInfo.setRightDatas(new String[]{"" + step, "" + (step * 2), "" + (step * 3), "" + (step * 4)});
        }

        for (; i < sportCacheDBs.size(); i++) {
            coordinatesAspectsDay[i] = (sportCacheDBs.get(i).getDistance() * 1.0f / maxFactor);
        }
        // Mean per counted day in raw units; UnitUtils.getDistanceValue converts it for display.
        averageValue = sumDayDistance / daysize;

        sportChartInfo.setValue("" + UnitUtils.getDistanceValue(averageValue));
    }

    /**
     * 计算时间对应的参数
     */
    private static void calcActiveTimeChartInfo(SportChartInfo sportChartInfo, List<SportCacheDB> sportCacheDBs, int daysize, float[] coordinatesAspectsDay) {
        // The default axis runs from 0 to 40.
        sportChartInfo.setRightDatas(new String[]{"10", "20", "30", "40"});
        sportChartInfo.setValue("0");
        sportChartInfo.setContentAspects(coordinatesAspectsDay);
        if (sportCacheDBs == null || sportCacheDBs.size() <= 0 || daysize <= 0)
            return;

        int i = 0;
        int factor = 40;
        int maxActiveTime = sportCacheDBs.get(0).getSportTime();
        int sumDayActiveTime = 0;
        for (SportCacheDB sportCacheDB : sportCacheDBs) {
            sumDayActiveTime += sportCacheDB.getSportTime();
            if (maxActiveTime < sportCacheDB.getSportTime())
                maxActiveTime = sportCacheDB.getSportTime();
        }

        // A quarter of the peak, cut to tens, plus 10. Unless that is only 10 (a peak under 40),
        // it is multiplied by 4 to become the axis top. A peak of 90 gives 22, then 30, a top of
        // 120 and labels 30, 60, 90, 120, so 90 sits at 0.75. The divisor 4 * factor / 4 below
        // equals factor.
        int averageValue = maxActiveTime / 4; //4为配置的参数
        factor = averageValue / 10 * 10 + 10;
        if (factor <= 10) {
            factor = 40;
        } else {
            factor = factor * 4;
            sportChartInfo.setRightDatas(new String[]{
                    (factor / 4) + "",
                    (factor / 4 * 2) + "",
                    (factor / 4 * 3) + "",
                    (factor / 4 * 4) + ""});
        }

        for (; i < sportCacheDBs.size(); i++) {
            coordinatesAspectsDay[i] = (sportCacheDBs.get(i).getSportTime() * 1.0f / (4 * factor / 4));
        }
        averageValue = sumDayActiveTime / daysize;
        sportChartInfo.setValue("" + averageValue);
    }

    /**
     * 点击下面图标滑动到左边时图表右侧的日期文本
     */
    public static String getChartDayDes(Context context, Calendar calendar) {
        // Formats with the chart_day_des_format resource pattern in the default locale. The today
        // text is prefixed when ToolUtils.INSTANCE.timeInTwoday returns true; otherwise the
        // yesterday text is prefixed when timeInYesterday does.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.chart_day_des_format), Locale.getDefault());
        String timeStr = simpleDateFormat.format(calendar.getTimeInMillis());
        if (ToolUtils.INSTANCE.timeInTwoday(calendar.getTimeInMillis())) {
            timeStr = context.getString(R.string.today) + "," + timeStr;
        } else if (ToolUtils.INSTANCE.timeInYesterday(calendar.getTimeInMillis())) {
            timeStr = context.getString(R.string.yesterday) + "," + timeStr;
        }
        return timeStr;
    }


    /**
     * 点击下面图标滑动到左边时图表右侧的周期文本
     */
    public static String getChartWeekDes(Context context, Calendar calendar) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.chart_week_des_format), Locale.getDefault());
        // The week bounds are in seconds, hence the * 1000.
        long[] longs = TimeUtil.returnWeekStartAndEndTime(calendar);
        String startTime = simpleDateFormat.format(longs[0] * 1000);
        String endTime = simpleDateFormat.format(longs[1] * 1000);
        // Needs the week pattern to yield at least two whitespace-separated tokens. When the first
        // tokens of both ends match, only the end's second token follows the dash; otherwise both
        // full strings are joined.
        String lastDay = startTime.split("\\s+")[0];
        String thisDay = endTime.split("\\s+")[0];
        String thisTime = endTime.split("\\s+")[1];
        if (lastDay.equals(thisDay))
            return startTime + "-" + thisTime;
        else
            return startTime + "-" + endTime;
    }

    /**
     * 点击下面图标滑动到左边时图表右侧的月份文本
     */
    public static String getChartMonthDes(Context context, Calendar calendar) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.chart_month_des_format), Locale.getDefault());
        String timeStr = simpleDateFormat.format(calendar.getTimeInMillis());
        return timeStr;
    }

    /**
     * 获取运动图表的单位
     */
    public static int getChartDataUnit(int sportType) {
        // Maps a chart data type to a string resource id, with the distance id coming from
        // UnitUtils. Any unlisted type gets -1.
        if (sportType == 0) {
            return R.string.chart_step_unit;
        } else if (sportType == 1)
            return R.string.unit_kcal;
        else if (sportType == 3)
            return UnitUtils.getDistanceUnit();
        else if (sportType == 2)
            return R.string.unit_min;
        else if (sportType == 5)
            return R.string.hr_unit_bpm;
        else if (sportType == 4)
            return R.string.activity_sleep_unit;
        else if (sportType == 6)
            return R.string.hrv_unit;
        else if (sportType == 10)
            return R.string.stress;
        else if (sportType == 11)
            return R.string.s_blood_oxygen;
        return -1;
    }

    /**
     * 判断本周是否有数据，不单纯根据实体的大小，是因为这个实体里可能会存入空数据的实体
     */
    public static int getAvailableDays(SportChartInfo sportChartInfo, List<SportCacheDB> sportCacheDBList) {
        // A day chart counts as one day whether or not it has data. Week and month charts also
        // store the list on the chart here.
        int day = 0;
        if (sportChartInfo.getChartType() == 0)
            day = 1;
        else {
            sportChartInfo.setSportCacheDBList(sportCacheDBList);
            if (sportCacheDBList != null && sportCacheDBList.size() > 0) {
                // A week of 7 records with positive step counts on 3 days up to today gives 3.
                // Records after the end of today, such as later days of the current week, are not
                // counted. An unknown data type gives 0, which makes the calc methods return after
                // setting their defaults.
                long day_end_time = TimeUtil.returnDayStartAndEndTime(Calendar.getInstance())[1];
                for (SportCacheDB sportCacheDB : sportCacheDBList) {
                    if (sportChartInfo.getDataType() == 0) {
                        if (sportCacheDB.getStep() > 0 && sportCacheDB.getTimeStamp() <= day_end_time) {
                            day += 1;
                        }
                    } else if (sportChartInfo.getDataType() == 1) {
                        if (sportCacheDB.getCalories() - sportCacheDB.getStaticCalorie() > 0 && sportCacheDB.getTimeStamp() <= day_end_time) {
                            day += 1;
                        }
                    } else if (sportChartInfo.getDataType() == 3) {
                        if (sportCacheDB.getDistance() > 0 && sportCacheDB.getTimeStamp() <= day_end_time) {
                            day += 1;
                        }
                    } else if (sportChartInfo.getDataType() == 2) {
                        if (sportCacheDB.getSportTime() > 0 && sportCacheDB.getTimeStamp() <= day_end_time) {
                            day += 1;
                        }
                    }
                }
            }
        }

        return day;
    }

    /**
     * 判断本周是否有数据，不单纯根据实体的大小，是因为这个实体里可能会存入空数据的实体
     */
    public static int getAvailableDayss(SportChartInfo sportChartInfo, List<StressDB> stressDBCaches) {
        // The stress counterpart counts only for data type 10. For any other type, week and month
        // charts give 0, while day charts always give 1.
        int day = 0;

        if (sportChartInfo.getChartType() == 0) {
            day = 1;
        } else if (stressDBCaches != null && stressDBCaches.size() > 0) {
            long day_end_time = TimeUtil.returnDayStartAndEndTime(Calendar.getInstance())[1];
            for (StressDB stressDB : stressDBCaches) {
                if (sportChartInfo.getDataType() == 10) {
                    if (stressDB.getTotalStress() > 0 && stressDB.getTimeStamp() <= day_end_time) {
                        day += 1;
                    }
                }
            }
        }

        return day;
    }
}
