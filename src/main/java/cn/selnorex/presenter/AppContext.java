/*
 * Wraps one LePowerContext and adds the UI-level managers built on top of it. Every PowerContext
 * method delegates to the wrapped context. The constructor obtains each manager once, and each
 * getter returns that same instance. Managers receive this AppContext, so they reach the device
 * and stores through the same delegation. CountConfig feeds analytics settings to
 * EventCountManager from ServerVal, the package name and SharedPreferenceService.
 */
package cn.selnorex.presenter;

import android.content.Context;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.countly.EventCountManager;
import cn.selnorex.countly.config.Config;
import cn.selnorex.presenter.device.BlueToothDevice;
import cn.selnorex.presenter.manager.AccountManager;
import cn.selnorex.presenter.manager.DingDingManager;
import cn.selnorex.presenter.manager.VersionCheckManager;
import cn.selnorex.presenter.store.LocalStore;
import cn.selnorex.presenter.store.bluetooth.BluetoothStore;
import cn.selnorex.presenter.store.db.DataBaseStore;
import cn.selnorex.presenter.store.remote.RemoteStore;
import cn.selnorex.server.ServerVal;
import cn.selnorex.watchface.WatchFaceManager;
import cn.selnorex.workout.platform.WorkoutLocationManager;

/**
 * App 级上下文：在 PowerContext 的仓库之上，持有界面用到的各个管理器（表盘、运动定位、统计、版本检查……）
 */
public class AppContext implements PowerContext {
    private final LePowerContext mPowerContext;
    private final WatchFaceManager mWatchFaceManager;
    private final WorkoutLocationManager mWorkoutLocationManager;
    private final EventCountManager mEventCountManager;
    private final VersionCheckManager mVersionCheckManager;
    private final AccountManager mAccountManager;
    private final DingDingManager mDingDingManager;

    public AppContext(LePowerContext powerContext) {
        // Must be assigned first: getContext, which the next lines call, delegates to it, and
        // without it they would throw a NullPointerException.
        mPowerContext = powerContext;
        // Watch face files are rooted at the app's internal files directory. Each manager receives
        // this before the constructor finishes, so a manager built earlier still sees null from
        // the getters of managers built later.
        mWatchFaceManager = new WatchFaceManager(this, getContext().getFilesDir().getPath());
        mWorkoutLocationManager = WorkoutLocationManager.getSystemLocationInstance(this);
        mEventCountManager = new EventCountManager(getContext(), new CountConfig());
        mVersionCheckManager = new VersionCheckManager(this);
        mAccountManager = new AccountManager(this);
        mDingDingManager = new DingDingManager(this);
    }

    public LePowerContext getPowerContext() {
        return mPowerContext;
    }

    public WatchFaceManager getWatchFaceManager() {
        return mWatchFaceManager;
    }

    public WorkoutLocationManager getWorkoutLocationManager() {
        return mWorkoutLocationManager;
    }

    public EventCountManager getEventCountManager() {
        return mEventCountManager;
    }

    public VersionCheckManager getVersionCheckManager() {
        return mVersionCheckManager;
    }

    public AccountManager getAccountManager() {
        return mAccountManager;
    }

    public DingDingManager getDingDingManager() {
        return mDingDingManager;
    }

    /**
     * Resolves the resource through the application context held by the power context.
     */
    public String getString(int resId) {
        return getContext().getString(resId);
    }

    @Override
    public Context getContext() {
        // The PowerContext methods from here on delegate unchanged, so this object and the wrapped
        // LePowerContext report the same device and stores.
        return mPowerContext.getContext();
    }

    @Override
    public boolean isUseDeviceData() {
        return mPowerContext.isUseDeviceData();
    }

    @Override
    public BlueToothDevice getBlueToothDevice() {
        return mPowerContext.getBlueToothDevice();
    }

    @Override
    public BluetoothStore getBlueToothStore() {
        return mPowerContext.getBlueToothStore();
    }

    @Override
    public RemoteStore getRemoteStore() {
        return mPowerContext.getRemoteStore();
    }

    @Override
    public LocalStore getLocalStore() {
        return mPowerContext.getLocalStore();
    }

    @Override
    public DataBaseStore getDataBaseStore() {
        return mPowerContext.getDataBaseStore();
    }

    /**
     * 统计上报的配置：应用、账号和绑定设备
     */
    private class CountConfig implements Config {
        /**
         * An inner class, not a static one, because getAppName uses the enclosing context. Each
         * getter reads its source at call time rather than copying values in the constructor, so
         * account or bound-device changes appear on the next call.
         */
        @Override
        public String getAppKey() {
            return String.valueOf(ServerVal.appId);
        }

        @Override
        public String getAppName() {
            return getContext().getPackageName();
        }

        @Override
        public String getUserId() {
            return SharedPreferenceService.getAccountId();
        }

        @Override
        public String getDeviceId() {
            return SharedPreferenceService.getBindDeviceId();
        }

        @Override
        public String getDeviceType() {
            return SharedPreferenceService.getBindDeviceType();
        }

        @Override
        public String getAppVersion() {
            return ServerVal.appVersion;
        }
    }
}
