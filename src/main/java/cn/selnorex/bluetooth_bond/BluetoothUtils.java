/*
 * Wraps the default BluetoothAdapter, BluetoothManager and BluetoothDevice for looking up,
 * listing, bonding and unbonding devices. Lookups return null or an empty list when Bluetooth is
 * absent. bondSync combines createBond with a bond-state broadcast receiver and a latch so a
 * caller can block until bonding settles, and removeBond reaches a hidden method by reflection.
 */
package cn.selnorex.bluetooth_bond;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Bonding helpers over {@link BluetoothAdapter} and {@link BluetoothDevice}
 */
public class BluetoothUtils {
    private static final String TAG = "BluetoothUtils";

    /**
     * Returns null on hardware without Bluetooth; toBluetoothDevice and getBondedDevices check for
     * that.
     */
    private static BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Device for a MAC address, or null when the address is not valid or Bluetooth is absent
     */
    public static BluetoothDevice toBluetoothDevice(String address) {
        BluetoothAdapter adapter = getAdapter();
        // checkBluetoothAddress accepts only upper-case, colon-separated form such as
        // "00:11:22:AA:BB:CC", so lower-case addresses give null here.
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return adapter.getRemoteDevice(address);
    }

    /**
     * LE devices connected to this phone
     */
    public static List<BluetoothDevice> getConnectedDevices(Context context) {
        // Returns null rather than an empty list when the service is unavailable; isConnected
        // checks for that.
        android.bluetooth.BluetoothManager manager = (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            return null;
        }
        // The GATT profile lists connected LE devices only.
        return manager.getConnectedDevices(BluetoothProfile.GATT);
    }

    public static List<BluetoothDevice> getBondedDevices() {
        return getBondedDevices(null);
    }

    /**
     * Bonded devices accepted by the filter (all bonded devices for a null filter)
     */
    public static List<BluetoothDevice> getBondedDevices(BluetoothDeviceFilter filter) {
        BluetoothAdapter adapter = getAdapter();
        List<BluetoothDevice> devices = new ArrayList<>();
        // With no adapter, or a null bonded set, the result is an empty list rather than null.
        if (adapter == null || adapter.getBondedDevices() == null) {
            return devices;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (filter == null || filter.accept(device)) {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * First bonded device accepted by the filter
     */
    public static BluetoothDevice getBondedDevice(BluetoothDeviceFilter filter) {
        List<BluetoothDevice> devices = getBondedDevices(filter);
        // "First" follows the iteration order of the adapter's bonded set, which this code does
        // not fix.
        return devices.isEmpty() ? null : devices.get(0);
    }

    public static boolean isBonded(BluetoothDevice device) {
        return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    public static boolean isConnected(Context context, BluetoothDevice device) {
        List<BluetoothDevice> devices = getConnectedDevices(context);
        // contains relies on BluetoothDevice.equals, which compares addresses.
        return device != null && devices != null && devices.contains(device);
    }

    public static boolean createBond(BluetoothDevice device) {
        // There is no null check, so a null device throws NullPointerException.
        return device.createBond();
    }

    /**
     * Removes the bond through the hidden {@code BluetoothDevice.removeBond()}
     */
    public static boolean removeBond(BluetoothDevice device) {
        try {
            // A missing or blocked hidden method, or any failure while invoking it, is logged and
            // reported as false.
            return (Boolean) BluetoothDevice.class.getMethod("removeBond").invoke(device);
        } catch (Exception e) {
            Log.e(TAG, "removeBond failed: " + e);
            return false;
        }
    }

    public static void removeBond(List<BluetoothDevice> devices) {
        // Each device is tried in turn; individual failures are ignored and nothing is returned.
        for (BluetoothDevice device : devices) {
            removeBond(device);
        }
    }

    /**
     * Starts bonding and waits until the device is bonded, bonding fails or the timeout passes
     *
     * @return {@code true} when the device is bonded
     */
    public static boolean bondSync(Context context, BluetoothDevice device, long timeout, TimeUnit unit) {
        // If the device is already bonded, the method returns early without registering a
        // receiver.
        if (isBonded(device)) {
            return true;
        }
        // One count, released by the first state change for this device that is not BONDING,
        // meaning BONDED or a fall back to NONE.
        final CountDownLatch latch = new CountDownLatch(1);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                BluetoothDevice changed = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A missing state extra reads as BOND_NONE, which also releases the latch.
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                // Broadcasts about other devices are ignored.
                if (device.equals(changed) && state != BluetoothDevice.BOND_BONDING) {
                    latch.countDown();
                }
            }
        };
        // The receiver is registered before createBond so the final broadcast cannot arrive before
        // anyone is listening.
        context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        try {
            // A false from createBond means bonding did not start; the isBonded check still
            // accepts a device that became bonded in the meantime.
            if (!device.createBond() && !isBonded(device)) {
                return false;
            }
            // Call this from a background thread: the receiver's broadcasts arrive on the main
            // thread, which this wait would otherwise block. A timeout here is not treated as an
            // error.
            latch.await(timeout, unit);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, then falls through to report the current bond state.
            Thread.currentThread().interrupt();
        } finally {
            // Runs on every path, including the early false return, so the receiver never outlives
            // the call.
            context.unregisterReceiver(receiver);
        }
        // The result comes from the device's actual state, so a timeout while still bonding
        // returns false.
        return isBonded(device);
    }
}
