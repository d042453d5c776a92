/*
 * Robolectric tests that save rows through the app's database services and MDB.INSTANCE, then
 * check what their queries return. setUp gives LitePal the Robolectric application before each
 * test, so every save and query has a database to work with. Rows are told apart by user id, or by
 * account and device strings, which the queries filter on.
 */
package cn.selnorex.db;

import android.app.Application;

import cn.selnorex.db.implement.MDB;
import cn.selnorex.db.mode.CustomWatchFaceInfoDB;
import cn.selnorex.db.mode.RealTimeSportDB;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.db.mode.menstrual.MenstrualPeriodRecordDB;
import cn.selnorex.db.mode.menstrual.MenstrualPeriodSymptomDB;
import cn.selnorex.db.service.MenstrualPeriodRecordsDBService;
import cn.selnorex.db.service.SportCacheDBService;
import cn.selnorex.presenter.repository.helper.MenstrualPeriodRepositoryHelper;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDailyReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Rows saved through LitePal's stand-in, read back by the app's own db.service queries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class DBServiceTest {

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedRecordsComeBackForTheirUserInStartOrder() {
        MenstrualPeriodRecordsDBService service = new MenstrualPeriodRecordsDBService();
        // User 7's rows go in out of start order, with user 8's row between them, so the query
        // must both filter and sort: 2000, then 3000.
        service.save(record(7, 3000));
        service.save(record(8, 1000));
        service.save(record(7, 2000));

        List<MenstrualPeriodRecordDB> list = service.getLastMenstrualRecord(7);

        assertEquals(2, list.size());
        assertEquals(2000, list.get(0).menstrualStartDay);
        assertEquals(3000, list.get(1).menstrualStartDay);
        assertTrue(list.get(0).id > 0);
    }

    @Test
    public void dayBucketsSumTheHourAndUploadFlagHidesUploadedRows() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 5, 0, 0, 0);
        // Epoch seconds, the unit of the timestamps below; the integer division drops the leftover
        // milliseconds from getInstance.
        long start = day.getTimeInMillis() / 1000;
        SportCacheDBService service = new SportCacheDBService();
        // Hour 0 gets a1 rows at 60 s and 120 s and hour 3 gets one at 10800 s; the a2 row also
        // falls in hour 0 but must not be counted.
        service.save(new SportCacheDB("a1", "d1", 100, 10, 2, 70, 1, start + 60));
        service.save(new SportCacheDB("a1", "d1", 50, 5, 1, 30, 1, start + 120));
        service.save(new SportCacheDB("a1", "d1", 7, 1, 0, 5, 1, start + 3 * 3600));
        service.save(new SportCacheDB("a2", "d1", 999, 99, 9, 99, 9, start + 60));

        List<SportCacheDB> hours = service.getDaySportCacheList(day, "a1", "d1");
        // Steps in hour 0 are 100 + 50 = 150, and distance is the sixth value, 70 + 30 = 100;
        // empty hours still get a zero bucket.
        assertEquals(24, hours.size());
        assertEquals(150, hours.get(0).getStep());
        assertEquals(100, hours.get(0).getDistance());
        assertEquals(0, hours.get(1).getStep());
        assertEquals(7, hours.get(3).getStep());
        // An account with no rows gives null, not 24 empty buckets.
        assertNull(service.getDaySportCacheList(day, "nobody", "d1"));

        List<SportCacheDB> pending = service.getNoUploadSportCacheDBs("a1", "d1");
        assertEquals(3, pending.size());
        // Marking two of the three pending a1 rows leaves one.
        service.updateUploadFlag(pending.subList(0, 2), 1);
        assertEquals(1, service.getNoUploadSportCacheDBs("a1", "d1").size());
    }

    @Test
    public void saveAllKeepsAFullLastBatchOf200Rows() {
        List<SportCacheDB> rows = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            // Timestamps one minute apart keep the rows distinct; all 200 must read back, so
            // saveAll loses none at this count.
            rows.add(new SportCacheDB("a3", "d1", i, 1, 0, 1, 1, 1000 + i * 60));
        }
        new SportCacheDBService().saveAll(rows);

        assertEquals(200, new SportCacheDBService().getNoUploadSportCacheDBs("a3", "d1").size());
    }

    @Test
    public void workoutsAreKeptOncePerStartAndListedNewestFirst() {
        MDB.INSTANCE.addRealTimeSportList(Arrays.asList(workout(1000, 500), workout(5000, 800)));
        // A second workout with the same start 1000 and distance 650 replaces the earlier one
        // instead of adding a row.
        MDB.INSTANCE.addRealTimeSportList(Collections.singletonList(workout(1000, 650)));

        // Newest first puts start 5000 at index 0.
        List<RealTimeSportDB> list = MDB.INSTANCE.getRealTimeSportDBList("a1", "d1", 0, 6000);

        assertEquals(2, list.size());
        assertEquals(5000, list.get(0).startTimeStamp);
        assertEquals(650, list.get(1).distance);
        // The first workout's start + 60 value (1060) lies inside 1001 to 4999, yet nothing is
        // found, so the window is matched on start time.
        assertTrue(MDB.INSTANCE.getRealTimeSportDBList("a1", "d1", 1001, 4999).isEmpty());
    }

    @Test
    public void removingTheMarkerOfADayWithoutSymptomsPassesTheCheck() throws Exception {
        MenstrualPeriodSymptomDB stored = new MenstrualPeriodSymptomDB();
        stored.day = 1000;
        stored.userId = 7;
        stored.coming = 1;
        // The stored day and the report differ only in coming = 1; the test passes if
        // checkDataIsValid, called below, throws nothing.
        stored.save();
        MenstrualPeriodDailyReport report = new MenstrualPeriodDailyReport(1000);
        report.userId = 7;

        // only the marker differs: not to be rejected as unchanged
        MenstrualPeriodRepositoryHelper.checkDataIsValid(report, RuntimeEnvironment.getApplication(), true);
    }

    @Test
    public void aFaceSavedUnderTwoAccountsIsOneFaceInASet() {
        Set<CustomWatchFaceInfoDB> faces = new HashSet<>();
        for (String account : new String[]{"a1", "a2"}) {
            // Each face has its own byte array of equal content and a different account, yet the
            // set keeps one entry, so equality compares the list and crc contents and ignores the
            // account.
            CustomWatchFaceInfoDB face = new CustomWatchFaceInfoDB();
            face.setAccountId(account);
            face.setWidgetTypes(Arrays.asList(1, 2));
            face.setCrc(new byte[]{3, 4});
            faces.add(face);
        }
        assertEquals(1, faces.size());
    }

    /**
     * Every workout is for account a1 and device d1; only the start, the distance and the start +
     * 60 value vary.
     */
    private static RealTimeSportDB workout(long start, int distance) {
        return new RealTimeSportDB(start, "a1", "d1", 10, 20, distance, 60, 90, start + 60, 1,
                0f, 0f, 0, 0, 0, 0, 0, 0, 0);
    }

    private static MenstrualPeriodRecordDB record(long userId, long start) {
        MenstrualPeriodRecordDB db = new MenstrualPeriodRecordDB();
        db.userId = userId;
        db.menstrualStartDay = start;
        return db;
    }
}
