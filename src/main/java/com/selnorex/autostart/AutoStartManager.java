/*
 * Static entry point for the auto-start feature. init matches installed apps against the bundled
 * config and caches a settings activity. openAutoStart tries that cached activity first, and
 * openBatteryAutoStart opens the maker's battery page.
 */
package com.selnorex.autostart;

import android.content.Context;

public class AutoStartManager {
    public static final String TAG = AutoStartManager.class.getName();

    public static void init(Context context) {
        initParams(context);
    }

    private static void initParams(Context context) {
        AutoStartManagerHelper.findUnsupportedAutoPackage(context);
    }

    public static boolean openAutoStart(Context context) {
        return AutoStartManagerHelper.goAutoSetting(context);
    }

    public static boolean openBatteryAutoStart(Context context) {
        return AutoStartManagerHelper.goBatterySetting(context);
    }

}
