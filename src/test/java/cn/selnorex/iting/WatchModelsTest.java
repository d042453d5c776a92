package cn.selnorex.iting;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.TimePickerDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.CalendarContract;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.mode.CityTimeZoneBT;
import cn.selnorex.iting.data.ConstData;
import cn.selnorex.iting.messagepush.NotificationPushService;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.L42aReminderListActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.iting.view.SettingView;
import cn.selnorex.iting.view.l42a.CustomWatchFaceL42APCityTimeZoneView;
import cn.selnorex.presenter.util.TimeUtil;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.click;
import static cn.selnorex.iting.AppStart.launch;
import static cn.selnorex.iting.AppStart.nextStarted;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that only some watch models open, with the watch stand-in bound as that model after
 * the first-use path (the same person as the start command, AppStart.PERSON).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowBackgroundSleep.class)
public class WatchModelsTest extends StandInCase {

    private CalendarProviderStandIn calendar;

    @Override
    WatchStandIn installWatch() {
        return null;
    }

    /** Signs a new user up and binds the watch stand-in as the given model; returns the screens reached. */
    private List<String> bindAs(String type) throws Exception {
        watch = WatchStandIn.install(type, WatchStandIn.nameOf(type));
        signUp();
        List<String> reached = bind("MainActivity");
        assertEquals(type, SharedPreferenceService.getBindDeviceType());
        return reached;
    }

    @After
    public void tearDown() {
        if (calendar != null) {
            calendar.shutdown();
        }
    }

    static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The main screen with the tab at that index shown. */
    private Activity openTab(int index) {
        Activity main = launch(new Intent(app, MainActivity.class));
        AppStart.tap(((ViewGroup) main.findViewById(R.id.layout_tab)).getChildAt(index));
        settle(1);
        return main;
    }

    @Test
    public void y3IsToldFromTheP03aByItsName() {
        assertEquals("Y3", WatchDeviceFactory.getDeviceTypeByBleName("LeMovt Y3 Stand-in"));
    }

    /** On the main screen's settings tab, taps the row of that type; returns the screen it opens. */
    private Activity openSetting(int type) {
        Activity main = openTab(((ViewGroup) launch(new Intent(app, MainActivity.class)).findViewById(R.id.layout_tab)).getChildCount() - 1);
        View row = find(main.getWindow().getDecorView(), v -> v instanceof SettingView && ((SettingView) v).getSettingType() == type);
        assertNotNull("setting row " + type, row);
        AppStart.tap(row);
        settle(1);
        Intent next = nextStarted();
        assertNotNull("screen of setting row " + type, next);
        return launch(next);
    }

    @Test
    public void s21CalibratesTheTimeAndSetsTheCrownCameraAndAppNotifications() throws Exception {
        List<String> reached = bindAs("S21");
        // time calibration after binding: the minute hand one step on, then done; the watch takes the phone's time
        assertTrue(reached.toString(), reached.stream().anyMatch(s -> s.endsWith("ManualTimeActivity")));
        assertTrue(reached.toString(), reached.stream().anyMatch(s -> s.endsWith("MainActivity")));
        assertEquals(1, watch.hands[1]);
        assertTrue(watch.dateTime[0] > 2000);

        // crown: the up button's function, read from the watch, released on the crown screen
        watch.buttonFunction[1] = cn.selnorex.iting.utils.AppUtils.getCrownList().get(1).getCrownCommand();
        watch.buttonLinked[1] = true;
        Activity crown = openSetting(25);
        assertTrue(crown.findViewById(R.id.tv_crown_tip).isShown());
        assertFalse(crown.findViewById(R.id.tv_crown_tip_middle).isShown()); // two buttons: no middle row
        AppStart.tap(crown.findViewById(R.id.img_crown_add_top));
        settle(2);
        assertEquals(0, watch.buttonFunction[1]);
        assertFalse(watch.buttonLinked[1]);

        // the watch-face tab: a face tapped (day before month, fourth background) is set on the watch
        View face = ((ViewGroup) openTab(2).findViewById(R.id.ll_watch_face_container)).getChildAt(3).findViewById(R.id.ll_s21_watch_02);
        AppStart.tap(face.findViewById(R.id.ll_s21_watch_face));
        settle(2);
        assertEquals("[2, 3]", "[" + watch.timeSurface[0] + ", " + watch.timeSurface[5] + "]");

        // the camera opens from settings
        assertEquals("CameraActivity", openSetting(27).getClass().getSimpleName());

        // per-app notifications: WhatsApp switched off is no longer shown on the watch, Messenger still is
        NotificationPushService push = Robolectric.buildService(NotificationPushService.class).create().get();
        push.onListenerConnected();
        Activity notifications = openSetting(8);
        RecyclerView rows = notifications.findViewById(R.id.rv_notification);
        AppStart.tap(rowWithText(rows, R.string.social_whatsapp).findViewById(R.id.switch_setting));
        settle(2);
        assertEquals(0, watch.socialSwitches & 0x20);
        post(push, "com.whatsapp", 1, "Anna");
        post(push, "com.facebook.orca", 2, "Ben");
        assertEquals("[Ben]", watch.shown.toString());
    }

    /** Opens the reminder editor from the view, gives the reminder that text and hour (unless -1) and saves it. */
    private void saveReminder(View opener, String text, int hour) {
        AppStart.tap(opener);
        settle(1);
        Activity edit = launch(nextStarted());
        AppStart.type(edit, "et_settingsCreateReminder_title", text);
        if (hour >= 0) {
            RecyclerView items = edit.findViewById(R.id.cl_listView);
            items.scrollToPosition(1);
            settle(1);
            AppStart.tap(items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_listView));
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(hour, 15);
            settle(1);
            AppStart.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        AppStart.tap(edit.findViewById(R.id.tv_right));
        settle(2);
    }

    /** The texts (tag 1) of the watch's reminders. */
    private String reminderTexts() {
        List<String> texts = new java.util.ArrayList<>();
        for (WatchStandIn.Reminder reminder : watch.remindersEx) {
            byte[] a = reminder.attributes;
            for (int at = 0; at + 1 < a.length; at += 2 + a[at + 1]) {
                if (a[at] == 1) {
                    texts.add(new String(a, at + 2, a[at + 1], java.nio.charset.StandardCharsets.UTF_8));
                }
            }
        }
        return texts.toString();
    }

    /** The reminder list as read from the watch again; the row at that position. */
    private View reminderRow(int position) {
        RecyclerView rows = launch(new Intent(app, L42aReminderListActivity.class)).findViewById(R.id.rv_settingReminders);
        rows.scrollToPosition(position);
        settle(1);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl_settingReminders);
    }

    private void addEvent(String title, long start) {
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, 1);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, start + 3600_000L);
        Uri uri = app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
        reminder.put(CalendarContract.Reminders.MINUTES, 10);
        app.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    @Test
    public void l42aPlusSetsSleepRemindersCalendarWorldClockAndCustomDial() throws Exception {
        calendar = Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        bindAs("L42A+_HB");
        // sleep settings: the times read from the watch, auto sleep switched on, both reach the watch;
        // bed and awake times picked reach it with their minutes and show on reopening
        watch.autoSleep = new byte[]{0, 23, 30, 6, 5};
        Activity sleep = openSetting(5);
        AppStart.tap(sleep.findViewById(R.id.switch_auto_sleep));
        settle(2);
        assertEquals("[127, 23, 30, 6, 5]", Arrays.toString(watch.autoSleep));
        AppStart.tap(sleep.findViewById(R.id.ssv_bed_time));
        SettingsToWatchTest.pick("23", "15");
        AppStart.tap(sleep.findViewById(R.id.ssv_awake_time));
        SettingsToWatchTest.pick("06", "40");
        settle(1);
        assertEquals("[127, 23, 15, 6, 40]", Arrays.toString(watch.autoSleep));
        sleep = openSetting(5);
        settle(1);
        assertEquals("23:15 06:40", ((TextView) sleep.findViewById(R.id.ssv_bed_time).findViewById(R.id.tv_value)).getText()
                + " " + ((TextView) sleep.findViewById(R.id.ssv_awake_time).findViewById(R.id.tv_value)).getText());

        // L42a reminders: two added, the first edited, the second deleted
        Activity reminders = openSetting(26);
        saveReminder(reminders.findViewById(R.id.btn_add_reminder), "Stretch", 7);
        saveReminder(reminders.findViewById(R.id.btn_add_reminder), "Water", 16);
        assertEquals("[Stretch, Water]", reminderTexts());
        saveReminder(reminderRow(0), "Stretch more", -1);
        AppStart.tap(reminderRow(1));
        settle(1);
        AppStart.tap(launch(nextStarted()).findViewById(R.id.btn_createReminder));
        settle(2);
        assertEquals("[Stretch more]", reminderTexts());
        // and the other from the list's edit mode
        Activity list = launch(new Intent(app, L42aReminderListActivity.class));
        AppStart.tap(list.findViewById(R.id.tv_right));
        settle(1);
        AppStart.tap(((RecyclerView) list.findViewById(R.id.rv_settingReminders)).getChildAt(0).findViewById(R.id.rl_del));
        settle(2);
        assertEquals("[]", reminderTexts());

        // two calendar events with a reminder each reach the watch (the system binds the notification listener)
        Robolectric.buildService(NotificationPushService.class).create().get().onListenerConnected();
        long tomorrow = LocalDate.now().plusDays(1).atTime(9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        addEvent("Dentist", tomorrow);
        addEvent("Team lunch", tomorrow + 3 * 3600_000L);
        settle(3);
        String day = LocalDate.now().plusDays(1).toString();
        assertEquals("[" + day + " 09:30 Dentist, " + day + " 12:30 Team lunch]", watch.calendarEvents.toString());

        // the world clock (the watch-face tab's page 8): two of its cities chosen and saved to the watch
        Activity faces = openTab(2);
        ViewPager pages = faces.findViewById(R.id.vp_settingsWatchFace_img);
        pages.setCurrentItem(7);
        settle(1);
        AppStart.tap(faces.findViewById(R.id.tv_settingsWatchFace_customize));
        settle(1);
        Activity worldClock = launch(nextStarted());
        View cities = worldClock.findViewById(R.id.tv_settingsWatchFaceL42APEdit_img);
        String first = chooseCity(worldClock, () -> tap(cities, cities.getWidth() * 94 / 450f, cities.getHeight() * 369 / 450f), 1)[3];
        String second = chooseCity(worldClock, () -> tap(cities, cities.getWidth() * 225 / 450f, cities.getHeight() * 369 / 450f), 3)[3];
        AppStart.tap(worldClock.findViewById(R.id.tv_save_time_zone));
        settle(2);
        String sent = new String(watch.cityTimeZone, java.nio.charset.StandardCharsets.ISO_8859_1);
        assertFalse(first.equals(second));
        assertTrue(sent, sent.contains(first) && sent.contains(second));

        // a custom dial: the watch-face tab's last page, its widgets on a colour background, sent to the watch
        faces = openTab(2);
        pages = faces.findViewById(R.id.vp_settingsWatchFace_img);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        settle(1);
        AppStart.tap(faces.findViewById(R.id.tv_settingsWatchFace_customize));
        settle(1);
        Activity dial = launch(nextStarted());
        // two world-time widgets (one cell each), each given a city through the city list
        AppStart.tap(dial.findViewById(R.id.btn_background_next));
        String[] zones = new String[2];
        for (int cell = 0; cell < 2; cell++) {
            AppStart.tap(((RecyclerView) dial.findViewById(R.id.rv_widget_type_select)).getChildAt(0).findViewById(R.id.iv_watchFaceL42APLayoutColor_icon));
            zones[cell] = chooseWidget(dial, cell, 1 + 2 * cell);
        }
        AppStart.tap(dial.findViewById(R.id.iv_title_right_first));
        settle(2);
        assertEquals(app.getString(R.string.dial_synchronization_successful), toastText());
        assertEquals(127, watch.customDialCrc);
        // the background colour is the last record: id, icon type 11, kind 2 (colour), length 4, red green blue alpha
        assertEquals(11, watch.customDial[watch.customDial.length - 7]);
        assertEquals(2, watch.customDial[watch.customDial.length - 6]);
        assertFalse(zones[0].equals(zones[1]));
        assertEquals("{15=" + zones[0] + ", 16=" + zones[1] + "}", watch.customDialCities.toString());
        // the first set to none: the watch keeps only the other
        chooseWidget(dial, 0, -1);
        ShadowToast.reset();
        AppStart.tap(dial.findViewById(R.id.iv_title_right_first));
        settle(2);
        assertEquals(app.getString(R.string.dial_synchronization_successful), toastText());
        assertEquals("{15=" + zones[1] + "}", watch.customDialCities.toString());
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Taps the custom dial's widget in that cell of the top row and chooses world time for it, with the first city from
     * that row of the city list on (returns its code), or "none" when the row is -1.
     */
    private String chooseWidget(Activity dial, int cell, int cityRow) {
        View grid = dial.findViewById(R.id.cwv_l42a_img);
        tap(grid, grid.getWidth() * (2 * cell + 1) / 6f, grid.getHeight() / 6f);
        settle(1);
        View choice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView rows = choice.findViewById(R.id.rv_dialogSingleChoice_list);
        int row = rows.getAdapter().getItemCount() - (cityRow < 0 ? 1 : 2);
        rows.scrollToPosition(row);
        settle(1);
        View item = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cl_listView);
        String city = null;
        if (cityRow < 0) {
            AppStart.tap(item);
        } else {
            city = chooseCity(dial, () -> AppStart.tap(item), cityRow)[3];
        }
        AppStart.tap(choice.findViewById(R.id.tv_dialogSingleChoice_ok));
        settle(1);
        return city;
    }

    @Test
    public void l42aPlusWatchFaceTabShowsTheWatchsWorldClockCities() throws Exception {
        bindAs("L42A+_HB");
        CityTimeZoneBT cities = new CityTimeZoneBT();
        for (String city : new String[]{"NYC", "TYO", "PAR"}) {
            cities.cityTimeZoneList.add(new CityTimeZoneBT.CityTimeZone(3600, city));
        }
        watch.cityTimeZone = cities.parse();
        // the watch-face tab reads the cities from the watch; its world clock page shows them
        Activity faces = openTab(2);
        ((ViewPager) faces.findViewById(R.id.vp_settingsWatchFace_img)).setCurrentItem(7);
        settle(1);
        AppStart.tap(faces.findViewById(R.id.tv_settingsWatchFace_customize));
        settle(1);
        CustomWatchFaceL42APCityTimeZoneView clock = launch(nextStarted()).findViewById(R.id.tv_settingsWatchFaceL42APEdit_img);
        assertEquals("[NYC, TYO, PAR]", Arrays.asList(clock.getIata1(), clock.getIata2(), clock.getIata3()).toString());
    }

    @Test
    public void p03aMakesACustomDialAndSendsItsPicture() throws Exception {
        bindAs("P03A_LEMOVT");
        // the watch-face tab's add: a new dial saved; the watch gives the picture's address, takes the widgets, then the picture
        Activity faces = openTab(2);
        AppStart.tap(faces.findViewById(R.id.iv_add_watchface));
        settle(1);
        int bytes = watch.updateData.size();
        AppStart.tap(launch(nextStarted()).findViewById(R.id.btn_save));
        settle(10);
        assertTrue(watch.customDial.length > 0);
        assertTrue(watch.updateData.size() > bytes);
    }

    /** The row of the list showing that text. */
    private View rowWithText(RecyclerView rows, int text) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            settle(1);
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            row.findViewsWithText(found, app.getString(text), View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return row;
            }
        }
        throw new AssertionError("no row " + app.getString(text));
    }

    /** Posts a message of that app, as the system hands it to the app's notification listener. */
    private void post(NotificationPushService push, String app, int id, String sender) {
        Notification message = new NotificationCompat.Builder(this.app, "chat").setContentTitle(sender).setContentText("Hello")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        push.onNotificationPosted(new StatusBarNotification(app, app, id, null, 10001, 0, 0, message,
                Process.myUserHandle(), System.currentTimeMillis()));
        settle(3);
    }

    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the city list from the screen by the action, picks the first city from that row on and hands it back (city, zone, country, code). */
    private String[] chooseCity(Activity screen, Runnable open, int row) {
        open.run();
        settle(1);
        Intent pick = nextStarted();
        Activity list = launch(pick);
        RecyclerView rows = list.findViewById(R.id.rv_dialogCityTimeZone_list);
        Intent result = null;
        for (; result == null; row++) { // letter rows pick nothing
            rows.scrollToPosition(row);
            settle(1);
            AppStart.tap(rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_customCityTimeZone_city));
            settle(1);
            result = shadowOf(list).getResultIntent();
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
        settle(2);
        return result.getStringArrayExtra("country_city");
    }

    /** Taps the clock face at the position (0 at twelve, 3 at three o'clock, ...) on its ring of slots. */
    private static void tapClock(View clock, int position) {
        float radius = clock.getHeight() / 2f - 3;
        float x = clock.getWidth() / 2f + (float) (radius * Math.sin(Math.toRadians(position * 30)));
        float y = clock.getHeight() / 2f - (float) (radius * Math.cos(Math.toRadians(position * 30)));
        clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** On the clock notification screen, assigns the everyone entry at that index to the clock position. */
    private void assignToClock(Activity notifications, int position, int entry) {
        tapClock(notifications.findViewById(R.id.clock_view), position);
        Activity assign = launch(nextStarted());
        AppStart.tap(assign.findViewById(R.id.rl_open_everyone));
        Intent pick = nextStarted();
        Activity details = launch(pick);
        RecyclerView entries = details.findViewById(R.id.rv_apps_details);
        entries.scrollToPosition(entry);
        settle(1);
        AppStart.tap(entries.findViewHolderForAdapterPosition(entry).itemView.findViewById(R.id.rl_notification_check));
        AppStart.tap(details.findViewById(R.id.iv_back));
        shadowOf(assign).receiveResult(pick, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        settle(2);
        AppStart.tap(assign.findViewById(R.id.iv_back));
        settle(1);
    }

    @Test
    public void s11AssignsNotificationsToClockPositionsAndASecondTimeZone() throws Exception {
        bindAs("S11");
        // calls from everyone at three o'clock, messages from everyone at nine
        Activity notifications = openSetting(8);
        assertEquals("NotificationS11Activity", notifications.getClass().getSimpleName());
        assignToClock(notifications, 3, 0);
        assignToClock(notifications, 9, 1);
        assertEquals("{3=calls apps=[] contacts=[], 9=messages apps=[] contacts=[]}", watch.clockNotifications.toString());
        // the contacts and apps rows open their pickers
        tapClock(notifications.findViewById(R.id.clock_view), 6);
        Activity assign = launch(nextStarted());
        AppStart.tap(assign.findViewById(R.id.rl_open_contacts));
        assertEquals(app.getString(R.string.my_contacts), ((TextView) launch(nextStarted()).findViewById(R.id.tv_title)).getText().toString());
        settle(1);
        AppStart.tap(assign.findViewById(R.id.rl_open_apps));
        assertEquals(app.getString(R.string.my_apps), ((TextView) launch(nextStarted()).findViewById(R.id.tv_title)).getText().toString());

        // crown: the up button shows the second time zone (read from the watch); its city chosen, the zone reaches the watch
        watch.buttonFunction[1] = 9;
        watch.buttonLinked[1] = true;
        Activity crown = openSetting(25);
        String[] city = chooseCity(crown, () -> AppStart.tap(crown.findViewById(R.id.layout_crown_type)), 1);
        int[] zone = TimeUtil.getTimeZone4City(city[1]);
        assertEquals(Arrays.toString(zone), Arrays.toString(new int[]{watch.timeZone[0], watch.timeZone[1], watch.timeZone[2]}));
        assertEquals(9, watch.buttonFunction[1]);
        // reopened, the crown screen shows the chosen city again
        Activity again = openSetting(25);
        assertEquals(city[0] + "," + city[2], ((TextView) again.findViewById(R.id.tv_country)).getText().toString());
    }

    @Test
    public void s11SyncAsksTheWatchsStateAndALowOneShowsTheWarning() throws Exception {
        bindAs("S11");
        SharedPreferenceService.setPolicyAgree(16, true);
        // below 20 % the watch turns its buzzer off
        watch.battery = 15;
        Activity main = openTab(0);
        settle(10);
        watch.written.clear();
        click(main, "iv_title_right_second");
        settle(2);
        assertTrue(watch.written.stream().anyMatch(f -> f[1] == 0x41 && f[2] == 0x70));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_low_battery_tip).getVisibility());
        assertEquals(app.getString(R.string.s_low_battery_tip_yellow), ((TextView) main.findViewById(R.id.tv_low_battery_tip)).getText().toString());
    }

    @Test
    public void l42ppHeartRateChartSwitchesToHrvAndBack() throws Exception {
        // the heart-rate chart's tabs (the L42PP measures HRV): HRV, then heart rate again
        bindAs("L42PP_LEMOVT");
        AppStart.tap(card(ConstData.DisplayType.HEART_RATE).findViewById(R.id.rl_activity_bg));
        Activity heart = launch(nextStarted());
        AppStart.tap(heart.findViewById(R.id.ll_hrv));
        settle(1);
        assertEquals(View.VISIBLE, heart.findViewById(R.id.rv_hrv_chart).getVisibility());
        assertEquals(View.GONE, heart.findViewById(R.id.rv_group_chart).getVisibility());
        AppStart.tap(heart.findViewById(R.id.ll_heart_rate));
        assertEquals(View.VISIBLE, heart.findViewById(R.id.rv_group_chart).getVisibility());
    }

    @Test
    public void l42ppMakesEditsAndSendsACustomFace() throws Exception {
        bindAs("L42PP_LEMOVT");
        Activity main = openTab(2);
        // Local: add a custom face with one element, saved and sent
        int bytes = watch.updateData.size();
        RecyclerView local = main.findViewById(R.id.rv_custom_watchface);
        AppStart.tap(local.getChildAt(local.getChildCount() - 1).findViewById(R.id.rl_watchface_empty));
        settle(1);
        Activity custom = launch(nextStarted());
        assertEquals("L42pWatchFaceCustomActivity", custom.getClass().getSimpleName());
        AppStart.tap(((ViewGroup) custom.findViewById(R.id.rv_element)).getChildAt(1).findViewById(R.id.sdv_component));
        settle(1);
        AppStart.tap(custom.findViewById(R.id.tv_right));
        settle(10);
        assertTrue(watch.updateData.size() > bytes);
        assertTrue(custom.isFinishing());
        // the saved face, uninstalled with its button, opens again on the custom screen
        local = openTab(2).findViewById(R.id.rv_custom_watchface);
        AppStart.tap(local.getChildAt(local.getChildCount() - 2).findViewById(R.id.tv_watchface_install));
        settle(3);
        AppStart.tap(local.getChildAt(local.getChildCount() - 2).findViewById(R.id.sdv_watch_face));
        settle(1);
        assertEquals("L42pWatchFaceCustomActivity", launch(nextStarted()).getClass().getSimpleName());

        // the saved face: edit, save, sent again
        bytes = watch.updateData.size();
        local = main.findViewById(R.id.rv_custom_watchface);
        AppStart.tap(local.getChildAt(0).findViewById(R.id.sdv_watch_face));
        settle(1);
        Activity edit = launch(nextStarted());
        assertEquals("L42pWatchFaceEditActivity", edit.getClass().getSimpleName());
        AppStart.tap(edit.findViewById(R.id.iv_title_right_first));
        settle(10);
        assertTrue(watch.updateData.size() > bytes);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void w04dGoalsReadAtBindingStayWithTheBoundWatch() throws Exception {
        // binding reads the watch's goals (its step goal 8000); the main screen's step card shows it
        bindAs("W04D");
        assertEquals(app.getString(R.string.activity_tab_goal) + "8,000",
                ((TextView) card(ConstData.DisplayType.STEPS).findViewById(R.id.tv_goal)).getText().toString());
    }

    /** The main screen's card of that type, scrolled to. */
    private View card(int type) {
        RecyclerView cards = launch(new Intent(app, MainActivity.class)).findViewById(R.id.rv_activity);
        int at = ConfigUtils.getIndexDisplayOrders().indexOf(type);
        cards.scrollToPosition(at);
        settle(1);
        return cards.getLayoutManager().findViewByPosition(at);
    }

    @Test
    public void w04dSetsHeartRateSleepNotificationsAndListsRemindersOverItsOldMovementsCommands() throws Exception {
        bindAs("W04D");
        // the old movement's sync: today's steps, sleep, then heart rates, saved, deleted on the watch and shown on the main screen
        AppStart.seed(watch);
        run(new Intent(app, MainActivity.class), null, null);
        Activity main = launch(new Intent(app, MainActivity.class));
        assertTrue(watch.heartRates.isEmpty());
        RecyclerView cards = main.findViewById(R.id.rv_activity);
        int at = ConfigUtils.getIndexDisplayOrders().indexOf(ConstData.DisplayType.HEART_RATE);
        cards.scrollToPosition(at);
        settle(1);
        assertEquals("71", ((TextView) cards.getLayoutManager().findViewByPosition(at).findViewById(R.id.tv_max)).getText().toString());

        // heart-rate monitoring: read from the watch in one command; auto tracking off sends it back in one
        watch.oldHeartRateMonitor = new byte[]{1, 55, (byte) 150, 1, 30};
        Activity heart = openSetting(4);
        assertEquals(150, SharedPreferenceService.getDeviceConfigInfo().getHighHRLimit());
        AppStart.tap(heart.findViewById(R.id.switch_auto_track));
        settle(2);
        assertEquals("[0, 55, -106, 0, 30]", Arrays.toString(watch.oldHeartRateMonitor));

        // auto sleep: the LX switches (bit 3)
        watch.switches &= ~8;
        AppStart.tap(openSetting(5).findViewById(R.id.switch_auto_sleep));
        settle(2);
        assertEquals(8, watch.switches & 8);

        // notifications: social media switched off on the watch's LX switches
        RecyclerView rows = openSetting(8).findViewById(R.id.rv_notification);
        AppStart.tap(rowWithText(rows, R.string.social_media).findViewById(R.id.switch_setting));
        settle(2);
        assertEquals(0, watch.switches & 0x80);

        // reminders: the list counts and shows the watch's own
        watch.reminders.add(new byte[]{0, 12, 0, 0x1F, 1});
        watch.reminders.add(new byte[]{5, 15, 30, 0x7F, 1});
        RecyclerView list = openSetting(7).findViewById(R.id.rv_reminder);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void w1CalibratesAtItsTransferSpeedAndTakesSeveralDaysWeather() throws Exception {
        // after binding the hands are set by hand (no camera preview under the host), which first sets the transfer speed
        List<String> reached = bindAs("LeMovt_W1");
        assertTrue(reached.toString(), reached.stream().anyMatch(s -> s.endsWith("ManualTimeActivity")));
        assertEquals(3, watch.tranSpeed);

        // the weather of a city chosen on the search screen once manual is switched on, several days in one command
        Activity weather = openSetting(12);
        AppStart.tap(weather.findViewById(R.id.ssv_manual).findViewById(R.id.switch_setting));
        settle(2);
        AppStart.tap(weather.findViewById(R.id.tv_manual_city));
        Intent searchIntent = nextStarted();
        Activity search = launch(searchIntent);
        AppStart.type(search, "cet_search", "Berlin");
        ((CommonEditTextView) search.findViewById(R.id.cet_search)).getInputEdit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(2);
        AppStart.tap(((RecyclerView) search.findViewById(R.id.rv_city)).getChildAt(0));
        settle(1);
        shadowOf(weather).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle(3);
        assertEquals("Berlin, Germany", watch.weatherCity);
        assertEquals(4 * 5, watch.weatherDays.length);
    }

    @Test
    public void p03aCalibratesThenPlaysTheUserGuide() throws Exception {
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        ShadowAudioTrack.OnAudioDataWrittenListener output = (track, data, format) -> played.write(data, 0, data.length);
        ShadowAudioTrack.addAudioDataListener(output);
        List<String> reached = bindAs("P03A_LEMOVT");
        ShadowAudioTrack.removeAudioDataListener(output);
        // camera calibration after binding (no preview under the host: calibrated by hand), the phone's time
        // set on the watch, then the user guide, whose next on its last page ends on the main screen
        assertEquals("[06-BindResultActivity, 07-CameraTimeActivity, 08-ManualTimeActivity, 09-UserGuideActivity, 10-MainActivity]",
                reached.subList(5, reached.size()).toString());
        assertTrue(watch.dateTime[0] > 2000);
        assertFalse(SharedPreferenceService.isNeedUserGuide());
        // the guide's clip reached the audio output from its first samples on
        byte[] clip;
        try (java.io.InputStream in = app.getResources().openRawResource(R.raw.user_guide_1)) {
            clip = Arrays.copyOfRange(in.readAllBytes(), 44, 44 + 256);
        }
        assertEquals(Arrays.toString(clip), Arrays.toString(Arrays.copyOf(played.toByteArray(), clip.length)));
    }
}
