package cn.selnorex.bluetooth;

import android.app.Application;

import cn.selnorex.bluetooth.implement.MBluetooth;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.SportBT;
import cn.selnorex.bluetooth.protocol6E.SetStepGoal;
import cn.selnorex.watch.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * MBluetooth against the watch stand-in: connect, set a goal, read it back, sync a day of steps,
 * set and read the time surface, sync timed sports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class WatchRoundTripTest extends WatchCase {
    private static final String MAC = WatchStandIn.ADDRESS;

    private final List<String> results = new ArrayList<>();
    private final List<Integer> stepGoals = new ArrayList<>();

    /**
     * Appends to stepGoals on every success, so stepGoals.get(i) is the goal held after the i-th
     * successful reply.
     */
    private final IBluetoothResultCallback callback = new IBluetoothResultCallback() {
        @Override
        public void onSuccess(String mac) {
            results.add("ok");
            stepGoals.add(MBluetooth.INSTANCE.getBluetoothVarByMAC(mac).stepGoalsValue);
        }

        @Override
        public void onFail(String mac) {
            results.add("fail");
        }
    };

    @Test
    public void connectSetGoalReadBackAndSyncSteps() {
        WatchStandIn watch = WatchStandIn.install();
        long dayStart = 1710633600L;
        for (int hour = 0; hour < 24; hour++) {
            // Hour h records 100 + h steps, giving 24 records whose step total the sync check adds
            // up.
            watch.steps.add(new WatchStandIn.StepRecord(dayStart + hour * 3600L, 100 + hour, 4));
        }
        watch.realTimeSports.add(new WatchStandIn.RealTimeSportRecord(dayStart + 7 * 3600L, 30, 3000, 150, 2400, 128, 3));
        watch.realTimeSports.add(new WatchStandIn.RealTimeSportRecord(dayStart + 18 * 3600L, 45, 5000, 260, 4100, 141, 5));
        // Preset at index 5 so a later set call that passes 0xff for the kept fields can be shown
        // not to overwrite it.
        watch.timeSurface[5] = 7;
        connect();
        assertTrue(MBluetooth.INSTANCE.isConnect(MAC));

        MBluetooth.INSTANCE.setGoal(callback, 0, 12000, 2, MAC);
        idle();
        assertEquals(List.of("ok"), results);
        assertEquals(12000, watch.stepGoal);

        // time format first, then the step, distance, calorie, sleep and active-time goals, one reply each
        MBluetooth.INSTANCE.getGoal(callback, 2, MAC);
        idle();
        // One success from setGoal plus six from getGoal's replies.
        assertEquals(7, results.size());
        // Index 2 is the step-goal reply: index 0 is setGoal and index 1 is the time-format reply.
        assertEquals(12000, (int) stepGoals.get(2));

        MBluetooth.INSTANCE.getAllDataTypeCount(callback, 4, MAC);
        idle();
        BluetoothVar var = MBluetooth.INSTANCE.getBluetoothVarByMAC(MAC);
        assertEquals(24, var.sportCount);

        MBluetooth.INSTANCE.getSportData(callback, var.sportCount, 4, MAC);
        MBluetooth.INSTANCE.deleteSportData(callback, 4, MAC);
        idle();
        assertFalse(results.contains("fail"));
        assertEquals(24, var.sportBTDataList.size());
        int total = 0;
        for (SportBT sport : var.sportBTDataList) {
            total += sport.step;
        }
        // 24 × 100 plus 0 + 1 + … + 23 = 276, so 2676.
        assertEquals(24 * 100 + 276, total);
        assertEquals(dayStart + 23 * 3600L, var.sportBTDataList.getLast().timeStamp);
        assertTrue(watch.steps.isEmpty());

        // five values set, the rest (FF) kept, then all eight read back
        MBluetooth.INSTANCE.setTimeSurfaceSetting(callback, 1, 0, 1, 0xff, 0xff, 2, MAC);
        MBluetooth.INSTANCE.getTimeSurfaceSetting(callback, 2, MAC);
        idle();
        assertEquals(1, var.dateFormat);
        assertEquals(1, var.batteryShow);
        assertEquals(7, var.backgroundStyle);

        MBluetooth.INSTANCE.getRealTimeSportDataCount(callback, 4, MAC);
        idle();
        MBluetooth.INSTANCE.getRealTimeSportTime(callback, var.realTimeSportCount, 4, MAC);
        idle();
        assertFalse(results.contains("fail"));
        assertEquals(2, var.realTimeSportBTDataList.size());
        assertEquals(5, var.realTimeSportBTDataList.getLast().type);
        // The record starting at 18:00 with 45 gives an end 45 × 60 seconds after its start.
        assertEquals(dayStart + 18 * 3600L + 45 * 60, var.realTimeSportBTDataList.getLast().endTimeStamp);
    }

    @Test
    public void watchDataArrivingWhileA6ECommandAwaitsItsReplyReachesTheDataListener() {
        WatchStandIn watch = WatchStandIn.install();
        connect();
        List<byte[]> pushed = new ArrayList<>();
        MBluetooth.INSTANCE.register8002CallBack(pushed::add);
        BluetoothSend queue = BluetoothLeService.deviceMap.get(MAC).bluetoothSend;
        queue.add(new SetStepGoal(callback, 12000), BluetoothSend.TYPE_PAGE);
        // The frame is injected after the goal command is sent but before idle() processes the
        // watch's reply.
        queue.send();
        // the watch's own frame comes in before its reply to the goal
        byte[] frame = {0x6E, 0x01, 0x05, 0x06, 0x00, (byte) 0x8F};
        queue.receive(frame);
        idle();
        // Unregisters from the singleton so this listener does not outlive the test.
        MBluetooth.INSTANCE.register8002CallBack(null);
        // Arrays compare by identity inside List.equals, so this passes only if this very array
        // reaches the listener once.
        assertEquals(List.of(frame), pushed);
        assertEquals(List.of("ok"), results);
        assertEquals(12000, watch.stepGoal);
    }
}
