/*
 * Converts between second timestamps and "yyyy-MM-dd HH:mm:ss" strings, both fixed to GMT+8
 * whatever the device zone, so getLocalTimeStamp's output can be passed back to
 * getServerDateString.
 */
package cn.selnorex.util.time;

import cn.selnorex.util.calendar.CalendarFiled;
import cn.selnorex.util.calendar.CalendarUtilHelper;

public class ServerTimeUtil {

    public final static int DEFAULT_SERVER_TIME_ZONE = 8;

    public static String getServerDateString(long seconds) {
        return TimeFormatter.formatYMDHMSAtGMT8(seconds * 1000);
    }

    public static long getLocalTimeStamp(String string) {
        long time = CalendarUtilHelper.getTimeStamp(string, "yyyy-MM-dd HH:mm:ss", CalendarFiled.GMT8);
        return time / 1000;
    }

}
