/*
 * Routes the upgrade module's logging to one ILogPrintfCall registered through init. Until init
 * receives a non-null callback, every i, w and e call is dropped without output.
 */
package cn.selnorex.ota.util;

import cn.selnorex.ota.interfaces.ILogPrintfCall;

/**
 * 升级模块日志：交给 init 注册的输出，未注册时不输出
 */
public class LogUtil {
    /**
     * Shared by all callers; a later init replaces the earlier callback.
     */
    private static ILogPrintfCall logPrintfCall;

    public static void init(ILogPrintfCall iLogPrintfCall) {
        logPrintfCall = iLogPrintfCall;
    }

    public static void i(String tag, String msg) {
        if (logPrintfCall != null) {
            logPrintfCall.iPrintf(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (logPrintfCall != null) {
            logPrintfCall.wPrintf(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logPrintfCall != null) {
            logPrintfCall.ePrintf(tag, msg);
        }
    }
}
