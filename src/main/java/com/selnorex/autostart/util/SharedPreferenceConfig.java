/*
 * Keeps one instance per process that stores the package name and activity name of the auto-start
 * screen in a private SharedPreferences file. getInstance creates it on the first call and returns
 * the same object afterwards. The setters write asynchronously with apply, and the getters return
 * null when nothing was stored.
 */
package com.selnorex.autostart.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnorex.autostart.field.ConfigField;

/**
 * The auto-start settings screen found on this phone, kept between runs.
 */
public class SharedPreferenceConfig {
    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls create only one
     * instance.
     */
    private static SharedPreferenceConfig sInstance;
    private final SharedPreferences mPreferences;

    private SharedPreferenceConfig(Context context) {
        // Keeps the application context rather than the caller's; the Context passed to later
        // getInstance calls is not used.
        mPreferences = context.getApplicationContext().getSharedPreferences(ConfigField.SHARED_CONFIG_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceConfig getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedPreferenceConfig(context);
        }
        return sInstance;
    }

    public void setAutoStartPackageName(String packageName) {
        mPreferences.edit().putString(ConfigField.AUTO_START_PACKAGE_NAME, packageName).apply();
    }

    public String getAutoStartPackageName() {
        return mPreferences.getString(ConfigField.AUTO_START_PACKAGE_NAME, null);
    }

    public void setAutoStartActivityName(String activityName) {
        mPreferences.edit().putString(ConfigField.AUTO_START_ACTIVITY_NAME, activityName).apply();
    }

    public String getAutoStartActivityName() {
        return mPreferences.getString(ConfigField.AUTO_START_ACTIVITY_NAME, null);
    }
}
