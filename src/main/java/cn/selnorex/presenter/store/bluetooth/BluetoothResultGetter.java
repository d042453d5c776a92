/*
 * Turns a raw Bluetooth reply and its command type into the caller's result type.
 */
package cn.selnorex.presenter.store.bluetooth;

import cn.selnorex.presenter.interfaces.PVBluetoothCallback;

public interface BluetoothResultGetter<T> {
    T getResultData(Object[] result, int offset, int size, String bluetoothVarName, PVBluetoothCallback.BluetoothCommandType commandType);
}
