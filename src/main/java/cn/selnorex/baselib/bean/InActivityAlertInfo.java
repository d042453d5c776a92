/*
 * Mutable bean of the inactivity alert settings. A new instance is switched off and carries the
 * default window and interval. The setters store what they are given, with no check of the time
 * format or the interval.
 */
package cn.selnorex.baselib.bean;

/**
 * Inactivity alert settings; times are "HH:mm", the interval in minutes (by default 60, 09:00 to 18:00).
 */
public class InActivityAlertInfo
{

    private boolean isOpen;

    private String startTime = "09:00";

    private String endTime = "18:00";

    private int interval = 60;

    /**
     * 重复周期, one bit per weekday
     */
    private int cycle;

    public boolean isOpen()
    {
        return isOpen;
    }

    public void setOpen(boolean isOpen)
    {
        this.isOpen = isOpen;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public int getInterval()
    {
        return interval;
    }

    public void setInterval(int interval)
    {
        this.interval = interval;
    }

    public int getCycle()
    {
        return cycle;
    }

    public void setCycle(int cycle)
    {
        this.cycle = cycle;
    }
}
