package cn.selnorex.encrypt;

import android.content.Context;

import cn.selnorex.manager.DynamicTimeManager;

/**
 * Licence check of the dynamic time SDK.
 */
public enum EncryptUtil {
    INSTANCE;

    /**
     * This build carries no licence and no way to verify one, so the SDK is marked unregistered
     * and DynamicTimeManager refuses to start.
     */
    public void checkIsRegistered(Context context) {
        // The context is not used, and every call gives the same result.
        DynamicTimeManager.INSTANCE.setIsRegistered(false);
    }
}
