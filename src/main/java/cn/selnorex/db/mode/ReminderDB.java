/*
 * LitePal row for one reminder or alarm: its id on the device, type, hour and minute, vibration,
 * weekday repeat bits, on/off state, text and snooze length. Only the full constructor sets the
 * data fields. After that the on/off state is the one thing that can change, through setCheck.
 */
package cn.selnorex.db.mode;

import org.litepal.crud.LitePalSupport;

/**
 * 提醒/闹钟数据表
 */
public class ReminderDB extends LitePalSupport {
    private int id;
    private int deviceReminderId;   //手环上的提醒id
    private int type;               //提醒类型
    private int hour;
    private int min;
    private int shock;              //震动
    private int cycle;              //重复周期，按位表示星期
    private boolean isCheck;        //是否开启
    private String content;         //提醒内容
    private int snoozeTime;         //贪睡时长

    /**
     * LitePal uses this constructor to build rows it reads back.
     */
    public ReminderDB() {
    }

    public ReminderDB(int deviceReminderId, int type, int hour, int min, int shock, int cycle, boolean isCheck,
                      String content, int snoozeTime) {
        this.deviceReminderId = deviceReminderId;
        this.type = type;
        this.hour = hour;
        this.min = min;
        this.shock = shock;
        this.cycle = cycle;
        this.isCheck = isCheck;
        this.content = content;
        this.snoozeTime = snoozeTime;
    }

    /**
     * 0 until LitePal saves the row and assigns an id.
     */
    public int getId() {
        return id;
    }

    public int getDeviceReminderId() {
        return deviceReminderId;
    }

    public int getType() {
        return type;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getShock() {
        return shock;
    }

    public int getCycle() {
        return cycle;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    /**
     * Changes only the object; the caller must save the row for the new state to be stored.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getContent() {
        return content;
    }

    public int getSnoozeTime() {
        return snoozeTime;
    }
}
