/*
 * Routes the app's logging through Timber: each level method sets the tag and forwards the message
 * at its own priority. Once planted, AppsCommonTree prints like DebugTree. When enabled and
 * LoganHelper's singleton exists, it also writes each message above VERBOSE to LoganHelper
 * together with its priority.
 */
package cn.selnorex.presenter.util;

import android.util.Log;

import timber.log.Timber;

public class LogUtil {
    public static void v(String tag, String msg) {
        printf(tag, msg, Log.VERBOSE);
    }

    public static void d(String tag, String msg) {
        printf(tag, msg, Log.DEBUG);
    }

    public static void i(String tag, String msg) {
        printf(tag, msg, Log.INFO);
    }

    public static void w(String tag, String msg) {
        printf(tag, msg, Log.WARN);

    }

    public static void e(String tag, String msg) {
        printf(tag, msg, Log.ERROR);
    }

    private static void printf(String tag, String msg, int priority) {
        // Nothing is output unless a Timber tree has been planted.
        Timber.tag(tag).log(priority, msg);
    }

    public static class AppsCommonTree extends Timber.DebugTree {
        private boolean isWriteLog = false;

        public AppsCommonTree(boolean isWriteLog) {
            this.isWriteLog = isWriteLog;
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            super.log(priority, tag, message, t);
            LoganHelper singLoganHelper = LoganHelper.getSingLoganHelper();
            // A null singleton skips the write silently, and VERBOSE messages are never persisted.
            if(isWriteLog && singLoganHelper != null && priority > Log.VERBOSE) {
                singLoganHelper.writeXLogAndFlush(" TAG = " + tag + " msg = " + message, priority);
            }
        }
    }
}
