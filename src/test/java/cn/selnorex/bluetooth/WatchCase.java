package cn.selnorex.bluetooth;

import android.os.Looper;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import cn.selnorex.bluetooth.implement.MBluetooth;
import cn.selnorex.watch.WatchStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the Bluetooth layer's tests share: the main looper run, where the watch stand-in's answers
 * arrive, MBluetooth connected to the stand-in, and its service ended after each test.
 */
public abstract class WatchCase {

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Connects MBluetooth to the watch stand-in, installed before. */
    protected static void connect() {
        BluetoothAppContext.INSTANCE.init(RuntimeEnvironment.getApplication(), false, false);
        MBluetooth.INSTANCE.startService();
        MBluetooth.INSTANCE.connect(WatchStandIn.ADDRESS);
        idle();
    }

    @After
    public void endService() {
        // Stops the service so the next test starts unconnected; idle drains what the stop posted.
        MBluetooth.INSTANCE.endService();
        idle();
    }
}
