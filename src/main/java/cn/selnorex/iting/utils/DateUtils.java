package cn.selnorex.iting.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类: "HH:mm" texts, day/week/month ranges and counts of chart pages since the first
 * data year.
 */
public class DateUtils {
    /**
     * Charts page back to the first day of this year (the calendar starts there too).
     */
    private static final int START_YEAR = 2016;

    private DateUtils() {
    }

    /**
     * True for a "HH:mm" time before 12:00.
     */
    public static boolean isAmFormat(String time) {
        // Only the hour part is read; text without a numeric hour before ":" throws
        // NumberFormatException.
        return Integer.parseInt(time.split(":")[0]) < 12;
    }

    /**
     * "HH:mm" to the 12-hour "hh:mm": 00:30 gives "12:30", 13:05 gives "01:05".
     */
    public static String get12HoursFormat(String time) {
        String[] split = time.split(":");
        // 0 and 12 both become 0 here and are shown as 12, e.g. 12:15 stays "12:15".
        int hour = Integer.parseInt(split[0]) % 12;
        return addZero(hour == 0 ? 12 : hour) + ":" + split[1];
    }

    /**
     * Pads one digit to two places, e.g. 7 gives "07".
     */
    public static String addZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 当前时区: the offset of the default zone from UTC in whole hours, daylight saving included,
     * as text ("8", "-5").
     */
    public static String getCurrTimeZone() {
        // Integer division cuts toward zero, so half-hour zones lose the half: +5:30 gives "5",
        // -3:30 gives "-3".
        return String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (3600 * 1000));
    }

    /**
     * Now, formatted with the given pattern.
     */
    public static String getCurrDate(String pattern) {
        // A new formatter each call, so calls from different threads share nothing.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /**
     * Seconds from the local midnight of that day to the given time stamp (in seconds).
     */
    public static long getOffsetCurrDayStartTime(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        // E.g. a time stamp at 08:30 local time gives 30600.
        calendar.setTimeInMillis(timeStamp * 1000);
        setDayStart(calendar);
        return timeStamp - calendar.getTimeInMillis() / 1000;
    }

    /**
     * Today's local midnight in seconds.
     */
    public static long getTodayStartSeconds() {
        Calendar calendar = Calendar.getInstance();
        setDayStart(calendar);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Midnight of the first day of the given calendar's week (the locale's first day of week).
     */
    public static Calendar getStartOfWeekCalendar(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        setDayStart(start);
        // Adding 7 keeps the difference positive; with Monday first, a Sunday gives (1 - 2 + 7) %
        // 7 = 6, six days back to Monday.
        int offset = (start.get(Calendar.DAY_OF_WEEK) - start.getFirstDayOfWeek() + 7) % 7;
        start.add(Calendar.DAY_OF_MONTH, -offset);
        return start;
    }

    /**
     * Last second of the last day of the given calendar's week.
     */
    public static Calendar getEndOfWeekCalendar(Calendar calendar) {
        Calendar end = getStartOfWeekCalendar(calendar);
        end.add(Calendar.DAY_OF_MONTH, 7);
        // One second before the next week begins, e.g. Sunday 23:59:59 when weeks start on Monday.
        end.add(Calendar.SECOND, -1);
        return end;
    }

    /**
     * Days from 1 January of the start year to today, both counted.
     */
    public static int getTotalDaysToNow() {
        Calendar start = getStartCalendar();
        Calendar today = Calendar.getInstance();
        setDayStart(today);
        // Rounding absorbs the hour a daylight-saving change adds or removes.
        return (int) Math.round((today.getTimeInMillis() - start.getTimeInMillis()) / (24 * 3600 * 1000.0)) + 1;
    }

    /**
     * Weeks from the week of 1 January of the start year to this week, both counted.
     */
    public static int getTotalWeeksToNow() {
        Calendar start = getStartOfWeekCalendar(getStartCalendar());
        Calendar now = getStartOfWeekCalendar(Calendar.getInstance());
        // Rounding absorbs a daylight-saving hour here too; the week of 1 January counts as 1.
        return (int) Math.round((now.getTimeInMillis() - start.getTimeInMillis()) / (7 * 24 * 3600 * 1000.0)) + 1;
    }

    /**
     * Months from January of the start year to this month, both counted.
     */
    public static int getTotalMonthsToNow() {
        Calendar now = Calendar.getInstance();
        // E.g. March (month 2) of the year after the start year gives 12 + 2 + 1 = 15.
        return (now.get(Calendar.YEAR) - START_YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }

    /**
     * The days "1".."n" of the given calendar's month.
     */
    public static List<String> getDayList(Calendar calendar) {
        // The real length of that month, e.g. 29 for February of a leap year.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayList = new ArrayList<>(days);
        for (int i = 1; i <= days; i++) {
            dayList.add(String.valueOf(i));
        }
        return dayList;
    }

    /**
     * True when the time (in milliseconds) falls on today's local date.
     */
    public static boolean isToday(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Compares calendar fields, not elapsed time, so 23:59 yesterday is not today.
        return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when the date text, read with the pattern, lies after the end of today; a text that
     * does not parse is not later.
     */
    public static boolean isLargeThanToday(String date, String pattern) {
        try {
            long time = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
            Calendar tomorrow = Calendar.getInstance();
            setDayStart(tomorrow);
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            // The first millisecond of tomorrow already counts as later.
            return time >= tomorrow.getTimeInMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    private static Calendar getStartCalendar() {
        Calendar start = Calendar.getInstance();
        // clear() zeroes the time fields, so the start is exactly midnight and not the current
        // time of day.
        start.clear();
        start.set(START_YEAR, Calendar.JANUARY, 1);
        return start;
    }

    /**
     * Only the time fields change; the date stays.
     */
    private static void setDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
