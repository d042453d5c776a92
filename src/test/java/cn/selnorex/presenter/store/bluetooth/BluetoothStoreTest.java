/*
 * Sends a message push and a watch-face add through a BluetoothStore taken from BlueToothDevice.
 * It checks that both calls return and that both reach the watch. The setup matches
 * PBluetoothTest's, but also saves the watch's id with the bound device. The store calls run on
 * their own thread while the test thread keeps idling the main looper. Counting the written frames
 * afterwards confirms one frame per command.
 */
package cn.selnorex.presenter.store.bluetooth;

import android.app.Application;
import android.os.Looper;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothAppContext;
import cn.selnorex.bluetooth.WatchCase;
import cn.selnorex.commonprotocol.bluetooth.model.send.WatchFaceAddBT;
import cn.selnorex.messagepush.factory.MessagePerfectBTFactory;
import cn.selnorex.presenter.device.BlueToothDevice;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.watch.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Commands with no reply value (a notification push, adding a watch face) complete once the watch
 * answers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class BluetoothStoreTest extends WatchCase {

    @Test
    public void commandsWithoutAReplyValueCompleteWhenTheWatchAnswers() throws Exception {
        WatchStandIn watch = WatchStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceService.init(app);
        BindDeviceInfo bound = new BindDeviceInfo();
        bound.setDeviceId(watch.watchId);
        bound.setDeviceMac(WatchStandIn.ADDRESS);
        SharedPreferenceService.saveBindDeviceInfo(bound);
        BluetoothAppContext.INSTANCE.init(app, false, false);
        PBluetooth.INSTANCE.startService();
        PBluetooth.INSTANCE.connectByScan(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PBluetooth.INSTANCE.isConnect());
        BluetoothStore store = new BlueToothDevice(app).getBluetoothStore();
        WatchFaceAddBT face = new WatchFaceAddBT();
        face.installId = 7;

        List<Object> outcomes = new ArrayList<>();
        // The calls finish only once the watch answers, so they run here, off the test thread,
        // which stays free to idle the looper below.
        Thread caller = new Thread(() -> {
            try {
                store.getMessagePushService().sendMessagePerfect(MessagePerfectBTFactory.ofSms("Alice", "5550100", "On my way", 1700000000000L));
                store.getWatchFaceBLEService().addWatchFace(face);
                // Reached only if both calls returned. An exception is collected instead, so the
                // assertion below shows it.
                outcomes.add("done");
            } catch (Exception e) {
                outcomes.add(e);
            }
        });
        caller.start();
        // Runs at most 100 rounds, each advancing looper time by 100 ms and waiting up to 20 ms
        // for the caller to end. A caller still running after that leaves outcomes empty and fails
        // the check.
        for (int i = 0; i < 100 && caller.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            caller.join(20);
        }

        assertEquals(List.of("done"), outcomes);
        // Counts frames whose second byte is 0x79 or 0x42; two means each command was written
        // once.
        assertEquals(2, watch.written.stream().filter(f -> f[1] == 0x79 || f[1] == 0x42).count());
    }
}
