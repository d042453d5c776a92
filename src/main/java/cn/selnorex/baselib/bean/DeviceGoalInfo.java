/*
 * Mutable bean of the daily goals on the watch: step, calorie, distance, active-time and sleep
 * targets. Each goal is a plain int that starts at zero until set, and the setters take any value
 * without a range check.
 */
package cn.selnorex.baselib.bean;

/**
 * Daily goals set on the watch.
 */
public class DeviceGoalInfo
{

    private int step;

    private int calorie;

    private int distance;

    private int activeTime;

    private int sleep;

    public int getStep()
    {
        return step;
    }

    public void setStep(int step)
    {
        this.step = step;
    }

    public int getCalorie()
    {
        return calorie;
    }

    public void setCalorie(int calorie)
    {
        this.calorie = calorie;
    }

    public int getDistance()
    {
        return distance;
    }

    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    public int getActiveTime()
    {
        return activeTime;
    }

    public void setActiveTime(int activeTime)
    {
        this.activeTime = activeTime;
    }

    public int getSleep()
    {
        return sleep;
    }

    public void setSleep(int sleep)
    {
        this.sleep = sleep;
    }
}
