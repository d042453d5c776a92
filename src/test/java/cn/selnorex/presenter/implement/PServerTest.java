/*
 * Checks that PServer turns the backend's answers into PVServerCallback calls tagged with their
 * RequestType. BackendCase points the app at a local backend before each test. setUp then
 * registers the account both tests log in with. Each request gets a fresh Screen, whose await
 * pumps the main looper until a callback sets type. Tests read its fields only after that.
 */
package cn.selnorex.presenter.implement;

import android.app.Application;
import android.os.Looper;

import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.server.BackendCase;
import cn.selnorex.server.mode.account.LoginNet;
import cn.selnorex.server.mode.base.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A screen's login through PServer reaches the backend stand-in and comes back typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class PServerTest extends BackendCase {

    @Before
    public void setUp() throws Exception {
        Screen registered = new Screen();
        // Registers the account used by both tests. The numeric and date arguments are profile
        // values the tests never read back.
        PServer.INSTANCE.register("ann@example.com", "secret", 111, "", 0, "1990-01-01", 170f, 0, 60f, 0, registered);
        registered.await();
        assertEquals(PVServerCallback.RequestType.REGISTER, registered.type);
    }

    @Test
    public void loginAnswersTheScreenWithTheLoginResponse() {
        Screen screen = new Screen();
        PServer.INSTANCE.login("ann@example.com", "secret", screen);
        screen.await();
        assertEquals(PVServerCallback.RequestType.LOGIN, screen.type);
        // failCode stays null unless onFail ran, so null here means the login did not fail.
        assertNull(screen.failCode);
        assertEquals("ann@example.com", ((LoginNet) screen.response).resMap.accountId);
    }

    @Test
    public void wrongPasswordComesBackAsLoginFailureWithTheServerCode() {
        Screen screen = new Screen();
        PServer.INSTANCE.login("ann@example.com", "wrong", screen);
        screen.await();
        assertEquals(PVServerCallback.RequestType.LOGIN, screen.type);
        // The wrong password comes back through onFail, still tagged LOGIN, carrying the backend's
        // code 2018.
        assertEquals(Integer.valueOf(2018), screen.failCode);
    }

    /** What a screen gets back; await runs the main looper, where answers are delivered. */
    private static class Screen implements PVServerCallback {
        /**
         * Null until any of the three callbacks runs. await waits on this field alone, so every
         * callback has to set it.
         */
        RequestType type;
        BaseResponse response;
        /**
         * Boxed so that null can mean no failure, apart from any real code.
         */
        Integer failCode;

        @Override
        public void onSuccess(RequestType requestType) {
            type = requestType;
        }

        @Override
        public void onSuccess(BaseResponse baseResponse, RequestType requestType) {
            response = baseResponse;
            type = requestType;
        }

        @Override
        public void onFail(RequestType requestType, int code, String message) {
            failCode = code;
            type = requestType;
        }

        void await() {
            // Polls for at most 10 seconds, idling the main looper and sleeping 10 ms per round,
            // because answers are delivered on that looper.
            long end = System.currentTimeMillis() + 10000;
            while (type == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            assertTrue("no answer", type != null);
        }
    }
}
