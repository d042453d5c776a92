package cn.selnorex.iting.utils;

import android.os.SystemClock;

/**
 * Guards buttons against a second tap that follows too soon.
 */
public class ButtonUtils {
    /**
     * Taps closer together than this count as one.
     */
    private static final long DIFF = 1000;
    /**
     * One time for the whole app, so a tap on any guarded button blocks every other guarded button
     * for a second.
     */
    private static long sLastClickTime;

    private ButtonUtils() {
    }

    /**
     * True when the previous tap was less than a second ago; only taps that pass are remembered.
     */
    public static boolean isFastDoubleClick() {
        // elapsedRealtime does not jump when the user changes the clock.
        long time = SystemClock.elapsedRealtime();
        // 0 means no tap yet, so the first tap always passes.
        if (sLastClickTime > 0 && time - sLastClickTime < DIFF) {
            return true;
        }
        sLastClickTime = time;
        return false;
    }
}
