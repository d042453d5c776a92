/*
 * Predicts menstrual and fertile days for a month-by-month calendar running from January 2016 to
 * December 2049. All state is static. setMenstrualPeriodSpec stores the cycle length, the period
 * length and the recorded start, and calculateAllMenstrualFirstDay lists predicted starts one
 * cycle apart from that start. getMenstrualPeriodDays then gives each month the start that covers
 * it, and calculateEachMonthMenstrualPeriod writes period and fertile day lists onto that month.
 * getDateInfos builds and marks a new month list, and updateMonthDateInfoListInThread marks an
 * existing list again.
 */
package cn.selnorex.iting.view.calendar;

import android.util.Log;

import cn.selnorex.iting.utils.TimeFormatter;
import cn.selnorex.presenter.mode.CalendarDayInfo;
import cn.selnorex.presenter.mode.CalendarMonthDateInfo;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;
import cn.selnorex.util.calendar.CalendarUtilHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarHelper {

    private static final String TAG = "CalendarHelper";

    /**
     * The month list starts at January 2016 and stops before January 2050, so it holds 34 × 12 =
     * 408 months; the index helpers also count from CALENDAR_YEAR_MIN.
     */
    private static int CALENDAR_YEAR_MIN = 2016;
    private static int CALENDAR_YEAR_MAX = 2050;

    public static long DAY_LENGTH_OF_MILLISECOND = 24 * 60 * 60 * 1000L;

    /**
     * Cycle length in days, the gap between predicted starts. It must be positive, or the loop in
     * calculateAllMenstrualFirstDay never advances.
     */
    private static int MENSTRUAL_INTERVAL = 30;
    public static int MENSTRUAL_INTERVAL_DEFAULT = 30;
    // 经期持续天数
    private static int MENSTRUAL_DURATION = 5;
    public static int MENSTRUAL_DURATION_DEFAULT = 5;

    /**
     * Anchor for all predictions, replaced by setMenstrualPeriodSpec; the start equal to it gets
     * no carryover or fertile days.
     */
    public static long LAST_MENSTRUAL_DAY = 1597334400000L;// 8.14
    private static long CURRENT_MENSTRUAL_FIRST_DAY;
    /**
     * Predicted starts in ascending order. The list is null until calculateAllMenstrualFirstDay
     * builds it, so that must run before getMenstrualPeriodDays or getCurrentMenstrualFirstDay.
     */
    private static List<Long> menstrual_first_day_list;

    /**
     * The loop that uses it is inclusive, so the window spans 11 days, from 19 to 9 days before a
     * start.
     */
    private static int FERTILE_PERIOD_DURATION = 10; // 易孕期持续天数

    public static List<CalendarMonthDateInfo> getDateInfos() {
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.set(CALENDAR_YEAR_MIN, 0, 1);
        Calendar calendarMax = Calendar.getInstance();
        calendarMax.set(CALENDAR_YEAR_MAX, 0, 1);
        long longTimeMin = calendarMin.getTimeInMillis();
        long longTimeMax = calendarMax.getTimeInMillis();

        // The start list must exist before getMenstrualPeriodDays below reads it.
        calculateAllMenstrualFirstDay(longTimeMax);

        List<CalendarMonthDateInfo> menstrualCalendarMonthInfos = new ArrayList<>();
        while (longTimeMin < longTimeMax) {
            CalendarMonthDateInfo calendarMonthDateInfo = new CalendarMonthDateInfo();
            calendarMonthDateInfo.firstDateStampOnMonth = CalendarUtilHelper.getFirstMonthTimeStamp(longTimeMin);
            calendarMonthDateInfo.month = CalendarUtilHelper.getMonth(longTimeMin);
            calendarMonthDateInfo.year = CalendarUtilHelper.getYear(longTimeMin);

            // roll lowers only the day and wraps day 1 to the month's last day; add then moves one
            // month on and clamps the day, so each pass advances exactly one month while the day
            // drifts. Example: Jan 1 2016 rolls to Jan 31 and adds to Feb 29; Feb 29 rolls to Feb
            // 28 and adds to Mar 28.
            calendarMin.roll(Calendar.DAY_OF_MONTH, false);
            calendarMin.add(Calendar.MONTH, 1);

            longTimeMin = calendarMin.getTimeInMillis();
            menstrualCalendarMonthInfos.add(calendarMonthDateInfo);
        }

        // Months are marked from the one holding the latest period on; earlier months keep null
        // period lists.
        getMenstrualPeriodDays(menstrualCalendarMonthInfos, false);

        return menstrualCalendarMonthInfos;
    }

    /**
     * Each predicted start updates the month it falls in, and before it every month since the
     * previous start's month, which has no start of its own. With isClear, a month's old lists are
     * dropped before the first start that reaches it, so stale marks from a previous spec don't
     * remain and a second start in the month adds to the first's.
     */
    private static void getMenstrualPeriodDays(List<CalendarMonthDateInfo> menstrualCalendarMonthInfos, boolean isClear) {
        // For each start, scanning restarts at the first month and stops at that start's own
        // month, so months after the last start's month are never touched.
        for(int i=0; i<menstrual_first_day_list.size(); i++) {
            for(CalendarMonthDateInfo info : menstrualCalendarMonthInfos) {
                long aa = CalendarUtilHelper.getFirstMonthTimeStamp(menstrual_first_day_list.get(i));
                // For i = 0, bb is the same month as aa, so only that start's own month can match.
                long bb = CalendarUtilHelper.getFirstMonthTimeStamp(menstrual_first_day_list.get(Math.max(i - 1, 0)));
                // Example with a 30-day cycle: starts on Jan 31 and Mar 1 2016 leave February
                // between them. February is filled from the Mar 1 start, which gives it no period
                // days but fertile days Feb 11 to Feb 21.
                if(aa == info.firstDateStampOnMonth || (bb < info.firstDateStampOnMonth && info.firstDateStampOnMonth < aa)) {
                    // When bb equals aa, both starts fall in one month, and the second start does
                    // not clear that month.
                    if(isClear && (i == 0 || bb != aa)) {
                        info.setMenstrualPeriodList(null);
                        info.setFertilePeriodList(null);
                    }
                    calculateEachMonthMenstrualPeriod(info, menstrual_first_day_list.get(i));
                    if(aa == info.firstDateStampOnMonth) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Fills the month holding longTime from each start strictly inside it, but only if that month
     * holds the recorded start or begins after it.
     */
    private static void provideMenstrualPeriodDays(CalendarMonthDateInfo calendarMonthDateInfo, long longTime) {
        List<Long> list = getCurrentMenstrualFirstDay(longTime);
        for(Long day : list) {
            CURRENT_MENSTRUAL_FIRST_DAY = day;
            if(isLastMenstrualPeriodMonth(longTime)) {
                calculateEachMonthMenstrualPeriod(calendarMonthDateInfo, CURRENT_MENSTRUAL_FIRST_DAY);
            } else if(isFutureMenstrualPeriodMonth(longTime)) {
                calculateEachMonthMenstrualPeriod(calendarMonthDateInfo, CURRENT_MENSTRUAL_FIRST_DAY);
            }
        }
    }

    private static ArrayList<Long> getCurrentMenstrualFirstDay(long longTime) {
        ArrayList<Long> list = new ArrayList<>();
        for(int i=0; i<menstrual_first_day_list.size(); i++) {
            long a = menstrual_first_day_list.get(i);
            // Both bounds are strict, so a start equal to the month's first or last timestamp is
            // not returned.
            if(a < CalendarUtilHelper.getLastMonthTimeStamp(longTime) && a > CalendarUtilHelper.getFirstMonthTimeStamp(longTime)) {
                list.add(a);
            }
        }
        return list;
    }

    /**
     * Builds only a period list. It puts longTime's day of month into the given month and caps the
     * days by the length of longTime's month.
     */
    private static void calculateEachMonthMenstrualPeriodNew(CalendarMonthDateInfo calendarMonthDateInfo, long longTime, CalendarMonthDateInfo info) {
        List<CalendarDayInfo> menstrualPeriod = new ArrayList<>();
        CalendarDayInfo calendarDayInfo;

        int monthStartDay = CalendarUtilHelper.getDay(longTime);
        long firstDayCurrentMonth = calendarMonthDateInfo.firstDateStampOnMonth + (monthStartDay-1) * DAY_LENGTH_OF_MILLISECOND;

        if(longTime > LAST_MENSTRUAL_DAY) {
            // 上一次经期延续到本月的天数
            long longTimePreMenstrualCurrentMonth = firstDayCurrentMonth - (MENSTRUAL_INTERVAL - MENSTRUAL_DURATION + 1) * DAY_LENGTH_OF_MILLISECOND;

            if(longTimePreMenstrualCurrentMonth >= calendarMonthDateInfo.firstDateStampOnMonth
                && firstDayCurrentMonth - MENSTRUAL_INTERVAL * DAY_LENGTH_OF_MILLISECOND < calendarMonthDateInfo.firstDateStampOnMonth) {
                int num = 1;
                long longTimeTemp = calendarMonthDateInfo.firstDateStampOnMonth;
                while(longTimeTemp <= longTimePreMenstrualCurrentMonth) {
                    calendarDayInfo = new CalendarDayInfo(longTimeTemp);
                    calendarDayInfo.day = String.valueOf(num);
                    menstrualPeriod.add(calendarDayInfo);

                    longTimeTemp += DAY_LENGTH_OF_MILLISECOND;
                    num++;
                }
            }
        }

        int lastIndex = CalendarUtilHelper.getDay(CalendarUtilHelper.getLastMonthTimeStamp(longTime));
        for (int i=0; i<MENSTRUAL_DURATION; i++) {
            calendarDayInfo = new CalendarDayInfo();
            int k = monthStartDay + i;
            calendarDayInfo.day = String.valueOf(k);
            calendarDayInfo.timeStamp = firstDayCurrentMonth + i * DAY_LENGTH_OF_MILLISECOND;
            if(k > lastIndex) {
                break;
            }

            menstrualPeriod.add(calendarDayInfo);
        }
        calendarMonthDateInfo.setMenstrualPeriodList(menstrualPeriod);

        List<CalendarDayInfo> fertilePeriods = new ArrayList<>();
    }

    /**
     * Fills one month from one predicted start, in that month or a later one. The period runs
     * MENSTRUAL_DURATION days from that start, cut off at month end. Fertile days run from 19 to 9
     * days before a start, and ovulation falls 13 days before it. Both this start and the next
     * one, an interval later, are considered.
     */
    private static void calculateEachMonthMenstrualPeriod(CalendarMonthDateInfo calendarMonthDateInfo, long longTime) {
        List<CalendarDayInfo> menstrualPeriod = new ArrayList<>();
        CalendarDayInfo calendarDayInfo;

        int monthStartDay = CalendarUtilHelper.getDay(longTime);
        // firstDayCurrentMonth is the start day itself, rebuilt from the month stamp plus day − 1
        // days, so it shares the time of day of the month stamps it is compared with.
        long firstDayCurrentMonth = CalendarUtilHelper.getFirstMonthTimeStamp(longTime) + (monthStartDay-1) * DAY_LENGTH_OF_MILLISECOND;
        Log.d(TAG, "calculateEachMonthMenstrualPeriod: 时间 = " + TimeFormatter.formatYYMMDD(firstDayCurrentMonth)
            + ", startDay = " + monthStartDay);

        if(longTime > LAST_MENSTRUAL_DAY) {
            // 上一次经期延续到本月的天数
            long longTimePreMenstrualCurrentMonth = firstDayCurrentMonth - (MENSTRUAL_INTERVAL - MENSTRUAL_DURATION + 1) * DAY_LENGTH_OF_MILLISECOND;

            // start − (interval − duration + 1) days is the last day of the previous period. If
            // that period began before this month and ends in it, its days are listed from day 1.
            // Example with a 30-day cycle and a 5-day period: for a Mar 28 2016 start, the
            // previous start is Feb 27, so Mar 1 and Mar 2 are added.
            if(longTimePreMenstrualCurrentMonth >= calendarMonthDateInfo.firstDateStampOnMonth
                    && firstDayCurrentMonth - MENSTRUAL_INTERVAL * DAY_LENGTH_OF_MILLISECOND < calendarMonthDateInfo.firstDateStampOnMonth) {
                int num = 1;
                long longTimeTemp = calendarMonthDateInfo.firstDateStampOnMonth;
                while(longTimeTemp <= longTimePreMenstrualCurrentMonth) {
                    calendarDayInfo = new CalendarDayInfo(longTimeTemp);
                    calendarDayInfo.day = String.valueOf(num);
                    menstrualPeriod.add(calendarDayInfo);

                    longTimeTemp += DAY_LENGTH_OF_MILLISECOND;
                    num++;
                }
            }
        }

        // The month end comes from the month being filled, which is earlier than the start's month
        // when a month between starts is filled.
        long lastDayCurrentMonth = CalendarUtilHelper.getLastMonthTimeStamp(calendarMonthDateInfo.firstDateStampOnMonth);
        int lastIndex = CalendarUtilHelper.getDay(lastDayCurrentMonth);
        for (int i=0; i<MENSTRUAL_DURATION; i++) {
            calendarDayInfo = new CalendarDayInfo();
            int k = monthStartDay + i;
            calendarDayInfo.day = String.valueOf(k);
            calendarDayInfo.timeStamp = firstDayCurrentMonth + i * DAY_LENGTH_OF_MILLISECOND;
            // The timestamp test stops the loop when the start lies in a later month, where k
            // alone stays within range. Example: a start on Jan 29 adds 29, 30 and 31, then stops
            // at k = 32.
            if(k > lastIndex || calendarDayInfo.timeStamp > lastDayCurrentMonth) {
                break;
            }

            menstrualPeriod.add(calendarDayInfo);
        }
        calendarMonthDateInfo.setMenstrualPeriodList(menstrualPeriod);

        List<CalendarDayInfo> fertilePeriods = new ArrayList<>();
        //易孕期小于首日不显示
        if(longTime > LAST_MENSTRUAL_DAY) {
            // Example: a start on Mar 28 2016 gives Mar 9 to Mar 19, with ovulation on Mar 15.
            // Nothing is added when the whole window ends before the month begins.
            long fertilePeriodEndDayCurrentMonth = Math.min(firstDayCurrentMonth - (DAY_LENGTH_OF_MILLISECOND * 9), lastDayCurrentMonth);
            long fertilePeriodStartDayCurrentMonth = firstDayCurrentMonth - (DAY_LENGTH_OF_MILLISECOND * 19);
            long fertilePeriodOvulationCurrentMonth = firstDayCurrentMonth - (DAY_LENGTH_OF_MILLISECOND * 13);

            if(fertilePeriodEndDayCurrentMonth >= calendarMonthDateInfo.firstDateStampOnMonth) { // 如果易孕期截止时间大于紧邻月份第一天
                if(fertilePeriodStartDayCurrentMonth >= calendarMonthDateInfo.firstDateStampOnMonth) { // 如果易孕期开始大于第一天
                    int currDate = CalendarUtilHelper.getDay(fertilePeriodStartDayCurrentMonth);
                    while(fertilePeriodStartDayCurrentMonth <= fertilePeriodEndDayCurrentMonth) {
                        calendarDayInfo = new CalendarDayInfo(fertilePeriodStartDayCurrentMonth);
                        calendarDayInfo.day = String.valueOf(currDate);
                        calendarDayInfo.isDayOfOvulation = calendarDayInfo.timeStamp == fertilePeriodOvulationCurrentMonth;
                        if(fertilePeriodStartDayCurrentMonth >= firstDayCurrentMonth) {
                            break;
                        }
                        fertilePeriods.add(calendarDayInfo);

                        fertilePeriodStartDayCurrentMonth += DAY_LENGTH_OF_MILLISECOND;
                        currDate++;
                    }
                } else { // 易孕期开始不在当前月份，从当月第一天开始
                    // Example: a start on Mar 15 2016 has a window from Feb 25 to Mar 6, so Mar 1
                    // to Mar 6 are listed, with ovulation on Mar 2.
                    long longDate = calendarMonthDateInfo.firstDateStampOnMonth;
                    int currDate = 1;
                    while(longDate <= fertilePeriodEndDayCurrentMonth) {
                        calendarDayInfo = new CalendarDayInfo(longDate);
                        calendarDayInfo.day = String.valueOf(currDate);
                        calendarDayInfo.isDayOfOvulation = calendarDayInfo.timeStamp == fertilePeriodOvulationCurrentMonth;
                        if(longDate >= firstDayCurrentMonth) {
                            break;
                        }
                        fertilePeriods.add(calendarDayInfo);

                        longDate += DAY_LENGTH_OF_MILLISECOND;
                        currDate++;
                    }
                }
            }
        }

        // firstDayNextMonth is the next predicted start, one cycle on. lastDayNextMonth is the day
        // after this period's last day.
        long firstDayNextMonth = firstDayCurrentMonth + DAY_LENGTH_OF_MILLISECOND * MENSTRUAL_INTERVAL;
        long lastDayNextMonth = firstDayCurrentMonth + DAY_LENGTH_OF_MILLISECOND * MENSTRUAL_DURATION;
        long fertilePeriodStartDayNextMonth = firstDayNextMonth - (DAY_LENGTH_OF_MILLISECOND * 19);
        long fertilePeriodEndDayNextMonth = firstDayNextMonth - (DAY_LENGTH_OF_MILLISECOND * 9);
        long fertilePeriodOvulationNextMonth = firstDayNextMonth - (DAY_LENGTH_OF_MILLISECOND * 13);
        int day = CalendarUtilHelper.getDay(fertilePeriodStartDayNextMonth);
        if(day > lastDayCurrentMonth) {
            return;
        }

        // If the next window starts after the current period ends, the whole window is listed from
        // its start. Otherwise listing begins the day after the period, so no day is both. Either
        // way it stops at month end.
        if(fertilePeriodStartDayNextMonth > lastDayNextMonth) {
            // Example with a 30-day cycle: a start on Mar 1 2016 gives a next start of Mar 31 and
            // a window from Mar 12 to Mar 22, with ovulation on Mar 18. From a Mar 20 start, the
            // window opens on Mar 31, so only day 31 is listed.
            for (int i = 0; i <= FERTILE_PERIOD_DURATION; i++) {
                calendarDayInfo = new CalendarDayInfo();
                int k = day + i;
                calendarDayInfo.day = String.valueOf(k);
                calendarDayInfo.timeStamp = fertilePeriodStartDayNextMonth + i * DAY_LENGTH_OF_MILLISECOND;
                calendarDayInfo.isDayOfOvulation = calendarDayInfo.timeStamp == fertilePeriodOvulationNextMonth;
                //易孕期超过当前月份跳出
                if(calendarDayInfo.timeStamp > lastDayCurrentMonth) {
                    break;
                }

                fertilePeriods.add(calendarDayInfo);
            }
        } else {
            // Example with a 20-day cycle and a 5-day period: a start on Mar 1 gives a next start
            // of Mar 21 and a window from Mar 2 to Mar 12, so days Mar 7 to Mar 12 are listed.
            long longTimeStart = lastDayNextMonth + DAY_LENGTH_OF_MILLISECOND;
            while (longTimeStart <= fertilePeriodEndDayNextMonth) {
                calendarDayInfo = new CalendarDayInfo();
                calendarDayInfo.timeStamp = longTimeStart;
                calendarDayInfo.day = String.valueOf(CalendarUtilHelper.getDay(calendarDayInfo.timeStamp));
                calendarDayInfo.isDayOfOvulation = calendarDayInfo.timeStamp == fertilePeriodOvulationNextMonth;
                //易孕期超过当前月份跳出
                if(calendarDayInfo.timeStamp > lastDayCurrentMonth) {
                    break;
                }

                fertilePeriods.add(calendarDayInfo);
                longTimeStart += DAY_LENGTH_OF_MILLISECOND;
            }
        }

        calendarMonthDateInfo.setFertilePeriodList(fertilePeriods);
    }

    private static boolean isFutureMenstrualPeriodMonth(long longTime) {
        return LAST_MENSTRUAL_DAY < CalendarUtilHelper.getFirstMonthTimeStamp(longTime);
    }

    private static boolean isLastMenstrualPeriodMonth(long longTime) {
        // Zero counts as no recorded start, and a recorded start exactly on the month's first or
        // last timestamp does not count.
        return LAST_MENSTRUAL_DAY != 0L
            && LAST_MENSTRUAL_DAY < CalendarUtilHelper.getLastMonthTimeStamp(longTime)
            && LAST_MENSTRUAL_DAY > CalendarUtilHelper.getFirstMonthTimeStamp(longTime);
    }

    /**
     * Uses the current time, not the list's contents. The list is only checked for null or empty,
     * and the result is not clamped to its size. Example: for month number m in 2018, the result
     * is 24 + m.
     */
    public static int getCurrentMonthIndexOfCalendar(List<CalendarMonthDateInfo> calendarDateInfoList) {
        if(calendarDateInfoList == null
            || calendarDateInfoList.size() == 0) {
            return 0;
        }
        long longTime = System.currentTimeMillis();
        int currentMonth = CalendarUtilHelper.getMonth(longTime);
        int currentYear = CalendarUtilHelper.getYear(longTime);

        return (currentYear - CALENDAR_YEAR_MIN) * 12 + currentMonth;
    }

    public static int getMonthIndexOfCalendar(List<CalendarMonthDateInfo> calendarDateInfoList, long timeStamp) {
        if(calendarDateInfoList == null
                || calendarDateInfoList.size() == 0) {
            return 0;
        }
        int currentMonth = CalendarUtilHelper.getMonth(timeStamp);
        int currentYear = CalendarUtilHelper.getYear(timeStamp);

        return (currentYear - CALENDAR_YEAR_MIN) * 12 + currentMonth;
    }

    /**
     * Only stores the values. Predictions change only after calculateAllMenstrualFirstDay runs
     * again, through getDateInfos or updateMonthDateInfoListInThread.
     */
    public static void setMenstrualPeriodSpec(MenstrualPeriodSpec menstrualPeriodSpec) {
        MENSTRUAL_INTERVAL = menstrualPeriodSpec.periodDuration;
        MENSTRUAL_DURATION = menstrualPeriodSpec.menstruationDuration;
        LAST_MENSTRUAL_DAY = menstrualPeriodSpec.recentDay;
    }

    private static void calculateAllMenstrualFirstDay(long longTime) {
        menstrual_first_day_list = new ArrayList<>();
        // The first entry is the recorded start itself, so no earlier cycles are predicted. Each
        // step adds whole days of fixed length, for example 28 × 86,400,000 ms for a 28-day cycle.
        for(long d=LAST_MENSTRUAL_DAY; d<CalendarUtilHelper.getLastMonthTimeStamp(longTime); d+= MENSTRUAL_INTERVAL * DAY_LENGTH_OF_MILLISECOND) {
            menstrual_first_day_list.add(d);
        }
    }

    public static void updateMonthDateInfoList(List<CalendarMonthDateInfo> calendarDateInfoList, long longTime) {
        // Keeps the selected day only on the month holding longTime and clears it everywhere else.
        for(CalendarMonthDateInfo info : calendarDateInfoList) {
            long aa = CalendarUtilHelper.getFirstMonthTimeStamp(longTime);
            if(info.firstDateStampOnMonth != aa) {
                info.selectedDay = null;
            }
        }
    }

    /**
     * Runs on the caller's thread. It rebuilds the shared static start list, then marks the given
     * list in place and returns that same list.
     */
    public static List<CalendarMonthDateInfo> updateMonthDateInfoListInThread(List<CalendarMonthDateInfo> calendarMonthInfoList, boolean isClear) {
        Calendar calendarMax = Calendar.getInstance();
        calendarMax.set(CALENDAR_YEAR_MAX, 0, 1);
        long longTimeMax = calendarMax.getTimeInMillis();

        calculateAllMenstrualFirstDay(longTimeMax);
        getMenstrualPeriodDays(calendarMonthInfoList, isClear);
        return calendarMonthInfoList;
    }
}
