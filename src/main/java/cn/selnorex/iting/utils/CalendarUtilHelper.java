/*
 * Static helpers that move java.util.Calendar values by day, week or month and find the first and
 * last millisecond of the enclosing day, week or month. They also build and split timestamps and
 * compare dates by their calendar fields. Calendars made here come from Calendar.getInstance, so
 * results are in the default time zone unless a TimeZone is passed in. The week and month boundary
 * methods work on a copy from getTmpCalendar, while the move methods and the Calendar-taking day
 * boundary methods change the caller's object. nextDay, nextWeek and nextMonth compare against the
 * current time and do not step into a period that has not begun.
 */
package cn.selnorex.iting.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtilHelper {

    public static void lastDay(Calendar calendar){
        calendar.add(Calendar.DAY_OF_MONTH, -1);
    }

    public static void lastDay(Calendar calendar, int day){
        calendar.add(Calendar.DAY_OF_MONTH, -day);
    }

    /**
     * Moves back to the start of the current hour by subtracting minutes, seconds and milliseconds
     * as one amount. Example: 10:25:30.500 gives getMills(25, 30, 500) = 1,530,500 ms and lands on
     * 10:00:00.000.
     */
    public static void clearCalendarHourDayMills(Calendar calendar){
        int min = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int mills = calendar.get(Calendar.MILLISECOND);
        calendar.add(Calendar.MILLISECOND, -getMills(min, second, mills));
    }

    /**
     * Moves back to 00:00:00.000 of the same day by setting the time-of-day fields to zero, so a
     * DST shift earlier in the day does not move the result away from local midnight.
     */
    public static void clearCalendarDayMills(Calendar calendar){
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void nextDayWithoutCheck(Calendar calendar){
        calendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    public static void nextDayWithoutCheck(Calendar calendar, int day){
        calendar.add(Calendar.DAY_OF_MONTH, day);
    }

    /**
     * 成功返回true, 失败返回false
     * @param calendar
     * @return
     */
    public static boolean nextDay(Calendar calendar){
        // Steps calendar forward one day only when the following day has already begun. Example:
        // with calendar at yesterday 15:00 and now at today 09:00, today's midnight is below now,
        // so calendar moves to today 15:00 and true is returned. A calendar already on today is
        // left unchanged and false is returned.
        long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
        Calendar calendarTmp = Calendar.getInstance();
        calendarTmp.setTimeInMillis(calendar.getTimeInMillis());
        clearCalendarDayMills(calendarTmp);
        // The copy is moved so the check uses the next day's midnight, while the real step below
        // keeps calendar's own time of day.
        calendarTmp.add(Calendar.DAY_OF_YEAR, 1);
        if(currentTimeStamp > calendarTmp.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            return true;
        }
        return false;
    }

    public static void lastWeek(Calendar calendar){
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
    }

    /**
     * Looks at the week after calendar's week. If that week has not started, returns false. If it
     * contains the current time, calendar jumps to now. If it lies wholly in the past, calendar
     * moves one week ahead, keeping its weekday and time.
     */
    public static boolean nextWeek(Calendar calendar){
        long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
        Calendar tmp = getTmpCalendar(calendar);
        tmp.add(Calendar.WEEK_OF_YEAR, 1);
        long start = getFirstWeekTimeStamp(tmp);
        long end = getLastWeekTimeStamp(tmp);
        if(start < currentTimeStamp) {
            if(end > currentTimeStamp) {
                calendar.setTimeInMillis(currentTimeStamp);
            }else {
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
            }
            return true;
        }
        return false;
    }

    public static void lastMonth(Calendar calendar){
        calendar.add(Calendar.MONTH, -1);
    }

    /**
     * Works like nextWeek with months. Example: a calendar in the month before the current one
     * finds a next month that contains now, so calendar is set to the current time and true is
     * returned.
     */
    public static boolean nextMonth(Calendar calendar){
        long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
        Calendar tmp = getTmpCalendar(calendar);
        tmp.add(Calendar.MONTH, 1);
        long start = getFirstMonthTimeStamp(tmp);
        long end = getLastMonthTimeStamp(tmp);
        if(start < currentTimeStamp) {
            if(end > currentTimeStamp) {
                calendar.setTimeInMillis(currentTimeStamp);
            }else {
                calendar.add(Calendar.MONTH, 1);
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the time of day and steps back DAY_OF_WEEK - 1 days. DAY_OF_WEEK runs from 1 for
     * Sunday to 7 for Saturday in every locale, so weeks here start on Sunday; a Wednesday (4)
     * moves back 3 days.
     */
    private static void setCalendarToFirstWeekDay(Calendar calendar){
        clearCalendarDayMills(calendar);
        //移到本周第一天
        int first = 1 - calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_YEAR, first);
    }

    /**
     * Example: day-of-month 15 gives an offset of -14, landing on the 1st at midnight.
     */
    private static void setCalendarToFirstMonthDay(Calendar calendar){
        clearCalendarDayMills(calendar);
        int first = 1 - calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_YEAR, first);
    }

    private static Calendar getTmpCalendar(Calendar calendar){
        return getTmpCalendar(calendar.getTimeInMillis());
    }

    /**
     * Makes a fresh default-zone Calendar, so overloads taking a Calendar copy only its instant,
     * not its time zone.
     */
    private static Calendar getTmpCalendar(long timeStamp){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return calendar;
    }

    public static long getFirstWeekTimeStamp(Calendar calendar){
        Calendar tmp = getTmpCalendar(calendar);
        setCalendarToFirstWeekDay(tmp);
        return tmp.getTimeInMillis();
    }

    /**
     * Takes the next Sunday's midnight minus one millisecond, which is Saturday 23:59:59.999 of
     * the same week.
     */
    public static long getLastWeekTimeStamp(Calendar calendar){
        Calendar tmp = getTmpCalendar(calendar);
        setCalendarToFirstWeekDay(tmp);
        tmp.add(Calendar.WEEK_OF_YEAR, 1);
        tmp.add(Calendar.MILLISECOND, -1);
        return tmp.getTimeInMillis();
    }

    public static long getFirstWeekTimeStamp(long timeStamp){
        Calendar tmp = getTmpCalendar(timeStamp);
        setCalendarToFirstWeekDay(tmp);
        return tmp.getTimeInMillis();
    }

    public static long getLastWeekTimeStamp(long timeStamp){
        Calendar tmp = getTmpCalendar(timeStamp);
        setCalendarToFirstWeekDay(tmp);
        tmp.add(Calendar.WEEK_OF_YEAR, 1);
        tmp.add(Calendar.MILLISECOND, -1);
        return tmp.getTimeInMillis();
    }

    public static long getFirstMonthTimeStamp(Calendar calendar){
        Calendar tmpCalendar = getTmpCalendar(calendar);
        CalendarUtilHelper.setCalendarToFirstMonthDay(tmpCalendar);
        return tmpCalendar.getTimeInMillis();
    }

    /**
     * Takes the first instant of the next month minus one millisecond; Calendar.add handles month
     * lengths such as 28 or 31 days.
     */
    public static long getLastMonthTimeStamp(Calendar calendar){
        Calendar tmpCalendar = getTmpCalendar(calendar);
        setCalendarToFirstMonthDay(tmpCalendar);
        tmpCalendar.add(Calendar.MONTH, 1);
        tmpCalendar.add(Calendar.MILLISECOND, -1);
        return tmpCalendar.getTimeInMillis();
    }

    public static long getFirstMonthTimeStamp(long timeStamp){
        Calendar tmpCalendar = getTmpCalendar(timeStamp);
        CalendarUtilHelper.setCalendarToFirstMonthDay(tmpCalendar);
        return tmpCalendar.getTimeInMillis();
    }

    public static long getLastMonthTimeStamp(long timeStamp){
        Calendar tmpCalendar = getTmpCalendar(timeStamp);
        setCalendarToFirstMonthDay(tmpCalendar);
        tmpCalendar.add(Calendar.MONTH, 1);
        tmpCalendar.add(Calendar.MILLISECOND, -1);
        return tmpCalendar.getTimeInMillis();
    }

    /**
     * Changes the passed calendar in place, unlike the long overload, which works on a copy.
     */
    public static long getFirstDayTimeStamp(Calendar calendar){
        clearCalendarDayMills(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * Also changes the passed calendar in place; the result is the last millisecond of its day,
     * 23:59:59.999 on a normal day.
     */
    public static long getLastDayTimeStamp(Calendar calendar){
        clearCalendarDayMills(calendar);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTimeInMillis();
    }

    public static long getFirstDayTimeStamp(long timeStamp){
        Calendar calendar = getTmpCalendar(timeStamp);
        clearCalendarDayMills(calendar);
        return calendar.getTimeInMillis();
    }

    public static long getLastDayTimeStamp(long timeStamp){
        Calendar calendar = getTmpCalendar(timeStamp);
        clearCalendarDayMills(calendar);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTimeInMillis();
    }

    public static boolean isToday(Calendar calendar){
        Calendar todayCalendar = Calendar.getInstance();
        return isSameDay(todayCalendar, calendar);
    }

    /**
     * Compares against the current instant moved back one day, by year, month and day fields.
     */
    public static boolean isYesterday(Calendar calendar){
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(todayCalendar, calendar);
    }

    public static boolean isToday(long timeStamp){
        Calendar todayCalendar = Calendar.getInstance();
        Calendar calendar = getTmpCalendar(timeStamp);
        return isSameDay(todayCalendar, calendar);
    }

    public static boolean isYesterday(long timeStamp){
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.add(Calendar.DAY_OF_YEAR, -1);
        Calendar calendar = getTmpCalendar(timeStamp);
        return isSameDay(todayCalendar, calendar);
    }

    /**
     * Fields are read in each calendar's own time zone, so two calendars in different zones can
     * disagree for the same instant.
     */
    public static boolean isSameDay(Calendar calendar1, Calendar calendar2){
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameMonth(Calendar calendar1, Calendar calendar2){
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }

    public static long getTimeStamp(int year, int month, int day){
        return getTimeStamp(year, month, day, TimeZone.getDefault());
    }

    public static long getTimeStamp(int year, int month, int day, int hour, int min, int second){
        return getTimeStamp(year, month, day, hour, min, second, TimeZone.getDefault());
    }

    /**
     * Parses a yyyy-MM-dd string as midnight in the default time zone; text the format cannot
     * parse is rethrown as an unchecked RuntimeException.
     */
    public static long getTimeStamp(String hm){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = dateFormat.parse(hm);

            return date.getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Works the same way with a pattern and time zone from the caller, and a parse failure is also
     * rethrown unchecked.
     */
    public static long getTimeStamp(String date, String dateFormat, TimeZone timeZone){
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
            format.setTimeZone(timeZone);
            Date d = format.parse(date);
            return d.getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static long getTimeStamp(int year, int month, int day, TimeZone zone){
        return getTimeStamp(year, month, day, 0, 0, 0, zone);
    }

    /**
     * month is zero-based as in Calendar.set, so 0 is January. The earlier clearCalendarDayMills
     * is what zeroes the millisecond field, which the six-argument set leaves alone; without it
     * the result would carry the current milliseconds.
     */
    public static long getTimeStamp(int year, int month, int day, int hour, int min, int second, TimeZone timeZone){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);
        clearCalendarDayMills(calendar);
        calendar.set(year, month, day, hour, min, second);
        return calendar.getTimeInMillis();
    }

    public static long getCurrentTimeStamp(){
        return System.currentTimeMillis();
    }

    public static int getYear(Calendar calendar){
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Returns 1 to 12, while getMonth(long) returns Calendar's zero-based 0 to 11.
     */
    public static int getMonth(Calendar calendar){
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDay(Calendar calendar){
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(Calendar calendar){
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMin(Calendar calendar){
        return calendar.get(Calendar.MINUTE);
    }

    public static int getWeekDay(Calendar calendar){
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getYear(long timeStamp){
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.YEAR);

    }

    /**
     * Returns the zero-based month, 0 for January, unlike getMonth(Calendar).
     */
    public static int getMonth(long timeStamp){
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.MONTH);
    }

    public static int getDay(long timeStamp){
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(long timeStamp){
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMin(long timeStamp){
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.MINUTE);
    }

    public static int getSecond(long timeStamp){
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.SECOND);
    }

    public static int getWeekDay(long timeStamp){
        Calendar calendar = getTmpCalendar(timeStamp);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Integer division truncates, so 1999 ms gives 1 second.
     */
    public static long millsToSecond(long mills) {
        return mills/1000;
    }

    public static long secondToMills(long second){
        return second * 1000;
    }

    /**
     * Example: 2 min, 3 s and 4 ms give (120 + 3) * 1000 + 4 = 123004.
     */
    private static int getMills(int min, int second, int mills){
        return (min * 60 + second) * 1000 + mills;
    }
}
