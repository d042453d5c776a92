/*
 * Sends a command to the given device address and returns its command id, used by the timeout
 * check.
 */
package cn.selnorex.presenter.store.bluetooth;

public interface BluetoothIDCommand {
    long onBluetoothCall(BlueToothSyncTask.CallbackDelegate callback, String mac);
}
