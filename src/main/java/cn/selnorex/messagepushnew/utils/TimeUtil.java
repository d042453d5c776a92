/*
 * Turns a millisecond timestamp into short local date-time text, building a new SimpleDateFormat
 * on each call so that no formatter instance is shared between threads.
 */
package cn.selnorex.messagepushnew.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 推送日志中的时间文本
 */
public class TimeUtil {

    /**
     * 毫秒时间戳格式化为 yy-MM-dd HH:mm:ss（本地时区）
     */
    public static String formatYYMMDDHHMMSS(long timeMillis) {
        return new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeMillis));
    }
}
