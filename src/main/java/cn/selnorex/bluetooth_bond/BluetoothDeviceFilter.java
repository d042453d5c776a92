package cn.selnorex.bluetooth_bond;

import android.bluetooth.BluetoothDevice;

/**
 * BluetoothDeviceFilter
 */
public interface BluetoothDeviceFilter {

    /**
     * Whether accept the device or not
     *
     * @param device {@link BluetoothDevice}
     *
     * @return {@code true} for accept
     */
    boolean accept(BluetoothDevice device);
}
