/*
 * Robolectric screen tests on a 360 by 640 dp xhdpi screen, using the app, backend and watch that
 * StandInCase holds. Most tests reach the main screen through main(), then follow the app by
 * tapping views, taking each intent it starts with nextStarted() and opening it with launch().
 * settle(n) follows each action whose results load in the background, so the assertions see
 * finished screens. The checks cover visible texts, the watch's fields, the local period records,
 * the saved user info and the files the backend serves. Gallery answers media store queries with
 * one JPEG, so the avatar picker has a picture to choose.
 */
package cn.selnorex.iting;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.menstrual.MenstrualPeriodRecordDB;
import cn.selnorex.db.service.MenstrualPeriodRecordsDBService;
import cn.selnorex.iting.dialog.WheelSelectDialog;
import cn.selnorex.iting.ui.activity.HeartRateActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.menstrual.MenstrualKnowledgeActivity;
import cn.selnorex.iting.ui.activity.workout.WorkoutMapActivity;
import cn.selnorex.iting.ui.fragment.leaderboard.LeadersFragment;
import cn.selnorex.iting.utils.BitmapUtils;
import cn.selnorex.iting.view.SettingSwitchView;
import cn.selnorex.iting.view.calendar.CalendarViewNew;
import cn.selnorex.iting.view.calendar.RecyclerCalendarAdapter;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodKnowledge;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.launch;
import static cn.selnorex.iting.AppStart.nextStarted;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens beyond the first-use path, opened from the main screen after it (the same person as the
 * start command, AppStart.PERSON), against the backend and watch stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowBackgroundSleep.class)
public class ScreensTest extends StandInCase {

    /** The first-use path up to the main screen, then the main screen as the person opens it later. */
    private Activity main() throws Exception {
        SharedPreferenceService.setFirstUseApp(false);
        run(new Intent(app, LoginActivity.class), null, "MainActivity");
        return launch(new Intent(app, MainActivity.class));
    }

    /** Taps the main screen's card of that kind (scrolled into view). */
    private static void card(Activity main, int type) {
        // Walks the adapter positions for the first matching view type. Scrolling comes first
        // because findViewHolderForAdapterPosition gives nothing for a row that isn't laid out.
        // With no match, the test fails and names the type.
        RecyclerView cards = main.findViewById(R.id.rv_activity);
        for (int p = 0; p < cards.getAdapter().getItemCount(); p++) {
            if (cards.getAdapter().getItemViewType(p) == type) {
                cards.scrollToPosition(p);
                settle(1);
                AppStart.tap(cards.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.rl_activity_bg));
                settle(1);
                return;
            }
        }
        throw new AssertionError("no card " + type);
    }

    private static String screenOf(Intent intent) {
        // Keeps the text after the last dot of the short class name, so a started intent compares
        // with a plain name such as WorkoutShareActivity; a null intent gives null.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static String text(Activity activity, String idName) {
        // Searches the whole window, starting from its decor view.
        return text(activity.getWindow().getDecorView(), idName);
    }

    /**
     * Reads a TextView found by its resource name through AppStart.id.
     */
    private static String text(View root, String idName) {
        return ((TextView) root.findViewById(AppStart.id(idName))).getText().toString();
    }

    @Test
    public void workoutListShowsTheWatchsWorkoutsEachWithDetailMapHeartRateAndShare() throws Exception {
        // Midnight today in epoch seconds; the two workouts start 7 and 9 hours later.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        // The values 2400 and 4100 later show as the distances 2.4 and 4.1.
        watch.realTimeSports.add(new WatchStandIn.RealTimeSportRecord(today + 7 * 3600L, 30, 3000, 150, 2400, 128, 3));
        watch.realTimeSports.add(new WatchStandIn.RealTimeSportRecord(today + 9 * 3600L, 45, 5000, 260, 4100, 141, 5));
        Activity main = main();
        card(main, 6);
        Activity list = launch(nextStarted());
        settle(3);
        // Opening the list takes the workouts off the watch and empties its list.
        assertTrue(watch.realTimeSports.isEmpty());
        RecyclerView rows = list.findViewById(R.id.rv_workout);
        List<String> distances = new ArrayList<>();
        List<String> rates = new ArrayList<>();
        for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
            // Rows of other view types are skipped; only type 1 rows are opened.
            if (rows.getAdapter().getItemViewType(p) != 1) {
                continue;
            }
            // Scrolled first so the row has a view holder to tap.
            rows.scrollToPosition(p);
            settle(1);
            AppStart.tap(rows.findViewHolderForAdapterPosition(p).itemView);
            settle(2);
            // Cast so the screenshot callback can be called on it below.
            WorkoutMapActivity map = (WorkoutMapActivity) launch(nextStarted());
            distances.add(text(map, "tv_wk_share_distance"));
            AppStart.tap(map.findViewById(R.id.img_heart_detail));
            Activity heart = launch(nextStarted());
            settle(2);
            // The heart-rate texts of every workout gather in one list, which is checked after the
            // loop.
            collectTexts(heart.findViewById(R.id.rv_heart_rate_detail), rates);
            // Share is tapped first and the picture is handed in after; only then is the share
            // screen checked.
            AppStart.tap(map.findViewById(R.id.iv_title_right_first));
            settle(3);
            // the map's picture, as AMap hands it over once drawn (its renderer never runs under the host)
            map.onMapScreenShot(Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888));
            settle(2);
            assertEquals("WorkoutShareActivity", screenOf(nextStarted()));
        }
        // Newest first: the 9 o'clock workout's 4.1 comes before the 7 o'clock workout's 2.4.
        assertEquals(List.of("4.1", "2.4"), distances);
        // On failure, the message lists every collected text.
        assertTrue(rates.toString(), rates.contains("144 bpm") && rates.contains("125 bpm"));
    }

    /** The phone's gallery: the media store's images, as the picker reads them. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by install and read by every query, so install must run before the picker queries;
         * while it is unset, query fails on the null file.
         */
        static File picture;

        /** A 640 x 480 picture in the gallery. */
        static void install(Context context) throws IOException {
            picture = new File(context.getFilesDir(), "holiday.jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Registered under MediaStore.AUTHORITY so that media store queries made through the
            // content resolver reach this class.
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        }

        /** From the screen's image dialog: the album, its picture, then cropped; returns the crop's intent. */
        static Intent pickAndCrop(Activity screen) {
            AppStart.clickDialog("tv_dialog_album");
            Intent pick = nextStarted();
            Activity picker = launch(pick);
            // The grid is taken as the first child of the picker's content view.
            GridView images = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            images.performItemClick(images.getChildAt(0), 0, 0);
            // The picker's result is handed back to the screen by hand, and that is what makes the
            // screen start the crop.
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            Intent crop = nextStarted();
            assertEquals("PhotoCutActivity", screenOf(crop));
            Activity cut = launch(crop);
            AppStart.tap(cut.findViewById(R.id.tv_done));
            settle(3);
            // The crop's result code goes back with no data; the caller reads the crop file from
            // the returned intent's crop_path extra.
            shadowOf(screen).receiveResult(crop, shadowOf(cut).getResultCode(), null);
            return crop;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets one row holding id 1 and the picture's path, whatever the uri,
            // projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"1", picture.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert gives null, and delete and update count 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPickedFromTheGalleryIsCroppedStoredAndUploaded() throws Exception {
        // The gallery must be in place before the flow reaches the picker.
        Gallery.install(app);
        SharedPreferenceService.setFirstUseApp(false);
        run(new Intent(app, LoginActivity.class), null, "RegisterDetailActivity");
        // The detail screen is taken as the first resumed activity that the lifecycle monitor
        // reports.
        Activity detail = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();

        // the birthday row opens its picker; the year picked there is the birthday shown and kept
        AppStart.tap(detail.findViewById(R.id.ll_birthday));
        settle(1);
        // The latest dialog is the birthday picker, and its title confirms it.
        WheelSelectDialog birthday = (WheelSelectDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.birthday), text(birthday.getWindow().getDecorView(), "tv_dialog_select_title"));
        // Selects 1990, which the shown date and the kept birthday must then start with.
        birthday.setSelectPosition("1990", 2);
        settle(1);
        AppStart.tap(birthday.findViewById(R.id.tv_dialog_select_save));
        settle(1);
        assertTrue(text(detail, "tv_date").startsWith("1990-"));

        AppStart.tap(detail.findViewById(R.id.iv_head_icon));
        settle(1);
        Intent crop = Gallery.pickAndCrop(detail);
        // The crop screen writes its result to the file named by crop_path.
        File cropped = new File(crop.getStringExtra("crop_path"));
        int[] size = BitmapUtils.getWidthHeight(cropped.getPath());
        // a square of the picture, no larger than the 300 x 300 the profile asks for
        assertEquals(size[0], size[1]);
        assertTrue(size[0] > 0 && size[0] <= 300);

        AppStart.type(detail, "cet_name", "New User");
        AppStart.tap(detail.findViewById(R.id.btn_save));
        settle(1);
        // The dialog after save is dismissed with tv_cancel, and settle(3) lets the saving finish
        // before the stored info is read.
        AppStart.clickDialog("tv_cancel");
        settle(3);
        assertTrue(SharedPreferenceService.getUserInfo().getBirthday().startsWith("1990-"));
        // The icon URL is a path appended to the backend's base URL. The image served there has
        // the crop's size, so the cropped file is what was sent.
        String icon = SharedPreferenceService.getUserInfo().getIconUrl();
        try (InputStream in = new URL(backend.url() + icon).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(List.of(size[0], size[1]), List.of(uploaded.getWidth(), uploaded.getHeight()));
        }
    }

    @Test
    public void periodSettingsOpenWithTheCycleSetOnTheFirstVisit() throws Exception {
        SharedPreferenceService.setFirstUseApp(false);
        run(new Intent(app, LoginActivity.class), null, "MainActivity");
        // the period card is a woman's
        UserInfo user = SharedPreferenceService.getUserInfo();
        // Saved before the main screen launches, so the card list is built with it.
        user.setSex(1);
        SharedPreferenceService.saveUserInfo(user);
        Activity main = launch(new Intent(app, MainActivity.class));
        card(main, 8);
        FragmentActivity period = (FragmentActivity) launch(nextStarted());
        // first visit: last period (today), cycle and period length, each on its page of the picker
        View picker = ((DialogFragment) period.getSupportFragmentManager().findFragmentByTag("picker")).getView();
        // Two next_page taps reach the picker's last page, and confirm keeps its defaults, which
        // saves one record.
        AppStart.tap(picker.findViewById(R.id.next_page));
        AppStart.tap(picker.findViewById(R.id.next_page));
        settle(1);
        AppStart.tap(picker.findViewById(R.id.confirm));
        settle(2);
        List<MenstrualPeriodRecordDB> records = new MenstrualPeriodRecordsDBService().getAll(MenstrualPeriodRecordDB.class);
        assertEquals(1, records.size());
        assertEquals(app.getString(R.string.menstrual_period), text(period, "what_menstrual_type"));
        // its FAQ: the question tapped opens its answer
        View answer = period.findViewById(R.id.faq_period).findViewById(R.id.tv_item);
        // The answer starts hidden and shows at once on tap, with no settle needed.
        assertEquals(View.GONE, answer.getVisibility());
        AppStart.tap(period.findViewById(R.id.faq_period).findViewById(R.id.layout_fiq_group));
        assertEquals(View.VISIBLE, answer.getVisibility());
        // the day's type opens the page that explains the period's words
        AppStart.tap(period.findViewById(R.id.ll_item_type));
        assertEquals("MenstrualKnowledgeDetailActivity", screenOf(nextStarted()));
        AppStart.tap(period.findViewById(R.id.ll_tab_analysis));
        settle(2);
        assertEquals(View.VISIBLE, period.findViewById(R.id.ll_analysis_tab_container).getVisibility());
        // With one record, the average shown is that record's duration.
        assertEquals(String.valueOf(records.get(0).menstrualDuration), text(period, "tv_average_menstrual"));
        // a second period, a cycle before: its first day picked on the calendar, the period switch turned on
        AppStart.tap(period.findViewById(R.id.ll_tab_calendar));
        // A day 28 days back lies in this month or the one before; in the second case the adapter
        // index is lowered by one.
        LocalDate day = LocalDate.now().minusDays(28);
        RecyclerView months = period.findViewById(R.id.calendar_recycler);
        int at = ((RecyclerCalendarAdapter) months.getAdapter()).getIndexOfCurrentMonth() - (day.getMonth() == LocalDate.now().getMonth() ? 0 : 1);
        months.scrollToPosition(at);
        settle(1);
        CalendarViewNew month = months.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.custom_calendar);
        // The day's grid cell: getValue gives Monday 1 to Sunday 7, so % 7 puts Sunday in column
        // 0, then the day's offset is added. If the 1st is a Wednesday (3) and the day is the
        // 10th, the cell is 3 + 9 = 12, which is row 1, column 5.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        RectF rect = month.getRealRectF(day.getDayOfMonth() - 1, cell / 7, cell % 7);
        // A down and an up at the cell's centre make a tap that the calendar view handles itself.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
        settle(1);
        // Turning the period switch on for the picked day saves the second record.
        AppStart.tap(period.findViewById(R.id.menstrual_go).findViewById(R.id.switch_setting));
        settle(2);
        assertEquals(2, new MenstrualPeriodRecordsDBService().getAll(MenstrualPeriodRecordDB.class).size());
        assertEquals(app.getString(R.string.menstrual_period), text(period, "what_menstrual_type"));
        AppStart.tap(period.findViewById(R.id.ll_tab_analysis));
        settle(2);
        // The analysis list then shows both periods.
        assertEquals(2, ((RecyclerView) period.findViewById(R.id.rv_menstrual_period)).getAdapter().getItemCount());

        AppStart.tap(period.findViewById(R.id.iv_title_right_first));
        Activity settings = launch(nextStarted());
        List<String> shown = new ArrayList<>();
        // Settings must show the first record's menstrualDuration and menstrualPeriod values, each
        // followed by the day suffix.
        collectTexts(settings.findViewById(R.id.ll_setting_container), shown);
        assertTrue(shown.toString(), shown.contains(records.get(0).menstrualDuration + app.getString(R.string.s_day)));
        assertTrue(shown.toString(), shown.contains(records.get(0).menstrualPeriod + app.getString(R.string.s_day)));
    }

    @Test
    public void calendarLegendOnTheKnowledgeListOpensThePageOfThePeriodsWords() {
        // Opened directly, with no login.
        Activity knowledge = launch(new Intent(app, MenstrualKnowledgeActivity.class));
        AppStart.tap(knowledge.findViewById(R.id.smv_calendar_legend).findViewById(R.id.rl_setting_bar));
        // The started intent carries the page as a serializable extra, and its title must be the
        // explanation string.
        MenstrualPeriodKnowledge page = (MenstrualPeriodKnowledge) nextStarted().getSerializableExtra("menstrual_knowledge");
        assertEquals(app.getString(R.string.menstrual_noun_explain), page.title);
    }

    /**
     * Depth first: a view's own text is added before its children's, and a null view adds nothing.
     */
    private static void collectTexts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void leadersTabShowsTheUsersOwnRowOnBothBoards() throws Exception {
        Activity main = main();
        ViewGroup tabs = main.findViewById(R.id.layout_tab);
        // The tab bar's second child opens the leaders tab.
        AppStart.tap(tabs.getChildAt(1));
        settle(3);
        LeadersFragment leaders = null;
        // The last LeadersFragment among the fragments is kept; if there is none, getView below
        // fails.
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof LeadersFragment) {
                leaders = (LeadersFragment) f;
            }
        }
        View root = leaders.getView();
        // The buddy board's own row shows the logged-in name.
        assertEquals("New User", text(root.findViewById(R.id.ll_buddy_self_leader), "tv_name"));
        AppStart.tap(root.findViewById(R.id.ll_world));
        settle(3);
        // Tapping the world board shows its own-row view with the same name.
        View worldSelf = root.findViewById(R.id.ll_world_self_leader);
        assertEquals(View.VISIBLE, worldSelf.getVisibility());
        assertEquals("New User", text(worldSelf, "tv_name"));
    }

    /** The heart-rate screen opened, and its HRV switch (shown as the stress switch). */
    private Switch hrvSwitch() {
        // A fresh launch each time, so the switch state is read anew.
        Activity heart = launch(new Intent(app, HeartRateActivity.class));
        return ((SettingSwitchView) heart.findViewById(R.id.ssv_stress)).getSettingSwitch();
    }

    @Test
    public void heartRateScreenShowsTheWatchsHrvSwitchNotRaiseToWake() throws Exception {
        main();
        // raise to wake (switch bit 14) off at the watch; the person turns HRV (bit 21) on
        watch.switches &= ~(1 << 14 | 1 << 21);
        // The mask ~(1 << 14 | 1 << 21), built from 16384 and 2097152, cleared both bits before
        // the screen opened, so the switch must start unchecked.
        Switch hrv = hrvSwitch();
        assertFalse(hrv.isChecked());
        AppStart.tap(hrv);
        settle(1);
        // The shift and mask read bit 21 alone, which the tap set at the watch.
        assertEquals(1, watch.switches >> 21 & 1);
        // opened again, the screen shows HRV on
        hrv = hrvSwitch();
        assertTrue(hrv.isChecked());
        assertEquals(1, watch.switches >> 21 & 1);
    }
}
