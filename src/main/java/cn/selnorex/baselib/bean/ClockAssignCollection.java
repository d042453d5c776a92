/*
 * Serializable pairing of a clock index with the notifications assigned to that clock;
 * ClockNotificationContainer flattens these. The no-argument constructor leaves the list null, so
 * it must be set before a container flattens this collection.
 */
package cn.selnorex.baselib.bean;

import java.io.Serializable;
import java.util.List;

public class ClockAssignCollection implements Serializable
{
    private int clockIndex;
    private List<ClockNotification> clockNotificationInfos;

    public ClockAssignCollection()
    {
    }

    public ClockAssignCollection(int clockIndex, List<ClockNotification> clockNotificationInfos)
    {
        this.clockIndex = clockIndex;
        this.clockNotificationInfos = clockNotificationInfos;
    }

    public int getClockIndex()
    {
        return clockIndex;
    }

    public void setClockIndex(int clockIndex)
    {
        this.clockIndex = clockIndex;
    }

    public List<ClockNotification> getClockNotificationInfos()
    {
        return clockNotificationInfos;
    }

    public void setClockNotificationInfos(List<ClockNotification> clockNotificationInfos)
    {
        this.clockNotificationInfos = clockNotificationInfos;
    }
}
