/*
 * Checks the local event store. Eleven events with one session begin time are split into stored
 * sessions of at most ten, and the full one converts to the upload form with its events in order.
 * Deleting that session leaves the remainder, and once events overflow, the session id for that
 * begin time is the newest stored session's.
 */
package cn.selnorex.countly;

import android.app.Application;
import android.content.Context;

import cn.selnorex.countly.config.Config;
import cn.selnorex.countly.config.CountlyContext;
import cn.selnorex.countly.store.local.LocalStore;
import cn.selnorex.countly.store.local.mode.SessionDB;
import cn.selnorex.countly.store.remote.mode.SessionSER;
import cn.selnorex.countly.util.ModeConvertUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Events stored through the greenDAO DAOs and read back for upload.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class, sdk = 35)
public class LocalStoreTest {

    @Test
    public void eventsAreGroupedTenPerSessionAndReadBackForUpload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocalStore store = new LocalStore(context);
        // All eleven share begin time 1000, so they belong to one session, and 2000 + i gives
        // event times 2000 to 2010.
        for (int i = 0; i < 11; i++) {
            store.addEvent(1000, 2000 + i, "key" + i, i);
        }

        List<SessionDB> sessions = store.getAllSession();
        // Ten is the cap per stored session: events 0 to 9 fill the first, and event 10 starts the
        // second.
        assertEquals(2, sessions.size());
        SessionDB full = sessions.get(0);
        assertEquals(10, full.getEventModeList().size());
        assertEquals(1, sessions.get(1).getEventModeList().size());

        CountlyContext countlyContext = new CountlyContext(context);
        countlyContext.setConfig(new TestConfig());
        SessionSER ser = ModeConvertUtils.SessionDBToSessionSER(countlyContext, full);
        assertEquals(10, ser.eventList.size());
        assertEquals("key3", ser.eventList.get(3).key);
        assertEquals(1000, ser.beginSession.timestamp);
        // The update timestamp is the time of the last of the ten events, 2000 + 9.
        assertEquals(2009, ser.updateSessionSER.timestamp);

        store.deleteSession(full.getId());
        List<SessionDB> left = store.getAllSession();
        assertEquals(1, left.size());
        // The remaining session holds only key10, and hasSession(1000) is still true because it
        // has the same begin time.
        assertEquals("key10", left.get(0).getEventModeList().get(0).getKey());
        assertTrue(store.hasSession(1000));
    }

    @Test
    public void sessionIdIsTheNewestOnceEventsOverflow() {
        LocalStore store = new LocalStore(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 11; i++) {
            store.addEvent(1000, 2000 + i, "key" + i, i);
        }

        // With the first session full, getSessionId(1000) returns the second session's id.
        assertEquals((long) store.getAllSession().get(1).getId(), store.getSessionId(1000));
    }

    /**
     * Fixed Config values, so the conversion has app and device fields to fill in without real
     * settings.
     */
    private static class TestConfig implements Config {
        @Override
        public String getAppKey() {
            return "app-key";
        }

        @Override
        public String getAppName() {
            return "app";
        }

        @Override
        public String getUserId() {
            return "7";
        }

        @Override
        public String getDeviceId() {
            return "d1";
        }

        @Override
        public String getDeviceType() {
            return "watch";
        }

        @Override
        public String getAppVersion() {
            return "1.0";
        }
    }
}
