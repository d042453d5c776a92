/*
 * Callbacks a TaskInterrupter uses to report a task's closure or timeout.
 */
package cn.selnorex.presenter.store.bluetooth;

public interface BluetoothTaskErrorHandle {

    void onBluetoothClosed();

    void onBluetoothDisable();

    void onBluetoothTaskTimeout(long commandId);

}
