/*
 * Holds the per-clock notification assignments and can flatten them into one list spanning all
 * clocks.
 */
package cn.selnorex.baselib.bean;

import java.util.ArrayList;
import java.util.List;

public class ClockNotificationContainer
{
    public List<ClockAssignCollection> assignClockList;

    public ClockNotificationContainer()
    {
    }

    public ClockNotificationContainer(List<ClockAssignCollection> assignClockList)
    {
        this.assignClockList = assignClockList;
    }

    public List<ClockNotification> getAllNotificationList()
    {
        List<ClockNotification> result = new ArrayList<>();
        // Null collections are skipped, but assignClockList itself must be non-null. Duplicates
        // across clocks are kept and the result is a new list in clock order, e.g. clocks holding
        // [A,B] and [C] give [A,B,C].
        for (ClockAssignCollection item : assignClockList)
        {
            if (item != null)
            {
                result.addAll(item.getClockNotificationInfos());
            }
        }
        return result;
    }

    public List<ClockAssignCollection> getAssignClockList()
    {
        return assignClockList;
    }

    public void setAssignClockList(List<ClockAssignCollection> assignClockList)
    {
        this.assignClockList = assignClockList;
    }
}
