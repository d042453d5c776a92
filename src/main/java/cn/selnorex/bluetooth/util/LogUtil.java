/*
 * Gates android.util.Log behind two static flags. setGlobalLog(false) silences all four levels,
 * while setRelease(true) silences only verbose and info, leaving warnings and errors.
 */
package cn.selnorex.bluetooth.util;

import android.util.Log;

/**
 * 蓝牙模块日志：关闭全局日志后不输出；发布版只输出警告和错误
 */
public class LogUtil {
    /**
     * Every level prints by default; these statics are shared by all callers.
     */
    private static boolean isGlobalLog = true;
    private static boolean isRelease = false;

    public static void setGlobalLog(boolean globalLog) {
        isGlobalLog = globalLog;
    }

    public static void setRelease(boolean release) {
        isRelease = release;
    }

    public static void v(String tag, String msg) {
        if (isGlobalLog && !isRelease) {
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isGlobalLog && !isRelease) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isGlobalLog) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isGlobalLog) {
            Log.e(tag, msg);
        }
    }
}
