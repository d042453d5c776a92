package cn.selnorex.iting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.selnorex.backend.BackendStandIn;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothLeService;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.workout.WorkoutMapActivity;
import cn.selnorex.iting.ui.fragment.leaderboard.LeadersFragment;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.launch;
import static cn.selnorex.iting.AppStart.nextStarted;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Screens beyond the first-use path, opened from the main screen after it (the same person as the
 * start command, AppStart.PERSON), against the backend and watch stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowBackgroundSleep.class)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private WatchStandIn watch;

    @Before
    public void setUp() throws Exception {
        backend = AppStart.startStandIns();
        watch = WatchStandIn.install();
        AppStart.seed(watch);
    }

    @After
    public void tearDown() {
        BluetoothLeService.disconnect(WatchStandIn.ADDRESS);
        backend.stop();
    }

    /** The first-use path up to the main screen, then the main screen as the person opens it later. */
    private Activity main() throws Exception {
        SharedPreferenceService.setFirstUseApp(false);
        run(new Intent(app, LoginActivity.class), null, "MainActivity");
        return launch(new Intent(app, MainActivity.class));
    }

    /** Taps the main screen's card of that kind (scrolled into view). */
    private static void card(Activity main, int type) {
        RecyclerView cards = main.findViewById(R.id.rv_activity);
        for (int p = 0; p < cards.getAdapter().getItemCount(); p++) {
            if (cards.getAdapter().getItemViewType(p) == type) {
                cards.scrollToPosition(p);
                settle(1);
                cards.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.rl_activity_bg).performClick();
                settle(1);
                return;
            }
        }
        throw new AssertionError("no card " + type);
    }

    private static String screenOf(Intent intent) {
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static String text(Activity activity, String idName) {
        return text(activity.getWindow().getDecorView(), idName);
    }

    private static String text(View root, String idName) {
        return ((TextView) root.findViewById(AppStart.id(idName))).getText().toString();
    }

    @Test
    public void workoutListShowsTheWatchsWorkoutsEachWithDetailMapHeartRateAndShare() throws Exception {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        watch.realTimeSports.add(new WatchStandIn.RealTimeSportRecord(today + 7 * 3600L, 30, 3000, 150, 2400, 128, 3));
        watch.realTimeSports.add(new WatchStandIn.RealTimeSportRecord(today + 9 * 3600L, 45, 5000, 260, 4100, 141, 5));
        Activity main = main();
        card(main, 6);
        Activity list = launch(nextStarted());
        settle(3);
        assertTrue(watch.realTimeSports.isEmpty());
        RecyclerView rows = list.findViewById(R.id.rv_workout);
        List<String> distances = new ArrayList<>();
        for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
            if (rows.getAdapter().getItemViewType(p) != 1) {
                continue;
            }
            rows.scrollToPosition(p);
            settle(1);
            rows.findViewHolderForAdapterPosition(p).itemView.performClick();
            settle(2);
            WorkoutMapActivity map = (WorkoutMapActivity) launch(nextStarted());
            distances.add(text(map, "tv_wk_share_distance"));
            map.findViewById(R.id.img_heart_detail).performClick();
            assertEquals("WorkoutHeartDetailActivity", screenOf(nextStarted()));
            map.findViewById(R.id.iv_title_right_first).performClick();
            settle(3);
            // the map's picture, as AMap hands it over once drawn (its renderer never runs under the host)
            map.onMapScreenShot(Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888));
            settle(2);
            assertEquals("WorkoutShareActivity", screenOf(nextStarted()));
        }
        assertEquals(List.of("4.1", "2.4"), distances);
    }

    @Test
    public void leadersTabShowsTheUsersOwnRowOnBothBoards() throws Exception {
        Activity main = main();
        ViewGroup tabs = main.findViewById(R.id.layout_tab);
        tabs.getChildAt(1).performClick();
        settle(3);
        LeadersFragment leaders = null;
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof LeadersFragment) {
                leaders = (LeadersFragment) f;
            }
        }
        View root = leaders.getView();
        assertEquals("New User", text(root.findViewById(R.id.ll_buddy_self_leader), "tv_name"));
        root.findViewById(R.id.ll_world).performClick();
        settle(3);
        View worldSelf = root.findViewById(R.id.ll_world_self_leader);
        assertEquals(View.VISIBLE, worldSelf.getVisibility());
        assertEquals("New User", text(worldSelf, "tv_name"));
    }
}
