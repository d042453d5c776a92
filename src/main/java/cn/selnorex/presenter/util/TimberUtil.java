/*
 * Sets up Timber logging by planting trees: setLogDebug plants the stock DebugTree, and setLogAuto
 * plants CrashDebugTree. Each call adds another tree, so calling either one twice writes every
 * line twice. CrashReleaseTree, when planted, sends warnings and higher priorities into
 * XLogHelper.
 */
package cn.selnorex.presenter.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.regex.Pattern;

import timber.log.Timber;

public class TimberUtil {

    /**
     * These match the numbers of the android.util.Log priority constants.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    public void setLogDebug() {
        Timber.plant(new Timber.DebugTree());
    }

    public void setLogAuto() {
        Timber.plant(new CrashDebugTree());
    }

    public static class CrashReleaseTree extends Timber.Tree {
        private static final int MAX_LOG_LENGTH = 4000;
        private static final int MAX_TAG_LENGTH = 23;
        private static final int CALL_STACK_INDEX = 5;
        private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");


        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Only priority, tag and message reach XLogHelper, and each entry is flushed at once;
            // t is not passed on.
            XLogHelper.getSingXLogHelper().writeXLogAndFlush(priority, tag, message);
        }

        @Override
        protected boolean isLoggable(String tag, int priority) {
            // Timber checks this before calling log. So WARN (5), ERROR (6) and ASSERT (7) pass,
            // while INFO (4) and lower are dropped.
            return priority >= Log.WARN;
        }
    }

    /**
     * Passes every priority on to DebugTree; the stack-trace text it builds is never written anywhere.
     */
    private static class CrashDebugTree extends Timber.DebugTree {

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            StringBuilder stringBuilder = new StringBuilder();
            if (t != null) {
                Writer writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                t.printStackTrace(printWriter);
                Throwable cause = t.getCause();
                while (cause != null) {
                    cause.printStackTrace(printWriter);
                    cause = cause.getCause();
                }
                printWriter.close();
                String stackTrackString = writer.toString();
                stringBuilder.append("错误信息：").append("\n").append(stackTrackString);

            }
            super.log(priority, tag, message, t);

        }

        @Override
        protected boolean isLoggable(String tag, int priority) {
            // VERBOSE (2) is the lowest priority, so this accepts every message.
            return priority >= Log.VERBOSE;
        }
    }
}
