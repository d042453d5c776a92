/*
 * Writes a message under a tag through Timber, at Android's INFO or ERROR priority.
 */
package cn.selnorex;

import android.util.Log;

import timber.log.Timber;

public class LogUtil {

    public static void i(String tag, String msg) {
        Timber.tag(tag).log(Log.INFO, msg);
    }

    public static void e(String tag, String msg) {
        Timber.tag(tag).log(Log.ERROR, msg);
    }
}
