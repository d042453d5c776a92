package cn.selnorex.iting;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Host shim: under Robolectric SystemClock.sleep advances the one shared clock from any thread, so
 * a background retry loop (BluetoothDeviceBondService.doBond sleeps 6 s ten times) would move the
 * screens' clock on by a minute at once and fire their timeouts. Off the main thread the sleeping
 * thread waits for real instead; on the main thread the clock is advanced as before.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ShadowBackgroundSleep extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        // Only the main looper's thread moves the shared paused clock; any other thread, including
        // one with no looper, compares unequal here and waits for real.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            // A real wait, so a background retry loop no longer moves the screens' clock on.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller; the wait just ends early.
            Thread.currentThread().interrupt();
        }
    }
}
