/*
 * Plain holder of device display and heart-rate settings, each an int code or value with a
 * default. The defaults are 12-hour time, date format 1, metric units, battery display off,
 * automatic heart-rate state 0, alerts and HRV off, frequency 5 and alert limits 40 and 220.
 * Setters store values as given with no range checks, so callers must keep codes within the
 * documented ones and the low limit below the high one.
 */
package cn.selnorex.baselib.bean;

public class DeviceConfigInfo
{
    /**
     * 0:12 hour; 1:24 hour
     */
    private int timeFormat = 0;
    /**
     * tag:1 0:dd/MM/yyyy  , 1: MM/dd/yyyy
     * tag:2 0:yyyy:MM:dd  , 1: dd/MM/yyyy, 2: MM/dd/yyyy
     */
    private int dateFormat = 1;
    /**
     * 0 metric units; 1 imperial units
     */
    private int unitType = 0;
    /**
     * battery display switch :  0 close ; 1 open
     */
    private int batteryShow = 0;

    /**
     * Automatic heart-rate state, 0 by default; its codes are not documented here, unlike those of
     * the alert and HRV states.
     */
    private int autoHeartRateState = 0;
    /**
     * 心率监测频率
     */
    private int heartRateFrequency = 5;
    /**
     * 心率告警状态 0 close ;1 open
     */
    private int heartAlertState = 0;

    /**
     * HRV状态  0 close ;1 open
     */
    private int hrvState = 0;
    /**
     * 心率低值告警阈值
     */
    private int lowHRLimit = 40;
    /**
     * 心率高值告警阈值
     */
    private int highHRLimit = 220;

    public int getTimeFormat()
    {
        return timeFormat;
    }

    public void setTimeFormat(int timeFormat)
    {
        this.timeFormat = timeFormat;
    }

    /**
     * Returns the raw code, whose meaning depends on which tag's table applies: the default 1
     * reads as MM/dd/yyyy under tag 1 but as dd/MM/yyyy under tag 2.
     */
    public int getDateFormat()
    {
        return dateFormat;
    }

    public void setDateFormat(int dateFormat)
    {
        this.dateFormat = dateFormat;
    }

    public int getUnitType()
    {
        return unitType;
    }

    public void setUnitType(int unitType)
    {
        this.unitType = unitType;
    }

    public int getBatteryShow()
    {
        return batteryShow;
    }

    public void setBatteryShow(int batteryShow)
    {
        this.batteryShow = batteryShow;
    }

    public int getAutoHeartRateState()
    {
        return autoHeartRateState;
    }

    public void setAutoHeartRateState(int autoHeartRateState)
    {
        this.autoHeartRateState = autoHeartRateState;
    }

    public int getHeartRateFrequency()
    {
        return heartRateFrequency;
    }

    public void setHeartRateFrequency(int heartRateFrequency)
    {
        this.heartRateFrequency = heartRateFrequency;
    }

    public int getLowHRLimit()
    {
        return lowHRLimit;
    }

    public void setLowHRLimit(int lowHRLimit)
    {
        this.lowHRLimit = lowHRLimit;
    }

    public int getHighHRLimit()
    {
        return highHRLimit;
    }

    public void setHighHRLimit(int highHRLimit)
    {
        this.highHRLimit = highHRLimit;
    }

    public int getHeartAlertState()
    {
        return heartAlertState;
    }

    public void setHeartAlertState(int heartAlertState)
    {
        this.heartAlertState = heartAlertState;
    }

    public int getHrvState()
    {
        return hrvState;
    }

    public void setHrvState(int hrvState)
    {
        this.hrvState = hrvState;
    }
}
