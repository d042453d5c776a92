package cn.selnorex.iting;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.countly.store.local.LocalStore;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.EMAIL;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push receiver and the analytics upload against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBackgroundSleep.class)
public class PushAndAnalyticsTest extends StandInCase {

    @Override
    WatchStandIn installWatch() {
        // Neither test here uses the watch.
        return null;
    }

    @Test
    public void registrationIdReachesTheBackendAndAFollowPushPostsItsNotification() throws Exception {
        SharedPreferenceService.setFirstUseApp(false);
        run(new Intent(app, LoginActivity.class), null, "DeviceBindActivity");
        // Login leaves the push registration id stored locally, and the backend holds the same id
        // for the account.
        String registrationId = SharedPreferenceService.getPushRegisterId();
        assertFalse(registrationId.isEmpty());
        assertEquals(registrationId, backend.pushRegistrationId(EMAIL));

        // The explicit package keeps the broadcast within this app; the category is the package
        // name as well.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, "new-friend-follow")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"userName\":\"Second User\",\"userAccount\":\"" + EMAIL
                        + "\",\"accountId\":\"second@example.com\",\"friendId\":7,\"ddId\":8}"));
        settle(1);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertTrue(posted.stream().anyMatch(n -> app.getString(R.string.follow_notify_content, "Second User")
                .equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        // The friendId from the message (7), not its ddId (8), is what gets stored.
        assertEquals(7, SharedPreferenceService.getLeaderDDId());
    }

    @Test
    public void storedAnalyticsEventsAreUploadedAndRemovedFromTheStore() throws Exception {
        for (int i = 0; i < 10; i++) {
            PresenterAppContext.INSTANCE.getAppContext().getEventCountManager().addEvent("click_Leaders", System.currentTimeMillis());
        }
        LocalStore store = new LocalStore(app);
        // The upload runs off the test thread. This polls up to 100 times 50 ms, about 5 seconds,
        // until the backend has all ten events and the store is empty.
        for (int i = 0; i < 100 && (backend.analyticsEvents() < 10 || !store.getAllSession().isEmpty()); i++) {
            Thread.sleep(50);
        }
        assertTrue(store.getAllSession().isEmpty());
        assertEquals(10, backend.analyticsEvents());
    }
}
