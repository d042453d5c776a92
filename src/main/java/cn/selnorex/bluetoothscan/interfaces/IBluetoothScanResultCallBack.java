package cn.selnorex.bluetoothscan.interfaces;

import android.bluetooth.BluetoothDevice;

/**
 * One scanned device with its signal strength
 */
public interface IBluetoothScanResultCallBack {
    /**
     * rssi is the received signal strength in dBm, usually negative.
     */
    void onLeScan(BluetoothDevice bluetoothDevice, int rssi);

    /**
     * The scan has ended: true when stopped by the user, false when its period ran out
     */
    void onStopScan(boolean isStopByUser);
}
