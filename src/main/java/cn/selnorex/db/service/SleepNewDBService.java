/*
 * Reads SleepNewDB points for an account and device, cuts them into sessions that run from going
 * to bed to getting up, and derives day, week and month sleep data and statistics.
 * getSleepNewDBsByStartTime is the core query: it searches a two-day window around a day start and
 * keeps the sessions whose getup falls on that day. getDaySleepNewDBs, getWeekSleepDBs and
 * getMonthSleepDBs call it once per day. getSleepStatsBySleepInfoList turns one day's points into
 * SleepStats by treating each point as the end of an interval typed by the point before it. For
 * uploads, rows with uploadFlag -1 are fetched in time order and updateUploadFlag rewrites the
 * flag by id.
 */
package cn.selnorex.db.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.selnorex.baselib.bean.SleepInfo;
import cn.selnorex.baselib.bean.SleepStats;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.baselib.utils.TimeUtil;
import cn.selnorex.db.mode.SleepNewDB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.litepal.LitePal;

import timber.log.Timber;

/**
 * class discription：睡眠新数据库定向查询类
 */
public class SleepNewDBService extends BaseDBService<SleepNewDB> {

    final String TAG = "SleepNewDBService";

    /**
     * 根据指定的起始时间获取一天内的睡眠数据
     *
     * @param startTime 起始时间 (单位秒)
     * @return
     */
    public List<SleepNewDB> getSleepNewDBsByStartTime(long startTime, String accountId, String deviceId) {
        try {
            SQLiteDatabase database = LitePal.getDatabase();
            // The window is one day either side of startTime, in seconds, and exclusive at both
            // ends. With an empty deviceId, both the device filter and its argument are omitted,
            // so the argument count always matches the placeholders.
            Cursor cursor = database.rawQuery("select timeStamp, type from " +
                            " SleepNewDB where timeStamp > ?" +
                            " and timeStamp < ? " +
                            " and accountId = ? " +
                            (TextUtils.isEmpty(deviceId) ? "" : "and deviceId = ? ") +
                            "order by timeStamp",
                    TextUtils.isEmpty(deviceId) ?new String[]{(startTime - (60 * 60 * 24)) + "", (startTime + (60 * 60 * 24)) + "", accountId + ""} :
                            new String[]{(startTime - (60 * 60 * 24)) + "", (startTime + (60 * 60 * 24)) + "", accountId + "", deviceId  + ""});
            List<SleepNewDB> sleepDBS = new LinkedList<>();
            SleepNewDB sleepNewDB;
            long preTime = 0;
            long time = 0;
            while (cursor.moveToNext()) {
                sleepNewDB = new SleepNewDB();
                time = cursor.getLong(0);
                sleepNewDB.setTimeStamp(time);
                sleepNewDB.setType(cursor.getInt(1));
                // A type 16 row that shares the previous row's timestamp is inserted ahead of that
                // row. Rows (T,1),(T,16) thus become (T,16),(T,1), and the tied point falls inside
                // the new session.
                if (time == preTime && cursor.getInt(1) == 16 && sleepDBS.size() > 0) {
                    sleepDBS.add(sleepDBS.size() - 1, sleepNewDB);
                } else {
                    sleepDBS.add(sleepNewDB);
                }
                preTime = time;
            }
            cursor.close();
            // Splits the points into sessions. Type 16 opens a new section and drops any section
            // left unclosed. The points that follow are collected, and type 17 or 18 closes the
            // section. Points before the first 16, and sections never closed, are dropped.
            if (sleepDBS.size() > 0) {
                Iterator<SleepNewDB> iterator = sleepDBS.iterator();
                List<SleepNewDB> sleepSection = null;
                SleepNewDB sleepNewDB1;
                List<SleepNewDB> lastSleepSection = new ArrayList<>(20);
                while (iterator.hasNext()) {
                    sleepNewDB1 = iterator.next();
                    if (sleepNewDB1.getType() == 16) {
                        sleepSection = new ArrayList<>(10);
                    } else if (sleepNewDB1.getType() == 17 || sleepNewDB1.getType() == 18) {
                        if (sleepSection != null) {
                            sleepSection.add(sleepNewDB1);
                            // 只保留起床时间与startTime同一天的睡眠段
                            boolean isSameDay = TimeUtil.isSameDay(startTime, sleepNewDB1.getTimeStamp());
                            if(isSameDay) {
                                lastSleepSection.addAll(sleepSection);
                            }
                            sleepSection = null;
                        }
                        continue;
                    }
                    if (sleepSection != null) {
                        sleepSection.add(sleepNewDB1);
                    }
                }
                // The kept sessions joined in order, each running from its 16 to its 17 or 18. The
                // list is empty when rows exist but no session qualifies; null means no rows at
                // all, or a failure.
                return lastSleepSection;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据一天的时间获取一天内的睡眠数据
     * @param calendar
     * @return
     */
    public List<SleepNewDB> getDaySleepNewDBs(Calendar calendar, String accountId, String deviceId) {
        // Only the day start is used here. The two-day window and the same-day getup rule come
        // from getSleepNewDBsByStartTime.
        long startTime = TimeUtil.returnDayStartAndEndTime(calendar)[0];
        return getSleepNewDBsByStartTime(startTime, accountId, deviceId);
    }

    /**
     * 测试数据
     *
     * @return
     */
    private static List<SleepNewDB> getMonitorData() {
        // Fixed sample data. It has one session from a type 16 point through stage points to a
        // type 17 getup, then a second 16/17 pair 3600 s apart. getSleepStatsBySleepInfoList would
        // count that second pair as a nap, since it is under three hours.
        List<SleepNewDB> sleepList = new ArrayList<>();
        SleepNewDB sl = new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(),
                1598892058L, 16, 1);
        sleepList.add(sl);
        sl = new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(),
                1598892118L, 2, 1);
        sleepList.add(sl);
        sl = new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(),
                1598895718L, 3, 1);
        sleepList.add(sl);
        sl = new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(),
                1598896378L, 1, 1);
        sleepList.add(sl);
        sl = new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(),
                1598896498L, 0, 1);
        sleepList.add(sl);
        sl = new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(),
                1598896978L, 5, 1);
        sleepList.add(sl);
        sl = new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(),
                1598897578L, 1, 1);
        sleepList.add(sl);
        sl = new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(),
                1598915578L, 17, 1);
        sleepList.add(sl);
        // nap
        sl = new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(),
                1598929978L, 16, 1);
        sleepList.add(sl);
        sl = new SleepNewDB(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId(),
                1598933578L, 17, 1);
        sleepList.add(sl);
        return sleepList;
    }

    /**
     * 获取一天睡眠统计数据
     *
     * @param calendar
     * @return
     */
    public SleepStats getAllDaySumSleepDatas(Calendar calendar, boolean totalCountedLater, String accountId, String deviceId) {
        List<SleepNewDB> sleepNewDBS = getDaySleepNewDBs(calendar, accountId, deviceId);
        SleepStats sleepStats = getSleepStatsBySleepInfoList(sleepNewDBS, totalCountedLater);
        return sleepStats;
    }

    /**
     * 根据睡眠列表 获取睡眠统计数据
     * 类型: 16上床, 17/18起床, 2/3/4清醒, 0深睡, 1浅睡, 5 REM
     *
     * @param sleepInfos
     */
    public static SleepStats getSleepStatsBySleepInfoList(List<SleepNewDB> sleepInfos, boolean totalCountedLater) {
        // Walks the points in order. Each non-bed point closes an interval from the previous
        // point, typed by that previous point: 16/2/3/4 as awake (2), 0 as deep, 1 as light and 5
        // as REM. At 17 or 18 the session's intervals are summed; under 10800 s the session is a
        // nap, otherwise its intervals feed the main totals. Example: 16 at 0, 1 at 600, 0 at 4200
        // and 17 at 12000 give awake 600 with one awake count, light 3600, deep 7800, total 11400
        // and getup at 12000.
        SleepStats sleepStats = new SleepStats();
        if (sleepInfos != null && sleepInfos.size() > 0) {
            List<SleepInfo> tempSleepInfos = new ArrayList<>();
            long startTimeStamp = 0;//上一个数据点的时间
            int startType = -1;//上一个数据点的类型
            // inBed gates interval creation, so points before the first 16 or after a getup
            // produce nothing until the next 16.
            boolean inBed = false;
            for(Iterator<SleepNewDB> it = sleepInfos.iterator(); it.hasNext();) {
                SleepNewDB sleepNewDB = it.next();
                // A startTimeStamp of 0 means there is no previous point, which gives dif 0.
                // Intervals need dif > 0, so two points with equal timestamps add nothing.
                long dif = startTimeStamp > 0 ? sleepNewDB.getTimeStamp() - startTimeStamp : 0;
                if (sleepNewDB.getType() == 16) {
                    tempSleepInfos = new ArrayList<>();
                    // Only the first type 16 in the list sets the bed time, whether its session
                    // turns out to be a nap or main sleep.
                    if (sleepStats.getGotoBedTimeStamp() == 0) {
                        sleepStats.setGotoBedTimeStamp(sleepNewDB.getTimeStamp());
                    }
                    inBed = true;
                } else {
                    if (startType > -1 && dif > 0 && inBed) {
                        SleepInfo si = new SleepInfo();
                        tempSleepInfos.add(si);
                        // A previous type outside the listed codes leaves si with SleepInfo's
                        // default type.
                        if (startType == 16 || startType == 2 || startType == 3 || startType == 4) {
                            si.setType(2);
                        } else if (startType == 0) {
                            si.setType(0);
                        } else if (startType == 1) {
                            si.setType(1);
                        } else if (startType == 5) {
                            si.setType(5);
                        }

                        // For the interval that ends at getup, awake-like previous types stay 2,
                        // and any other previous type is copied as it is.
                        if (sleepNewDB.getType() == 17 || sleepNewDB.getType() == 18) {
                            if (startType == 16 || startType == 2 || startType == 3 || startType == 4) {//如果起来前一个睡眠是醒着或上床，则终点为清醒
                                si.setType(2);
                            } else {
                                si.setType(startType);
                            }
                        }
                        si.setStartTimeStamp(startTimeStamp);
                        si.setEndTimeStamp(sleepNewDB.getTimeStamp());
                        si.setDuration(dif);
                    }
                    if (sleepNewDB.getType() == 17 || sleepNewDB.getType() == 18) {

                        SleepInfo lastSI = new SleepInfo();
                        long sum = getSleepTimeDuration(tempSleepInfos);
                        // The threshold compares summed interval time, awake time included, not
                        // the bed-to-getup span. A 16 followed by a 17 an hour later forms one
                        // 3600 s awake interval, so that session is a nap.
                        if (sum < (60 * 60 * 3)) {//三小时以下算小睡
                            lastSI.setType(6);
                            long pauseSum = 0;
                            for(SleepInfo si : tempSleepInfos) {
                                pauseSum += si.getDuration();
                            }
                            // napSETime is overwritten by each nap, so it shows the last nap's
                            // range from first start to last end, formatted with TimeUtil style 4.
                            // napSleepTime accumulates across all naps.
                            if (tempSleepInfos.size() > 0) {
                                sleepStats.setNapSETime(
                                        TimeUtil.timeStampToString(tempSleepInfos.get(0).getStartTimeStamp(), 4)
                                                + " - " + TimeUtil.timeStampToString(tempSleepInfos.get(tempSleepInfos.size() - 1).getEndTimeStamp(), 4)
                                );
                            }
                            sleepStats.setNapSleepTime(sleepStats.getNapSleepTime() + pauseSum);
                        } else {//主睡眠
                            // Main sessions accumulate across the list. Awake intervals add to
                            // awake time and count. Deep intervals also track the longest deep
                            // interval and the number of deep segments. Total sleep leaves out
                            // awake time but includes light, deep, REM and any other type.
                            for(SleepInfo si : tempSleepInfos) {
                                if (si.getType() == 2) {//醒着
                                    sleepStats.setAwakeSleepTime(sleepStats.getAwakeSleepTime() + si.getDuration());
                                    sleepStats.setAwakeTimes(sleepStats.getAwakeTimes() + 1);
                                } else if (si.getType() == 1) {//浅睡眠
                                    sleepStats.setLightSleepTime(sleepStats.getLightSleepTime() + si.getDuration());
                                } else if (si.getType() == 0) {//深睡眠
                                    if (sleepStats.getDeepMaxTime() < si.getDuration()) {//最长深睡眠时间
                                        sleepStats.setDeepMaxTime(si.getDuration());
                                    }
                                    sleepStats.setDeepSleepTime(sleepStats.getDeepSleepTime() + si.getDuration());
                                    sleepStats.setDeepSegment(sleepStats.getDeepSegment() + 1);
                                } else if (si.getType() == 5) {//REM
                                    sleepStats.setRemSleepTime(sleepStats.getRemSleepTime() + si.getDuration());
                                }
                                if (si.getType() != 2) {
                                    sleepStats.setTotalSleepTime(sleepStats.getTotalSleepTime() + si.getDuration());
                                }
                            }
                            if (tempSleepInfos.size() > 0) {
                                // Each later main session overwrites this, so the getup time of
                                // the last main session in the list is kept.
                                sleepStats.setGetupTimeStamp(tempSleepInfos.get(tempSleepInfos.size() - 1).getEndTimeStamp());//起来时间
                            }
                        }
                        // The reset stops the getup point from becoming the start of the next
                        // interval, which is why continue skips the updates below.
                        tempSleepInfos.clear();
                        startTimeStamp = 0;
                        startType = -1;
                        inBed = false;
                        continue;
                    }
                }
                startTimeStamp = sleepNewDB.getTimeStamp();
                startType = sleepNewDB.getType();
            }
        }
        // A day whose sessions produced no counted sleep, for example only naps or only awake
        // time, reports no bed time.
        if (sleepStats.getGotoBedTimeStamp() != 0 && sleepStats.getTotalSleepTime() == 0) {//有上床时间无任何睡眠时间
            sleepStats.setGotoBedTimeStamp(0);
        }
        return sleepStats;
    }

    /**
     * 获取一天睡眠统计数据
     *
     * @param calendar
     * @param totalCountedLater 为true时总睡眠时间按上床到起床的时长累计
     * @return
     */
    public SleepStats getAllDaySumSleepDatasOld(Calendar calendar, boolean totalCountedLater, String accountId, String deviceId) {
        // Tallies the same points in one pass without separating naps. Intervals typed by the
        // previous point add to awake (16/2/3/4), light (1) or deep (0); other types such as REM
        // add nowhere. With totalCountedLater false, total sleep is light plus deep. With true,
        // each session instead adds its full getup-minus-bed span, awake time included. Example:
        // 16 at 0, 1 at 600 and 17 at 4200 give awake 600 and light 3600, with total 3600 or 4200
        // respectively.
        List<SleepNewDB> sleepNewDBS = getDaySleepNewDBs(calendar, accountId, deviceId);
        SleepStats sleepStats = new SleepStats();
        if (sleepNewDBS != null && sleepNewDBS.size() > 0) {
            Iterator<SleepNewDB> iterator = sleepNewDBS.iterator();
            SleepNewDB startSleepDB = null;//上床数据点
            SleepNewDB endSleepDB = null;//当前睡眠数据点
            boolean startFlag = false;
            long startType = -1;
            long startTimeStamp = 0;
            long offsetTime;
            while (iterator.hasNext()) {
                endSleepDB = iterator.next();
                offsetTime = startTimeStamp > 0 ? endSleepDB.getTimeStamp() - startTimeStamp : 0;
                if (endSleepDB.getType() == 16) {//上床点
                    startFlag = true;
                    startSleepDB = endSleepDB;
                } else {
                    if (offsetTime > 0 && startType > -1 && startFlag) {
                        if (startType == 16 || startType == 2
                                || startType == 3 || startType == 4) {
                            sleepStats.setAwakeSleepTime(sleepStats.getAwakeSleepTime() + offsetTime);
                        } else if (startType == 1) {
                            sleepStats.setLightSleepTime(sleepStats.getLightSleepTime() + offsetTime);
                            if(!totalCountedLater) {
                                sleepStats.setTotalSleepTime(sleepStats.getTotalSleepTime() + offsetTime);
                            }
                        } else if (startType == 0) {
                            sleepStats.setDeepSleepTime(sleepStats.getDeepSleepTime() + offsetTime);
                            if(!totalCountedLater) {
                                sleepStats.setTotalSleepTime(sleepStats.getTotalSleepTime() + offsetTime);
                            }
                        }
                    }
                    if (endSleepDB.getType() == 17 || endSleepDB.getType() == 18) {
                        // startFlag is only set together with startSleepDB, so here startSleepDB
                        // holds this session's bed point.
                        if(totalCountedLater && startFlag) {
                            sleepStats.setTotalSleepTime(sleepStats.getTotalSleepTime() + (endSleepDB.getTimeStamp() - startSleepDB.getTimeStamp()));
                        }
                        startFlag = false;
                        startType = -1;
                        startTimeStamp = 0;
                        continue;
                    }
                }
                startType = endSleepDB.getType();
                startTimeStamp = endSleepDB.getTimeStamp();
            }
        }
        return sleepStats;
    }

    /**
     * 根据休眠列表
     *
     * @param sleepInfos
     * @return 在此时间段睡眠总时间
     */
    public static long getSleepTimeDuration(List<SleepInfo> sleepInfos) {
        // Plain sum of durations, 0 for an empty list. getSleepStatsBySleepInfoList uses it for
        // the nap threshold.
        long sum = 0;
        for(SleepInfo sleepInfo : sleepInfos) {
            sum += sleepInfo.getDuration();
        }
        return sum;
    }

    /**
     * 根据一个星期的时间获取一个星期的睡眠数据
     *
     * @param calendar
     * @return 返回数据保存在List<List<SleepNewDB>>
     */
    public List<List<SleepNewDB>> getWeekSleepDBs(Calendar calendar, String accountId, String deviceId) {
        // Always returns seven lists, with day 0 at the week start. Each day runs its own
        // two-day-window query, and a day with no data gets an empty list rather than null, so
        // positions stay aligned with days.
        List<List<SleepNewDB>> sleepNewDBS = new ArrayList<>(7);
        long startTime = TimeUtil.returnWeekStartAndEndTime(calendar)[0];
        List<SleepNewDB> sub;
        List<SleepNewDB> sleepDbS;
        for(int index = 0; index < 7; index++) {
            sub = new ArrayList<>(20);
            sleepNewDBS.add(sub);
            sleepDbS = getSleepNewDBsByStartTime(startTime + (index * 24 * 60 * 60), accountId, deviceId);

            if(sleepDbS != null && sleepDbS.size() > 0) {
                Timber.tag(TAG).v("getWeekSleepDBs->sleepNewDBS:"  + sleepDbS);
                sub.addAll(sleepDbS);
            }
        }
        return sleepNewDBS;
    }

    /**
     * 根据在一月的时间获取一月的睡眠数据
     *
     * @param calendar
     * @return 返回数据保存在List<List<SleepNewDB>>
     */
    public List<List<SleepNewDB>> getMonthSleepDBs(Calendar calendar, String accountId, String deviceId) {
        // One list per day of the month, so the result's length equals getMonthDay. Offsets of
        // index * 86400 stay within int range for any month length.
        int monthDay = TimeUtil.getMonthDay(calendar);
        List<List<SleepNewDB>> sleepNewDBS = new ArrayList<>(monthDay);
        long startTime = TimeUtil.returnMonthStartAndEndTime(calendar)[0];
        List<SleepNewDB> sub;
        List<SleepNewDB> sleepDbS;
        for(int index = 0; index < monthDay; index++) {
            sub = new ArrayList<>(20);
            sleepNewDBS.add(sub);
            sleepDbS = getSleepNewDBsByStartTime(startTime + (index * 24 * 60 * 60), accountId, deviceId);

            if(sleepDbS != null && sleepDbS.size() > 0) {
                sub.addAll(sleepDbS);
            }
        }
        return sleepNewDBS;
    }

    /**
     * 获取未上传的睡眠数据
     *
     * @return
     */
    public List<SleepNewDB> getNoUploadSleepNewDBs(String accountId, String deviceId) {
        // If the query throws, the loop runs over the initial empty list and an empty result is
        // returned.
        List<SleepNewDB> sleepNewDBS = new LinkedList<>();
        List<SleepNewDB> temp = new ArrayList<>();
        try {
            sleepNewDBS = LitePal.where("uploadFlag = -1 and accountId = ? and deviceId = ?", "" + accountId, "" + deviceId).order("timeStamp").find(SleepNewDB.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long preTime = 0;
        long time;
        for (SleepNewDB sleepDB : sleepNewDBS) {
            time = sleepDB.getTimeStamp();
            // Same tie reordering as getSleepNewDBsByStartTime: an in-bed row that shares the
            // previous row's timestamp goes ahead of it in the upload list.
            if (time == preTime && sleepDB.getType() == 16 && temp.size() > 0) {
                temp.add(temp.size() - 1, sleepDB);
            } else {
                temp.add(sleepDB);
            }
            preTime = time;
        }

        return temp;
    }

    public void updateUploadFlag(List<SleepNewDB> temp, int uploadFlag) {
        // Builds the same id IN update as the mood service: ids 3 and 7 become "(3,7)", and every
        // listed row gets the new uploadFlag.
        ContentValues values = new ContentValues();
        values.put("uploadFlag", uploadFlag);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(");
        for (SleepNewDB sleepDB : temp) {
            stringBuilder.append(sleepDB.getId()).append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1).append(")");
        LitePal.updateAll(SleepNewDB.class, values, "id in " + stringBuilder.toString());
    }



}
