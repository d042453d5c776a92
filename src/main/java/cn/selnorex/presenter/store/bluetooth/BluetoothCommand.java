/*
 * Sends a Bluetooth command and reports its outcome through the given CallbackDelegate.
 */
package cn.selnorex.presenter.store.bluetooth;

public interface BluetoothCommand {
    void onBluetoothCall(BlueToothSyncTask.CallbackDelegate callback);
}
