/*
 * Static helpers over java.util.Calendar and epoch-millisecond timestamps: stepping by day, week
 * or month, finding the first and last millisecond of a day, a Sunday-based week or a month,
 * comparing dates, building timestamps from fields or text, and turning hour:minute text into
 * signed seconds around noon. Methods taking a long work on a fresh default-zone Calendar from
 * getTmpCalendar. The stepping and clearing methods, plus getFirstDayTimeStamp and
 * getLastDayTimeStamp, change the Calendar passed in; the week and month boundary methods work on
 * a copy. nextDay, nextWeek and nextMonth compare against the current clock and step only into a
 * period that has already begun.
 */
package cn.selnorex.util.calendar;

import cn.selnorex.util.time.TimeFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtilHelper {

    /**
     * 前一天
     *
     * @param calendar
     */
    public static void lastDay(Calendar calendar) {
        calendar.add(Calendar.DATE, -1);
    }

    /**
     * 前days天
     *
     * @param calendar  日历对象
     * @param daysCount 多少天
     */
    public static void lastDay(Calendar calendar, int daysCount) {
        // A negative daysCount moves the calendar forward; Calendar.add rolls the month and year
        // over as needed.
        calendar.add(Calendar.DATE, -daysCount);
    }

    /**
     * 清除分秒毫秒，返回当前小时的0分
     *
     * @param calendar
     */
    public static void clearCalendarHourDayMills(Calendar calendar) {
        int minutes = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int mils = calendar.get(Calendar.MILLISECOND);
        // Subtracts the elapsed part of the hour as one millisecond count: for 10:25:30.500,
        // getMills(25, 30, 500) = 1,530,500 ms, which lands on 10:00:00.000.
        calendar.add(Calendar.MILLISECOND, -getMills(minutes, second, mils));
    }

    /**
     * 清除时分秒毫秒，返回当天0点
     *
     * @param calendar
     */
    public static void clearCalendarDayMills(Calendar calendar) {
        // Sets the time-of-day fields to zero, so a DST shift earlier in the day does not move the
        // result away from local midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 变为后一天，不校验
     *
     * @param calendar
     */
    public static void nextDayWithoutCheck(Calendar calendar) {
        // Unlike nextDay there is no comparison with the current clock, so this can move the
        // calendar into the future.
        calendar.add(Calendar.DATE, 1);
    }

    public static void nextDayWithoutCheck(Calendar calendar, int dayNum) {
        calendar.add(Calendar.DATE, dayNum);
    }

    /**
     * 变为下一天
     *
     * @return 改变结果 true检查，可以到达下一天； false 检查不通过，不能到达下一天<br/>
     */
    public static boolean nextDay(Calendar calendar) {
        // The boundary is the midnight that opens the day after the calendar's day, and now must
        // be strictly past it: at 15:00 on day D with now at 09:00 on D+1, the calendar moves to
        // 15:00 on D+1 and true is returned; with now still on day D nothing changes and false is
        // returned.
        long nowMills = Calendar.getInstance().getTimeInMillis();
        Calendar nextEndCalendar = Calendar.getInstance();
        // The boundary is built on a copy, so the caller's calendar changes only when the step is
        // allowed; the copy uses the default time zone.
        nextEndCalendar.setTimeInMillis(calendar.getTimeInMillis());
        clearCalendarDayMills(nextEndCalendar);
        nextEndCalendar.add(Calendar.DAY_OF_YEAR, 1);
        if (nowMills > nextEndCalendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            return true;
        }
        return false;
    }

    /**
     * 变为前一周
     *
     * @param calendar
     */
    public static void lastWeek(Calendar calendar) {
        // Adding one WEEK_OF_YEAR moves exactly seven days back and keeps the time of day.
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
    }

    /**
     * 变为下一周
     *
     * @param calendar
     * @return 改变结果 true检查通过，可以到达下一周； false 检查不通过，不能到达下一周
     */
    public static boolean nextWeek(Calendar calendar) {
        // If the following Sunday-to-Saturday week has already begun, the calendar either moves a
        // whole week, when that week is already over, or jumps to now, when now falls inside it.
        // If the following week still lies ahead, the calendar is unchanged and false is returned.
        long nowMills = Calendar.getInstance().getTimeInMillis();
        Calendar tmpCalendar = getTmpCalendar(calendar);
        tmpCalendar.add(Calendar.WEEK_OF_YEAR, 1);
        long firstDayOfNextWeek = getFirstWeekTimeStamp(tmpCalendar);
        long lastDayOfNextWeek = getLastWeekTimeStamp(tmpCalendar);
        // Strict comparison: if now equals the week's first millisecond, the week counts as not
        // yet begun.
        if (firstDayOfNextWeek < nowMills) {
            // Inside the following week the calendar is set to now rather than advanced, since the
            // same weekday and time a week later may still be ahead of now.
            if (lastDayOfNextWeek > nowMills) {
                // 本周
                calendar.setTimeInMillis(nowMills);
            } else {
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
            }
            return true;
        }
        return false;
    }

    /**
     * 变为前一个月
     *
     * @param calendar
     */
    public static void lastMonth(Calendar calendar) {
        // The day is clamped when the previous month is shorter, so the 31st becomes the last day
        // of that month.
        calendar.add(Calendar.MONTH, -1);
    }

    /**
     * 变为下一月
     *
     * @param calendar
     * @return 改变结果 true检查通过，可以到达下一月； false 检查不通过，不能到达下一月
     */
    public static boolean nextMonth(Calendar calendar) {
        // Same rule as nextWeek, with a month running from day 1 at 00:00 to the millisecond
        // before the next month's day 1.
        long nowMills = Calendar.getInstance().getTimeInMillis();
        Calendar tmpCalendar = getTmpCalendar(calendar);
        // Calendar.add(MONTH, 1) clamps the day, for example the 31st becomes the 30th in a 30-day
        // month, but only the month matters for the boundaries taken next.
        tmpCalendar.add(Calendar.MONTH, 1);
        long firstDayOfNextMonth = getFirstMonthTimeStamp(tmpCalendar);
        long lastDayOfNextMonth = getLastMonthTimeStamp(tmpCalendar);
        if (firstDayOfNextMonth < nowMills) {
            if (lastDayOfNextMonth > nowMills) {
                // 本月
                calendar.setTimeInMillis(nowMills);
            } else {
                calendar.add(Calendar.MONTH, 1);
            }
            return true;
        }
        return false;
    }


    /**
     * 是否今天
     *
     * @param calendar
     * @return true 今天
     */
    public static boolean isToday(Calendar calendar) {
        // Compares against a fresh calendar for the current instant; fields are read in each
        // calendar's own zone.
        return isSameDay(Calendar.getInstance(), calendar);
    }

    /**
     * 是否是昨天
     *
     * @param calendar
     * @return true 昨天
     */
    public static boolean isYesterday(Calendar calendar) {
        // Yesterday is now minus one calendar day, compared only by year, month and day fields.
        Calendar yesterdayCalander = Calendar.getInstance();
        yesterdayCalander.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(yesterdayCalander, calendar);
    }

    /**
     * 是否是同一天
     *
     * @param calendar1 日历对象1
     * @param calendar2 日历对象2
     * @return true 是同一天
     */
    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        // Each calendar reports its fields in its own time zone, so two calendars holding the same
        // instant in different zones can give false.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 是否是同一月
     *
     * @param calendar1
     * @param calendar2
     * @return true 是同一月
     */
    public static boolean isSameMonth(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }


    /**
     * 获取timestamp
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 时间戳
     */
    public static long getTimeStamp(int year, int month, int day) {
        // Midnight of the given date in the default zone; month is 0-based as in Calendar.
        return getTimeStamp(year, month, day, TimeZone.getDefault());
    }

    /**
     * 获取timestamp
     *
     * @param year
     * @param month  0-11
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @return
     */
    public static long getTimeStamp(int year, int month, int day, int hour, int minute, int second) {
        return getTimeStamp(year, month, day, hour, minute, second, TimeZone.getDefault());
    }

    /**
     * 获取timestamp
     *
     * @param date yyyy-MM-dd 格式
     * @return 时间戳
     */
    public static long getTimeStamp(String date) {
        long timeStamp;
        try {
            // Parses in the default zone to midnight of the date. A malformed string throws a
            // RuntimeException wrapping the ParseException, and no marker value is returned. A new
            // SimpleDateFormat per call means no instance of that non-thread-safe class is shared.
            SimpleDateFormat format = new SimpleDateFormat(CalendarFiled.YYMMDD, Locale.getDefault());
            Date sourceDate = format.parse(date);
            timeStamp = sourceDate.getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return timeStamp;
    }

    /**
     * 获取时间戳
     *
     * @param dateStr 时间字符串
     * @param format  时间字符串格式
     * @param timeZone 指定的时区
     * @return 时间戳
     */
    public static long getTimeStamp(String dateStr, String format, TimeZone timeZone) {
        long timeStamp;
        try {
            // The zone governs how the text is read, so the same text gives different instants for
            // different zones; the default locale affects any month or day names in the pattern.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setTimeZone(timeZone);
            Date sourceDate = sdf.parse(dateStr);
            timeStamp = sourceDate.getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return timeStamp;
    }

    /**
     * 获取timestamp
     *
     * @param year
     * @param month  0-11
     * @param day
     * @return
     */
    public static long getTimeStamp(int year, int month, int day, TimeZone timeZone) {
        return getTimeStamp(year, month, day, 0, 0, 0, timeZone);
    }

    /**
     * 获取timestamp
     *
     * @param year
     * @param month  0-11
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @param timeZone
     * @return
     */
    public static long getTimeStamp(int year, int month, int day, int hour, int minute, int second, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);
        // This must run before set: set(year, month, day, hour, minute, second) leaves MILLISECOND
        // alone, so without clearing it the result would carry the current instant's milliseconds.
        clearCalendarDayMills(calendar);
        // A lenient default calendar normalizes out-of-range values, for example month 12 becomes
        // January of the next year.
        calendar.set(year, month, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取当前 time stamp
     *
     * @return
     */
    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * 获取年
     *
     * @param calendar
     * @return 年
     */
    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取月份
     *
     * @param calendar
     * @return 月份 1-12
     */
    public static int getMonth(Calendar calendar) {
        // Returns 1-12, unlike getMonth(long), which returns the raw 0-11 value.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取这个月第几天
     *
     * @param calendar
     * @return 这个月第几天 1-28/29/30/31
     */
    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取小时
     *
     * @param calendar
     * @return 小时
     */
    public static int getHour(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }


    /**
     * 获取分钟
     *
     * @param calendar
     * @return 分钟
     */
    public static int getMin(Calendar calendar) {
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * 获取本周第几天，周天是1；周一是2
     *
     * @param calendar
     * @return 周第几天 1~7
     */
    public static int getWeekDay(Calendar calendar) {
        // Uses the Calendar constants, from SUNDAY = 1 through SATURDAY = 7.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取年
     *
     * @param timeStamp 时间戳
     * @return 年
     */
    public static int getYear(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取月份
     *
     * @param timeStamp 时间戳
     * @return 月份, 0-11
     */
    public static int getMonth(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        // The raw 0-11 value, in the same form that getTimeStamp takes as its month.
        return calendar.get(Calendar.MONTH);
    }

    /**
     * 获取这个月第几天
     *
     * @param timeStamp 时间戳
     * @return 天
     */
    public static int getDay(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取小时
     *
     * @param timeStamp
     * @return 小时
     */
    public static int getHour(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }


    /**
     * 获取月份(1-12)和这个月第几天
     *
     * @param timeStamp
     * @return [月份, 天]
     */
    public static int[] getMonthWithDay(long timeStamp) {
        int[] timeArray = new int[2];
        Calendar calendar = getTmpCalendar(timeStamp);
        // The month is shifted to 1-12 here, so a timestamp in March gives [3, day of month].
        timeArray[0] = calendar.get(Calendar.MONTH) + 1;
        timeArray[1] = calendar.get(Calendar.DAY_OF_MONTH);
        return timeArray;
    }

    /**
     * 获取分钟
     *
     * @param timeStamp
     * @return 分钟
     */
    public static int getMin(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * 获取秒
     *
     * @param timeStamp
     * @return 秒
     */
    public static int getSecond(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.SECOND);
    }

    /**
     * 获取本周第几天，周天是1；周一是2
     *
     * @param timeStamp
     * @return
     */
    public static int getWeekDay(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Only the instant is carried over; the copy uses the default zone, not sourceCalendar's zone.
     */
    private static Calendar getTmpCalendar(Calendar sourceCalendar) {
        return getTmpCalendar(sourceCalendar.getTimeInMillis());
    }

    private static Calendar getTmpCalendar(long timeStamp) {
        // A fresh instance per call, so no Calendar is shared between calls or changed behind a
        // caller's back.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return calendar;
    }

    private static void setCalendarToFirstWeekDay(Calendar calendar) {
        // Midnight is set first, so the result is the start of the week rather than the same clock
        // time on Sunday.
        clearCalendarDayMills(calendar);
        int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday-based whatever the locale's first day of week: Wednesday (4) moves back 3 days,
        // and Sunday (1) moves 0.
        calendar.add(Calendar.DAY_OF_YEAR, 1 - currentDay);
    }

    private static void setCalendarToFirstMonthDay(Calendar calendar) {
        clearCalendarDayMills(calendar);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // For day 17 this adds -16 days, giving day 1 at 00:00.
        calendar.add(Calendar.DAY_OF_YEAR, 1 - dayOfMonth);
    }

    /**
     * 获取timestamp
     *
     * @param timeStamp
     * @param dayOffset 天数偏差
     * @return
     */
    public static long getMillsAfterDay(long timeStamp, int dayOffset) {
        Calendar calendar = getTmpCalendar(timeStamp);
        // DAY_OF_YEAR additions roll into neighbouring years, and a negative offset goes back.
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取timestamp
     *
     * @param sourceCalendar
     * @return 本周第一天的时间戳
     */
    public static long getFirstWeekTimeStamp(Calendar sourceCalendar) {
        Calendar calendar = getTmpCalendar(sourceCalendar);
        setCalendarToFirstWeekDay(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取timestamp
     *
     * @return 下周第一天的时间戳-1
     */
    public static long getLastWeekTimeStamp(Calendar sourceCalendar) {
        Calendar calendar = getTmpCalendar(sourceCalendar);
        setCalendarToFirstWeekDay(calendar);
        // From Sunday 00:00, one week on minus 1 ms is Saturday 23:59:59.999, the inclusive end of
        // the week.
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取timestamp
     *
     * @param timeStamp
     * @return 本周第一天的时间戳
     */
    public static long getFirstWeekTimeStamp(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        setCalendarToFirstWeekDay(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取timestamp
     *
     * @param timeStamp
     * @return 下周第一天的时间戳-1
     */
    public static long getLastWeekTimeStamp(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        setCalendarToFirstWeekDay(calendar);
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTimeInMillis();
    }


    /**
     * 获取timestamp
     *
     * @param sourceCalendar
     * @return 本月第一天的时间戳
     */
    public static long getFirstMonthTimeStamp(Calendar sourceCalendar) {
        Calendar calendar = getTmpCalendar(sourceCalendar);
        setCalendarToFirstMonthDay(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取timestamp
     *
     * @return 下月第一天的时间戳-1
     */
    public static long getLastMonthTimeStamp(Calendar sourceCalendar) {
        Calendar calendar = getTmpCalendar(sourceCalendar);
        setCalendarToFirstMonthDay(calendar);
        // Adding a month to day 1 cannot clamp, so the next step gives the last millisecond of the
        // source month, for example the 31st at 23:59:59.999 in a 31-day month.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取timestamp
     *
     * @param timeStamp
     * @return 本月第一天的时间戳
     */
    public static long getFirstMonthTimeStamp(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        setCalendarToFirstMonthDay(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取timestamp
     *
     * @param timeStamp
     * @return 下月第一天的时间戳-1
     */
    public static long getLastMonthTimeStamp(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        setCalendarToFirstMonthDay(calendar);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取timestamp
     *
     * @param sourceCalendar
     * @return 当天0点的时间戳
     */
    public static long getFirstDayTimeStamp(Calendar sourceCalendar) {
        // Unlike the long overload, this moves the passed calendar itself to midnight.
        clearCalendarDayMills(sourceCalendar);
        return sourceCalendar.getTimeInMillis();
    }

    /**
     * 获取timestamp
     *
     * @return 第二天0点的时间戳-1
     */
    public static long getLastDayTimeStamp(Calendar sourceCalendar) {
        clearCalendarDayMills(sourceCalendar);
        // Also changes sourceCalendar, which is left at 23:59:59.999 of its day.
        sourceCalendar.add(Calendar.DAY_OF_YEAR, 1);
        sourceCalendar.add(Calendar.MILLISECOND, -1);
        return sourceCalendar.getTimeInMillis();
    }

    /**
     * 获取timestamp
     *
     * @param timeStamp
     * @return 当天0点的时间戳
     */
    public static long getFirstDayTimeStamp(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        clearCalendarDayMills(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取timestamp
     *
     * @param timeStamp
     * @return 第二天0点的时间戳-1
     */
    public static long getLastDayTimeStamp(long timeStamp) {
        Calendar calendar = getTmpCalendar(timeStamp);
        clearCalendarDayMills(calendar);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * 是否今天
     *
     * @param timeStamp
     * @return true 今天
     */
    public static boolean isToday(long timeStamp) {
        return isSameDay(Calendar.getInstance(), getTmpCalendar(timeStamp));
    }

    /**
     * 是否是昨天
     *
     * @param timeStamp
     * @return true 昨天
     */
    public static boolean isYesterday(long timeStamp) {
        Calendar yesterdayCalander = Calendar.getInstance();
        yesterdayCalander.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(yesterdayCalander, getTmpCalendar(timeStamp));
    }

    /**
     * 是否是同一天
     *
     * @param timeStamp1
     * @param timeStamp2
     * @return boolean
     */
    public static boolean isSameDay(long timeStamp1, long timeStamp2) {
        // Both timestamps are read in the default zone, so whether they share a day depends on the
        // device's zone.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timeStamp1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timeStamp2);
        return isSameDay(calendar1, calendar2);
    }

    /**
     * 毫秒转换为秒
     *
     * @param mills 毫秒
     * @return 秒
     */
    public static long millsToSecond(long mills) {
        // Integer division truncates toward zero: 1999 ms gives 1 s, and -1999 gives -1.
        return mills / CalendarFiled.MILLS_ONE_SECOND;
    }

    /**
     * Takes the date from dateTimeStamp and the hour and minute from clockTimeStamp, both in the
     * default zone; seconds are passed as 0 and milliseconds are cleared, so the result always
     * falls on a whole minute.
     */
    public static long getTimeStampFromDateAndTime(long dateTimeStamp, long clockTimeStamp) {
        int year = getYear(dateTimeStamp);
        int month = getMonth(dateTimeStamp);
        int day = getDay(dateTimeStamp);
        int hour = getHour(clockTimeStamp);
        int minute = getMin(clockTimeStamp);
        int second = getSecond(clockTimeStamp);

        return getTimeStamp(year, month, day, hour, minute, 0);
    }

    public static long getTimeStampFromDateAndTime(long dateTimeStamp, long clockTimeStamp, long offset) {
        int year = getYear(dateTimeStamp);
        int month = getMonth(dateTimeStamp);
        int day = getDay(dateTimeStamp);
        int hour = getHour(clockTimeStamp);
        int minute = getMin(clockTimeStamp);
        int second = getSecond(clockTimeStamp);
        // offset is added in milliseconds after the date and time are combined.
        long timeStamp = getTimeStamp(year, month, day, hour, minute, 0);
        timeStamp += offset;
        return timeStamp;
    }


    //返回负值表示在12点以后,返回的是秒
    public static int getOffsetTo12am(long ts_mills) {
        // Formats the timestamp as hour:minute text with TimeFormatter and reuses the text-based
        // overload.
        String HHMM_str = TimeFormatter.getHHmmString(ts_mills);
        return getOffsetTo12am(HHMM_str);
    }

    public static int getOffsetTo12am(String HHMM_str) {
        int offsetSeconds = parseOffsetTo12am(HHMM_str);
        // h2am is half a day, 43,200 s. Times before noon return their seconds since midnight, and
        // noon or later return that minus 86,400, so "13:30" gives 48,600 - 86,400 = -37,800. A
        // parse failure's -1 is below 43,200 and passes through unchanged.
        int h2am = 24 * 60 * 60 / 2;
        if (offsetSeconds < h2am) {
            return offsetSeconds;
        } else {
            return offsetSeconds - 2 * h2am;
        }
    }

    public static int parseOffsetTo12am(String HHMM_str) {
        int offsetSeconds = 0;
        try {
            // Text before the first colon gives hours and text after it gives minutes, so "08:15"
            // gives 8 × 3600 + 15 × 60 = 29,700. Without a colon, substring(0, -1) throws and -1
            // is returned. Ranges are not checked, so "25:70" is accepted.
            int hours = Integer.parseInt(HHMM_str.substring(0, HHMM_str.indexOf(":")));
            int mins = Integer.parseInt(HHMM_str.substring(HHMM_str.indexOf(":") + 1));
            offsetSeconds = hours * CalendarFiled.SECONDS_ONE_HOUR + mins * CalendarFiled.SECONDS_ONE_MINUTE;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return offsetSeconds;
    }

    private static int getMills(int min, int second, int mills) {
        // Called only from clearCalendarHourDayMills; int arithmetic is enough, since the largest
        // value is 59 min 59 s 999 ms = 3,599,999.
        return (min * 60 + second) * 1000 + mills;
    }

    public static long secondToMills(long second) {
        // A plain multiply, so seconds beyond about ±9.2 × 10^15 overflow the long silently.
        return second * CalendarFiled.MILLS_ONE_SECOND;
    }

}
