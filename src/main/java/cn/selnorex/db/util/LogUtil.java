/*
 * Forwards log messages at four levels to a callback installed by init and dropped by onDestroy;
 * with no callback every message is discarded. The single-argument overloads capture the call
 * stack, tag the message with the caller's file name and prefix its line number. They then route
 * through the two-argument overload of the same level.
 */
package cn.selnorex.db.util;

import android.text.TextUtils;

import cn.selnorex.db.interfaces.ILogPrintfCall;

public class LogUtil {

    private static ILogPrintfCall logPrintfCall;

    public static void init(ILogPrintfCall iLogPrintfCall) {
        logPrintfCall = iLogPrintfCall;
    }

    public static void onDestroy() {
        logPrintfCall = null;
    }

    public static void i(String tag, String info) {
        if (logPrintfCall != null) {
            logPrintfCall.iPrintf(tag, info);
        }
    }

    public static void i(String info) {
        // The Throwable is created here, so element 0 of its trace is this method and element 1 is
        // the code that called it.
        StackTraceElement[] stackTraceElements = (new Throwable()).getStackTrace();
        printfClassNameAndLineNumber(stackTraceElements, info, "i");
    }

    public static void w(String tag, String info) {
        if (logPrintfCall != null) {
            logPrintfCall.wPrintf(tag, info);
        }
    }

    public static void w(String info) {
        StackTraceElement[] stackTraceElements = (new Throwable()).getStackTrace();
        printfClassNameAndLineNumber(stackTraceElements, info, "w");
    }

    public static void e(String tag, String info) {
        if (logPrintfCall != null) {
            logPrintfCall.ePrintf(tag, info);
        }
    }

    public static void e(String info) {
        StackTraceElement[] stackTraceElements = (new Throwable()).getStackTrace();
        printfClassNameAndLineNumber(stackTraceElements, info, "e");
    }

    public static void v(String tag, String info) {
        if (logPrintfCall != null) {
            logPrintfCall.vPrintf(tag, info);
        }
    }

    public static void v(String info) {
        StackTraceElement[] stackTraceElements = (new Throwable()).getStackTrace();
        printfClassNameAndLineNumber(stackTraceElements, info, "v");
    }

    private static void printfClassNameAndLineNumber(StackTraceElement[] stackTraceElements,
                                                     String info, String type) {
        String fileName = stackTraceElements[1].getFileName();
        int lineNumber = stackTraceElements[1].getLineNumber();
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        info = "[第" + lineNumber + "行] " + info;
        switch (type) {
            case "i":
            // An unrecognised type string falls through to info level.
            default:
                i(fileName, info);
                break;
            case "w":
                w(fileName, info);
                break;
            case "e":
                e(fileName, info);
                break;
            case "v":
                v(fileName, info);
                break;
        }
    }
}
