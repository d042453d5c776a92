/*
 * Callbacks for a Bluetooth scan: a found device, and the stop of discovery.
 */
package cn.selnorex.iting.listener;

import cn.selnorex.iting.bean.BluetoothLeDevice;

public interface OnFindBluetoothDeviceListener {
    void onFindDevice(BluetoothLeDevice bluetoothLeDevice);

    void onStopDiscovery();
}
