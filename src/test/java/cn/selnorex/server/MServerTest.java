/*
 * Runs MServer's requests against the backend that BackendCase starts on loopback, and checks
 * codes and payloads as the INetResultCallBack sees them. Each request gets a new Result, and
 * await must run before its fields are read, since answers are delivered on the main looper. Most
 * tests build on the same steps: register, then log in. Login leaves a token in
 * ServerVal.accessToken, which later requests go out with.
 */
package cn.selnorex.server;

import android.app.Application;
import android.os.Looper;

import cn.selnorex.backend.BackendStandIn;
import cn.selnorex.server.implement.MServer;
import cn.selnorex.server.interfaces.INetResultCallBack;
import cn.selnorex.server.mode.account.Login;
import cn.selnorex.server.mode.account.LoginNet;
import cn.selnorex.server.mode.account.Register;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.mode.sport.GetSportDataNet;
import cn.selnorex.server.mode.sport.SportSER;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server layer against the backend stand-in on loopback: accounts, tokens, data round trips
 * and cancelling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class MServerTest extends BackendCase {

    @Test
    public void registerThenLoginKeepsToken() {
        Result registered = new Result();
        MServer.INSTANCE.register(newRegister("ann@example.com", "secret"), registered);
        registered.await();
        assertEquals(0, registered.code);

        Result loggedIn = new Result();
        MServer.INSTANCE.login(new Login("ann@example.com", "secret"), true, loggedIn);
        loggedIn.await();
        String token = ((LoginNet) loggedIn.response).accessToken;
        assertFalse(token.isEmpty());
        // BackendCase emptied ServerVal.accessToken, so equality here shows login stored the token
        // it received.
        assertEquals(token, ServerVal.accessToken);
        assertEquals("ann@example.com", loggedIn.response.resMap.accountId);

        // the kept token opens the requests that need one
        Result pairs = new Result();
        // getPairDevice is sent after login and must succeed with the kept token.
        MServer.INSTANCE.getPairDevice(1, "ann@example.com", pairs);
        pairs.await();
        assertEquals(0, pairs.code);
    }

    @Test
    public void wrongPasswordAndExistingAccountAreRefused() {
        Result registered = new Result();
        MServer.INSTANCE.register(newRegister("bob@example.com", "secret"), registered);
        registered.await();

        Result again = new Result();
        MServer.INSTANCE.register(newRegister("bob@example.com", "other"), again);
        again.await();
        // Registering the same account a second time is refused with 8002, whatever the password.
        assertEquals(8002, again.code);

        Result loggedIn = new Result();
        MServer.INSTANCE.login(new Login("bob@example.com", "wrong"), true, loggedIn);
        loggedIn.await();
        assertEquals(2018, loggedIn.code);
        // The failed login leaves the empty token that BackendCase set.
        assertEquals("", ServerVal.accessToken);
    }

    @Test
    public void dayOfSportDataComesBack() {
        login("cat@example.com");
        List<SportSER> day = new ArrayList<>();
        // One record per hour, with each value scaled by the hour, so record 23 carries 100 * 23 =
        // 2300 steps.
        for (int hour = 0; hour < 24; hour++) {
            String time = String.format("2026-12-01 %02d:00:00", hour);
            day.add(new SportSER(100 * hour, 5 * hour, 70 * hour, 60, 0, time, time, 0, 0, 3));
        }
        Result uploaded = new Result();
        MServer.INSTANCE.uploadSportData("1", "DEV1", "1764547200", "Asia/Shanghai", 8, day, uploaded);
        uploaded.await();
        assertEquals(0, uploaded.code);

        Result queried = new Result();
        // Queried for the same single day the records were stamped with.
        MServer.INSTANCE.getSportData("1", "DEV1", 8, "2026-12-01", "2026-12-01", queried);
        queried.await();
        List<SportSER> back = ((GetSportDataNet) queried.response).details;
        // All 24 come back in upload order: the last one still holds hour 23's steps and start
        // time.
        assertEquals(24, back.size());
        assertEquals(2300, back.get(23).step);
        assertEquals("2026-12-01 23:00:00", back.get(23).startTime);
    }

    @Test
    public void expiredTokenIsReported() throws Exception {
        // The backend from BackendCase is stopped and replaced with one built directly with -1 as
        // its second argument. Assigning the field lets BackendCase's teardown stop the new one.
        backend.stop();
        backend = new BackendStandIn(0, -1);
        ServerVal.host = backend.url();
        // Registers and logs in on the new backend, so the query below carries a token that this
        // backend issued.
        login("dan@example.com");

        Result queried = new Result();
        MServer.INSTANCE.getSportData("1", "DEV1", 8, "2026-12-01", "2026-12-01", queried);
        queried.await();
        assertEquals(-9526, queried.code);
    }

    @Test
    public void requestCancelledByItsTagNeverAnswers() throws Exception {
        login("eve@example.com");
        Result queried = new Result();
        MServer.INSTANCE.getSportData("1", "DEV1", 8, "2026-12-01", "2026-12-01", queried);
        // Cancelled by the tag getSportData straight after sending, before any answer can be
        // delivered.
        MServer.INSTANCE.cancelRequest("getSportData");
        // 500 ms of real time plus an idle of the main looper would let an uncancelled reply
        // arrive, yet done must still be false.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(queried.done);

        // other requests still go through
        Result time = new Result();
        // A request with a different tag, sent after the cancel, is still answered.
        MServer.INSTANCE.getServerTime(time);
        time.await();
        assertTrue(time.done);
        assertEquals(0, time.code);
    }

    /**
     * Registers the account with password pw and logs in, leaving its token in ServerVal for the
     * test's later requests.
     */
    private void login(String account) {
        Result registered = new Result();
        MServer.INSTANCE.register(newRegister(account, "pw"), registered);
        registered.await();
        Result loggedIn = new Result();
        MServer.INSTANCE.login(new Login(account, "pw"), true, loggedIn);
        loggedIn.await();
    }

    private static Register newRegister(String account, String password) {
        return new Register(account, password, 111, "", 0, "1990-01-01", 170f, 0, 60f, 0);
    }

    /** Collects one answer; await runs the main looper, where answers are delivered. */
    private static class Result implements INetResultCallBack {
        /**
         * Set by either callback. await stops polling on it.
         */
        boolean done;
        /**
         * Starts at Integer.MIN_VALUE so that a result with no answer is not mistaken for success,
         * which sets 0.
         */
        int code = Integer.MIN_VALUE;
        BaseResponse response;

        @Override
        public void onSuccess(BaseResponse response) {
            this.response = response;
            code = 0;
            done = true;
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            code = errorCode;
            done = true;
        }

        void await() {
            // Waits at most 10 seconds, idling the main looper on each 10 ms round. It fails with
            // "no answer" if neither callback ran.
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            assertTrue("no answer", done);
        }
    }
}
