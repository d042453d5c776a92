/*
 * Reads upcoming calendar reminders from the Android calendar provider and turns them into
 * Bluetooth payloads. getAllCalendarRemindModeFromSystem walks the visible calendars and keeps
 * only the local ones. For each event that has at least one reminder, it collects one entry per
 * upcoming occurrence, or falls back to the event start when no occurrences are found; the merged
 * list is then sorted and cut to a limit. getCalendarMonthView packs those entries into per-month
 * day bitmaps, and calendarReminderToCalendarBTList converts them into day entries with sequence
 * flags. All methods are static and keep no state between calls.
 */
package cn.selnorex.messagepush.repository.helper;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import cn.selnorex.commonmodel.model.CalendarEventInstanceMode;
import cn.selnorex.commonmodel.model.CalendarRemindMode;
import cn.selnorex.commonprotocol.bluetooth.model.send.CalendarDayBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.CalendarMonthBT;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 日程 Helper
 */
public class CalendarPresenterHelper {
    /**
     * Column positions in CALENDAR_PROJECTION; each constant must match the order of that array.
     */
    private static final int PROJECTION_ID_INDEX = 0;
    private static final int PROJECTION_ACCOUNT_NAME_INDEX = 1;
    private static final int PROJECTION_OWNER_ACCOUNT_INDEX = 2;
    private static final int PROJECTION_ACCOUNT_TYPE_INDEX = 3;

    /**
     * Column positions in EVENT_PROJECTION, in that array's order.
     */
    private static final int PROJECTION_EVENT_ID_INDEX = 0;
    private static final int PROJECTION_EVENT_DTSTART_INDEX = 1;
    private static final int PROJECTION_EVENT_DTEND_INDEX = 2;
    private static final int PROJECTION_EVENT_TITLE_INDEX = 3;
    private static final int PROJECTION_EVENT_DESCRIPTION_INDEX = 4;
    private static final int PROJECTION_EVENT_LOCATION_INDEX = 5;
    /**
     * Positions in INSTANCE_PROJECTION; they share values with the event indices but apply to a
     * different cursor.
     */
    private static final int PROJECTION_INSTANCE_ID_INDEX = 0;
    private static final int PROJECTION_INSTANCE_BEGIN_INDEX = 1;
    private static final int PROJECTION_INSTANCE_END_INDEX = 2;

    /**
     * Positions in REMINDER_PROJECTION; index 1 holds EVENT_ID, which serves only as a query
     * filter and has no constant.
     */
    private static final int PROJECTION_REMINDER_ID_INDEX = 0;
    private static final int PROJECTION_REMINDER_MINUTES_INDEX = 2;
    private static final int PROJECTION_REMINDER_METHOD_INDEX = 3;

    /**
     * These four columns are all that the local-calendar test below needs.
     */
    private static String[] CALENDAR_PROJECTION = new String[]{
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.OWNER_ACCOUNT,
            CalendarContract.Calendars.ACCOUNT_TYPE};
    private static String[] EVENT_PROJECTION = new String[]{
            CalendarContract.Events._ID,//0
            CalendarContract.Events.DTSTART,//1
            CalendarContract.Events.DTEND,//2
            CalendarContract.Events.TITLE,//3
            CalendarContract.Events.DESCRIPTION,//4
            CalendarContract.Events.EVENT_LOCATION};//5
    /**
     * Read from the provider's instances table, where a repeating event yields one row per
     * occurrence.
     */
    private static String[] INSTANCE_PROJECTION = new String[]{
            CalendarContract.Instances._ID,//0
            CalendarContract.Instances.BEGIN,    //1
            CalendarContract.Instances.END      //2
    };
    private static String[] REMINDER_PROJECTION = new String[]{CalendarContract.Reminders._ID, CalendarContract.Reminders.EVENT_ID, CalendarContract.Reminders.MINUTES, CalendarContract.Reminders.METHOD};

    /**
     * 获取系统中 所有的新的日程
     *
     * @param begin        筛选日程开始时间
     * @param upperControl 上限控制
     */
    public static List<CalendarRemindMode> getAllCalendarRemindModeFromSystem(Context mContext, long begin, int upperControl) {
        List<CalendarRemindMode> calendarRemindModeList = new ArrayList<>();
        // Selects only calendars whose VISIBLE flag is 1.
        Cursor calendarCursor = mContext.getContentResolver().query(
                CalendarContract.Calendars.CONTENT_URI,
                CALENDAR_PROJECTION,
                CalendarContract.Calendars.VISIBLE + " = ? ",
                new String[]{"1"},
                null);
        // A null cursor yields an empty list.
        if (calendarCursor == null) {
            if (calendarCursor != null) {
                calendarCursor.close();
            }
            return calendarRemindModeList;
        }

        try {
            while (calendarCursor.moveToNext()) {
                long calId = 0;
                String displayName = null;
                String accountName = null;
                boolean isLocal = false;
                calId = calendarCursor.getLong(PROJECTION_ID_INDEX);
                displayName =
                        calendarCursor.getString(PROJECTION_ACCOUNT_NAME_INDEX);
                accountName =
                        calendarCursor.getString(PROJECTION_OWNER_ACCOUNT_INDEX);
                // A calendar counts as local if its account type is ACCOUNT_TYPE_LOCAL or its
                // account name equals its owner account; only such calendars are read.
                isLocal = calendarCursor.getString(PROJECTION_ACCOUNT_TYPE_INDEX).equals(CalendarContract.ACCOUNT_TYPE_LOCAL);
                boolean isAccountLocal = displayName != null && displayName.equals(accountName);
                if (isAccountLocal || isLocal) {
                    // A single calendar can add more than upperControl entries; the limit is
                    // applied once, after all calendars are merged.
                    List<CalendarRemindMode> calendarReminderList = getCalendarEvent(mContext, begin, calId, upperControl);
                    calendarRemindModeList.addAll(calendarReminderList);
                }
            }
            // Sorting uses CalendarRemindMode's own ordering and happens before the cut, so that
            // ordering decides which entries survive; with a limit of 5 and 12 entries, the first
            // 5 after sorting are kept.
            Collections.sort(calendarRemindModeList);
            // subList returns a view backed by the local list; a negative upperControl makes it
            // throw IndexOutOfBoundsException.
            return calendarRemindModeList.subList(0, Math.min(upperControl, calendarRemindModeList.size()));
        } finally {
            if (calendarCursor != null) {
                calendarCursor.close();
            }
        }
    }

    /**
     * 根据 日程IDS 和 过滤时间  ,以及返回日程的上限控制，获取日程
     *
     * @param begin        筛选日程开始时间
     * @param upperControl 上限控制
     */
    private static List<CalendarRemindMode> getCalendarEvent(Context mContext, long begin, long calId, int upperControl) {
        List<CalendarRemindMode> calendarReminderList = new ArrayList<>();

        // Reads every event of one calendar without a time filter; times are checked per
        // occurrence below.
        Cursor calendarEventCursor = mContext.getContentResolver().query(CalendarContract.Events.CONTENT_URI, EVENT_PROJECTION, CalendarContract.Events.CALENDAR_ID
                + " = ? ", new String[]{String.valueOf(calId)}, null);
        if (calendarEventCursor != null) {
            try {
                while (calendarEventCursor.moveToNext()) {
                    long eventId = 0;
                    long dtStart = 0;
                    String title = null;
                    String describle = null;
                    String area = null;
                    // 提取日程相关信息
                    eventId = calendarEventCursor.getLong(PROJECTION_EVENT_ID_INDEX);
                    dtStart = calendarEventCursor.getLong(PROJECTION_EVENT_DTSTART_INDEX);
                    title = calendarEventCursor.getString(PROJECTION_EVENT_TITLE_INDEX);
                    describle = calendarEventCursor.getString(PROJECTION_EVENT_DESCRIPTION_INDEX);
                    area = calendarEventCursor.getString(PROJECTION_EVENT_LOCATION_INDEX);

                    // Events whose reminder query returns null or an empty list are skipped
                    // entirely.
                    List<Integer> minutesList = getCalendarReminderInstance(mContext, eventId);

                    if (minutesList != null && minutesList.size() > 0) {
                        // 根据事件id得到所有相关calendar instances

                        List<CalendarEventInstanceMode> calendarEventInstanceModeList = getCalendarEventInstance(mContext, begin, eventId, upperControl);
                        // Each occurrence at or after begin becomes its own entry, sharing the
                        // event's title, place and reminder minutes.
                        if (calendarEventInstanceModeList != null && calendarEventInstanceModeList.size() > 0) {
                            for (CalendarEventInstanceMode calendarEventInstanceMode : calendarEventInstanceModeList) {
                                CalendarRemindMode calendarRemindMode = createCalendarRemindMode(eventId, title, describle, area, calendarEventInstanceMode.getBegin(), minutesList);
                                calendarReminderList.add(calendarRemindMode);
                            }
                        } else {
                            // Fallback when no occurrences are found: the event's own DTSTART is
                            // used, but only if it is not before begin.
                            if (dtStart >= begin) {
                                CalendarRemindMode calendarRemindMode = createCalendarRemindMode(eventId, title, describle, area, dtStart, minutesList);
                                calendarReminderList.add(calendarRemindMode);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // On failure the cursor is closed before rethrowing; on success it is closed after
                // the loop instead.
                if (calendarEventCursor != null) {
                    calendarEventCursor.close();
                }
                throw e;
            }
        }
        if (calendarEventCursor != null) {
            calendarEventCursor.close();
        }
        return calendarReminderList;
    }

    /**
     * 构造 日程实例
     */
    private static CalendarRemindMode createCalendarRemindMode(long id, String title, String description, String area, long dateTime, List<Integer> minutesList) {
        CalendarRemindMode calendarRemindMode = new CalendarRemindMode();
        // The title is preferred; an event with a null or empty title uses its description as
        // content.
        String content = TextUtils.isEmpty(title) ? description : title;
        calendarRemindMode.setId(id);
        calendarRemindMode.setContent(content);
        calendarRemindMode.setArea(area);
        calendarRemindMode.setTimeStamp(dateTime);
        calendarRemindMode.setReminderList(minutesList);
        return calendarRemindMode;
    }

    /**
     * 获取周期性日程的实例
     */
    private static List<CalendarEventInstanceMode> getCalendarEventInstance(Context mContext, long begin, long eventId, int upperControl) {
        long now = System.currentTimeMillis();
        // Occurrences are requested from now up to a fixed offset ahead, and the selection also
        // requires BEGIN >= begin, so the effective start is the later of now and begin.
        long END = now + 15178752000000L;
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // The instances URI must carry the range start and end as path segments, in that order.
        ContentUris.appendId(builder, now);
        ContentUris.appendId(builder, END);
        Cursor eventInstance = mContext.getContentResolver().
                query(builder.build(), INSTANCE_PROJECTION, CalendarContract.Instances.EVENT_ID + " = ? and " + CalendarContract.Instances.BEGIN + " >= ?",
                        new String[]{String.valueOf(eventId), String.valueOf(begin)}, null);
        // A null result makes the caller fall back to DTSTART, just as an empty list does.
        List<CalendarEventInstanceMode> calendarEventInstanceModeList = null;
        if (eventInstance == null) {
            if (eventInstance != null) {
                eventInstance.close();
            }
            return null;
        }
        try {
            calendarEventInstanceModeList = new ArrayList<>();
            while (eventInstance.moveToNext()) {
                long eventInstanceBegin = 0;
                long eventInstanceEnd = 0;
                eventInstanceBegin = eventInstance.getLong(PROJECTION_INSTANCE_BEGIN_INDEX);
                eventInstanceEnd = eventInstance.getLong(PROJECTION_INSTANCE_END_INDEX);
                // Only the begin time is read by getCalendarEvent; the end is stored in the model
                // as well.
                CalendarEventInstanceMode calendarEventInstanceMode = new CalendarEventInstanceMode(eventInstanceBegin, eventInstanceEnd);
                calendarEventInstanceModeList.add(calendarEventInstanceMode);
            }
        } finally {
            if (eventInstance != null) {
                eventInstance.close();
            }
        }
        return calendarEventInstanceModeList;
    }

    /**
     * 根据事件ID取得用户设置的所有提醒时间list
     */
    private static List<Integer> getCalendarReminderInstance(Context mContext, long eventId) {
        Cursor calendarReminderCursor = mContext.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI, REMINDER_PROJECTION, CalendarContract.Reminders.EVENT_ID
                + " = ?", new String[]{String.valueOf(eventId)}, null);
        List<Integer> minutesList = null;
        // Returns null when the query fails and an empty list when the event has no reminders; the
        // caller treats both as having no reminders.
        if (calendarReminderCursor == null) {
            if (calendarReminderCursor != null) {
                calendarReminderCursor.close();
            }
            return null;
        }
        try {
            minutesList = new ArrayList<>();
            while (calendarReminderCursor.moveToNext()) {
                int minutes = 0;
                int method = 0;
                // 从eventId标识的事件中提取提醒时间和提醒方式
                minutes = calendarReminderCursor.getInt(PROJECTION_REMINDER_MINUTES_INDEX);// 取得提醒时间
                method = calendarReminderCursor.getInt(PROJECTION_REMINDER_METHOD_INDEX);// 取得提醒方式
                // Duplicate minutes are kept, so two reminders of 10 minutes give [10, 10].
                minutesList.add(minutes);
            }
        } finally {
            if (calendarReminderCursor != null) {
                calendarReminderCursor.close();
            }
        }
        return minutesList;
    }

    /**
     * 按月标记有日程的日期：从上个月开始共 8 个月，每月一个长整型
     */
    public static CalendarMonthBT getCalendarMonthView(List<CalendarRemindMode> calendarRemindModeList) {
        // Uses the default time zone, so the day and month of each timestamp are local.
        Calendar calendar = Calendar.getInstance();
        // Slot 0 is last month, slot 1 the current month and slot 7 six months ahead; entries
        // outside that range are dropped.
        long[] table = new long[8];
        for (CalendarRemindMode calendarRemindMode : calendarRemindModeList) {
            calendar.setTimeInMillis(calendarRemindMode.getTimeStamp());
            int dayOfMonth = calendar.get(Calendar.DATE);
            int monthIndex = getIndex(calendar);
            setMonthDay(table, monthIndex, dayOfMonth);
        }
        CalendarMonthBT calendarMonthBT = new CalendarMonthBT();
        calendarMonthBT.fromData(table);
        return calendarMonthBT;
    }


    /**
     * 参考 当前月， 根据传入 日期 计算 index
     */
    private static int getIndex(Calendar other) {
        int thisYear = other.get(Calendar.YEAR);
        int thisMonth = other.get(Calendar.MONTH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);

        // Counts months from the current month to the given one across year boundaries: January of
        // next year, seen from December, gives 12 + (0 − 11) = 1; past months give negative
        // values.
        return (thisYear - currentYear) * 12 + (thisMonth - currentMonth);
    }

    /**
     * 在对应月份的长整型中设置日期对应的 bit（1 - 31 日）
     */
    private static void setMonthDay(long[] array, int monthIndex, int day) {
        int index = day - 1;
        // The index is shifted by one so that last month (−1) maps to slot 0. Example: the 5th of
        // next month gives index 1, then slot 2 and bit 4, so array[2] |= 16.
        monthIndex = monthIndex + 1;//从日期相差-1 开始
        if (0 <= monthIndex && monthIndex < array.length) {
            // Days 1 to 31 use bits 0 to 30; entries on the same day set the same bit, so
            // duplicates do not add up.
            array[monthIndex] |= (1 << index);
        }
    }

    /**
     * 将 本地  CalendarReminderModeList 转化为 CalendarBT List
     */
    public static List<CalendarDayBT> calendarReminderToCalendarBTList(List<CalendarRemindMode> calendarRemindModeList) {
        List<CalendarDayBT> calendarDayBTList = new ArrayList<>();
        for (int i = 0; i < calendarRemindModeList.size(); i++) {
            CalendarRemindMode calendarRemindMode = calendarRemindModeList.get(i);
            // One day entry per reminder, in list order, carrying its time, place, content and
            // reminder minutes.
            CalendarDayBT calendarDayBT = new CalendarDayBT(calendarRemindMode.getTimeStamp(), calendarRemindMode.getArea(), calendarRemindMode.getContent(), calendarRemindMode.getReminderList());
            calendarDayBTList.add(calendarDayBT);
        }
        // An empty list gets no flags.
        if (calendarDayBTList.size() > 0) {
            // A single entry gets the only-one flag instead of first or last.
            if (calendarDayBTList.size() == 1) {
                CalendarDayBT calendarDayBT = calendarDayBTList.get(0);
                calendarDayBT.setFlagOnlyOne();
            } else if (calendarDayBTList.size() == 2) {
                // Two entries are flagged first and last, with no middle.
                CalendarDayBT calendarDayBT_first = calendarDayBTList.get(0);
                calendarDayBT_first.setFlagFirst();
                CalendarDayBT calendarDayBT_last = calendarDayBTList.get(1);
                calendarDayBT_last.setFlagLast();
            } else {
                // With three or more entries, the ends are flagged first and last and all others
                // middle; four entries give first, middle, middle, last.
                for (int i = 0; i < calendarDayBTList.size(); i++) {
                    CalendarDayBT calendarDayBT = calendarDayBTList.get(i);
                    if (i == 0) {
                        calendarDayBT.setFlagFirst();
                    } else if (i == calendarDayBTList.size() - 1) {
                        calendarDayBT.setFlagLast();
                    } else {
                        calendarDayBT.setFlagMiddle();
                    }
                }
            }
        }
        return calendarDayBTList;
    }
}
