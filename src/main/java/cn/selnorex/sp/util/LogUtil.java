/*
 * Forwards tagged log messages at four levels to an ILogPrintfCall set by init, dropping them
 * while none is set. The single-argument variants read the caller's file name and line number from
 * a new stack trace and reuse the tagged methods with that file as tag.
 */
package cn.selnorex.sp.util;

import android.text.TextUtils;

import cn.selnorex.sp.interfaces.ILogPrintfCall;

public class LogUtil {

    /**
     * Shared by all callers; init replaces it and onDestroy clears it, after which logging is
     * silent.
     */
    private static ILogPrintfCall logPrintfCall;

    public static void init(ILogPrintfCall logPrintfCall) {
        LogUtil.logPrintfCall = logPrintfCall;
    }

    public static void onDestroy() {
        logPrintfCall = null;
    }

    public static void i(String tag, String content) {
        if (logPrintfCall != null) {
            logPrintfCall.iPrintf(tag, content);
        }
    }

    public static void i(String content) {
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), content, "i");
    }

    public static void w(String tag, String content) {
        if (logPrintfCall != null) {
            logPrintfCall.wPrintf(tag, content);
        }
    }

    public static void w(String content) {
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), content, "w");
    }

    public static void e(String tag, String content) {
        if (logPrintfCall != null) {
            logPrintfCall.ePrintf(tag, content);
        }
    }

    public static void e(String content) {
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), content, "e");
    }

    public static void v(String tag, String content) {
        if (logPrintfCall != null) {
            logPrintfCall.vPrintf(tag, content);
        }
    }

    public static void v(String content) {
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), content, "v");
    }

    private static void printfClassNameAndLineNumber(StackTraceElement[] trace, String content, String dt) {
        String tag = trace[1].getFileName();
        int lineNumber = trace[1].getLineNumber();
        if (!TextUtils.isEmpty(tag)) {// 文件名
            String controlLine = "[第" + lineNumber + "行] " + content;// 控制行
            switch (dt) {
                case "i":
                    i(tag, controlLine);
                    break;
                case "w":
                    w(tag, controlLine);
                    break;
                case "e":
                    e(tag, controlLine);
                    break;
                case "v":
                    v(tag, controlLine);
                    break;
                // The wrappers here pass only the four known levels, so this is not reached from
                // them; any other level would log as info.
                default:
                    i(tag, controlLine);
                    break;
            }
        }
    }
}
