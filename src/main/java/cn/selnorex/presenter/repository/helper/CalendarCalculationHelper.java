/*
 * Builds the period-tracking calendar for one user and keeps the LitePal period records and
 * per-day symptom rows in step with the user's edits. Calendar building runs through
 * addCalendarDayInfo2MonthDateInfo. It creates month shells from January 2016 up to 2050, reads
 * the newest recorded start into the static LAST_MENSTRUAL_DAY, and stores predicted start days in
 * the static mMenstrualPeriodFirstDayList. It then merges recorded and predicted days into one
 * ascending day list, cuts that list into the months and flags the days that have symptoms. Edits
 * go through insertDayInMonth, with checkInsertDayIsValid giving the matching verdict without
 * writing; the edit moves, shortens, deletes or creates period records, and
 * updatePeriodInSymptomDB rewrites the coming/goAway flags and flow data of the affected symptom
 * rows. All state is static, and the cycle settings come from setMenstrualPeriodSpec, so new
 * settings only show after the calendar is rebuilt.
 */
package cn.selnorex.presenter.repository.helper;

import android.text.TextUtils;
import android.util.Log;

import cn.selnorex.commonmodel.exception.DataException;
import cn.selnorex.db.mode.menstrual.MenstrualPeriodRecordDB;
import cn.selnorex.db.mode.menstrual.MenstrualPeriodSymptomDB;
import cn.selnorex.presenter.mode.CalendarDayInfoNew;
import cn.selnorex.presenter.mode.CalendarMonthDateInfoNew;
import cn.selnorex.presenter.mode.CapsuleInfo;
import cn.selnorex.presenter.mode.MenstrualDayType;
import cn.selnorex.presenter.mode.MenstrualErrorInfo;
import cn.selnorex.presenter.mode.MenstrualPeriod;
import cn.selnorex.presenter.mode.PeriodInfo;
import cn.selnorex.presenter.mode.PeriodOverViewInfo;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;
import cn.selnorex.util.calendar.CalendarUtilHelper;
import cn.selnorex.util.time.TimeFormatter;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

public class CalendarCalculationHelper {
    /**
     * Five-day margin used by insertDayInMonth and checkInsertDayIsValid. A tapped day up to this
     * many days after a period's end extends that period, and one up to this many days before the
     * next start moves that start.
     */
    public static final int MENSTRUAL_MINIMUM_INTERVAL = 5;
    /**
     * Cycle length in days, 30 by default and replaced by setMenstrualPeriodSpec. It sets the step
     * between predicted start days and the assumed length of the newest cycle in
     * checkSelectDayIndexOfMenstrualPeriod and getMenstrualPeriodList.
     */
    public static int MENSTRUAL_INTERVAL = 30;
    /**
     * Period length in days, counted inclusively: new records end MENSTRUAL_DURATION − 1 days
     * after their start, so 5 gives the start day plus 4 more.
     */
    public static int MENSTRUAL_DURATION = 5;
    /**
     * 86,400,000 ms. All day arithmetic here adds or subtracts multiples of this fixed value, so
     * an equality check between a computed day and a stored day only matches when both share the
     * same time of day.
     */
    public static long DAY_LENGTH_OF_MILLISECOND = 24 * 60 * 60 * 1000;
    /**
     * Start of the newest recorded period, shared by the calendar build. It is overwritten by
     * getLastMenstrualDay, insertDayInMonth and setMenstrualPeriodSpec; now plus one day stands
     * for "no record".
     */
    public static long LAST_MENSTRUAL_DAY = 1597334400000L;
    /**
     * Predicted start days in ascending order. calculateMenstrualPeriodFirstDayList rebuilds this
     * list, and getCalendarDayInfoNews, getPredictCalendarDayInfoNew and
     * fixLastMenstrualCalendarDayInfo read it, so it must be computed first.
     * fixLastMenstrualCalendarDayInfo needs at least two entries.
     */
    public static List<Long> mMenstrualPeriodFirstDayList;//存放着所有的预测经期第一天
    private static final int MENSTRUAL_PERIOD_INTERVAL_MIN = 17;
    private static final int MENSTRUAL_PERIOD_INTERVAL_MAX = 90;
    private static int CALENDAR_YEAR_MIN = 2016;//日历最小年份
    private static int CALENDAR_YEAR_MAX = 2050;//日历最大年份
    /**
     * Mode selectors for updatePeriodInSymptomDB; any value other than START or END is handled by
     * the delete branch.
     */
    private static int UPDATE_MENSTRUAL_PERIOD_START = 1;
    private static int UPDATE_MENSTRUAL_PERIOD_END = 2;
    private static int UPDATE_MENSTRUAL_PERIOD_DELETE = 3;
    private static final String TAG = "CalendarCalculationHelp";

    /**
     * 从[minMenstrualTimeStamp]开始，计算到最大年份为止每次经期的第一天
     */
    public static void calculateMenstrualPeriodFirstDayList(long minMenstrualTimeStamp) {//毫秒
        List<Long> periodFirstDayList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.set(CALENDAR_YEAR_MAX, 0, 1);
        long periodFirstDay = CalendarUtilHelper.getFirstDayTimeStamp(minMenstrualTimeStamp);//取当天的起始时间
        // A start that is still in the future yields no predictions, as with the now-plus-one-day
        // default used when no record exists. The shared list is emptied in place rather than
        // replaced, and the method returns before building anything.
        if (minMenstrualTimeStamp > System.currentTimeMillis()) {
            if (!CollectionUtils.isEmpty(mMenstrualPeriodFirstDayList)) {
                mMenstrualPeriodFirstDayList.clear();
            }
            return;
        }
        // firstTime becomes true when the given start lies within one cycle of now, and starts
        // then advance from it by MENSTRUAL_INTERVAL days. Otherwise the second entry is the
        // current instant itself and later entries step from there. Example with a 30-day
        // interval: a start 10 days ago gives [S, S+30d, S+60d, …]; a start 40 days ago gives [S,
        // now, now+30d, …], and every entry after the first keeps now's time of day.
        boolean firstTime = false;
        //最近一次经期距今不超过一个周期时，直接按周期往后推算
        if (minMenstrualTimeStamp + MENSTRUAL_INTERVAL * DAY_LENGTH_OF_MILLISECOND >= System.currentTimeMillis()) {
            firstTime = true;
        }
        // Stops once a start reaches the getLastMonthTimeStamp value taken for January 2050, so
        // the predictions reach the end of the calendar range.
        while (periodFirstDay < CalendarUtilHelper.getLastMonthTimeStamp(c.getTimeInMillis())) {//终点为最大年份
            periodFirstDayList.add(periodFirstDay);
            if (firstTime) {
                periodFirstDay += MENSTRUAL_INTERVAL * DAY_LENGTH_OF_MILLISECOND;
            } else {//否则下一次从当前时间开始
                firstTime = true;
                periodFirstDay = System.currentTimeMillis();
            }
        }
        // Assigns a new list object, so a caller still holding the old reference keeps the old
        // predictions.
        mMenstrualPeriodFirstDayList = periodFirstDayList;
        Log.d(TAG, "calculateMenstrualPeriodFirstDayList: periodList = " + periodFirstDayList.size() +
                ", 最后时间 = " + CalendarUtilHelper.getDay(periodFirstDayList.get(periodFirstDayList.size() - 1)));
    }

    /**
     * 获取所有月份的日历数据[年]
     * 这部分计算完就出去了，主要是计算日期的区间段
     */
    public static List<CalendarMonthDateInfoNew> getCalendarDateInfoList() {//2016~2050
        Calendar c = Calendar.getInstance();
        c.set(CALENDAR_YEAR_MIN, 0, 1);//2016-1-1
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(CALENDAR_YEAR_MAX, 0, 1);//2050-1-1
        long currentMonthTimeStamp = c.getTimeInMillis();
        long lastMonthTimeStamp = lastMonth.getTimeInMillis();
        List<CalendarMonthDateInfoNew> calendarMonthDateInfoList = new ArrayList<>();
        // Adds one entry per month, starting with January 2016, and ends when the stepped date
        // reaches the January 2050 bound. The returned months carry bounds, month and year but no
        // days yet.
        while (currentMonthTimeStamp < lastMonthTimeStamp) {//2016~2050
            CalendarMonthDateInfoNew info = new CalendarMonthDateInfoNew();
            //获取每个月的头尾
            info.firstDateStampOnMonth = CalendarUtilHelper.getFirstMonthTimeStamp(currentMonthTimeStamp);
            info.lastDateStampOnMonth = CalendarUtilHelper.getLastMonthTimeStamp(currentMonthTimeStamp);
            info.month = CalendarUtilHelper.getMonth(currentMonthTimeStamp);
            info.year = CalendarUtilHelper.getYear(currentMonthTimeStamp);
            // roll moves the day back by one without leaving the month, so day 1 wraps to the
            // month's last day; adding a month then lands inside the next month. The day drifts
            // (Jan 1 → Jan 31 → Feb 29 in 2016 → Feb 28 → Mar 28 …), but each step still lands
            // within the following month.
            c.roll(Calendar.DAY_OF_MONTH, false);//在本月内回滚日期
            c.add(Calendar.MONTH, 1);//月份加一，进入下个月
            currentMonthTimeStamp = c.getTimeInMillis();
            //每个月对应一个info
            calendarMonthDateInfoList.add(info);
        }
        return calendarMonthDateInfoList;
    }


    /**
     * 获取空数据日历记录列表
     */
    public static List<CalendarMonthDateInfoNew> getEmptyCalendarDayInfoList(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList, long userId) {
        for (CalendarMonthDateInfoNew info : calendarMonthDateInfoList) {
            // Creates as many days as the day number of the month's last timestamp, e.g. 31 for
            // January. The days are labelled "1" upward, and their timestamps step one day from
            // firstDateStampOnMonth.
            for (int i = 0; i < CalendarUtilHelper.getDay(info.lastDateStampOnMonth); i++) {
                CalendarDayInfoNew dayInfo = new CalendarDayInfoNew();
                dayInfo.timeStamp = info.firstDateStampOnMonth + i * DAY_LENGTH_OF_MILLISECOND;//这就是往后加，得到时间
                dayInfo.day = String.valueOf(i + 1);
                info.addCalendarDay(dayInfo);
            }
        }
        selectToday(calendarMonthDateInfoList);
        return calendarMonthDateInfoList;
    }

    /**
     * 获取包含症状信息的月份（在数据库中获取）
     */
    public static List<CalendarMonthDateInfoNew> getLinkSymptomCalendarDayInfoList(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList, long userId) {
        // An empty list is returned untouched, without querying the database.
        if (CollectionUtils.isEmpty(calendarMonthDateInfoList)) {
            return calendarMonthDateInfoList;
        }
        linkToSymptomDB(calendarMonthDateInfoList, userId);
        return calendarMonthDateInfoList;
    }

    /**
     * 将月经信息列表转化为日历列表
     */
    public static List<CalendarMonthDateInfoNew> addCalendarDayInfo2MonthDateInfo(long userId, boolean needSelectToday) {//看看是否有月经记录，然后更新日历信息
        List<CalendarMonthDateInfoNew> calendarMonthDateInfoList = getCalendarDateInfoList();//按年来
        // Order matters here. LAST_MENSTRUAL_DAY is reread from the database, replacing any value
        // setMenstrualPeriodSpec stored. The predictions computed next from it must exist before
        // getCalendarMonthDateInfoNews merges them into days.
        getLastMenstrualDay(userId);//获取最后一次的记录
        calculateMenstrualPeriodFirstDayList(LAST_MENSTRUAL_DAY);//计算最后一次经期之后的的预测经期第一天
        return getCalendarMonthDateInfoNews(calendarMonthDateInfoList, userId, needSelectToday);
    }

    /**
     * Reads the user's records in ascending start order and stores the newest start in
     * LAST_MENSTRUAL_DAY. With no records it stores now plus one day, which
     * calculateMenstrualPeriodFirstDayList treats as future and answers with an empty prediction
     * list.
     */
    private static void getLastMenstrualDay(long userId) {
        List<MenstrualPeriodRecordDB> menstrualPeriodRecordList = LitePal.where("userId = ?", String.valueOf(userId)).
                order("menstrualStartDay").find(MenstrualPeriodRecordDB.class);
        if (!CollectionUtils.isEmpty(menstrualPeriodRecordList)) {
            LAST_MENSTRUAL_DAY = menstrualPeriodRecordList.get(menstrualPeriodRecordList.size() - 1).menstrualStartDay;//取最后一条记录的开始
        } else {
            LAST_MENSTRUAL_DAY = System.currentTimeMillis() + DAY_LENGTH_OF_MILLISECOND;//默认值
        }
    }

    /**
     * 获取包含预测信息的日历记录列表
     */
    public static List<CalendarDayInfoNew> getPredictCalendarDayInfoNew(List<CalendarMonthDateInfoNew> calendarDateInfoList) {//获取最后一天，往回计算对应的时间
        // No day past the last month's end is produced; a period window reaching beyond it is cut
        // at lastDate.
        long lastDate = calendarDateInfoList.get(calendarDateInfoList.size() - 1).lastDateStampOnMonth;
        List<CalendarDayInfoNew> allDayList = new ArrayList<>();
        //由后往前，计算每个预测周期内每一天的状态
        for (int i = mMenstrualPeriodFirstDayList.size() - 1; i >= 1; i--) {
            long startDate = i == 1 ? mMenstrualPeriodFirstDayList.get(i) :
                    mMenstrualPeriodFirstDayList.get(i - 1) + DAY_LENGTH_OF_MILLISECOND * MENSTRUAL_DURATION;//上一次经期结束后的第一天
            long currentDate = mMenstrualPeriodFirstDayList.get(i) + (MENSTRUAL_DURATION - 1) * DAY_LENGTH_OF_MILLISECOND;//本次经期最后一天
            long menstrualEndDate = mMenstrualPeriodFirstDayList.get(i);//本次经期第一天
            if (currentDate > lastDate) {
                currentDate = lastDate;
            }
            while (currentDate >= startDate) {
                CalendarDayInfoNew calendarDayInfo = new CalendarDayInfoNew();
                calendarDayInfo.timeStamp = currentDate;
                calendarDayInfo.day = String.valueOf(CalendarUtilHelper.getDay(currentDate));
                // menstrualEndDate actually holds this window's start day. Days on or after it are
                // period days, days 1–9 before it are safe, days 10–19 before it are fertile, and
                // earlier days are safe again. Example: S−5d is safe, S−12d fertile and S−25d
                // safe.
                if (currentDate >= menstrualEndDate) {
                    calendarDayInfo.menstrualDayType = MenstrualDayType.MENSTRUAL_PERIOD;
                } else {
                    if (currentDate >= (menstrualEndDate - 9 * DAY_LENGTH_OF_MILLISECOND)) {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.SAFE_PERIOD;
                    } else if (currentDate >= (menstrualEndDate - 19 * DAY_LENGTH_OF_MILLISECOND)) {//倒退19
                        calendarDayInfo.menstrualDayType = MenstrualDayType.FERTILE_PERIOD;
                    } else {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.SAFE_PERIOD;
                    }
                }
                //是否是排卵日（本次经期开始之前14天是排卵日）
                if (calendarDayInfo.timeStamp == (mMenstrualPeriodFirstDayList.get(i) - 14 * DAY_LENGTH_OF_MILLISECOND)) {
                    calendarDayInfo.menstrualDayType = MenstrualDayType.OVULATION_DAY;
                }
                allDayList.add(calendarDayInfo);
                currentDate -= DAY_LENGTH_OF_MILLISECOND;//找到这个时间段中的每一天，制作列表
            }
        }
        // Days were appended newest first, so reversing the list gives ascending order.
        Collections.reverse(allDayList);//一直从后面插入，所以要返转
        return allDayList;
    }


    /**
     * 更新日历记录列表
     */
    private static List<CalendarMonthDateInfoNew> getCalendarMonthDateInfoNews(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList, long userId, boolean needSelectToday) {
        List<CalendarDayInfoNew> calendarDayInfoNews = mergeCalendarDayInfoNewList(calendarMonthDateInfoList, userId);//合并预测和实际信息
        // With neither predictions nor records, the passed months are ignored and a freshly built
        // blank calendar is returned, with symptom flags set and today selected, even when
        // needSelectToday is false.
        if (CollectionUtils.isEmpty(calendarDayInfoNews)) {
            return getLinkSymptomCalendarDayInfoList(getEmptyCalendarDayInfoList(getCalendarDateInfoList(), userId), userId);
        }
        // loopMonthPosition walks the merged list across months. Entries are placed by position,
        // not by their timestamps, so the merged list must be ascending with one entry per
        // consecutive day.
        int loopMonthPosition = 0;
        for (CalendarMonthDateInfoNew info : calendarMonthDateInfoList) {
            // For the month holding the first merged day, days before it get blank entries, and
            // from that day on entries are taken from the merged list, which has to cover the rest
            // of that month. Example: a merged list starting on the 12th leaves days 1–11 blank
            // and fills days 12 onward from positions 0, 1, …
            if (info.firstDateStampOnMonth <= calendarDayInfoNews.get(0).timeStamp && info.lastDateStampOnMonth >= calendarDayInfoNews.get(0).timeStamp) {
                int day = CalendarUtilHelper.getDay(calendarDayInfoNews.get(0).timeStamp);
                for (int i = 0; i < CalendarUtilHelper.getDay(info.lastDateStampOnMonth); i++) {
                    if (i + 1 >= day) {
                        info.addCalendarDay(calendarDayInfoNews.get(loopMonthPosition));

                        loopMonthPosition++;
                    } else {
                        CalendarDayInfoNew dayInfo = new CalendarDayInfoNew();
                        dayInfo.timeStamp = info.firstDateStampOnMonth + i * DAY_LENGTH_OF_MILLISECOND;
                        dayInfo.day = String.valueOf(i + 1);
                        info.addCalendarDay(dayInfo);
                    }
                }
            } else if (info.firstDateStampOnMonth > calendarDayInfoNews.get(0).timeStamp) {
                // Later months take consecutive merged entries. Once the list is used up, the
                // remaining days of this and later months get no entries at all, so those months
                // end up shorter than their day count.
                for (int i = 0; i < CalendarUtilHelper.getDay(info.lastDateStampOnMonth); i++) {
                    if (loopMonthPosition <= calendarDayInfoNews.size() - 1) {
                        info.addCalendarDay(calendarDayInfoNews.get(loopMonthPosition));
                        loopMonthPosition++;
                    }
                }
            } else {
                // Months before the first merged day get blank entries only.
                for (int i = 0; i < CalendarUtilHelper.getDay(info.lastDateStampOnMonth); i++) {
                    CalendarDayInfoNew dayInfo = new CalendarDayInfoNew();
                    dayInfo.timeStamp = info.firstDateStampOnMonth + i * DAY_LENGTH_OF_MILLISECOND;
                    dayInfo.day = String.valueOf(i + 1);
                    info.addCalendarDay(dayInfo);
                }
            }
        }
        if (needSelectToday) {
            selectToday(calendarMonthDateInfoList);
        }
        // Symptom flags are applied only after the days are in place, because linkToSymptomDB
        // reads each month's day list.
        linkToSymptomDB(calendarMonthDateInfoList, userId);
        return calendarMonthDateInfoList;
    }

    /**
     * 选择日期为今天
     */
    private static void selectToday(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList) {
        // Matches the month by its firstDateStampOnMonth and the day by its decimal label.
        // Selections in other months are left as they are.
        long key = CalendarUtilHelper.getFirstMonthTimeStamp(System.currentTimeMillis());
        int todayDate = CalendarUtilHelper.getDay(System.currentTimeMillis());
        for (CalendarMonthDateInfoNew info : calendarMonthDateInfoList) {
            if (info.firstDateStampOnMonth == key) {//当前月份
                for (CalendarDayInfoNew calendarDayInfo : info.getCalendarDayInfoList()) {//遍历日，找到今天
                    if (String.valueOf(todayDate).equals(calendarDayInfo.day)) {
                        info.selectedDay = calendarDayInfo;
                        break;
                    }
                }
            }
        }
    }

    /**
     * 链接到已更新的数据库，将症状信息更新到日历记录列表中
     * ——更新症状信息，给日历信息增加症状信息
     */
    private static void linkToSymptomDB(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList, long userId) {
        List<MenstrualPeriodSymptomDB> menstrualPeriodSymptomDBList = LitePal.where("userId = ? ", String.valueOf(userId))
                .order("day").find(MenstrualPeriodSymptomDB.class);//找到所有的症状信息
        if (CollectionUtils.isEmpty(menstrualPeriodSymptomDBList)) {
            return;
        }
        List<MenstrualPeriodSymptomDB> menstrualPeriodSymptomDBFilterList = new ArrayList<>();//有症状信息的记录列表
        for (MenstrualPeriodSymptomDB dbBean : menstrualPeriodSymptomDBList) {//遍历所有症状信息
            // isEmpty in mode 1 is true only when every field is empty, so a row is kept if any
            // one of its seven ID fields is non-empty.
            if (!isEmpty(1, dbBean.flowProIds, dbBean.dysmenorrheaIds, dbBean.symptomProIds,
                    dbBean.moodProIds, dbBean.excretaProIds, dbBean.sexualProIds, dbBean.ovtestProIds)) {//是否有任一症状
                menstrualPeriodSymptomDBFilterList.add(dbBean);
            }
        }
        if (CollectionUtils.isEmpty(menstrualPeriodSymptomDBFilterList)) {
            return;
        }
        //查找这部分对应的日历信息，设置是否有症状信息
        //首尾时间
        long firstDate = menstrualPeriodSymptomDBFilterList.get(0).day;
        long lastDate = menstrualPeriodSymptomDBFilterList.get(menstrualPeriodSymptomDBFilterList.size() - 1).day;
        List<CalendarDayInfoNew> calendarDayInfoNews = new ArrayList<>();
        for (CalendarMonthDateInfoNew info : calendarMonthDateInfoList) {//遍历每一个月
            // Collects the days of every month lying within the month of the first kept row
            // through the month of the last, and stops after that last month.
            if (info.firstDateStampOnMonth >= CalendarUtilHelper.getFirstMonthTimeStamp(firstDate) && info.lastDateStampOnMonth <= CalendarUtilHelper.getLastMonthTimeStamp(lastDate)) {//这个月份在需要被设置的时间段内
                calendarDayInfoNews.addAll(info.getCalendarDayInfoList());//增加月内所有天信息
                if (info.lastDateStampOnMonth == CalendarUtilHelper.getLastMonthTimeStamp(lastDate)) {
                    break;
                }
            }
        }
        // 确定(找)日历列表中的天是否在症状的范围内？然后设置
        for (MenstrualPeriodSymptomDB symptomFilterDBBean : menstrualPeriodSymptomDBFilterList) {
            for (CalendarDayInfoNew calendarDayInfo : calendarDayInfoNews) {
                // Each symptom marks at most one calendar day: the first whose
                // getFirstDayTimeStamp value equals its stored day. Flags are only ever set, never
                // cleared, so a day keeps isHaveSymptom from an earlier pass over the same
                // objects.
                if (symptomFilterDBBean.day == CalendarUtilHelper.getFirstDayTimeStamp(calendarDayInfo.timeStamp)) {
                    calendarDayInfo.isHaveSymptom = true;
                    break;
                }
            }
        }

    }

    /*
    * 根据预测的经期第一天列表生成每一天的日历信息
    * */
    private static List<CalendarDayInfoNew> getCalendarDayInfoNews(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList) {
        // Caps every window at the end of the last calendar month, so no day past it is produced.
        long lastDate = calendarMonthDateInfoList.get(calendarMonthDateInfoList.size() - 1).lastDateStampOnMonth;
        //获取日历最早日期
        long earliestDate = getEarliestCalendarTime();
        List<CalendarDayInfoNew> allDayList = new ArrayList<>();
        // No predicted starts (no record, or a start in the future) gives an empty list.
        // mergeCalendarDayInfoNewList treats that as "no predictions".
        if (CollectionUtils.isEmpty(mMenstrualPeriodFirstDayList)) {
            return allDayList;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike getPredictCalendarDayInfoNew, this includes index 0. Its window opens 19 days
        // before the first start, which is where its fertile range begins, but never before the
        // first calendar day. The other windows start the day after the previous predicted period,
        // so the result runs without gaps up to the last prediction.
        for (int i = mMenstrualPeriodFirstDayList.size() - 1; i >= 0; i--) {
            long startDate = i == 0 ? Math.max(mMenstrualPeriodFirstDayList.get(i) - 19 * DAY_LENGTH_OF_MILLISECOND, earliestDate) :
                    mMenstrualPeriodFirstDayList.get(i - 1) + DAY_LENGTH_OF_MILLISECOND * MENSTRUAL_DURATION;
            long currentDate = mMenstrualPeriodFirstDayList.get(i) + (MENSTRUAL_DURATION - 1) * DAY_LENGTH_OF_MILLISECOND;
            long menstrualEndDate = mMenstrualPeriodFirstDayList.get(i);
            if (currentDate > lastDate) {
                currentDate = lastDate;
            }
            while (currentDate >= startDate) {
                CalendarDayInfoNew calendarDayInfo = new CalendarDayInfoNew();
                calendarDayInfo.timeStamp = currentDate;
                calendarDayInfo.day = String.valueOf(CalendarUtilHelper.getDay(currentDate));
                if (currentDate >= menstrualEndDate) {
                    // Period days later than this moment are marked as predicted period instead of
                    // period; today's own entry is compared by its timestamp against the current
                    // instant.
                    if (currentDate > currentTimeMillis) {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.PREDICTING_MENSTRUAL_PERIOD;
                    } else {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.MENSTRUAL_PERIOD;
                    }

                } else {
                    if (currentDate >= (menstrualEndDate - 9 * DAY_LENGTH_OF_MILLISECOND)) {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.SAFE_PERIOD;
                    } else if (currentDate >= (menstrualEndDate - 19 * DAY_LENGTH_OF_MILLISECOND)) {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.FERTILE_PERIOD;
                    } else {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.SAFE_PERIOD;
                    }
                }
                //是否是排卵日
                if (calendarDayInfo.timeStamp == (mMenstrualPeriodFirstDayList.get(i) - 14 * DAY_LENGTH_OF_MILLISECOND)) {
                    calendarDayInfo.menstrualDayType = MenstrualDayType.OVULATION_DAY;
                }
                allDayList.add(calendarDayInfo);
                currentDate -= DAY_LENGTH_OF_MILLISECOND;
            }
        }
        Log.d("CalendarCalculationHelp", "addCalendarDayInfo2MonthDateInfo: list.size = " + allDayList.size() + "第一个时间 = " + TimeFormatter.formatYYMMDD(allDayList.get(0).timeStamp));
        // The list was built newest first and is reversed to ascending before it is returned.
        Collections.reverse(allDayList);
        Log.d("CalendarCalculationHelp", "addCalendarDayInfo2MonthDateInfo: list.size = " + allDayList.size() + "翻转后第一个时间 = " + TimeFormatter.formatYYMMDD(allDayList.get(0).timeStamp));
        Log.d("CalendarCalculationHelp", "addCalendarDayInfo2MonthDateInfo: ----------------------------");
        return allDayList;
    }


    /**
     * 获取日历最早日期（最小年份的第一天）
     */
    private static long getEarliestCalendarTime() {
        // Same January 2016 starting point as getCalendarDateInfoList, passed through
        // getFirstDayTimeStamp so that window starts can be clamped to it.
        Calendar c = Calendar.getInstance();
        c.set(CALENDAR_YEAR_MIN, 0, 1);
        return CalendarUtilHelper.getFirstDayTimeStamp(c.getTimeInMillis());
    }

    /**
     * Applies a tapped day to the user's period records. menstrualPeriodRecordDBList must be
     * sorted by start, since the first start and the last end bound the editable range. Fields
     * changed in memory are persisted by the saveAll at the end. Each updatePeriodInSymptomDB call
     * runs before the matching field assignment because it reads the record's old start or end.
     */
    public static void insertDayInMonth(long timeStamp, List<MenstrualPeriodRecordDB> menstrualPeriodRecordDBList, long userId) throws DataException {//新增经期记录
        // With no records, the day starts a new period of MENSTRUAL_DURATION days;
        // LAST_MENSTRUAL_DAY is not updated on this path.
        if (CollectionUtils.isEmpty(menstrualPeriodRecordDBList)) {//没有记录时直接新增，然后返回
            MenstrualPeriodRecordDB menstrualPeriodRecordDB = addMenstrualPeriodRecordDB(timeStamp, userId);
            menstrualPeriodRecordDB.save();
            addSymptomDB(menstrualPeriodRecordDB);
            return;
        }
        long menstrualFirstDay = menstrualPeriodRecordDBList.get(0).menstrualStartDay;
        long menstrualLastDay = menstrualPeriodRecordDBList.get(menstrualPeriodRecordDBList.size() - 1).menstrualEndDay;
        // The editable range runs from just after firstStart − (duration + 5) days up to lastEnd +
        // 5 days. Example with duration 5, a first start of Mar 20 and a last end of Jun 4: days
        // from Mar 11 (strictly after Mar 10) through Jun 9 are edits, and anything else becomes a
        // new record.
        if (timeStamp > (menstrualFirstDay - (MENSTRUAL_DURATION + MENSTRUAL_MINIMUM_INTERVAL) * DAY_LENGTH_OF_MILLISECOND) && timeStamp <= (menstrualLastDay + MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND)) {
            //如果输入的时间在最早经期之前(经期长度+5)天内，到最后一次经期结束后5天内
            if (timeStamp > menstrualFirstDay - (MENSTRUAL_DURATION + MENSTRUAL_MINIMUM_INTERVAL) * DAY_LENGTH_OF_MILLISECOND && timeStamp < menstrualFirstDay) {
                // 如果输入的时间在最早经期第一天之前，把最早经期的开始时间改为该时间
                updatePeriodInSymptomDB(menstrualPeriodRecordDBList.get(0), timeStamp, UPDATE_MENSTRUAL_PERIOD_START, userId);
                // Moves the earliest period's start back to the tapped day; its end is kept.
                menstrualPeriodRecordDBList.get(0).menstrualStartDay = timeStamp;
            } else if (timeStamp > (menstrualLastDay + MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND) || timeStamp > menstrualLastDay) {
                //在最后一次经期结束后5天内，把最后一次经期的结束时间改为该时间
                updatePeriodInSymptomDB(menstrualPeriodRecordDBList.get(menstrualPeriodRecordDBList.size() - 1), timeStamp, UPDATE_MENSTRUAL_PERIOD_END, userId);
                // Because of the range check above, this branch runs for any day after the last
                // end, up to five days later, and stretches that period's end to it.
                menstrualPeriodRecordDBList.get(menstrualPeriodRecordDBList.size() - 1).menstrualEndDay = timeStamp;
            } else {
                // Scans the records in order. By the time the final else branch runs, the day lies
                // after record i's end, so each gap is handled by the record before it.
                for (int i = 0; i < menstrualPeriodRecordDBList.size(); i++) {
                    if (timeStamp > menstrualPeriodRecordDBList.get(i).menstrualStartDay && timeStamp < menstrualPeriodRecordDBList.get(i).menstrualEndDay) {
                        //如果输入的时间在第i次经期中，则把该经期的结束时间换成该时间
                        updatePeriodInSymptomDB(menstrualPeriodRecordDBList.get(i), timeStamp, UPDATE_MENSTRUAL_PERIOD_END, userId);
                        // A day strictly inside a period shortens it, making the tapped day its
                        // new last day.
                        menstrualPeriodRecordDBList.get(i).menstrualEndDay = timeStamp;
                        break;
                    } else if (timeStamp == menstrualPeriodRecordDBList.get(i).menstrualStartDay) {
                        //输入的是第i次经期第一天，把此项经期记录删除
                        updatePeriodInSymptomDB(menstrualPeriodRecordDBList.get(i), timeStamp, UPDATE_MENSTRUAL_PERIOD_DELETE, userId);
                        // Tapping a start day deletes that record from both the database and the
                        // list, after its symptom flags and flow data have been cleared.
                        LitePal.delete(MenstrualPeriodRecordDB.class, menstrualPeriodRecordDBList.get(i).id);
                        menstrualPeriodRecordDBList.remove(i);
                        break;
                    } else if (timeStamp == menstrualPeriodRecordDBList.get(i).menstrualEndDay) {
                        // Tapping an existing end day is rejected with DataException(5), and this
                        // call has written nothing yet.
                        throw new DataException(5);
                    } else {
                        //确保有i+1个
                        if (i <= menstrualPeriodRecordDBList.size() - 2 && timeStamp < menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay) {
                            // In a gap of six days or less between two periods, any tapped day is
                            // rejected with DataException(4).
                            if ((menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay - menstrualPeriodRecordDBList.get(i).menstrualEndDay) <= 6 * DAY_LENGTH_OF_MILLISECOND) {
                                throw new DataException(4);
                                //两次经期之间不超过6天，提示间隔太短
                            } else if (timeStamp - menstrualPeriodRecordDBList.get(i).menstrualEndDay <= MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND &&
                                    timeStamp >= menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay - MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND) {
                                // Also rejected: a day that is both within five days after this
                                // end and within five days before the next start, where it could
                                // belong to either period.
                                throw new DataException(4);
                                //如果在前月经结束5天内，又在下一次经期前5天内，提示间隔太短
                            } else if (timeStamp >= menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay - MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND) {
                                //如果在下次经期前5天内，更新下一次经期的开始时间
                                updateLastPeriodByPredictedPeriod(timeStamp, menstrualPeriodRecordDBList, userId, i);
                            } else if (timeStamp <= (menstrualPeriodRecordDBList.get(i).menstrualEndDay + MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND)) {
                                //如果在前月经结束5天内，修改前月经结束时间
                                updatePeriodInSymptomDB(menstrualPeriodRecordDBList.get(i), timeStamp, UPDATE_MENSTRUAL_PERIOD_END, userId);
                                // A day within five days after this end, and not near the next
                                // start, extends this period to the tapped day.
                                menstrualPeriodRecordDBList.get(i).menstrualEndDay = timeStamp;
                            } else if (timeStamp <= (menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay - (MENSTRUAL_DURATION + MENSTRUAL_MINIMUM_INTERVAL) * DAY_LENGTH_OF_MILLISECOND)) {
                                // A day at least duration + 5 days before the next start starts a
                                // new period. Example with duration 5 and a next start of Jun 30:
                                // Jun 20 or earlier creates a new record, while Jun 21–24 fall to
                                // the else branch and move the next start.
                                MenstrualPeriodRecordDB menstrualPeriodRecordDB = addMenstrualPeriodRecordDB(timeStamp, userId);
                                menstrualPeriodRecordDB.save();
                                addSymptomDB(menstrualPeriodRecordDB);
                                //加入经期记录列表，之后按时间排序
                                menstrualPeriodRecordDBList.add(menstrualPeriodRecordDB);
                            } else {
                                //如果在下一次经期开始前(经期长度+5)天内，修改下一次经期的开始时间
                                updateLastPeriodByPredictedPeriod(timeStamp, menstrualPeriodRecordDBList, userId, i);
                            }
                            // Stops the scan once the gap holding the day has been handled.
                            break;
                        }
                    }
                }
            }
        } else {
            // A day outside the editable range becomes a new record of default length.
            MenstrualPeriodRecordDB menstrualPeriodRecordDB = addMenstrualPeriodRecordDB(timeStamp, userId);
            menstrualPeriodRecordDB.save();
            addSymptomDB(menstrualPeriodRecordDB);
            // Appended records are moved into place by the sort below, before saveAll writes every
            // record back.
            menstrualPeriodRecordDBList.add(menstrualPeriodRecordDB);
        }
        //按开始时间排序
        Collections.sort(menstrualPeriodRecordDBList, (o1, o2) -> Long.compare(o1.menstrualStartDay, o2.menstrualStartDay));
        //更新数据库
        LitePal.saveAll(menstrualPeriodRecordDBList);
        //更新最后一次经期开始时间
        if (menstrualPeriodRecordDBList.size() > 0) {
            // LAST_MENSTRUAL_DAY follows the newest start after sorting. Deleting the only record
            // resets it to now plus one day, which suppresses predictions on the next rebuild.
            LAST_MENSTRUAL_DAY = menstrualPeriodRecordDBList.get(menstrualPeriodRecordDBList.size() - 1).menstrualStartDay;
        } else {
            LAST_MENSTRUAL_DAY = System.currentTimeMillis() + DAY_LENGTH_OF_MILLISECOND;
        }
    }

    /**
     * Moves the start of record i+1, the period after the gap, to timeStamp. The new start is
     * assigned before any end update, so the END call to updatePeriodInSymptomDB already sees it.
     */
    private static void updateLastPeriodByPredictedPeriod(long timeStamp, List<MenstrualPeriodRecordDB> menstrualPeriodRecordDBList, long userId, int i) {
        long currentTimeStamp = CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis());
        //下一条是最后一条记录，且其结束时间在今天之后
        if (i + 1 == menstrualPeriodRecordDBList.size() - 1 && menstrualPeriodRecordDBList.get(i + 1).menstrualEndDay > currentTimeStamp) {
            //同时更新最后一条记录的开始和结束时间
            updatePeriodInSymptomDB(menstrualPeriodRecordDBList.get(i + 1), timeStamp, UPDATE_MENSTRUAL_PERIOD_START, userId);
            menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay = timeStamp;
            // When that record is the last one and still runs past today's start, its end is reset
            // to start + duration − 1 days, but never earlier than today. Example with duration 5:
            // a new start 6 days before today gives start + 4d = today − 2d, which is raised to
            // today.
            long timeStampLast = Math.max(timeStamp + (MENSTRUAL_DURATION - 1) * DAY_LENGTH_OF_MILLISECOND, currentTimeStamp);
            updatePeriodInSymptomDB(menstrualPeriodRecordDBList.get(i + 1), timeStampLast, UPDATE_MENSTRUAL_PERIOD_END, userId);
            menstrualPeriodRecordDBList.get(i + 1).menstrualEndDay = timeStampLast;
        } else {
            updatePeriodInSymptomDB(menstrualPeriodRecordDBList.get(i + 1), timeStamp, UPDATE_MENSTRUAL_PERIOD_START, userId);
            menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay = timeStamp;
        }
    }

    /*
    * 日期改变，那么症状数据库信息也要改变
    * */
    private static void updatePeriodInSymptomDB(MenstrualPeriodRecordDB preRecordDBBean, long timeStamp, int type, long userId) {
        // Both values stay 0 unless a range of flow and dysmenorrhea data must be cleared. A 0
        // tells findAndUpdateSymptomDB to do nothing, so the start-move mode never clears data.
        long symptomStartTime = 0;
        long symptomEndTime = 0;
        // The caller must pass the record before changing its fields, because every branch reads
        // the old start or end from preRecordDBBean. Every row touched is marked not uploaded and
        // given a fresh updateTime.
        if (type == UPDATE_MENSTRUAL_PERIOD_START) {
            //原来的开始日=preRecordDBBean.menstrualStartDay,更新成新的开始日=timeStamp
            MenstrualPeriodSymptomDB firstMenstrualPeriodSymptomDB = getSymptomDB(preRecordDBBean.menstrualStartDay, userId);
            if (firstMenstrualPeriodSymptomDB != null) {
                firstMenstrualPeriodSymptomDB.coming = MenstrualPeriodSymptomDB.FLAG_NO_COMING;
                firstMenstrualPeriodSymptomDB.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
                firstMenstrualPeriodSymptomDB.updateTime = System.currentTimeMillis();
                firstMenstrualPeriodSymptomDB.save();
            }
            MenstrualPeriodSymptomDB menstrualPeriodSymptomDB = getSymptomDB(timeStamp, userId);
            if (menstrualPeriodSymptomDB == null) {
                menstrualPeriodSymptomDB = new MenstrualPeriodSymptomDB();
                menstrualPeriodSymptomDB.day = CalendarUtilHelper.getFirstDayTimeStamp(timeStamp);
                menstrualPeriodSymptomDB.userId = userId;
            }
            menstrualPeriodSymptomDB.coming = MenstrualPeriodSymptomDB.FLAG_COMING;
            menstrualPeriodSymptomDB.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
            menstrualPeriodSymptomDB.updateTime = System.currentTimeMillis();
            menstrualPeriodSymptomDB.save();
        } else if (type == UPDATE_MENSTRUAL_PERIOD_END) {
            // End move: the old end row loses its goAway flag. If no row exists there, a new row
            // on the record's start day is saved with goAway cleared.
            MenstrualPeriodSymptomDB menstrualPeriodSymptomDB = getSymptomDB(preRecordDBBean.menstrualEndDay, userId);
            if (menstrualPeriodSymptomDB != null) {
                menstrualPeriodSymptomDB.goAway = MenstrualPeriodSymptomDB.FLAG_NOT_GO_AWAY;
                menstrualPeriodSymptomDB.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
                menstrualPeriodSymptomDB.updateTime = System.currentTimeMillis();
                menstrualPeriodSymptomDB.save();

            } else {
                menstrualPeriodSymptomDB = new MenstrualPeriodSymptomDB();
                menstrualPeriodSymptomDB.day = preRecordDBBean.menstrualStartDay;
                menstrualPeriodSymptomDB.goAway = MenstrualPeriodSymptomDB.FLAG_NOT_GO_AWAY;
                menstrualPeriodSymptomDB.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
                menstrualPeriodSymptomDB.updateTime = System.currentTimeMillis();
                menstrualPeriodSymptomDB.userId = userId;
                menstrualPeriodSymptomDB.save();
                Log.d(TAG, "updatePeriodInSymptomDB: 更改当前经期结束为经期内");
            }
            // The row for the new end day, created if missing, gets the goAway flag.
            MenstrualPeriodSymptomDB dbBean = getSymptomDB(timeStamp, userId);
            if (dbBean == null) {
                dbBean = new MenstrualPeriodSymptomDB();
                dbBean.day = CalendarUtilHelper.getFirstDayTimeStamp(timeStamp);
                dbBean.userId = userId;
            }
            dbBean.goAway = MenstrualPeriodSymptomDB.FLAG_GO_AWAY;
            dbBean.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
            dbBean.updateTime = System.currentTimeMillis();
            Log.d(TAG, "updatePeriodInSymptomDB: 更改经期保存成功--" + dbBean.save());
            // Only shortening clears data, from the day after the new end through the old end.
            // Example: moving the end from the 10th to the 7th clears the 8th to the 10th;
            // lengthening clears nothing.
            if (preRecordDBBean.menstrualEndDay > timeStamp) {
                //经期缩短时，清除新结束日之后到原结束日的症状
                symptomStartTime = dbBean.day + DAY_LENGTH_OF_MILLISECOND;
                symptomEndTime = preRecordDBBean.menstrualEndDay;
            }
        } else {
            // Delete mode (any other type): clears the start row's coming flag and the end row's
            // goAway flag, then clears flow and dysmenorrhea across the whole old period.
            MenstrualPeriodSymptomDB dbBean1 = getSymptomDB(preRecordDBBean.menstrualStartDay, userId);
            if (dbBean1 != null) {
                dbBean1.coming = MenstrualPeriodSymptomDB.FLAG_NO_COMING;
                dbBean1.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
                dbBean1.updateTime = System.currentTimeMillis();
                dbBean1.save();
            }
            MenstrualPeriodSymptomDB dbBean2 = getSymptomDB(preRecordDBBean.menstrualEndDay, userId);
            if (dbBean2 != null) {
                dbBean2.goAway = MenstrualPeriodSymptomDB.FLAG_NOT_GO_AWAY;
                dbBean2.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
                dbBean2.updateTime = System.currentTimeMillis();
                dbBean2.save();
            }
            //删除当前记录所有症状（范围删除）
            symptomStartTime = preRecordDBBean.menstrualStartDay;
            symptomEndTime = preRecordDBBean.menstrualEndDay;
        }
        //清除范围内的流量和痛经记录
        findAndUpdateSymptomDB(symptomStartTime, symptomEndTime, userId);
    }

    /**
     * 查找范围内的症状记录，清空其流量和痛经数据
     */
    private static void findAndUpdateSymptomDB(long symptomStartTime, long symptomEndTime, long userId) {
        // A 0 on either side means no range was chosen.
        if (symptomStartTime == 0 || symptomEndTime == 0) {
            return;
        }
        // Both bounds are inclusive and are compared against the stored day values.
        List<MenstrualPeriodSymptomDB> menstrualPeriodSymptomDBList =
                LitePal.where("day >= ? and day <= ? and userId = ?", String.valueOf(symptomStartTime), String.valueOf(symptomEndTime), String.valueOf(userId)).find(MenstrualPeriodSymptomDB.class);
        if (CollectionUtils.isEmpty(menstrualPeriodSymptomDBList)) {
            return;
        }
        // Only flow and dysmenorrhea are blanked; the other symptom fields stay. Every row in
        // range is re-saved and marked not uploaded, even when both fields were already empty.
        for (MenstrualPeriodSymptomDB menstrualPeriodSymptomDB : menstrualPeriodSymptomDBList) {
            if (!TextUtils.isEmpty(menstrualPeriodSymptomDB.flowProIds)) {
                menstrualPeriodSymptomDB.flowProIds = "";
            }
            if (!TextUtils.isEmpty(menstrualPeriodSymptomDB.dysmenorrheaIds)) {
                menstrualPeriodSymptomDB.dysmenorrheaIds = "";
            }
            menstrualPeriodSymptomDB.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
            menstrualPeriodSymptomDB.updateTime = System.currentTimeMillis();
            menstrualPeriodSymptomDB.save();
        }
    }

    /**
     * Looks up the user's row for exactly this day value. It returns null if there is none,
     * otherwise the first row the query returns.
     */
    private static MenstrualPeriodSymptomDB getSymptomDB(long timeStamp, long userId) {
        List<MenstrualPeriodSymptomDB> symptomDBList = LitePal
                .where("day = ? and userId = ?", String.valueOf(timeStamp), String.valueOf(userId))
                .find(MenstrualPeriodSymptomDB.class);
        if (CollectionUtils.isEmpty(symptomDBList)) {
            return null;
        } else {
            return symptomDBList.get(0);
        }
    }

    private static void addSymptomDB(MenstrualPeriodRecordDB menstrualPeriodRecordDB) {
        // hasOnlyOneDay uses the global MENSTRUAL_DURATION, which matches records built by
        // addMenstrualPeriodRecordDB, whose end is start + duration − 1 days.
        boolean hasOnlyOneDay = MENSTRUAL_DURATION == 1;
        List<MenstrualPeriodSymptomDB> menstrualPeriodSymptomDBS = LitePal
                .where("day = ? and userId = ?", String.valueOf(menstrualPeriodRecordDB.menstrualStartDay), String.valueOf(menstrualPeriodRecordDB.userId))
                .find(MenstrualPeriodSymptomDB.class);
        if (CollectionUtils.isEmpty(menstrualPeriodSymptomDBS)) {
            MenstrualPeriodSymptomDB menstrualPeriodSymptomDB = new MenstrualPeriodSymptomDB();
            menstrualPeriodSymptomDB.day = menstrualPeriodRecordDB.menstrualStartDay;
            menstrualPeriodSymptomDB.userId = menstrualPeriodRecordDB.userId;
            menstrualPeriodSymptomDB.coming = MenstrualPeriodSymptomDB.FLAG_COMING;
            menstrualPeriodSymptomDB.goAway = hasOnlyOneDay ? MenstrualPeriodSymptomDB.FLAG_GO_AWAY : MenstrualPeriodSymptomDB.FLAG_NOT_GO_AWAY;
            menstrualPeriodSymptomDB.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
            menstrualPeriodSymptomDB.updateTime = System.currentTimeMillis();
            menstrualPeriodSymptomDB.save();
        } else {
            MenstrualPeriodSymptomDB dbBean = menstrualPeriodSymptomDBS.get(0);
            dbBean.coming = MenstrualPeriodSymptomDB.FLAG_COMING;
            dbBean.goAway = hasOnlyOneDay ? MenstrualPeriodSymptomDB.FLAG_GO_AWAY : MenstrualPeriodSymptomDB.FLAG_NOT_GO_AWAY;
            dbBean.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
            dbBean.updateTime = System.currentTimeMillis();
            dbBean.save();
        }
        // With a one-day period the start row is also the end row and already carries goAway.
        // Returning here keeps the end-row code below from resetting its coming flag.
        if (hasOnlyOneDay) {
            //经期只有一天
            return;
        }
        // Longer periods mark the end day's row as not coming and gone away, creating the row if
        // it is missing.
        MenstrualPeriodSymptomDB dbBean1 = getSymptomDB(menstrualPeriodRecordDB.menstrualEndDay, menstrualPeriodRecordDB.userId);
        if (dbBean1 != null) {
            //去了
            dbBean1.coming = MenstrualPeriodSymptomDB.FLAG_NO_COMING;
            dbBean1.goAway = MenstrualPeriodSymptomDB.FLAG_GO_AWAY;
            dbBean1.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
            dbBean1.updateTime = System.currentTimeMillis();
            dbBean1.save();
        } else {
            MenstrualPeriodSymptomDB menstrualPeriodSymptomDB = new MenstrualPeriodSymptomDB();
            menstrualPeriodSymptomDB.day = menstrualPeriodRecordDB.menstrualEndDay;
            menstrualPeriodSymptomDB.userId = menstrualPeriodRecordDB.userId;
            menstrualPeriodSymptomDB.coming = MenstrualPeriodSymptomDB.FLAG_NO_COMING;
            menstrualPeriodSymptomDB.goAway = MenstrualPeriodSymptomDB.FLAG_GO_AWAY;
            menstrualPeriodSymptomDB.isUploaded = MenstrualPeriodSymptomDB.FLAG_NO_UPLOAD;
            menstrualPeriodSymptomDB.updateTime = System.currentTimeMillis();
            menstrualPeriodSymptomDB.save();
        }
    }


    /**
     * Builds an unsaved record that starts on the getFirstDayTimeStamp day and spans
     * MENSTRUAL_DURATION days inclusive: duration 5 with a start on the 1st gives an end on the
     * 5th. Callers save it and then call addSymptomDB.
     */
    private static MenstrualPeriodRecordDB addMenstrualPeriodRecordDB(long timeStamp, long userId) {
        long beginDate = CalendarUtilHelper.getFirstDayTimeStamp(timeStamp);
        MenstrualPeriodRecordDB menstrualPeriodRecordDB = new MenstrualPeriodRecordDB();
        menstrualPeriodRecordDB.menstrualStartDay = beginDate;
        menstrualPeriodRecordDB.menstrualEndDay = beginDate + (MENSTRUAL_DURATION - 1) * DAY_LENGTH_OF_MILLISECOND;
        menstrualPeriodRecordDB.menstrualPeriod = MENSTRUAL_INTERVAL;
        menstrualPeriodRecordDB.menstrualDuration = MENSTRUAL_DURATION;
        menstrualPeriodRecordDB.userId = userId;
        return menstrualPeriodRecordDB;
    }

    /**
     * 通过时间戳获取该月在日历月份列表中的位置
     */
    public static int getMonthIndexOfCalendar(List<CalendarMonthDateInfoNew> calendarMonthDateInfoNewList, long timeStamp) {
        // Computes the position arithmetically instead of searching, so it assumes the list starts
        // at January 2016 with one entry per month. Example: a 2017 timestamp gives 12 plus the
        // getMonth value for that date. A null or empty list gives 0.
        if (calendarMonthDateInfoNewList != null && calendarMonthDateInfoNewList.size() != 0) {
            int list_index = CalendarUtilHelper.getMonth(timeStamp);//获取月
            return (CalendarUtilHelper.getYear(timeStamp) - CALENDAR_YEAR_MIN) * 12 + list_index;//获取年，并算到从2016开始到此年有多少个月，再加所在月为准
        }
        return 0;
    }


    /**
     * 通过当前查找日期的时间戳返回对应下标位置
     */
    public static int getDayIndexOfMonthCalendar(long timeStamp) {
        // Zero-based index within a month's day list: the 1st maps to 0.
        return CalendarUtilHelper.getDay(timeStamp) - 1;
    }

    /**
     * 通过当前查找日期的时间戳返回日历记录，并且设置选中
     */
    public static CalendarDayInfoNew getCalendarDayInfoAndSelectedByTimeStamp(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList, long timeStamp) {
        long key = CalendarUtilHelper.getFirstMonthTimeStamp(timeStamp);
        for (CalendarMonthDateInfoNew monthDateInfo : calendarMonthDateInfoList) {
            if (monthDateInfo.firstDateStampOnMonth == key) {//找到这一个月
                // Indexes the day list by day number − 1, so the month must hold one entry per day
                // starting from the 1st. Months that were only partly filled can be shorter than
                // that. Returns null when no month matches.
                monthDateInfo.selectedDay = monthDateInfo.getCalendarDayInfoList().get(CalendarUtilHelper.getDay(timeStamp) - 1);
                return monthDateInfo.selectedDay;
            }
        }
        return null;
    }

    /**
     * 通过当前查找日期的时间戳返回日历记录
     */
    public static CalendarDayInfoNew getCalendarDayInfoByTimeStamp(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList, long timeStamp) {
        long key = CalendarUtilHelper.getFirstMonthTimeStamp(timeStamp);//月首
        for (CalendarMonthDateInfoNew monthDateInfo : calendarMonthDateInfoList) {
            if (monthDateInfo.firstDateStampOnMonth == key) {//找到这一个月
                // Same lookup as getCalendarDayInfoAndSelectedByTimeStamp, but without changing
                // the month's selected day.
                return (CalendarDayInfoNew) monthDateInfo.getCalendarDayInfoList().get(CalendarUtilHelper.getDay(timeStamp) - 1);//这个月中的这一天
            }
        }
        return null;
    }

    public static void setMenstrualPeriodSpec(MenstrualPeriodSpec menstrualPeriodSpec) {
        // Only stores the values. Predictions and day types reflect them after
        // addCalendarDayInfo2MonthDateInfo runs again, and that call replaces LAST_MENSTRUAL_DAY
        // with the newest start from the database.
        CalendarCalculationHelper.MENSTRUAL_INTERVAL = menstrualPeriodSpec.periodDuration;//经期间隔
        CalendarCalculationHelper.MENSTRUAL_DURATION = menstrualPeriodSpec.menstruationDuration;//经期长度
        CalendarCalculationHelper.LAST_MENSTRUAL_DAY = menstrualPeriodSpec.recentDay;//最后一次记录时间
    }

    /**
     * 设置选中时间在某个月上（其他月不选中）
     */
    public static void updateMonthDateInfoList(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList, long timeStamp) {
        for (CalendarMonthDateInfoNew info : calendarMonthDateInfoList) {
            // Clears the selection in every other month; the selection inside the month containing
            // timeStamp is left as it is.
            if (info.firstDateStampOnMonth != CalendarUtilHelper.getFirstMonthTimeStamp(timeStamp)) {
                info.selectedDay = null;
            }
        }
    }

    /**
     * Turns the stored records, which must be ascending by start, into one day entry per day. The
     * entries run from 19 days before the first start (but not before the first calendar day)
     * through the last record's end. They are labelled like the predicted days, but relative to
     * each record's real start.
     */
    public static List<CalendarDayInfoNew> getHistoryMenstrualPeriodDataList(List<MenstrualPeriodRecordDB> menstrualPeriodRecordDBList) {
        //根据已有的经期记录，制作day
        List<CalendarDayInfoNew> allDayList = new ArrayList<>();
        if (CollectionUtils.isEmpty(menstrualPeriodRecordDBList))
            return allDayList;
        long currentTimeMillis = System.currentTimeMillis();//现在时间
        //获取日历最早日期
        long earliestDate = getEarliestCalendarTime();
        for (int i = menstrualPeriodRecordDBList.size() - 1; i >= 0; i--) {
            // Each record's window runs from the day after the previous record's end to its own
            // end, so the windows join without gaps. Example: records Mar 1–5 and Mar 31–Apr 4
            // give the second window Mar 6–Apr 4. Within it, Mar 6–11 are safe, Mar 12–21 fertile
            // (with Mar 17 as ovulation day), Mar 22–30 safe and Mar 31–Apr 4 period.
            long startDate = i == 0 ? Math.max(menstrualPeriodRecordDBList.get(i).menstrualStartDay - 19 * DAY_LENGTH_OF_MILLISECOND, earliestDate) :
                    menstrualPeriodRecordDBList.get(i - 1).menstrualEndDay + DAY_LENGTH_OF_MILLISECOND;//从上一个record结束后一天算起，或者从日历最早日期算起
            long currentDate = menstrualPeriodRecordDBList.get(i).menstrualEndDay;
            long menstrualStartDate = menstrualPeriodRecordDBList.get(i).menstrualStartDay;
            while (currentDate >= startDate) {
                CalendarDayInfoNew calendarDayInfo = new CalendarDayInfoNew();
                calendarDayInfo.timeStamp = currentDate;
                calendarDayInfo.day = String.valueOf(CalendarUtilHelper.getDay(currentDate));
                if (currentDate >= menstrualStartDate) {
                    // Only the newest record's days later than now count as predicted period; its
                    // past days, and all days of older records, are period.
                    if (i == menstrualPeriodRecordDBList.size() - 1 && currentDate > currentTimeMillis) {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.PREDICTING_MENSTRUAL_PERIOD;

                    } else {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.MENSTRUAL_PERIOD;
                    }

                } else {
                    if (currentDate >= (menstrualStartDate - 9 * DAY_LENGTH_OF_MILLISECOND)) {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.SAFE_PERIOD;
                    } else if (currentDate >= (menstrualStartDate - 19 * DAY_LENGTH_OF_MILLISECOND)) {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.FERTILE_PERIOD;
                    } else {
                        calendarDayInfo.menstrualDayType = MenstrualDayType.SAFE_PERIOD;
                    }
                }
                if (calendarDayInfo.timeStamp == (menstrualStartDate - 14 * DAY_LENGTH_OF_MILLISECOND)) {
                    calendarDayInfo.menstrualDayType = MenstrualDayType.OVULATION_DAY;
                }
                allDayList.add(calendarDayInfo);
                currentDate -= DAY_LENGTH_OF_MILLISECOND;
            }
        }
        Collections.reverse(allDayList);
        return allDayList;
    }

    /**
     * 合并历史经期记录和预测数据
     */
    public static List<CalendarDayInfoNew> mergeCalendarDayInfoNewList(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList, long userId) {

        // Predictions are built first from mMenstrualPeriodFirstDayList. Its first entry is the
        // newest record's start when addCalendarDayInfo2MonthDateInfo computed it.
        List<CalendarDayInfoNew> preList = getCalendarDayInfoNews(calendarMonthDateInfoList);//预测的每一天
        List<MenstrualPeriodRecordDB> dataList = LitePal.where("userId = ?", String.valueOf(userId)).order("menstrualStartDay").find(MenstrualPeriodRecordDB.class);
        List<CalendarDayInfoNew> historyList = getHistoryMenstrualPeriodDataList(dataList);//历史记录的每一天
        // With no records the predictions alone are used, and with no predictions the records
        // alone are used.
        if (CollectionUtils.isEmpty(historyList)) {
            return preList;
        }
        if (CollectionUtils.isEmpty(preList)) {
            return historyList;
        }
        // Inclusive length in days of the newest recorded period: a start on the 1st and an end on
        // the 3rd give 3.
        int lastMenstrualDay = (int) ((dataList.get(dataList.size() - 1).menstrualEndDay - dataList.get(dataList.size() - 1).menstrualStartDay) / DAY_LENGTH_OF_MILLISECOND + 1);
        int currentIndex = 0;
        // Finds the predicted entry for the newest record's end day. If none matches, currentIndex
        // stays 0 and predictions are appended from their second entry.
        for (CalendarDayInfoNew day : preList) {
            if (CalendarUtilHelper.getFirstDayTimeStamp(day.timeStamp) == historyList.get(historyList.size() - 1).timeStamp) {
                currentIndex = preList.indexOf(day);
                break;
            }
        }
        // A recorded period shorter than MENSTRUAL_DURATION leaves predicted period days right
        // after its end, so those days get their type recomputed against the next predicted start.
        // Example: duration 5 and a 3-day record ending Apr 2 give addDay 2, and the predicted
        // entries for Apr 3 and Apr 4 take the types of fixLastMenstrualCalendarDayInfo's first
        // two entries.
        if (lastMenstrualDay < MENSTRUAL_DURATION) {//最近经期不足经期长度时，修正之后几天的状态
            int addDay = MENSTRUAL_DURATION - lastMenstrualDay;
            List<CalendarDayInfoNew> selectedList = fixLastMenstrualCalendarDayInfo(dataList.get(dataList.size() - 1).menstrualEndDay);
            for (int j = 1; j <= addDay; j++) {
                preList.get(currentIndex + j).menstrualDayType = selectedList.get(j - 1).menstrualDayType;
            }
        }
        // Recorded days come first, and predictions continue from the day after the newest
        // record's end. The result is one ascending list for getCalendarMonthDateInfoNews.
        historyList.addAll(preList.subList(currentIndex + 1, preList.size()));
        return historyList;
    }

    /**
     * 更新最近经期不足MENSTRUAL_DURATION的部分
     */
    private static List<CalendarDayInfoNew> fixLastMenstrualCalendarDayInfo(long menstrualEndDate) {
        List<CalendarDayInfoNew> allDayList = new ArrayList<>();
        long startDate = menstrualEndDate + DAY_LENGTH_OF_MILLISECOND;
        // Needs at least two predicted starts. It classifies the days from the day after
        // menstrualEndDate up to the last day of the second predicted period, measured against
        // that second start. mergeCalendarDayInfoNewList pairs entry j−1 of the reversed result
        // with the day menstrualEndDate + j days.
        long currentDate = mMenstrualPeriodFirstDayList.get(1) + (MENSTRUAL_DURATION - 1) * DAY_LENGTH_OF_MILLISECOND;//预测经期最后一天
        long menstrualStartDate = mMenstrualPeriodFirstDayList.get(1);
        long currentTimeMillis = System.currentTimeMillis();
        while (currentDate >= startDate) {
            CalendarDayInfoNew calendarDayInfo = new CalendarDayInfoNew();
            calendarDayInfo.timeStamp = currentDate;
            calendarDayInfo.day = String.valueOf(CalendarUtilHelper.getDay(currentDate));
            if (currentDate >= menstrualStartDate) {
                if (currentDate > currentTimeMillis) {
                    calendarDayInfo.menstrualDayType = MenstrualDayType.PREDICTING_MENSTRUAL_PERIOD;
                } else {
                    calendarDayInfo.menstrualDayType = MenstrualDayType.MENSTRUAL_PERIOD;
                }

            } else {
                if (currentDate >= (menstrualStartDate - 9 * DAY_LENGTH_OF_MILLISECOND)) {
                    calendarDayInfo.menstrualDayType = MenstrualDayType.SAFE_PERIOD;
                } else if (currentDate >= (menstrualStartDate - 19 * DAY_LENGTH_OF_MILLISECOND)) {
                    calendarDayInfo.menstrualDayType = MenstrualDayType.FERTILE_PERIOD;
                } else {
                    calendarDayInfo.menstrualDayType = MenstrualDayType.SAFE_PERIOD;
                }
            }
            if (calendarDayInfo.timeStamp == (mMenstrualPeriodFirstDayList.get(1) - 14 * DAY_LENGTH_OF_MILLISECOND)) {
                calendarDayInfo.menstrualDayType = MenstrualDayType.OVULATION_DAY;
            }
            allDayList.add(calendarDayInfo);
            currentDate -= DAY_LENGTH_OF_MILLISECOND;
        }
        Collections.reverse(allDayList);
        return allDayList;
    }

    /**
     * 返回根据输入时间的经期Bean中，所选的是第几天
     */
    public static MenstrualPeriod checkSelectDayIndexOfMenstrualPeriod(Long time, long userId) {
        List<MenstrualPeriodRecordDB> menstrualPeriods = LitePal.where("userId = ?", String.valueOf(userId)).order("menstrualStartDay").find(MenstrualPeriodRecordDB.class);
        // No records gives null.
        if (CollectionUtils.isEmpty(menstrualPeriods)) {
            return null;
        }
        // One object is reused for every cycle. After the loop it holds the cycle containing time,
        // or, if no cycle contains it, the last cycle tried with currentIndex left unset.
        MenstrualPeriod selectedMenstrualPeriod = new MenstrualPeriod();
        for (int i = 0; i < menstrualPeriods.size(); i++) {
            if (i == menstrualPeriods.size() - 1) {
                long currentTime = CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis());
                //判断今天是否还在这次周期内
                boolean notEnd = menstrualPeriods.get(i).menstrualStartDay + (MENSTRUAL_INTERVAL - 1) * DAY_LENGTH_OF_MILLISECOND >= currentTime;
                selectedMenstrualPeriod.periodStartDay = menstrualPeriods.get(i).menstrualStartDay;
                // The newest cycle spans a full MENSTRUAL_INTERVAL days if its start + interval −
                // 1 days is today or later; otherwise it is cut at yesterday. Example with
                // interval 30: a start 40 days ago gives a 40-day cycle ending yesterday.
                selectedMenstrualPeriod.periodEndDay = notEnd ? (selectedMenstrualPeriod.periodStartDay + (MENSTRUAL_INTERVAL - 1) * DAY_LENGTH_OF_MILLISECOND) : (currentTime - DAY_LENGTH_OF_MILLISECOND);
                selectedMenstrualPeriod.period = notEnd ? MENSTRUAL_INTERVAL : (int) ((selectedMenstrualPeriod.periodEndDay - selectedMenstrualPeriod.periodStartDay) / DAY_LENGTH_OF_MILLISECOND) + 1;
            } else {
                selectedMenstrualPeriod.periodStartDay = menstrualPeriods.get(i).menstrualStartDay;
                // Older cycles run from their start to the day before the next record's start.
                selectedMenstrualPeriod.periodEndDay = menstrualPeriods.get(i + 1).menstrualStartDay - DAY_LENGTH_OF_MILLISECOND;//下一次经期前一天
                selectedMenstrualPeriod.period = (int) ((selectedMenstrualPeriod.periodEndDay - selectedMenstrualPeriod.periodStartDay) / DAY_LENGTH_OF_MILLISECOND) + 1;
            }
            if (time >= selectedMenstrualPeriod.periodStartDay && time <= selectedMenstrualPeriod.periodEndDay) {
                // currentIndex is 1-based: a time on the start day gives 1, and three days later
                // gives 4.
                selectedMenstrualPeriod.currentIndex = (int) ((time - selectedMenstrualPeriod.periodStartDay) / DAY_LENGTH_OF_MILLISECOND) + 1;//获得是第几天
                break;
            }
        }
        return selectedMenstrualPeriod;
    }

    public static List<PeriodOverViewInfo> PeriodOverViewInfoList(Long userId) {
        List<MenstrualPeriodRecordDB> menstrualPeriods = LitePal.where("userId = ?", String.valueOf(userId)).order("menstrualStartDay").find(MenstrualPeriodRecordDB.class);
        if (CollectionUtils.isEmpty(menstrualPeriods)) {
            return new ArrayList<>();
        }
        List<MenstrualPeriod> menstrualPeriodList = getMenstrualPeriodList(menstrualPeriods);
        List<PeriodOverViewInfo> periodOverViewInfoList = getPeriodOverViewInfoList(userId, menstrualPeriodList);
        // Reversed so that the newest cycle comes first.
        Collections.reverse(periodOverViewInfoList);
        return periodOverViewInfoList;
    }

    /**
     * 获取概览信息列表
     */
    private static List<PeriodOverViewInfo> getPeriodOverViewInfoList(Long userId, List<MenstrualPeriod> menstrualPeriods) {
        List<PeriodOverViewInfo> list = new ArrayList<>();
        for (MenstrualPeriod menstrualPeriod : menstrualPeriods) {
            PeriodOverViewInfo info = new PeriodOverViewInfo();
            //概览开始-结束  时间
            info.setPeriodStartTimeStamp(menstrualPeriod.periodStartDay);
            info.setPeriodEndTimeStamp(menstrualPeriod.periodEndDay);
            info.setMenstrualEndTimeStamp(menstrualPeriod.menstrualEndDay);
            info.setMenstrualStartTimeStamp(menstrualPeriod.menstrualStartDay);
            info.setMenstrualTotalDay(menstrualPeriod.menstrualLength);

            //排卵日
            info.setOvulationDay(menstrualPeriod.ovulationDay);

            //本周期 易受孕天数
            info.setFertileTotalDay(menstrualPeriod.fertileLength);
            info.setFertileStartTimeStamp(menstrualPeriod.fertileStartDay);
            info.setFertileEndTimeStamp(menstrualPeriod.fertileEndDay);

            //本周期总天数
            info.setPeriodTotalDay(menstrualPeriod.period);

            //准备有概览数据及拼接数据
            List<MenstrualPeriodSymptomDB> preList = LitePal.where("day >= ? and day <= ? and userId = ?", String.valueOf(menstrualPeriod.periodStartDay), String.valueOf(menstrualPeriod.periodEndDay), String.valueOf(userId)).order("day").find(MenstrualPeriodSymptomDB.class);
            PeriodInfo periodInfo = new PeriodInfo();
            periodInfo.setShowDate(true); //显示日期栏
            // The cycle's symptom rows, which one inclusive range query fetches per cycle, and its
            // computed ranges become one capsule per day.
            periodInfo.setCapsuleInfos(symptomDbList2PeriodInfoList(preList, menstrualPeriod));
            info.setPeriodInfo(periodInfo);
            list.add(info);
        }
        return list;
    }


    /**
     * MenstrualPeriodRecordDB 转换成 MenstrualPeriod
     */
    public static List<MenstrualPeriod> getMenstrualPeriodList(List<MenstrualPeriodRecordDB> menstrualPeriods) {
        // Converts the records, ascending by start, into cycles. Each cycle runs from a record's
        // start to the day before the next start. The newest one spans MENSTRUAL_INTERVAL days or
        // stops at yesterday, as in checkSelectDayIndexOfMenstrualPeriod.
        List<MenstrualPeriod> list = new ArrayList<>();
        for (int i = 0; i < menstrualPeriods.size(); i++) {
            MenstrualPeriod period = new MenstrualPeriod();
            if (i == menstrualPeriods.size() - 1) {
                //判断今天是否还在这次周期内
                long currentTime = CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis());
                boolean notEnd = menstrualPeriods.get(i).menstrualStartDay + (MENSTRUAL_INTERVAL - 1) * DAY_LENGTH_OF_MILLISECOND >= currentTime;
                period.periodStartDay = menstrualPeriods.get(i).menstrualStartDay;
                period.periodEndDay = notEnd ? (period.periodStartDay + (MENSTRUAL_INTERVAL - 1) * DAY_LENGTH_OF_MILLISECOND) : (currentTime - DAY_LENGTH_OF_MILLISECOND);
                period.period = notEnd ? (MENSTRUAL_INTERVAL) : ((int) ((period.periodEndDay - period.periodStartDay) / DAY_LENGTH_OF_MILLISECOND) + 1);

                period.menstrualStartDay = period.periodStartDay;
                period.menstrualEndDay = menstrualPeriods.get(i).menstrualEndDay;


                // For the newest cycle the ovulation day is 13 days before the cycle end, i.e. 14
                // days before the next expected start, or 0 when that falls within the period.
                // Example with interval 30 and a start of Mar 1: the cycle ends Mar 30 and
                // ovulation is Mar 17.
                period.ovulationDay = period.periodEndDay - 13 * DAY_LENGTH_OF_MILLISECOND <= period.menstrualEndDay ? 0 : (period.periodEndDay - 13 * DAY_LENGTH_OF_MILLISECOND);//排卵日
                period.menstrualLength = (int) ((period.menstrualEndDay - period.menstrualStartDay) / DAY_LENGTH_OF_MILLISECOND + 1);
                // Fertile length is 10 when at least 19 non-period days remain, otherwise that
                // count minus 9, never below 0. Example: a 30-day cycle with a 5-day period leaves
                // 25 days and gives 10; a 20-day cycle with a 5-day period leaves 15 and gives 6.
                period.fertileLength = (period.period - period.menstrualLength) >= 19 ? 10 : Math.max((period.period - period.menstrualLength - 9), 0);
                // The fertile range ends 9 days before the cycle end. It starts 18 days before the
                // end, or the day after the period if that comes later, and is 0–0 when no day is
                // left after the period. Same example: Mar 12 to Mar 21.
                if (period.periodEndDay - 18 * DAY_LENGTH_OF_MILLISECOND > period.menstrualEndDay) {
                    period.fertileStartDay = period.periodEndDay - 18 * DAY_LENGTH_OF_MILLISECOND;
                    period.fertileEndDay = period.periodEndDay - 9 * DAY_LENGTH_OF_MILLISECOND;
                } else {
                    if (period.periodEndDay - 9 * DAY_LENGTH_OF_MILLISECOND <= period.menstrualEndDay) {
                        period.fertileStartDay = 0;
                        period.fertileEndDay = 0;
                    } else {
                        period.fertileStartDay = period.menstrualEndDay + DAY_LENGTH_OF_MILLISECOND;
                        period.fertileEndDay = period.periodEndDay - 9 * DAY_LENGTH_OF_MILLISECOND;
                    }
                }
            } else {
                period.periodStartDay = menstrualPeriods.get(i).menstrualStartDay;
                period.periodEndDay = menstrualPeriods.get(i + 1).menstrualStartDay - DAY_LENGTH_OF_MILLISECOND;//下一次经期前一天
                period.period = (int) ((period.periodEndDay - period.periodStartDay) / DAY_LENGTH_OF_MILLISECOND) + 1;

                period.menstrualStartDay = menstrualPeriods.get(i).menstrualStartDay;
                period.menstrualEndDay = menstrualPeriods.get(i).menstrualEndDay;
                period.menstrualLength = (int) ((period.menstrualEndDay - period.menstrualStartDay) / DAY_LENGTH_OF_MILLISECOND + 1);

                //易受孕天数：本次周期长度-本次经期长度>=19 就等于10，否则等于本次周期长度-本次经期长度-9（不小于0）
                period.fertileLength = (period.period - period.menstrualLength) >= 19 ? 10 : Math.max((period.period - period.menstrualLength - 9), 0);
                // Older cycles mark ovulation 14 days before the next start only when the fertile
                // length exceeds 4, and use -1 otherwise; the newest cycle uses 0 for none.
                period.ovulationDay = period.fertileLength > 4 ? (period.periodEndDay - 13 * DAY_LENGTH_OF_MILLISECOND) : -1;//排卵日
                // The fertile range runs from 19 to 10 days before the next start, begins no
                // earlier than the day after the period, and is 0–0 when the gap after the period
                // is 10 days or less. Example: a period ending Mar 5 and a next start of Mar 31
                // give Mar 12 to Mar 21, matching the calendar's fertile days.
                if (menstrualPeriods.get(i + 1).menstrualStartDay - period.menstrualEndDay >= 19 * DAY_LENGTH_OF_MILLISECOND) {
                    period.fertileStartDay = menstrualPeriods.get(i + 1).menstrualStartDay - 19 * DAY_LENGTH_OF_MILLISECOND;
                    period.fertileEndDay = menstrualPeriods.get(i + 1).menstrualStartDay - 10 * DAY_LENGTH_OF_MILLISECOND;
                } else {
                    if (menstrualPeriods.get(i + 1).menstrualStartDay - period.menstrualEndDay <= 10 * DAY_LENGTH_OF_MILLISECOND) {
                        period.fertileStartDay = 0;
                        period.fertileEndDay = 0;
                    } else {
                        period.fertileStartDay = period.menstrualEndDay + DAY_LENGTH_OF_MILLISECOND;
                        period.fertileEndDay = menstrualPeriods.get(i + 1).menstrualStartDay - 10 * DAY_LENGTH_OF_MILLISECOND;
                    }
                }
            }
            list.add(period);
        }
        return list;
    }

    /**
     * 症状列表-》周期内每一天对应的胶囊列表
     */
    private static List<CapsuleInfo> symptomDbList2PeriodInfoList(List<MenstrualPeriodSymptomDB> preList, MenstrualPeriod menstrualPeriod) {
        List<CapsuleInfo> infoList = new ArrayList<>();
        // One capsule per cycle day, stepping one day at a time from the cycle start. Symptom rows
        // match only when their day value equals the step exactly.
        for (long i = menstrualPeriod.periodStartDay; i <= menstrualPeriod.periodEndDay; i += DAY_LENGTH_OF_MILLISECOND) {
            CapsuleInfo capsuleInfo = new CapsuleInfo();
            for (MenstrualPeriodSymptomDB temp : preList) {
                // The first matching row sets the foreground cover from flowProIds, which must
                // then parse as an integer: empty gives 0, otherwise the number plus 1. It also
                // sets a red dot when any of the seven fields is non-empty.
                if (temp.day == i) {
                    //流量数据
                    capsuleInfo.setCapsuleFgCoverType(TextUtils.isEmpty(temp.flowProIds) ? 0 : Integer.parseInt(temp.flowProIds) + 1);
                    //是否有星标
                    capsuleInfo.setHaveRedDoc(!isEmpty(1, temp.flowProIds, temp.dysmenorrheaIds, temp.symptomProIds, temp.moodProIds
                            , temp.excretaProIds, temp.sexualProIds, temp.ovtestProIds));
                    break;
                }
            }
            capsuleInfo.setMonth(CalendarUtilHelper.getMonth(i) + 1);//获取月
            capsuleInfo.setDayOfMonth(CalendarUtilHelper.getDay(i));//获取天
            // Day number within the cycle, 1 for the start day.
            capsuleInfo.setPeriod((int) ((i - menstrualPeriod.periodStartDay) / DAY_LENGTH_OF_MILLISECOND + 1));//第几天
            //是否有鲜花（排卵日）
            capsuleInfo.setHaveFlower(menstrualPeriod.ovulationDay == CalendarUtilHelper.getFirstDayTimeStamp(i));
            //胶囊背景色(经期, 易受孕, 默认)
            //在经期里面
            if (i >= menstrualPeriod.menstrualStartDay && i <= menstrualPeriod.menstrualEndDay) {
                // Period days get background 1 and fertile days get 2; other days keep the
                // default. A 0–0 fertile range matches no real day.
                capsuleInfo.setCapsuleBgType(1);
            } else if (i >= menstrualPeriod.fertileStartDay && i <= menstrualPeriod.fertileEndDay) {
                capsuleInfo.setCapsuleBgType(2);
            }
            infoList.add(capsuleInfo);
        }
        return infoList;
    }


    public static boolean isEmpty(int mode, String... strings) {//模式1：全部为空才返回true；其他模式：任意一个为空就返回true
        // Mode 1 is true only when every string is empty, and also when no strings are given; e.g.
        // ("", "3") gives false. Any other mode is true as soon as one string is empty and false
        // otherwise; ("", "3") gives true. TextUtils.isEmpty counts null as empty.
        boolean result = mode == 1;
        for (String s : strings) {
            if (mode == 1) {
                if (!(TextUtils.isEmpty(s) && result)) {
                    result = false;
                    break;
                }
            } else {
                if (TextUtils.isEmpty(s)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 获取该周期的经期数据
     *
     * @param periodStartDay  周期的开始时间
     * @param periodEndDay    周期的结束时间
     * @param userId          用户id
     * @param preList         初始化的周期封装列表
     * @param capsuleFgCover  未使用
     */
    public static List<PeriodInfo> getMenstrualSymptomListInCycle(long periodStartDay, long periodEndDay, long userId, List<PeriodInfo> preList, int capsuleFgCover) {
        List<MenstrualPeriodSymptomDB> symptomList = LitePal.where("day >= ? and day <= ? and userId = ?", String.valueOf(periodStartDay), String.valueOf(periodEndDay), String.valueOf(userId)).order("day").find(MenstrualPeriodSymptomDB.class);
        // No symptom rows in the range returns null instead of a list.
        if (CollectionUtils.isEmpty(symptomList)) return null;
        List<CapsuleInfo> capsuleInfoList = new ArrayList<>();
        //遍历开始结束日期（在一个周期里面）
        for (long i = periodStartDay; i <= periodEndDay; i += DAY_LENGTH_OF_MILLISECOND) {
            // Each day appends one fresh capsule to every PeriodInfo row. capsuleInfoList keeps
            // that day's capsules by row index so updateCapsuleInfo can fill them.
            capsuleInfoList.clear();
            for (int j = 0; j < preList.size(); j++) {
                capsuleInfoList.add(new CapsuleInfo());
                preList.get(j).getCapsuleInfos().add(capsuleInfoList.get(j));
            }
            // Only the first row with this exact day value is used, so the stored day values must
            // share the cycle start's time of day.
            for (MenstrualPeriodSymptomDB dbBean : symptomList) {
                if (i != dbBean.day)
                    continue;
                //往每一种属性的胶囊中插入当天的信息
                if (!TextUtils.isEmpty(dbBean.flowProIds)) updateCapsuleInfo(0, preList, capsuleInfoList, dbBean);
                if (!TextUtils.isEmpty(dbBean.dysmenorrheaIds)) updateCapsuleInfo(1, preList, capsuleInfoList, dbBean);
                // Row 0 takes flow, row 1 dysmenorrhea, and symptom IDs "0" to "12" map to rows 2
                // to 14, so preList needs 15 rows once all of these occur. Other IDs and the
                // remaining fields are not shown here.
                if (!TextUtils.isEmpty(dbBean.symptomProIds)) {
                    for (String symptomProId : dbBean.symptomProIds.split(",")) {//哪几个症状ID
                        switch (symptomProId) {
                            case "0":
                                updateCapsuleInfo(2, preList, capsuleInfoList, dbBean);
                                break;
                            case "1":
                                updateCapsuleInfo(3, preList, capsuleInfoList, dbBean);
                                break;
                            case "2":
                                updateCapsuleInfo(4, preList, capsuleInfoList, dbBean);
                                break;
                            case "3":
                                updateCapsuleInfo(5, preList, capsuleInfoList, dbBean);
                                break;
                            case "4":
                                updateCapsuleInfo(6, preList, capsuleInfoList, dbBean);
                                break;
                            case "5":
                                updateCapsuleInfo(7, preList, capsuleInfoList, dbBean);
                                break;
                            case "6":
                                updateCapsuleInfo(8, preList, capsuleInfoList, dbBean);
                                break;
                            case "7":
                                updateCapsuleInfo(9, preList, capsuleInfoList, dbBean);
                                break;
                            case "8":
                                updateCapsuleInfo(10, preList, capsuleInfoList, dbBean);
                                break;
                            case "9":
                                updateCapsuleInfo(11, preList, capsuleInfoList, dbBean);
                                break;
                            case "10":
                                updateCapsuleInfo(12, preList, capsuleInfoList, dbBean);
                                break;
                            case "11":
                                updateCapsuleInfo(13, preList, capsuleInfoList, dbBean);
                                break;
                            case "12":
                                updateCapsuleInfo(14, preList, capsuleInfoList, dbBean);
                                break;
                        }
                    }
                }
                break;
            }
        }
        //删除没有任何信息的封装对象
        Iterator<PeriodInfo> periodInfoIterator = preList.iterator();
        // Drops every row in which no capsule reports a day of month other than 0.
        // updateCapsuleInfo is what sets that day, so filled rows survive. Removal goes through
        // the iterator, so the list can shrink while it is walked.
        while (periodInfoIterator.hasNext()) {
            boolean removeNever = false;
            for (CapsuleInfo capsuleInfo : periodInfoIterator.next().getCapsuleInfos()) {
                if (capsuleInfo.getDayOfMonth() != 0) {
                    removeNever = true;
                    break;
                }
            }
            if (!removeNever) {
                periodInfoIterator.remove();
            }
        }
        return preList;
    }

    /**
     * 更新预算好的胶囊列表
     * 给每一种属性的[一月中所有天数]数据都填上相应的数据 [比如流量，症状，标记，对应对应]
     *
     * @param index          哪一种属性
     * @param preList        月份对象集合
     * @param capsuleInfos   对应属性的胶囊列表
     * @param menstrualPeriodSymptomDB  当前日标记属性数据
     */
    private static void updateCapsuleInfo(int index, List<PeriodInfo> preList, List<CapsuleInfo> capsuleInfos, MenstrualPeriodSymptomDB menstrualPeriodSymptomDB) {
        CapsuleInfo capsuleInfo = capsuleInfos.get(index);
        // Rows 0 and 1 show a level parsed from flowProIds or dysmenorrheaIds, plus 1; the other
        // rows just carry a red dot. Setting the day and month marks the capsule as filled for the
        // removal step in getMenstrualSymptomListInCycle.
        if (index == 0) capsuleInfo.setCapsuleFgCoverType(Integer.parseInt(menstrualPeriodSymptomDB.flowProIds) + 1); //流量数据
        else if (index == 1) capsuleInfo.setCapsuleFgCoverType(Integer.parseInt(menstrualPeriodSymptomDB.dysmenorrheaIds) + 1);
            //痛经数据
        else capsuleInfo.setHaveRedDoc(true);                                    //是否有星标
        capsuleInfo.setDayOfMonth(CalendarUtilHelper.getDay(menstrualPeriodSymptomDB.day));//第几天
        capsuleInfo.setMonth(CalendarUtilHelper.getMonth(menstrualPeriodSymptomDB.day) + 1);   //第几月
    }


    public static MenstrualErrorInfo checkInsertDayIsValid(Long timeStamp, List<MenstrualPeriodRecordDB> menstrualPeriodRecordDBList, long userId) {
        // Mirrors insertDayInMonth's branches without writing anything, and returns a code, a
        // reference start day and the tapped day. Code 3 comes where insertDayInMonth throws
        // DataException(5), 4 where it throws DataException(4), 2 where it moves a start earlier,
        // and 1 for every other outcome, including an empty list.
        if (CollectionUtils.isEmpty(menstrualPeriodRecordDBList)) {
            return new MenstrualErrorInfo(1, 0, timeStamp);
        }
        long menstrualFirstDay = menstrualPeriodRecordDBList.get(0).menstrualStartDay;
        long menstrualLastDay = menstrualPeriodRecordDBList.get(menstrualPeriodRecordDBList.size() - 1).menstrualEndDay;
        if (timeStamp >= (menstrualFirstDay - (MENSTRUAL_DURATION + MENSTRUAL_MINIMUM_INTERVAL) * DAY_LENGTH_OF_MILLISECOND)
                && timeStamp <= (menstrualLastDay + MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND)) {
            if (timeStamp >= menstrualFirstDay - (MENSTRUAL_DURATION + MENSTRUAL_MINIMUM_INTERVAL) * DAY_LENGTH_OF_MILLISECOND && timeStamp < menstrualFirstDay) {
                return new MenstrualErrorInfo(2, menstrualFirstDay, timeStamp);
            }
            if (timeStamp <= (menstrualLastDay + MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND) && timeStamp > menstrualLastDay) {
                return new MenstrualErrorInfo(1, 0, timeStamp);
            }
            for (int i = 0; i < menstrualPeriodRecordDBList.size(); i++) {
                if (timeStamp > menstrualPeriodRecordDBList.get(i).menstrualStartDay && timeStamp < menstrualPeriodRecordDBList.get(i).menstrualEndDay) {
                    return new MenstrualErrorInfo(1, menstrualPeriodRecordDBList.get(i).menstrualStartDay, timeStamp);
                } else if (timeStamp == menstrualPeriodRecordDBList.get(i).menstrualStartDay) {
                    return new MenstrualErrorInfo(1, menstrualPeriodRecordDBList.get(i).menstrualStartDay, timeStamp);
                } else if (timeStamp == menstrualPeriodRecordDBList.get(i).menstrualEndDay) {
                    return new MenstrualErrorInfo(3, menstrualPeriodRecordDBList.get(i).menstrualStartDay, timeStamp);
                } else {
                    //确保有i+1个
                    if (i <= menstrualPeriodRecordDBList.size() - 2 && timeStamp < menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay) {
                        // Same gap rules as insertDayInMonth. Gaps of six days or less, and days
                        // within five days of both neighbours, give 4. Days within five days
                        // before the next start, or closer to it than duration + 5 days, give 2.
                        // Other days in the gap give 1.
                        if ((menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay - menstrualPeriodRecordDBList.get(i).menstrualEndDay) <= 6 * DAY_LENGTH_OF_MILLISECOND) {
                            return new MenstrualErrorInfo(4, menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay, timeStamp);
                        } else if (timeStamp - menstrualPeriodRecordDBList.get(i).menstrualEndDay <= MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND &&
                                timeStamp >= menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay - MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND) {
                            return new MenstrualErrorInfo(4, menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay, timeStamp);
                        } else if (timeStamp >= menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay - MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND) {
                            return new MenstrualErrorInfo(2, menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay, timeStamp);
                        } else if (timeStamp <= (menstrualPeriodRecordDBList.get(i).menstrualEndDay + MENSTRUAL_MINIMUM_INTERVAL * DAY_LENGTH_OF_MILLISECOND)) {
                            return new MenstrualErrorInfo(1, menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay, timeStamp);
                        } else if (timeStamp <= (menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay - (MENSTRUAL_DURATION + MENSTRUAL_MINIMUM_INTERVAL) * DAY_LENGTH_OF_MILLISECOND)) {
                            return new MenstrualErrorInfo(1, menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay, timeStamp);
                        } else {
                            return new MenstrualErrorInfo(2, menstrualPeriodRecordDBList.get(i + 1).menstrualStartDay, timeStamp);
                        }
                    }
                }
            }
        } else {
            // Days outside the editable range give code 1, with the first recorded start as
            // reference.
            return new MenstrualErrorInfo(1, menstrualFirstDay, timeStamp);
        }
        return new MenstrualErrorInfo(1, 0, timeStamp);

    }

    /**
     * 最后一条经期记录的结束时间在现在之后，且经期长度与当前设置不同时，
     * 按当前设置的经期长度更新结束时间（不早于今天），并更新经期长度和周期
     */
    public static void updateMenstrualRecordDB(long userId) {
        List<MenstrualPeriodRecordDB> menstrualPeriods = LitePal.where("userId = ?", String.valueOf(userId)).order("menstrualStartDay").find(MenstrualPeriodRecordDB.class);
        if (CollectionUtils.isEmpty(menstrualPeriods)) return;
        MenstrualPeriodRecordDB menstrualPeriodRecordDB = menstrualPeriods.get(menstrualPeriods.size() - 1);
        long currentTime = System.currentTimeMillis();//最后一次记录的结束时间比现在时间大，而且持续时间不是预设的值
        if (menstrualPeriodRecordDB.menstrualEndDay > currentTime && menstrualPeriodRecordDB.menstrualDuration != MENSTRUAL_DURATION) {
            long menstrualEndDay = menstrualPeriodRecordDB.menstrualStartDay + (MENSTRUAL_DURATION - 1) * DAY_LENGTH_OF_MILLISECOND;
            long currentDay = CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis());
            // Example: with the duration changed to 7 and the newest period started 2 days ago,
            // the end becomes start + 6 days; if that were before today, today is used.
            menstrualEndDay = menstrualEndDay >= currentDay ? menstrualEndDay : currentDay;
            // Runs before the fields change because it reads the old end. A shorter duration
            // clears flow and dysmenorrhea after the new end.
            updatePeriodInSymptomDB(menstrualPeriodRecordDB, menstrualEndDay, UPDATE_MENSTRUAL_PERIOD_END, userId);
            menstrualPeriodRecordDB.menstrualEndDay = menstrualEndDay;
            menstrualPeriodRecordDB.menstrualDuration = MENSTRUAL_DURATION;
            menstrualPeriodRecordDB.menstrualPeriod = MENSTRUAL_INTERVAL;
            menstrualPeriodRecordDB.save();
            Log.d(TAG, "updateMenstrualRecordDB: 变更了最后一条经期记录！");
        }
    }
}
