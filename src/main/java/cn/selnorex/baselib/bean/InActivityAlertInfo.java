package cn.selnorex.baselib.bean;

/**
 * Inactivity alert settings; times are "HH:mm", the interval in minutes.
 */
public class InActivityAlertInfo
{

    private boolean isOpen;

    private String startTime;

    private String endTime;

    private int interval;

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
