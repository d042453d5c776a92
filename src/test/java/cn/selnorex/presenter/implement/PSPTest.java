/*
 * Writes the bound watch's MAC and version through PSP, calls SpAppContext.init a second time with
 * fresh empty maps, and expects both values to read back unchanged.
 */
package cn.selnorex.presenter.implement;

import android.app.Application;
import android.content.Context;

import cn.selnorex.sp.SpAppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/**
 * What screens store through PSP about the bound watch is there again after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class PSPTest {

    @Test
    public void boundWatchIsKeptAcrossARestart() {
        Context context = RuntimeEnvironment.getApplication();
        SpAppContext.INSTANCE.init(context, new HashMap<>(), new HashMap<>());
        PSP.INSTANCE.setMAC("C0:FF:EE:00:00:51");
        PSP.INSTANCE.setDeviceVersion("N1.2A3.0");

        // A second init with new empty maps acts as a restart, so the values read next cannot come
        // from the maps passed the first time.
        SpAppContext.INSTANCE.init(context, new HashMap<>(), new HashMap<>());

        assertEquals("C0:FF:EE:00:00:51", PSP.INSTANCE.getMAC());
        assertEquals("N1.2A3.0", PSP.INSTANCE.getDeviceVersion());
    }
}
