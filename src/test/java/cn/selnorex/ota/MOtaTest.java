package cn.selnorex.ota;

import android.app.Application;

import cn.selnorex.bluetooth.BluetoothAppContext;
import cn.selnorex.bluetooth.implement.MBluetooth;
import cn.selnorex.bluetooth.WatchCase;
import cn.selnorex.ota.implement.MOta;
import cn.selnorex.ota.interfaces.IUpdateProgressCallBack;
import cn.selnorex.sp.SpAppContext;
import cn.selnorex.sp.implement.MSP;
import cn.selnorex.watch.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Apollo firmware update through MOta to the watch stand-in over the update service 1530.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class MOtaTest extends WatchCase {
    /**
     * Mixed types keep the three kinds of callback apart in one ordered list.
     */
    private final List<Object> events = new ArrayList<>();

    private final IUpdateProgressCallBack callBack = new IUpdateProgressCallBack() {
        @Override
        public void curUpdateProgress(int progress) {
            events.add(progress);
        }

        @Override
        public void curUpdateMax(int max) {
            events.add("max " + max);
        }

        @Override
        public void updateResult(boolean result) {
            events.add(result);
        }
    };

    @Test
    public void apolloFirmwareReachesWatchAndSucceeds() throws Exception {
        WatchStandIn watch = WatchStandIn.install();
        Application context = RuntimeEnvironment.getApplication();
        BluetoothAppContext.INSTANCE.init(context, false, false);
        SpAppContext.INSTANCE.init(context, new HashMap<>(), new HashMap<>());
        // The service must be started before connect, and idle lets the connection complete before
        // the update begins.
        MBluetooth.INSTANCE.startService();
        MBluetooth.INSTANCE.connect(WatchStandIn.ADDRESS);
        idle();
        // Forty-five bytes in 20-byte packets is three packets (20, 20 and 5), hence the "max 3"
        // expected below.
        byte[] firmware = new byte[45];
        for (int i = 0; i < firmware.length; i++) {
            firmware[i] = (byte) i;
        }
        File file = new File(context.getCacheDir(), "apollo.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(firmware);
        }
        // The watch's address is saved before the update starts.
        MSP.INSTANCE.setMAC(WatchStandIn.ADDRESS);

        MOta.INSTANCE.updateApollo("T51", "", "", null, "", file.getPath(), callBack);
        // The update holds a connection as soon as it is called, before the looper runs any of its
        // work.
        assertTrue(MOta.INSTANCE.isConnect());
        idle();

        // three 20-byte packets, then the result; the watch holds the whole file
        assertEquals(List.of("max 3", 1, 2, 3, true), events);
        assertArrayEquals(firmware, watch.updateData.toByteArray());
        // Once the result is reported the update connection is closed.
        assertFalse(MOta.INSTANCE.isConnect());
    }
}
