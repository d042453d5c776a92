/*
 * Mutable bean for one stretch of sleep: a type code, a start and an end timestamp, and a
 * duration. The duration is stored as given and is not derived from the two timestamps.
 */
package cn.selnorex.baselib.bean;

/**
 * One stretch of sleep; timestamps and duration in seconds.
 */
public class SleepInfo
{

    private int type;

    private long startTimeStamp;

    private long endTimeStamp;

    private long duration;

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public long getStartTimeStamp()
    {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp)
    {
        this.startTimeStamp = startTimeStamp;
    }

    public long getEndTimeStamp()
    {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp)
    {
        this.endTimeStamp = endTimeStamp;
    }

    public long getDuration()
    {
        return duration;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }
}
