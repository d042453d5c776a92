/*
 * Drives the app's first-use path through its real activities under Robolectric, with the backend
 * and watch objects of StandInCase answering. The tests cover routing at start, sign-up and login,
 * binding the watch, syncing its data into the local database and uploading it, and the cards and
 * FAQ screens that show the synced values. Tests chain the AppStart helpers: launch starts an
 * activity and returns it, nextStarted gives the intent that activity started or null, click, type
 * and tap act on views, and settle is called after an action before anything is asserted.
 * Preferences written in a test stay visible to every later launch in that test.
 */
package cn.selnorex.iting;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.service.BloodOxygenDBService;
import cn.selnorex.db.service.HeartRateNewDBService;
import cn.selnorex.db.mode.SleepNewDB;
import cn.selnorex.db.service.MoodNewDBService;
import cn.selnorex.db.service.SleepNewDBService;
import cn.selnorex.db.service.SportCacheDBService;
import cn.selnorex.iting.data.ConstData;
import cn.selnorex.iting.service.DataUploadThread;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.StartActivity;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.presenter.device.DeviceType;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.EMAIL;
import static cn.selnorex.iting.AppStart.PASSWORD;
import static cn.selnorex.iting.AppStart.click;
import static cn.selnorex.iting.AppStart.launch;
import static cn.selnorex.iting.AppStart.nextStarted;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;
import static cn.selnorex.iting.AppStart.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The first-use path step by step, through the app's own screens, against the backend and watch
 * stand-ins (the same person as the start command, AppStart.PERSON).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBackgroundSleep.class)
public class StartPathTest extends StandInCase {

    private static String screenOf(Intent intent) {
        // Keeps only the simple class name: the greedy pattern removes everything up to the last
        // dot, so ".ui.activity.GuideActivity" becomes "GuideActivity"; a null intent gives null.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void applicationStartsWithItsParts() {
        // Checks what the application object sets up once the runner has created it: its context
        // holders, the crash handler installed as the default uncaught handler, Fresco
        // initialized, and a watch-face manager present.
        assertTrue(app instanceof ITINGApplication);
        assertTrue(ITINGApplication.getPowerContext().getContext() instanceof ITINGApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ITINGCrashHandler);
        assertTrue(Fresco.hasBeenInitialized());
        assertTrue(ITINGApplication.getAppContext().getWatchFaceManager() != null);
    }

    @Test
    public void startRoutesFirstUseToTheGuideAndLaterStartsAsStartFragmentDecides() {
        launch(new Intent(app, StartActivity.class));
        // With no preference written yet, start treats this as first use and opens the guide.
        assertEquals("GuideActivity", screenOf(nextStarted()));

        // Each later launch sees the preferences written before it, so these steps must stay in
        // this order. Clearing first use leads to login, a saved user with auto login leads to
        // binding, and a saved bound device leads to the main screen.
        SharedPreferenceService.setFirstUseApp(false);
        launch(new Intent(app, StartActivity.class));
        assertEquals("LoginActivity", screenOf(nextStarted()));

        UserInfo user = new UserInfo();
        user.setAccountId(EMAIL);
        SharedPreferenceService.saveUserInfo(user);
        SharedPreferenceService.setAutoLogin(true);
        launch(new Intent(app, StartActivity.class));
        assertEquals("DeviceBindActivity", screenOf(nextStarted()));

        BindDeviceInfo bound = new BindDeviceInfo();
        bound.setDeviceId(watch.watchId);
        bound.setDeviceMac(WatchStandIn.ADDRESS);
        bound.setDeviceType(DeviceType.LeMovt_T51);
        SharedPreferenceService.saveBindDeviceInfo(bound);
        launch(new Intent(app, StartActivity.class));
        assertEquals("MainActivity", screenOf(nextStarted()));
    }

    @Test
    public void startWithoutNotificationAccessNorItsSettingsScreenGoesOnToTheGuide() {
        // An empty enabled_notification_listeners value means the app holds no notification
        // access; start must still go on to the guide.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        launch(new Intent(app, StartActivity.class));
        assertEquals("GuideActivity", screenOf(nextStarted()));
    }

    @Test
    public void registerThenLogInAndAWrongPasswordShowsTheAppsError() throws Exception {
        // signUp returns the names of the screens it passed through. A new account must end on the
        // binding screen with the user name New User stored.
        List<String> reached = signUp();
        assertTrue(reached.toString(), reached.get(reached.size() - 1).endsWith("DeviceBindActivity"));
        assertEquals("New User", SharedPreferenceService.getUserInfo().getUserName());

        android.app.Activity login = launch(new Intent(app, LoginActivity.class));
        type(login, "cet_email", EMAIL);
        type(login, "cet_password", "wrong123");
        click(login, "btn_login");
        settle(3);
        // The app's toast uses its own view, so the message is read from tv_content inside that
        // view.
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(app.getString(R.string.s_login_username_password_wrong),
                ((TextView) toast.findViewById(R.id.tv_content)).getText().toString());
        // A rejected login starts no screen.
        assertNull(nextStarted());

        type(login, "cet_password", PASSWORD);
        // remember me, ticked since sign-up: a tap on its row unticks it, and the password is no longer kept
        CheckBox remember = login.findViewById(R.id.cb_remember_me);
        assertTrue(remember.isChecked());
        click(login, "ll_remember_me");
        assertFalse(remember.isChecked());
        click(login, "btn_login");
        settle(3);
        assertEquals("DeviceBindActivity", screenOf(nextStarted()));
        // After a login with remember me unticked, the stored flag reads false.
        assertFalse(SharedPreferenceService.isRememberPassword());
    }

    @Test
    public void backOnTheBindScreenClosesTheAppWhichThenOpensAgain() {
        ActivityController<? extends android.app.Activity> bind = AppStart.controller(new Intent(app, DeviceBindActivity.class));
        // Back is sent straight to onKeyDown. isFinishing then shows that the binding screen
        // called finish instead of staying open.
        bind.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(bind.get().isFinishing());
        // Pause, stop and destroy are run by hand to end the closed screen; a new login launch
        // afterwards must still lay out and show its button.
        bind.pause().stop().destroy();
        assertTrue(launch(new Intent(app, LoginActivity.class)).findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void bindTheStandInWatchAndKeepThePairing() throws Exception {
        signUp();
        // binding skipped at first, then started from the main screen's bar
        click(launch(new Intent(app, DeviceBindActivity.class)), "btn_skip_device");
        // The intent started by the skip is launched as the main screen. Tapping its bind-state
        // bar starts binding, and run follows the screens after it; the last one reached must be
        // BindResultActivity.
        AppStart.tap(launch(nextStarted()).findViewById(R.id.rl_bind_state));
        List<String> reached = run(nextStarted(), null, "BindResultActivity");
        assertTrue(reached.toString(), reached.get(reached.size() - 1).endsWith("BindResultActivity"));
        // The pairing is kept: the stored address and device id match the watch that was bound.
        assertEquals(WatchStandIn.ADDRESS, SharedPreferenceService.getBindDeviceMac());
        assertEquals(watch.watchId, SharedPreferenceService.getBindDeviceInfo().getDeviceId());
    }

    @Test
    public void mainSyncsTheDaysStepsSleepAndHeartRateFromTheWatchAndUploadsThem() throws Exception {
        signUp();
        List<String> reached = run(new Intent(app, DeviceBindActivity.class), null, null);
        assertTrue(reached.toString(), reached.stream().anyMatch(s -> s.endsWith("MainActivity")));
        // Today's hourly sport list for this account and watch is non-empty after the sync.
        assertFalse(new SportCacheDBService().getDaySportCacheList(Calendar.getInstance(),
                SharedPreferenceService.getAccountId(), watch.watchId).isEmpty());
        // The sync empties the watch's step, sleep and heart-rate lists.
        assertTrue(watch.steps.isEmpty());
        assertTrue(watch.sleeps.isEmpty());
        assertTrue(watch.heartRates.isEmpty());
        // Local midnight today in epoch seconds; the queries below use the window from it to 86400
        // seconds later.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        assertEquals(4, new HeartRateNewDBService().getHeartRateNewDBsByTime(today, today + 86400,
                SharedPreferenceService.getAccountId(), watch.watchId).size());
        // Per-kind counts recorded by the backend: four sport, four heart-rate and one sleep
        // upload.
        assertEquals(4, backend.uploaded("sport"));
        assertEquals(4, backend.uploaded("heartrate"));
        assertEquals(1, backend.uploaded("sleep"));

        // the sleep card's chart: its right icon opens the sleep FAQ, its answers shown
        android.app.Activity main = launch(new Intent(app, MainActivity.class));
        RecyclerView cards = main.findViewById(R.id.rv_activity);
        // Card positions follow ConfigUtils.getIndexDisplayOrders, so the sleep card's adapter
        // position is its index there. Scrolling first makes the RecyclerView bind that card;
        // otherwise findViewByPosition would return null.
        int sleep = ConfigUtils.getIndexDisplayOrders().indexOf(ConstData.DisplayType.SLEEP);
        cards.scrollToPosition(sleep);
        settle(1);
        AppStart.tap(cards.getLayoutManager().findViewByPosition(sleep).findViewById(R.id.rl_activity_bg));
        click(launch(nextStarted()), "iv_title_right_first");
        ArrayList<View> answers = new ArrayList<>();
        launch(nextStarted()).getWindow().getDecorView().findViewsWithText(answers, app.getString(R.string.sleep_faq_stages_answer), View.FIND_VIEWS_WITH_TEXT);
        // The answer must be laid out, visible and taller than zero, not just present in the view
        // tree.
        assertTrue(answers.get(0).isShown() && answers.get(0).getHeight() > 0);
    }

    @Test
    public void aSleepNotEndedAtUploadStaysToBeUploadedLater() throws Exception {
        signUp();
        BindDeviceInfo bound = new BindDeviceInfo();
        bound.setDeviceId(watch.watchId);
        bound.setDeviceMac(WatchStandIn.ADDRESS);
        bound.setDeviceType(DeviceType.LeMovt_T51);
        // The bound device is written directly to preferences, so no binding screen runs in this
        // test.
        SharedPreferenceService.saveBindDeviceInfo(bound);
        String account = SharedPreferenceService.getAccountId();
        // Local midnight of the previous day in epoch seconds.
        long night = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() - 86400;
        int[] types = {16, 1, 17, 16, 1};
        for (int i = 0; i < types.length; i++) {
            // Five sleep rows an hour apart, at night, night+3600 and on to night+4h, each with
            // the type at the same index of types.
            new SleepNewDB(account, watch.watchId, night + i * 3600L, types[i], -1).save();
        }
        // run is called directly, so the upload happens on the test thread and the counts below
        // are final when it returns.
        new DataUploadThread().run();
        assertEquals(1, backend.uploaded("sleep"));
        // One sleep upload is made, and two of the five rows stay marked as not uploaded, left for
        // a later upload.
        assertEquals(2, new SleepNewDBService().getNoUploadSleepNewDBs(account, watch.watchId).size());
    }

    @Test
    public void syncBringsTheWatchsMoodsShowsStressAndSpO2AndUploadsThem() throws Exception {
        signUp();
        run(new Intent(app, DeviceBindActivity.class), null, null);
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        String account = SharedPreferenceService.getAccountId();
        assertTrue(watch.moods.isEmpty());
        // The tv_max of each card below is expected to show the first element of these arrays, 41
        // and 97 with a percent sign.
        assertArrayEquals(new int[]{41, 38, 39}, new MoodNewDBService().getMoodMaxMinAvgStressValues(today, today + 86400, account, watch.watchId));
        assertArrayEquals(new int[]{97, 94, 95}, new BloodOxygenDBService().getBloodOxygenMaxMinAvgValues(today, today + 86400, account, watch.watchId));
        assertEquals(4, backend.uploaded("hrv"));
        assertEquals(4, backend.uploaded("spo2"));

        android.app.Activity main = launch(new Intent(app, MainActivity.class));
        RecyclerView cards = main.findViewById(R.id.rv_activity);
        List<Integer> order = ConfigUtils.getIndexDisplayOrders();
        int[] kinds = {ConstData.DisplayType.STRESS, ConstData.DisplayType.BLOOD_OXYGEN};
        String[] highest = {"41", "97%"};
        for (int i = 0; i < kinds.length; i++) {
            cards.scrollToPosition(order.indexOf(kinds[i]));
            settle(1);
            View shown = cards.getLayoutManager().findViewByPosition(order.indexOf(kinds[i]));
            assertEquals(highest[i], ((TextView) shown.findViewById(R.id.tv_max)).getText().toString());
        }
        cards.scrollToPosition(order.indexOf(ConstData.DisplayType.STRESS));
        settle(1);
        // Taps the stress card's background to open its chart screen.
        AppStart.tap(cards.getLayoutManager().findViewByPosition(order.indexOf(ConstData.DisplayType.STRESS)).findViewById(R.id.rl_activity_bg));
        android.app.Activity chart = launch(nextStarted());
        RecyclerView charts = chart.findViewById(R.id.rv_group_chart);
        // The chart's first group shows 39, the third element of the stress array above.
        assertEquals("39", ((TextView) charts.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());

        click(chart, "iv_title_right_first");
        android.app.Activity faq = launch(nextStarted());
        assertEquals("What is stress", ((TextView) faq.findViewById(R.id.tv_title)).getText().toString());
        int[] bands = {R.id.tx_relax_stress_tip, R.id.tx_normal_stress_tip, R.id.tx_medium_stress_tip, R.id.tx_high_stress_tip};
        String[] ranges = {"Relaxed (1-29)", "Normal (30-59)", "Medium (60-79)", "High (80-100)"};
        for (int i = 0; i < bands.length; i++) {
            // Each band's text must begin with its label and range, for example "Relaxed (1-29)".
            assertTrue(((TextView) faq.findViewById(bands[i])).getText().toString().startsWith(ranges[i]));
        }
        for (int proposal : new int[]{R.id.tx_medium_proposal, R.id.tx_high_proposal}) {
            String text = ((TextView) faq.findViewById(proposal)).getText().toString();
            // Each proposal must start with a word character, then run without commas up to ", ",
            // then go on with a word character; "Rest, then breathe" would match.
            assertTrue(text, text.matches("\\w[^,]*, \\w.*"));
        }
    }
}
