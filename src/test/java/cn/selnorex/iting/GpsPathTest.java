package cn.selnorex.iting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.selnorex.backend.BackendStandIn;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothLeService;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.InfoActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.click;
import static cn.selnorex.iting.AppStart.id;
import static cn.selnorex.iting.AppStart.launch;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The phone's GPS for the watch, after the first-use path with the watch stand-in bound: A-GPS
 * data from the backend stand-in reaches the watch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBackgroundSleep.class)
public class GpsPathTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private WatchStandIn watch;

    @Before
    public void setUp() throws Exception {
        backend = AppStart.startStandIns();
        watch = WatchStandIn.install();
        AppStart.seed(watch);
        SharedPreferenceService.setFirstUseApp(false);
        run(new Intent(app, LoginActivity.class), null, "DeviceBindActivity");
    }

    @After
    public void tearDown() {
        BluetoothLeService.disconnect(WatchStandIn.ADDRESS);
        backend.stop();
    }

    @Test
    public void oldAGpsTimeOffersTheUpdateAndTheWatchGetsTheServedFileAndTheDaysData() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        run(new Intent(app, DeviceBindActivity.class), null, "MainActivity");
        settle(5);
        // the file update (kind 2) over the update service: the T51 header, then the served file
        byte[] file = backend.agpsFile();
        byte[] expected = new byte[file.length + 4];
        System.arraycopy(new byte[]{0, 0, -66, 9}, 0, expected, 0, 4);
        System.arraycopy(file, 0, expected, 4, file.length);
        assertArrayEquals(expected, watch.updateData.toByteArray());
        assertTrue(watch.agpsTime[2] >= now);

        Activity main = launch(new Intent(app, MainActivity.class));
        assertEquals(View.VISIBLE, main.findViewById(id("tv_a_gps_upgrade_tip")).getVisibility());
        settle(3);
        // the file is up to date now, so the main screen sends the day's data (kind 4): today's record
        assertArrayEquals(Arrays.copyOfRange(file, 0, 84), watch.agpsData.toByteArray());
        assertTrue(watch.agpsTime[4] >= now);

        Activity info = launch(new Intent(app, InfoActivity.class));
        click(info, "ssv_agps");
        settle(3);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(app.getString(R.string.a_gps_latest), ((TextView) toast.findViewById(R.id.tv_content)).getText().toString());
    }
}
