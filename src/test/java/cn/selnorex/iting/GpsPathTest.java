package cn.selnorex.iting;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.InfoActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.workout.WorkoutActivity;
import cn.selnorex.iting.ui.activity.workout.WorkoutMapActivity;
import cn.selnorex.iting.ui.fragment.workout.MapFragment;
import cn.selnorex.workout.cache.WorkoutGpsCache;
import cn.selnorex.workout.data.RidePolyLineMode;

import static cn.selnorex.iting.AppStart.click;
import static cn.selnorex.iting.AppStart.id;
import static cn.selnorex.iting.AppStart.launch;
import static cn.selnorex.iting.AppStart.nextStarted;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's GPS for the watch, after the first-use path with the watch stand-in bound: a workout
 * on the watch follows the phone's locations, and A-GPS data from the backend stand-in reaches the
 * watch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBackgroundSleep.class)
public class GpsPathTest extends StandInCase {

    @Before
    public void setUp() throws Exception {
        signUp();
    }

    @Test
    public void oldAGpsTimeOffersTheUpdateAndTheWatchGetsTheServedFileAndTheDaysData() throws Exception {
        // Fix times are kept in seconds; Location.setTime takes milliseconds, so the value is
        // scaled by 1000 there.
        long now = System.currentTimeMillis() / 1000;
        // the phone knows where it is: the day's data goes with that position
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Location known = new Location(LocationManager.NETWORK_PROVIDER);
        known.setTime(now * 1000);
        known.setLatitude(22.54);
        known.setLongitude(113.9341);
        // The known position (22.54, 113.9341) is what the day's data is later sent with.
        shadowOf(locationManager()).simulateLocation(known);
        run(new Intent(app, DeviceBindActivity.class), null, "MainActivity");
        settle(5);
        // the file update (kind 2) over the update service: the T51 header, then the served file
        byte[] file = backend.agpsFile();
        // The expected update is the 4-byte header followed by the served file unchanged, so it is
        // 4 bytes longer than the file.
        byte[] expected = new byte[file.length + 4];
        System.arraycopy(new byte[]{0, 0, -66, 9}, 0, expected, 0, 4);
        System.arraycopy(file, 0, expected, 4, file.length);
        assertArrayEquals(expected, watch.updateData.toByteArray());
        // The watch's A-GPS time is in seconds, and now was taken before the run, so >= shows this
        // run wrote it.
        assertTrue(watch.agpsTime[2] >= now);

        Activity main = launch(new Intent(app, MainActivity.class));
        assertEquals(View.VISIBLE, main.findViewById(id("tv_a_gps_upgrade_tip")).getVisibility());
        settle(3);
        // the file is up to date now, so the main screen sends the day's data (kind 4): today's record
        assertArrayEquals(Arrays.copyOfRange(file, 0, 84), watch.agpsData.toByteArray());
        assertTrue(watch.agpsTime[4] >= now);
        // Coordinates go to the watch in degrees times 10^7: 22.54 gives 225400000 and 113.9341
        // gives 1139341000. The time is now, in seconds.
        assertArrayEquals(new long[]{now, 225400000, 1139341000, 0, 0}, watch.locations.get(0));

        // the tip leads through the update screens, which send the file again
        watch.updateData.reset();
        click(main, "tv_a_gps_upgrade_tip");
        Activity ready = launch(nextStarted());
        click(ready, "btn_ota_ready");
        settle(2);
        launch(nextStarted());
        settle(5);
        assertArrayEquals(expected, watch.updateData.toByteArray());
        Intent result = nextStarted();
        assertEquals("cn.selnorex.iting.ui.activity.OTAResultActivity", result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("OTA_RESULT", false));

        Activity info = launch(new Intent(app, InfoActivity.class));
        click(info, "ssv_agps");
        settle(3);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(app.getString(R.string.a_gps_latest), ((TextView) toast.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void workoutOnTheWatchFollowsThePhonesLocationsAndItsTrackShowsOnTheMap() throws Exception {
        run(new Intent(app, DeviceBindActivity.class), null, "MainActivity");
        // the person allowed the location when asked; the phone's GPS is on
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The workout starts an hour back, so every fix time used below, up to start + 500, is
        // still in the past.
        long start = System.currentTimeMillis() / 1000 - 3600;

        watch.startWorkout(1, start);
        settle(1);
        // Fixes step by 0.001 degrees of latitude on one meridian, about 111 m each. Two steps
        // before the pause are about 222 m, inside the 200 to 240 range checked below.
        locate(start + 10, 22.5400);
        locate(start + 60, 22.5410);
        locate(start + 120, 22.5420);
        watch.pauseWorkout(start + 130);
        settle(1);
        // This fix falls while the workout is paused. It is far off on purpose: it must count
        // neither in the distance nor in the track.
        locate(start + 200, 22.5500);
        watch.resumeWorkout(start + 300);
        settle(1);
        // The first fix after the resume starts a new line and adds no distance from 22.5420. Only
        // the step to 22.5440 adds about 111 m, hence the 100 to 120 range below.
        locate(start + 310, 22.5430);
        watch.askWorkoutDistance();
        settle(1);
        locate(start + 400, 22.5440);
        watch.stopWorkout(start + 420);
        settle(2);

        // start, pause, resume, the distance asked and stop, each answered with the distance so far
        // (the paused time left out) and the speed
        assertEquals(5, watch.workoutDistances.size());
        int[] paused = watch.workoutDistances.get(1);
        int[] stopped = watch.workoutDistances.get(4);
        assertTrue(paused[0] > 200 && paused[0] < 240);
        assertTrue(stopped[0] > paused[0] + 100 && stopped[0] < paused[0] + 120);
        assertTrue(stopped[1] > 0);
        assertEquals(List.of(0, 0, 1, 1), List.of(paused[2], paused[3], paused[4], paused[5]));
        assertEquals(List.of(0, 0, 0, 0), List.of(stopped[2], stopped[3], stopped[4], stopped[5]));
        // the phone's track: one line before the pause, one after it, the paused fix left out
        List<RidePolyLineMode> lines = new WorkoutGpsCache(ITINGApplication.getAppContext().getLocalStore())
                .getRideDetailInfo(start).getData().getLines();
        assertEquals(2, lines.size());
        assertEquals(3, lines.get(0).getLocationList().size());
        assertEquals(2, lines.get(1).getLocationList().size());

        // the watch keeps the workout; the workout screen's sync brings it to its list
        Activity list = launch(new Intent(app, WorkoutActivity.class));
        settle(3);
        RecyclerView rows = list.findViewById(id("rv_workout"));
        // The list scrolls to its end before the search, and the loop keeps the last laid-out
        // child that has img_goto.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle(1);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(id("img_goto")) != null) {
                row = rows.getChildAt(i);
            }
        }
        AppStart.tap(row);
        settle(2);
        Intent map = nextStarted();
        assertEquals(WorkoutMapActivity.class.getName(), map.getComponent().getClassName());
        WorkoutMapActivity mapScreen = (WorkoutMapActivity) launch(map);
        MapFragment fragment = (MapFragment) mapScreen.getSupportFragmentManager().findFragmentById(R.id.map_view_container);
        // The test calls onMapLoaded itself, then runs the main looper for 3 seconds so the
        // drawing queued after it takes place.
        fragment.onMapLoaded();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Read by reflection: the last polyline drawn, which is the two-point line after the
        // pause.
        com.amap.api.maps.model.Polyline last = (com.amap.api.maps.model.Polyline) field(field(fragment, "mPollyLine"), "polyline");
        assertEquals(2, last.getPoints().size());

        // the watch asks where the phone is: the next fix goes to it
        watch.workoutGPS(6, start, 0, 0, 0);
        settle(1);
        locate(start + 500, 22.5450);
        // The fix reaches the watch as time start + 500, latitude 22.5450 as 225450000 and the
        // same longitude as before.
        assertArrayEquals(new long[]{start + 500, 225450000, 1139341000, 0, 500}, watch.locations.get(0));
    }

    /** The phone's GPS reports a fix at a time (seconds) and latitude, on one meridian. */
    private void locate(long time, double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setTime(time * 1000);
        location.setLatitude(latitude);
        location.setLongitude(113.9341);
        location.setAccuracy(5);
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        // Each fix is settled before the next, so the app handles them one at a time and in order.
        settle(1);
    }

    /**
     * The location service of the context the app's parts were made with: the presenter keeps the
     * first one made in this run, and under the host each test makes a new application.
     */
    private static LocationManager locationManager() {
        return ITINGApplication.getAppContext().getContext().getSystemService(LocationManager.class);
    }

    /**
     * getDeclaredField finds only fields declared on the object's runtime class itself, not ones
     * inherited from a superclass.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
