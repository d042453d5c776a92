/*
 * Wraps a Bluetooth hardware address and an optional display name, checked at creation, with
 * identity based only on the address. Instances come from the two from factories, which call the
 * private constructor that rejects malformed addresses. getDevice turns the stored address into a
 * platform BluetoothDevice through the default adapter.
 */
package cn.selnorex.iting.bean;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Immutable value type representing a Bluetooth Device.
 */
@SuppressWarnings("unused")
public final class BluetoothLeDevice {

    private final String mAddress;
    private final String mName;

    //==============================================================================================
    // Equality
    //==============================================================================================

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object other) {
        // Only the address decides equality, so two instances with the same address but different
        // names are equal.
        if (other instanceof BluetoothLeDevice) {
            String otherAddress = ((BluetoothLeDevice) other).getAddress();

            return mAddress.equals(otherAddress);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the address alone to stay consistent with equals, so such instances collapse into
        // one entry in a HashSet.
        return mAddress.hashCode();
    }

    //==============================================================================================
    // Getters / Setters
    //==============================================================================================

    public String getAddress() {
        return mAddress;
    }

    public String getName() {
        return mName;
    }

    /**
     * Looks up the default adapter on each call and returns null on hardware without Bluetooth, so
     * callers must check the result.
     */
    public BluetoothDevice getDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        if (adapter == null) {
            return null;
        }

        return adapter.getRemoteDevice(mAddress);
    }

    //==============================================================================================
    // Constructors
    //==============================================================================================

    public static BluetoothLeDevice from(String address) {
        return new BluetoothLeDevice(address, null);
    }

    public static BluetoothLeDevice from(String address, String name) {
        return new BluetoothLeDevice(address, name);
    }

    private BluetoothLeDevice(String address, String name) {
        // Uses the platform's address check, so a null or malformed string throws here and no
        // instance holds an address that check rejects.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            throw new IllegalArgumentException(address + " is not a valid Bluetooth address");
        }

        mAddress = address;
        mName = name;

    }
}
