/*
 * Describes one calendar entry to send. The constructor splits a millisecond timestamp into local
 * date and time fields, copies the area and content strings, and keeps only the first reminder
 * offset. The flag setters mark where the record sits in a series.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Order;

import java.util.Calendar;
import java.util.List;

@Order(rangeFields = {
        "flag",
        "year",
        "month",
        "day",
        "hour",
        "min",
        "second",
        "area",
        "content",
        "remindMinutes"
})
public class CalendarDayBT {
    /**
     * 0 - only one
     * 1 - first
     * 2 - middle
     * 3 - last
     */
    public int flag;
    // A four-digit year exceeds 255, the largest unsigned one-byte value, so the year is given two
    // bytes.
    @BLEField(length = 2)
    public int year;
    public int month;
    public int day;
    public int hour;
    public int min;
    public int second;
    @BLEField(maxLength = 90, needAddLength = true)
    public String area;
    @BLEField(maxLength = 128, needAddLength = true)
    public String content;
    @BLEField(length = 4)
    public int remindMinutes;

    // Each of the four setters writes one of the flag codes documented on the field.
    public void setFlagOnlyOne() {
        flag = 0;
    }

    public void setFlagFirst() {
        flag = 1;
    }

    public void setFlagLast() {
        flag = 3;
    }

    public void setFlagMiddle() {
        flag = 2;
    }

    public CalendarDayBT() {
    }

    /**
     * @param timeStamp time in milliseconds; ignored if not positive
     */
    public CalendarDayBT(long timeStamp, String area, String content
            , List<Integer> remindMinutesList) {

        if (timeStamp > 0) {
            // Calendar.getInstance uses the default time zone, so these fields hold local
            // wall-clock time.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so January (0) is sent as 1 and December (11) as
            // 12.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            min = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        }
        flag = flag;
        this.area = area;
        this.content = content;

        // Only the first list entry is kept: a null or empty list sends 0, and a list like [15,
        // 60] sends 15.
        if (remindMinutesList == null || remindMinutesList.size() == 0) {
            remindMinutes = 0;
        } else {
            remindMinutes = remindMinutesList.get(0);
        }
    }
}
