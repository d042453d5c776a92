/*
 * Checks that the dynamic-time SDK refuses to start when it is unregistered or when the device is
 * unverified. Every callback result is recorded in mFails, with 0 for a success and the error code
 * for a failure. Each test asserts on the first entry.
 */
package cn.selnorex;

import android.app.Application;

import cn.selnorex.interfaces.ResultCallBack;
import cn.selnorex.manager.DynamicTimeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The SDK's licence and device checks stay in force: without them recognition does not start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class DynamicTimeSDKTest {

    /**
     * A success is stored as 0, so the first entry tells a success apart from an error code.
     */
    private final List<Integer> mFails = new ArrayList<>();

    private final ResultCallBack mCallBack = new ResultCallBack() {
        @Override
        public void onSuccess(int type, Object... results) {
            mFails.add(0);
        }

        @Override
        public void onFail(int errorCode) {
            mFails.add(errorCode);
        }
    };

    @Test
    public void unregisteredSdkDoesNotStart() {
        // Registration is never set here, so the start is expected to report ERROR_NOT_REGISTERED
        // through onFail.
        DynamicTimeSDK.INSTANCE.initDynamicTime(RuntimeEnvironment.getApplication());
        DynamicTimeSDK.INSTANCE.startDynamicTime(DynamicTimeSDK.POINTER_TYPE_STRAIGHT, mCallBack);

        assertEquals(DynamicTimeManager.ERROR_NOT_REGISTERED, (int) mFails.get(0));
    }

    @Test
    public void replyThatDoesNotDecryptLeavesTheDeviceUnverified() {
        DynamicTimeManager.INSTANCE.setIsRegistered(true);
        // The handler is driven as a ResultCallBack through a dynamic proxy; its reply enters
        // through onSuccess below.
        ResultCallBackHandler handler = new ResultCallBackHandler();
        handler.setSrc("0123456789abcdef");
        ResultCallBack proxy = (ResultCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ResultCallBack.class}, handler);

        // A three-byte reply that does not decrypt, so the device stays unverified even though
        // registration is set.
        proxy.onSuccess(1, (Object) new byte[]{1, 2, 3});
        DynamicTimeManager.INSTANCE.start(DynamicTimeSDK.POINTER_TYPE_STRAIGHT, mCallBack);
        // Clears the registration flag on the shared INSTANCE before the assert, so it does not
        // carry over into other tests.
        DynamicTimeManager.INSTANCE.setIsRegistered(false);

        assertEquals(DynamicTimeManager.ERROR_NOT_DEVICE, (int) mFails.get(0));
    }
}
