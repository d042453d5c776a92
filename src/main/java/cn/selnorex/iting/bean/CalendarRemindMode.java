/*
 * Holds one calendar reminder: its timestamp, id, area, content and integer reminder list.
 * compareTo orders reminders by timestamp only, while isEqual compares every field and uses
 * isObjectEqual for the nullable strings.
 */
package cn.selnorex.iting.bean;

import java.util.ArrayList;
import java.util.List;

public class CalendarRemindMode implements Comparable<CalendarRemindMode> {

    public long timeStamp;

    public long id;

    public String area;

    public String content;

    /**
     * Starts as an empty list, so isEqual can read its size without a prior setter call.
     */
    public List<Integer> reminderList = new ArrayList<Integer>();

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReminderList(List<Integer> reminderList) {
        this.reminderList = reminderList;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public String getArea() {
        return this.area;
    }

    public String getContent() {
        return this.content;
    }

    public List<Integer> getReminderList() {
        return this.reminderList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public int compareTo(CalendarRemindMode calendarRemindMode) {
        // Orders by timeStamp alone, so equal timestamps give 0 even when id or content differ,
        // and a sorted set such as TreeSet keeps only one of them.
        if (this.getTimeStamp() == calendarRemindMode.getTimeStamp()) {
            return 0;//相等返回0
        }
        // Compares instead of subtracting, so a gap wider than the int range still gives the right
        // sign. For example, 5 against 3 gives 1, and 3 against 5 gives -1.
        return this.timeStamp > calendarRemindMode.getTimeStamp() ? 1 : -1;//当前大于参数->1，当前小于参数->-1
    }

    public boolean isEqual(CalendarRemindMode calendarRemindMode) {
        boolean flag = true;
        // The reminder lists must match in size and in element order, so the same values in a
        // different order count as different.
        if (this.getReminderList().size() == calendarRemindMode.getReminderList().size()) {
            for (int i = 0; i < this.getReminderList().size(); i++) {
                if (!this.getReminderList().get(i).equals(calendarRemindMode.getReminderList().get(i)))
                    flag = false;
            }
        } else {
            flag = false;
        }
        // Ids and timestamps compare as primitives. Area and content go through isObjectEqual, so
        // two null values count as equal.
        return flag && (this.getId() == calendarRemindMode.getId()) && (this.getId() == calendarRemindMode.getId())
                && (this.getTimeStamp() == calendarRemindMode.getTimeStamp())
                && isObjectEqual(this.getArea(), calendarRemindMode.getArea())
                && isObjectEqual(this.getContent(), calendarRemindMode.getContent());
    }

    private boolean isObjectEqual(Object o1, Object o2) {
        if (o1 != null && o2 != null) {
            return o1.equals(o2);
        }
        return o1 == null && o2 == null;
    }
}
