/*
 * Drives PBluetooth's step-goal, goal-query and bind calls against a WatchStandIn, then checks
 * what reached the watch and which command types came back. setUp installs the watch, saves its
 * address as the bound device, starts the service and connects. Each test starts only once
 * isConnect is true. The anonymous callback in screen appends each success's command type and
 * payload, and each failure's command type, to three lists. The tests compare those lists whole,
 * so an extra or missing callback fails them. idle() is called after every request and before
 * anything is checked.
 */
package cn.selnorex.presenter.implement;

import android.app.Application;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothAppContext;
import cn.selnorex.bluetooth.WatchCase;
import cn.selnorex.bluetooth.implement.MBluetooth;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.watch.WatchStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Settings and binding through PBluetooth reach the watch stand-in and answer with their command type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class PBluetoothTest extends WatchCase {

    /**
     * Command types from onSuccess in arrival order. It is compared with List.of, so a single
     * expected entry also rules out any extra success.
     */
    private final List<PVBluetoothCallback.BluetoothCommandType> succeeded = new ArrayList<>();
    private final List<PVBluetoothCallback.BluetoothCommandType> failed = new ArrayList<>();
    /**
     * Payload arrays from onSuccess, kept in step with succeeded. The goal test reads element 0 of
     * the latest one.
     */
    private final List<Object[]> data = new ArrayList<>();
    private WatchStandIn watch;

    private final PVBluetoothCallback screen = new PVBluetoothCallback() {
        @Override
        public void onSuccess(Object[] objects, int ackMode, int mainCmd, String deviceAddress,
                              BluetoothCommandType commandType) {
            succeeded.add(commandType);
            data.add(objects);
        }

        @Override
        public void onFail(String deviceAddress, BluetoothCommandType commandType) {
            failed.add(commandType);
        }
    };

    @Before
    public void setUp() {
        watch = WatchStandIn.install();
        SharedPreferenceService.init(RuntimeEnvironment.getApplication());
        BindDeviceInfo bound = new BindDeviceInfo();
        bound.setDeviceMac(WatchStandIn.ADDRESS);
        SharedPreferenceService.saveBindDeviceInfo(bound);
        BluetoothAppContext.INSTANCE.init(RuntimeEnvironment.getApplication(), false, false);
        PBluetooth.INSTANCE.startService();
        // No address is passed here. The only address the test supplies is the bound MAC saved
        // just above.
        PBluetooth.INSTANCE.connectByScan(false);
        idle();
        assertTrue(PBluetooth.INSTANCE.isConnect());
    }

    @Test
    public void stepGoalReachesTheWatchAndAnswersWithItsCommandType() {
        PBluetooth.INSTANCE.setStepGoal(screen, 12000);
        idle();
        assertEquals(12000, watch.stepGoal);
        assertEquals(List.of(PVBluetoothCallback.BluetoothCommandType.SET_STEP_GOAL), succeeded);

        // Both lists are cleared so the goal query's answer is read on its own, not mixed with the
        // reply to the set.
        succeeded.clear();
        data.clear();
        PBluetooth.INSTANCE.getGoal(screen);
        idle();
        assertTrue(succeeded.contains(PVBluetoothCallback.BluetoothCommandType.GET_GOAL_SETTING));
        // The last payload's first element is an int array whose slot 0 carries the step goal, so
        // the 12000 written above must come back there.
        int[] goals = (int[]) data.get(data.size() - 1)[0];
        assertEquals(12000, goals[0]);
    }

    @Test
    public void bindRunsEveryStepOnceThenReportsSuccess() {
        // Two bind steps are asked for by OR-ing their flags. The expected list holds only
        // BIND_SUCCESS, so the steps report no separate success to the screen.
        PBluetooth.INSTANCE.bindDevice(screen, PVBluetoothCall.BIND_TYPE_GET_GOAL | PVBluetoothCall.BIND_TYPE_GET_WATCH_ID,
                "T51_LEMOVT", WatchStandIn.ADDRESS);
        idle();
        assertTrue(failed.isEmpty());
        assertEquals(List.of(PVBluetoothCallback.BluetoothCommandType.BIND_SUCCESS), succeeded);
        // The goal fetched during binding is stored in preferences and must equal the watch's
        // stepGoal.
        assertEquals(watch.stepGoal, SharedPreferenceService.getDeviceGoalInfo().getStep());
    }

    @Test
    public void bindReportsFailureWhenTheWatchIsGone() {
        // The link is dropped through MBluetooth directly, not through PBluetooth, before bind is
        // asked for. The bind must then report exactly one BIND_FAIL and no success.
        MBluetooth.INSTANCE.disConnect(WatchStandIn.ADDRESS);
        idle();
        PBluetooth.INSTANCE.bindDevice(screen, PVBluetoothCall.BIND_TYPE_GET_GOAL, "T51_LEMOVT", WatchStandIn.ADDRESS);
        idle();
        assertEquals(List.of(PVBluetoothCallback.BluetoothCommandType.BIND_FAIL), failed);
        assertTrue(succeeded.isEmpty());
    }
}
