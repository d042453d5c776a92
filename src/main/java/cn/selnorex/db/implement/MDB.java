package cn.selnorex.db.implement;

import cn.selnorex.db.mode.RealTimeSportDB;

import java.util.List;

import org.litepal.LitePal;

/**
 * 数据库操作入口
 */
public enum MDB {
    INSTANCE;

    /**
     * Saves each workout; one already stored under the same uniqueValue (account, device and
     * start time) is updated in place.
     */
    public void addRealTimeSportList(List<RealTimeSportDB> realTimeSportDBList) {
        // An empty list writes nothing. Each row is saved on its own, so if a later row fails, the
        // earlier rows stay stored.
        for (RealTimeSportDB realTimeSportDB : realTimeSportDBList) {
            realTimeSportDB.saveOrUpdate("uniqueValue = ?", realTimeSportDB.uniqueValue);
        }
    }

    /**
     * 获取时间段内（含两端）的运动记录，按开始时间从新到旧
     */
    public List<RealTimeSportDB> getRealTimeSportDBList(String accountId, String deviceId, long startTimeStamp, long endTimeStamp) {
        // Both bounds are inclusive. The long bounds are passed as strings because the where
        // arguments are strings.
        return LitePal.where("accountId = ? and deviceId = ? and startTimeStamp >= ? and startTimeStamp <= ?",
                accountId, deviceId, String.valueOf(startTimeStamp), String.valueOf(endTimeStamp))
                .order("startTimeStamp desc")
                .find(RealTimeSportDB.class);
    }
}
