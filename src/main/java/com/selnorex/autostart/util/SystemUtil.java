/*
 * Static helpers that read the device manufacturer, turn a config type string into a SystemOSEnum
 * constant, and read the app's label from the package manager.
 */
package com.selnorex.autostart.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.selnorex.autostart.field.ConfigField;
import com.selnorex.autostart.field.SystemOSEnum;

public class SystemUtil {

    public static String getManufacturer() {
        // A null manufacturer becomes an empty string, so the toLowerCase call in isXIAOMI never
        // runs on null.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static boolean isXIAOMI() {
        // Matches a substring of the lower-cased manufacturer rather than the whole value.
        return getManufacturer().toLowerCase().contains(ConfigField.XIAOMI);
    }

    /**
     * Maps a config type such as "xiaomi" to its system; unknown types give UNKNOWN.
     */
    public static SystemOSEnum getOSEnum(String type) {
        if (type != null) {
            for (SystemOSEnum osEnum : SystemOSEnum.values()) {
                // The type is trimmed and compared without regard to case, so a value with
                // surrounding spaces or different case still matches the constant's name.
                if (osEnum.name().equalsIgnoreCase(type.trim())) {
                    return osEnum;
                }
            }
        }
        return SystemOSEnum.UNKNOWN;
    }

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(applicationInfo).toString();
    }
}
