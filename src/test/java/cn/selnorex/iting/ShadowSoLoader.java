package cn.selnorex.iting;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shim: Fresco's SoLoader reads the app's native library folder, which Robolectric leaves
 * unset; under the host no native library is loaded, so its set-up is skipped.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    /**
     * Empty: no native library folder is read, so the set-up neither fails nor loads anything.
     */
    @Implementation
    protected static void init(Context context, int flags) {
    }
}
