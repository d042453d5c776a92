/*
 * Serializable model of one reminder. Its defaults are the eat-reminder icons and title, type 0,
 * vibration level 2, empty content, and a time string equal to the current clock time.
 * Constructors either take those defaults, replace the icons, title, type and edit flag, or copy
 * another reminder. id is -1 only from the no-argument constructor and 0 from the others. The copy
 * constructor does not carry over id or snoozeTime.
 */
package cn.selnorex.iting.bean;

import cn.selnorex.iting.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReminderInfo implements Serializable {
    /**
     * -1 from the no-argument constructor, otherwise 0 until setId is called.
     */
    private int id;
    private int deviceReminderId = 0;
    /**
     * Field initializers run before every constructor body, so these defaults hold unless a
     * constructor replaces them.
     */
    private int normalIcon = R.mipmap.reminder_eat_default;
    private int selIcon = R.mipmap.reminder_eat_select;
    private int title = R.string.reminder_eat;
    private int type = 0;
    private boolean isEdit = false;
    private boolean isOpen = false;
    private boolean isSelect = false;
    /**
     * Formatted when each instance is created, in 24-hour form; a reminder created at 08:05 holds
     * "08:05". SimpleDateFormat accepts the long as milliseconds since the epoch.
     */
    private String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(System.currentTimeMillis());
    private int cycle = 0;
    /**
     * Default of 2, applied to every new instance, including copies made before their own value is
     * assigned.
     */
    private int shock = 2;
    private String content = "";
    /**
     * 打盹时间
     */
    private int snoozeTime = 0;

    /**
     * The only constructor that sets id, making it -1.
     */
    public ReminderInfo() {
        this.id = -1;
    }

    /**
     * The other fields keep their initializer defaults, including the creation-time time string.
     */
    public ReminderInfo(int normalIcon, int selIcon, int title, int type, boolean isEdit) {
        this.normalIcon = normalIcon;
        this.selIcon = selIcon;
        this.title = title;
        this.type = type;
        this.isEdit = isEdit;
    }

    /**
     * Copies every field except id and snoozeTime, which keep their defaults of 0. The source must
     * not be null. Strings are shared references, which is harmless because String is immutable.
     */
    public ReminderInfo(ReminderInfo reminderInfo) {
        this.deviceReminderId = reminderInfo.deviceReminderId;
        this.normalIcon = reminderInfo.normalIcon;
        this.selIcon = reminderInfo.selIcon;
        this.title = reminderInfo.title;
        this.type = reminderInfo.type;
        this.isEdit = reminderInfo.isEdit;
        this.isOpen = reminderInfo.isOpen;
        this.isSelect = reminderInfo.isSelect;
        this.time = reminderInfo.time;
        this.cycle = reminderInfo.cycle;
        this.shock = reminderInfo.shock;
        this.content = reminderInfo.content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeviceReminderId() {
        return deviceReminderId;
    }

    public void setDeviceReminderId(int deviceReminderId) {
        this.deviceReminderId = deviceReminderId;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public void setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
    }

    public int getSelIcon() {
        return selIcon;
    }

    public void setSelIcon(int selIcon) {
        this.selIcon = selIcon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * Stored as given, with no check against the HH:mm pattern.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getShock() {
        return shock;
    }

    public void setShock(int shock) {
        this.shock = shock;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSnoozeTime() {
        return snoozeTime;
    }

    public void setSnoozeTime(int snoozeTime) {
        this.snoozeTime = snoozeTime;
    }

}
