package cn.selnorex.iting.bean;

/**
 * One month of the calendar: its first and last second (local time, in seconds).
 */
public class MonthInfo {

    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * endTime has no getter; only startTime is read back.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
