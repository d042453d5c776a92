/*
 * Runs a step-by-step data sync with one watch, picked by its MAC. It can first push the user's
 * profile, then asks for record counts, then fetches, stores and deletes sport, sleep and
 * heart-rate records in that order, skipping any type whose count is zero. It ends by setting the
 * watch clock and reading its unit setting. Each Bluetooth request is given the inner
 * syncCallback, whose onSuccess chooses the next request from the command type, so the sequence is
 * a chain of replies rather than a loop. Database writes run on an io thread, and the next request
 * is sent from the main thread once the write completes.
 */
package cn.selnorex.presenter.implement;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.baselib.utils.CommonUtils;
import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.db.mode.HeartRateNewDB;
import cn.selnorex.db.mode.SleepNewDB;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.db.service.HeartRateNewDBService;
import cn.selnorex.db.service.SleepNewDBService;
import cn.selnorex.db.service.SportCacheDBService;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.ModeConvertUtil;
import cn.selnorex.presenter.util.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public class OldLeMovtBluetooth {

    private static final String TAG = "OldLeMovtBluetooth";
    /**
     * Created eagerly with a private constructor, so every caller shares one instance and
     * therefore one mSyncCallback.
     */
    private static final OldLeMovtBluetooth sInstance = new OldLeMovtBluetooth();
    /**
     * sp操作接口
     */
    private PVSPCall mSpCall = PSP.INSTANCE;
    private PVBluetoothCall mBluetoothCall = PBluetooth.INSTANCE;
    /**
     * The caller's listener for the whole sync; it is overwritten by each syncBluetoothData call,
     * so a second sync started before the first finishes sends both outcomes to the newer
     * listener.
     */
    private PVBluetoothCallback mSyncCallback;


    private OldLeMovtBluetooth() {
    }

    public static OldLeMovtBluetooth getInstance() {
        return sInstance;
    }

    /**
     * 同步数据
     *
     * @param callback
     */
    public void syncBluetoothData(PVBluetoothCallback callback, final String mac) {
        mSyncCallback = callback;
        // The profile is sent only when the stored preference asks for it; age comes from
        // CommonUtils rather than from the UserInfo object.
        if (SharedPreferenceService.isSyncUserInfoToWatch()) {
            UserInfo userInfo = SharedPreferenceService.getUserInfo();
            if (userInfo != null) {
                // The setUserInfo success reply has no case in the switch and falls to default,
                // but a failure still reaches onFail and reports the sync as failed.
                PBluetooth.INSTANCE.setUserInfo(syncCallback, userInfo.getSex(), CommonUtils.getUserAge(), userInfo.getHeight(), userInfo.getWeight(), 4, mac);
            }

        }
        // The count request is sent straight after the profile request without waiting for its
        // reply; the GET_ALL_DATA_TYPE_COUNT reply is what starts the chain.
        PBluetooth.INSTANCE.getAllDataTypeCount(syncCallback, 4, mac);
    }

    /**
     * 保存运动数据
     */
    private void saveSport(String mac) {
        LogUtil.i(TAG, "正在保存运动数据");
        BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(mac);
        // An absent BluetoothVar or a null or empty sport list skips the database entirely, yet
        // the caller still treats the save as done and moves on to the next step.
        if (bluetoothVar != null) {
            if (null != bluetoothVar.sportBTDataList && bluetoothVar.sportBTDataList.size() > 0) {
                // Records are read from the list the Bluetooth layer stored on the MAC's
                // BluetoothVar, converted, and written as one batch.
                List<SportCacheDB> sportCacheDBList = ModeConvertUtil.sportBTToSportCacheDBList(bluetoothVar.sportBTDataList);
                SportCacheDBService sportDBService = new SportCacheDBService();
                sportDBService.saveAll(sportCacheDBList);
            }
        }
        LogUtil.i(TAG, "运动数据保存完毕");
    }

    /**
     * 保存睡眠数据
     */
    private void saveSleep(String mac) {
        // Same pattern as saveSport: nothing is written when the state or the sleep list is
        // missing or empty.
        BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(mac);
        if (bluetoothVar != null) {
            if (null != bluetoothVar.sleepBTDataList && bluetoothVar.sleepBTDataList.size() > 0) {
                List<SleepNewDB> sleepDBList = ModeConvertUtil.sleepBTToSleepNewDBList(bluetoothVar.sleepBTDataList);
                SleepNewDBService sleepNewDBService = new SleepNewDBService();
                sleepNewDBService.saveAll(sleepDBList);
            }
        }
    }

    /**
     * Persists the heart-rate list held for this MAC, skipping the write when it is null or empty.
     */
    private void saveHeartRate(String mac) {
        BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(mac);
        if (bluetoothVar != null) {
            if (null != bluetoothVar.heartRateBTDataList && bluetoothVar.heartRateBTDataList.size() > 0) {
                List<HeartRateNewDB> heartRateDBList = ModeConvertUtil.heartRateBTListToHeartRateDBs(bluetoothVar.heartRateBTDataList);
                HeartRateNewDBService heartRateNewDBService = new HeartRateNewDBService();
                heartRateNewDBService.saveAll(heartRateDBList);
            }
        }
    }

    /**
     * 设置手表时间
     */
    private void setTimeToDevice(String mac) {
        // The first three entries of the returned array fill the last three time-zone arguments.
        int[] timeZone4City = TimeUtil.getTimeZone4City();
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at zero, so one is added: in March get returns 2 and 3 is sent.
        // The SET_DATE_TIME reply then triggers the unit request.
        PBluetooth.INSTANCE.setDateTime(syncCallback, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), 0, 0, timeZone4City[0], timeZone4City[1], timeZone4City[2], 4, mac);
    }

    /**
     * 保存数据
     *
     * @param saveType 1:运动 2:睡眠 7:心率
     */
    private void saveDataToDB(final int saveType, final String mac) {
        // The emitted 1 is ignored; just(1) only carries the save onto an io thread so the
        // database write stays off the main thread.
        Observable.just(1)
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer integer) throws Exception {
                        // Codes 1, 2 and 7 follow the javadoc. Any other code saves nothing, and
                        // the subscriber then sends no further request.
                        if (saveType == 1) {
                            saveSport(mac);
                        } else if (saveType == 2) {
                            saveSleep(mac);
                        } else if (saveType == 7) {
                            saveHeartRate(mac);
                        }
                        return 0;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        // Re-read after the save, so the counts used to pick the next step are
                        // those from the GET_ALL_DATA_TYPE_COUNT reply.
                        BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(mac);
                        if (saveType == 1) {
                            LogUtil.i(TAG, "保存运动数据成功");
                            // The delete is sent and the next fetch follows at once without
                            // waiting for the delete reply; the DELETE_* cases below only log.
                            PBluetooth.INSTANCE.deleteSportData(syncCallback, 4, mac);
                            // After sport the order is sleep if any, else heart rate if any, else
                            // the clock step.
                            if (bluetoothVar.sleepCount > 0) {
                                LogUtil.i(TAG, "开始获取睡眠数据");
                                PBluetooth.INSTANCE.getSleepData(syncCallback, bluetoothVar.sleepCount, 4, mac);
                            } else {
                                if (bluetoothVar.heartRateCount > 0) {
                                    LogUtil.i(TAG, "开始获取心率数据");
                                    PBluetooth.INSTANCE.getOldLeMovtHeartRateData(syncCallback, bluetoothVar.heartRateCount, 4, mac);
                                } else {
                                    setTimeToDevice(mac);
                                }
                            }
                        } else if (saveType == 2) {
                            LogUtil.i(TAG, "保存睡眠数据成功");
                            // After sleep, heart rate is fetched if the watch reported any;
                            // otherwise the sync moves straight to setting the time.
                            PBluetooth.INSTANCE.deleteSleepData(syncCallback, 4, mac);
                            if (bluetoothVar.heartRateCount > 0) {
                                LogUtil.i(TAG, "开始获取心率数据");
                                PBluetooth.INSTANCE.getOldLeMovtHeartRateData(syncCallback, bluetoothVar.heartRateCount, 4, mac);
                            } else {
                                setTimeToDevice(mac);
                            }
                        } else if (saveType == 7) {
                            LogUtil.i(TAG, "保存心率数据成功");
                            // After heart rate is saved, deleteOldLeMovtSportData deletes the
                            // heart-rate records read from the watch.
                            PBluetooth.INSTANCE.deleteOldLeMovtSportData(syncCallback, 4, mac);
                            // Heart rate is the last data type, so the clock step always follows
                            // here.
                            setTimeToDevice(mac);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A save error only prints the trace: no further request is sent and
                        // mSyncCallback is not told, so the sync neither succeeds nor fails.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 回调结果
     */
    private PVBluetoothCallback syncCallback = new PVBluetoothCallback() {
        @Override
        public void onSuccess(Object[] data, int type, int options, String mac, BluetoothCommandType commandType) {
            BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(mac);
            switch (commandType) {
                // Example: sport 0, sleep 3, heart rate 0 leads to a sleep fetch, then save and
                // delete, then set time, then get unit, then SYNC_SUCCESS.
                case GET_ALL_DATA_TYPE_COUNT:
                    // If no state exists for the MAC, nothing further is requested and the caller
                    // gets neither success nor failure.
                    if (bluetoothVar != null) {
                        LogUtil.w(TAG, "同步(" + mac + "):获取总数完成 运动(" + bluetoothVar.sportCount + ") 睡眠(" + bluetoothVar.sleepCount + ") 心率(" + bluetoothVar.heartRateCount + ") 血压(" + bluetoothVar.bloodPressureCount + ")" +
                                "情绪疲劳度(" + bluetoothVar.moodCount + ")");
                        if (bluetoothVar.sportCount > 0) {
                            LogUtil.i(TAG, "开始获取运动数据");
                            PBluetooth.INSTANCE.getSportData(syncCallback, bluetoothVar.sportCount, 4, mac);
                        } else {
                            if (bluetoothVar.sleepCount > 0) {
                                LogUtil.i(TAG, "开始获取睡眠数据");
                                PBluetooth.INSTANCE.getSleepData(syncCallback, bluetoothVar.sleepCount, 4, mac);
                            } else {
                                if (bluetoothVar.heartRateCount > 0) {
                                    LogUtil.i(TAG, "开始获取心率数据");
                                    PBluetooth.INSTANCE.getOldLeMovtHeartRateData(syncCallback, bluetoothVar.heartRateCount, 4, mac);
                                } else {
                                    setTimeToDevice(mac);
                                }
                            }
                        }
                    }
                    break;
                case GET_SPORT_DATA:
                    // The data argument is not read here; saving uses the lists kept on the MAC's
                    // BluetoothVar.
                    LogUtil.w(TAG, "同步(" + mac + "):获取运动数据成功");
                    saveDataToDB(1, mac);
                    break;
                case DELETE_SPORT_DATA:
                    LogUtil.w(TAG, "同步(" + mac + "):删除运动数据成功");
                    break;
                case GET_SLEEP_DATA:
                    LogUtil.w(TAG, "同步(" + mac + "):获取睡眠数据成功");
                    saveDataToDB(2, mac);
                    break;
                case DELETE_SLEEP_DATA:
                    LogUtil.w(TAG, "同步(" + mac + "):删除睡眠数据成功");
                    break;
                case GET_HEART_RATE:
                    LogUtil.w(TAG, "同步(" + mac + "):获取心率数据成功");
                    saveDataToDB(7, mac);
                    break;
                case DELETE_HEART_RATE_DATA:
                    LogUtil.w(TAG, "同步(" + mac + "):删除心率数据成功");
                    break;
                case SET_DATE_TIME:
                    LogUtil.w(TAG, "同步(" + mac + "):设置日期时间成功");
                    PBluetooth.INSTANCE.getUnit(syncCallback, 4, mac);
                    break;
                // The unit reply is the final step of the chain and the only path to
                // sendSyncAllSuccess.
                case GET_UNIT:
                    LogUtil.w(TAG, "同步(" + mac + "):获取单位成功，同步流程结束");
                    // 保存手表中单位信息到本地
                    SharedPreferenceService.setUnitType(bluetoothVar.unit);
                    sendSyncAllSuccess(mac);
                    break;
                // Not requested anywhere in this chain; when such a reply arrives, data[0] is cast
                // to int[] and saved as the device goals.
                case GET_GOAL_SETTING:
                    LogUtil.i(TAG, "获取目标设置成功");
                    int[] goalSetting = (int[]) data[0];
                    CommonUtils.saveDeviceGoalInfo(goalSetting);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFail(String mac, BluetoothCommandType commandType) {
            sendSyncFail(mac);
        }
    };


    /**
     * Reports completion to the caller with a fixed payload, type 1, options 0 and the
     * SYNC_SUCCESS command type; nothing is reported if no callback was given.
     */
    private void sendSyncAllSuccess(String mac) {
        LogUtil.i(TAG, "同步流程完毕(" + mac + ")");
        if (mSyncCallback != null) {
            mSyncCallback.onSuccess(new Object[]{100},
                    1,
                    0,
                    mac,
                    PVBluetoothCallback.BluetoothCommandType.SYNC_SUCCESS);
        }
    }

    /**
     * Forwards a failure as SYNC_FAIL for the given MAC, regardless of which command failed.
     */
    private void sendSyncFail(String mac) {
        LogUtil.i(TAG, "同步完毕(" + mac + "):结果为失败");
        if (mSyncCallback != null) {
            mSyncCallback.onFail(mac, PVBluetoothCallback.BluetoothCommandType.SYNC_FAIL);
        }
    }
}
