/*
 * Wraps one record of a binary buffer and reads its date from three single bytes: the year as an
 * offset from 2000, then the month and the day. isSameDay compares that date with the calendar
 * date of a timestamp. getTimeStamp turns the date back into a timestamp through a year-month-day
 * string.
 */
package cn.selnorex.presenter.mode;

import cn.selnorex.util.calendar.CalendarUtilHelper;

/**
 * 解析AGPS bin中的单位数据
 */
public class AGpsUnitData {

    public final static int LENGTH;

    private final static int BASE_YEAR;

    private final static int INDEX_YEAR;

    private final static int INDEX_MONTH;

    private final static int INDEX_DAY;

    private byte[] content;

    private byte year;

    private byte month;

    private byte day;

    static {
        LENGTH = 84;
        BASE_YEAR = 2000;
        INDEX_YEAR = 10;
        INDEX_MONTH = 11;
        INDEX_DAY = 12;
    }

    public AGpsUnitData(byte[] content) {
        // The array must hold at least 13 bytes (indexes 10 to 12), or this throws
        // ArrayIndexOutOfBoundsException.
        year = content[INDEX_YEAR];
        month = content[INDEX_MONTH];
        day = content[INDEX_DAY];
        this.content = content;
    }

    public byte[] getContent() {
        return content;
    }

    public boolean isSameDay(long timeStamp) {
        int currentYear = CalendarUtilHelper.getYear(timeStamp);
        // Adds 1 so the helper's month lines up with the stored month byte; for example, a byte of
        // 3 matches a helper value of 2.
        int currentMonth = CalendarUtilHelper.getMonth(timeStamp) + 1;
        int currentDay = CalendarUtilHelper.getDay(timeStamp);
        return (currentYear == (BASE_YEAR + year)) &&
                (currentMonth == month) && currentDay == day;
    }

    public long getTimeStamp() {
        // The int sum is formed before concatenation, so bytes 24, 3 and 5 give the string
        // 2024-3-5, with no zero padding.
        return CalendarUtilHelper.getTimeStamp(BASE_YEAR + year + "-" + month + "-" + day);
    }

}
