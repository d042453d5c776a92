/*
 * Pins TimeUtil's day, week and month ranges and its same-day check to the GMT+8 zone, then
 * restores the previous default zone after each test. Expected values come from the helpers at and
 * seconds, which read the same default zone, so expected and actual values agree on where local
 * midnight falls.
 */
package cn.selnorex.baselib.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Day, week (Sunday to Saturday) and month ranges in seconds, first and last second included.
 */
public class TimeUtilTest {

    /**
     * The default zone is shared by the whole JVM, so it is saved here and put back in tearDown.
     */
    private TimeZone mDefault;

    @Before
    public void setUp() {
        mDefault = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDefault);
    }

    private static Calendar at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and every field not set below, so each instant is a
        // whole second.
        calendar.clear();
        calendar.set(year, month, day, hour, 30, 15);
        return calendar;
    }

    private static long seconds(int year, int month, int day) {
        // Gives local midnight in epoch seconds: the 00:30:15 instant minus 30 × 60 + 15 = 1815 s.
        return at(year, month, day, 0).getTimeInMillis() / 1000 - 30 * 60 - 15;
    }

    @Test
    public void rangesRunFromTheFirstToTheLastSecond() {
        // Wednesday 2024-02-14
        Calendar calendar = at(2024, Calendar.FEBRUARY, 14, 23);

        // The day ends one second before the next midnight, so 14 February spans start through
        // start + 86399, which is 86,400 seconds.
        assertArrayEquals(new long[]{seconds(2024, Calendar.FEBRUARY, 14), seconds(2024, Calendar.FEBRUARY, 15) - 1},
                TimeUtil.returnDayStartAndEndTime(calendar));
        // The week starts on Sunday the 11th and ends on Saturday the 17th.
        assertArrayEquals(new long[]{seconds(2024, Calendar.FEBRUARY, 11), seconds(2024, Calendar.FEBRUARY, 18) - 1},
                TimeUtil.returnWeekStartAndEndTime(calendar));
        // Leap year: 29 days.
        assertArrayEquals(new long[]{seconds(2024, Calendar.FEBRUARY, 1), seconds(2024, Calendar.MARCH, 1) - 1},
                TimeUtil.returnMonthStartAndEndTime(calendar));
        // 2024 is divisible by 4 and is not a century year, so February has 29 days.
        assertEquals(29, TimeUtil.getMonthDay(calendar));
        // The calendar passed in is left as it was.
        assertEquals(23, calendar.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void weekAndMonthCrossYearBoundaries() {
        // Sunday 2023-12-31 starts its own week; Saturday 2024-01-06 ends it.
        assertArrayEquals(new long[]{seconds(2023, Calendar.DECEMBER, 31), seconds(2024, Calendar.JANUARY, 7) - 1},
                TimeUtil.returnWeekStartAndEndTime(at(2024, Calendar.JANUARY, 6, 12)));
        // A calendar at 00:30 on 31 December still covers the whole of December, ending one second
        // before 1 January.
        assertArrayEquals(new long[]{seconds(2023, Calendar.DECEMBER, 1), seconds(2024, Calendar.JANUARY, 1) - 1},
                TimeUtil.returnMonthStartAndEndTime(at(2023, Calendar.DECEMBER, 31, 0)));
    }

    @Test
    public void sameDayFollowsLocalMidnight() {
        long dayStart = seconds(2024, Calendar.FEBRUARY, 14);
        // dayStart + 86399 is the last second of the same local day; dayStart − 1 falls on the day
        // before.
        assertTrue(TimeUtil.isSameDay(dayStart, dayStart + 86400 - 1));
        assertFalse(TimeUtil.isSameDay(dayStart, dayStart - 1));
        // timeStampToString also reads the default zone, so in GMT+8 this midnight prints as
        // "00:00".
        assertEquals("00:00", TimeUtil.timeStampToString(dayStart, 4));
    }
}
