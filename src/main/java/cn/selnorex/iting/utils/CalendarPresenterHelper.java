/*
 * Builds a sorted, capped list of upcoming reminders from the Android calendar provider, and turns
 * such lists into Bluetooth records or a per-month view. getAllCalendarRemindModeFromSystem walks
 * the visible calendars and calls getCalendarEvent for each one whose account name equals its
 * owner account. For every event, getCalendarEvent asks getCalendarReminderInstance for the
 * reminder minutes and getCalendarEventInstance for its occurrences from start onward.
 * createCalendarRemindMode turns each kept occurrence into one CalendarRemindMode. Rows are read
 * by position, so each projection array and its index constants must stay in step.
 */
package cn.selnorex.iting.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import cn.selnorex.bluetooth.mode.CalendarBT;
import cn.selnorex.commonmodel.model.CalendarEventInstanceMode;
import cn.selnorex.iting.bean.CalendarRemindMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CalendarPresenterHelper {
    /**
     * Column order here fixes the values of the three index constants below; reordering one
     * without the other reads the wrong column.
     */
    private static String[] CALENDAR_PROJECTION = new String[] {
        CalendarContract.Calendars._ID,
        CalendarContract.Calendars.ACCOUNT_NAME,
        CalendarContract.Calendars.OWNER_ACCOUNT,
    };
    private static final int PROJECTION_ID_INDEX = 0;
    private static final int PROJECTION_ACCOUNT_NAME_INDEX = 1;
    private static final int PROJECTION_OWNER_ACCOUNT_INDEX = 2;

    private static String[] EVENT_PROJECTION = new String[] {
        CalendarContract.Events._ID,
        CalendarContract.Events.DTSTART,
        CalendarContract.Events.DTEND,
        CalendarContract.Events.TITLE,
        CalendarContract.Events.DESCRIPTION,
        CalendarContract.Events.EVENT_LOCATION,
    };
    private static final int PROJECTION_EVENT_ID_INDEX = 0;
    private static final int PROJECTION_EVENT_DTSTART_INDEX = 1;
    private static final int PROJECTION_EVENT_DTEND_INDEX = 2;
    private static final int PROJECTION_EVENT_TITLE_INDEX = 3;
    private static final int PROJECTION_EVENT_DESCRIPTION_INDEX = 4;
    private static final int PROJECTION_EVENT_LOCATION_INDEX = 5;

    private static String[] INSTANCE_PROJECTION = new String[] {
        CalendarContract.Instances._ID,
        CalendarContract.Instances.BEGIN,
        CalendarContract.Instances.END,
    };
    private static final int PROJECTION_INSTANCE_ID_INDEX = 0;
    private static final int PROJECTION_INSTANCE_BEGIN_INDEX = 1;
    private static final int PROJECTION_INSTANCE_END_INDEX = 2;

    private static String[] REMINDER_PROJECTION = new String[]{
        CalendarContract.Reminders._ID,
        CalendarContract.Reminders.MINUTES,
        CalendarContract.Reminders.METHOD,
    };
    private static final int PROJECTION_REMINDER_ID_INDEX = 0;
    private static final int PROJECTION_REMINDER_MINUTES_INDEX = 1;
    private static final int PROJECTION_REMINDER_METHOD_INDEX = 2;

    /**
     * Returns at most maxRemindNum reminders at or after startDateTimeStamp, merged from all
     * qualifying calendars and ordered by CalendarRemindMode's own compareTo. When the provider
     * gives no cursor the result is an empty list. maxRemindNum must not be negative, because
     * subList throws for a negative end index.
     */
    public static List<CalendarRemindMode> getAllCalendarRemindModeFromSystem(Context context, long startDateTimeStamp, int maxRemindNum){
        List<CalendarRemindMode> all = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, CALENDAR_PROJECTION, CalendarContract.Calendars.VISIBLE + " = ? ", new String[]{"1"}, null);
        if(cursor == null){
            if(cursor != null){
                cursor.close();
            }
            return all;
        }
        try {
            while (cursor.moveToNext()){
                long id = cursor.getLong(PROJECTION_ID_INDEX);
                String account = cursor.getString(PROJECTION_ACCOUNT_NAME_INDEX);
                String owner = cursor.getString(PROJECTION_OWNER_ACCOUNT_INDEX);
                // Only calendars whose account name equals the owner account are read; a null
                // account name skips the calendar.
                if(account != null && account.equals(owner)) {
                    List<CalendarRemindMode> remindModes = getCalendarEvent(context, startDateTimeStamp, id, maxRemindNum);
                    all.addAll(remindModes);
                }
            }
            //使用Collections.sort()方法, 使remind mode列表顺序
            Collections.sort(all);
            //截取列表前maxRemindNum
            all = all.subList(0, Math.min(maxRemindNum, all.size()));
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        // The returned list is a subList view over the sorted list. Example: eight reminders with
        // maxRemindNum 5 return the first five, and three reminders return all three.
        return all;
    }

    /**
     * 从系统日历中获取
     * @param context
     * @param start
     * @param calendar_id
     * @param max
     * @return
     */
    private static List<CalendarRemindMode> getCalendarEvent(Context context, long start, long calendar_id, int max){
        // An event becomes reminders only when it carries at least one reminder row. It yields one
        // entry per instance row at or after start, or else one entry when its own DTSTART is at
        // or after start. The max argument is only passed on to the instance query.
        List<CalendarRemindMode> calendarRemindModes = new ArrayList<>();
        Cursor cursor = context.getContentResolver()
                .query(CalendarContract.Events.CONTENT_URI, EVENT_PROJECTION, CalendarContract.Events.CALENDAR_ID + " = ? ", new String[]{String.valueOf(calendar_id)}, null);
        if(cursor == null){
            if(cursor != null){
                cursor.close();
            }
            return calendarRemindModes;
        }

        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(PROJECTION_EVENT_ID_INDEX);
                long dtstart = cursor.getLong(PROJECTION_EVENT_DTSTART_INDEX);
                String title = cursor.getString(PROJECTION_EVENT_TITLE_INDEX);
                String des = cursor.getString(PROJECTION_EVENT_DESCRIPTION_INDEX);
                String loc = cursor.getString(PROJECTION_EVENT_LOCATION_INDEX);
                // A null result (no cursor) and an empty list both count as no reminders, so the
                // event is skipped.
                List<Integer> reminderMinutes = getCalendarReminderInstance(context, eventId);
                //如果有提醒列表
                if(reminderMinutes != null && reminderMinutes.size() > 0) {
                    List<CalendarEventInstanceMode> eventInstanceModes = getCalendarEventInstance(context, start, eventId, max);
                    //如果是重复事件instance
                    if (eventInstanceModes != null && eventInstanceModes.size() > 0) {
                        for (CalendarEventInstanceMode eventInstanceMode : eventInstanceModes) {
                            CalendarRemindMode remindMode = createCalendarRemindMode(eventId, title, des, loc, eventInstanceMode.getBegin(), reminderMinutes);
                            calendarRemindModes.add(remindMode);
                        }
                    }else if(dtstart >= start) {
                        CalendarRemindMode remindMode = createCalendarRemindMode(eventId, title, des, loc, dtstart, reminderMinutes);
                        calendarRemindModes.add(remindMode);
                    }
                }
            }
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return calendarRemindModes;
    }

    /**
     * Content is the title, or the description when the title is null or empty. The timestamp is
     * the begin value passed in, which is an instance's BEGIN on the instance path.
     */
    private static CalendarRemindMode createCalendarRemindMode(long eventId, String title, String des, String loc, long begin, List<Integer> reminderMinutes) {
        CalendarRemindMode remindMode = new CalendarRemindMode();
        String content = TextUtils.isEmpty(title)? des: title;
        remindMode.setId(eventId);
        remindMode.setContent(content);
        remindMode.setArea(loc);
        remindMode.setTimeStamp(begin);
        remindMode.setReminderList(reminderMinutes);
        return remindMode;
    }

    /**
     * Reads one event's occurrences from the Instances table. The URI range runs from the current
     * time to a fixed offset past it, and the selection also keeps only rows whose BEGIN is at or
     * after start, so a row must satisfy both bounds. Returns null when the provider gives no
     * cursor, otherwise a possibly empty list in cursor order.
     */
    private static List<CalendarEventInstanceMode> getCalendarEventInstance(Context context, long start, long event_id, int max){
        long next = System.currentTimeMillis();
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, next);
        //查询范围的结束时间
        ContentUris.appendId(builder, 15178752000000L + next);
        Cursor cursor = context.getContentResolver()
                .query(builder.build(), INSTANCE_PROJECTION, CalendarContract.Instances.EVENT_ID + " = ? and " + CalendarContract.Instances.BEGIN + " >= ?", new String[]{String.valueOf(event_id), String.valueOf(start)}, null);
        if(cursor == null){
            if(cursor != null){
                cursor.close();
            }
            return null;
        }
        try {
            List<CalendarEventInstanceMode> events = new ArrayList<>();
            while (cursor.moveToNext()) {
                long begin = cursor.getLong(PROJECTION_INSTANCE_BEGIN_INDEX);
                long end = cursor.getLong(PROJECTION_INSTANCE_END_INDEX);
                CalendarEventInstanceMode event = new CalendarEventInstanceMode(begin, end);
                events.add(event);
            }
            return events;
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }

    /**
     * Returns one minutes value per Reminders row of the event, in cursor order with duplicates
     * kept, or null when the provider gives no cursor. Only the minutes values go into the list.
     */
    private static List<Integer> getCalendarReminderInstance(Context context, long event_id){
        Cursor cursor = context.getContentResolver()
                .query(CalendarContract.Reminders.CONTENT_URI, REMINDER_PROJECTION, CalendarContract.Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(event_id)}, null);
        if(cursor == null){
            if(cursor != null){
                cursor.close();
            }
            return null;
        }

        try {
            List<Integer> events = new ArrayList<>();
            while (cursor.moveToNext()) {
                int minutes = cursor.getInt(PROJECTION_REMINDER_MINUTES_INDEX);
                int method = cursor.getInt(PROJECTION_REMINDER_METHOD_INDEX);
                events.add(minutes);
            }
            return events;
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }

    /**
     * Compares position by position with CalendarRemindMode.isEqual, so the same items in another
     * order count as different. A null list1 gives false, and lists of different sizes give false
     * before any element is compared.
     */
    public static boolean isTheSameCalendarReminderList(List<CalendarRemindMode> list1, List<CalendarRemindMode> list2){
        if(list1 == null){
            return false;
        }
        if(list1.size() != list2.size()){
            return false;
        }
        for(int i = 0; i < list1.size(); i++){
            CalendarRemindMode remindMode1 = list1.get(i);
            CalendarRemindMode remindMode2 = list2.get(i);
            if(!remindMode1.isEqual(remindMode2)){
                return false;
            }
        }
        return true;
    }

    /**
     * Tags each reminder with its position: 0 when it is the only element, 1 for the first, 2 for
     * middle ones and 3 for the last. Example: three reminders give 1, 2, 3, one reminder gives 0,
     * and an empty list gives an empty result.
     */
    public static List<CalendarBT> calendarReminderToCalendarBTList(List<CalendarRemindMode> remindMode){
        List<CalendarBT> list = new ArrayList<>();
        for(int i = 0; i < remindMode.size(); i ++){
            int type = -1;
            CalendarRemindMode mode = remindMode.get(i);
            if(i == 0){
                if(remindMode.size() == 1){ //only
                    type = 0;
                }else { //first
                    type = 1;
                }
            }else if(i == remindMode.size() - 1){ //last
                type = 3;
            }else { //middle
                type = 2;
            }
            CalendarBT bt = new CalendarBT(type, mode.getTimeStamp(), mode.getArea(), mode.getContent(), mode.getReminderList());
            list.add(bt);
        }
        return list;
    }

    /**
     * 返回从calendar所在月1号，num月的所有month
     * @param createMonth
     * @param count
     * @param reminders
     * @return
     */
    public static long[] getCalendarMonthView(long createMonth, int count, List<CalendarRemindMode> reminders){
        // There is one slot per month, starting at the first day of createMonth's month. A slot
        // holds that month's first-day midnight only if some reminder falls in that month;
        // otherwise it stays 0. Example: count 3 with reminders only in the second month gives {0,
        // start of second month, 0}.
        long[] months = new long[count];
        long timeStamp = CalendarUtilHelper.getFirstMonthTimeStamp(createMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        for(int i = 0; i < count; i ++){
            if(hasRemindInMonth(calendar, reminders)) {
                long mills = calendar.getTimeInMillis();
                months[i] = mills;
            }
            // Calendar.add carries into the year, so stepping past December continues with January
            // of the next year.
            calendar.add(Calendar.MONTH, 1);
        }
        return months;
    }

    /**
     * Returns true if any reminder's timestamp has the same year and month as calendar, read in
     * the default time zone; an empty list gives false.
     */
    private static boolean hasRemindInMonth(Calendar calendar, List<CalendarRemindMode> reminders){
        for(CalendarRemindMode calendarRemindMode: reminders){
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(calendarRemindMode.getTimeStamp());
            if(CalendarUtilHelper.isSameMonth(calendar, c)){
                return true;
            }
        }
        return false;
    }
}
