/*
 * Decides whether a step-count medal should be shown. getNewMedalInfo takes the first record with
 * more than 7000 steps and compares it with the MedalInfo last saved through
 * SharedPreferenceService. It returns a new MedalInfo only when none is saved, the rank differs,
 * or the month or day differs. Once the medal is shown, setMedalInfoDisplayed saves it, so later
 * checks see it.
 */
package cn.selnorex.iting.utils;

import cn.selnorex.baselib.bean.MedalInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.presenter.util.LogUtil;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description :  medal icon show med rules
 */
public class MedalHelper
{
    /**
     * Rank values are the step thresholds themselves, so a rank can be compared directly with a
     * step count.
     */
    public static int MEDAL_RANK_NO   = 0;
    public static int MEDAL_RANK_BRONZE = 7000;
    public static int MEDAL_RANK_SILVER = 10000;
    public static int MEDAL_RANK_GOLD = 15000;
    public static int MEDAL_RANK_DIAMOND = 20000;

    /**
     * 从一组sportDB数据中获取获得奖牌的数据，并且检查是否需要显示奖牌，如果要的话，把相应的信息封装起来
     *
     * @param list SportDB数据
     * @return 符合显示奖牌条件的信息，如果没有则返回空
     */
    public static MedalInfo getNewMedalInfo(List<SportCacheDB> list)
    {
        if (list == null || list.size()==0)
        {
            return null;
        }

        // Only the first qualifying record is used; later records with more steps are ignored.
        SportCacheDB sportCacheDB = getMedalDataFromSportList(list);
        if (sportCacheDB == null)
        {
            return null;
        }

        if (checkMedalIsDisplayed(sportCacheDB))
        {
            MedalInfo medalInfo = new MedalInfo();
            // Rank comes from the step count, e.g. 16000 steps gives MEDAL_RANK_GOLD (15000).
            medalInfo.setMedalRank(getMedalRankFromSportDB(sportCacheDB.getStep()));
            medalInfo.setTimeStamp(sportCacheDB.getTimeStamp());
            return medalInfo;
        }
        return null;
    }


    /**
     * 在显示结束后要设置该奖牌已显示，保存到缓存中
     */
    public static void setMedalInfoDisplayed(MedalInfo medalInfo){
        SharedPreferenceService.saveMedalInfo(medalInfo);
    }

    /**
     * 遍历list,找出第一个步数超过铜牌标准的数据
     */
    private static SportCacheDB getMedalDataFromSportList(List<SportCacheDB> list){
        for (int i = 0; i < list.size(); i++)
        {
            SportCacheDB db = list.get(i);
            if (db == null)
            {
                continue;
            }
            // Requires more than 7000 steps, so a record at exactly 7000 is passed over.
            if (db.getStep() <= MEDAL_RANK_BRONZE){
                continue;
            }

            return db;
        }
        return null;
    }

    /**
     * 检查是否需要显示奖牌，检查规则是等级不同，或同样等级但日期不同时需要重新显示。
     *
     * @return 是否需要显示奖牌， true，需要显示。
     */
    private static boolean checkMedalIsDisplayed(SportCacheDB sportCacheDB)
    {
        MedalInfo oldInfo = SharedPreferenceService.getMedalInfo();
        if (oldInfo== null){
            return true;
        }

        // Stored time stamps are in seconds and are scaled to milliseconds for Calendar.
        long timeMillis = oldInfo.getTimeStamp() * 1000L;
        long timeStamp = sportCacheDB.getTimeStamp() * 1000L;

        /**
         * 新的运动数据的奖牌等级和老的一样时，只要非同一天，就再次显示。
         */
        if (oldInfo.getMedalRank() != getMedalRankFromSportDB(sportCacheDB.getStep()) || checkDateIsOk(timeMillis, timeStamp))
        {
            return true;
        }else{
            // Reached only when the rank matches and the month and day match, e.g. a saved silver
            // and a new 12000-step record on that same day.
            LogUtil.w("dsds", "当前奖牌已经显示过了，不再显示 "+new Gson().toJson(oldInfo));
            return false;
        }
    }
    /**
     * 获得日期的“月份，日（m月d日）”
     */
    private static int[] getMonthAndDay(Date date)
    {
        // Month is made one-based, so a date in March gives {3, day}.
        int[] result = new int[2];
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        result[0] = cal.get(Calendar.MONTH) + 1;
        result[1] = cal.get(Calendar.DAY_OF_MONTH);
        return result;
    }

    private static boolean checkDateIsOk(long timeMillis1,long timeMillis2){

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timeMillis1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(timeMillis2);
        // Only month and day are compared, so the same date in another year counts as the same
        // day.
        return cal1.get(Calendar.MONTH)!=cal2.get(Calendar.MONTH)||cal1.get(Calendar.DAY_OF_MONTH)!=cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 根据sportDB的步数，获得相应的奖牌等级
     *
     * @return 奖牌等级，即达到的等级步数标准，无奖牌时为MEDAL_RANK_NO
     */
    private static int getMedalRankFromSportDB(int step)
    {
        int currentRank = MEDAL_RANK_NO;
        // Checked from the highest threshold down so the first match is the best rank reached;
        // below 7000 gives MEDAL_RANK_NO.
        if (step >= MEDAL_RANK_DIAMOND)
        {
            currentRank = MEDAL_RANK_DIAMOND;
        } else if (step >= MEDAL_RANK_GOLD)
        {
            currentRank = MEDAL_RANK_GOLD;
        } else if (step >= MEDAL_RANK_SILVER)
        {
            currentRank = MEDAL_RANK_SILVER;
        } else if (step >= MEDAL_RANK_BRONZE)
        {
            currentRank = MEDAL_RANK_BRONZE;
        }
        return currentRank;
    }
}
