package cn.selnorex.commonmodel.model;

/**
 * One occurrence of a calendar event, in milliseconds.
 */
public class CalendarEventInstanceMode {

    private long begin;
    private long end;

    /**
     * Values are stored as given; begin and end are not compared.
     */
    public CalendarEventInstanceMode(long begin, long end) {
        this.begin = begin;
        this.end = end;
    }

    public long getBegin() {
        return begin;
    }
}
