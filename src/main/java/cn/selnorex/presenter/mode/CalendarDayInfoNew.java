/*
 * Calendar day with a label, a timestamp, a symptom flag and a MenstrualDayType; the timestamp
 * constructor leaves day and the type null.
 */
package cn.selnorex.presenter.mode;

public class CalendarDayInfoNew {

    public String day;

    public long timeStamp;

    public boolean isHaveSymptom;

    public MenstrualDayType menstrualDayType;

    public CalendarDayInfoNew() {

    }

    public CalendarDayInfoNew(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
