/*
 * Plain serializable, cloneable holder for one reminder as the settings screens and repository see
 * it. ReminderRepositoryHelper fills it from reminders read off the device and turns it back into
 * protocol packets for add, update and delete. Every field has a getter and setter, and no value
 * is checked.
 */
package cn.selnorex.commonsetting.data;

import java.io.Serializable;

public class ReminderItemModel implements Serializable, Cloneable
{
    private int     reminderId;
    private long    index;
    private int     type;
    /**
     * Timestamp built from the device's date fields by CalendarUtilHelper.getTimeStamp. Date, hour
     * and minute are read back out of it when sending, and seconds are always 0 when it comes from
     * the device.
     */
    private long    time;
    private int     repeatType;
    private int     repeatValue;
    private String  title;
    private int     shock;
    /**
     * Starts true, and neither fetch conversion sets it, so reminders read from the device report
     * enabled.
     */
    private boolean isEnable = true;
    private int     cycle;
    private int     snoozeTime; //推延时间

    public ReminderItemModel() {
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getReminderId() {
        return reminderId;
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatValue(int repeatValue) {
        this.repeatValue = repeatValue;
    }

    public int getRepeatValue() {
        return repeatValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShock() {
        return shock;
    }

    public void setShock(int shock) {
        this.shock = shock;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setSnoozeTime(int snoozeTime) {
        this.snoozeTime = snoozeTime;
    }

    public int getSnoozeTime() {
        return snoozeTime;
    }

    /**
     * Object.clone makes a shallow copy: primitives are copied and title refers to the same
     * String. Because the class implements Cloneable, super.clone does not throw here.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            obj = this;
        }

        return obj;
    }
}
