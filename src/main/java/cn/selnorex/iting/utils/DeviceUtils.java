package cn.selnorex.iting.utils;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Screen size and system language of the phone.
 */
public class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth() {
        // System resources, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 是否简体中文: Chinese in mainland China or Singapore, or written in the Hans script
     */
    public static boolean isSimpleChineseLanguage() {
        Locale locale = Locale.getDefault();
        // Chinese for Taiwan or Hong Kong returns false unless its script is Hans.
        if (!"zh".equals(locale.getLanguage())) {
            return false;
        }
        String country = locale.getCountry();
        // getScript is empty when the locale names no script, so only the country decides then.
        return "Hans".equals(locale.getScript()) || "CN".equals(country) || "SG".equals(country);
    }
}
