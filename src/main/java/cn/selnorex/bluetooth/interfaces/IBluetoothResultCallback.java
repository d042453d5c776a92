/*
 * Receives a command's success or failure, tagged with the device's MAC.
 */
package cn.selnorex.bluetooth.interfaces;

/**
 * 命令结果回调，参数为设备的MAC地址
 */
public interface IBluetoothResultCallback {
    void onSuccess(String mac);

    void onFail(String mac);
}
