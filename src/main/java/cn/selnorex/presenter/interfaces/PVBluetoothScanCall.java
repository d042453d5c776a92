/*
 * Starts a Bluetooth device scan that reports to the given callback, and stops it.
 */
package cn.selnorex.presenter.interfaces;

import cn.selnorex.bluetoothscan.interfaces.IBluetoothScanResultCallBack;

/**
 * 界面扫描蓝牙设备的入口
 */
public interface PVBluetoothScanCall {
    void startScan(IBluetoothScanResultCallBack callBack);

    void stopScan();
}
