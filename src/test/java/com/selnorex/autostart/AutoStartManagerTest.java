/*
 * Sets Build.MANUFACTURER by reflection and checks which settings activity AutoStartManager
 * starts, reading the started intent from the application's shadow. A manufacturer with a matching
 * entry opens its package and returns true. The value unknown returns false.
 */
package com.selnorex.autostart;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The vendor settings screens come from the shipped XML assets, chosen by manufacturer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class AutoStartManagerTest {

    @Test
    public void batterySettingOpensTheManufacturersScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // MANUFACTURER is a static final field, so it is set through ReflectionHelpers. The value
        // stays set for the rest of the test.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Samsung");

        assertTrue(AutoStartManager.openBatteryAutoStart(app));
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.samsung.android.lool", intent.getComponent().getPackageName());

        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "unknown");
        assertFalse(AutoStartManager.openBatteryAutoStart(app));
    }

    @Test
    public void autoStartSettingMatchesTheManufacturerByName() {
        Application app = RuntimeEnvironment.getApplication();
        // The value has a suffix after the maker's name, and the match still succeeds.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi Inc");

        assertTrue(AutoStartManager.openAutoStart(app));
        assertEquals("com.miui.securitycenter", Shadows.shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }
}
