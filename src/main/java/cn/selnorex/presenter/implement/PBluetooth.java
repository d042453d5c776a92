/*
 * Bridges the UI presenter calls to MBluetooth. Each method wraps the UI's PVBluetoothCallback
 * with result and sends the command with send type 4 to the bound device's MAC, or to the MACs
 * given. On success it reads that MAC's BluetoothVar to build the Object[] passed back with the
 * command type. Many of these extractors also write the received or requested values into MSP,
 * SharedPreferenceService or the PDB reminder tables, so local settings follow the watch. BindTask
 * runs binding by chaining several of these methods, moving on as each awaited reply arrives, and
 * connectByScan can find a bound watch by its name when the stored address is empty.
 */
package cn.selnorex.presenter.implement;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.implement.MBluetooth;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultExtendCallback;
import cn.selnorex.bluetooth.interfaces.IUpdateProgressCallBack;
import cn.selnorex.bluetooth.mode.CityTimeZoneBT;
import cn.selnorex.bluetooth.mode.CustomizeWatchFaceBT;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.mode.ReminderExBT;
import cn.selnorex.bluetooth.mode.WeatherBT;
import cn.selnorex.db.mode.ReminderDB;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback.BluetoothCommandType;
import cn.selnorex.presenter.interfaces.PVBluetoothResultCallback;
import cn.selnorex.presenter.logic.SyncBluetoothDataNew;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.sp.implement.MSP;

import java.util.Collections;
import java.util.List;

/**
 * 蓝牙逻辑处理：界面的每个命令交给 MBluetooth 发送，手表应答后按命令类型把 BluetoothVar 中的结果
 * 整理成 Object[] 回调给界面（PVBluetoothCallback）
 */
public enum PBluetooth implements PVBluetoothCall {
    INSTANCE;

    private static final String TAG = PBluetooth.class.getSimpleName();

    /**
     * 界面命令的发送类型（与同步流程相同）
     */
    private static final int SEND_TYPE = 4;

    /**
     * 从 BluetoothVar 中取出回调给界面的数据
     */
    private interface ResultData {
        /**
         * Gets the BluetoothVar of the replying MAC and returns the array given to the UI; it may
         * also save values locally as a side effect.
         */
        Object[] get(BluetoothVar var);
    }

    // region 回调转换

    private String[] boundMac() {
        // Wraps the stored bound MAC as the varargs target list; it is read again on each call, so
        // it follows the current binding.
        return new String[]{SharedPreferenceService.getBindDeviceMac()};
    }

    private IBluetoothResultCallback result(final PVBluetoothCallback callback, final BluetoothCommandType type) {
        // With no extractor, a success reports an empty array.
        return result(callback, type, null);
    }

    /**
     * 把 bluetooth 层的 MAC 回调转成界面的命令类型回调；成功时 ackMode 为 1，数据不为 null
     */
    private IBluetoothResultCallback result(final PVBluetoothCallback callback, final BluetoothCommandType type,
                                            final ResultData resultData) {
        return new IBluetoothResultExtendCallback() {
            @Override
            public void onSuccess(String mac) {
                // A null UI callback returns before the extractor runs, so extractor side effects,
                // such as saving to MSP, only happen when a callback is given.
                if (callback == null) {
                    return;
                }
                BluetoothVar var = getBluetoothVarByMAC(mac);
                // When no BluetoothVar exists for the MAC, the UI still receives success, with an
                // empty array.
                Object[] data = (resultData == null || var == null) ? new Object[0] : resultData.get(var);
                // Success always reports ackMode 1 and mainCmd 0, along with the replying MAC and
                // the type fixed when the adapter was built.
                callback.onSuccess(data, 1, 0, mac, type);
            }

            @Override
            public void onFail(String mac) {
                LogUtil.w(TAG, "命令失败:" + type + " mac:" + mac);
                if (callback != null) {
                    callback.onFail(mac, type);
                }
            }

            @Override
            public void onFail(String mac, int errorCode) {
                LogUtil.w(TAG, "命令失败:" + type + " mac:" + mac + " code:" + errorCode);
                // Only PVBluetoothResultCallback receivers see the error code; any other callback
                // gets the plain two-argument failure, and a null one gets nothing, though the
                // failure is still logged.
                if (callback instanceof PVBluetoothResultCallback) {
                    ((PVBluetoothResultCallback) callback).onFail(mac, type, errorCode);
                } else if (callback != null) {
                    callback.onFail(mac, type);
                }
            }
        };
    }

    /**
     * Varargs helper: of() gives an empty array, and a single List or primitive array such as
     * int[] becomes one element.
     */
    private static Object[] of(Object... data) {
        return data;
    }

    /**
     * 开关设置按位展开：下标为开关位（与 SettingRepositoryHelper 的位一致：2 睡眠，3 自动睡眠，10 久坐，
     * 13 查找手机，14 翻腕亮屏，15 目标达成，20 滑动震动，21 HRV）；同时记入本地设置
     */
    private static int[] switchBits(BluetoothVar var) {
        // Reading switches also writes raise-to-wake and the six notification switches to MSP,
        // each time this runs.
        MSP.INSTANCE.setRaiseWakeSwitch(var.raiseWakeSwitch);
        boolean[] notifications = {var.incomeCallSwitch, var.missCallSwitch, var.smsSwitch, var.socialSwitch,
                var.emailSwitch, var.calendarSwitch};
        // Index i maps to bit 4 + i, so notifications[0] (incoming call) goes to bit 4 and
        // notifications[5] (calendar) to bit 9, the bits saveSwitch handles.
        for (int i = 0; i < notifications.length; i++) {
            saveSwitch(4 + i, notifications[i]);
        }
        // 32 slots; every position other than the eight set below stays 0.
        int[] bits = new int[32];
        bits[2] = var.sleepSwitch ? 1 : 0;
        bits[3] = var.autoSleepSwitch ? 1 : 0;
        bits[10] = var.inactivityAlertSwitch ? 1 : 0;
        bits[13] = var.ringSwitch ? 1 : 0;
        bits[14] = var.raiseWakeSwitch ? 1 : 0;
        bits[15] = var.goalAchievedSwitch ? 1 : 0;
        bits[20] = var.slidingVibrationSwitch ? 1 : 0;
        bits[21] = var.moodSwitch ? 1 : 0;
        return bits;
    }

    /**
     * 手表应答的自定义表盘数据按 4 字节（大端）一段解析成 long[]（CRC、地址……）
     */
    private static long[] addresses(byte[] response) {
        // Null gives an empty array, and bytes beyond a multiple of 4 are dropped, so 9 bytes give
        // 2 values.
        int count = response == null ? 0 : response.length / 4;
        long[] values = new long[count];
        for (int i = 0; i < count; i++) {
            // Masking with 0xFFL stops sign extension: bytes 00 00 01 02 give 258, and FF FF FF FF
            // give 4294967295 rather than -1.
            values[i] = ((response[i * 4] & 0xFFL) << 24) | ((response[i * 4 + 1] & 0xFFL) << 16)
                    | ((response[i * 4 + 2] & 0xFFL) << 8) | (response[i * 4 + 3] & 0xFFL);
        }
        return values;
    }

    /**
     * 扩展协议读到的提醒（或闹钟，类型 4）替换本地的同类记录
     */
    private static Object[] saveReminders(List<ReminderExBT> list, boolean isAlarm) {
        // Only the matching kind is cleared, so reading alarms leaves the extended reminders in
        // place, and the other way round.
        if (isAlarm) {
            PDB.INSTANCE.delAllAlarmEx();
        } else {
            PDB.INSTANCE.delAllReminderEx();
        }
        for (ReminderExBT bt : list) {
            // Only the first time of each entry is stored; a null or empty time list uses a
            // default Time.
            ReminderExBT.Time time = bt.timeList == null || bt.timeList.isEmpty() ? new ReminderExBT.Time() : bt.timeList.get(0);
            new ReminderDB(bt.id, bt.type, time.hour, time.min, bt.shockRingType, bt.cycle, bt.enable, bt.customType,
                    bt.snoozeTime).save();
        }
        // Returns the list as received, not the stored rows.
        return of(list);
    }

    /**
     * 6E协议的提醒：存入本地（提醒列表从本地读取）
     */
    private static Object[] saveReminderBTs(List<ReminderBT> list) {
        // Each read replaces all stored 6E reminders; an empty list leaves the table empty.
        PDB.INSTANCE.delAllReminder();
        for (ReminderBT bt : list) {
            // Masking keeps the low 8 bits, so a cycle of -1 is stored as 255; the last argument
            // is 0 where the extended reminders pass their snooze time.
            new ReminderDB(bt.index, bt.type, bt.hour, bt.min, bt.shock, bt.cycle & 0xFF, bt.enable, bt.content, 0).save();
        }
        return of(list);
    }

    /**
     * 按开关位记入本地设置（4 来电，5 未接来电，6 短信，7 社交，8 邮件，9 日程，14 翻腕亮屏）
     */
    private static void saveSwitch(int bit, boolean isOpen) {
        // Bits without a case are ignored, so callers may pass any switch type.
        switch (bit) {
            case 4:
                MSP.INSTANCE.setCallSwitch(isOpen);
                break;
            case 5:
                MSP.INSTANCE.setMissCallSwitch(isOpen);
                break;
            case 6:
                MSP.INSTANCE.setSMSSwitch(isOpen);
                break;
            case 7:
                MSP.INSTANCE.setSocialSwitch(isOpen);
                break;
            case 8:
                MSP.INSTANCE.setEmailSwitch(isOpen);
                break;
            case 9:
                MSP.INSTANCE.setCalendarSwitch(isOpen);
                break;
            case 14:
                MSP.INSTANCE.setRaiseWakeSwitch(isOpen);
                break;
            default:
                break;
        }
    }

    private static int[] goals(BluetoothVar var) {
        // The order is step, calorie, distance, sport time, sleep; getGoal's merge, BindTask's
        // saved goals and the goal type numbers of the set methods all use it.
        return new int[]{var.stepGoalsValue, var.calorieGoalsValue, var.distanceGoalsValue, var.sportTimeGoalsValue,
                var.sleepGoalsValue};
    }
    // endregion

    // region 服务与连接
    @Override
    public void startService() {
        MBluetooth.INSTANCE.startService();
    }

    @Override
    public void endService() {
        MBluetooth.INSTANCE.endService();
    }

    /**
     * 重启蓝牙服务
     */
    public void resetService() {
        endService();
        startService();
    }

    /**
     * 连接设备；需要时随后发送 03 命令，让手表退出指针校准状态
     */
    @Override
    public void connect(String mac, boolean isNeedSend03ToDevice) {
        // An empty or null MAC does nothing, and no 03 command is queued either.
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        MBluetooth.INSTANCE.connect(mac);
        if (isNeedSend03ToDevice) {
            // Queued right after the connect request, with no callback: pointer 1, clockwise, step
            // 3.
            MBluetooth.INSTANCE.watchMoveKeep(null, 1, true, 3, SEND_TYPE, mac);
        }
    }

    /**
     * 连接已绑定的设备；其地址已清空时（设备重启后）按绑定时的设备名扫描，找到后记下地址再连接，扫描最长 10 秒
     */
    @Override
    public void connectByScan(boolean isNeedSend03ToDevice) {
        BindDeviceInfo bound = SharedPreferenceService.getBindDeviceInfo();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Scanning only happens for a bound record with an empty MAC, a non-empty name and an
        // enabled adapter; every other case connects to the stored MAC, which connect ignores when
        // it is empty.
        if (bound == null || !TextUtils.isEmpty(bound.getDeviceMac()) || TextUtils.isEmpty(bound.getDeviceName()) || adapter == null
                || !adapter.isEnabled()) {
            connect(SharedPreferenceService.getBindDeviceMac(), isNeedSend03ToDevice);
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        ScanCallback scan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // The first match stops the scan, and the address found becomes the bound MAC
                // before connecting.
                scanner.stopScan(this);
                SharedPreferenceService.setBindDeviceMac(result.getDevice().getAddress());
                connect(result.getDevice().getAddress(), isNeedSend03ToDevice);
            }
        };
        scanner.startScan(Collections.singletonList(new ScanFilter.Builder().setDeviceName(bound.getDeviceName()).build()),
                new ScanSettings.Builder().build(), scan);
        // Stops the scan after 10 000 ms whether or not a device was found; no callback reports a
        // scan that found nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> scanner.stopScan(scan), 10000);
    }

    @Override
    public void disConnect() {
        // Disconnects only the stored bound MAC.
        MBluetooth.INSTANCE.disConnect(SharedPreferenceService.getBindDeviceMac());
    }

    @Override
    public boolean isConnect() {
        String mac = SharedPreferenceService.getBindDeviceMac();
        // An empty bound MAC reports disconnected without asking MBluetooth.
        return !TextUtils.isEmpty(mac) && MBluetooth.INSTANCE.isConnect(mac);
    }

    @Override
    public void setIsAutoReconnect(String mac, boolean isAutoReconnect) {
        MBluetooth.INSTANCE.setIsAutoReconnect(mac, isAutoReconnect);
    }

    @Override
    public boolean checkContainSyncCommand() {
        // Both queue checks look at the bound device only.
        return MBluetooth.INSTANCE.checkContainSyncCommand(SharedPreferenceService.getBindDeviceMac());
    }

    @Override
    public boolean checkContainPageCommand() {
        return MBluetooth.INSTANCE.checkContainPageCommand(SharedPreferenceService.getBindDeviceMac());
    }

    /**
     * 清空已绑定设备的发送队列
     */
    public void clearSendCommand() {
        // Targets the bound device only.
        MBluetooth.INSTANCE.clearSendCommand(boundMac());
    }

    public BluetoothVar getBluetoothVarByMAC(String mac) {
        return MBluetooth.INSTANCE.getBluetoothVarByMAC(mac);
    }

    /**
     * 通知手表 App 将断开（解绑/退出时）
     */
    public void notifyDeviceDisConnect(PVBluetoothCallback callback) {
        // Success carries an empty array, so the UI only learns that the watch accepted the
        // notice.
        MBluetooth.INSTANCE.notifyDeviceDisConnect(result(callback, BluetoothCommandType.NOTIFY_DEVICE_DISCONNECT), SEND_TYPE, boundMac());
    }

    /**
     * 绑定：按 bindType 的位依次执行各步骤，全部成功回调 BIND_SUCCESS，任一步失败回调 BIND_FAIL
     */
    @Override
    public void bindDevice(PVBluetoothCallback callback, int bindType, String deviceType, String mac) {
        // 绑定成功后界面从 MSP 读回设备类型
        MSP.INSTANCE.setDeviceType(deviceType);
        // Steps run in ascending bit order, and each starts only after the previous one is
        // acknowledged.
        new BindTask(callback, bindType, mac).next();
    }

    /**
     * 同步数据：交给 SyncBluetoothDataNew 按 syncType 执行
     */
    @Override
    public void syncBluetoothData(PVBluetoothCallback callback, int syncType, String mac) {
        // The single MAC is wrapped as a one-element array; the callback goes to
        // SyncBluetoothDataNew unwrapped.
        SyncBluetoothDataNew.INSTANCE.start(callback, syncType, new String[]{mac});
    }

    @Override
    public void checkInit(PVBluetoothCallback callback) {
        // The UI receives the watch's init flag as element [0].
        MBluetooth.INSTANCE.checkInit(result(callback, BluetoothCommandType.CHECK_INIT, var -> of(var.deviceInit)), SEND_TYPE, boundMac());
    }

    @Override
    public void checkDeviceState(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.checkDeviceState(result(callback, BluetoothCommandType.CHECK_DEVICE_STATE, var -> {
            // The low-battery flash and buzzer flags are saved locally, but only the battery level
            // reaches the UI.
            MSP.INSTANCE.setLowPowerOffFlash(var.deviceState.isLowBatteryFlash());
            MSP.INSTANCE.setLowPowerOffBuzzer(var.deviceState.isLowBatteryBuzzer());
            return of(var.batteryPower);
        }), new byte[0], SEND_TYPE, boundMac());
    }
    // endregion

    // region 设备信息
    @Override
    public void getDeviceVersion(PVBluetoothCallback callback) {
        // Plain and extended public forms differ only in isEx; both target the bound device with
        // send type 4.
        getDeviceVersion(callback, false, SEND_TYPE, boundMac());
    }

    @Override
    public void getDeviceVersionEx(PVBluetoothCallback callback) {
        getDeviceVersion(callback, true, SEND_TYPE, boundMac());
    }

    /**
     * @param isEx true 时用扩展版本命令
     */
    public void getDeviceVersion(PVBluetoothCallback callback, boolean isEx, int type, String... macs) {
        // Both plain and extended version replies store softVersion in MSP before returning it.
        ResultData version = var -> {
            MSP.INSTANCE.setDeviceVersion(var.softVersion);
            return of(var.softVersion);
        };
        if (isEx) {
            MBluetooth.INSTANCE.getDeviceVersionEx(result(callback, BluetoothCommandType.GET_DEVICE_VERSION_EX, version),
                    type, macs);
        } else {
            MBluetooth.INSTANCE.getDeviceVersion(result(callback, BluetoothCommandType.GET_DEVICE_VERSION, version), type,
                    macs);
        }
    }

    @Override
    public void getBatteryPower(PVBluetoothCallback callback) {
        getBatteryPower(callback, SEND_TYPE, boundMac());
    }

    public void getBatteryPower(PVBluetoothCallback callback, int type, String... macs) {
        MBluetooth.INSTANCE.getBatteryPower(result(callback, BluetoothCommandType.GET_BATTERY_POWER, var -> {
            // The battery level is cached in MSP on every successful read.
            MSP.INSTANCE.setBatteryPower(var.batteryPower);
            return of(var.batteryPower);
        }), type, macs);
    }

    @Override
    public void setDateTime(PVBluetoothCallback callback, int year, int month, int day, int hour, int min, int sec,
                            int screenBrightness, int lightUpTime, int timeSeparator, int backLight, int notificationTime) {
        // The public form fixes send type 4 and the bound MAC; the overload lets the sync flow
        // pick both.
        setDateTime(callback, year, month, day, hour, min, sec, screenBrightness, lightUpTime, timeSeparator, backLight,
                notificationTime, SEND_TYPE, boundMac());
    }

    public void setDateTime(PVBluetoothCallback callback, int year, int month, int day, int hour, int min, int sec,
                            int screenBrightness, int lightUpTime, int timeSeparator, int backLight, int notificationTime,
                            int type, String... macs) {
        MBluetooth.INSTANCE.setDateTime(result(callback, BluetoothCommandType.SET_DATE_TIME), year, month, day, hour, min,
                sec, screenBrightness, lightUpTime, timeSeparator, backLight, notificationTime, type, macs);
    }

    /**
     * 机芯拍照校时：把识别出的指针时间和当前时间发给手表
     */
    public void machineTiming(PVBluetoothCallback callback, int pointerHour, int pointerMin, int hour, int min, int sec,
                              int type, String... macs) {
        // No extractor, so success carries an empty array.
        MBluetooth.INSTANCE.machineTiming(result(callback, BluetoothCommandType.MACHINE_TIME), pointerHour, pointerMin,
                hour, min, sec, type, macs);
    }

    @Override
    public void setUserInfo(PVBluetoothCallback callback, int gender, int age, float height, float weight) {
        // Same pattern as setDateTime: the public form targets the bound device, the overload
        // takes any devices.
        setUserInfo(callback, gender, age, height, weight, SEND_TYPE, boundMac());
    }

    public void setUserInfo(PVBluetoothCallback callback, int gender, int age, float height, float weight, int type,
                            String... macs) {
        MBluetooth.INSTANCE.setUserInfo(result(callback, BluetoothCommandType.SET_USER_INFO), gender, age, height, weight,
                type, macs);
    }

    @Override
    public void getUnit(PVBluetoothCallback callback) {
        getUnit(callback, SEND_TYPE, boundMac());
    }

    public void getUnit(PVBluetoothCallback callback, int type, String... macs) {
        // The UI receives the unit the watch reports in BluetoothVar.
        MBluetooth.INSTANCE.getUnit(result(callback, BluetoothCommandType.GET_UNIT, var -> of(var.unit)), type, macs);
    }

    @Override
    public void setUnit(PVBluetoothCallback callback, int unit) {
        setUnit(callback, unit, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] 手表记录的单位，[1] 本次设置的单位
     */
    public void setUnit(PVBluetoothCallback callback, int unit, int type, String... macs) {
        MBluetooth.INSTANCE.setUnit(result(callback, BluetoothCommandType.SET_UNIT, var -> of(var.unit, unit)), unit,
                type, macs);
    }

    public void setLanguage(PVBluetoothCallback callback, String language, int type, String... macs) {
        // Only reachable through the overload that takes type and macs; BindTask uses it with the
        // current app language.
        MBluetooth.INSTANCE.setLanguage(result(callback, BluetoothCommandType.SET_LANGUAGE), language, type, macs);
    }

    @Override
    public void restartDevice(PVBluetoothCallback callback) {
        // Restart and factory reset report an empty array on success.
        MBluetooth.INSTANCE.restartDevice(result(callback, BluetoothCommandType.RESTART_DEVICE), SEND_TYPE, boundMac());
    }

    @Override
    public void restoreFactory(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.restoreFactory(result(callback, BluetoothCommandType.RESTORE_FACTORY), SEND_TYPE, boundMac());
    }

    @Override
    public void controlDevice(PVBluetoothCallback callback, int value) {
        // value is passed through unchanged and the reply carries no data.
        MBluetooth.INSTANCE.controlDevice(result(callback, BluetoothCommandType.CONTROL_DEVICE), value, SEND_TYPE, boundMac());
    }

    @Override
    public void setTranSpeed(PVBluetoothCallback callback, int speed) {
        MBluetooth.INSTANCE.setTranSpeed(result(callback, BluetoothCommandType.SET_TRAN_SPEED), speed, SEND_TYPE, boundMac());
    }

    public void getDeviceDisplay(PVBluetoothCallback callback, int type, String... macs) {
        // No extractor: the display data, if any, stays in BluetoothVar.
        MBluetooth.INSTANCE.getDeviceDisplay(result(callback, BluetoothCommandType.GET_DEVICE_DISPLAY), type, macs);
    }

    public void getSportSleepMode(PVBluetoothCallback callback, int type, String... macs) {
        // Returns sportSleepMode from the replying device's BluetoothVar.
        MBluetooth.INSTANCE.getSportSleepMode(result(callback, BluetoothCommandType.GET_SPORT_SLEEP_MODE,
                var -> of(var.sportSleepMode)), type, macs);
    }
    // endregion

    // region 目标
    @Override
    public void getGoal(PVBluetoothCallback callback) {
        getGoal(callback, SEND_TYPE, boundMac());
    }

    /**
     * 手表对每个目标分别应答（每条应答只带一个目标），这里把已收到的目标合并后回调，最后一条应答带全部目标
     * 回调数据：[0] int[]{步数, 卡路里, 距离, 运动时长, 睡眠}
     */
    public void getGoal(PVBluetoothCallback callback, int type, String... macs) {
        // One array per call, shared by every reply of this command; a goal of 0 in a reply keeps
        // the value already merged.
        int[] merged = new int[5];
        MBluetooth.INSTANCE.getGoal(result(callback, BluetoothCommandType.GET_GOAL_SETTING, var -> {
            int[] goals = goals(var);
            for (int i = 0; i < goals.length; i++) {
                // Example: replies carrying steps 8000 and then calories 300 produce
                // {8000,0,0,0,0} and then {8000,300,0,0,0}.
                if (goals[i] != 0) {
                    merged[i] = goals[i];
                }
            }
            // Cloned so an array already given to the UI does not change when later replies
            // arrive.
            return of(merged.clone());
        }), type, macs);
    }

    // 目标类型：0 步数，1 卡路里，2 距离，3 运动时长，4 睡眠（与 getGoal 的数组顺序一致）
    @Override
    public void setStepGoal(PVBluetoothCallback callback, int value) {
        // Goal setters report an empty array; nothing is saved locally here.
        MBluetooth.INSTANCE.setGoal(result(callback, BluetoothCommandType.SET_STEP_GOAL), 0, value, SEND_TYPE, boundMac());
    }

    @Override
    public void setCaloriesGoal(PVBluetoothCallback callback, int value) {
        MBluetooth.INSTANCE.setGoal(result(callback, BluetoothCommandType.SET_CALORIES_GOAL), 1, value, SEND_TYPE, boundMac());
    }

    @Override
    public void setDistanceGoal(PVBluetoothCallback callback, int value) {
        // 手表的距离目标以米为单位（GetGoalByType 0x82 按单位换回公里/英里）
        int metres = (int) Math.round(SharedPreferenceService.getUnitType() == 1 ? value * 1609.344 : value * 1000.0);
        // Example: with unit type 1, a value of 5 gives 5 × 1609.344 = 8046.72, rounded to 8047;
        // any other unit type gives 5000.
        MBluetooth.INSTANCE.setGoal(result(callback, BluetoothCommandType.SET_DISTANCE_GOAL), 2, metres, SEND_TYPE, boundMac());
    }

    @Override
    public void setSportTimeGoal(PVBluetoothCallback callback, int value) {
        MBluetooth.INSTANCE.setGoal(result(callback, BluetoothCommandType.SET_SPORT_TIME_GOAL), 3, value, SEND_TYPE, boundMac());
    }

    @Override
    public void setSleepGoal(PVBluetoothCallback callback, int value) {
        MBluetooth.INSTANCE.setGoal(result(callback, BluetoothCommandType.SET_SLEEP_GOAL), 4, value, SEND_TYPE, boundMac());
    }
    // endregion

    // region 提醒 / 闹钟（setReminder 的操作：0 新增，1 修改，2 删除一条）
    @Override
    public void getReminderCount(PVBluetoothCallback callback) {
        // Returns remindCount for the 6E reminder protocol.
        MBluetooth.INSTANCE.getReminderCount(result(callback, BluetoothCommandType.GET_REMINDER_COUNT,
                var -> of(var.remindCount)), SEND_TYPE, boundMac());
    }

    @Override
    public void getReminder(PVBluetoothCallback callback, int count) {
        // count is sent as the number of reminders to read; on success the local 6E reminder table
        // is replaced.
        MBluetooth.INSTANCE.getReminder(result(callback, BluetoothCommandType.GET_REMINDER,
                var -> saveReminderBTs(var.reminderBTDataList)), count, SEND_TYPE, boundMac());
    }

    @Override
    public void addReminder(PVBluetoothCallback callback, ReminderBT reminder) {
        // The new reminder goes in the fourth argument with no old reminder, and the UI receives
        // the remindId from BluetoothVar.
        MBluetooth.INSTANCE.setReminder(result(callback, BluetoothCommandType.NEW_REMINDER, var -> of(var.remindId)), 0,
                null, reminder, 0, SEND_TYPE, boundMac());
    }

    @Override
    public void changeReminder(PVBluetoothCallback callback, ReminderBT oldReminder, ReminderBT newReminder) {
        // A change sends both the old and the new reminder.
        MBluetooth.INSTANCE.setReminder(result(callback, BluetoothCommandType.CHANGE_REMINDER), 1, oldReminder,
                newReminder, 0, SEND_TYPE, boundMac());
    }

    @Override
    public void deleteReminder(PVBluetoothCallback callback, ReminderBT reminder) {
        // The reminder to delete goes in the fourth argument, like an add.
        MBluetooth.INSTANCE.setReminder(result(callback, BluetoothCommandType.DELETE_A_REMINDER), 2, null, reminder, 0,
                SEND_TYPE, boundMac());
    }

    // 扩展协议：value 0 为提醒，1 为闹钟
    @Override
    public void getReminderCountEx(PVBluetoothCallback callback) {
        // The extended count for reminders (value 0) reports remindCount, while the alarm count
        // (value 1) reports alarmCount.
        MBluetooth.INSTANCE.getReminderCount(result(callback, BluetoothCommandType.GET_REMINDER_COUNT,
                var -> of(var.remindCount)), 0, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] 设备空闲的提醒ID
     */
    @Override
    public void getReminderID(PVBluetoothCallback callback) {
        // The free ID is used before an extended add.
        MBluetooth.INSTANCE.getReminderID(result(callback, BluetoothCommandType.GET_REMINDER_ID, var -> of(var.remindId)),
                SEND_TYPE, boundMac());
    }

    @Override
    public void getReminderEx(PVBluetoothCallback callback) {
        // Reading replaces the local extended reminders before the UI gets the list.
        MBluetooth.INSTANCE.getReminderNew(result(callback, BluetoothCommandType.GET_REMINDER,
                var -> saveReminders(var.reminderExBTDataList, false)), 0, SEND_TYPE, boundMac());
    }

    @Override
    public void getAlarmCountEx(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.getReminderCount(result(callback, BluetoothCommandType.GET_REMINDER_COUNT,
                var -> of(var.alarmCount)), 1, SEND_TYPE, boundMac());
    }

    @Override
    public void getAlarmEx(PVBluetoothCallback callback) {
        // Value 1 selects alarms, and the local alarm records are replaced.
        MBluetooth.INSTANCE.getReminderNew(result(callback, BluetoothCommandType.GET_REMINDER,
                var -> saveReminders(var.reminderExBTDataList, true)), 1, SEND_TYPE, boundMac());
    }

    @Override
    public void addReminderEx(PVBluetoothCallback callback, ReminderExBT reminderEx) {
        // The extended add also returns remindId.
        MBluetooth.INSTANCE.setReminderNew(result(callback, BluetoothCommandType.NEW_REMINDER, var -> of(var.remindId)), 0,
                reminderEx, SEND_TYPE, boundMac());
    }

    @Override
    public void changeReminderEx(PVBluetoothCallback callback, ReminderExBT reminderEx) {
        MBluetooth.INSTANCE.setReminderNew(result(callback, BluetoothCommandType.CHANGE_REMINDER), 1, reminderEx,
                SEND_TYPE, boundMac());
    }

    @Override
    public void deleteReminderEx(PVBluetoothCallback callback, ReminderExBT reminderEx) {
        MBluetooth.INSTANCE.setReminderNew(result(callback, BluetoothCommandType.DELETE_A_REMINDER), 2, reminderEx,
                SEND_TYPE, boundMac());
    }
    // endregion

    // region 设置
    /**
     * 回调数据：[0] int[32]，下标为开关位
     */
    @Override
    public void getSwitchSetting(PVBluetoothCallback callback) {
        // Reading switches also saves the notification and raise-to-wake switches locally through
        // switchBits.
        MBluetooth.INSTANCE.getSwitchSetting(result(callback, BluetoothCommandType.GET_SWITCH,
                var -> of(switchBits(var))), SEND_TYPE, boundMac());
    }

    @Override
    public void setSwitchSetting(PVBluetoothCallback callback, int value) {
        // The whole switch word is sent widened to long; nothing is saved locally for this form.
        MBluetooth.INSTANCE.setSwitchSetting(result(callback, BluetoothCommandType.SET_SWITCH), (long) value, SEND_TYPE,
                boundMac());
    }

    @Override
    public void setSwitchSetting(PVBluetoothCallback callback, int switchType, boolean isOpen, String... macs) {
        // With no MACs given the bound device is targeted; the switch is saved locally only after
        // success, and only for the bits saveSwitch handles.
        MBluetooth.INSTANCE.setSwitchSetting(result(callback, BluetoothCommandType.SET_SWITCH, var -> {
            saveSwitch(switchType, isOpen);
            return of(switchType, isOpen);
        }), switchType, isOpen, SEND_TYPE, macs.length == 0 ? boundMac() : macs);
    }

    @Override
    public void getLXSwitchSetting(PVBluetoothCallback callback) {
        // Reads the LX switch set but builds the same int[32] and saves the same local switches as
        // getSwitchSetting.
        MBluetooth.INSTANCE.getLXSwitchSetting(result(callback, BluetoothCommandType.GET_SWITCH,
                var -> of(switchBits(var))), SEND_TYPE, boundMac());
    }

    @Override
    public void setLXSwitchSetting(PVBluetoothCallback callback, int value) {
        MBluetooth.INSTANCE.setLXSwitchSetting(result(callback, BluetoothCommandType.SET_SWITCH), (long) value, SEND_TYPE,
                boundMac());
    }

    @Override
    public void setLXSwitchSetting(PVBluetoothCallback callback, int switchType, boolean isOpen, String... macs) {
        // This form has no extractor, so the local switch copy is not updated.
        MBluetooth.INSTANCE.setLXSwitchSetting(result(callback, BluetoothCommandType.SET_SWITCH), switchType, isOpen,
                SEND_TYPE, macs.length == 0 ? boundMac() : macs);
    }

    @Override
    public void getSwitchExpandSetting(PVBluetoothCallback callback) {
        // Returns the expanded social switch word from BluetoothVar.
        MBluetooth.INSTANCE.getSwitchExpandSetting(result(callback, BluetoothCommandType.GET_SWITCH_EXPAND,
                var -> of(var.socialExpandSwitch)), SEND_TYPE, boundMac());
    }

    @Override
    public void setSwitchExpandSetting(PVBluetoothCallback callback, long value) {
        // value is returned as it was sent, not read back from the watch.
        MBluetooth.INSTANCE.setSwitchExpandSetting(result(callback, BluetoothCommandType.SET_SWITCH_EXPAND,
                var -> of(value)), value, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] 日期格式，[1] 时间格式，[2] 电量显示，[3] 农历，[4] 屏幕格式，[5] 背景，[6] 运动数据显示，[7] 用户名格式
     */
    @Override
    public void getTimeSurfaceSetting(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.getTimeSurfaceSetting(result(callback, BluetoothCommandType.GET_TIME_SURFACE_SETTING,
                var -> {
                    // Only date format, time format, battery display and background are saved; the
                    // other four fields only reach the UI.
                    MSP.INSTANCE.setDateFormat(var.dateFormat);
                    MSP.INSTANCE.setTimeFormat(var.timeFormat);
                    MSP.INSTANCE.setBatteryShow(var.batteryShow);
                    MSP.INSTANCE.setBackgroundStyle(var.backgroundStyle);
                    return of(var.dateFormat, var.timeFormat, var.batteryShow, var.lunarFormat, var.screenFormat,
                            var.backgroundStyle, var.sportDataShow, var.usernameFormat);
                }), SEND_TYPE, boundMac());
    }

    @Override
    public void setTimeSurfaceSetting(PVBluetoothCallback callback, int value1, int value2, int value3, int value4,
                                      int value5) {
        MBluetooth.INSTANCE.setTimeSurfaceSetting(result(callback, BluetoothCommandType.SET_TIME_SURFACE_SETTING, var -> {
            // 0xff as the background means this five-value form leaves the local background style
            // unchanged.
            saveTimeSurface(value1, value2, value3, 0xff);
            return of();
        }), value1, value2, value3, value4, value5, SEND_TYPE, boundMac());
    }

    @Override
    public void setTimeSurfaceSetting(PVBluetoothCallback callback, int value1, int value2, int value3, int value4,
                                      int value5, int value6, int value7, int value8, String... macs) {
        MBluetooth.INSTANCE.setTimeSurfaceSetting(result(callback, BluetoothCommandType.SET_TIME_SURFACE_SETTING, var -> {
            // value6 is saved as the background style.
            saveTimeSurface(value1, value2, value3, value6);
            return of();
        }), value1, value2, value3, value4, value5, value6, value7, value8, SEND_TYPE, macs.length == 0 ? boundMac() : macs);
    }

    /**
     * 设置成功后记入本地：日期格式、时间格式、电量显示、背景（0xff 不修改）
     */
    private static void saveTimeSurface(int dateFormat, int timeFormat, int batteryShow, int backgroundStyle) {
        // 0xff marks a field as unchanged; any other value, including 0, is stored.
        if (dateFormat != 0xff) {
            MSP.INSTANCE.setDateFormat(dateFormat);
        }
        if (timeFormat != 0xff) {
            MSP.INSTANCE.setTimeFormat(timeFormat);
        }
        if (batteryShow != 0xff) {
            MSP.INSTANCE.setBatteryShow(batteryShow);
        }
        if (backgroundStyle != 0xff) {
            MSP.INSTANCE.setBackgroundStyle(backgroundStyle);
        }
    }

    @Override
    public void getScreenBrightness(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.getScreenBrightness(result(callback, BluetoothCommandType.GET_SCREEN_BRIGHTNESS,
                var -> {
                    // The brightness read from the watch overwrites the local copy.
                    MSP.INSTANCE.setScreenBrightness(var.screenBrightness);
                    return of(var.screenBrightness);
                }), SEND_TYPE, boundMac());
    }

    @Override
    public void setScreenBrightness(PVBluetoothCallback callback, int screenBrightness) {
        MBluetooth.INSTANCE.setScreenBrightness(result(callback, BluetoothCommandType.SET_SCREEN_BRIGHTNESS, var -> {
            // This setter and the bright-screen time and shock strength setters write the local
            // copy from the requested value, once the watch confirms.
            MSP.INSTANCE.setScreenBrightness(screenBrightness);
            return of(screenBrightness);
        }), screenBrightness, SEND_TYPE, boundMac());
    }

    @Override
    public void getBrightScreenTime(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.getBrightScreenTime(result(callback, BluetoothCommandType.GET_BRIGHT_SCREEN_TIME,
                var -> {
                    // The bright-screen time read from the watch overwrites the local copy.
                    MSP.INSTANCE.setBrightScreenTime(var.brightScreenTime);
                    return of(var.brightScreenTime);
                }), SEND_TYPE, boundMac());
    }

    @Override
    public void setBrightScreenTime(PVBluetoothCallback callback, int time) {
        MBluetooth.INSTANCE.setBrightScreenTime(result(callback, BluetoothCommandType.SET_BRIGHT_SCREEN_TIME, var -> {
            MSP.INSTANCE.setBrightScreenTime(time);
            return of(time);
        }), time, SEND_TYPE, boundMac());
    }

    @Override
    public void getShockStrength(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.getShockStrength(result(callback, BluetoothCommandType.GET_SHOCK_STRENGTH, var -> {
            // The shock strength read from the watch overwrites the local copy.
            MSP.INSTANCE.setShockStrength(var.shockStrength);
            return of(var.shockStrength);
        }), SEND_TYPE, boundMac());
    }

    @Override
    public void setShockStrength(PVBluetoothCallback callback, int strength) {
        MBluetooth.INSTANCE.setShockStrength(result(callback, BluetoothCommandType.SET_SHOCK_STRENGTH, var -> {
            MSP.INSTANCE.setShockStrength(strength);
            return of(strength);
        }), strength, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] int[]{入睡时, 入睡分, 起床时, 起床分}
     */
    @Override
    public void getAutoSleep(PVBluetoothCallback callback) {
        // Returned as one int[] element, in the order bed hour, bed minute, awake hour, awake
        // minute.
        MBluetooth.INSTANCE.getAutoSleep(result(callback, BluetoothCommandType.GET_AUTO_SLEEP,
                var -> of(new int[]{var.bedTimeHour, var.bedTimeMin, var.awakeTimeHour, var.awakeTimeMin})),
                SEND_TYPE, boundMac());
    }

    @Override
    public void setAutoSleep(PVBluetoothCallback callback, int startHour, int startMinute, int endHour, int endMinute,
                             int autoSleepType) {
        // autoSleepType is passed first, before the four time values.
        MBluetooth.INSTANCE.setAutoSleep(result(callback, BluetoothCommandType.SET_AUTO_SLEEP), autoSleepType, startHour,
                startMinute, endHour, endMinute, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] int[]{开关, 周期, 间隔, 开始时, 开始分, 结束时, 结束分}
     */
    @Override
    public void getInactivityAlert(PVBluetoothCallback callback) {
        // The boolean switch becomes 1 or 0 so the whole reply fits in one int[].
        MBluetooth.INSTANCE.getInactivityAlert(result(callback, BluetoothCommandType.GET_INACTIVITY_ALERT,
                var -> of(new int[]{var.inactivityAlertSwitch ? 1 : 0, var.inactivityAlertCycle,
                        var.inactivityAlertInterval, var.inactivityAlertStartHour, var.inactivityAlertStartMin,
                        var.inactivityAlertEndHour, var.inactivityAlertEndMin})), SEND_TYPE, boundMac());
    }

    @Override
    public void setInactivityAlert(PVBluetoothCallback callback, int mode, int week, int interval, int startHour,
                                   int startMin, int endHour, int endMin) {
        // Arguments are reordered for MBluetooth: mode, interval, start hour, end hour, a fixed 0,
        // start minute, end minute and finally week.
        MBluetooth.INSTANCE.setInactivityAlert(result(callback, BluetoothCommandType.SET_INACTIVITY_ALERT), mode, interval,
                startHour, endHour, 0, startMin, endMin, week, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] int[]{频率, 自动测量开关}
     */
    @Override
    public void getAutoHeartRateFrequency(PVBluetoothCallback callback) {
        // The auto-track switch becomes 1 or 0 after the frequency.
        MBluetooth.INSTANCE.getAutoHeartRateFrequency(result(callback, BluetoothCommandType.GET_HEART_RATE_FREQUENCY,
                var -> of(new int[]{var.heartRateFrequency, var.heartRateAutoTrackSwitch ? 1 : 0})), SEND_TYPE, boundMac());
    }

    @Override
    public void setAutoHeartRateFrequency(PVBluetoothCallback callback, int frequency) {
        MBluetooth.INSTANCE.setAutoHeartRateFrequency(result(callback, BluetoothCommandType.SET_HEART_RATE_FREQUENCY),
                frequency, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] int[]{告警开关, 下限, 上限}
     */
    @Override
    public void getHeartRateAlarmThreshold(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.getHeartRateAlarmThreshold(result(callback, BluetoothCommandType.GET_HEART_RATE_ALARM_THRESHOLD,
                var -> of(new int[]{var.heartRateAlarmSwitch ? 1 : 0, var.heartRateMinValue, var.heartRateMaxValue})),
                SEND_TYPE, boundMac());
    }

    @Override
    public void setHeartRateAlarmThreshold(PVBluetoothCallback callback, int state, int low, int high) {
        // state, low and high are passed unchanged, and success carries no data.
        MBluetooth.INSTANCE.setHeartRateAlarmThreshold(result(callback, BluetoothCommandType.SET_HEART_RATE_ALARM_THRESHOLD),
                state, low, high, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] int[]{告警开关, 下限, 上限, 自动测量开关, 频率}
     */
    @Override
    public void getOldHeatRateMonitor(PVBluetoothCallback callback) {
        // The old combined monitor reply puts the alarm fields first, then auto monitoring and
        // frequency.
        MBluetooth.INSTANCE.getOldHeatRateMonitor(result(callback, BluetoothCommandType.GET_OLD_HEART_RATE_MONITOR,
                var -> of(new int[]{var.heartRateAlarmSwitch ? 1 : 0, var.heartRateMinValue, var.heartRateMaxValue,
                        var.heartRateMonitorSwitch ? 1 : 0, var.heartRateFrequency})), SEND_TYPE, boundMac());
    }

    @Override
    public void setOldHeatRateMonitor(PVBluetoothCallback callback, int high, int low, boolean alarmOpen, int frequency,
                                      boolean autoOpen) {
        // high comes before low here, while setHeartRateAlarmThreshold passes low before high.
        MBluetooth.INSTANCE.setOldHeatRateMonitor(result(callback, BluetoothCommandType.SET_OLD_HEART_RATE_MONITOR), high,
                low, alarmOpen, frequency, autoOpen, SEND_TYPE, boundMac());
    }

    @Override
    public void getTimeZone(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.getTimeZone(result(callback, BluetoothCommandType.GET_TIME_ZONE, var -> {
            // The city/country string from the watch is saved locally.
            MSP.INSTANCE.setCityCountry(var.cityCountry);
            return of(var.cityCountry);
        }), SEND_TYPE, boundMac());
    }

    @Override
    public void setTimeZone(PVBluetoothCallback callback, int value1, int value2, int value3, String name) {
        MBluetooth.INSTANCE.setTimeZone(result(callback, BluetoothCommandType.SET_TIME_ZONE, var -> {
            // name is saved as the city after success, not read back.
            MSP.INSTANCE.setCityCountry(name);
            return of(name);
        }), value1, value2, value3, name, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] 手表上的城市时区（CityTimeZoneBT）；手表有三个城市时记为关注的城市
     */
    @Override
    public void getCityTimeZone(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.getCityTimeZone(result(callback, BluetoothCommandType.GET_TIME_ZONE, var -> {
            List<CityTimeZoneBT.CityTimeZone> cities = var.cityTimeZone.cityTimeZoneList;
            // Any count other than three leaves the stored cities unchanged.
            if (cities.size() == 3) {
                SharedPreferenceService.setCityTimeZone1(cities.get(0).city);
                SharedPreferenceService.setCityTimeZone2(cities.get(1).city);
                SharedPreferenceService.setCityTimeZone3(cities.get(2).city);
            }
            return of(var.cityTimeZone);
        }), SEND_TYPE, boundMac());
    }

    @Override
    public void setCityTimeZone(PVBluetoothCallback callback, CityTimeZoneBT cityTimeZone) {
        MBluetooth.INSTANCE.setCityTimeZone(result(callback, BluetoothCommandType.SET_CITY_TIME_ZONE), cityTimeZone, SEND_TYPE,
                boundMac());
    }

    @Override
    public void getCustomizeButton(PVBluetoothCallback callback, byte data) {
        // No extractor, so success carries an empty array.
        MBluetooth.INSTANCE.getCustomizeButton(result(callback, BluetoothCommandType.GET_COMMAND_CODE_APP_KEY_SETTING),
                data, SEND_TYPE, boundMac());
    }

    /**
     * 表冠按键：上键、下键、OTS 键、OTS 长按键依次写入 0..3 号按键，最后一条带回调
     */
    @Override
    public void setCustomizeButton(PVBluetoothCallback callback, int upType, int downType, int otsType, int otsAdvType,
                                   boolean alarmEnabled) {
        // 按键 1..4；-1 的按键不变，最后一条带回调
        int[] types = {upType, downType, otsType, otsAdvType};
        // Trailing negative types are trimmed, but last never drops below the first button.
        int last = types.length - 1;
        while (last > 0 && types[last] < 0) {
            last--;
        }
        // Example: {2, -1, 5, -1} trims last to 2, sends button 1 type 2 with no callback, skips
        // button 2 and sends button 3 type 5 with the callback; if every type is negative, button
        // 1 is still sent with its negative type and the callback.
        for (int i = 0; i <= last; i++) {
            if (types[i] < 0 && i < last) {
                continue;
            }
            // Only the last command sent carries the callback, so the UI hears once, and only
            // about that command.
            IBluetoothResultCallback cb = i == last
                    ? result(callback, BluetoothCommandType.SET_COMMAND_CODE_APP_KEY_SETTING) : null;
            // Button numbers are i + 1, so types[0] goes to button 1; alarmEnabled is repeated on
            // every command.
            MBluetooth.INSTANCE.setCustomizeButton(cb, i + 1, types[i], 0, 0, SEND_TYPE, alarmEnabled, boundMac());
        }
    }
    // endregion

    // region 天气
    @Override
    public void getWeatherSetting(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.getWeatherSetting(result(callback, BluetoothCommandType.GET_WEATHER_SETTING, var -> {
            // A weather time format of 0 is saved as Celsius.
            MSP.INSTANCE.setTemperatureUnit(var.weatherTimeFormat == 0);
            return of(var.weatherType, var.weatherTimeFormat);
        }), SEND_TYPE, boundMac());
    }

    /**
     * @param timeFormat 温度单位：0 摄氏度，1 华氏度（成功后记入本地设置）
     */
    @Override
    public void setWeatherSetting(PVBluetoothCallback callback, int weatherType, int timeFormat) {
        MBluetooth.INSTANCE.setWeatherSetting(result(callback, BluetoothCommandType.SET_WEATHER_SETTING, var -> {
            // The requested format is saved only after the watch confirms.
            MSP.INSTANCE.setTemperatureUnit(timeFormat == 0);
            return of(weatherType, timeFormat);
        }), weatherType, timeFormat, SEND_TYPE, boundMac());
    }

    /**
     * @param isCelsius 温度单位是否为摄氏度（手表按此显示）
     */
    @Override
    public void sendWeather(PVBluetoothCallback callback, String cityName, boolean isCelsius, List<WeatherBT> weatherList) {
        LogUtil.i(TAG, "sendWeather city:" + cityName + " celsius:" + isCelsius);
        // cityName is passed after the weather list.
        MBluetooth.INSTANCE.sendWeather(result(callback, BluetoothCommandType.SEND_WEATHER), weatherList, cityName,
                SEND_TYPE, boundMac());
    }

    @Override
    public void sendWeatherEx(PVBluetoothCallback callback, WeatherBT weather) {
        MBluetooth.INSTANCE.sendWeatherEx(result(callback, BluetoothCommandType.SEND_WEATHER), weather, SEND_TYPE, boundMac());
    }
    // endregion

    // region 表盘
    /**
     * 回调数据：[0] long[]{CRC, 表盘地址}
     */
    @Override
    public void getCustomizeWatchFace(PVBluetoothCallback callback, int type, byte[] crc) {
        // The reply bytes become a long[] of big-endian 4-byte values.
        MBluetooth.INSTANCE.getCustomizeWatchFace(result(callback, BluetoothCommandType.GET_CUSTOMIZE_WATCH_FACE,
                var -> of(addresses(var.customResponseByteArray))), crc, SEND_TYPE, boundMac());
    }

    @Override
    public void setCustomizeWatchFace(PVBluetoothCallback callback, int type, boolean isCustom, byte[] crc,
                                      CustomizeWatchFaceBT customizeWatchFace) {
        MBluetooth.INSTANCE.setCustomizeWatchFaceEx(result(callback, BluetoothCommandType.SET_CUSTOMIZE_WATCH_FACE), crc,
                customizeWatchFace, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] long[]{OTA 地址}
     */
    @Override
    public void getCustomizeWatchFaceAddressEx(PVBluetoothCallback callback, byte[] crc) {
        // Parsed the same way as getCustomizeWatchFace.
        MBluetooth.INSTANCE.getCustomizeWatchFaceAddressEx(result(callback,
                BluetoothCommandType.GET_CUSTOMIZE_WATCH_FACE_ADDRESS_EX,
                var -> of(addresses(var.customResponseByteArray))), crc, SEND_TYPE, boundMac());
    }

    @Override
    public void setCustomizeWatchFaceEx(PVBluetoothCallback callback, byte[] crc, CustomizeWatchFaceBT customizeWatchFace) {
        MBluetooth.INSTANCE.setCustomizeWatchFaceEx(result(callback, BluetoothCommandType.SET_CUSTOMIZE_WATCH_FACE_EX), crc,
                customizeWatchFace, SEND_TYPE, boundMac());
    }

    @Override
    public void updateImage(byte[] address, byte[] data, byte[] type, IUpdateProgressCallBack updateProgressCallBack) {
        // Uses the stored bound MAC directly and reports progress through IUpdateProgressCallBack
        // instead of a PVBluetoothCallback.
        MBluetooth.INSTANCE.updateImage(SharedPreferenceService.getBindDeviceMac(), address, data, type,
                updateProgressCallBack);
    }
    // endregion

    // region 校时
    @Override
    public void watchMoveOne(PVBluetoothCallback callback, int pointer, boolean isClockwise, int step) {
        // Single-step and continuous moves differ only in the MBluetooth call and the command type
        // reported.
        MBluetooth.INSTANCE.watchMoveOne(result(callback, BluetoothCommandType.WATCH_MOVE_UNLOCK), pointer, isClockwise, step,
                SEND_TYPE, boundMac());
    }

    @Override
    public void watchMoveKeep(PVBluetoothCallback callback, int pointer, boolean isClockwise, int step) {
        MBluetooth.INSTANCE.watchMoveKeep(result(callback, BluetoothCommandType.WATCH_MOVE_KEEP_ON), pointer, isClockwise, step,
                SEND_TYPE, boundMac());
    }
    // endregion

    // region 快捷回复 / 远程控制
    /**
     * 回调数据：[0] 快捷回复列表
     */
    @Override
    public void getCustomizeReply(PVBluetoothCallback callback, int value, int[] ids, int type) {
        MBluetooth.INSTANCE.getCustomizeReplyUTF8(result(callback, BluetoothCommandType.GET_CUSTOMIZE_REPLY,
                var -> of(var.customizeList)), value, ids, type, SEND_TYPE, boundMac());
    }

    @Override
    public void setCustomizeReply(PVBluetoothCallback callback, int operation, int index, int crc, String content) {
        // Both read and write return the current customizeList from BluetoothVar.
        MBluetooth.INSTANCE.setCustomizeReplyUTF8(result(callback, BluetoothCommandType.SET_CUSTOMIZE_REPLY,
                var -> of(var.customizeList)), operation, index, crc, content, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] CRC，[1] 条数
     */
    @Override
    public void getCustomizeCountCRC(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.getCustomizeCountCRC(result(callback, BluetoothCommandType.GET_CUSTOMIZE_COUNT_CRC, var -> {
            long[] values = addresses(var.customResponseByteArray);
            // Fewer than 8 reply bytes give an empty array; otherwise the first two values are
            // narrowed to int, so 0xFFFFFFFF becomes -1.
            return values.length < 2 ? new Object[0] : of((int) values[0], (int) values[1]);
        }), SEND_TYPE, boundMac());
    }

    @Override
    public void setCustomizeScaleAction(PVBluetoothCallback callback, int action, boolean hour24, boolean weekBegin,
                                        List<String> apps, List<Integer> time) {
        // Success returns the requested action, not data from the watch.
        MBluetooth.INSTANCE.setCustomizeScaleAction(result(callback, BluetoothCommandType.SET_CUSTOMIZE_SCALE_ACTION,
                var -> of(action)), action, hour24, weekBegin, apps, time, SEND_TYPE, boundMac());
    }

    @Override
    public void sendReplyResponse(int type, boolean isSuccess) {
        // Reply, find-phone and OTA heartbeat responses create no callback and go to the bound
        // device.
        MBluetooth.INSTANCE.sendReplyResponse(type, isSuccess, SEND_TYPE, boundMac());
    }

    @Override
    public void sendResponse(int type, int value) {
        MBluetooth.INSTANCE.sendResponse(type, value, SEND_TYPE, boundMac());
    }

    @Override
    public void sendFindPhoneResponse(int value) {
        MBluetooth.INSTANCE.sendFindPhoneResponse(value, SEND_TYPE, boundMac());
    }

    @Override
    public void responseOTAHeartBeat() {
        MBluetooth.INSTANCE.responseOTAHeartBeat(SEND_TYPE, boundMac());
    }
    // endregion

    // region 运动 / GPS
    @Override
    public void getRealTimeSportDataCount(PVBluetoothCallback callback) {
        getRealTimeSportDataCount(callback, SEND_TYPE, boundMac());
    }

    public void getRealTimeSportDataCount(PVBluetoothCallback callback, int type, String... macs) {
        // Returns realTimeSportCount from the replying device.
        MBluetooth.INSTANCE.getRealTimeSportDataCount(result(callback, BluetoothCommandType.GET_REAL_TIME_SPORT_DATA_COUNT,
                var -> of(var.realTimeSportCount)), type, macs);
    }

    @Override
    public void getRealTimeSportTime(PVBluetoothCallback callback, int dayIndex) {
        getRealTimeSportTime(callback, dayIndex, SEND_TYPE, boundMac());
    }

    public void getRealTimeSportTime(PVBluetoothCallback callback, int dayIndex, int type, String... macs) {
        // dayIndex selects which day to read, and the list from BluetoothVar is returned.
        MBluetooth.INSTANCE.getRealTimeSportTime(result(callback, BluetoothCommandType.GET_REAL_TIME_SPORT_DATA,
                var -> of(var.realTimeSportBTDataList)), dayIndex, type, macs);
    }

    @Override
    public void deleteRealTimeSportTime(PVBluetoothCallback callback) {
        MBluetooth.INSTANCE.deleteRealTimeSportTime(result(callback, BluetoothCommandType.DELETE_REAL_TIME_SPORT_TIME),
                SEND_TYPE, boundMac());
    }

    @Override
    public void getGPSCount(PVBluetoothCallback callback, int value) {
        // Returns gpsCount; value is passed through unchanged.
        MBluetooth.INSTANCE.getGPSCount(result(callback, BluetoothCommandType.GET_GPS_COUNT, var -> of(var.gpsCount)),
                value, SEND_TYPE, boundMac());
    }

    @Override
    public void sendWorkoutGPSStatus(boolean status) {
        // GPS status and distance pushes create no callback.
        MBluetooth.INSTANCE.sendWorkoutGPSStatus(status, SEND_TYPE, boundMac());
    }

    @Override
    public void sendWorkoutGPSDistance(boolean unitKm, int accurateGPSDistance, int roughGPSDistance, boolean laState,
                                       boolean heState, boolean spState, boolean cpState) {
        MBluetooth.INSTANCE.sendWorkoutGPSDistance(unitKm, accurateGPSDistance, roughGPSDistance, laState, heState, spState,
                cpState, SEND_TYPE, boundMac());
    }

    @Override
    public void sendWorkoutGPSLocation(long latitude, long longitude, long altitude, long time, long deviation) {
        // Arguments are passed as longitude, latitude, altitude, deviation, time, unlike this
        // method's own order.
        MBluetooth.INSTANCE.sendWorkoutGPSLocation(longitude, latitude, altitude, deviation, time, SEND_TYPE, boundMac());
    }

    /**
     * 回调数据：[0] 上次更新 AGPS 的时间戳
     */
    @Override
    public void getAGPSUpdateTimeStamp(PVBluetoothCallback callback, int type) {
        // type is passed before send type 4 and is not part of the reply.
        MBluetooth.INSTANCE.getAGPSUpdateTimeStamp(result(callback, BluetoothCommandType.GET_AGPS_UPDATE_TIME,
                var -> of(var.agpsUpdateTimeStamp)), type, SEND_TYPE, boundMac());
    }

    @Override
    public void setAGPSUpdateTimeStamp(PVBluetoothCallback callback, int type, long time) {
        MBluetooth.INSTANCE.setAGPSUpdateTimeStamp(result(callback, BluetoothCommandType.SET_AGPS_UPDATE_TIME), type, time,
                SEND_TYPE, boundMac());
    }

    @Override
    public void sendAGPSLocation(PVBluetoothCallback callback, long timestamp, long latitude, long longitude,
                                 long altitude, long radius) {
        // Arguments are passed as longitude, latitude, altitude, timestamp, radius.
        MBluetooth.INSTANCE.sendAGPSLocation(result(callback, BluetoothCommandType.SEND_AGPS_LOCATION), longitude, latitude,
                altitude, timestamp, radius, SEND_TYPE, boundMac());
    }

    @Override
    public void sendAGPSData(PVBluetoothCallback callback, List<byte[]> dataList) {
        MBluetooth.INSTANCE.sendAGPSData(result(callback, BluetoothCommandType.SEND_AGPS_DATA), dataList, SEND_TYPE,
                boundMac());
    }

    @Override
    public void updateGPS(String binFilePath, IUpdateProgressCallBack updateProgressCallBack) {
        // Uses the stored bound MAC directly, with file-path based progress reporting.
        MBluetooth.INSTANCE.updateGPS(SharedPreferenceService.getBindDeviceMac(), binFilePath, updateProgressCallBack);
    }
    // endregion

    // region 同步流程用（指定发送类型和设备）
    public void getAllDataTypeCount(PVBluetoothCallback callback, int type, String... macs) {
        // Sync-flow methods take the type and macs from the caller, and most report an empty array
        // on success.
        MBluetooth.INSTANCE.getAllDataTypeCount(result(callback, BluetoothCommandType.GET_ALL_DATA_TYPE_COUNT), type, macs);
    }

    public void getSportData(PVBluetoothCallback callback, int count, int type, String... macs) {
        MBluetooth.INSTANCE.getSportData(result(callback, BluetoothCommandType.GET_SPORT_DATA), count, type, macs);
    }

    public void deleteSportData(PVBluetoothCallback callback, int type, String... macs) {
        MBluetooth.INSTANCE.deleteSportData(result(callback, BluetoothCommandType.DELETE_SPORT_DATA), type, macs);
    }

    /**
     * 旧机芯的同步在保存心率后发出：删除手表中已读取的心率记录
     */
    public void deleteOldLeMovtSportData(PVBluetoothCallback callback, int type, String... macs) {
        MBluetooth.INSTANCE.deleteOldLeMovtHeartRateData(result(callback, BluetoothCommandType.DELETE_OLD_LEMOVT_SPORT_DATA), type, macs);
    }

    public void getSleepData(PVBluetoothCallback callback, int count, int type, String... macs) {
        MBluetooth.INSTANCE.getSleepData(result(callback, BluetoothCommandType.GET_SLEEP_DATA), count, type, macs);
    }

    public void deleteSleepData(PVBluetoothCallback callback, int type, String... macs) {
        MBluetooth.INSTANCE.deleteSleepData(result(callback, BluetoothCommandType.DELETE_SLEEP_DATA), type, macs);
    }

    public void getHeartRateCount(PVBluetoothCallback callback, int type, String... macs) {
        // Returns heartRateCount from the replying device's BluetoothVar.
        MBluetooth.INSTANCE.getHeartRateCount(result(callback, BluetoothCommandType.GET_HEART_RATE_DATA_COUNT,
                var -> of(var.heartRateCount)), type, macs);
    }

    public void getHeartRateData(PVBluetoothCallback callback, int count, int type, String... macs) {
        MBluetooth.INSTANCE.getHeartRateData(result(callback, BluetoothCommandType.GET_HEART_RATE), count, type, macs);
    }

    public void getHeartRateDataEx(PVBluetoothCallback callback, int count, int type, String... macs) {
        MBluetooth.INSTANCE.getHeartRateDataEx(result(callback, BluetoothCommandType.GET_HEART_RATE_EX), count, type, macs);
    }

    public void getOldLeMovtHeartRateData(PVBluetoothCallback callback, int count, int type, String... macs) {
        MBluetooth.INSTANCE.getOldLeMovtHeartRateData(result(callback, BluetoothCommandType.GET_HEART_RATE),
                count, type, macs);
    }

    public void deleteHeartRateData(PVBluetoothCallback callback, int type, String... macs) {
        MBluetooth.INSTANCE.deleteHeartRateData(result(callback, BluetoothCommandType.DELETE_HEART_RATE_DATA), type, macs);
    }

    public void getMoodData(PVBluetoothCallback callback, int count, int type, String... macs) {
        MBluetooth.INSTANCE.getMoodData(result(callback, BluetoothCommandType.GET_MOOD_DATA), count, type, macs);
    }

    public void deleteMoodData(PVBluetoothCallback callback, int type, String... macs) {
        MBluetooth.INSTANCE.deleteMoodData(result(callback, BluetoothCommandType.DELETE_MOOD_DATA), type, macs);
    }

    /**
     * 38I 的心率/睡眠显示数据走普通心率/睡眠读取（读全部记录）
     */
    public void get38IHeartRateData(PVBluetoothCallback callback, int type, String... macs) {
        // A count of 0 is passed.
        MBluetooth.INSTANCE.getHeartRateData(result(callback, BluetoothCommandType.GET_38I_HEART_RATE), 0, type, macs);
    }

    public void get38ISleepData(PVBluetoothCallback callback, int type, String... macs) {
        MBluetooth.INSTANCE.getSleepData(result(callback, BluetoothCommandType.GET_38I_SLEEP_DATA), 0, type, macs);
    }
    // endregion

    /**
     * 绑定流程：按位依次执行，当前步骤的第一条应答到了才执行下一步（一条命令可能有多条应答）
     */
    private class BindTask implements PVBluetoothCallback {
        private final PVBluetoothCallback mCallback;
        private final String mMac;
        /**
         * Bits of the steps still to run, cleared one by one in next.
         */
        private int mRemain;
        /**
         * 正在等待应答的命令，null 表示流程已结束
         */
        private BluetoothCommandType mWaiting;
        /**
         * 绑定时读到的目标，在界面保存绑定设备之后再保存（目标按用户和设备存放）
         */
        private int[] mGoals;

        BindTask(PVBluetoothCallback callback, int bindType, String mac) {
            mCallback = callback;
            mMac = mac;
            // The QR-code pairing bit is removed, so it never selects a step.
            mRemain = bindType & ~BIND_TYPE_SUPPORT_QR_CODE_PAIR;
        }

        void next() {
            // lowestOneBit picks the lowest remaining bit: with mRemain 12 the step is 4 and 8
            // remains, and 0 means every step has run.
            int step = Integer.lowestOneBit(mRemain);
            mRemain &= ~step;
            switch (step) {
                case 0:
                    // Clearing mWaiting means any later reply can no longer advance the flow.
                    mWaiting = null;
                    if (mCallback != null) {
                        mCallback.onSuccess(new Object[]{mMac}, 1, 0, mMac, BluetoothCommandType.BIND_SUCCESS);
                    }
                    if (mGoals != null) {
                        // Goals are saved only after the UI is told of success.
                        cn.selnorex.baselib.utils.CommonUtils.saveDeviceGoalInfo(mGoals);
                    }
                    break;
                case BIND_TYPE_SET_UNIT:
                    mWaiting = BluetoothCommandType.SET_UNIT;
                    // Sends the locally stored unit type.
                    setUnit(this, SharedPreferenceService.getUnitType(), SEND_TYPE, mMac);
                    break;
                case BIND_TYPE_SET_USER_INFO:
                    cn.selnorex.baselib.bean.UserInfo userInfo = SharedPreferenceService.getUserInfo();
                    // With no stored user the step is skipped and the flow moves straight on.
                    if (userInfo == null) {
                        next();
                    } else {
                        mWaiting = BluetoothCommandType.SET_USER_INFO;
                        setUserInfo(this, userInfo.getSex(), cn.selnorex.baselib.utils.CommonUtils.getUserAge(),
                                userInfo.getHeight(), userInfo.getWeight(), SEND_TYPE, mMac);
                    }
                    break;
                case BIND_TYPE_GET_GOAL:
                    mWaiting = BluetoothCommandType.GET_GOAL_SETTING;
                    getGoal(this, SEND_TYPE, mMac);
                    break;
                case BIND_TYPE_GET_WATCH_ID:
                    mWaiting = BluetoothCommandType.GET_WATCH_ID;
                    // With no extractor the reply carries no data, so onSuccess reads the watch ID
                    // from BluetoothVar.
                    MBluetooth.INSTANCE.getWatchID(result(this, mWaiting), SEND_TYPE, mMac);
                    break;
                case BIND_TYPE_GET_DEVICE_TYPE:
                    mWaiting = BluetoothCommandType.GET_DEVICE_TYPE;
                    MBluetooth.INSTANCE.getDeviceType(result(this, mWaiting), SEND_TYPE, mMac);
                    break;
                case BIND_TYPE_GET_BUILD_VERSION:
                    mWaiting = BluetoothCommandType.GET_DEVICE_VERSION_EX;
                    // Uses the extended version command, which also stores softVersion in MSP.
                    getDeviceVersion(this, true, SEND_TYPE, mMac);
                    break;
                case BIND_TYPE_SET_LANGUAGE:
                    mWaiting = BluetoothCommandType.SET_LANGUAGE;
                    setLanguage(this, LanguageUtil.getLanguage(), SEND_TYPE, mMac);
                    break;
                case BIND_TYPE_SET_TIME_SURFACE_SETTING:
                    mWaiting = BluetoothCommandType.SET_TIME_SURFACE_SETTING;
                    PSP sp = PSP.INSTANCE;
                    // Only date, time, battery and background come from local settings; 0xff fills
                    // the other fields.
                    setTimeSurfaceSetting(this, sp.getDateFormat(), sp.getTimeFormat(), sp.getBatteryShow(), 0xff, 0xff,
                            sp.getBackgroundStyle(), 0xff, 0xff, mMac);
                    break;
                default:
                    // Bits with no step are skipped.
                    next();
                    break;
            }
        }

        @Override
        public void onSuccess(Object[] objects, int ackMode, int mainCmd, String deviceAddress, BluetoothCommandType commandType) {
            // The watch ID is saved only while it is the awaited step.
            if (commandType == BluetoothCommandType.GET_WATCH_ID && commandType == mWaiting) {
                MSP.INSTANCE.setWatchID(getBluetoothVarByMAC(deviceAddress).watchID);
            }
            // Any goal reply with data updates mGoals, including replies after the flow has moved
            // on, so the last merged array is the one saved.
            if (commandType == BluetoothCommandType.GET_GOAL_SETTING && objects.length > 0) {
                mGoals = (int[]) objects[0];
            }
            // Replies for other commands, or later replies of a step already passed, do not
            // advance the flow.
            if (commandType != mWaiting) {
                return;
            }
            next();
        }

        @Override
        public void onFail(String deviceAddress, BluetoothCommandType commandType) {
            // Failures of commands that are no longer awaited are ignored.
            if (commandType != mWaiting) {
                return;
            }
            LogUtil.w(TAG, "绑定失败于:" + commandType);
            mWaiting = null;
            // Clearing mWaiting and mRemain stops the flow, so later successes no longer match.
            mRemain = 0;
            if (mCallback != null) {
                mCallback.onFail(mMac, BluetoothCommandType.BIND_FAIL);
            }
        }
    }
}
