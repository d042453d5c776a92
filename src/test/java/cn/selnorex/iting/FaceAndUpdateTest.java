package cn.selnorex.iting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.selnorex.backend.BackendStandIn;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothLeService;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.controller;
import static cn.selnorex.iting.AppStart.id;
import static cn.selnorex.iting.AppStart.nextStarted;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;

/**
 * Watch faces and the firmware update, through the app's screens with the watch stand-in bound
 * (after the first-use path, as AppStart runs it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowBackgroundSleep.class)
public class FaceAndUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private WatchStandIn watch;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        backend = AppStart.startStandIns();
        watch = WatchStandIn.install();
        AppStart.seed(watch);
        SharedPreferenceService.setFirstUseApp(false);
        run(new Intent(app, LoginActivity.class), null, "DeviceBindActivity");
        System.out.println("REACHED " + run(new Intent(app, DeviceBindActivity.class), null, null));
    }

    @After
    public void tearDown() {
        BluetoothLeService.disconnect(WatchStandIn.ADDRESS);
        backend.stop();
    }

    static void dump(View view, String indent) {
        String idName = "";
        try {
            idName = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + idName + text + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void explore() throws Exception {
        Activity main = ActivityUtils.getTopActivity();
        System.out.println("TOP " + main);
        AppStart.click(main, "tv_ota_upgrade_tip");
        settle(1);
        Intent next = nextStarted();
        System.out.println("NEXT " + next);
        Activity ready = controller(next).get();
        settle(2);
        watch.battery = 10;
        AppStart.click(ready, "btn_ota_ready");
        settle(3);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " " + ShadowToast.getLatestToast());
        if (ShadowToast.getLatestToast() != null) dump(ShadowToast.getLatestToast().getView(), "T ");
        System.out.println("NEXT " + nextStarted());
        watch.battery = 86;
        AppStart.click(ready, "btn_ota_ready");
        settle(3);
        next = nextStarted();
        System.out.println("NEXT " + next);
        Activity updating = controller(next).get();
        settle(20);
        System.out.println("UPDATE DATA " + watch.updateData.size());
        next = nextStarted();
        System.out.println("NEXT " + next);
        if (next != null) {
            Activity result = controller(next).get();
            settle(3);
            dump(result.getWindow().getDecorView(), "R ");
        }
    }
}
