/*
 * Maps the current custom type to region-specific values: a country code, a home zone number, a
 * time-zone ID with a city name, and the weather map choice. Each public method reads the type
 * through returnCustomType and switches on it. Allview is the only type with its own values; any
 * other type, matched case-sensitively, falls to the default branch.
 */
package cn.selnorex.presenter.device;

import android.text.TextUtils;

import cn.selnorex.presenter.PPublicVar;

/**
 * 因customType 不同而产生不同值的类
 */

public class DiffValueFromCutomType {

    public static String getDiffCountry() {
        String customType = returnCustomType();
        String result;
        switch (customType) {
            case CustomType.Allview:
                result = "RO";
                break;

            default:
                result = "CN";
                break;
        }
        return result;
    }

    /**
     * 获取customTYpe
     */
    private static String returnCustomType() {
        String result = PPublicVar.INSTANCE.getCustomType();
        // TextUtils.isEmpty covers both null and empty, so either one falls back to
        // PPublicVar.defaultCustomType before any switch sees it.
        result = TextUtils.isEmpty(result) ? PPublicVar.defaultCustomType : result;
        return result;
    }

    public static int diffCityCountryHomeZone() {
        String customType = returnCustomType();
        int result;
        switch (customType) {
            case CustomType.Allview:
                result = 10067;
                break;
            default:
                result = 10039;
                break;
        }
        return result;
    }

    /**
     * 返回所对应的时区ID和城市名
     */
    public static String[] getDiffCountryHomeZonIDAndCityName() {
        String customType = returnCustomType();
        // A new two-element array, holding the time-zone ID and then the city name, is built on
        // each call, so callers may change it without affecting later results.
        String[] result;
        switch (customType) {
            case CustomType.Allview:
                result = new String[]{"Europe/Bucharest", "Bucharest"};
                break;

            default:
                result = new String[]{"Asia/Shanghai", "Beijing"};
                break;
        }
        return result;
    }

    /**
     * 是否使用谷歌地图
     */
    public static boolean isWeatherUseGoogleMap() {

        boolean result;
        String customType = returnCustomType();
        switch (customType) {
            case CustomType.Allview:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}
