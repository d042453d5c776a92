/*
 * Holds one static HID host profile proxy and connects devices through it. init asks the default
 * adapter for the proxy, and the listener stores it when the service binds and clears it when it
 * unbinds. While sProxy is null, getConnectionState reports disconnected and connect returns
 * false. connect calls the proxy's connect(BluetoothDevice) by reflection.
 */
package cn.selnorex.bluetooth_bond;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

/**
 * HID host profile proxy ({@link BluetoothProfile#HID_HOST}); connect goes through the hidden
 * {@code BluetoothHidHost.connect(BluetoothDevice)}
 */
public class HidService {
    private static final String TAG = "HidService";
    private static BluetoothProfile sProxy;
    private static boolean sInit;

    public static boolean isInit() {
        return sInit;
    }

    public static void init(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        // sInit only records that the bind request was accepted; sProxy stays null until
        // onServiceConnected runs later.
        sInit = adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                sProxy = proxy;
            }

            @Override
            public void onServiceDisconnected(int profile) {
                sProxy = null;
            }
        }, BluetoothProfile.HID_HOST);
    }

    public static int getConnectionState(BluetoothDevice device) {
        return sProxy == null ? BluetoothProfile.STATE_DISCONNECTED : sProxy.getConnectionState(device);
    }

    public static boolean connect(BluetoothDevice device) {
        if (sProxy == null) {
            return false;
        }
        try {
            // Any reflection failure is logged and reported as false, as is an exception thrown
            // inside connect.
            return (Boolean) sProxy.getClass().getMethod("connect", BluetoothDevice.class).invoke(sProxy, device);
        } catch (Exception e) {
            Log.e(TAG, "connect failed: " + e);
            return false;
        }
    }
}
