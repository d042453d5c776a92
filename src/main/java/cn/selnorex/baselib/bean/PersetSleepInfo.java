/*
 * Preset sleep settings: an automatic-sleep flag that starts off, plus bed and wake times held as
 * strings that default to "23:00" and "08:00". The setters store any string without parsing it or
 * checking its format.
 */
package cn.selnorex.baselib.bean;

public class PersetSleepInfo
{
    /**
     * 是否自动睡眠
     */
    private boolean isAutoSleep = false;


    private String bedTime = "23:00";

    private String awakeTime = "08:00";

    public PersetSleepInfo()
    {

    }

    public boolean isAutoSleep()
    {
        return isAutoSleep;
    }

    public void setAutoSleep(boolean autoSleep)
    {
        isAutoSleep = autoSleep;
    }

    public String getBedTime()
    {
        return bedTime;
    }

    public void setBedTime(String bedTime)
    {
        this.bedTime = bedTime;
    }

    public String getAwakeTime()
    {
        return awakeTime;
    }

    public void setAwakeTime(String awakeTime)
    {
        this.awakeTime = awakeTime;
    }

}
