package cn.selnorex.iting;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import cn.selnorex.backend.BackendStandIn;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothLeService;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.utils.ButtonUtils;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.run;

/**
 * What the app's tests share: the backend and watch stand-ins started before each test (as
 * AppStart starts them) and stopped after it, the app's statics reset, and the first-use path.
 */
public abstract class StandInCase {

    /**
     * Robolectric's application for the running test.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    protected BackendStandIn backend;
    protected WatchStandIn watch;

    @Before
    public void startStandIns() throws Exception {
        // The backend starts first, then the watch; subclasses may override either step, and
        // installWatch may give null.
        backend = startBackend();
        watch = installWatch();
    }

    @After
    public void stopStandIns() throws ReflectiveOperationException {
        // the app's connection table is static: drop this test's watch before the next test
        BluetoothLeService.disconnect(WatchStandIn.ADDRESS);
        backend.stop();
        // the double-tap guard keeps its last tap in a static field, which outlives this test's clock
        Field lastTap = ButtonUtils.class.getDeclaredField("sLastClickTime");
        lastTap.setAccessible(true);
        // Reset to 0 so a new test's first tap is not measured against the last tap of the
        // previous test.
        lastTap.setLong(null, 0);
    }

    BackendStandIn startBackend() throws IOException {
        return AppStart.startStandIns();
    }

    /** The watch each test starts with: by default one holding today's records (AppStart.seed). */
    WatchStandIn installWatch() {
        WatchStandIn installed = WatchStandIn.install();
        // Seeds today's records, so a sync right after binding has something to read.
        AppStart.seed(installed);
        return installed;
    }

    /** Signs a new user up from the login screen, up to the screen that binds a watch. */
    List<String> signUp() throws IOException {
        // Marks first use as past; StartPathTest shows that, otherwise, start routes to the guide.
        SharedPreferenceService.setFirstUseApp(false);
        // Follows the screens from login until DeviceBindActivity is reached; the list names each
        // screen on the way.
        return run(new Intent(app, LoginActivity.class), null, "DeviceBindActivity");
    }

    /** Binds the watch stand-in from the bind screen, up to stopAt; returns the screens reached. */
    List<String> bind(String stopAt) throws IOException {
        return run(new Intent(app, DeviceBindActivity.class), null, stopAt);
    }
}
