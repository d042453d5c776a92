/*
 * Holds one process-wide Context set by init, which also passes the global-log and release flags
 * on to LogUtil.
 */
package cn.selnorex.bluetooth;

import android.content.Context;

import cn.selnorex.bluetooth.util.LogUtil;

public enum BluetoothAppContext {
    INSTANCE;
    private Context context;

    public void init(Context context,boolean isGlobalLog,boolean isRelease) {
        this.context = context;
        LogUtil.setGlobalLog(isGlobalLog);
        LogUtil.setRelease(isRelease);
    }

    public Context getContext() {
        return context;
    }
}
