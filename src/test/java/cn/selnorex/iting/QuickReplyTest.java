/*
 * A Robolectric UI test of QuickReplyActivity against WatchStandIn, plus a check of SMSReplyUtil's
 * code-to-text lookup. The app is logged in and a device is bound first. The two reply fields are
 * then filled, saved with tv_right and compared with the watch's replyTemplates, and a fresh
 * launch shows what the watch now holds.
 */
package cn.selnorex.iting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.presenter.util.SMSReplyUtil;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.QuickReplyActivity;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.click;
import static cn.selnorex.iting.AppStart.launch;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;
import static org.junit.Assert.assertEquals;

/**
 * The quick-reply screen reads and writes the templates kept on the watch stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBackgroundSleep.class)
public class QuickReplyTest extends StandInCase {

    @Override
    WatchStandIn installWatch() {
        // The watch the base case works with, here in its default installation.
        return WatchStandIn.install();
    }

    private static String field(Activity activity, String id) {
        return ((EditText) activity.findViewById(AppStart.id(id))).getText().toString();
    }

    @Test
    public void templatesAddedEditedAndDeletedReachTheWatch() throws Exception {
        SharedPreferenceService.setFirstUseApp(false);
        // Login runs until DeviceBindActivity and binding then runs on its own, so a device is
        // bound before the reply screen opens.
        run(new Intent(app, LoginActivity.class), null, "DeviceBindActivity");
        run(new Intent(app, DeviceBindActivity.class), null, null);

        Activity screen = launch(new Intent(app, QuickReplyActivity.class));
        AppStart.type(screen, "edit_reply_first", "On my way");
        AppStart.type(screen, "edit_reply_second", "Call you later");
        click(screen, "tv_right");
        // Waits for the save to reach the watch before its list is read.
        settle(2);
        assertEquals(List.of("On my way", "Call you later"), watch.replyTemplates);

        screen = launch(new Intent(app, QuickReplyActivity.class));
        assertEquals("Call you later", field(screen, "edit_reply_second"));
        AppStart.type(screen, "edit_reply_first", "Running late");
        // Emptying the second field deletes that template, so the watch keeps only one.
        AppStart.type(screen, "edit_reply_second", "");
        click(screen, "tv_right");
        settle(2);
        assertEquals(List.of("Running late"), watch.replyTemplates);
        assertEquals("Running late", field(screen, "edit_reply_first"));
        assertEquals("", field(screen, "edit_reply_second"));
    }

    @Test
    public void quickRepliesFollowTheLanguageCodesThatGetStringUses() {
        // The same second argument under the first arguments 32 and 14 gives two different texts.
        assertEquals("Vin imediat", SMSReplyUtil.smsCodeToContent(32, (byte) 20));
        assertEquals("Coming soon", SMSReplyUtil.smsCodeToContent(14, (byte) 20));
    }
}
