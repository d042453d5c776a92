/*
 * Turns a BluetoothVar into the typed result of a sync task.
 */
package cn.selnorex.presenter.store.bluetooth;

import cn.selnorex.bluetooth.BluetoothVar;

public interface BluetoothVarResultGetter<T> {

    T getResultData(BluetoothVar varData);
}
