/*
 * Mutable calendar day with a display label, a timestamp and two flags; the one-argument
 * constructor sets only the timestamp and leaves day null.
 */
package cn.selnorex.presenter.mode;

public class CalendarDayInfo {

    public String day;

    public long timeStamp;

    public boolean isHaveSymptom;

    public boolean isDayOfOvulation;

    public CalendarDayInfo(){

    }

    public CalendarDayInfo(long timeStamp){
        this.timeStamp = timeStamp;
    }
}
