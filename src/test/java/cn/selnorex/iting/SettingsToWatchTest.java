package cn.selnorex.iting;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.dialog.WheelSelectDialog;
import cn.selnorex.iting.messagepush.NotificationPushService;
import cn.selnorex.iting.ui.activity.AlarmListActivity;
import cn.selnorex.iting.ui.activity.DeviceUnitActivity;
import cn.selnorex.iting.ui.activity.GoalActivity;
import cn.selnorex.iting.ui.activity.HeartRateActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.NotificationActivity;
import cn.selnorex.iting.ui.activity.PhoneFindActivity;
import cn.selnorex.iting.ui.activity.WeatherActivity;
import cn.selnorex.iting.ui.activity.InActivityAlertActivity;
import cn.selnorex.iting.ui.activity.ReminderListActivity;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.iting.view.SettingBrightnessView;
import cn.selnorex.iting.view.SettingScreenTimeView;
import cn.selnorex.iting.view.SettingShockView;
import cn.selnorex.iting.view.SettingView;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.click;
import static cn.selnorex.iting.AppStart.clickDialog;
import static cn.selnorex.iting.AppStart.id;
import static cn.selnorex.iting.AppStart.launch;
import static cn.selnorex.iting.AppStart.nextStarted;
import static cn.selnorex.iting.AppStart.settle;
import static cn.selnorex.iting.AppStart.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Settings tab's screens against the watch stand-in, after the first-use path (the person of
 * AppStart.PERSON has signed up and bound the watch): what they set reaches the watch and the app
 * keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBackgroundSleep.class)
public class SettingsToWatchTest extends StandInCase {

    @Before
    public void setUp() throws Exception {
        signUp();
        // bind returns the screens reached in order; the failure message prints that whole list so
        // a wrong path is visible.
        List<String> reached = bind("MainActivity");
        assertTrue(reached.toString(), reached.get(reached.size() - 1).endsWith("MainActivity"));
    }

    /** Picks the items on the wheel dialog the screen opened and confirms them. */
    static void pick(String first, String second) {
        // The cast assumes the screen just opened a WheelSelectDialog; any other latest dialog
        // throws ClassCastException here.
        WheelSelectDialog dialog = (WheelSelectDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectPosition(first, 0);
        // A null second leaves the second wheel untouched, for single-wheel dialogs such as the
        // snooze or heart-rate pickers.
        if (second != null) {
            dialog.setSelectPosition(second, 1);
        }
        settle(1);
        AppStart.tap(dialog.findViewById(id("tv_dialog_select_save")));
        settle(1);
    }

    /** Taps the weekdays (0 Monday) on an edit screen's row. */
    private static void tapDays(Activity edit, int... days) {
        ViewGroup row = edit.findViewById(id("ll_week_day"));
        for (int day : days) {
            // Each child of the row wraps its tappable day at child 0; a tap toggles the day, so
            // tapping the same day twice would clear it.
            AppStart.tap(((ViewGroup) row.getChildAt(day)).getChildAt(0));
            settle(1);
        }
    }

    private static int rows(Activity list) {
        RecyclerView rv = list.findViewById(id("rv_reminder"));
        // An invisible list or one without an adapter counts as 0 rows rather than reading a stale
        // adapter count.
        return rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null ? rv.getAdapter().getItemCount() : 0;
    }

    /** Opens the edit screen from the list (add button, or the row at index), sets time and days, saves. */
    private void save(Activity list, int row, String hour, String minute, String title, int... days) {
        // A negative row means adding through the button; otherwise the existing row is opened for
        // editing.
        if (row < 0) {
            click(list, "btn_add_reminder");
        } else {
            RecyclerView rv = list.findViewById(id("rv_reminder"));
            // getChildAt counts laid-out children, which matches adapter positions only while the
            // list is scrolled to the top.
            AppStart.tap(rv.getChildAt(row));
            settle(1);
        }
        Activity edit = launch(nextStarted());
        click(edit, "tv_reminder_time");
        settle(1);
        pick(hour, minute);
        tapDays(edit, days);
        if (title != null) {
            type(edit, "et_reminder_title", title);
        }
        click(edit, "btn_save");
        settle(3);
        // A finishing edit screen shows the save went through rather than being rejected.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void alarmsAndRemindersAreAddedEditedAndDeletedOnTheWatch() {
        Activity alarms = launch(new Intent(app, AlarmListActivity.class));
        save(alarms, -1, "07", "30", "Work", 0, 1, 2, 3, 4);
        save(alarms, -1, "09", "15", "Weekend", 5, 6);
        assertEquals(2, watch.remindersEx.size());
        // The 07:30 pick shows up as 7 and 30 in the reminder's value(4, 0) and value(4, 1).
        assertEquals(7, watch.remindersEx.get(0).value(4, 0));
        assertEquals(30, watch.remindersEx.get(0).value(4, 1));
        // Days form a bit mask with day n at bit n: Saturday (5) and Sunday (6) give 0x20 | 0x40 =
        // 0x60.
        assertEquals(0x60, watch.remindersEx.get(1).value(2, 0));

        Activity reminders = launch(new Intent(app, ReminderListActivity.class));
        save(reminders, -1, "12", "00", null, 0);
        save(reminders, -1, "18", "45", null, 2, 4);
        // Alarms and reminders share remindersEx, so the two reminders land at indexes 2 and 3
        // after the two alarms.
        assertEquals(4, watch.remindersEx.size());
        // Wednesday (2) and Friday (4) give 0x04 | 0x10 = 0x14.
        assertEquals(0x14, watch.remindersEx.get(3).value(2, 0));

        // the weekend alarm moves to 10:05
        alarms = launch(new Intent(app, AlarmListActivity.class));
        assertEquals(2, rows(alarms));
        // With no days tapped the weekend days stay as they were; only the time changes, in place
        // at index 1.
        save(alarms, 1, "10", "05", null);
        assertEquals(10, watch.remindersEx.get(1).value(4, 0));
        assertEquals(5, watch.remindersEx.get(1).value(4, 1));

        // and snoozes for 10 minutes
        AppStart.tap(((RecyclerView) launch(new Intent(app, AlarmListActivity.class)).findViewById(id("rv_reminder"))).getChildAt(1));
        settle(1);
        Activity edit = launch(nextStarted());
        click(edit, "ll_later_type");
        pick("10", null);
        click(edit, "btn_save");
        settle(3);
        // The 10-minute snooze is read from value(8, 0) of the same alarm.
        assertEquals(10, watch.remindersEx.get(1).value(8, 0));

        // the first reminder is deleted
        reminders = launch(new Intent(app, ReminderListActivity.class));
        assertEquals(2, rows(reminders));
        // The title button puts the list into edit mode, which exposes each row's ll_del.
        click(reminders, "iv_title_right_first");
        settle(1);
        AppStart.tap(((RecyclerView) reminders.findViewById(id("rv_reminder"))).getChildAt(0).findViewById(id("ll_del")));
        settle(3);
        // Deleting the 12:00 reminder at index 2 shifts the 18:45 one from index 3 to 2 and drops
        // the count from 4 to 3.
        assertEquals(3, watch.remindersEx.size());
        assertEquals(18, watch.remindersEx.get(2).value(4, 0));
        assertEquals(1, rows(launch(new Intent(app, ReminderListActivity.class))));
        // The alarm list still has two rows, so the delete touched only the reminders.
        assertEquals(2, rows(launch(new Intent(app, AlarmListActivity.class))));
    }

    /** The row of the list that shows the text of that string. */
    private View row(Activity screen, String listId, int text) {
        RecyclerView rv = screen.findViewById(id(listId));
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and idling 100 ms lets the holder bind;
            // findViewHolderForAdapterPosition would return null for an unbound one.
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches text views whose text contains the string, ignoring case,
            // so the first row containing it wins.
            item.findViewsWithText(found, app.getString(text), View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return item;
            }
        }
        // A missing row fails the test with the string's text instead of returning null.
        throw new AssertionError("no row " + app.getString(text));
    }

    /** The switches of the list's rows, scrolling down to each in turn. */
    private static List<Boolean> switches(RecyclerView rv) {
        List<Boolean> on = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Every row is expected to carry a switch_setting CompoundButton; the list gets one
            // entry per adapter position.
            on.add(((CompoundButton) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id("switch_setting"))).isChecked());
        }
        return on;
    }

    /** Posts a WhatsApp message from that sender, as the system hands it to the app's listener. */
    private void post(NotificationPushService push, int id, String sender) {
        Notification message = new NotificationCompat.Builder(app, "chat").setContentTitle(sender).setContentText("Hello")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // The notification is posted under the package com.whatsapp with uid 10001, so the
        // listener treats it as that app's message.
        push.onNotificationPosted(new StatusBarNotification("com.whatsapp", "com.whatsapp", id, null, 10001, 0, 0, message,
                Process.myUserHandle(), System.currentTimeMillis()));
        settle(3);
    }

    /** The first view of that type in the tree. */
    private static View first(View view, Class<?> type) {
        // Depth-first, parent before children; returns null when no view in the tree has that
        // type.
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The views in the tree that listen for taps, in order. */
    private static List<View> cells(View view, List<View> cells) {
        // Collection is pre-order, so an index into the result such as get(2) means the third
        // clickable view in tree order.
        if (view.hasOnClickListeners()) {
            cells.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            cells(((ViewGroup) view).getChildAt(i), cells);
        }
        return cells;
    }

    @Test
    public void settingsReachTheWatchAndAreKept() {
        // heart-rate monitoring: the frequency and the upper limit
        Activity heart = launch(new Intent(app, HeartRateActivity.class));
        click(heart, "ssv_frequency");
        pick("30", null);
        click(heart, "ssv_high_hr");
        pick("150", null);
        settle(1);
        assertEquals(30, watch.heartRateFrequency);
        // The alarm byte is signed; 150 is stored as -106, and & 0xFF turns it back into 150.
        assertEquals(150, watch.heartRateAlarm[2] & 0xFF);
        assertEquals(30, SharedPreferenceService.getDeviceConfigInfo().getHeartRateFrequency());
        assertEquals(150, SharedPreferenceService.getDeviceConfigInfo().getHighHRLimit());

        // display, on the Settings tab: screen-on time, vibration, raise to wake, brightness
        Activity main = launch(new Intent(app, MainActivity.class));
        // Tab index 3 of layout_tab is the Settings tab.
        AppStart.tap(((ViewGroup) main.findViewById(id("layout_tab"))).getChildAt(3));
        settle(3);
        View settings = main.getWindow().getDecorView();
        // at first the settings list shows alone, and the bottom tab bar waits for a scroll
        assertFalse(main.findViewById(id("ll_advanced_container")).isShown());
        assertFalse(main.findViewById(id("stv_setting_bottom")).isShown());
        // the display settings are on the Advanced tab
        AppStart.tap(main.findViewById(id("stv_setting_top")).findViewById(id("ll_advanced_table")));
        settle(1);
        assertEquals(View.GONE, main.findViewById(id("ll_setting_container")).getVisibility());
        // Clickable indices 2, 2 and 1 select the values asserted below: screen time 30, vibration
        // 4, and a nonzero brightness.
        AppStart.tap(cells(first(settings, SettingScreenTimeView.class), new ArrayList<>()).get(2));
        settle(1);
        AppStart.tap(cells(first(settings, SettingShockView.class), new ArrayList<>()).get(2));
        settle(1);
        AppStart.tap(cells(first(settings, SettingBrightnessView.class), new ArrayList<>()).get(1));
        settle(1);
        // Setting-view type 18 is the raise-to-wake switch, which shows up as bit 14 of
        // watch.switches.
        AppStart.tap(ViewUtils.getSettingView(main.findViewById(id("ll_advanced_container")), 18).findViewById(id("switch_setting")));
        settle(2);
        // and the time format, from 24-hour (as the watch was bound) to 12-hour
        assertEquals(1, watch.timeSurface[1]);
        AppStart.tap(ViewUtils.getSettingView(main.findViewById(id("ll_advanced_container")), 19).findViewById(id("switch_setting")));
        settle(2);
        assertEquals(30, watch.brightScreenTime);
        assertEquals(4, watch.shockStrength);
        assertEquals(30, SharedPreferenceService.getScreenTime());
        assertEquals(4, SharedPreferenceService.getShockStrength());
        // The kept brightness is the watch value divided by 20; for example, 60 on the watch is
        // kept as 3.
        assertEquals(watch.brightness / 20, SharedPreferenceService.getBrightNess());
        assertTrue(SharedPreferenceService.getBrightNess() > 0);
        assertEquals(1 << 14, watch.switches & 1 << 14);
        assertTrue(SharedPreferenceService.isUseRaiseWake());
        assertEquals(2, watch.timeSurface[1]);
        assertFalse(SharedPreferenceService.isUse24HourFormat());

        // the Display list (row 10, back on the settings tab): scrolled down and back, every switch is as it was; Menstrual stays off for him
        AppStart.tap(main.findViewById(id("stv_setting_top")).findViewById(id("ll_settings_table")));
        settle(1);
        ViewGroup sections = main.findViewById(id("ll_setting_container"));
        View displayRow = null;
        // The search stops at the first section that is a ViewGroup and contains the row of type
        // 10.
        for (int i = 0; displayRow == null && i < sections.getChildCount(); i++) {
            displayRow = sections.getChildAt(i) instanceof ViewGroup ? ViewUtils.getSettingView((ViewGroup) sections.getChildAt(i), 10) : null;
        }
        AppStart.tap(displayRow);
        RecyclerView cards = launch(nextStarted()).findViewById(id("rv_display"));
        List<Boolean> shown = switches(cards);
        cards.scrollToPosition(0);
        settle(1);
        // Reading the switches again after scrolling back must give the same list, so recycled
        // rows keep their own state.
        assertEquals(shown, switches(cards));
        assertFalse(shown.get(1));

        // inactivity alert: on, from 08:30 to 20:00 (the watch answers every 60 min, 09:00 to 18:00)
        Activity inactivity = launch(new Intent(app, InActivityAlertActivity.class));
        click(inactivity, "switch_alert");
        settle(1);
        click(inactivity, "ssv_start");
        pick("08", "30");
        click(inactivity, "ssv_end");
        pick("20", "00");
        click(inactivity, "iv_title_right_first");
        settle(3);
        // The first byte is 60 | 0x80 (188, or -68 as a signed byte); the picked hours 8 and 20
        // and the start minute 30 follow.
        assertArrayEquals(new byte[]{(byte) (60 | 0x80), 8, 20, 0, 30, 0, 0x1F}, watch.inactivity);
        assertEquals("08:30", SharedPreferenceService.getInActivityAlertInfo().getStartTime());
        assertEquals("20:00", SharedPreferenceService.getInActivityAlertInfo().getEndTime());

        // notifications: a WhatsApp message is shown; with social media off the next one is not
        NotificationPushService push = Robolectric.buildService(NotificationPushService.class).create().get();
        // onListenerConnected is called by hand because no system binds the listener under
        // Robolectric.
        push.onListenerConnected();
        post(push, 1, "Anna");
        Activity notifications = launch(new Intent(app, NotificationActivity.class));
        AppStart.tap(row(notifications, "rv_notification", R.string.social_media).findViewById(id("switch_setting")));
        settle(2);
        // Turning social media off clears bit 0x80 of watch.switches, and the app's own social
        // switch goes off with it.
        assertEquals(0, watch.switches & 0x80);
        assertFalse(PSP.INSTANCE.getSocialSwitch());
        post(push, 2, "Ben");
        // Only Anna's message reached the watch; Ben's was posted after the switch went off.
        assertEquals(List.of("Anna"), watch.shown);

        // weather of a city chosen on the search screen, once manual is switched on (auto-tracking is on at first)
        Activity weather = launch(new Intent(app, WeatherActivity.class));
        AppStart.tap(weather.findViewById(id("ssv_manual")).findViewById(id("switch_setting")));
        settle(2);
        click(weather, "tv_manual_city");
        Intent searchIntent = nextStarted();
        Activity search = launch(searchIntent);
        type(search, "cet_search", "Berlin");
        ((CommonEditTextView) search.findViewById(id("cet_search"))).getInputEdit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(2);
        View found = ((RecyclerView) search.findViewById(id("rv_city"))).getChildAt(0);
        assertEquals("Berlin, Germany", ((TextView) found.findViewById(id("tv_city"))).getText().toString());
        AppStart.tap(found);
        settle(1);
        // Robolectric does not deliver activity results by itself, so the search screen's result
        // is handed to the weather screen explicitly.
        shadowOf(weather).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle(3);
        assertTrue(new String(watch.weather, StandardCharsets.UTF_8).contains("Berlin"));
        // The kept place id confirms the chosen city was stored, not just sent.
        assertEquals("p-berlin", SharedPreferenceService.getWeatherInfo().getPlaceId());
    }

    /** Picks that value for the goal in that row. */
    private void goal(Activity goals, int title, String value) {
        // Tapping the goal's row opens a wheel dialog, and pick confirms the value on it.
        AppStart.tap(row(goals, "rv_goal", title));
        settle(1);
        pick(value, null);
    }

    /** The Goal screen opened afresh (it reads the goals from the watch): the row's value. */
    private String shown(int title) {
        // A fresh launch plus settle lets the screen read the goals back from the watch before the
        // value is read.
        Activity goals = launch(new Intent(app, GoalActivity.class));
        settle(3);
        return ((TextView) row(goals, "rv_goal", title).findViewById(id("tv_value"))).getText().toString();
    }

    @Test
    public void goalsReachTheWatchAndAreReadBack() {
        // sleep in hours on the screen and minutes on the watch; active time its own goal; distance in metres
        Activity goals = launch(new Intent(app, GoalActivity.class));
        goal(goals, R.string.sleep, "9");
        goal(goals, R.string.active_time, "50");
        goal(goals, R.string.distance, "9");
        // 9 hours go to the watch as 9 × 60 = 540 minutes.
        assertEquals(540, watch.sleepGoal);
        assertEquals(50, watch.activeTimeGoal);
        // 9 km go to the watch as 9000 metres.
        assertEquals(9000, watch.distanceGoal);
        assertEquals("9 h", shown(R.string.sleep));
        assertEquals("50 min", shown(R.string.active_time));
        assertEquals("9 km", shown(R.string.distance));

        // imperial, set on the unit screen: miles on the screen
        click(launch(new Intent(app, DeviceUnitActivity.class)), "ll_pound_miles");
        settle(2);
        goal(launch(new Intent(app, GoalActivity.class)), R.string.distance, "5");
        // 5 miles are 5 × 1609.344 = 8046.72 metres, sent rounded to 8047.
        assertEquals(8047, watch.distanceGoal);
        assertEquals("5 mi", shown(R.string.distance));
    }

    @Test
    public void newAlarmsAreListedUnderTheirOwnLabels() {
        Activity alarms = launch(new Intent(app, AlarmListActivity.class));
        save(alarms, -1, "07", "30", "Work", 0);
        save(alarms, -1, "09", "15", "Gym", 5);
        RecyclerView rv = launch(new Intent(app, AlarmListActivity.class)).findViewById(id("rv_reminder"));
        List<String> labels = new ArrayList<>();
        // getChildCount covers only laid-out rows, enough here for two alarms, read in display
        // order.
        for (int i = 0; i < rv.getChildCount(); i++) {
            labels.add(((TextView) rv.getChildAt(i).findViewById(id("tv_title"))).getText().toString());
        }
        assertEquals(List.of("Work", "Gym"), labels);
    }

    @Test
    public void restartOnTheSettingsTabRestartsTheWatchAndConnectsAgain() throws InterruptedException {
        Activity main = launch(new Intent(app, MainActivity.class));
        AppStart.tap(((ViewGroup) main.findViewById(id("layout_tab"))).getChildAt(3));
        settle(3);
        // Setting type 24 is the restart row, found anywhere in the Settings tab's tree.
        AppStart.tap(WatchModelsTest.find(main.getWindow().getDecorView(), v -> v instanceof SettingView && ((SettingView) v).getSettingType() == 24));
        settle(1);
        // Restarting asks for confirmation; tv_ok on the latest dialog accepts it.
        clickDialog("tv_ok");
        settle(1);
        // the app scans for the watch again a second after it restarted
        Thread.sleep(1500);
        settle(3);
        assertEquals(1, watch.restarts);
        assertEquals(WatchStandIn.ADDRESS, SharedPreferenceService.getBindDeviceMac());
        assertTrue(PBluetooth.INSTANCE.isConnect());
    }

    @Test
    public void findPhoneClosedOnThePhoneEndsItOnTheWatch() {
        // Tapping tv_ok on the find-phone screen ends the search from the phone.
        click(launch(new Intent(app, PhoneFindActivity.class)), "tv_ok");
        settle(2);
        // The watch received exactly one control, code 16, and nothing else.
        assertEquals(List.of(16), watch.controls);
    }
}
