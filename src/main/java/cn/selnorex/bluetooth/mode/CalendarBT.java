/*
 * Holds one entry of a calendar day view: its position type, a timestamp, area and content text,
 * and a list of reminder values, all set together by the constructor.
 */
package cn.selnorex.bluetooth.mode;

import java.util.List;

/**
 * 日历日视图的一项
 */
public class CalendarBT {
    /**
     * 0:唯一 1:第一项 2:中间 3:最后一项
     */
    public int type;
    public long timeStamp;
    public String area;
    public String content;
    public List<Integer> reminderList;

    public CalendarBT(int type, long timeStamp, String area, String content, List<Integer> reminderList) {
        this.type = type;
        this.timeStamp = timeStamp;
        this.area = area;
        this.content = content;
        this.reminderList = reminderList;
    }
}
