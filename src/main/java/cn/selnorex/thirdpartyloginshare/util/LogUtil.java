/*
 * Static logging front end that forwards tagged messages to one ILogPrintfCall sink, registered by
 * init and cleared by onDestroy; with no sink every call is silently dropped. The one-argument
 * overloads build their own tag from the stack: they capture a trace, and
 * printfClassNameAndLineNumber uses the caller's source file name as the tag, prefixes the line
 * number, and dispatches to the matching two-argument method.
 */
package cn.selnorex.thirdpartyloginshare.util;

import android.text.TextUtils;

import cn.selnorex.thirdpartyloginshare.interfaces.ILogPrintfCall;

public class LogUtil {

    private static ILogPrintfCall logPrintfCall;

    public static void init(ILogPrintfCall logPrintfCall) {
        LogUtil.logPrintfCall = logPrintfCall;
    }

    /**
     * 销毁
     */
    public static void onDestroy() {
        logPrintfCall = null;
    }

    public static void i(String tag, String msg) {
        // Reading the field into a local once means a concurrent onDestroy between the null check
        // and the call cannot cause a NullPointerException.
        ILogPrintfCall logPrintfCall = LogUtil.logPrintfCall;
        if (logPrintfCall != null) {
            logPrintfCall.iPrintf(tag, msg);
        }
    }

    public static void i(String msg) {
        // The trace must be captured here rather than inside the helper, so that element 1 is the
        // code that called this method.
        StackTraceElement[] callerStackTrace = new Throwable().getStackTrace();
        printfClassNameAndLineNumber(callerStackTrace, msg, "i");
    }

    public static void w(String tag, String msg) {
        ILogPrintfCall logPrintfCall = LogUtil.logPrintfCall;
        if (logPrintfCall != null) {
            logPrintfCall.wPrintf(tag, msg);
        }
    }

    public static void w(String msg) {
        StackTraceElement[] callerStackTrace = new Throwable().getStackTrace();
        printfClassNameAndLineNumber(callerStackTrace, msg, "w");
    }

    public static void e(String tag, String msg) {
        ILogPrintfCall logPrintfCall = LogUtil.logPrintfCall;
        if (logPrintfCall != null) {
            logPrintfCall.ePrintf(tag, msg);
        }
    }

    public static void e(String msg) {
        StackTraceElement[] callerStackTrace = new Throwable().getStackTrace();
        printfClassNameAndLineNumber(callerStackTrace, msg, "e");
    }

    public static void v(String tag, String msg) {
        ILogPrintfCall logPrintfCall = LogUtil.logPrintfCall;
        if (logPrintfCall != null) {
            logPrintfCall.vPrintf(tag, msg);
        }
    }

    public static void v(String msg) {
        StackTraceElement[] callerStackTrace = new Throwable().getStackTrace();
        printfClassNameAndLineNumber(callerStackTrace, msg, "v");
    }

    /**
     * 打印日志(包含调用者类名、行数)
     *
     * @param callerStackTrace 当前调用者
     * @param msg              日志信息
     * @param logLevel         打印日志级别，注： "w"、"e"、"v"，其他都是 i
     */
    private static void printfClassNameAndLineNumber(StackTraceElement[] callerStackTrace, String msg, String logLevel) {
        // Element 0 is the public one-argument method where the Throwable was created, so element
        // 1 is its caller.
        String fileName = callerStackTrace[1].getFileName();
        int lineNumber = callerStackTrace[1].getLineNumber();
        // When the trace carries no file name, nothing is logged at all.
        if (!TextUtils.isEmpty(fileName)) {
            String logInfo = "[第" + lineNumber + "行] " + msg;
            switch (logLevel) {
                case "w":
                    w(fileName, logInfo);
                    break;
                case "e":
                    e(fileName, logInfo);
                    break;
                case "v":
                    v(fileName, logInfo);
                    break;
                default:
                    i(fileName, logInfo);
                    break;
            }
        }
    }
}
