/*
 * Groups private calendar entry fields: name, id, reminders, content, erea and display name.
 */
package cn.selnorex.iting.bean;

import java.util.List;

public class CalendarModel {

    private String name;

    private String id;

    private List<Integer> reminderList;

    private String content;

    private String erea;

    private String displayName;

}
