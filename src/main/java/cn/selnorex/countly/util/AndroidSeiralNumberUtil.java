package cn.selnorex.countly.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 手机唯一标识
 */
public class AndroidSeiralNumberUtil {

    /**
     * The phone's ANDROID_ID, stable for this app signing key, user and device.
     */
    public static String getPhoneId(Context context) {
        // The setting is read through the content resolver on every call; nothing is cached here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
