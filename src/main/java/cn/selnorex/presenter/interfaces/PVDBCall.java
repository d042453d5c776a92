/*
 * Reads local data for the UI: it deletes reminders and returns the sport, sleep and heart-rate
 * records not yet uploaded.
 */
package cn.selnorex.presenter.interfaces;

import cn.selnorex.db.mode.HeartRateNewDB;
import cn.selnorex.db.mode.SleepNewDB;
import cn.selnorex.db.mode.SportCacheDB;

import java.util.List;

/**
 * 界面读写本地数据库的入口（当前账号、当前绑定设备的数据）
 */
public interface PVDBCall {
    /**
     * 删除本地保存的全部提醒
     */
    void delAllReminder();

    List<SportCacheDB> getNoUploadSportList();

    List<SleepNewDB> getNoUploadSleepList();

    List<HeartRateNewDB> getNoUploadHeartRateList();
}
