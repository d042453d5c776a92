package cn.selnorex.iting.utils;

import android.content.Context;

/**
 * dp/sp to pixel conversion with the screen density of the given context.
 */
public class PixeUtils {
    private PixeUtils() {
    }

    /**
     * dp转px, rounded to the nearest pixel
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values: 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28px. Negative values round toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp转px, rounded to the nearest pixel; follows the user's font scale
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
