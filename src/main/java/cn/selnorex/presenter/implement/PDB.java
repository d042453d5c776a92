/*
 * Enum singleton for presenter database work. Reminder rows go straight to LitePal. Sport, sleep
 * and heart rate rows go through a new db-layer service on each call, filtered by the account ID
 * and bound device ID read from SharedPreferenceService at that moment. The set...Uploaded methods
 * write flag 1 to a list such as one returned by the no-upload getters.
 */
package cn.selnorex.presenter.implement;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.HeartRateNewDB;
import cn.selnorex.db.mode.ReminderDB;
import cn.selnorex.db.mode.SleepNewDB;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.db.service.HeartRateNewDBService;
import cn.selnorex.db.service.SleepNewDBService;
import cn.selnorex.db.service.SportCacheDBService;
import cn.selnorex.presenter.interfaces.PVDBCall;

import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

/**
 * 数据库逻辑处理：交给 db 层的各个 DBService，数据按当前账号和绑定设备区分
 */
public enum PDB implements PVDBCall {
    INSTANCE;

    /**
     * 闹钟在提醒表中的类型
     */
    private static final int REMINDER_TYPE_ALARM = 4;

    /**
     * 上传标志：已上传
     */
    private static final int UPLOAD_FLAG_UPLOADED = 1;

    // region 提醒
    public List<ReminderDB> getReminderList() {
        // Returns every reminder row with no account or device filter, unlike the health data
        // methods below.
        return LitePal.findAll(ReminderDB.class);
    }

    @Override
    public void delAllReminder() {
        LitePal.deleteAll(ReminderDB.class);
    }

    /**
     * 扩展协议：只删除提醒（闹钟保留）
     */
    public void delAllReminderEx() {
        // REMINDER_TYPE_ALARM is 4 and is bound as a string argument, so rows of type 4 stay and
        // every other type, for example 1, is deleted; delAllAlarmEx deletes exactly the rows this
        // keeps.
        LitePal.deleteAll(ReminderDB.class, "type != ?", String.valueOf(REMINDER_TYPE_ALARM));
    }

    /**
     * 扩展协议：只删除闹钟
     */
    public void delAllAlarmEx() {
        LitePal.deleteAll(ReminderDB.class, "type = ?", String.valueOf(REMINDER_TYPE_ALARM));
    }
    // endregion

    // region 运动数据
    public List<SportCacheDB> getMonthSportCacheList(Calendar calendar) {
        // The account and bound device are read on each call, so switching devices changes which
        // rows come back.
        return new SportCacheDBService().getMonthSportCacheList(calendar, SharedPreferenceService.getAccountId(),
                SharedPreferenceService.getBindDeviceId());
    }

    @Override
    public List<SportCacheDB> getNoUploadSportList() {
        return new SportCacheDBService().getNoUploadSportCacheDBs(SharedPreferenceService.getAccountId(),
                SharedPreferenceService.getBindDeviceId());
    }

    @Override
    public List<SleepNewDB> getNoUploadSleepList() {
        return new SleepNewDBService().getNoUploadSleepNewDBs(SharedPreferenceService.getAccountId(),
                SharedPreferenceService.getBindDeviceId());
    }

    @Override
    public List<HeartRateNewDB> getNoUploadHeartRateList() {
        return new HeartRateNewDBService().getNoUploadHeartRateNewDBs(SharedPreferenceService.getAccountId(),
                SharedPreferenceService.getBindDeviceId());
    }

    public void setSportUploaded(List<SportCacheDB> list) {
        // An empty list is skipped, so no update is issued.
        if (!list.isEmpty()) {
            new SportCacheDBService().updateUploadFlag(list, UPLOAD_FLAG_UPLOADED);
        }
    }

    public void setSleepUploaded(List<SleepNewDB> list) {
        if (!list.isEmpty()) {
            new SleepNewDBService().updateUploadFlag(list, UPLOAD_FLAG_UPLOADED);
        }
    }

    public void setHeartRateUploaded(List<HeartRateNewDB> list) {
        if (!list.isEmpty()) {
            new HeartRateNewDBService().updateUploadFlag(list, UPLOAD_FLAG_UPLOADED);
        }
    }
    // endregion
}
