/*
 * Writes info messages to the Android log while the isDebug flag stays true, using the class's own
 * tag when none is given.
 */
package cn.selnorex.iting.camera.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";
    private static boolean isDebug = true;

    public static void i(String info) {
        i(TAG, info);
    }

    public static void i(String tag, String info) {
        if (isDebug) {
            Log.i(tag, info);
        }
    }
}
