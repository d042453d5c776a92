/*
 * Receives timeout checks and Bluetooth-closed events forwarded by TaskInterrupter.
 */
package cn.selnorex.bluetooth.core.task;

public interface BluetoothTaskErrorHandle {
    void onBluetoothTaskCheckTimeout(long commandId);

    void onBluetoothClosed();
}
