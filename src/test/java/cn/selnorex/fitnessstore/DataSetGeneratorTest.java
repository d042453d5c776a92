/*
 * Robolectric tests for DataSetGenerator, which turns sport and heart-rate values into Google Fit
 * DataSets, and for FitnessUtil's active-time and start-time helpers.
 */
package cn.selnorex.fitnessstore;

import android.app.Application;

import cn.selnorex.fitnessstore.mode.HeartRateMode;
import cn.selnorex.fitnessstore.mode.SportMode;
import cn.selnorex.fitnessstore.util.FitnessUtil;

import com.google.android.gms.fitness.data.DataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Google Fit export leaves out metrics without a positive value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class DataSetGeneratorTest {

    @Test
    public void onlyPositiveMetricsAreExported() throws Exception {
        DataSetGenerator generator = new DataSetGenerator(RuntimeEnvironment.getApplication(), "app");

        // The first value is 0f, so three data sets come back, with steps first.
        DataSet[] sport = generator.getSportDataSetGroup(1000, new SportMode(0f, 1200, 20, 35.5f, 1600));
        assertEquals(3, sport.length);
        assertTrue(sport[0].toString().contains("steps=1200"));

        // With only non-positive samples (0 and -1), the result is null rather than an empty data
        // set.
        assertNull(generator.getHearRateDataSet(Arrays.asList(new HeartRateMode(0, 1000), new HeartRateMode(-1, 1060))));
        // A zero sample beside 72 still yields a set that holds 72 as a float.
        assertTrue(generator.getHearRateDataSet(Arrays.asList(new HeartRateMode(0, 1000), new HeartRateMode(72, 1060)))
                .toString().contains("bpm=72.0"));
    }

    @Test
    public void distanceCaloriesAreTakenOffBeforeTheStartIsSet() {
        SportMode walk = new SportMode(2000f, 2600, 20, 35.5f, 10000);
        assertEquals(1350, FitnessUtil.getActiveSecond(walk));
        // The start is the last value less the active seconds: 10000 - 1350 = 8650.
        assertEquals(8650, FitnessUtil.getStartTime(walk));
    }
}
