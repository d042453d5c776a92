/*
 * Singleton holder of the Context that signOutGoogle reads; getContext returns null until init
 * runs.
 */
package cn.selnorex.thirdpartyloginshare;

import android.content.Context;

/**
 * 存储第三方登录分享模块的Context
 */
public enum ThirdPartLoginShareAppContext {
    INSTANCE;

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
