/*
 * Converts four watch GPS records, one of them a split marker, to ride locations with
 * WorkoutRepositoryHelper. It saves them under the start time through WorkoutGpsCache, then reads
 * them back with a second cache over a new LocalStore. The expected result is two lines: two
 * points before the marker and one after, keeping time, position and speed. The marker itself
 * appears in neither line.
 */
package cn.selnorex.workout.cache;

import android.app.Application;

import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.presenter.store.LocalStore;
import cn.selnorex.workout.data.RidePolyLineMode;
import cn.selnorex.workout.model.bt.IGPSBT;
import cn.selnorex.workout.repository.WorkoutRepositoryHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A workout's GPS track from the watch is stored by its start time and read back in order, split
 * into one line per segment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class WorkoutGpsCacheTest {

    /**
     * Integer.MAX_VALUE, given as the latitude and longitude of the record that marks a gap.
     */
    private static final int SPLIT = 0x7FFFFFFF;

    @Test
    public void gpsTrackIsStoredAndReadBackInOrder() throws Exception {
        long startTime = 1700000000L;
        List<IGPSBT> points = Arrays.asList(
                new IGPSBT(1, 0, 1700000010L, 22.5401, 113.9341, 0, 3),
                new IGPSBT(1, 1, 1700000020L, 22.5405, 113.9347, 60, 3),
                // paused: the watch marks the gap with a split record
                new IGPSBT(1, 2, 0, SPLIT, SPLIT, 0, 0),
                new IGPSBT(1, 3, 1700000100L, 22.5410, 113.9352, 120, 4));
        WorkoutGpsCache cache = new WorkoutGpsCache(new LocalStore(RuntimeEnvironment.getApplication()));

        cache.saveRideDetailInfo(startTime, WorkoutRepositoryHelper.gpsBTDataToRideLocation(points));
        // A second cache over a new LocalStore, so the lines come from what was stored, not from
        // the first cache object.
        List<RidePolyLineMode> lines = new WorkoutGpsCache(new LocalStore(RuntimeEnvironment.getApplication()))
                .getRideDetailInfo(startTime).getData().getLines();

        // Four records minus the split marker give 2 + 1 points across two lines.
        assertEquals(2, lines.size());
        List<LocationMode> first = lines.get(0).getLocationList();
        assertEquals(2, first.size());
        assertEquals(1700000010L, first.get(0).getTimeStamp());
        assertEquals(22.5401, first.get(0).getLatitude(), 0);
        assertEquals(113.9347, first.get(1).getLongitude(), 0);
        List<LocationMode> second = lines.get(1).getLocationList();
        assertEquals(1, second.size());
        assertEquals(1700000100L, second.get(0).getTimeStamp());
        // The speed read back is 4, the last constructor argument of the fourth record.
        assertEquals(4, second.get(0).getSpeed(), 0);
    }
}
