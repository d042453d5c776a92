/*
 * Formats epoch milliseconds and date fields into strings, and turns stored calendar-navigation
 * patterns into day, week and month labels. Every millis overload funnels into the four-argument
 * formatString, which builds a new SimpleDateFormat on each call. The default locale and time zone
 * fill in whatever the caller omits. The Context-taking methods read their pattern from string
 * resources.
 */
package cn.selnorex.iting.utils;

import android.content.Context;

import cn.selnorex.iting.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatter {
    public static String formatString(String format, long millis) {
        return formatString(format, millis, Locale.getDefault(), TimeZone.getDefault());
    }

    public static String formatString(String format, long millis, TimeZone zone) {
        return formatString(format, millis, Locale.getDefault(), zone);
    }

    /**
     * Uses the given zone, not the device zone, to render the instant. Example: millis 0 with zone
     * GMT+8 shows hour 08 under an "HH" pattern.
     */
    public static String formatString(String format, long millis, Locale locale, TimeZone zone) {
        Date date = new Date();
        date.setTime(millis);
        SimpleDateFormat sf = new SimpleDateFormat(format, locale);
        sf.setTimeZone(zone);
        return sf.format(date);
    }

    public static String formatYYMMDDHHMMSS(long millis, TimeZone zone) {
        return formatString("yyyy-MM-dd HH:mm:ss", millis, zone);
    }

    public static String formatYMDHMSAtGMT8(long millis) {
        return formatString("yyyy-MM-dd HH:mm:ss", millis, TimeZone.getTimeZone("GMT+8"));
    }

    public static String formatYYMMDD(long millis) {
        return formatYYMMDD("yyyy-MM-dd", millis, TimeZone.getDefault());
    }

    public static String formatYYMMDD(String format, long millis, TimeZone zone) {
        return formatString(format, millis, zone);
    }


    /**
     * Zero-pads month and day but passes the year through as-is. Example: month 3 and day 5 become
     * "03" and "05" between the dashes.
     */
    public static String formatYYMMDD(int year, int month, int day){
      return  String.format(YYYY_MM_DD_FORMAT,String.valueOf(year),dateFormat(month),dateFormat(day));
    }

    /**
     * Each field is padded the same way, so 7, 5 and 9 give "07:05:09".
     */
    public static String formatHHMMSS(int hour, int minute, int second){
        return String.format(HH_MM_SS_FORMAT,dateFormat(hour),dateFormat(minute),dateFormat(second));
    }

    /**
     * Adds one leading zero only below 10: 9 becomes "09", while 10 stays "10".
     */
    private static String dateFormat(int date){
        return (date<10)?("0"+String.valueOf(date)):(String.valueOf(date));
    }

    /**
     * Parses a yyyy-MM-dd string and re-formats the parsed date as the full weekday name in the
     * default locale. On unparsable input it prints the stack trace and returns the empty string.
     */
    public static String getWeekString(String strTime) {
        String week = "";
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sf.parse(strTime);
            sf = new SimpleDateFormat("EEEE", Locale.getDefault());
            week = sf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week;
    }

    /**
     * These are compile-time string constants, so declaring them after the methods that use them
     * has no effect on their values.
     */
    private static final String FORMAT_RANGE_DATE = "%s - %s";
    private static final String YYYY_MM_DD_FORMAT = "%s-%s-%s";
    private static final String HH_MM_SS_FORMAT = "%s:%s:%s";

    /**
     * The today and yesterday checks come first, so those days show a word instead of the resource
     * pattern. All three resource strings are loaded even when only one is used.
     */
    public static String formatDay(Context context, long date) {
        String regex = context.getString(R.string.regex_calendar_navigation_day_format);
        String today = context.getString(R.string.s_today);
        String yesterday = context.getString(R.string.s_yesterday);
        if (CalendarUtilHelper.isToday(date)) {
            return today;
        }
        if (CalendarUtilHelper.isYesterday(date)) {
            return yesterday;
        }
        return formatString(regex, date);
    }

    /**
     * Formats both ends of the range with the same week pattern and joins them as "start - end".
     */
    public static String formatWeek(Context context, long start, long end) {
        String regex = context.getString(R.string.regex_calendar_navigation_week_format);
        String start_date = formatString(regex, start);
        String end_date = formatString(regex, end);
        return String.format(FORMAT_RANGE_DATE, start_date, end_date);
    }

    public static String formatMonth(Context context, long date) {
        String regex = context.getString(R.string.regex_calendar_navigation_month_format);
        return formatString(regex, date);
    }
}
