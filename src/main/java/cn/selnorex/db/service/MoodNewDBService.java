/*
 * Reads MoodNewDB rows, which hold fatigue and stress values per account and device, and turns
 * them into summaries and chart buckets. getMoodDBsByTime is the one time-range query, and every
 * other read goes through it. The max/min/avg methods reduce its fatigue or stress column. The
 * day, week and month methods pick a range and a bucket count and pass them to getBaseMoodList,
 * which sums stress per hour or per day. For uploads, getNoUploadMoodNewDBs fetches the rows whose
 * uploadFlag is -1, and updateUploadFlag rewrites that flag by id.
 */
package cn.selnorex.db.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.SparseArray;

import cn.selnorex.baselib.utils.TimeUtil;
import cn.selnorex.db.mode.MoodNewDB;
import cn.selnorex.db.mode.StressDB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.litepal.LitePal;

import timber.log.Timber;

/**
 * class discription：压力心情表数据查询封装
 */
public class MoodNewDBService extends BaseDBService<MoodNewDB> {

    private static final String TAG = "MoodNewDBService";

    /**
     *
     * @param startTime
     * @param endTime
     * @param accountId
     * @param deviceId
     * @return 时间段内按时间排序的心情数据（时间戳、疲劳值、压力值），查询失败返回null
     */
    public List<MoodNewDB> getMoodDBsByTime(long startTime, long endTime, String accountId, String deviceId) {

        Cursor cursor;
        List<MoodNewDB> mMoodDBs;
        try {
            // Both bounds are inclusive, and rows come back ascending by timeStamp;
            // getBaseMoodList relies on that order to fill buckets in sequence. Arguments are
            // bound as strings, so a null accountId or deviceId becomes the literal text null
            // through concatenation, not an SQL NULL.
            cursor = LitePal.getDatabase().rawQuery("select timeStamp, fatigue,stress from MoodNewDB where " +
                            "timeStamp >= ? " +
                            "and timeStamp <= ? " +
                            "and accountId = ? " +
                            "and deviceId = ? order by timeStamp",
                    new String[]{startTime + "", endTime + "", accountId + "", deviceId  + ""});

            mMoodDBs = new LinkedList<MoodNewDB>();

            MoodNewDB moodDB;
            while (cursor.moveToNext()) {
                // Only the three selected columns are filled in; the other fields of each
                // MoodNewDB are left unset by this query.
                moodDB = new MoodNewDB();
                moodDB.setTimeStamp(cursor.getLong(0));
                moodDB.setFatigue(cursor.getInt(1));
                moodDB.setStress(cursor.getInt(2));
                mMoodDBs.add(moodDB);
            }
            cursor.close();
            return mMoodDBs;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the query or the cursor reading throws. Null signals that failure,
        // which is distinct from an empty list for a range with no rows.
        return null;
    }

    /**
     *
     * @param startTime
     * @param endTime
     * @param accountId
     * @param deviceId
     * @return  顺序是 最大，最小，平均
     */
    public int[] getMoodMaxMinAvgValues(long startTime, long endTime, String accountId, String deviceId) {
        // Reduces the fatigue column of the range to {max, min, avg}, using integer division for
        // the average: fatigue 10, 20 and 25 give sum 55 and avg 55/3 = 18. A failed query and an
        // empty range both yield {0, 0, 0}.
        List<MoodNewDB> expressionDBS = getMoodDBsByTime(startTime, endTime, accountId, deviceId);
        int[] moodDBs = new int[]{0, 0, 0};
        if(expressionDBS != null && expressionDBS.size() > 0) {
            int max = -1;
            int min = Integer.MAX_VALUE;
            int temp = 0;
            int sum = 0;
            for(MoodNewDB moodDB : expressionDBS) {
                temp = moodDB.getFatigue();
                sum += temp;
                if(min > temp) {
                    min = temp;
                }
                if(max < temp) {
                    max = temp;
                }
            }
            moodDBs[0] = max;
            moodDBs[1] = min;
            moodDBs[2] = sum/expressionDBS.size();

            return moodDBs;
        } else {
            return moodDBs;
        }
    }

    /**
     *
     * @param startTime
     * @param endTime
     * @param accountId
     * @param deviceId
     * @return  顺序是 最大，最小，平均
     */
    public int[] getMoodMaxMinAvgStressValues(long startTime, long endTime, String accountId, String deviceId) {
        // Same reduction as getMoodMaxMinAvgValues, but over the stress column. For example,
        // stress 30 and 61 give {61, 30, 91/2 = 45}.
        List<MoodNewDB> expressionDBS = getMoodDBsByTime(startTime, endTime, accountId, deviceId);
        int[] moodDBs = new int[]{0, 0, 0};
        if(expressionDBS != null && expressionDBS.size() > 0) {
            int max = -1;
            int min = Integer.MAX_VALUE;
            int temp = 0;
            int sum = 0;
            for(MoodNewDB moodDB : expressionDBS) {
                temp = moodDB.getStress();
                sum += temp;
                if(min > temp) {
                    min = temp;
                }
                if(max < temp) {
                    max = temp;
                }
            }
            moodDBs[0] = max;
            moodDBs[1] = min;
            moodDBs[2] = sum/expressionDBS.size();

            return moodDBs;
        } else {
            return moodDBs;
        }
    }

    /**
     * 获取未上传的心情数据
     *
     * @return
     */
    public List<MoodNewDB> getNoUploadMoodNewDBs(String accountId, String deviceId) {
        // Starts as an empty list, so a failed query returns an empty list rather than null. An
        // uploadFlag of -1 selects rows not yet marked.
        List<MoodNewDB> moodNewDBs = new LinkedList<>();
        try {
            moodNewDBs = LitePal.where("uploadFlag = -1 and accountId = ? and deviceId = ?", "" + accountId, "" + deviceId).find(MoodNewDB.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return moodNewDBs;
    }

    public void updateUploadFlag(List<MoodNewDB> moodDbs, int uploadFlag) {
        // Sets uploadFlag on all listed rows in one update through an id IN clause. Ids 3 and 7
        // build "(3,7," and the last comma is then replaced by the closing parenthesis, giving
        // "(3,7)". The clause is built from one or more records that have stored ids.
        ContentValues values = new ContentValues();
        values.put("uploadFlag", uploadFlag);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(");
        for (MoodNewDB moodDb : moodDbs) {
            stringBuilder.append(moodDb.getId()).append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1).append(")");
        LitePal.updateAll(MoodNewDB.class, values, "id in " + stringBuilder.toString());
    }


    /**
     * 获取最近有效的心情的值
     * @param accountId
     * @param deviceId
     * @return
     */
    public int getLastMoodValue(String accountId, String deviceId) {
        Cursor cursor;
        // Stays -1 when no row qualifies or the query throws. Only fatigue values within 0..220
        // count, and descending timeStamp with limit 1 leaves just the newest row, so the loop
        // body runs at most once.
        int lastStressValue = -1;
        try {
            cursor = LitePal.getDatabase()
                    .rawQuery("select fatigue from MoodNewDB where accountId = ? and deviceId = ? and fatigue >= 0 and fatigue <= 220 order by timeStamp desc limit 1",
                            new String[]{accountId + "", deviceId + ""});
            if (cursor.moveToFirst()) {
                do {
                    lastStressValue = cursor.getInt(0);
                } while (cursor.moveToNext());

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastStressValue;
    }

    /**
     * 获取一天的压力列表数据
     *
     * @param calendar
     * @return
     */
    public List<StressDB> getDayStressList(Calendar calendar, String accountId, String deviceId) {
        // 24 hourly buckets of 3600 s, so timestamps are in seconds. The result is null when the
        // day has no records.
        long[] times = TimeUtil.returnDayStartAndEndTime(calendar);
        List<StressDB> dayStressList = getBaseMoodList(accountId, deviceId, times[0], times[1], 24, 3600);
        return dayStressList;
    }

    /**
     * 获取一周的压力列表数据
     *
     * @param calendar
     * @return
     */
    public List<StressDB> getWeekStressList(Calendar calendar, String accountId, String deviceId) {
        // 7 daily buckets of 86400 s starting at the week start from TimeUtil. The result is null
        // when the week has no records.
        long[] times = TimeUtil.returnWeekStartAndEndTime(calendar);
        List<StressDB> weekStressList = getBaseMoodList(accountId, deviceId, times[0], times[1], 7, 86400);
        return weekStressList;
    }

    /**
     * 获取一月的压力列表数据
     *
     * @param calendar
     * @return
     */
    public List<StressDB> getMonthStressList(Calendar calendar, String accountId, String deviceId) {
        long[] times = TimeUtil.returnMonthStartAndEndTime(calendar);
        // One daily bucket per day of the month, so the list length follows the month length, e.g.
        // 30 or 31.
        int monthDay = TimeUtil.getMonthDay(calendar);
        List<StressDB> monthStressList = getBaseMoodList(accountId, deviceId, times[0], times[1], monthDay, 86400);
        return monthStressList;
    }

    /**
     * Groups the time-ordered records into fixed-width buckets indexed by (timeStamp - startTime)
     * / intervalValue. It returns exactly maxSize entries, or null when the range has no records.
     * Each filled bucket carries the summed stress, the record count and its last record's
     * timestamp. Example with 3600 s buckets: stress 40 at start+100, 60 at start+200 and 50 at
     * start+3700 give slot 0 total 100 count 2, slot 1 total 50 count 1, and empty slots 2..23.
     */
    private List<StressDB> getBaseMoodList(String accountId, String deviceId, long startTime, long endTime, int maxSize, int intervalValue) {
        // t1 and t2 only feed the verbose log of query time.
        long t1 = System.currentTimeMillis();
        List<MoodNewDB> moodDBs = getMoodDBsByTime(startTime, endTime, accountId, deviceId);
        if (moodDBs != null) {
            Timber.tag(TAG).v("数据库大小:" + moodDBs.size());
        }
        long t2 = System.currentTimeMillis();
        Timber.tag(TAG).v("数据库查询时间:" + (t2 - t1));
        if (moodDBs == null || moodDBs.size() == 0)
            return null;

        int maxRecordCapacity = maxSize;
        SparseArray<StressDB> stressDBSparseArray = new SparseArray<>(31);
        StressDB stressDB = new StressDB();
        // section starts at the first record's bucket, so the first record does not flush the
        // still-empty initial StressDB. The int cast applies to the difference before the
        // division.
        int section = (int) (moodDBs.get(0).getTimeStamp() - startTime) / intervalValue;
        int count = 0;
        for (int i = 0; i < moodDBs.size(); i++) {
            MoodNewDB newDB = moodDBs.get(i);
            int index = (int) (newDB.getTimeStamp() - startTime) / intervalValue;
            // Records past the last slot are not counted. If such a record is the final one, the
            // bucket still open is stored here, because continue skips the flush at the end of the
            // loop body.
            if (index >= maxRecordCapacity) {
                if (i == moodDBs.size() - 1 && count > 0) {
                    stressDBSparseArray.put(section, stressDB);
                }
                continue;
            }
            // Moving into a new bucket stores the finished one under its index and starts a fresh
            // accumulator. Because input is time-ordered, each index is closed once.
            if (section != index) {
                stressDBSparseArray.put(section, stressDB);
                stressDB = new StressDB();
                section = index;
                count = 0;
            }

            stressDB.setTotalStress(stressDB.getTotalStress() + newDB.getStress());
            stressDB.setCount(++count);
            // Overwritten on every record, so each bucket ends up stamped with its latest record's
            // time.
            stressDB.setTimeStamp(newDB.getTimeStamp());
            // The final record, kept or ignored, flushes the bucket still being filled.
            if (i == moodDBs.size() - 1) {
                stressDBSparseArray.put(section, stressDB);
            }
        }
        //组装出指定格式的list
        List<StressDB> stressList = new ArrayList<>(maxSize);
        // Pads the result to one entry per hour or day. An absent slot carries startTime + i *
        // intervalValue, so slot 5 of a day is start + 18000.
        for (int i = 0; i < maxRecordCapacity; i++) {
            StressDB stressDB1 = stressDBSparseArray.get(i);
            if (stressDB1 == null) {
                stressDB1 = new StressDB();
                stressDB1.setTimeStamp(startTime + i * intervalValue);
            }
            stressList.add(stressDB1);
        }

        return stressList;
    }
}
