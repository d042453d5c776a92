/*
 * Accepts a Bluetooth device only when its name begins with one of the given prefixes followed by
 * '#'; e.g. prefix "S11" accepts "S11#A" but rejects "S11" and "S110#A".
 */
package cn.selnorex.iting.bond;

import android.bluetooth.BluetoothDevice;

import cn.selnorex.bluetooth_bond.BluetoothDeviceFilter;

public class HidBluetoothDeviceNameFilter implements BluetoothDeviceFilter
{
    private String[] prexs = null;
    private HidBluetoothDeviceNameFilter()
    {}

    public HidBluetoothDeviceNameFilter(String[] prexs)
    {
        this.prexs = prexs;
    }


    @Override
    public boolean accept(BluetoothDevice bluetoothDevice)
    {
        String deviceName = bluetoothDevice.getName();
        // A device with no name, or a filter built with null prefixes, is always rejected.
        if (deviceName != null && prexs != null)
        {
            for (String prex : prexs)
            {
                if (deviceName.startsWith(prex + "#")) return true;
            }
        }
        return false;
    }
}
