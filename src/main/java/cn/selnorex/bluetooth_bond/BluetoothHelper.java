/*
 * Removes or creates bonds through BluetoothUtils. Bonded devices are picked by name or address,
 * by a caller filter, or by name prefix, and are then unbonded; bondDevice starts a bond for an
 * address.
 */
package cn.selnorex.bluetooth_bond;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

/**
 * BluetoothHelper
 */
public final class BluetoothHelper {

    private BluetoothHelper() {
    }

    /**
     * Remove bonded devices
     */
    public static void removeBondedDeviceByNameOrAddress(final String deviceName,
                                                         final String deviceAddress) {
        // Returns without searching when both criteria are empty; when only one is given, the null
        // one never matches because of its null check.
        if (TextUtils.isEmpty(deviceName) && TextUtils.isEmpty(deviceAddress)) {
            return;
        }
        // Only the single device returned by getBondedDevice is removed, even if several bonded
        // devices match.
        BluetoothDevice targetBluetoothDevice = BluetoothUtils
                .getBondedDevice(new BluetoothDeviceFilter() {
                    @Override
                    public boolean accept(BluetoothDevice device) {
                        String address = device.getAddress();
                        // The address is compared first, and a device matching either the address
                        // or the name is accepted.
                        if (deviceAddress != null && deviceAddress.equals(address)) {
                            return true;
                        }
                        String name = device.getName();
                        if (deviceName != null && deviceName.equals(name)) {
                            return true;
                        }
                        return false;
                    }
                });
        if (targetBluetoothDevice != null) {
            BluetoothUtils.removeBond(targetBluetoothDevice);
        }
    }

    /**
     * Remove bonded devices by {@link BluetoothDeviceFilter}
     *
     * @param bluetoothDeviceFilter {@link BluetoothDeviceFilter}
     */
    public static void removeBondedDevicesByFilter(BluetoothDeviceFilter bluetoothDeviceFilter) {
        // A null filter is rejected with IllegalStateException rather than treated as matching
        // everything or nothing.
        if (bluetoothDeviceFilter == null) {
            throw new IllegalStateException("BluetoothDeviceFilter can not be null!");
        }
        BluetoothUtils.removeBond(BluetoothUtils.getBondedDevices(bluetoothDeviceFilter));
    }

    /**
     * Remove bonded devices by device name prefix
     *
     * @param deviceNamePrefix device name prefix
     */
    public static void removeBondedDevicesByNamePrefix(final String deviceNamePrefix) {
        if (TextUtils.isEmpty(deviceNamePrefix)) {
            return;
        }
        BluetoothUtils.removeBond(BluetoothUtils.getBondedDevices(new BluetoothDeviceFilter() {
            @Override
            public boolean accept(BluetoothDevice device) {
                String name = device.getName();
                // Devices with a null name never match, and the prefix comparison is
                // case-sensitive.
                if (name != null && name.startsWith(deviceNamePrefix)) {
                    return true;
                }
                return false;
            }
        }));
    }

    public static boolean bondDevice(String deviceAddress) {
        BluetoothDevice device = BluetoothUtils.toBluetoothDevice(deviceAddress);
        if (device != null) {
            // Returns the result of BluetoothUtils.createBond, or false when the address yields no
            // device.
            return BluetoothUtils.createBond(device);
        }
        return false;
    }
}
