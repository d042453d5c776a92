/*
 * Converts between second-based timestamps and formatted strings, gives day, week and month
 * bounds, and reports time-zone offsets. Bounds and the month-day lookup are forwarded to the
 * baselib TimeUtil. The week and day getters here pick element 0 or 1 of the pair it returns.
 * Formatting and parsing share one numeric type code, which pattern turns into a SimpleDateFormat
 * pattern used with the default locale and time zone. The reset methods change the Calendar they
 * are given in place and return nothing.
 */
package cn.selnorex.presenter.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具类：时间戳以秒为单位（天、周、月的起止同 baselib 的 TimeUtil，周从星期日开始）
 */
public class TimeUtil {
    /**
     * Throws even when reached through reflection, so the class can only be used through its
     * static members.
     */
    private TimeUtil() {
        throw new RuntimeException("can not instance it");
    }

    /**
     * 大于这个值的时间戳按毫秒处理
     */
    private static final long MAX_SECOND_TIMESTAMP = 100000000000L;

    /**
     * 时间格式：1 "yyyy-MM-dd HH:mm:ss"，4 "HH:mm"，6 月份 "MM"，7 日 "dd"，30 "MM-dd"，31 "yyyy/MM/dd"，
     * 32 "MM/dd/yyyy"
     */
    private static String pattern(int type) {
        // Any code not listed, including 1, falls back to the full date-time pattern, so an
        // unknown type still formats without throwing. Types 6 and 7 yield a single field only.
        switch (type) {
            case 4:
                return "HH:mm";
            case 6:
                return "MM";
            case 7:
                return "dd";
            case 30:
                return "MM-dd";
            case 31:
                return "yyyy/MM/dd";
            case 32:
                return "MM/dd/yyyy";
            default:
                return "yyyy-MM-dd HH:mm:ss";
        }
    }

    /**
     * Returns baselib's array as is. The getters below read index 0 as the first second and index
     * 1 as the last second.
     */
    public static long[] returnDayStartAndEndTime(Calendar calendar) {
        return cn.selnorex.baselib.utils.TimeUtil.returnDayStartAndEndTime(calendar);
    }

    public static long[] returnWeekStartAndEndTime(Calendar calendar) {
        return cn.selnorex.baselib.utils.TimeUtil.returnWeekStartAndEndTime(calendar);
    }

    public static long[] returnMonthStartAndEndTime(Calendar calendar) {
        return cn.selnorex.baselib.utils.TimeUtil.returnMonthStartAndEndTime(calendar);
    }

    /**
     * 所在周第一秒
     */
    public static long getStartOfWeekTime(Calendar calendar) {
        return returnWeekStartAndEndTime(calendar)[0];
    }

    /**
     * 所在周最后一秒
     */
    public static long getEndOfWeekTime(Calendar calendar) {
        return returnWeekStartAndEndTime(calendar)[1];
    }

    /**
     * 当天第一秒
     */
    public static long getDayStartTimeStampNew(Calendar calendar) {
        return returnDayStartAndEndTime(calendar)[0];
    }

    public static int getMonthDay(Calendar calendar) {
        return cn.selnorex.baselib.utils.TimeUtil.getMonthDay(calendar);
    }

    public static boolean isCurrentMonth(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        // Compares year and month with the current moment from Calendar.getInstance, so the same
        // month of another year gives false.
        return now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
    }

    /**
     * 调到当月最后一天的最后一秒
     */
    public static void resetCalendar4MonthEnd(Calendar calendar) {
        // getActualMaximum follows the calendar's own month and year, so February of a leap year
        // gives 29 and April gives 30.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // Milliseconds go to 0, so the result is the last whole second, which matches second-based
        // timestamps.
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 调到当天零点
     */
    public static void resetDayStart(Calendar calendar) {
        // Only the time fields change and the date stays, so a calendar already at midnight comes
        // out unchanged.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * @param timeStamp 秒（也接受毫秒）
     * @param type      格式，见 pattern
     */
    public static String timeStampToString(long timeStamp, int type) {
        // Values above the threshold are taken as milliseconds. For example, 1,000,000 is read as
        // seconds and becomes 1,000,000,000 ms, while 1,500,000,000,000 passes through unchanged.
        long millis = timeStamp > MAX_SECOND_TIMESTAMP ? timeStamp : timeStamp * 1000;
        // A new formatter is built per call because SimpleDateFormat keeps mutable state and is
        // not thread-safe.
        return new SimpleDateFormat(pattern(type), Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 按格式解析时间字符串，返回秒；解析失败返回 0
     */
    public static long getTimeStamp(String time, int type) {
        try {
            // Fields absent from the pattern (the date part for type 4, for example) take
            // SimpleDateFormat's defaults. The division drops any leftover milliseconds.
            return new SimpleDateFormat(pattern(type), Locale.getDefault()).parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            LogUtil.e("TimeUtil", "getTimeStamp: " + time + " " + e.getMessage());
            // A null string raises NullPointerException and lands here as well, so both
            // unparseable and missing input return 0.
            return 0;
        }
    }

    /**
     * 手机当前时区：[时差小时, 时差分钟, 是否夏令时]
     */
    public static int[] getTimeZone4City() {
        return timeZoneValues(TimeZone.getDefault());
    }

    /**
     * @param city 时区 ID（如 "Asia/Shanghai"），无法识别时按 GMT
     */
    public static int[] getTimeZone4City(String city) {
        return timeZoneValues(TimeZone.getTimeZone(city));
    }

    private static int[] timeZoneValues(TimeZone timeZone) {
        Date now = new Date();
        // getOffset includes daylight saving at the current instant, not only the raw zone offset.
        int offset = timeZone.getOffset(now.getTime());
        // Hours truncate toward zero and minutes are the unsigned remainder. For example, +5:45 is
        // 20700000 ms, giving [5, 45, …], and −3:30 is −12600000 ms, giving [−3, 30, …].
        return new int[]{offset / 3600000, Math.abs(offset % 3600000) / 60000, timeZone.inDaylightTime(now) ? 1 : 0};
    }
}
