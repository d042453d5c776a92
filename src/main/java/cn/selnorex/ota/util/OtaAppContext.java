/*
 * Enum singleton that holds one Context for the upgrade module; init overwrites it, and getContext
 * returns null before init.
 */
package cn.selnorex.ota.util;

import android.content.Context;

/**
 * 升级模块的 Context，init 之前为 null
 */
public enum OtaAppContext {
    INSTANCE;
    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
