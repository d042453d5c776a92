/*
 * Checks two persistence rules of the preference layer. The first test saves a user, a bound
 * device and a screen time, calls destroy and then init, and expects all of them back. The second
 * turns on MSP's many-account mode. It shows that a step goal saved under one user id is not seen
 * under another, who gets 7000 instead. Switching back to the first user finds the goal again.
 */
package cn.selnorex.sp;

import android.app.Application;
import android.content.Context;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.sp.implement.MSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/**
 * What the app keeps in SharedPreferences survives a restart of the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class SharedPreferenceServiceTest {

    @Test
    public void userAndBoundDeviceSurviveARestart() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceService.init(context);
        UserInfo userInfo = new UserInfo();
        userInfo.setUserInfoId(7);
        userInfo.setAccountId("a@b.c");
        SharedPreferenceService.saveUserInfo(userInfo);
        BindDeviceInfo bindDeviceInfo = new BindDeviceInfo();
        bindDeviceInfo.setDeviceId("D1");
        bindDeviceInfo.setDeviceMac("AA:BB:CC:DD:EE:FF");
        SharedPreferenceService.saveBindDeviceInfo(bindDeviceInfo);
        // Scoped by user and device, so it is found again only if both come back.
        SharedPreferenceService.setScreenTime(30);

        // destroy followed by init acts as a restart, so the values below are read after
        // re-initialising from the same context.
        SharedPreferenceService.destroy();
        SharedPreferenceService.init(context);

        assertEquals(7, SharedPreferenceService.getUserInfo().getUserInfoId());
        assertEquals("a@b.c", SharedPreferenceService.getAccountId());
        assertEquals("AA:BB:CC:DD:EE:FF", SharedPreferenceService.getBindDeviceInfo().getDeviceMac());
        assertEquals(30, SharedPreferenceService.getScreenTime());
    }

    @Test
    public void settingsAreKeptPerUserWhenManyAccountsAreOn() {
        Context context = RuntimeEnvironment.getApplication();
        SpAppContext.INSTANCE.init(context, new HashMap<>(), new HashMap<>());
        MSP.INSTANCE.setIsSupportManyAccount(true);
        // With many accounts on, the user id set here decides whose step goal the next set and get
        // use.
        MSP.INSTANCE.setUserId(1);
        MSP.INSTANCE.setStepGoal(9000);
        MSP.INSTANCE.setUserId(2);
        // User 2 has saved nothing, so 7000 is what getStepGoal returns for a user with no stored
        // goal.
        assertEquals(7000, MSP.INSTANCE.getStepGoal());
        MSP.INSTANCE.setUserId(1);
        assertEquals(9000, MSP.INSTANCE.getStepGoal());
    }
}
