/*
 * Shared date-time constants for the calendar helpers: pattern strings, a fixed GMT+8 zone, unit
 * conversion factors, and Long.MIN_VALUE as the marker for a missing timestamp, which
 * isValidTimeStampMills tests.
 */
package cn.selnorex.util.calendar;

import java.util.TimeZone;

public class CalendarFiled {
    public static final TimeZone GMT8 = TimeZone.getTimeZone("GMT+8");
    public static final String HHMM = "HH:mm";
    public static final String YYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYMMDD = "yyyy-MM-dd";

    /**
     * 3600 × 24 × 1000 = 86,400,000 ms; the L suffix makes the product a long.
     */
    public static final long ONE_DAY_MILLS = 3600L * 24 * 1000;
    public static final int SECONDS_ONE_MINUTE = 60;
    public static final int MINUTES_ONE_HOUR = 60;
    public static final int HOURS_ONE_DAY = 24;
    public static final int SECONDS_ONE_HOUR = SECONDS_ONE_MINUTE * MINUTES_ONE_HOUR;
    public static final int MONTHS_ONE_YEAR = 12;
    public static final int DAY_OF_WEEK = 7;

    public static final int MILLS_ONE_SECOND = 1000;

    public static final long INVALID_TIMESTAMP = Long.MIN_VALUE;

    public static boolean isValidTimeStampMills(long mills) {
        return mills != INVALID_TIMESTAMP;
    }
}
