/*
 * Mutable bean for one month's health report: the month as a string plus three flags for whether
 * the report was created, read or deleted. Each flag starts false and the month starts null.
 */
package cn.selnorex.baselib.bean;

/**
 * The monthly health report of one month.
 */
public class HealthReportInfo
{

    private String month;

    private boolean isCreated;

    private boolean isRead;

    private boolean isDeleted;

    public String getMonth()
    {
        return month;
    }

    public void setMonth(String month)
    {
        this.month = month;
    }

    public boolean isCreated()
    {
        return isCreated;
    }

    public void setCreated(boolean isCreated)
    {
        this.isCreated = isCreated;
    }

    public boolean isRead()
    {
        return isRead;
    }

    public void setRead(boolean isRead)
    {
        this.isRead = isRead;
    }

    public boolean isDeleted()
    {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted)
    {
        this.isDeleted = isDeleted;
    }
}
