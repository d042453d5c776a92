/*
 * Checks when the Bluetooth presenter's scan reports its end to the screen through onStopScan.
 * With the adapter enabled, a scan is started and the main looper is advanced past its period
 * twice, so a second end report would show up in the list. Then a scan is started and stopped at
 * once, and the looper is advanced past the period again to show that a stopped scan never
 * reports.
 */
package cn.selnorex.presenter.implement;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import cn.selnorex.bluetoothscan.interfaces.IBluetoothScanResultCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A scan ends by itself after its period and says so once; a scan the screen stops says nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class PBluetoothScanTest {

    /**
     * One entry per onStopScan call, holding its success flag.
     */
    private final List<Boolean> stops = new ArrayList<>();

    private final IBluetoothScanResultCallBack screen = new IBluetoothScanResultCallBack() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int rssi) {
        }

        @Override
        public void onStopScan(boolean isSuccess) {
            stops.add(isSuccess);
        }
    };

    @Test
    public void scanPeriodEndsTheScanOnceAndStoppingIsSilent() {
        // The shadow adapter must report Bluetooth as on for the scan to be started.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PBluetoothScan.INSTANCE.startScan(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The second 11 s would reveal a repeated stop report; the list must still hold one entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // A scan ended by its own period reports false.
        assertEquals(List.of(false), stops);

        PBluetoothScan.INSTANCE.startScan(screen);
        PBluetoothScan.INSTANCE.stopScan();
        // Waiting past the period confirms that the scan's timeout does not report later either.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(List.of(false), stops);
    }
}
