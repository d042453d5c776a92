/*
 * Static logging facade that forwards messages at four levels to the ILogPrintfCall registered
 * through init; before init, or after onDestroy clears it, every call is dropped. The one-argument
 * overloads tag the message with the caller's source file name, prefix it with the caller's line,
 * then route it through the matching two-argument overload.
 */
package cn.selnorex.bluetoothscan.util;

import android.text.TextUtils;

import cn.selnorex.bluetoothscan.interfaces.ILogPrintfCall;

public class LogUtil {
    /**
     * Static, so a single registration serves every caller in the process and replacing it affects
     * them all.
     */
    private static ILogPrintfCall logPrintfCall;

    public static void init(ILogPrintfCall iLogPrintfCall) {
        logPrintfCall = iLogPrintfCall;
    }

    public static void onDestroy(){
        logPrintfCall = null;
    }


    public static void i(String tag, String msg) {
        if (logPrintfCall != null) {
            logPrintfCall.iPrintf(tag, msg);
        }
    }

    public static void i(String msg) {
        // The Throwable is created here, not in the helper, so that element 1 of its trace is this
        // method's caller.
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), msg, "i");
    }

    public static void w(String tag, String msg) {
        if (logPrintfCall != null) {
            logPrintfCall.wPrintf(tag, msg);
        }
    }

    public static void w(String msg) {
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), msg, "w");

    }


    public static void e(String tag, String msg) {
        if (logPrintfCall != null) {
            logPrintfCall.ePrintf(tag, msg);
        }
    }

    public static void e(String msg) {
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), msg, "e");
    }


    public static void v(String tag, String msg) {
        if (logPrintfCall != null) {
            logPrintfCall.vPrintf(tag, msg);
        }
    }

    public static void v(String msg) {
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), msg, "v");
    }


    /**
     * Expects element 0 to be the public one-argument method. If the caller's file name is null or
     * empty, nothing is logged at all. An unknown level falls back to info.
     */
    private static void printfClassNameAndLineNumber(StackTraceElement[] elements, String msg, String level) {
        String tag = elements[1].getFileName();
        int lineNumber = elements[1].getLineNumber();
        if (!TextUtils.isEmpty(tag)) {
            msg = "[第" + lineNumber + "行]"
                    + " " + msg;
            switch (level) {
                case "i":
                    i(tag, msg);
                    break;
                case "w":
                    w(tag, msg);
                    break;
                case "e":
                    e(tag, msg);
                    break;
                case "v":
                    v(tag, msg);
                    break;
                default:
                    i(tag, msg);
                    break;
            }
        }
    }

}
