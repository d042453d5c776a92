/*
 * Reads per-account step, calorie, distance and sport-time rows from the SportCacheDB table with a
 * raw LitePal query and turns them into day, week or month series, daily totals and a calorie
 * split. The three series methods get a time window from TimeUtil and pass it to
 * getBaseSportCacheList, which sums rows into fixed-width slots. The totals methods sum the same
 * query result without slots. Rows also carry an uploadFlag: getNoUploadSportCacheDBs reads rows
 * still marked -1, and updateUploadFlag rewrites the flag for a batch in one update by id.
 */
package cn.selnorex.db.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.selnorex.baselib.utils.TimeUtil;
import cn.selnorex.db.mode.RealTimeSportDB;
import cn.selnorex.db.mode.SportCacheDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.litepal.LitePal;

public class SportCacheDBService extends BaseDBService<SportCacheDB> {
    public SportCacheDBService(){
        super();
    }

    /**
     *
     * @param calendar 需要获取哪一天的步数列表 一天24小时
     * */
    public List<SportCacheDB> getDaySportCacheList(Calendar calendar, String accountId, String deviceId){
        //根据date计算时间戳 得到一天的开始时间start 和结束时间end
        long time[] = TimeUtil.returnDayStartAndEndTime(calendar);
        long start = time[0];
        long end = time[1];
        // Twenty-four slots of 3600 each, so a row stamped start+7300 falls into slot 2, which is
        // stamped start+7200.
        List<SportCacheDB> sportCacheDBs = getBaseSportCacheList(accountId, deviceId, start, end, 24, 3600);
        return sportCacheDBs;
    }

    /**
     *
     * @param calendar 需要获取哪一周的步数列表 一周7天 **/
    public List<SportCacheDB> getWeekSportCacheList(Calendar calendar, String accountId, String deviceId){
        long time[] = TimeUtil.returnWeekStartAndEndTime(calendar);
        long start = time[0];
        long end = time[1];
        // Seven slots of 86400, one per day of the week window.
        List<SportCacheDB> sportCacheDBs = getBaseSportCacheList(accountId, deviceId, start, end, 7, 86400);
        return sportCacheDBs;
    }

    /**
     *
     * @param calendar 需要获取哪一月的步数列表  1-31天
     * */
    public List<SportCacheDB> getMonthSportCacheList(Calendar calendar, String accountId, String deviceId){
        long time[] = TimeUtil.returnMonthStartAndEndTime(calendar);
        long start = time[0];
        long end = time[1];
        // One 86400 slot per day, so the list length is whatever getMonthDay gives for that month.
        List<SportCacheDB> sportCacheDBs = getBaseSportCacheList(accountId, deviceId, start, end, TimeUtil.getMonthDay(calendar), 86400);
        return sportCacheDBs;
    }

    /**
     *
     * @param step 最小间隔为1个小时
     * */
    private List<SportCacheDB> getBaseSportCacheList(String accountId, String deviceId, long start, long end, int size,
                                                     int step){
        long s = System.currentTimeMillis();
        List<SportCacheDB> src = getSportCacheListByTimeStamp(accountId, deviceId, start, end);
        long e = System.currentTimeMillis();
        // Null, not an empty series, comes back when the window has no rows or the query failed,
        // so callers must handle null.
        if(src == null || src.size() == 0){
            return null;
        }
        SparseArray<SportCacheDB> sparseArray = new SparseArray<>(31);
        for(SportCacheDB sportCacheDB : src){
            //相除得到序列号
            int index = (int)(sportCacheDB.getTimeStamp() - start) / step;
            // A row stamped exactly at end, or in a trailing partial slot, gives an index of size
            // or more and is dropped.
            if(index >= size){
                //超出范围的（如次日的）不计
                continue;
            }
            SportCacheDB bean = sparseArray.get(index);
            // The first row of a slot is copied into a new object stamped with the slot start, so
            // query rows are not changed; later rows of the same slot add into that copy.
            if(bean == null){
                int calorie = sportCacheDB.getCalories();
                bean = new SportCacheDB(accountId, deviceId, sportCacheDB.getStep(), calorie, sportCacheDB.getStaticCalorie(), sportCacheDB.getDistance(), sportCacheDB.getSportTime(), start + index * step);
                sparseArray.put(index, bean);
            }else{
                int stepSum = bean.getStep() + sportCacheDB.getStep();
                bean.setStep(stepSum);

                int calo = bean.getCalories() + sportCacheDB.getCalories();
                bean.setCalories(calo);

                int dista = bean.getDistance() + sportCacheDB.getDistance();
                bean.setDistance(dista);

                int spor = bean.getSportTime() + sportCacheDB.getSportTime();
                bean.setSportTime(spor);

                int stat = bean.getStaticCalorie() + sportCacheDB.getStaticCalorie();
                bean.setStaticCalorie(stat);
            }
        }

        List<SportCacheDB> dsts = new ArrayList<>(size);
        // Slots with no row get an empty object carrying only the slot timestamp, so the list
        // always has exactly size entries in slot order.
        for(int index = 0; index < size; index++){
            SportCacheDB sportCacheDB = sparseArray.get(index);
            if(sportCacheDB == null){
                sportCacheDB = new SportCacheDB();
                sportCacheDB.setTimeStamp(start + step * index);
            }
            dsts.add(sportCacheDB);
        }
        return dsts;
    }

    /**
     * Returns the account's rows between start and end inclusive, ordered by timeStamp, with only
     * the six selected columns filled. On any exception it prints the trace and returns null.
     */
    private List<SportCacheDB> getSportCacheListByTimeStamp(String accountId, String deviceId, long start, long end){
        try{
            // With an empty deviceId, both the deviceId clause and its argument are left out, so
            // the placeholders stay matched and rows from every device of the account are
            // included.
            Cursor cursor = LitePal.getDatabase().rawQuery("select step, calories, staticCalorie, distance, sportTime, timeStamp from "
                            + " SportCacheDB"
                            + " where timeStamp"
                            + " >= ?"
                            + " and"
                            + " timeStamp <= ?"
                            + " and accountId = ? "
                            + (TextUtils.isEmpty(deviceId) ? "" : "and deviceId = ? ")
                            + "order by timeStamp",
                    TextUtils.isEmpty(deviceId) ? new String[]{""+start, ""+end, ""+accountId} : new String[]{""+start, ""+end, ""+accountId, ""+deviceId});
            List<SportCacheDB> sportCacheDBList = new LinkedList<>();
            while (cursor.moveToNext()){
                SportCacheDB sportCacheDB = new SportCacheDB();
                // Column indices follow the order of the select list.
                sportCacheDB.setStep(cursor.getInt(0));
                sportCacheDB.setCalories(cursor.getInt(1));
                sportCacheDB.setStaticCalorie(cursor.getInt(2));
                sportCacheDB.setDistance(cursor.getInt(3));
                sportCacheDB.setSportTime(cursor.getInt(4));
                sportCacheDB.setTimeStamp(cursor.getLong(5));
                sportCacheDBList.add(sportCacheDB);
            }
            cursor.close();
            return sportCacheDBList;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取给定日期从0点到24点总的步数之和
     * */
    public SportCacheDB getAllDaySumSportDB(Calendar calendar, String accountId, String deviceId){
        long time[] = TimeUtil.returnDayStartAndEndTime(calendar);
        long start = time[0];
        long end = time[1];
        List<SportCacheDB> src = getSportCacheListByTimeStamp(accountId, deviceId, start, end);
        // Never returns null: with no rows, or a failed query, the result is this new object with
        // nothing added and no timestamp set.
        SportCacheDB dst = new SportCacheDB();
        if(src != null && src.size() > 0){
            for(SportCacheDB bean : src){
                dst.setDistance(dst.getDistance() + bean.getDistance());
                dst.setStep(dst.getStep() + bean.getStep());
                dst.setCalories(dst.getCalories() + bean.getCalories());
                dst.setSportTime(dst.getSportTime() + bean.getSportTime());
                dst.setStaticCalorie(dst.getStaticCalorie() + bean.getStaticCalorie());
            }
        }
        return dst;
    }

    /**
     * Walks back one day per pass, so index 0 is the given day and index size-1 is size-1 days
     * earlier. The caller's Calendar is left moved back by size days.
     */
    public ArrayList<SportCacheDB> getLastThreeDayAllDaySumSportDB(Calendar calendar, int size, String accountId, String deviceId){
        ArrayList<SportCacheDB> dst = new ArrayList<>(size);
        for(int i = 0; i < size; i++){
            long time[] = TimeUtil.returnDayStartAndEndTime(calendar);
            long start = time[0];
            long end = time[1];
            List<SportCacheDB> src = getSportCacheListByTimeStamp(accountId, deviceId, start, end);
            SportCacheDB sportCacheDB = new SportCacheDB();
            if(src != null && src.size() > 0) {
                for (SportCacheDB bean : src) {
                    sportCacheDB.setDistance(sportCacheDB.getDistance() + bean.getDistance());
                    sportCacheDB.setStep(sportCacheDB.getStep() + bean.getStep());
                    sportCacheDB.setCalories(sportCacheDB.getCalories() + bean.getCalories());
                    sportCacheDB.setSportTime(sportCacheDB.getSportTime() + bean.getSportTime());
                    sportCacheDB.setStaticCalorie(sportCacheDB.getStaticCalorie() + bean.getStaticCalorie());
                    // Rows come ordered by time, so the total keeps the timestamp of the day's
                    // last row; a day with no rows keeps none.
                    sportCacheDB.setTimeStamp(bean.getTimeStamp());
                }
            }
            dst.add(sportCacheDB);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }
        return dst;
    }
    /**
     * 获取今日消耗的热量 热量消耗一般包括 两部分 动态热量 和 静态热量
     * @return 0 动态热量 1静态热量
     * */
    public int[] getAllDayCalories(Calendar calendar, String accountId, String deviceId){
        // 利用上面的方法 获取总数据 然后再减去
        int calories[] = new int[2];
        Arrays.fill(calories, 0);

        SportCacheDB sportCacheDB = getAllDaySumSportDB(calendar, accountId, deviceId);
        if(sportCacheDB != null){
            // The stored calories include the static part, so the dynamic part is the difference:
            // a total of 500 with 300 static gives [200, 300].
            calories[0] = sportCacheDB.getCalories() - sportCacheDB.getStaticCalorie();
            calories[1] = sportCacheDB.getStaticCalorie();
        }
        return calories;
    }

    public List<SportCacheDB> getNoUploadSportCacheDBs(String accountId, String deviceId){
        List<SportCacheDB> sportCacheDBS = new LinkedList<>();
        try{
            // Unlike the raw query, deviceId is always part of this filter. On an exception the
            // empty list created above is returned.
            sportCacheDBS = LitePal.where("uploadFlag = -1 and accountId = ? and deviceId = ?", accountId, deviceId).find(SportCacheDB.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return sportCacheDBS;
    }

    /**
     * 目前的实时运动数据 暂时不区分用户和设备
     * */
    public RealTimeSportDB getRealTimeSport(long endTimeStamp) {
        // Matches endTimeStamp exactly and takes the first matching row.
        return LitePal.where("endTimeStamp = " + endTimeStamp).findFirst(RealTimeSportDB.class);
    }

    /**
     * 更新一些数据的上传标志
     * */
    public void updateUploadFlag(List<SportCacheDB> uploadList, int uploadFlag){
        // An empty list returns before any update is built.
        if(uploadList.isEmpty()){
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("uploadFlag", uploadFlag);

        //利用 where id in ()
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for(SportCacheDB sportCacheDB : uploadList){
            builder.append(sportCacheDB.getId());
            builder.append(",");
        }
        // Removes the trailing comma; the list is never empty here.
        builder.deleteCharAt(builder.length() - 1);
        builder.append(")");
        // Ids 3, 7 and 9 give the condition id in (3,7,9), so the whole batch is changed in one
        // update.
        LitePal.updateAll(SportCacheDB.class, contentValues, "id in " + builder.toString());
    }
}
