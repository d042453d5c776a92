/*
 * Static helpers that turn workout records into rows for a sticky-header list and build header
 * text and analytics event names. realtimeListConvertStickList sorts the records newest first and
 * makes one WorkoutInfo row per record, labelled with month and day, and adds a placeholder row
 * when there are none. loadWorkoutListHeader builds the two header rows, getTimeStampDate formats
 * the week's range, and getCountEvent maps a workout type to an event name.
 */
package cn.selnorex.iting.mvp.workout;

import android.content.Context;

import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.StickyHeadEntity;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.iting.utils.WorkoutUtil;
import cn.selnorex.presenter.util.TimeUtil;
import cn.selnorex.workout.data.WorkoutDetailModel;
import cn.selnorex.workout.model.db.IRealTimeSportDB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class WorkoutModuleHelper {

    /**
     * Twenty-five workout-name string resource ids in a fixed order.
     */
    public static int workoutNameArray[] = {R.string.s_record_workouts, R.string.s_walking
            , R.string.s_running, R.string.s_sit_upa, R.string.s_swimming, R.string.s_riding, R.string.s_climbing_stairs
            , R.string.s_mountain_climbing, R.string.s_quiet_standing, R.string.s_sitting_quietly, R.string.s_indoor_cycling
            , R.string.s_weightlifting, R.string.s_aerobic, R.string.s_indoor_walking, R.string.s_indoor_running
            , R.string.s_yoga, R.string.s_strength_training, R.string.s_elliptical, R.string.s_stair_stepper
            , R.string.s_dance, R.string.s_badminton, R.string.s_basketball, R.string.s_free_training
            , R.string.s_hike, R.string.s_off_road};

    /**
     * 实时条转换
     *
     */
    public static List<StickyHeadEntity<WorkoutInfo>> realtimeListConvertStickList(List<WorkoutDetailModel> realTimeSportDBList) {
        // Sorts the caller's list in place, newest start time first. Start times are compared as
        // longs.
        Collections.sort(realTimeSportDBList, (o1, o2) -> Long.compare(o2.getStartTime(), o1.getStartTime()));
        List<StickyHeadEntity<WorkoutInfo>> stickList = new ArrayList<>();
        for (WorkoutDetailModel realTimeSportDB : realTimeSportDBList) {
            // The formatted start time is split on '-' and its first part is parsed as a 1-based
            // month. A string such as "3-15" gives month 3, so index 2 goes to
            // getMonthDetailString, and the label is that month's text followed by "15". A first
            // part that is not a number makes Integer.valueOf throw NumberFormatException.
            String time = TimeUtil.timeStampToString(realTimeSportDB.getStartTime(), 30);
            String[] strings = time.split("-");
            int month = Integer.valueOf(strings[0]);
            String show = FormatUtils.getMonthDetailString(ITINGApplication.getPowerContext().getContext(), month - 1) + strings[1];
            // Calories are divided by 1000 when copied; every other field is passed through as
            // stored.
            WorkoutInfo entity = new WorkoutInfo(realTimeSportDB.getId(), show, realTimeSportDB.getType(),
                    realTimeSportDB.getStep(), realTimeSportDB.getCalories() / 1000, realTimeSportDB.getDistance(),
                    realTimeSportDB.getDuration(), realTimeSportDB.getHeartRate(), realTimeSportDB.getStartTime(),
                    realTimeSportDB.getEndTime(), realTimeSportDB.getPace(), realTimeSportDB.getSpeed(),
                    realTimeSportDB.getWarmUp(), realTimeSportDB.getFatBurning(), realTimeSportDB.getAerobic(),
                    realTimeSportDB.getAnaerobic(), realTimeSportDB.getLimit());
            // Record rows use item type 1. The empty placeholder uses type 4, and
            // loadWorkoutListHeader uses types 3 and 2.
            stickList.add(new StickyHeadEntity<>(entity, 1));
        }

        // An empty input yields one type-4 row holding a blank WorkoutInfo, so the returned list
        // is never empty.
        if (stickList.size() == 0) {
            stickList.add(new StickyHeadEntity<>(new WorkoutInfo(), 4));
        }
        return stickList;
    }

    /**
     * 根据日期获取本周跨月天数
     *
     * @param context  app global context
     * @param calendar 当天日历
     * @return 日期
     */
    public static String getTimeStampDate(Context context, Calendar calendar) {
        // Calendar.MONTH is 0-based, which matches the index getMonthDetailString takes; the
        // converter above subtracts 1 for the same call.
        int startMonth = DateUtils.getStartOfWeekCalendar(calendar).get(Calendar.MONTH);
        int endMonth = DateUtils.getEndOfWeekCalendar(calendar).get(Calendar.MONTH);
        int startDay = DateUtils.getStartOfWeekCalendar(calendar).get(Calendar.DAY_OF_MONTH);
        int endDay = DateUtils.getEndOfWeekCalendar(calendar).get(Calendar.DAY_OF_MONTH);
        String startMonthString = FormatUtils.getMonthDetailString(context, startMonth);
        String endMonthString = FormatUtils.getMonthDetailString(context, endMonth);
        // The end month is printed only when the week crosses a month. Days 29 to 4 give
        // "<week>,<first month> 29 - <second month> 4", while days 5 to 11 of one month give
        // "<week>,<month> 5 - 11".
        return context.getString(R.string.workout_week) + "," + startMonthString + " " + startDay + " - " +
                (startMonth == endMonth ? "" : endMonthString + " ") + endDay;
    }

    public static List<StickyHeadEntity<WorkoutInfo>> loadWorkoutListHeader(Calendar calendar) {
        List<StickyHeadEntity<WorkoutInfo>> headEntities = new ArrayList<>();
        // The first header row is type 3 with an empty WorkoutInfo. The second is type 2 and
        // carries only the calendar's time in milliseconds, as its end timestamp.
        headEntities.add(new StickyHeadEntity<>(new WorkoutInfo(), 3));

        WorkoutInfo head = new WorkoutInfo();
        head.setEndTimeStamp(calendar.getTimeInMillis());
        headEntities.add(new StickyHeadEntity<>(head, 2));
        return headEntities;
    }

    public static String getCountEvent(IRealTimeSportDB detail) {
        // Types are tested in the order walk, run, outdoor cycle, indoor cycle, and the first
        // match wins. Any other type falls back to the walking event name.
        if (WorkoutUtil.isWalkType(detail.getType())) {
            return "workout_walking";
        } else if (WorkoutUtil.isRunType(detail.getType())) {
            return "workout_running";
        } else if (WorkoutUtil.isOutDoorCycleType(detail.getType())) {
            return "workout_OutdoorRiding";
        } else if (WorkoutUtil.isInDoorCycleType(detail.getType())) {
            return "workout_IndoorRiding";
        } else {
            return "workout_walking";
        }
    }
}
