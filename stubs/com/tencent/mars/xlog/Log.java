/*
 * Stand-in for Mars xlog's com.tencent.mars.xlog.Log: the logging facade that hands formatted
 * messages to the installed implementation (Xlog). Only the members the app calls.
 */
package com.tencent.mars.xlog;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static LogImp sLogImp;

    public static void setLogImp(LogImp imp) {
        sLogImp = imp;
    }

    public static void v(String tag, String format, Object... obj) {
        log(LEVEL_VERBOSE, tag, format, obj);
    }

    public static void d(String tag, String format, Object... obj) {
        log(LEVEL_DEBUG, tag, format, obj);
    }

    public static void i(String tag, String format, Object... obj) {
        log(LEVEL_INFO, tag, format, obj);
    }

    public static void w(String tag, String format, Object... obj) {
        log(LEVEL_WARNING, tag, format, obj);
    }

    public static void e(String tag, String format, Object... obj) {
        log(LEVEL_ERROR, tag, format, obj);
    }

    public static void appenderClose() {
        if (sLogImp != null) {
            sLogImp.appenderClose();
        }
    }

    public static void appenderFlush(boolean isSync) {
        if (sLogImp != null) {
            sLogImp.appenderFlush(isSync);
        }
    }

    /**
     * With arguments the message is a String.format pattern; without, it is written as it is.
     */
    private static void log(int level, String tag, String format, Object... obj) {
        if (sLogImp != null) {
            // Mars formats even with no arguments, where a stray % throws; this stub then writes
            // the text unchanged.
            String msg = obj == null || obj.length == 0 ? format : String.format(format, obj);
            sLogImp.log(level, tag, msg);
        }
    }
}
