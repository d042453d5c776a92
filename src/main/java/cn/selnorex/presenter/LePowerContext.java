/*
 * Builds the device and store objects once from a Context and exposes them through PowerContext.
 * PresenterAppContext.init creates the single instance and then calls setup on the device, which
 * this constructor does not do. AppContext wraps this object and delegates to it.
 */
package cn.selnorex.presenter;

import android.content.Context;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.presenter.device.BlueToothDevice;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.store.LocalStore;
import cn.selnorex.presenter.store.bluetooth.BluetoothStore;
import cn.selnorex.presenter.store.db.DataBaseStore;
import cn.selnorex.presenter.store.remote.RemoteStore;

/**
 * PowerContext 的实现：持有设备和各个仓库，整个进程只建一个（见 PresenterAppContext.init）
 */
public class LePowerContext implements PowerContext {
    private final Context mContext;
    private final BlueToothDevice mBlueToothDevice;
    private final RemoteStore mRemoteStore;
    private final LocalStore mLocalStore;
    private final DataBaseStore mDataBaseStore;
    private final AppFileSystem mAppFileSystem;

    public LePowerContext(Context context) throws PresenterException {
        // Prefers the application context, so a passed Activity is not held for the life of the
        // process. The given context is used as is only when getApplicationContext returns null.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        mBlueToothDevice = new BlueToothDevice(mContext);
        mRemoteStore = new RemoteStore();
        mLocalStore = new LocalStore(mContext);
        mDataBaseStore = new DataBaseStore();
        mAppFileSystem = new AppFileSystem(mContext);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public boolean isUseDeviceData() {
        return true;
    }

    @Override
    public BlueToothDevice getBlueToothDevice() {
        return mBlueToothDevice;
    }

    @Override
    public BluetoothStore getBlueToothStore() {
        // Read from the device on every call rather than stored here, so it reflects whichever
        // store the device holds at that moment.
        return mBlueToothDevice.getBluetoothStore();
    }

    @Override
    public RemoteStore getRemoteStore() {
        return mRemoteStore;
    }

    @Override
    public LocalStore getLocalStore() {
        return mLocalStore;
    }

    @Override
    public DataBaseStore getDataBaseStore() {
        return mDataBaseStore;
    }

    public AppFileSystem getAppFileSystem() {
        return mAppFileSystem;
    }

    public PVBluetoothCall getPVBluetoothCall() {
        // Returns the PBluetooth singleton, not an object owned by this context.
        return PBluetooth.INSTANCE;
    }
}
