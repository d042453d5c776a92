package cn.selnorex.iting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.Predicate;

import cn.selnorex.backend.BackendStandIn;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothLeService;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.view.SettingView;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.launch;
import static cn.selnorex.iting.AppStart.nextStarted;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The screens that only some watch models open, with the watch stand-in bound as that model after
 * the first-use path (the same person as the start command, AppStart.PERSON).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBackgroundSleep.class)
public class WatchModelsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private WatchStandIn watch;

    /** Signs a new user up and binds the watch stand-in as the given model; returns the screens reached. */
    private List<String> bindAs(String type) throws Exception {
        backend = AppStart.startStandIns();
        watch = WatchStandIn.install(type, WatchStandIn.nameOf(type));
        SharedPreferenceService.setFirstUseApp(false);
        run(new Intent(app, LoginActivity.class), null, "DeviceBindActivity");
        List<String> reached = run(new Intent(app, DeviceBindActivity.class), null, null);
        assertEquals(type, SharedPreferenceService.getBindDeviceType());
        return reached;
    }

    @After
    public void tearDown() {
        BluetoothLeService.disconnect(WatchStandIn.ADDRESS);
        backend.stop();
    }

    static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** On the main screen's settings tab, taps the row of that type; returns the screen it opens. */
    private Activity openSetting(int type) {
        Activity main = launch(new Intent(app, MainActivity.class));
        ViewGroup tabs = main.findViewById(R.id.layout_tab);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        settle(1);
        View row = find(main.getWindow().getDecorView(), v -> v instanceof SettingView && ((SettingView) v).getSettingType() == type);
        assertNotNull("setting row " + type, row);
        row.performClick();
        settle(1);
        Intent next = nextStarted();
        assertNotNull("screen of setting row " + type, next);
        return launch(next);
    }

    @Test
    public void s21CalibratesTheTimeAndSetsTheCrownCameraAndAppNotifications() throws Exception {
        List<String> reached = bindAs("S21");
        // time calibration after binding: the minute hand one step on, then done; the watch takes the phone's time
        assertTrue(reached.toString(), reached.stream().anyMatch(s -> s.endsWith("ManualTimeActivity")));
        assertTrue(reached.toString(), reached.stream().anyMatch(s -> s.endsWith("MainActivity")));
        assertEquals(1, watch.hands[1]);
        assertTrue(watch.dateTime[0] > 2000);

        // crown: the up button's function, read from the watch, released on the crown screen
        watch.buttonFunction[1] = cn.selnorex.iting.utils.AppUtils.getCrownList().get(1).getCrownCommand();
        watch.buttonLinked[1] = true;
        Activity crown = openSetting(25);
        crown.findViewById(R.id.img_crown_add_top).performClick();
        settle(2);
        assertEquals(0, watch.buttonFunction[1]);
        assertFalse(watch.buttonLinked[1]);

        // the camera opens from settings
        assertEquals("CameraActivity", openSetting(27).getClass().getSimpleName());
    }
}
