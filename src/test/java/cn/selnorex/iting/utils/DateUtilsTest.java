package cn.selnorex.iting.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The rules DateUtils carries: 12-hour texts, week ranges, day offsets, chart page counts and the
 * "later than today" check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class DateUtilsTest {

    private Locale mLocale;
    private TimeZone mTimeZone;

    @Before
    public void setUp() {
        // Locale and TimeZone defaults are process-wide, so they are saved here and restored after
        // each test; otherwise they would leak into later tests.
        mLocale = Locale.getDefault();
        mTimeZone = TimeZone.getDefault();
        // Weeks start on Monday in Germany; a zone with daylight saving tests the day arithmetic.
        Locale.setDefault(Locale.GERMANY);
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @After
    public void tearDown() {
        Locale.setDefault(mLocale);
        TimeZone.setDefault(mTimeZone);
    }

    @Test
    public void twelveHourTextsAroundMidnightAndNoon() {
        // Hour 0 reads as 12 AM and hour 12 as 12 PM; 13 wraps to 01 and keeps its leading zero.
        assertEquals("12:30", DateUtils.get12HoursFormat("00:30"));
        assertTrue(DateUtils.isAmFormat("00:30"));
        assertEquals("12:00", DateUtils.get12HoursFormat("12:00"));
        assertFalse(DateUtils.isAmFormat("12:00"));
        assertEquals("01:05", DateUtils.get12HoursFormat("13:05"));
        assertTrue(DateUtils.isAmFormat("11:59"));
        assertEquals("07", DateUtils.addZero(7));
        assertEquals("10", DateUtils.addZero(10));
    }

    @Test
    public void weekRunsFromFirstDayOfWeekToItsLastSecond() {
        Calendar sunday = Calendar.getInstance();
        // clear() drops the current seconds and milliseconds, so the week bounds format exactly.
        sunday.clear();
        sunday.set(2024, Calendar.MARCH, 31, 15, 20);
        // A US formatter keeps the digits and pattern independent of the German default.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // 31 March 2024 is a Sunday, the last day of the German week that began on 25 March.
        assertEquals("2024-03-25 00:00:00", format.format(DateUtils.getStartOfWeekCalendar(sunday).getTime()));
        assertEquals("2024-03-31 23:59:59", format.format(DateUtils.getEndOfWeekCalendar(sunday).getTime()));
        // The argument is left as it was.
        assertEquals(31, sunday.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void offsetFromMidnightCountsWallClockSecondsOnADaylightSavingDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Clocks go forward at 02:00 on 31 March 2024 in Berlin; 05:00 is 4 real hours after
        // midnight, but the offset is measured from that day's midnight in seconds.
        calendar.set(2024, Calendar.MARCH, 31, 5, 0);
        // getOffsetCurrDayStartTime takes epoch seconds, not milliseconds.
        long seconds = calendar.getTimeInMillis() / 1000;
        assertEquals(4 * 3600, DateUtils.getOffsetCurrDayStartTime(seconds));
    }

    @Test
    public void chartPageCountsEndAtThePresentPeriod() {
        Calendar now = Calendar.getInstance();
        // Month pages count from January 2016. In March 2024 that is (2024 - 2016) * 12 + 2 + 1 =
        // 99.
        assertEquals((now.get(Calendar.YEAR) - 2016) * 12 + now.get(Calendar.MONTH) + 1, DateUtils.getTotalMonthsToNow());
        // Going back (count - 1) days from today lands on 1 January 2016, as the chart pager does.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_MONTH, 1 - DateUtils.getTotalDaysToNow());
        assertEquals(2016, first.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, first.get(Calendar.MONTH));
        assertEquals(1, first.get(Calendar.DAY_OF_MONTH));
        Calendar firstWeek = Calendar.getInstance();
        // Week starts are compared, not dates. 1 January 2016 was a Friday, so the first week page
        // begins on Monday 28 December 2015.
        firstWeek.add(Calendar.WEEK_OF_MONTH, 1 - DateUtils.getTotalWeeksToNow());
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2016, Calendar.JANUARY, 1);
        assertEquals(DateUtils.getStartOfWeekCalendar(start).getTimeInMillis(),
                DateUtils.getStartOfWeekCalendar(firstWeek).getTimeInMillis());
    }

    @Test
    public void dayListAndDateChecks() {
        Calendar february = Calendar.getInstance();
        february.clear();
        february.set(2024, Calendar.FEBRUARY, 10);
        // 2024 is a leap year, so the list has 29 day labels, starting at "1".
        assertEquals(29, DateUtils.getDayList(february).size());
        assertEquals("1", DateUtils.getDayList(february).get(0));

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar day = Calendar.getInstance();
        // Today itself is not later than today.
        assertFalse(DateUtils.isLargeThanToday(format.format(day.getTime()), "yyyy-MM-dd"));
        assertTrue(DateUtils.isToday(day.getTimeInMillis()));
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(DateUtils.isLargeThanToday(format.format(day.getTime()), "yyyy-MM-dd"));
        assertFalse(DateUtils.isToday(day.getTimeInMillis()));
        // An unparsable date answers false and does not throw.
        assertFalse(DateUtils.isLargeThanToday("not a date", "yyyy-MM-dd"));
    }
}
