/*
 * Runs a chained sync with a bound wearable over Bluetooth: the caller's bit mask picks the steps,
 * and each finished step queues the next one as a message on a main-thread Handler. The Handler
 * sends commands through PBluetooth. Their results come back to one result callback, which stores
 * settings, starts a database save or queues the next step. The saves run on an IO thread and then
 * queue the matching device delete and the next fetch. getNextBluetoothType skips steps whose
 * record count is zero or whose flag is missing from syncType. All of this state lives in the
 * single enum instance and is shared by every sync.
 */
package cn.selnorex.presenter.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.baselib.utils.CommonUtils;
import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.db.implement.MDB;
import cn.selnorex.db.mode.BloodOxygenDB;
import cn.selnorex.db.mode.HeartRateNewDB;
import cn.selnorex.db.mode.MoodNewDB;
import cn.selnorex.db.mode.RealTimeSportDB;
import cn.selnorex.db.mode.SleepNewDB;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.db.service.BloodOxygenDBService;
import cn.selnorex.db.service.HeartRateNewDBService;
import cn.selnorex.db.service.MoodNewDBService;
import cn.selnorex.db.service.SleepNewDBService;
import cn.selnorex.db.service.SportCacheDBService;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVBluetoothResultCallback;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.ModeConvertUtil;
import cn.selnorex.presenter.util.TimeUtil;
import cn.selnorex.workout.platform.WorkoutLocationManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public enum  SyncBluetoothDataNew
{
    /**
     * Single shared instance, so calling start again while a sync is running replaces mMacs,
     * callback and syncType for the messages still in flight.
     */
    INSTANCE;

    /**
     * Message codes for mHandler, one per device command. They are a separate number space from
     * the static sync flags, even where the names match: BluetoothAction.GET_UNIT is 4, but the
     * GET_UNIT flag is 256.
     */
    public interface BluetoothAction
    {
        //分步纯蓝牙操作
        int GET_DISPLAY_DATA = 1;
        int GET_38I_HEART_DATA = 2;
        int GET_38I_SLEEP_DATA = 3;
        int GET_UNIT = 4;
        int GET_ALL_DATA_TYPE_COUNT = 5;
        int SET_TIME = 6;
        int GET_HEART_RATE_COUNT = 7;
        int GET_REAL_TIME_SPORT_COUNT = 8;
        int GET_BATTERY_POWER = 9;
        int GET_SLEEP_DATA = 10;
        int GET_DEVICE_VERSION = 11;
        int GET_SPORT_DATA = 12;
        int GET_HEART_RATE_DATA = 13;
        int GET_MOOD_DATA = 14;
        int GET_SPORT_SLEEP_MODE = 17;
        int GET_REAL_TIME_SPORT_DATA = 18;
        int GET_HEART_DATA_EX = 19;
        int SET_LANGUAGE = 20;
        int SET_UNIT = 21;
        int DELETE_SPORT_DATA = 22;
        int DELETE_SLEEP_DATA = 23;
        int DELETE_HEART_DATA = 24;
        int DELETE_MOOD_DATA = 25;
        int GET_GOAL = 27;
        int SET_USER_INFO = 28;
        int CHECK_DEVICE_STATE = 29;
    }

    /**
     * Save codes passed to saveDataToDB. Each code picks both the save method run on the IO thread
     * and the messages queued on the main thread once the save is done.
     */
    public interface DatabaseAction
    {
        //数据库操作
        int SAVE_SPORT_DATA = 1;
        int SAVE_SLEEP_DATA = 2;
        int SAVE_HEART_DATA_EX = 3;
        int SAVE_MOOD_DATA = 4;
        int SAVE_REAL_TIME_SPORT_DATA = 5;
        int SAVE_HEART_DATA = 7;
        int SAVE_38I_DISPLAY_DATA = 8;
        int SAVE_38I_SLEEP_DATA = 9;
        int SAVE_38I_HEART_DATA = 10;
    }

    private String TAG = SyncBluetoothDataNew.class.getSimpleName();

    /**
     * 获取38I的所有UI显示数据
     */
    public static int GET_DEVICE_DISPLAY = 512;

    /**
     * 获取计时运动数据
     */
    public static int GET_REAL_TIME_SPORT = 1024;

    /**
     * 获取心率数据
     */
    public static int GET_HEART_RATE_DATA = 4096;

    /**
     * 获取电量
     */
    public static int GET_BATTERY = 4;

    /**
     * 获取运动和睡眠模式
     */
    public static int GET_SPORT_SLEEP_MODE = 8;

    /**
     * Like the flags above, each of these is a distinct power of two (4 through 32768), so callers
     * OR them into syncType. Inside this enum, an unqualified name such as GET_UNIT resolves to
     * these fields and not to the BluetoothAction constants.
     */
    public static int SET_UNIT = 128;
    public static int SET_LANGUAGE = 64;
    public static int GET_DEVICE_VERSION = 32;
    public static int GET_UNIT = 256;

    public static int GET_GOAL = 8192;

    public static int SET_USER_INFO = 16384;

    public static int CHECK_DEVICE_STATE = 32768;

    /**
     * Addresses from the last start call. Only the first entry is used to look up the
     * BluetoothVar, but the whole array is handed to every PBluetooth command.
     */
    private String[] mMacs;

    private String deviceType;
    /**
     * The caller's listener. It only ever receives SYNC_SUCCESS or SYNC_FAIL from
     * sendSyncAllSuccess and sendSyncFail, and it is null after onDestroy.
     */
    private PVBluetoothCallback callback;
    /**
     * Bit mask from start. getNextBluetoothType reads it to skip the unit, heart-rate and
     * timed-sport stages the caller did not ask for.
     */
    private int syncType;

    /**
     * Runs every step on the main looper, one message at a time in the order they were queued. A
     * step only sends its command; the next step is queued later by the result callback or by a
     * finished save.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Read again for each message, so SET_UNIT and SET_USER_INFO always use the stored
            // profile as it is at send time.
            UserInfo userInfo = SharedPreferenceService.getUserInfo();
            // If no BluetoothVar exists for the first address, every step fails the whole sync
            // before it dispatches on msg.what.
            BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(mMacs[0]);
            if (bluetoothVar == null)
            {
                sendSyncFail(mMacs[0]);
                return;
            }
            switch (msg.what)
            {
                case BluetoothAction.GET_DISPLAY_DATA:
                    //获取UI显示数据
                    PBluetooth.INSTANCE.getDeviceDisplay(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.GET_38I_HEART_DATA:
                    //获取38I的心率显示
                    PBluetooth.INSTANCE.get38IHeartRateData(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.GET_38I_SLEEP_DATA:
                    //获取38I的睡眠显示
                    PBluetooth.INSTANCE.get38ISleepData(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.GET_UNIT:
                    //获取单位
                    PBluetooth.INSTANCE.getUnit(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.GET_ALL_DATA_TYPE_COUNT:
                    //获取总数
                    PBluetooth.INSTANCE.getAllDataTypeCount(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.SET_TIME:
                    //校时
                    setTimeToDevice(null, mMacs[0], BluetoothAction.SET_TIME);
                    break;
                case BluetoothAction.GET_HEART_RATE_COUNT:
                    //获取心率总数
                    PBluetooth.INSTANCE.getHeartRateCount(pvBluetoothCallback, 2, mMacs);
                    break;
                case BluetoothAction.GET_REAL_TIME_SPORT_COUNT:
                    //获取计时运动条数
                    PBluetooth.INSTANCE.getRealTimeSportDataCount(pvBluetoothCallback, 2, mMacs);
                    break;
                case BluetoothAction.GET_BATTERY_POWER:
                    //获取电量
                    PBluetooth.INSTANCE.getBatteryPower(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.GET_SPORT_DATA:
                    //获取运动数据
                    PBluetooth.INSTANCE.getSportData(pvBluetoothCallback, bluetoothVar.sportCount, 4, mMacs);
                    break;
                case BluetoothAction.GET_SLEEP_DATA:
                    //获取睡眠数据
                    PBluetooth.INSTANCE.getSleepData(pvBluetoothCallback, bluetoothVar.sleepCount, 4, mMacs);
                    break;
                case BluetoothAction.GET_DEVICE_VERSION:
                    //获取软件版本
                    PBluetooth.INSTANCE.getDeviceVersion(pvBluetoothCallback, true, 4, mMacs);
                    break;
                case BluetoothAction.GET_HEART_RATE_DATA:
                    //获取心率值
                    PBluetooth.INSTANCE.getHeartRateData(pvBluetoothCallback, bluetoothVar.heartRateCount, 4, mMacs);
                    break;
                case BluetoothAction.GET_MOOD_DATA:
                    //获取情绪数据
                    PBluetooth.INSTANCE.getMoodData(pvBluetoothCallback, bluetoothVar.moodCount, 4, mMacs);
                    break;
                case BluetoothAction.GET_SPORT_SLEEP_MODE:
                    //获取运动和睡眠模式
                    PBluetooth.INSTANCE.getSportSleepMode(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.GET_REAL_TIME_SPORT_DATA:
                    // The count here comes from GET_REAL_TIME_SPORT_COUNT, which is always queued
                    // before this step in the chain.
                    PBluetooth.INSTANCE.getRealTimeSportTime(pvBluetoothCallback, bluetoothVar.realTimeSportCount, 2, mMacs);
                    break;
                case BluetoothAction.GET_HEART_DATA_EX:
                    //获取心率扩展
                    PBluetooth.INSTANCE.getHeartRateDataEx(pvBluetoothCallback, bluetoothVar.heartRateCount, 4, mMacs);
                    break;
                case BluetoothAction.SET_LANGUAGE:
                    PBluetooth.INSTANCE.setLanguage(pvBluetoothCallback, LanguageUtil.getLanguage(), 4, mMacs);
                    break;
                case BluetoothAction.SET_UNIT:
                    // With no stored profile, unit type 0 is sent instead.
                    PBluetooth.INSTANCE.setUnit(pvBluetoothCallback, userInfo != null ? userInfo.getUnitType() : 0, 4, mMacs);
                    break;
                case BluetoothAction.DELETE_SPORT_DATA:
                    //删除运动数据
                    PBluetooth.INSTANCE.deleteSportData(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.DELETE_SLEEP_DATA:
                    //删除睡眠数据
                    PBluetooth.INSTANCE.deleteSleepData(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.DELETE_HEART_DATA:
                    //删除心率数据
                    PBluetooth.INSTANCE.deleteHeartRateData(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.DELETE_MOOD_DATA:
                    //删除情绪数据
                    PBluetooth.INSTANCE.deleteMoodData(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.GET_GOAL:
                    //获取目标设置
                    PBluetooth.INSTANCE.getGoal(pvBluetoothCallback, 4, mMacs);
                    break;
                case BluetoothAction.SET_USER_INFO:
                    //设置用户信息
                    if (userInfo != null) {
                        // When no profile is stored, nothing is sent. No reply arrives, but this
                        // step has no follow-up anyway, so the rest of the sync is unaffected.
                        PBluetooth.INSTANCE.setUserInfo(pvBluetoothCallback,userInfo.getSex(), CommonUtils.getUserAge(), userInfo.getHeight(), userInfo.getWeight(), 4, mMacs);
                    }
                    break;
                case BluetoothAction.CHECK_DEVICE_STATE:
                    //检测设备电压状态
                    PBluetooth.INSTANCE.checkDeviceState(pvBluetoothCallback);
                    break;
            }
        }
    };

    /**
     * Central dispatcher for command replies. Count and fetch replies queue the next step, fetch
     * replies hand off to saveDataToDB, and setting replies are written to
     * SharedPreferenceService. onDestroy sets this field to null, and start restores it.
     */
    private PVBluetoothResultCallback pvBluetoothCallback = new PVBluetoothResultCallback()
    {
        @Override
        public void onSuccess(Object[] results, int ackMode, int mainCmd, String macAddress,
                              PVBluetoothCallback.BluetoothCommandType type)
        {
            // May be null. Only some branches below check it before reading fields.
            BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(macAddress);
            switch (type)
            {
                case SET_DATE_TIME:
                    //校时成功
                    LogUtil.w(TAG, "同步(" + macAddress + "):设置时间成功");
                    break;
                case GET_UNIT:
                    // The caller is told the sync succeeded here, when the unit read succeeds. The
                    // heart-rate and timed-sport stages may still follow.
                    SharedPreferenceService.setUnitType(bluetoothVar.unit);
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取单位成功");
                    sendSyncAllSuccess(macAddress);
                    // Example: if syncType lacks the GET_HEART_RATE_DATA flag (4096), this goes on
                    // to GET_REAL_TIME_SPORT_COUNT. If the GET_REAL_TIME_SPORT flag (1024) is also
                    // missing, it goes straight to SET_TIME.
                    mHandler.sendEmptyMessage(getNextBluetoothType(macAddress, BluetoothAction.GET_HEART_RATE_COUNT));
                    break;
                case GET_ALL_DATA_TYPE_COUNT:
                    //获取总数成功
                    if (bluetoothVar != null)
                    {
                        LogUtil.w(TAG, "同步(" + macAddress + "):获取总数完成 运动(" + bluetoothVar.sportCount + ") 睡眠(" + bluetoothVar
                                .sleepCount + ") 心率(" + bluetoothVar.heartRateCount + ") 血压(" + bluetoothVar.bloodPressureCount + ")情绪疲劳度(" + bluetoothVar.moodCount + ")");
                        // Starts the stored-record stages with sport. With all four counts at
                        // zero, getNextBluetoothType moves this to GET_UNIT or later.
                        mHandler.sendEmptyMessage(getNextBluetoothType(macAddress, BluetoothAction.GET_SPORT_DATA));
                    }
                    break;
                case GET_DEVICE_VERSION:
                case GET_DEVICE_VERSION_EX:
                    //获取设备版本
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取设备版本成功" + bluetoothVar.softVersion);
                    SharedPreferenceService.setBindDeviceVersion(bluetoothVar.softVersion);
                    break;
                case DELETE_REAL_TIME_SPORT_TIME:
                    //删除计时运动
                    LogUtil.w(TAG, "同步(" + macAddress + "):删除计时运动数据成功");
                    // A successful timed-sport delete ends in the time set, just like the save
                    // path for timed sport.
                    mHandler.sendEmptyMessage(BluetoothAction.SET_TIME);
                    break;
                case DELETE_HEART_RATE_DATA:
                    //删除心率数据
                    LogUtil.w(TAG, "同步(" + macAddress + "):删除心率数据成功");
                    break;
                case DELETE_SLEEP_DATA:
                    //删除睡眠数据
                    LogUtil.w(TAG, "同步(" + macAddress + "):删除睡眠数据成功");
                    break;
                case DELETE_SPORT_DATA:
                    //删除运动数据
                    LogUtil.w(TAG, "同步(" + macAddress + "):删除运动数据成功");
                    break;
                case GET_HEART_RATE_DATA_COUNT:
                    //获取心率数量
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取心率总数成功");
                    // If the heart-rate count turns out to be zero, getNextBluetoothType moves
                    // this to GET_REAL_TIME_SPORT_COUNT.
                    mHandler.sendEmptyMessage(getNextBluetoothType(macAddress, BluetoothAction.GET_HEART_RATE_DATA));
                    break;
                case GET_MOOD_DATA:
                    //获取情绪数据
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取情绪疲劳度数据成功");
                    // The chain does not go on from the reply itself. Only after the mood and
                    // blood oxygen rows are saved does saveDataToDB queue the delete and GET_UNIT.
                    saveDataToDB(DatabaseAction.SAVE_MOOD_DATA, macAddress);
                    break;
                case DELETE_MOOD_DATA:
                    //删除情绪数据
                    LogUtil.w(TAG, "同步(" + macAddress + "):删除情绪疲劳度数据成功");
                    break;
                case SET_LANGUAGE:
                    //设置语言成功
                    LogUtil.w(TAG, "同步(" + macAddress + "):设置语言成功");
                    break;
                case SET_UNIT:
                    //设置单位成功
                    LogUtil.w(TAG, "同步(" + macAddress + "):设置单位成功");
                    break;
                case GET_SPORT_DATA:
                    //获取运动数据
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取运动数据成功");
                    saveDataToDB(DatabaseAction.SAVE_SPORT_DATA, macAddress);
                    break;
                case GET_SLEEP_DATA:
                    //获取睡眠数据
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取睡眠数据成功");
                    saveDataToDB(DatabaseAction.SAVE_SLEEP_DATA, macAddress);
                    break;
                case GET_SPORT_SLEEP_MODE:
                    //获取运动睡眠模式
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取运动睡眠模式成功");
                    if (bluetoothVar != null)
                    {
                        SharedPreferenceService.setSportSleepMode(bluetoothVar.sportSleepMode);
                    }
                    break;
                case GET_REAL_TIME_SPORT_DATA_COUNT:
                    //获取计时运动条数
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取计时运动条数成功");
                    mHandler.sendEmptyMessage(getNextBluetoothType(macAddress, BluetoothAction.GET_REAL_TIME_SPORT_DATA));
                    break;
                case GET_REAL_TIME_SPORT_DATA:
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取计时运动数据成功");
                    saveDataToDB(DatabaseAction.SAVE_REAL_TIME_SPORT_DATA, macAddress);
                    break;
                case GET_DEVICE_DISPLAY:
                    //获取设备显示数据
                    LogUtil.i(TAG, "获取设备显示数据成功");
                    // On the display path, the next step is queued without going through
                    // getNextBluetoothType, so the unit read runs whatever flags are in syncType.
                    mHandler.sendEmptyMessage(BluetoothAction.GET_UNIT);
                    break;
                case CHECK_DEVICE_STATE:
                    //获取设备电压状态
                    LogUtil.w(TAG, "同步(" + macAddress + "):检测设备电压状态成功");
                    LogUtil.i(TAG, "是否关闭Flash : " + PSP.INSTANCE.isLowPowerOffFlash() + "  是否关闭蜂鸣器:  " + PSP.INSTANCE.isLowPowerOffBuzzer());
                    break;
                case GET_BATTERY_POWER:
                    //获取电量
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取电量成功");
                    if (bluetoothVar != null)
                    {
                        SharedPreferenceService.setBatteryPower(bluetoothVar.batteryPower);
                    }
                    break;
                case GET_38I_HEART_RATE:
                    LogUtil.i(TAG, "获取38I心率数据成功");
                    saveDataToDB(DatabaseAction.SAVE_38I_HEART_DATA, macAddress);
                    break;
                case GET_38I_SLEEP_DATA:
                    //获取38I睡眠数据
                    LogUtil.i(TAG, "获取38I睡眠数据成功");
                    saveDataToDB(DatabaseAction.SAVE_38I_SLEEP_DATA, macAddress);
                    break;
                case GET_HEART_RATE:
                    //获取心率数据
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取心率数据成功");
                    saveDataToDB(DatabaseAction.SAVE_HEART_DATA, macAddress);
                    break;
                case GET_HEART_RATE_EX:
                    //获取心率扩展数据
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取心率数据成功");
                    saveDataToDB(DatabaseAction.SAVE_HEART_DATA_EX, macAddress);
                    break;
                case GET_BLOOD_PRESSURE:
                    //获取血压数据
                    LogUtil.w(TAG, "同步(" + macAddress + "):获取血压数据成功");
                    break;

                case GET_GOAL_SETTING:
                    LogUtil.i(TAG,"获取目标设置成功");
                    // The first result is expected to be an int array. Any other type throws
                    // ClassCastException here.
                    CommonUtils.saveDeviceGoalInfo((int[]) results[0]);
                    break;
                case SET_USER_INFO:
                    LogUtil.i(TAG,"设置用户信息成功");
                    // The device has accepted the profile, so the stored flag is set to false.
                    SharedPreferenceService.setSyncUserInfoToWatch(false);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFail(String macAddress, PVBluetoothCallback.BluetoothCommandType type)
        {
            // Matching on ordinal() ties this list to the declaration order of
            // BluetoothCommandType, so adding or reordering constants there changes which failures
            // end the sync. For any other type, only the log line runs and no next step is queued.
            LogUtil.i(TAG, "执行蓝牙命令失败:" + type);
            // 按指令类型序号判断：这些指令失败时结束同步
            switch (type.ordinal())
            {
                case 18:
                case 61:
                case 78:
                case 90:
                case 92:
                case 93:
                case 95:
                case 99:
                case 102:
                case 119:
                    sendSyncFail(macAddress);
                    break;
            }
        }

        // Failures that come with an error code are neither logged nor reported, and they queue
        // nothing.
        @Override
        public void onFail(String macAddress, PVBluetoothCallback.BluetoothCommandType type, int errorCode)
        {

        }
    };

    /**
     * Fields are initialised in declaration order, so this keeps the anonymous callback created
     * above. start copies it back after onDestroy has set pvBluetoothCallback to null.
     */
    private final PVBluetoothResultCallback resultCallback = pvBluetoothCallback;

    /**
     * Entry point. Null or empty macs returns at once and leaves the earlier state in place.
     * Otherwise it stores the state and queues the first steps.
     */
    public void start(PVBluetoothCallback callback, int syncType, String[] macs)
    {
        deviceType = SharedPreferenceService.getBindDeviceType();
        if (macs == null || macs.length == 0)
        {
            return;
        }
        this.mMacs = macs;
        this.callback = callback;
        // Needed because onDestroy sets pvBluetoothCallback to null. Without this, a second sync
        // would pass a null callback to every command.
        this.pvBluetoothCallback = resultCallback;
        this.syncType = syncType;

        //如果是UI显示数据
        if ((GET_DEVICE_DISPLAY & syncType) > 0)
        {
            // When the display flag (512) is set, none of the other flags are checked here. This
            // path goes on from display data to the unit read.
            mHandler.sendEmptyMessage(BluetoothAction.GET_DISPLAY_DATA);
        } else
        {
            //获取电量
            if ((GET_BATTERY & syncType) > 0)
            {
                // Each flagged one-off step is queued in this order, and GET_ALL_DATA_TYPE_COUNT
                // is always queued last. Example: syncType 4|32|1024 = 1060 queues battery,
                // version and then the count step, and the timed-sport stage runs later because
                // bit 1024 is set.
                mHandler.sendEmptyMessage(BluetoothAction.GET_BATTERY_POWER);
            }
            //获取运动和睡眠模式
            if ((GET_SPORT_SLEEP_MODE & syncType) > 0)
            {
                mHandler.sendEmptyMessage(BluetoothAction.GET_SPORT_SLEEP_MODE);
            }
            // 获取版本号
            if ((GET_DEVICE_VERSION & syncType) > 0)
            {
                mHandler.sendEmptyMessage(BluetoothAction.GET_DEVICE_VERSION);
            }
            //设置语言
            if ((SET_LANGUAGE & syncType) > 0)
            {
                mHandler.sendEmptyMessage(BluetoothAction.SET_LANGUAGE);
            }
            //设置单位
            if ((SET_UNIT & syncType) > 0)
            {
                mHandler.sendEmptyMessage(BluetoothAction.SET_UNIT);
            }
            //获取目标设置
            if ((GET_GOAL & syncType) > 0)
            {
                mHandler.sendEmptyMessage(BluetoothAction.GET_GOAL);
            }
            //设置个人信息
            if ((SET_USER_INFO & syncType) > 0)
            {
                mHandler.sendEmptyMessage(BluetoothAction.SET_USER_INFO);
            }
            //设备电压状态
            if ((CHECK_DEVICE_STATE & syncType) > 0)
            {
                mHandler.sendEmptyMessage(BluetoothAction.CHECK_DEVICE_STATE);
            }
            //获取所有数据类型的数量
            mHandler.sendEmptyMessage(BluetoothAction.GET_ALL_DATA_TYPE_COUNT);
        }

    }


    /*** 保存38I的显示数据 */
    private void save38IDisplaySport()
    {
        // Only the timestamp is set, to the start of today, on a new SportCacheDB.
        SportCacheDB sportCacheDB = new SportCacheDB();
        long timeStamp = TimeUtil.getDayStartTimeStampNew(Calendar.getInstance());
        sportCacheDB.setTimeStamp(timeStamp);
        // The where condition matches on that day-start value, so calls made on the same day
        // target the same timeStamp.
        sportCacheDB.saveOrUpdate("timeStamp=?", timeStamp + "");
    }

    /**
     * Pending handler messages still run afterwards and pass a null result callback to PBluetooth.
     * sendSyncFail and sendSyncAllSuccess skip the null caller callback.
     */
    public void onDestroy()
    {
        pvBluetoothCallback = null;
        callback = null;
    }

    /**
     * 同步数据 保存
     */
    private void saveSport(String macAddress)
    {
        // Runs on the IO thread inside saveDataToDB. With no BluetoothVar or an empty list,
        // nothing is written, but the chain still moves on to the delete and the next fetch.
        LogUtil.i(TAG, "正在保存运动数据");
        BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(macAddress);
        if (bluetoothVar != null &&
                bluetoothVar.sportBTDataList != null &&
                bluetoothVar.sportBTDataList.size() > 0)
        {
            // Turns the fetched device records into cache rows and stores them in one saveAll
            // call.
            List<SportCacheDB> sportCacheDBs = ModeConvertUtil.sportBTToSportCacheDBList(bluetoothVar.sportBTDataList);
            new SportCacheDBService().saveAll(sportCacheDBs);
        }
        LogUtil.i(TAG, "运动数据保存完毕");
    }


    /**
     * 同步睡眠数据 保存
     */
    private void saveSleep(String macAddress)
    {
        // Also used for the 38I sleep save. With a null or empty list it writes nothing and
        // returns.
        BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(macAddress);
        if (bluetoothVar != null &&
                bluetoothVar.sleepBTDataList != null &&
                bluetoothVar.sleepBTDataList.size() > 0)
        {
            List<SleepNewDB> sleepNewDBs = ModeConvertUtil.sleepBTToSleepNewDBList(bluetoothVar.sleepBTDataList);
            new SleepNewDBService().saveAll(sleepNewDBs);
        }
    }


    /**
     * 同步心率数据 保存
     */
    private void saveHeartRate(String macAddress)
    {
        // Shared by the plain, extended and 38I heart-rate saves. All three read the same
        // heartRateBTDataList.
        BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(macAddress);
        if (bluetoothVar != null &&
                bluetoothVar.heartRateBTDataList != null &&
                bluetoothVar.heartRateBTDataList.size() > 0)
        {
            List<HeartRateNewDB> heartRateDBs = ModeConvertUtil.heartRateBTListToHeartRateDBs(bluetoothVar.heartRateBTDataList);
            new HeartRateNewDBService().saveAll(heartRateDBs);
        }
    }


    /**
     * Stores the timed sport records and then checks for unstopped rides. The records are added
     * through MDB before the try block, so a failure in the ride check does not undo them.
     */
    private void saveRealTimeSport(String macAddress)
    {
        BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(macAddress);
        if (bluetoothVar != null &&
                bluetoothVar.realTimeSportBTDataList != null &&
                bluetoothVar.realTimeSportBTDataList.size() > 0)
        {
            List<RealTimeSportDB> realTimeSportDBs = ModeConvertUtil.realTimeSportBTToRealTimeSportDBList(bluetoothVar
                    .realTimeSportBTDataList);
            MDB.INSTANCE.addRealTimeSportList(realTimeSportDBs);

            //检测运动
            try
            {
                // Any exception from this point on is caught below, so the save observable still
                // completes and SET_TIME is still queued.
                WorkoutLocationManager workoutLocationManager = PresenterAppContext.INSTANCE.getAppContext().getWorkoutLocationManager();
                for (RealTimeSportDB realTimeSport : realTimeSportDBs)
                {
                    // Only records with type 5, 1 or 2 are checked against their start and end
                    // timestamps.
                    if (realTimeSport.getType() == 5 || realTimeSport.getType() == 1 || realTimeSport.getType() == 2)
                    {
                        workoutLocationManager.checkUnStoppedRide(realTimeSport.getStartTimeStamp(), realTimeSport.getEndTimeStamp());
                    }
                }
            } catch (Exception e)
            {
                // The exception is swallowed here so that the ride check cannot stop the sync
                // chain.
                e.printStackTrace();
            }
        }
    }

    /**
     * One fetched list fills two tables. The same moodBTDataList is converted once for mood rows
     * and once for blood oxygen rows.
     */
    public void saveMoodData(String macAddress)
    {
        BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(macAddress);
        if (bluetoothVar != null &&
                bluetoothVar.moodBTDataList != null &&
                bluetoothVar.moodBTDataList.size() > 0)
        {
            //保存情绪疲劳度数据
            LinkedList<MoodNewDB> moodNewDBList = ModeConvertUtil.getMoodNewDBList(bluetoothVar.moodBTDataList);
            new MoodNewDBService().saveAll(moodNewDBList);
            //保存血氧数据
            LinkedList<BloodOxygenDB> bloodOxygenDBList = ModeConvertUtil.getBloodOxygenDBList(bluetoothVar.moodBTDataList);
            // Runs only after the mood rows are saved. If that save throws, the blood oxygen rows
            // are not written, and saveDataToDB's error handler stops the chain.
            new BloodOxygenDBService().saveAll(bloodOxygenDBList);
        }
    }

    /**
     * 校时
     */
    private void setTimeToDevice(PVBluetoothCallback callback, String macAddress, int tag)
    {
        // Reads three time-zone values and passes them through unchanged.
        int[] timeZones = TimeUtil.getTimeZone4City();
        // The handler always passes a null callback, so the value here is 2.
        int index = callback != null ? 4 : 2;
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so the 1 is added. For March, get returns 2 and the device
        // receives 3.
        PBluetooth.INSTANCE.setDateTime(callback, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get
                (Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get
                (Calendar.SECOND), 0, 0, timeZones[0], timeZones[1], timeZones[2], index, new String[]{macAddress});
        // The tag is used only in this log line.
        LogUtil.i(TAG, "6f 04 tag: " + tag);
    }

    /**
     * 发送同步失败
     */
    private void sendSyncFail(String macAddress)
    {
        // Reports failure for the address to the caller. It does not clear any state, so queued
        // messages can still run afterwards.
        LogUtil.i(TAG, "同步完毕(" + macAddress + "):结果为失败");
        if (callback != null)
        {
            callback.onFail(macAddress, PVBluetoothCallback.BluetoothCommandType.SYNC_FAIL);
        }
    }

    /**
     * 发送同步完成
     */
    private void sendSyncAllSuccess(String macAddress)
    {
        // Always reports the fixed result {100} with ackMode 1 and mainCmd 0, and only when a
        // caller callback is set.
        LogUtil.i(TAG, "同步流程完毕(" + macAddress + ")");
        if (callback != null)
        {
            // Callers tell this apart from the per-command replies by its SYNC_SUCCESS type.
            callback.onSuccess(new Object[]{100}, 1, 0, macAddress, PVBluetoothCallback.BluetoothCommandType.SYNC_SUCCESS);
        }
        LogUtil.i("ActivityUI", "---所有同步流程都完成");
    }

    /**
     * 保存数据
     */
    private void saveDataToDB(final int saveType, final String macAddress)
    {
        // Saves on Schedulers.io() and queues the follow-up steps on the main thread. So the
        // device delete is only requested after the local write has finished.
        Observable.just(1).map(new Function<Integer, Integer>()
        {
            @Override
            public Integer apply(Integer integer) throws Exception
            {
                // The 38I sleep and 38I heart codes share the plain save methods. Only the
                // follow-up steps further down tell them apart.
                if (saveType == DatabaseAction.SAVE_38I_DISPLAY_DATA)
                {
                   save38IDisplaySport();
                } else if (saveType == DatabaseAction.SAVE_SPORT_DATA)
                {
                    //保存运动数据
                    saveSport(macAddress);
                } else if (saveType == DatabaseAction.SAVE_SLEEP_DATA || saveType == DatabaseAction.SAVE_38I_SLEEP_DATA)
                {
                    //保存睡眠数据
                    saveSleep(macAddress);
                } else if (saveType == DatabaseAction.SAVE_HEART_DATA || saveType == DatabaseAction.SAVE_HEART_DATA_EX || saveType ==
                        DatabaseAction.SAVE_38I_HEART_DATA)
                {

                    //保存心率
                    saveHeartRate(macAddress);
                } else if (saveType == DatabaseAction.SAVE_MOOD_DATA)
                {
                    //保存情绪疲劳度
                    saveMoodData(macAddress);
                } else if (saveType == DatabaseAction.SAVE_REAL_TIME_SPORT_DATA)
                {
                    saveRealTimeSport(macAddress);
                }
                // The value returned here is never read. The subscriber below branches only on
                // saveType.
                return 0;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>()
        {
            @Override
            public void accept(Integer integer) throws Exception
            {
                // Follow-up steps for each save code. Where a delete is queued, it goes in before
                // the next fetch, so the handler clears that data type on the device first.
                if (saveType == DatabaseAction.SAVE_38I_DISPLAY_DATA)
                {
                    LogUtil.i(TAG, "保存38I屏显数据成功");
                    mHandler.sendEmptyMessage(BluetoothAction.GET_38I_HEART_DATA);
                } else if (saveType == DatabaseAction.SAVE_SPORT_DATA)
                {
                    LogUtil.i(TAG, "保存运动数据成功");
                    // Example: if the sleep count is 0, getNextBluetoothType turns GET_SLEEP_DATA
                    // into GET_HEART_DATA_EX, or moves further if that count is 0 too.
                    mHandler.sendEmptyMessage(BluetoothAction.DELETE_SPORT_DATA);
                    mHandler.sendEmptyMessage(getNextBluetoothType(macAddress, BluetoothAction.GET_SLEEP_DATA));
                } else if (saveType == DatabaseAction.SAVE_SLEEP_DATA)
                {
                    LogUtil.i(TAG, "保存睡眠数据成功");
                    mHandler.sendEmptyMessage(BluetoothAction.DELETE_SLEEP_DATA);
                    // The sleep stage goes on to the extended heart-rate fetch, not to the
                    // heart-rate count stage.
                    mHandler.sendEmptyMessage(getNextBluetoothType(macAddress, BluetoothAction.GET_HEART_DATA_EX));
                } else if (saveType == DatabaseAction.SAVE_HEART_DATA_EX)
                {
                    LogUtil.i(TAG, "保存心率数据成功");
                    mHandler.sendEmptyMessage(BluetoothAction.DELETE_HEART_DATA);
                    // SAVE_HEART_DATA_EX leads to mood. SAVE_HEART_DATA, further down, leads to
                    // the timed-sport count instead.
                    mHandler.sendEmptyMessage(getNextBluetoothType(macAddress, BluetoothAction.GET_MOOD_DATA));
                } else if (saveType == DatabaseAction.SAVE_MOOD_DATA)
                {
                    LogUtil.i(TAG, "保存情绪疲劳度数据成功");
                    mHandler.sendEmptyMessage(BluetoothAction.DELETE_MOOD_DATA);
                    // Once mood is saved, GET_UNIT is requested. If the unit flag (256) is missing
                    // from syncType, it moves on to the heart-rate count check.
                    mHandler.sendEmptyMessage(getNextBluetoothType(macAddress, BluetoothAction.GET_UNIT));
                } else if (saveType == DatabaseAction.SAVE_REAL_TIME_SPORT_DATA)
                {
                    LogUtil.i(TAG, "保存计时运动数据成功");
                    // The time set closes the timed-sport stage. The event is posted after it so
                    // the UI can refresh with the saved timed sport data.
                    mHandler.sendEmptyMessage(BluetoothAction.SET_TIME);
                    // 同步计时运动成功，刷新UI
                    EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_SYNC_REAL_TIME_SUCCESS"));
                } else if (saveType == DatabaseAction.SAVE_38I_HEART_DATA)
                {
                    LogUtil.i(TAG, "保存38I心率数据成功");
                    // The 38I chain runs heart rate, then sleep, then the unit read, with no
                    // device deletes queued in between.
                    mHandler.sendEmptyMessage(BluetoothAction.GET_38I_SLEEP_DATA);
                } else if (saveType == DatabaseAction.SAVE_38I_SLEEP_DATA)
                {
                    LogUtil.i(TAG, "保存38I睡眠数据成功");
                    // This sends GET_UNIT directly, without checking the unit flag.
                    mHandler.sendEmptyMessage(BluetoothAction.GET_UNIT);
                } else if (saveType == DatabaseAction.SAVE_HEART_DATA)
                {
                    LogUtil.i(TAG, "保存心率数据成功");
                    mHandler.sendEmptyMessage(BluetoothAction.DELETE_HEART_DATA);
                    // Ends the heart-rate stage. Timed sport follows, or SET_TIME if the
                    // GET_REAL_TIME_SPORT flag (1024) is not set.
                    mHandler.sendEmptyMessage(getNextBluetoothType(macAddress, BluetoothAction.GET_REAL_TIME_SPORT_COUNT));
                }
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Exception
            {
                // On a save error, no follow-up message is queued. The chain stops, the device
                // data is not deleted and the caller is not told.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 获取下一个蓝牙指令
     */
    private int getNextBluetoothType(String macAddress, int type)
    {
        //如果运动条数为0 就相当于获取完了运动
        BluetoothVar bluetoothVar = PBluetooth.INSTANCE.getBluetoothVarByMAC(macAddress);
        // The BluetoothVar for macAddress must exist, because its counts are read without a check.
        // The checks only ever move forward along the chain, and each reads the type left by the
        // one before, so a single pass can skip several empty stages. Example: sportCount 0,
        // sleepCount 0, heartRateCount 3 turns GET_SPORT_DATA into GET_SLEEP_DATA and then into
        // GET_HEART_DATA_EX, where it stays.
        if (type == BluetoothAction.GET_SPORT_DATA && bluetoothVar.sportCount == 0)
        {
            type = BluetoothAction.GET_SLEEP_DATA;
        }
        //如果睡眠条数为0 相当于直接获取完睡眠
        if (type == BluetoothAction.GET_SLEEP_DATA && bluetoothVar.sleepCount == 0)
        {
            type = BluetoothAction.GET_HEART_DATA_EX;
        }
        //如果心率条数为0 相当于直接获取完心率
        if (type == BluetoothAction.GET_HEART_DATA_EX && bluetoothVar.heartRateCount == 0)
        {
            type = BluetoothAction.GET_MOOD_DATA;
        }
        //如果心情疲劳度条数为0 直接获取完心情疲劳度
        if (type == BluetoothAction.GET_MOOD_DATA && bluetoothVar.moodCount == 0)
        {
            type = BluetoothAction.GET_UNIT;
        }
        //如果单位不需要刷新则直接跳到心率总数
        if (type == BluetoothAction.GET_UNIT && (syncType & GET_UNIT) == 0)
        {
            // The GET_UNIT flag (256) decides this. When the unit read is skipped here, GET_UNIT's
            // success branch does not run, so sendSyncAllSuccess is not called.
            type = BluetoothAction.GET_HEART_RATE_COUNT;
        }
        //不需要心率数据则跳到计时运动条数
        if (type == BluetoothAction.GET_HEART_RATE_COUNT && (syncType & GET_HEART_RATE_DATA) == 0)
        {
            type = BluetoothAction.GET_REAL_TIME_SPORT_COUNT;
        }
        //心率条数为0 直接跳到计时运动条数
        if (type == BluetoothAction.GET_HEART_RATE_DATA && bluetoothVar.heartRateCount == 0)
        {
            type = BluetoothAction.GET_REAL_TIME_SPORT_COUNT;
        }
        //计时运动和数据获取作为数据同步最后结束
        if (type == BluetoothAction.GET_REAL_TIME_SPORT_COUNT && (syncType & GET_REAL_TIME_SPORT) == 0)
        {
            // With no timed-sport flag (1024), the sync ends with the time set.
            type = BluetoothAction.SET_TIME;
        }
        //计时运动如果没有数据条目的话，也是结束同步
        if (type == BluetoothAction.GET_REAL_TIME_SPORT_DATA && bluetoothVar.realTimeSportCount == 0)
        {
            type = BluetoothAction.SET_TIME;
        }

        // Returns either the requested type or a later one, never an earlier one.
        return type;
    }
}
