package cn.selnorex.iting.ui.activity.workout;

import android.app.Application;
import android.os.Looper;

import cn.selnorex.db.implement.MDB;
import cn.selnorex.db.mode.RealTimeSportDB;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.ui.fragment.workout.MapFragment;
import cn.selnorex.workout.cache.WorkoutGpsCache;
import cn.selnorex.workout.model.bt.IGPSBT;
import cn.selnorex.workout.repository.WorkoutRepositoryHelper;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map screen of a stored workout with a GPS track opens on the AMap view, and once the map
 * reports loaded the track's points reach the map as a polyline and markers. AMap draws on a
 * GLSurfaceView whose surface Robolectric never creates, so its renderer (and the native engine it
 * loads) never runs and the loaded callback never comes by itself: the test delivers it to the
 * fragment, as AMapView forwards it from AMap.OnMapLoadedListener.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutMapActivityTest {

    @Test
    public void storedTrackReachesTheMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Timestamps are in seconds: the GPS points below are offsets from start, and end is 900 s
        // after it. The record, the cache entry and WorkoutInfo must share start for the track to
        // be found.
        long start = 1700000000L;
        long end = 1700000900L;
        // stored as the watch sync stores a workout, its track by start time
        MDB.INSTANCE.addRealTimeSportList(Collections.singletonList(new RealTimeSportDB(start, "a1", "d1", 1800, 90,
                1400, 900, 130, end, 1, 6f, 8f, 0, 0, 1, 2, 3, 4, 0)));
        List<IGPSBT> points = Arrays.asList(
                new IGPSBT(1, 0, start + 10, 22.5401, 113.9341, 0, 3),
                new IGPSBT(1, 1, start + 300, 22.5460, 113.9347, 60, 3),
                new IGPSBT(1, 2, start + 600, 22.5520, 113.9352, 120, 4));
        new WorkoutGpsCache(ITINGApplication.getAppContext().getLocalStore())
                .saveRideDetailInfo(start, WorkoutRepositoryHelper.gpsBTDataToRideLocation(points));
        WorkoutInfo info = new WorkoutInfo(end, "", 1, 1800, 90, 1400, 900, 130, start, end, 6f, 8f, 1, 2, 3, 4, 0);

        WorkoutMapActivity activity = Robolectric.buildActivity(WorkoutMapActivity.class,
                WorkoutMapActivity.launch(app, info, false, false, 1, false)).setup().get();
        MapFragment map = null;
        // The map fragment appears only after loading posts back to the main thread. Real sleeps
        // give that work time, and idle() delivers it. There are up to 100 tries of 20 ms, so 2 s
        // in all; if the fragment never appears, map stays null and the next assertion throws.
        for (int i = 0; i < 100 && map == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            map = (MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map_view_container);
        }
        assertTrue(map.getView() instanceof MapView);

        map.onMapLoaded();
        // Three seconds of looper time lets delayed posts from drawing run before the fields are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The line holds GPS points converted to AMap's coordinates, so the expected values go
        // through the same converter and are not the raw latitude and longitude.
        CoordinateConverter converter = new CoordinateConverter(app).from(CoordinateConverter.CoordType.GPS);
        // These are private fields read by name. Renaming mPollyLine, polyline, mAnchorMarker,
        // marker or kmPosition fails only at run time.
        Polyline line = (Polyline) field(field(map, "mPollyLine"), "polyline");
        assertEquals(points.size(), line.getPoints().size());
        for (int i = 0; i < points.size(); i++) {
            LatLng expected = converter.coord(new LatLng(points.get(i).latitude, points.get(i).longitude)).convert();
            assertEquals(expected.latitude, line.getPoints().get(i).latitude, 1e-9);
            assertEquals(expected.longitude, line.getPoints().get(i).longitude, 1e-9);
        }
        Marker anchor = (Marker) field(field(map, "mAnchorMarker"), "marker");
        // The anchor sits on the last of the three points.
        assertEquals(line.getPoints().get(2).latitude, anchor.getPosition().latitude, 1e-9);
        // the 1.3 km track passes one kilometre marker; the end of the line enables sharing
        assertEquals(1, field(map, "kmPosition"));
        assertNull(activity.titleView.getRightFirstIcon().getColorFilter());
    }

    /**
     * getDeclaredField looks only in the owner's own class, never in its superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
