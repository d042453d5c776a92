package cn.selnorex.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间工具类; timestamps are seconds since the epoch, days and weeks are local time, and a week
 * starts on Sunday.
 */
public class TimeUtil {
    private TimeUtil() {
        // Throws even when reached by reflection, keeping the class static-only.
        throw new RuntimeException("can not instance it");
    }

    /**
     * @return [第一秒, 最后一秒] of the calendar's day
     */
    public static long[] returnDayStartAndEndTime(Calendar calendar) {
        Calendar start = getDayStart(calendar);
        Calendar end = (Calendar) start.clone();
        // Adding a calendar day, not 86400 seconds, keeps the range right on 23- or 25-hour days
        // at a clock change.
        end.add(Calendar.DAY_OF_YEAR, 1);
        // The end is the next start minus one second; for example, a 24-hour day spans 0 to 86399
        // seconds after its start.
        return new long[]{toSeconds(start), toSeconds(end) - 1};
    }

    /**
     * @return [第一秒, 最后一秒] of the week (Sunday to Saturday) holding the calendar's day
     */
    public static long[] returnWeekStartAndEndTime(Calendar calendar) {
        Calendar start = getDayStart(calendar);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so a Wednesday (4) moves back 3 days to
        // Sunday.
        start.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - start.get(Calendar.DAY_OF_WEEK));
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_YEAR, 7);
        return new long[]{toSeconds(start), toSeconds(end) - 1};
    }

    /**
     * @return [第一秒, 最后一秒] of the calendar's month
     */
    public static long[] returnMonthStartAndEndTime(Calendar calendar) {
        Calendar start = getDayStart(calendar);
        // Starting from the 1st, adding a month always lands on the next 1st, with no day
        // overflow.
        start.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        return new long[]{toSeconds(start), toSeconds(end) - 1};
    }

    /**
     * 当月天数
     */
    public static int getMonthDay(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameDay(long seconds1, long seconds2) {
        Calendar calendar1 = Calendar.getInstance();
        // The multiplication is done in long; both dates are read in the phone's default time
        // zone.
        calendar1.setTimeInMillis(seconds1 * 1000);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(seconds2 * 1000);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * @param type 4: "HH:mm"; any other: "yyyy-MM-dd HH:mm:ss"
     */
    public static String timeStampToString(long seconds, int type) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        String pattern = type == 4 ? "HH:mm" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(seconds * 1000);
    }

    private static Calendar getDayStart(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    private static long toSeconds(Calendar calendar) {
        // Integer division drops the milliseconds, which getDayStart has already cleared.
        return calendar.getTimeInMillis() / 1000;
    }
}
