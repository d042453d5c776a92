/*
 * Process-wide entry point. init builds LePowerContext, sets up its Bluetooth device, wraps it in
 * AppContext and starts message push, in that order. The getters return null until init has
 * completed.
 */
package cn.selnorex.presenter;

import android.content.Context;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.presenter.implement.PMessagePush;
import cn.selnorex.presenter.util.LogUtil;

/**
 * presenter 模块的入口：Application 先 setContext，再 init 建立 PowerContext 和 AppContext（只建一次）
 */
public enum PresenterAppContext {
    INSTANCE;

    private static final String TAG = "PresenterAppContext";

    private Context mContext;
    private LePowerContext mPowerContext;
    private AppContext mAppContext;

    public void setContext(Context context) {
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * 建立设备和各个仓库；重复调用时沿用已建立的上下文
     */
    public synchronized void init(Context context) throws PresenterException {
        // A context set earlier through setContext takes precedence over the one passed here.
        if (mContext == null) {
            setContext(context);
        }
        // mAppContext is assigned only after the earlier steps complete, so if LePowerContext
        // throws, a later init call rebuilds everything.
        if (mAppContext != null) {
            return;
        }
        LogUtil.i(TAG, "init");
        mPowerContext = new LePowerContext(mContext);
        // setup runs before AppContext is built, so its managers start with a device that is
        // already set up.
        mPowerContext.getBlueToothDevice().setup(mContext);
        mAppContext = new AppContext(mPowerContext);
        PMessagePush.INSTANCE.init(mContext);
    }

    public Context getContext() {
        return mContext;
    }

    public LePowerContext getPowerContext() {
        return mPowerContext;
    }

    public AppContext getAppContext() {
        return mAppContext;
    }

    /**
     * 后台服务退出时结束消息推送
     */
    public void onExitPush() {
        PMessagePush.INSTANCE.onDestroy();
    }
}
