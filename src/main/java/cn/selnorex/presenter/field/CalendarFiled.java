/*
 * Shared calendar constants: time unit factors, a fixed GMT+8 time zone and two date-format
 * patterns.
 */
package cn.selnorex.presenter.field;

import java.util.TimeZone;

public class CalendarFiled {

    public static final int MILLS_ONE_SECOND = 1000;
    public static final int SECONDS_ONE_MINUTE = 60;
    public static final int MINUTES_ONE_HOUR = 60;
    /**
     * 60 minutes times 60 seconds gives 3600.
     */
    public static final int SECONDS_ONE_HOUR = MINUTES_ONE_HOUR * SECONDS_ONE_MINUTE;
    public static final int HOURS_ONE_DAY = 24;
    public static final int MONTHS_ONE_YEAR = 12;

    public static final int DAY_OF_WEEK = 7;

    /**
     * Time zone with a fixed offset of eight hours ahead of GMT.
     */
    public static final TimeZone GMT8 = TimeZone.getTimeZone("GMT+8");

    public static final String YYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYMMDD = "yyyy-MM-dd";
}
