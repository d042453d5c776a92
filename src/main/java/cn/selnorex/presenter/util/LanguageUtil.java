/*
 * Reads the current locale from PresenterAppContext and classifies strings and locales.
 * getLanguage returns the country code for hk, tw and mo, and the language code otherwise. isChina
 * and isEnglishCountry compare that value.
 */
package cn.selnorex.presenter.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import cn.selnorex.presenter.PresenterAppContext;

import java.util.regex.Pattern;

public class LanguageUtil {
    private static final Pattern PATTERN_HAS_ENGLISH = Pattern.compile("[a-zA-Z]+");
    /**
     * Matches any character outside 0x00–0xFF, so other non-Latin-1 scripts count as well as
     * Chinese.
     */
    private static final Pattern PATTERN_HAS_CHINESE = Pattern.compile("[^\\x00-\\xff]+");

    public static boolean hasEnglish(String string) {
        return PATTERN_HAS_ENGLISH.matcher(string).find();
    }

    public static boolean hasChinese(String string) {
        return PATTERN_HAS_CHINESE.matcher(string).find();
    }

    public static String getLanguage() {
        String language;
        Resources resources = PresenterAppContext.INSTANCE.getContext().getResources();
        Configuration config = resources.getConfiguration();
        String que = config.locale.getLanguage();
        String language_k = config.locale.getCountry().toLowerCase();
        // Example: zh-TW gives "tw", zh-CN gives "zh", and en-HK gives "hk", so isChina is true
        // for en-HK.
        if(language_k.equals("hk") || language_k.equals("tw") || language_k.equals("mo")) {
            language = language_k;
        } else {
            language = que;
        }
        return language;
    }


    public static boolean isChina() {
        String language = getLanguage();
        return !TextUtils.isEmpty(language) && (language.equals("zh") || language.equals("hk") || language.equals("tw") || language.equals("mo"));
    }

    public static boolean isEnglishCountry() {
        String language = getLanguage();
        return !TextUtils.isEmpty(language) && language.equals("en");
    }

}
