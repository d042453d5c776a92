/*
 * Holds one displayed month with its first and last shown dates, the selected day and a list of
 * day entries.
 */
package cn.selnorex.presenter.mode;

import java.util.ArrayList;
import java.util.List;

public class CalendarMonthDateInfoNew {

    public int year;

    public int month;

    /**
     * 第一个显示在Calendar的日期 0点时间戳
     */
    public long firstDateStampOnMonth;

    /**
     * 最后一个显示在Calendar的日期 0点时间戳
     */
    public long lastDateStampOnMonth;

    /**
     * 当前选择的日期
     */
    public CalendarDayInfoNew selectedDay;

    private List<CalendarDayInfoNew> calendarDayInfoList;


    public List<CalendarDayInfoNew> getCalendarDayInfoList() {
        return calendarDayInfoList;
    }

    public void setCalendarDayInfoList(List<CalendarDayInfoNew> calendarDayInfoList) {
        this.calendarDayInfoList = calendarDayInfoList;
    }

    /**
     * Creates the list lazily, so the getter returns null until the first add or set. A list
     * passed to setCalendarDayInfoList is then appended to in place.
     */
    public void addCalendarDay(CalendarDayInfoNew calendarDayInfoNew) {

        if (calendarDayInfoList == null) {

            calendarDayInfoList = new ArrayList<>();
        }

        calendarDayInfoList.add(calendarDayInfoNew);
    }
}
