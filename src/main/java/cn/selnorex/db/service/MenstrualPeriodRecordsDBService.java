/*
 * Returns all of one user's menstrual period records, oldest start day first, so the last element
 * has the latest start, on top of the generic BaseDBService operations.
 */
package cn.selnorex.db.service;

import cn.selnorex.db.mode.menstrual.MenstrualPeriodRecordDB;

import java.util.List;

import org.litepal.LitePal;

public class MenstrualPeriodRecordsDBService extends BaseDBService<MenstrualPeriodRecordDB> {
    /**
     * 根据用户id，按经期开始时间升序获取经期记录
     */
    public List<MenstrualPeriodRecordDB> getLastMenstrualRecord(long userId) {
        return LitePal.where("userId = ? ", String.valueOf(userId))
                .order("menstrualStartDay")
                .find(MenstrualPeriodRecordDB.class);
    }


}
