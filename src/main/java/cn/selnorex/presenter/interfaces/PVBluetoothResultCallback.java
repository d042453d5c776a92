/*
 * Adds a failure callback that names the device address, the command type and the error code.
 */
package cn.selnorex.presenter.interfaces;

/**
 * 蓝牙命令结果回调，失败时带上手表返回的错误码
 */
public interface PVBluetoothResultCallback extends PVBluetoothCallback {
    void onFail(String deviceAddress, BluetoothCommandType commandType, int errorCode);
}
