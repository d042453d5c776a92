/*
 * Holds which data categories a display shows, with one boolean flag per category. Every flag
 * defaults to true, so everything is visible until a setter turns it off. An optional list of
 * integer display types sits alongside the flags. Getters and setters read and write the fields
 * directly, with no validation.
 */
package cn.selnorex.baselib.bean;

import java.util.List;

public class AllDisplayStateInfo
{
    /**
     * Null until setDisplayTypes is called; the list is stored and returned by reference, so a
     * caller's later changes to it show up here.
     */
    private List<Integer> displayTypes;


    /**
     * Flag for showing steps; like every flag in this class it starts as true.
     */
    private boolean isShowStep = true;
    /**
     * 是否显示实动时间
     */
    private boolean isShowActiveTime = true;

    /**
     * 是否显示当前距离
     */
    private boolean isShowDistance = true;
    /**
     * 是否显示卡路里
     */
    private boolean isShowCalorie = true;

    /**
     * 是否显示睡眠
     */
    private boolean isShowSleep = true;

    /**
     * 是否显示心率
     */
    private boolean isShowHeartRate = true;

    /**
     * 是否显示血氧
     */
    private boolean isShowBloodOxygen = true;

    /**
     * 是否显示运动
     */
    private boolean isShowExercise = true;

    /**
     * 是否显示压力
     */
    private boolean isShowStress = true;

    /**
     * 是否显示经期
     */
    private boolean isShowMenstrual = true;

    public boolean isShowStep()
    {
        return isShowStep;
    }

    public void setShowStep(boolean showStep)
    {
        isShowStep = showStep;
    }

    public boolean isShowActiveTime()
    {
        return isShowActiveTime;
    }

    public void setShowActiveTime(boolean showActiveTime)
    {
        isShowActiveTime = showActiveTime;
    }

    public boolean isShowDistance()
    {
        return isShowDistance;
    }

    public void setShowDistance(boolean showDistance)
    {
        isShowDistance = showDistance;
    }

    public boolean isShowCalorie()
    {
        return isShowCalorie;
    }

    public void setShowCalorie(boolean showCalorie)
    {
        isShowCalorie = showCalorie;
    }

    public boolean isShowSleep()
    {
        return isShowSleep;
    }

    public void setShowSleep(boolean showSleep)
    {
        isShowSleep = showSleep;
    }

    public boolean isShowHeartRate()
    {
        return isShowHeartRate;
    }

    public void setShowHeartRate(boolean showHeartRate)
    {
        isShowHeartRate = showHeartRate;
    }

    public boolean isShowBloodOxygen()
    {
        return isShowBloodOxygen;
    }

    public void setShowBloodOxygen(boolean showBloodOxygen)
    {
        isShowBloodOxygen = showBloodOxygen;
    }

    public boolean isShowExercise()
    {
        return isShowExercise;
    }

    public void setShowExercise(boolean showExercise)
    {
        isShowExercise = showExercise;
    }

    public boolean isShowStress()
    {
        return isShowStress;
    }

    public void setShowStress(boolean showStress)
    {
        isShowStress = showStress;
    }

    public List<Integer> getDisplayTypes()
    {
        return displayTypes;
    }

    /**
     * Stores the given list as is, null included; no copy is made.
     */
    public void setDisplayTypes(List<Integer> displayTypes)
    {
        this.displayTypes = displayTypes;
    }

    public boolean isShowMenstrual()
    {
        return isShowMenstrual;
    }

    public void setShowMenstrual(boolean showMenstrual)
    {
        isShowMenstrual = showMenstrual;
    }
}
