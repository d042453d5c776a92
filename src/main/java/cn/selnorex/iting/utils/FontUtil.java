/*
 * Enum singleton that loads typefaces from the app's assets and caches them by file name, so
 * repeated requests reuse the first result. A font that fails to load is cached as
 * Typeface.DEFAULT and is not retried.
 */
package cn.selnorex.iting.utils;

import android.content.Context;
import android.graphics.Typeface;

import cn.selnorex.iting.ITINGApplication;

import java.util.HashMap;

/**
 * Description :字体工具类
 */
public enum FontUtil
{
    INSTANCE;

    public static final String TYPEFACE_NORMAL = "Rubik-Regular.ttf";
    public static final String TYPEFACE_BOLD = "Rubik-Medium.ttf";

    /**
     * Keyed by asset file name; entries are never removed.
     */
    private HashMap<String, Typeface> typefaceHashMap = new HashMap<>();

    public Typeface getTypeface()
    {
        return getTypeface(ITINGApplication.getPowerContext().getContext(), TYPEFACE_NORMAL);
    }

    public Typeface getTypeface(Context context, String typefaceName)
    {
        Typeface typeface = typefaceHashMap.get(typefaceName);
        if (typeface == null)
        {
            try
            {
                typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
            } catch (Exception e)
            {
                typeface = Typeface.DEFAULT;
            }
            typefaceHashMap.put(typefaceName, typeface);
        }
        return typeface;
    }
}
