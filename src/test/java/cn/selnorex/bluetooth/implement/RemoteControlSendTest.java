package cn.selnorex.bluetooth.implement;

import android.app.Application;
import android.os.Looper;

import cn.selnorex.bluetooth.WatchCase;
import cn.selnorex.bluetooth.interfaces.IRemoteControlCommand;
import cn.selnorex.watch.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The watch's own commands, pressed on the watch stand-in, reach the registered remote control
 * decoded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class RemoteControlSendTest extends WatchCase {

    @Test
    public void watchCommandsAreDecodedForTheRemoteControl() {
        List<String> calls = new ArrayList<>();
        MBluetooth.INSTANCE.registerRemoteControl((IRemoteControlCommand) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IRemoteControlCommand.class}, (proxy, method, args) -> {
                    // For a method without arguments args is null, so only the name is recorded;
                    // setPhoneVolumes with 40 is recorded as "setPhoneVolumes[40]".
                    calls.add(method.getName() + (args == null ? "" : Arrays.deepToString(args)));
                    return null;
                }));
        WatchStandIn watch = WatchStandIn.install();
        connect();

        watch.findPhone();
        watch.stopFindPhone();
        watch.takePhoto();
        watch.endPhoto();
        // The assertion expects this to arrive as setPhoneNextSong, with no argument.
        watch.music(2);
        watch.volume(40);
        watch.rejectCall();
        // 0xBEEF is recorded in decimal as 48879. The receiver's last argument is expected to be
        // null.
        watch.quickReply(0, 1, 3, 0xBEEF, "Alice");
        watch.replyContent(0, 2, "On my way");
        watch.askAGPS();
        watch.workoutGPS(4, 1700000000L, 31230000L, 121470000L, 2500L);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("startFindPhone", "endFindPhone", "startTakePhoto", "endTakePhoto", "setPhoneNextSong",
                "setPhoneVolumes[40]", "setIncomeCallResponse[1]", "sendReply[0, Alice, 1, 3, 48879, null]",
                "sendReplyContent[0, 2, On my way]", "requestAGPSData",
                "workoutGetGPS[4, 1700000000, 31230000, 121470000, 2500]"), calls);
    }
}
