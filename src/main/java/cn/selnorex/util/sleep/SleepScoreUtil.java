/*
 * Scores sleep on three independent scales from raw measurements, with no state kept between
 * calls. Regularity sorts and filters a run of nightly timestamps, takes a median, averages those
 * within an hour of it and grades each night by its gap from that average. Quality adds points for
 * efficiency, bedtime, duration, wakings and activity and then rescales the sum. Deep continuity
 * adds points for segment count, deep-sleep share and duration. Bedtimes are compared through
 * CalendarUtilHelper offsets, and durations and offsets are counted in seconds.
 */
package cn.selnorex.util.sleep;

import cn.selnorex.util.calendar.CalendarUtilHelper;
import cn.selnorex.util.time.TimeFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SleepScoreUtil
{
    private static final String TAG = SleepScoreUtil.class.getSimpleName();

    /**
     * The duration score given once deep sleep exceeds 50 minutes.
     */
    private static final int DEEP_MAX_FACTOR = 30;
    private static final int DEEP_RATE_FACTOR = 30;
    private static final int DEEP_SEGMENT_FACTOR = 40;
    private static final int ONE_HOUR_SECOND = 60 * 60;
    private static final int ONE_MINUTE_SECOND = 60;

    /**
     * 获取睡眠规律性评分
     *
     * @param lastTenDaysSleepTimestamps 前十天最低点的睡眠时间点
     * @param sleepModelHHmm             睡眠模式，0为到上床到睡着的时长，1为一天最低点的时间
     * @return 返回睡眠规律性，大于100则返回100，小于50则返回50
     */
    public static int getSleepRegularityScore(Long[] lastTenDaysSleepTimestamps, int sleepModelHHmm)
    {
        // Fewer than two entries, or every entry zero, returns 0 rather than the 50 floor applied
        // below.
        if (lastTenDaysSleepTimestamps.length < 2 || isTimeListEmpty(lastTenDaysSleepTimestamps))
        {
            return 0;
        }

        //需要先排序，排序后选中中位数
        ComparatorTimeStamp cts = new ComparatorTimeStamp();
        // Arrays.asList is backed by the array, so sorting reorders the caller's array too; the
        // ArrayList copy below is needed because the backing list cannot remove elements.
        List<Long> sortList = Arrays.asList(lastTenDaysSleepTimestamps);

        //排序
        Collections.sort(sortList, cts);

        List<Long> distillList = new ArrayList<>(sortList);
        //过滤掉没有测量值的睡眠数据
        filterNullData(distillList);

        //当前测量的中位数时间
        long medianTimeStamp = distillList.get(distillList.size() / 2);
        //测量的平均值
        int avgTimeStampOffset = 0;

        //过滤掉偏离中位数超过1小时的睡眠数据
        int sum = 0, num = 0;
        int valueTo12am = 0;
        // The median is the element at size / 2 of the filtered, sorted list, e.g. index 2 of 4
        // entries; entries an hour or more from it are left out of the average.
        for (Long value : distillList)
        {
            if (value == 0)
            {
                continue;
            }

            if (Math.abs(CalendarUtilHelper.getOffsetTo12am(value) - CalendarUtilHelper.getOffsetTo12am(medianTimeStamp)) >= ONE_HOUR_SECOND)
            {
                continue;
            }

            // Mode 0 averages the raw offsets; any other mode recomputes each offset from its
            // HH:mm text.
            valueTo12am = sleepModelHHmm == 0 ? CalendarUtilHelper.getOffsetTo12am(value) : CalendarUtilHelper.parseOffsetTo12am(TimeFormatter.getHHmmString(value));

            sum += valueTo12am;

            //过滤后的数据样本数
            num++;
        }

        // Integer division truncates the average, and with no night kept the average is 0.
        avgTimeStampOffset = num == 0 ? 0 : sum / num;

        double score = 0.0d;
        if (sleepModelHHmm == 0)
        {
            int within_12_minutes = 0, over_12_minutes = 0,
                    over_half_hour = 0, over_one_hour = 0,
                    over_one_and_half_hour = 0, over_two_hour = 0,
                    over_168_minutes = 0;
            //按与平均值的偏差分档统计
            for (Long timeStamp : distillList)
            {
                // Every night in the filtered list is graded here, including those left out of the
                // average.
                int offsetTimeStamp = CalendarUtilHelper.getOffsetTo12am(timeStamp);
                int diff = offsetTimeStamp - avgTimeStampOffset;

                // Thresholds in seconds from widest down are 10080, 2 h, 90 min, 1 h, 30 min and
                // 12 min; the first one exceeded picks the bucket.
                if (Math.abs(diff) > 10080)
                {
                    over_168_minutes++;
                    continue;
                }

                if (Math.abs(diff) > 2 * ONE_HOUR_SECOND)
                {
                    over_two_hour++;
                    continue;
                }

                if (Math.abs(diff) > 90 * ONE_MINUTE_SECOND)
                {
                    over_one_and_half_hour++;
                    continue;
                }

                if (Math.abs(diff) > ONE_HOUR_SECOND)
                {
                    over_one_hour++;
                    continue;
                }

                if (Math.abs(diff) > 30 * ONE_MINUTE_SECOND)
                {
                    over_half_hour++;
                    continue;
                }

                if (Math.abs(diff) > 12 * ONE_MINUTE_SECOND)
                {
                    over_12_minutes++;
                    continue;
                }

                within_12_minutes++;
            }
            // Each night adds a weight from 1 down to -0.125, and the sum is scaled to 100 per
            // night; e.g. 3 nights within 12 minutes and 1 in the next band give 25 × (3 + 0.875)
            // = 96.875.
            score = (100.0 / distillList.size()) * (within_12_minutes + over_12_minutes * 7 / 8.0 + over_half_hour * 5 / 8.0
                    + over_one_hour * 4 / 8.0 + over_one_and_half_hour * 0.25 + over_two_hour * 0 + over_168_minutes * -0.125);
        }
        else
        {
            int within_15_mins = 0,
                    over_one_20_mins = 0,
                    over_30_mins = 0, over_one_and_eleven_mins = 0;

            for (Long timeStamp : distillList)
            {
                int offsetTimeStamp = CalendarUtilHelper.getOffsetTo12am(timeStamp);
                int diff = offsetTimeStamp - avgTimeStampOffset;

                // Here there are three bands, at 78, 36 and 15 minutes, weighted -1/4, 1/3 and
                // 1/2, with 1 for anything closer.
                if (Math.abs(diff) > 78 * 60)
                {
                    over_one_and_eleven_mins++;
                    continue;
                }

                if (Math.abs(diff) > 36 * 60)
                {
                    over_30_mins++;
                    continue;
                }

                if (Math.abs(diff) > 15 * 60)
                {
                    over_one_20_mins++;
                    continue;
                }

                within_15_mins++;
            }

            score = (100.0 / distillList.size()) * (within_15_mins + over_one_20_mins * 1 / 2.0 + over_30_mins * 1 / 3.0
                    + over_one_and_eleven_mins * -1 / 4.0);
        }

        //检查分数范围，不在评分范围内，修改分数边界值
        if (score > 100)
        {
            score = 100;
        }
        else if (score <= 50)
        {
            score = 50;
        }

        // Scores above 100 were capped and anything at or below 50 raised to 50; the cast then
        // drops the fraction, so 96.875 returns 96.
        return (int) score;
    }

    /**
     * 过滤数据
     */
    private static void filterNullData(List<Long> datas)
    {
        Iterator<Long> iterator = datas.iterator();
        while (iterator.hasNext())
        {
            long value = iterator.next();

            // Zero and negative values count as missing measurements.
            if (value <= 0)
            {
                iterator.remove();
            }
        }
    }

    /**
     * 判断数据是否全部为空
     */
    private static boolean isTimeListEmpty(Long[] array)
    {
        for (long value : array)
        {
            // Only exact zeros count as empty here, while filterNullData also drops negatives.
            if (value != 0)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * 获取最后入睡睡眠质量的评分，根据夜晚入睡状态，例如入睡时间，入睡时长等计算出睡眠能获得的分数
     *
     * @param sleepRate        睡眠效率
     * @param lastSleepTime    最后一次入睡时间
     * @param sleepDuration    睡眠时间
     * @param clearTimes       唤醒次数
     * @param clearSleepTime   清醒时间
     * @param dailyActivityCal 当日所有的卡路里
     * @return 返回睡眠质量的分数
     */
    public static int getSleepQualityScore(float sleepRate, long lastSleepTime, long sleepDuration, long clearTimes,
                                           long clearSleepTime, int dailyActivityCal)
    {
        // A zero duration returns 0 directly, below the 50 floor used otherwise.
        if (sleepDuration == 0)
        {
            return 0;
        }

        int qualityScore = 0;
        //睡眠评分规则：睡眠效率，默认满分为25分。效率大于等于25%，得25分；其余取百分比的整数部分。
        qualityScore += sleepRate >= 0.25 ? 25 : (int) (sleepRate * 100);

        //入睡时间点评分规则：(总分10分)
        //12:30-22:30为入睡的最佳时期，得分10分
        //22:30-23:00得8分
        //23:00-23:30得6分
        //23:30-24:00得4分
        //24:00-01:00得2分
        //其余时间为0分
        int sleepTimeScore = 0;
        // Each band compares the offset of the bedtime with the offsets of the band's bounds; when
        // no band matches, the score stays 0.
        int lastSleepTimeOffsetTo12am = CalendarUtilHelper.getOffsetTo12am(lastSleepTime);
        if (CalendarUtilHelper.getOffsetTo12am("12:30") <= lastSleepTimeOffsetTo12am && lastSleepTimeOffsetTo12am < CalendarUtilHelper.getOffsetTo12am("22:30"))
        {
            sleepTimeScore = 10;
        }
        else if (CalendarUtilHelper.getOffsetTo12am("22:30") <= lastSleepTimeOffsetTo12am && lastSleepTimeOffsetTo12am < CalendarUtilHelper.getOffsetTo12am("23:00"))
        {
            sleepTimeScore = 8;
        }
        else if (CalendarUtilHelper.getOffsetTo12am("23:00") <= lastSleepTimeOffsetTo12am && lastSleepTimeOffsetTo12am < CalendarUtilHelper.getOffsetTo12am("23:30"))
        {
            sleepTimeScore = 6;
        }
        else if (CalendarUtilHelper.getOffsetTo12am("23:30") <= lastSleepTimeOffsetTo12am && lastSleepTimeOffsetTo12am < CalendarUtilHelper.getOffsetTo12am("24:00"))
        {
            sleepTimeScore = 4;
        }
        else if (CalendarUtilHelper.getOffsetTo12am("24:00") <= lastSleepTimeOffsetTo12am && lastSleepTimeOffsetTo12am < CalendarUtilHelper.getOffsetTo12am("01:00"))
        {
            sleepTimeScore = 2;
        }
        else if (CalendarUtilHelper.getOffsetTo12am("01:00") <= lastSleepTimeOffsetTo12am && lastSleepTimeOffsetTo12am < CalendarUtilHelper.getOffsetTo12am("12:00"))
        {
            sleepTimeScore = 0;
        }

        qualityScore += sleepTimeScore;

        //睡眠时长评分规则：(总分10分)
        //大于等于7小时得10分，6.5小时得8分，6小时得6分，5.5小时得4分，
        //5小时到5.5小时之间得2分，少于5小时得0分
        int sleepDurationScore = 2;
        // Duration is in seconds; the initial 2 covers 5 h up to 5.5 h, where no branch matches.
        if (sleepDuration >= 7 * ONE_HOUR_SECOND)
        {
            sleepDurationScore = 10;
        }
        else if (sleepDuration >= 6.5 * ONE_HOUR_SECOND)
        {
            sleepDurationScore = 8;
        }
        else if (sleepDuration >= 6 * ONE_HOUR_SECOND)
        {
            sleepDurationScore = 6;
        }
        else if (sleepDuration >= 5.5 * ONE_HOUR_SECOND)
        {
            sleepDurationScore = 4;
        }
        //<5小时
        else if (sleepDuration < 5 * ONE_HOUR_SECOND)
        {
            sleepDurationScore = 0;
        }

        qualityScore += sleepDurationScore;

        //夜间唤醒评分规则：唤醒两次及以上，或唤醒一次且清醒超过5分钟，扣2分
        int nightClearSleep = 0;
        if (clearTimes >= 2 || (clearTimes >= 1 && clearSleepTime > 5 * ONE_MINUTE_SECOND))
        {
            nightClearSleep = -2;
        }

        qualityScore += nightClearSleep;

        //运动评分规则：取当日卡路里的5%
        int activityScore = dailyActivityCal * 5 / 100;

        // In integer arithmetic 250 calories give 12 points, and this term has no upper bound.
        qualityScore += activityScore;

        /**
         * 基础分为20分，另加5分；
         * 总分按临时满分75分折算为百分制，并限制在50~100之间
         */
        //临时满分，初定75分
        final int TEMPORARY_PERFECT_SCORE = 25 + 20 + 10 + 10 + 10;

        qualityScore += 20 + 5;

        // Example: 25 + 10 + 10 + 0 + 12 + 25 = 82 gives 82 * 100 / 75 = 109, capped to 100; a sum
        // of 33 gives 44, raised to 50.
        int finalScore = qualityScore * 100 / TEMPORARY_PERFECT_SCORE;
        finalScore = finalScore <= 100 ? finalScore < 50 ? 50 : finalScore : 100;

        return finalScore;
    }

    /**
     * @param deepRate               深睡质量的百分比
     * @param deepSleepTime          深睡段数
     * @param deepSleepContinueTimes 深睡时长
     * @return 返回深睡连续性评级
     */
    public static int getDeepContinuityScore(int deepSleepTime, float deepRate, long deepSleepContinueTimes)
    {
        // A deepSleepContinueTimes of 0 returns 0 before any part is scored.
        if (deepSleepContinueTimes == 0)
        {
            return 0;
        }

        int deepScore = 0;

        //深睡段数评分：满分为40，段数越多得分越低
        if (deepSleepTime <= 5)
        {
            deepScore += 40;
        }
        else if (deepSleepTime <= 8)
        {
            deepScore += 34;
        }
        else if (deepSleepTime <= 10)
        {
            deepScore += 29;
        }
        else if (deepSleepTime <= 12)
        {
            deepScore += 30;
        }
        else if (deepSleepTime <= 16)
        {
            deepScore += 21;
        }
        else
        {
            deepScore += 19;
        }

        //深睡比例评分
        deepScore += deepRate > 0.4 ? 30 : deepRate > 0.3 ? 25 : deepRate > 0.25 ? 21 : deepRate > 0.2 ? 16 : deepRate > 0.15 ? 14 : 10;

        //深睡时长评分
        if (deepSleepContinueTimes <= 50 * ONE_MINUTE_SECOND)
        {
            // Within 50 minutes the bands run above 2400, 1800, 1200 and 900 seconds, and longer
            // deep sleep takes the full 30.
            deepScore += deepSleepContinueTimes > 30 * 80 ? 22 : deepSleepContinueTimes > 30 * 60 ? 17 : deepSleepContinueTimes > 20 * 60 ? 15 : deepSleepContinueTimes > 15 * 60 ? 13 : 10;
        }
        else
        {
            deepScore += DEEP_MAX_FACTOR;
        }

        // The highest total is 40 + 30 + 30 = 100; e.g. 4 segments, share 0.35 and 3600 s give 40
        // + 25 + 30 = 95.
        return deepScore;
    }

    /**
     * Orders timestamps by their getOffsetTo12am value, ascending.
     */
    static class ComparatorTimeStamp implements Comparator<Long>
    {
        @Override
        public int compare(Long lhs, Long rhs)
        {
            return CalendarUtilHelper.getOffsetTo12am(lhs) - CalendarUtilHelper.getOffsetTo12am(rhs);
        }
    }
}
