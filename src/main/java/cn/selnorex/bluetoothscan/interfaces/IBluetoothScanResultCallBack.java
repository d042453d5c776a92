package cn.selnorex.bluetoothscan.interfaces;

import android.bluetooth.BluetoothDevice;

/**
 * One scanned device with its signal strength
 */
public interface IBluetoothScanResultCallBack {
    void onLeScan(BluetoothDevice bluetoothDevice, int rssi);
}
