/*
 * Interface that gives presenters and repositories the Android Context, the local, database,
 * remote and Bluetooth stores, and the current Bluetooth device, so repository code reaches each
 * data source through one object.
 */
package cn.selnorex.architecture.presenter;

import android.content.Context;

import cn.selnorex.architecture.model.IBluetoothDevice;
import cn.selnorex.architecture.model.IBluetoothStore;
import cn.selnorex.architecture.model.IDBStore;
import cn.selnorex.architecture.model.ILocalStore;
import cn.selnorex.architecture.model.IRemoteStore;

public interface BaseContext
{

    ILocalStore getLocalStore();

    IDBStore getDataBaseStore();

    IRemoteStore getRemoteStore();

    IBluetoothStore getBlueToothStore();

    IBluetoothDevice getBlueToothDevice();

    Context getContext();

    boolean isUseDeviceData();
}
