/*
 * Turns millisecond or second timestamps into date and time strings with SimpleDateFormat, and
 * pads integer date parts into fixed-width text. Most timestamp methods funnel into the
 * four-argument formatString, with overloads filling in the default locale and zone or
 * GMT+8/GMT+0. getDateString and timeStampToString build their own formatters instead and use the
 * default zone.
 */
package cn.selnorex.util.time;

import cn.selnorex.util.calendar.CalendarUtilHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间转换类
 *
 */

public class TimeFormatter {

    public static final String GMT8 = "GMT+8";

    public static final String GMT0 = "GMT+0";

    private static final String DATE_HH_MM_SS_FORMAT = "HH:mm:ss";

    private static final String YYYY_MM_DD_FORMAT = "%s-%s-%s";

    private static final String HH_MM_SS_FORMAT = "%s:%s:%s";

    private static final String FORMAT_RANGE_DATE = "%s - %s";

    public static String formatString(String formatStr, long time) {
        return formatString(formatStr, time, Locale.getDefault(), TimeZone.getDefault());
    }

    public static String formatString(String formatStr, long time, TimeZone tz) {
        return formatString(formatStr, time, Locale.getDefault(), tz);
    }

    /**
     * A new SimpleDateFormat is created on every call, so concurrent callers never share one
     * formatter instance.
     */
    public static String formatString(String formatStr, long time, Locale locale, TimeZone tz) {
        Date date = new Date();
        date.setTime(time);
        SimpleDateFormat format = new SimpleDateFormat(formatStr, locale);
        format.setTimeZone(tz);
        return format.format(date);
    }

    public static String formatYYMMDDHHMMSS(long timeStamp, TimeZone tz) {
        return formatString("yyyy-MM-dd HH:mm:ss", timeStamp, tz);
    }

    public static String formatYMDHMSAtGMT8(long timeStamp) {
        return formatString("yyyy-MM-dd HH:mm:ss", timeStamp, TimeZone.getTimeZone(GMT8));
    }

    public static String formatYYMMDD(long timeStamp) {
        return formatYYMMDD("yyyy-MM-dd", timeStamp, TimeZone.getDefault());
    }

    public static String formatHHMM(long timeStamp) {
        return formatYYMMDD("HH:mm", timeStamp, TimeZone.getDefault());
    }

    public static String formatYYMMDD(String format, long timeStamp, TimeZone tz) {
        return formatString(format, timeStamp, tz);
    }

    public static String formatYYMMDD(int year, int month, int date) {
        return String.format(YYYY_MM_DD_FORMAT, String.valueOf(year), dateFormat(month), dateFormat(date));
    }

    public static String formatHHMMSS(int hour, int month, int date) {
        return String.format(HH_MM_SS_FORMAT, dateFormat(hour), dateFormat(month), dateFormat(date));
    }

    /**
     * Formatting in GMT+0 applies no zone offset, so a converted value under one day reads as
     * elapsed hours, minutes and seconds rather than a local clock time.
     */
    public static String formatHHMMSS(long timeStamp) {
        return formatString(DATE_HH_MM_SS_FORMAT, CalendarUtilHelper.secondToMills(timeStamp), TimeZone.getTimeZone(GMT0));
    }

    /**
     * Pads a single digit with a leading zero, e.g. 7 becomes "07" and 12 stays "12".
     */
    private static String dateFormat(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }


    /**
     * The input must match yyyy-MM-dd; it is re-rendered in the requested pattern, and a string
     * that fails to parse yields an empty string after the stack trace is printed.
     */
    public static String getDateString(String string, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(string);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(format, Locale.getDefault());
            return simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The EEEE pattern gives the full weekday name in the default locale.
     */
    public static String getWeekString(String string) {
        return getDateString(string, "EEEE");
    }

    public static String getHHmmString(long seconds) {
        return timeStampToString(seconds, "HH:mm", false);
    }

    /**
     * 时间戳不超过 10 位时按秒处理，否则按毫秒处理
     */
    public static String timeStampToString(long timeStamp, String formatStr, boolean useZh) {
        Locale locale;
        if (useZh) {
            locale = Locale.CHINESE;
        } else {
            locale = Locale.getDefault();
        }
        SimpleDateFormat format = new SimpleDateFormat(formatStr, locale);
        // Counting decimal characters decides the unit: a 10-digit value such as 1700000000 is
        // multiplied by 1000, while a 13-digit millisecond value passes unchanged.
        long time = ("" + timeStamp).length() <= 10 ? timeStamp * 1000 : timeStamp;
        return format.format(time);
    }
}
