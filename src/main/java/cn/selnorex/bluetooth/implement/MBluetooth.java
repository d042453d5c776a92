/*
 * Implements the device command interface as an enum singleton that sends each call over one of
 * two protocols. Most methods either forward unchanged to MBluetooth6E or build a command leaf
 * here and pass it, with the send type and the target MACs, to BluetoothSend.addLeafAndSend;
 * firmware updates go to OtaManager. DeviceSetting reads carry a store function, mostly the static
 * store helpers at the end, that writes reply values into the device's BluetoothVar for callers to
 * read after the callback. When one call queues several frames, as getAllDataTypeCount and the
 * packet form of sendAGPSData do, only the last frame carries the caller's callback.
 */
package cn.selnorex.bluetooth.implement;

import cn.selnorex.bluetooth.BluetoothSend;
import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.interfaces.IGPSDataCallback;
import cn.selnorex.bluetooth.interfaces.IListenDeviceDataCallback;
import cn.selnorex.bluetooth.interfaces.IRealTimeHeartRateCallback;
import cn.selnorex.bluetooth.interfaces.IRemoteControlCommand;
import cn.selnorex.bluetooth.interfaces.IUpdateProgressCallBack;
import cn.selnorex.bluetooth.interfaces.PMBluetoothCall;
import cn.selnorex.bluetooth.mode.CalendarBT;
import cn.selnorex.bluetooth.mode.CityTimeZoneBT;
import cn.selnorex.bluetooth.mode.CustomizeButtonBT;
import cn.selnorex.bluetooth.mode.CustomizeWatchFaceBT;
import cn.selnorex.bluetooth.mode.HandWashReminderExBT;
import cn.selnorex.bluetooth.mode.MessageBT;
import cn.selnorex.bluetooth.mode.Protocol;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.mode.ReminderExBT;
import cn.selnorex.bluetooth.mode.ReminderFinalBT;
import cn.selnorex.bluetooth.mode.WeatherBT;
import cn.selnorex.bluetooth.ota.OtaManager;
import cn.selnorex.bluetooth.protocol.CustomLeaf;
import cn.selnorex.bluetooth.protocol.Extend.CustomizeReply;
import cn.selnorex.bluetooth.protocol.Extend.CustomizeReplyUTF8;
import cn.selnorex.bluetooth.protocol.Extend.OTAHeartBeat;
import cn.selnorex.bluetooth.protocol.Extend.SendAGPSData;
import cn.selnorex.bluetooth.protocol.Extend.SendWorkoutGPSDistance;
import cn.selnorex.bluetooth.protocol.Extend.WatchMoveKeep;
import cn.selnorex.bluetooth.protocol.Extend.WatchMoveOne;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.protocol.Setting.BatteryPower;
import cn.selnorex.bluetooth.protocol.Setting.CustomizeButton;
import cn.selnorex.bluetooth.protocol.Setting.CustomizeScaleAction;
import cn.selnorex.bluetooth.protocol.Setting.CustomizeWatchFace;
import cn.selnorex.bluetooth.protocol.Setting.DeviceSetting;
import cn.selnorex.bluetooth.protocol.Setting.DeviceVersion;
import cn.selnorex.bluetooth.protocol.Setting.Language;
import cn.selnorex.bluetooth.protocol.Setting.TimeSurfaceSetting;
import cn.selnorex.bluetooth.protocol.Setting.Unit;
import cn.selnorex.bluetooth.protocol.Sport.DeleteOldLeMovtHeartRateData;
import cn.selnorex.bluetooth.protocol.Sport.GPS;
import cn.selnorex.bluetooth.protocol.Sport.GetDataCount;
import cn.selnorex.bluetooth.protocol.Sport.GetHeartRateDataEx;
import cn.selnorex.bluetooth.protocol.Sport.GetMoodData;
import cn.selnorex.bluetooth.protocol.Sport.GetRealTimeSportData;
import cn.selnorex.bluetooth.protocol.State.RemindSettingNew;
import cn.selnorex.bluetooth.protocol.State.SwitchExpandSetting;
import cn.selnorex.bluetooth.protocol.State.SwitchSetting;
import cn.selnorex.bluetooth.protocol6E.GetAutoSleep;
import cn.selnorex.bluetooth.protocol6E.SetCaloriesDistanceGoal;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.commonprotocol.bluetooth.model.receive.DeviceStateGetBT;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

/**
 * 设备命令的主实现。电量、版本、设备类型、单位、语言、表盘时间、心率、计时运动和情绪条数、心率和情绪数据、快捷回复、自定义80协议帧、
 * OTA心跳和升级、对设备遥控命令的应答走80协议的命令；提醒/闹钟、开关、心率监测、亮屏时长、震动强度、天气和时区、控制设备、传输速度也走80协议；重启和其它命令走6E协议（其它命令由 MBluetooth6E 组成），经同一个发送队列发出。
 */
public enum MBluetooth implements PMBluetoothCall {
    INSTANCE;

    /**
     * The service, connection, queue and listener methods in this block forward to MBluetooth6E
     * unchanged; this enum holds no state of its own.
     */
    @Override
    public void startService() {
        MBluetooth6E.INSTANCE.startService();
    }

    @Override
    public boolean reConnect(String macAddress) {
        return MBluetooth6E.INSTANCE.reConnect(macAddress);
    }

    @Override
    public void endService() {
        MBluetooth6E.INSTANCE.endService();
    }

    @Override
    public boolean isBluetoothLeServiceRunning() {
        return MBluetooth6E.INSTANCE.isBluetoothLeServiceRunning();
    }

    @Override
    public Boolean[] getDeviceSupportService(String macAddress) {
        return MBluetooth6E.INSTANCE.getDeviceSupportService(macAddress);
    }

    @Override
    public void connect(String macAddress) {
        MBluetooth6E.INSTANCE.connect(macAddress);
    }

    @Override
    public void connect(String macAddress, boolean force, boolean setDisconnectIsNotBind) {
        MBluetooth6E.INSTANCE.connect(macAddress, force, setDisconnectIsNotBind);
    }

    @Override
    public void disConnect(String macAddress) {
        MBluetooth6E.INSTANCE.disConnect(macAddress);
    }

    @Override
    public boolean isConnect(String macAddress) {
        return MBluetooth6E.INSTANCE.isConnect(macAddress);
    }

    @Override
    public boolean isHasBeenConnected(String macAddress) {
        return MBluetooth6E.INSTANCE.isHasBeenConnected(macAddress);
    }

    @Override
    public void setIsAutoReconnect(String macAddress, boolean isAutoReconnect) {
        MBluetooth6E.INSTANCE.setIsAutoReconnect(macAddress, isAutoReconnect);
    }

    @Override
    public boolean checkContainSyncCommand(String macAddress) {
        return MBluetooth6E.INSTANCE.checkContainSyncCommand(macAddress);
    }

    @Override
    public boolean checkContainPageCommand(String macAddress) {
        return MBluetooth6E.INSTANCE.checkContainPageCommand(macAddress);
    }

    @Override
    public void clearContactCalendarCommand(String macAddress) {
        MBluetooth6E.INSTANCE.clearContactCalendarCommand(macAddress);
    }

    @Override
    public void registerTransparentPassage(IListenDeviceDataCallback listenDeviceDataCallback) {
        MBluetooth6E.INSTANCE.registerTransparentPassage(listenDeviceDataCallback);
    }

    @Override
    public void registerRemoteControl(IRemoteControlCommand remoteControlCommand) {
        MBluetooth6E.INSTANCE.registerRemoteControl(remoteControlCommand);
    }

    @Override
    public void register8002CallBack(IListenDeviceDataCallback listenDeviceDataCallback) {
        MBluetooth6E.INSTANCE.register8002CallBack(listenDeviceDataCallback);
    }

    @Override
    public void register8004CallBack(IListenDeviceDataCallback listenDeviceDataCallback) {
        MBluetooth6E.INSTANCE.register8004CallBack(listenDeviceDataCallback);
    }

    /**
     * Routes by the shape of the frame. A frame of at least 7 bytes whose first byte is
     * Leaf.HEAD_80 is wrapped in a CustomLeaf and queued here, with the sync flag always true
     * whatever isSync is. A null, shorter or differently headed frame goes to MBluetooth6E with
     * all arguments. For example, the 7-byte frame built in getCustomizeCountCRC takes the first
     * path, while a 6-byte frame starting with HEAD_80 takes the second.
     */
    @Override
    public void sendCustomLeaf(IBluetoothResultCallback callback, byte[] data, boolean isSync, boolean isResponse, int type, String... macAddressArr) {
        // 80协议帧(6F开头)由 CustomLeaf 发送，其它交给6E协议
        if (data != null && data.length > 6 && data[0] == Leaf.HEAD_80) {
            BluetoothSend.addLeafAndSend(new CustomLeaf(callback, data, true, isResponse), type, macAddressArr);
        } else {
            MBluetooth6E.INSTANCE.sendCustomLeaf(callback, data, isSync, isResponse, type, macAddressArr);
        }
    }

    @Override
    public void getWatchID(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getWatchID(callback, type, macAddressArr);
    }

    /**
     * The DeviceVersion requests in this enum differ only in their last argument: 1 here, 5 in
     * getDeviceVersionEx and 0 in getDeviceType, all with the same leading 1.
     */
    @Override
    public void getDeviceVersion(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // 1: 软件版本
        BluetoothSend.addLeafAndSend(new DeviceVersion(callback, 1, 1), type, macAddressArr);
    }

    @Override
    public void getDeviceVersionEx(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // 5: 软件版本(扩展)
        BluetoothSend.addLeafAndSend(new DeviceVersion(callback, 1, 5), type, macAddressArr);
    }

    @Override
    public void setDateTime(IBluetoothResultCallback callback, int year, int month, int day, int hour, int min, int sec, int screenBrightness, int lightUpTime, int timeSeparator, int backLight, int notificationTime, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setDateTime(callback, year, month, day, hour, min, sec, screenBrightness, lightUpTime, timeSeparator, backLight, notificationTime, type, macAddressArr);
    }

    @Override
    public void getTimeFormatUnitDateFormatBatteryShow(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getTimeFormatUnitDateFormatBatteryShow(callback, type, macAddressArr);
    }

    @Override
    public void setTimeFormatUnitDateFormatBatteryShow(IBluetoothResultCallback callback, int timeFormat, int unitType, int dateFormat, int batteryShow, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setTimeFormatUnitDateFormatBatteryShow(callback, timeFormat, unitType, dateFormat, batteryShow, type, macAddressArr);
    }

    @Override
    public void getScreenBrightness(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getScreenBrightness(callback, type, macAddressArr);
    }

    @Override
    public void setScreenBrightness(IBluetoothResultCallback callback, int screenBrightness, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setScreenBrightness(callback, screenBrightness, type, macAddressArr);
    }

    /**
     * Battery level is read with the BatteryPower leaf here; getNewBatteryPower is a separate
     * request that MBluetooth6E handles.
     */
    @Override
    public void getBatteryPower(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new BatteryPower(callback, 1, 0), type, macAddressArr);
    }

    @Override
    public void restoreFactory(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.restoreFactory(callback, type, macAddressArr);
    }

    @Override
    public void getUserInfo(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getUserInfo(callback, type, macAddressArr);
    }

    @Override
    public void setUserInfo(IBluetoothResultCallback callback, int gender, int age, float height, float weight, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setUserInfo(callback, gender, age, height, weight, type, macAddressArr);
    }

    @Override
    public void getGoal(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getGoal(callback, type, macAddressArr);
    }

    /**
     * Goal type 4 is the only one handled here. Its value is multiplied by 60 and sent as a
     * SetCaloriesDistanceGoal leaf, so 8 becomes 480, and that leaf goes through the same queue as
     * the rest. Every other goal type is passed unchanged to MBluetooth6E.
     */
    @Override
    public void setGoal(IBluetoothResultCallback callback, int goalType, int goalValue, int type, String... macAddressArr) {
        // 4: 睡眠目标，6E协议的睡眠目标(类型码06)以分钟为单位
        if (goalType == 4) {
            BluetoothSend.addLeafAndSend(new SetCaloriesDistanceGoal(callback, 4, goalValue * 60), type, macAddressArr);
        } else {
            MBluetooth6E.INSTANCE.setGoal(callback, goalType, goalValue, type, macAddressArr);
        }
    }

    /**
     * The two count requests are queued first with no callback, and the caller's callback goes
     * only to the MBluetooth6E request queued after them, so the heart rate and mood counts give
     * the caller no signal of their own.
     */
    @Override
    public void getAllDataTypeCount(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // 心率、情绪疲劳度条数走80协议，运动、睡眠条数走6E协议（回调在最后一条）
        BluetoothSend.addLeafAndSend(new GetDataCount(null, GetDataCount.HEART_RATE), type, macAddressArr);
        BluetoothSend.addLeafAndSend(new GetDataCount(null, GetDataCount.MOOD), type, macAddressArr);
        MBluetooth6E.INSTANCE.getAllDataTypeCount(callback, type, macAddressArr);
    }

    @Override
    public void deleteSportData(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.deleteSportData(callback, type, macAddressArr);
    }

    @Override
    public void getSportData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getSportData(callback, typeEx, type, macAddressArr);
    }

    @Override
    public void deleteSleepData(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.deleteSleepData(callback, type, macAddressArr);
    }

    @Override
    public void getSleepData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getSleepData(callback, typeEx, type, macAddressArr);
    }

    @Override
    public void setAutoSleep(IBluetoothResultCallback callback, int autoSleepType, int startHour, int startMinute, int endHour, int endMinute, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setAutoSleep(callback, autoSleepType, startHour, startMinute, endHour, endMinute, type, macAddressArr);
    }

    @Override
    public void getInactivityAlert(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getInactivityAlert(callback, type, macAddressArr);
    }

    @Override
    public void setInactivityAlert(IBluetoothResultCallback callback, int mode, int interval, int startHour, int endHour, int isWakeUp, int startMin, int endMin, int week, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setInactivityAlert(callback, mode, interval, startHour, endHour, isWakeUp, startMin, endMin, week, type, macAddressArr);
    }

    @Override
    public void sendIncomeCall(IBluetoothResultCallback callback, String number, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendIncomeCall(callback, number, type, macAddressArr);
    }

    @Override
    public void sendMissCall(IBluetoothResultCallback callback, String name, Date date, int missCount, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendMissCall(callback, name, date, missCount, type, macAddressArr);
    }

    @Override
    public void sendSMS(IBluetoothResultCallback callback, String name, String number, Date date, int smsCount, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendSMS(callback, name, number, date, smsCount, type, macAddressArr);
    }

    @Override
    public void sendSocial(IBluetoothResultCallback callback, String name, String app, Date date, int socialType, int socialCount, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendSocial(callback, name, app, date, socialType, socialCount, type, macAddressArr);
    }

    @Override
    public void sendEmail(IBluetoothResultCallback callback, String name, String subject, Date date, int mailCount, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendEmail(callback, name, subject, date, mailCount, type, macAddressArr);
    }

    @Override
    public void sendSchedule(IBluetoothResultCallback callback, String name, Date date, int scheduleCount, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendSchedule(callback, name, date, scheduleCount, type, macAddressArr);
    }

    @Override
    public void sendMessageCount(IBluetoothResultCallback callback, int messageType, int count, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendMessageCount(callback, messageType, count, type, macAddressArr);
    }

    /**
     * Reads the whole switch word with the SwitchSetting leaf; switches are written below either
     * one at a time, as a mask, or through the seven-flag form that MBluetooth6E handles.
     */
    @Override
    public void getSwitchSetting(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new SwitchSetting(callback, 1, 0), type, macAddressArr);
    }

    /**
     * Switch type 14 goes to MBluetooth6E. Any other type is narrowed to one byte and sent with
     * enable as 1 or 0, so setSwitchSetting(cb, 3, true) carries the bytes 0x03 and 0x01, and a
     * type above 255 keeps only its low 8 bits.
     */
    @Override
    public void setSwitchSetting(IBluetoothResultCallback callback, int switchType, boolean enable, int type, String... macAddressArr) {
        // 14 抬手亮屏走6E协议，其它开关按开关位走80协议
        if (switchType == 14) {
            MBluetooth6E.INSTANCE.setSwitchSetting(callback, switchType, enable, type, macAddressArr);
        } else {
            BluetoothSend.addLeafAndSend(new SwitchSetting(callback, 3, (byte) switchType, (byte) (enable ? 1 : 0)), type, macAddressArr);
        }
    }

    @Override
    public void setSwitchSetting(IBluetoothResultCallback callback, boolean isShowCall, boolean weChat, boolean sms, boolean socialApp, boolean mail, boolean schedule, boolean sedentary, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setSwitchSetting(callback, isShowCall, weChat, sms, socialApp, mail, schedule, sedentary, type, macAddressArr);
    }

    @Override
    public void getReminderEx(IBluetoothResultCallback callback, int typeEx, int count, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getReminderEx(callback, typeEx, count, type, macAddressArr);
    }

    @Override
    public void getReminder(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getReminder(callback, typeEx, type, macAddressArr);
    }

    @Override
    public void getReminderExDate(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getReminderExDate(callback, typeEx, type, macAddressArr);
    }

    @Override
    public void getReminderExShock(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getReminderExShock(callback, typeEx, type, macAddressArr);
    }

    @Override
    public void getReminderExDateShock(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getReminderExDateShock(callback, typeEx, type, macAddressArr);
    }

    @Override
    public void gerReminderExDateShockRepeat(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.gerReminderExDateShockRepeat(callback, typeEx, type, macAddressArr);
    }

    @Override
    public void setReminder(IBluetoothResultCallback callback, int setType, ReminderBT oldReminder, ReminderBT newReminder, int value, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setReminder(callback, setType, oldReminder, newReminder, value, type, macAddressArr);
    }

    @Override
    public void initDevice(IBluetoothResultCallback callback, int gender, int age, int userValue1, int userValue2, float height, float weight, int setting1, int setting2, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.initDevice(callback, gender, age, userValue1, userValue2, height, weight, setting1, setting2, type, macAddressArr);
    }

    @Override
    public BluetoothVar getBluetoothVarByMAC(String macAddress) {
        return MBluetooth6E.INSTANCE.getBluetoothVarByMAC(macAddress);
    }

    @Override
    public void clearSendCommand(String... macAddressArr) {
        MBluetooth6E.INSTANCE.clearSendCommand(macAddressArr);
    }

    @Override
    public void enterUpdateMode(IBluetoothResultCallback callback, byte[] data1, byte flag1, byte[] data2, byte flag2, byte[] data3, byte flag3, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.enterUpdateMode(callback, data1, flag1, data2, flag2, data3, flag3, type, macAddressArr);
    }

    @Override
    public void notifyDeviceDisConnect(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.notifyDeviceDisConnect(callback, type, macAddressArr);
    }

    /**
     * Worked example: sendResponse(1, -24) queues content {0x01, 0xE8}, because (byte) -24 is
     * 0xE8, and sendAnswer writes a content length of 2.
     */
    @Override
    public void sendResponse(int responseType, int value, int type, String... macAddressArr) {
        // E2: 应答类型 | 值（快捷回复的短信发送失败 -24，没有可回复的号码 -34）
        sendAnswer((byte) 0xE2, type, macAddressArr, (byte) responseType, (byte) value);
    }

    /**
     * deviceInit becomes true only for a reply byte of exactly 1; any other value, 0 included,
     * sets it to false.
     */
    @Override
    public void checkInit(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // E3: 设备是否已由手机初始化（1 是，恢复出厂后为 0）
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, (byte) 0xE3, 1, (var, values) -> var.deviceInit = values[0] == 1), type, macAddressArr);
    }

    @Override
    public void getUnit(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new Unit(callback), type, macAddressArr);
    }

    @Override
    public void setUnit(IBluetoothResultCallback callback, int unit, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new Unit(callback, unit), type, macAddressArr);
    }

    @Override
    public void getDeviceInfo(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getDeviceInfo(callback, type, macAddressArr);
    }

    @Override
    public void getDeviceDisplay(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getDeviceDisplay(callback, type, macAddressArr);
    }

    @Override
    public void setDeviceShock(IBluetoothResultCallback callback, int shockType, int strength, int time, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setDeviceShock(callback, shockType, strength, time, type, macAddressArr);
    }

    @Override
    public void getCaloriesType(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getCaloriesType(callback, type, macAddressArr);
    }

    @Override
    public void setCaloriesType(IBluetoothResultCallback callback, boolean isTotalCalories, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setCaloriesType(callback, isTotalCalories, type, macAddressArr);
    }

    @Override
    public void startFindDevice(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.startFindDevice(callback, type, macAddressArr);
    }

    @Override
    public void endFindDevice(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.endFindDevice(callback, type, macAddressArr);
    }

    @Override
    public void enterUpdateMode(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.enterUpdateMode(callback, type, macAddressArr);
    }

    @Override
    public void enterUpdateMode(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.enterUpdateMode(callback, data, type, macAddressArr);
    }

    /**
     * Reads the device state through a DeviceSetting read; storeDeviceState keeps reply byte 0 as
     * the size and byte 1 as the state byte.
     */
    @Override
    public void checkDeviceState(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.DEVICE_STATE, 5, MBluetooth::storeDeviceState), type, macAddressArr);
    }

    /**
     * Reading and setting the frequency share storeHeartRateFrequency, so both paths also update
     * heartRateAutoTrackSwitch.
     */
    @Override
    public void getAutoHeartRateFrequency(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.HEART_RATE_FREQUENCY, 1, MBluetooth::storeHeartRateFrequency), type, macAddressArr);
    }

    /**
     * The frequency is narrowed to one byte, so 300 would be sent as 44 (300 - 256).
     */
    @Override
    public void setAutoHeartRateFrequency(IBluetoothResultCallback callback, int frequency, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.HEART_RATE_FREQUENCY, MBluetooth::storeHeartRateFrequency, (byte) frequency), type, macAddressArr);
    }

    @Override
    public void getHeartRateCount(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new GetDataCount(callback, GetDataCount.HEART_RATE), type, macAddressArr);
    }

    /**
     * Delegates to getHeartRateDataEx, so the total passed here is used directly as the number of
     * records requested.
     */
    @Override
    public void getHeartRateData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        // typeEx 为心率总数，与扩展命令读取方式相同
        getHeartRateDataEx(callback, typeEx, type, macAddressArr);
    }

    @Override
    public void getHeartRateDataEx(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        // typeEx 为要获取的心率条数
        BluetoothSend.addLeafAndSend(new GetHeartRateDataEx(callback, 1, 0, typeEx), type, macAddressArr);
    }

    /**
     * deleteOldLeMovtHeartRateData also reaches this method, so old movement and ordinary heart
     * rate records are deleted by the same request.
     */
    @Override
    public void deleteHeartRateData(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeleteOldLeMovtHeartRateData(callback, 1, 0), type, macAddressArr);
    }

    @Override
    public void getSportSleepMode(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getSportSleepMode(callback, type, macAddressArr);
    }

    /**
     * Reading auto sleep uses the GetAutoSleep leaf built here, while setAutoSleep goes to
     * MBluetooth6E.
     */
    @Override
    public void getAutoSleep(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new GetAutoSleep(callback), type, macAddressArr);
    }

    /**
     * Reads two bytes that storeWeatherSetting copies into weatherType and weatherTimeFormat; the
     * setter sends the same two bytes in the same order and passes the same store function.
     */
    @Override
    public void getWeatherSetting(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.WEATHER_SETTING, 2, MBluetooth::storeWeatherSetting), type, macAddressArr);
    }

    @Override
    public void setWeatherSetting(IBluetoothResultCallback callback, int weatherType, int timeFormat, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.WEATHER_SETTING, MBluetooth::storeWeatherSetting, (byte) weatherType, (byte) timeFormat), type, macAddressArr);
    }

    @Override
    public void sendWeather(IBluetoothResultCallback callback, List<WeatherBT> list, String name, int type, String... macAddressArr) {
        // 城市名长度 + 城市名(UTF-8)，然后每天: 单位 当前 最低 最高 天气类型
        byte[] city = name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
        // Worked example: a 4-byte city name and 2 days give 1 + 4 + 10 = 15 bytes, with the name
        // at 1..4, day 0 at 5..9 and day 1 at 10..14. A null name gives a zero length byte and no
        // name bytes. The length is narrowed to one byte, so a 256-byte name would be announced as
        // 0.
        byte[] values = new byte[1 + city.length + list.size() * 5];
        values[0] = (byte) city.length;
        System.arraycopy(city, 0, values, 1, city.length);
        for (int i = 0, at = 1 + city.length; i < list.size(); i++, at += 5) {
            WeatherBT day = list.get(i);
            // Each field is narrowed to one byte, so a value of -5 is sent as 0xFB and a value of
            // 300 as 44.
            byte[] fields = {(byte) day.unit, (byte) day.current, (byte) day.min, (byte) day.max, (byte) day.type};
            System.arraycopy(fields, 0, values, at, fields.length);
        }
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.WEATHER_DAYS, null, values), type, macAddressArr);
    }

    /**
     * The payload comes entirely from WeatherBT.parseNewBytes; a null weather throws before
     * anything is queued.
     */
    @Override
    public void sendWeatherEx(IBluetoothResultCallback callback, WeatherBT weather, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.WEATHER, null, weather.parseNewBytes()), type, macAddressArr);
    }

    /**
     * The reply has the layout that setTimeZone sends: three leading bytes, then the city name in
     * UTF-8. Only the name is kept, in cityCountry, and a reply shorter than 3 bytes makes the
     * String constructor throw.
     */
    @Override
    public void getTimeZone(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.TIME_ZONE, 3, (var, values) -> var.cityCountry = new String(values, 3, values.length - 3, StandardCharsets.UTF_8)), type, macAddressArr);
    }

    @Override
    public void setTimeZone(IBluetoothResultCallback callback, int value1, int value2, int value3, String name, int type, String... macAddressArr) {
        // name must not be null here, unlike in sendWeather, which turns a null name into an empty
        // one.
        byte[] city = name.getBytes(StandardCharsets.UTF_8);
        // Worked example: a 5-byte name gives an 8-byte payload, with value1..value3 at 0..2 and
        // the name at 3..7. The store function records the name as given, not anything read from
        // the reply.
        byte[] values = new byte[city.length + 3];
        values[0] = (byte) value1;
        values[1] = (byte) value2;
        values[2] = (byte) value3;
        System.arraycopy(city, 0, values, 3, city.length);
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.TIME_ZONE, (var, v) -> var.cityCountry = name, values), type, macAddressArr);
    }

    /**
     * Unlike the fixed-layout reads, this one passes 0; storeCityTimeZone walks the reply using
     * the length bytes inside it.
     */
    @Override
    public void getCityTimeZone(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.CITY_TIME_ZONE, 0, MBluetooth::storeCityTimeZone), type, macAddressArr);
    }

    /**
     * Write side of the layout that storeCityTimeZone reads; a null cityTimeZone throws before
     * anything is queued.
     */
    @Override
    public void setCityTimeZone(IBluetoothResultCallback callback, CityTimeZoneBT cityTimeZone, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.CITY_TIME_ZONE, null, cityTimeZone.parse()), type, macAddressArr);
    }

    /**
     * GetMoodData, GetHeartRateDataEx and GetRealTimeSportData are all built here as (callback, 1,
     * 0, count) and differ only in the leaf class.
     */
    @Override
    public void getMoodData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        // typeEx 为情绪疲劳度总条数
        BluetoothSend.addLeafAndSend(new GetMoodData(callback, 1, 0, typeEx), type, macAddressArr);
    }

    @Override
    public void deleteMoodData(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // 情绪疲劳度命令 70 读取，71 删除
        Leaf leaf = new Leaf(callback, (byte) 0x5F, (byte) 0x71);
        // The content length is the two bytes 1 and 0, followed by one content byte 0;
        // deleteRealTimeSportTime builds the same body with different command bytes.
        leaf.setContentLen(new byte[]{1, 0});
        leaf.setContent(new byte[]{0});
        BluetoothSend.addLeafAndSend(leaf, type, macAddressArr);
    }

    @Override
    public void sendTakePhotoResponse(int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendTakePhotoResponse(type, macAddressArr);
    }

    @Override
    public void requestMtu(String macAddress, int mtu) {
        MBluetooth6E.INSTANCE.requestMtu(macAddress, mtu);
    }

    /**
     * Built with the one-code Leaf constructor, unlike the leaves here that pass a second code
     * byte; the content is the single byte 0x01.
     */
    @Override
    public void restartDevice(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // 6E 18 01 重启，与恢复出厂(13)同样只有应答
        Leaf leaf = new Leaf(callback, (byte) 0x18);
        leaf.setContent(new byte[]{0x01});
        BluetoothSend.addLeafAndSend(leaf, type, macAddressArr);
    }

    @Override
    public void getBrightScreenTime(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // Masking keeps the reply byte in 0..255, so 0xC8 is stored as 200 rather than -56; the
        // setter below stores the requested time itself and does not read the reply bytes.
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.BRIGHT_SCREEN_TIME, 1, (var, values) -> var.brightScreenTime = values[0] & 0xFF), type, macAddressArr);
    }

    @Override
    public void setBrightScreenTime(IBluetoothResultCallback callback, int time, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.BRIGHT_SCREEN_TIME, (var, values) -> var.brightScreenTime = time, (byte) time), type, macAddressArr);
    }

    @Override
    public void getBrightScreenTimeEx(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getBrightScreenTimeEx(callback, type, macAddressArr);
    }

    @Override
    public void setBrightScreenTimeEx(IBluetoothResultCallback callback, int time, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setBrightScreenTimeEx(callback, time, type, macAddressArr);
    }

    @Override
    public void getDoNotDisturb(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getDoNotDisturb(callback, type, macAddressArr);
    }

    @Override
    public void setDoNotDisturb(IBluetoothResultCallback callback, boolean yesOrNo, int startHour, int startMin, int endHour, int endMin, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setDoNotDisturb(callback, yesOrNo, startHour, startMin, endHour, endMin, type, macAddressArr);
    }

    @Override
    public void lightUpScreen(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.lightUpScreen(callback, value, type, macAddressArr);
    }

    /**
     * Sends one content byte, so sendFindPhoneResponse(0) queues D2 with content {0x00}; values
     * above 255 keep only their low 8 bits.
     */
    @Override
    public void sendFindPhoneResponse(int value, int type, String... macAddressArr) {
        // D2: 查找手机的动作（0 开始）
        sendAnswer((byte) 0xD2, type, macAddressArr, (byte) value);
    }

    @Override
    public void getDeviceType(IBluetoothResultCallback callback, int type, String... strings) {
        // 0: 设备类型
        BluetoothSend.addLeafAndSend(new DeviceVersion(callback, 1, 0), type, strings);
    }

    @Override
    public void getDeviceTypeInfo(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getDeviceTypeInfo(callback, value, type, macAddressArr);
    }

    @Override
    public void sendSongName(IBluetoothResultCallback callback, boolean isPlaying, String name, int type, String... strings) {
        MBluetooth6E.INSTANCE.sendSongName(callback, isPlaying, name, type, strings);
    }

    @Override
    public void sendStop(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.sendStop(callback, type, strings);
    }

    @Override
    public void sendVolume(IBluetoothResultCallback callback, int volume, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendVolume(callback, volume, type, macAddressArr);
    }

    @Override
    public void getVolume(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getVolume(callback, type, macAddressArr);
    }

    @Override
    public void setVolume(IBluetoothResultCallback callback, int volume, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setVolume(callback, volume, type, macAddressArr);
    }

    @Override
    public void getPowerOffMode(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getPowerOffMode(callback, type, macAddressArr);
    }

    @Override
    public void setPowerOffMode(IBluetoothResultCallback callback, int mode, int type, String... strings) {
        MBluetooth6E.INSTANCE.setPowerOffMode(callback, mode, type, strings);
    }

    @Override
    public void setPhoneContact(IBluetoothResultCallback callback, int id, int contactType, String name, String number, int type, String... strings) {
        MBluetooth6E.INSTANCE.setPhoneContact(callback, id, contactType, name, number, type, strings);
    }

    @Override
    public void clearCalendarDayView(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.clearCalendarDayView(callback, type, strings);
    }

    @Override
    public void setCalendarDayView(IBluetoothResultCallback callback, List<CalendarBT> list, int type, String... strings) {
        MBluetooth6E.INSTANCE.setCalendarDayView(callback, list, type, strings);
    }

    @Override
    public void setCalendarMonthView(IBluetoothResultCallback callback, long value1, long value2, long value3, long value4, long value5, long value6, long value7, long value8, int type, String... strings) {
        MBluetooth6E.INSTANCE.setCalendarMonthView(callback, value1, value2, value3, value4, value5, value6, value7, value8, type, strings);
    }

    /**
     * This overload, picked when the second argument is an int pointer, builds the WatchMoveOne
     * leaf here; the boolean-flag overloads below go to MBluetooth6E.
     */
    @Override
    public void watchMoveOne(IBluetoothResultCallback callback, int pointer, boolean isClockwise, int step, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new WatchMoveOne(callback, pointer, isClockwise, step), type, strings);
    }

    @Override
    public void watchMoveOne(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings) {
        MBluetooth6E.INSTANCE.watchMoveOne(callback, flag1, flag2, value, type, strings);
    }

    @Override
    public void watchMoveOneOld(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings) {
        MBluetooth6E.INSTANCE.watchMoveOneOld(callback, flag1, flag2, value, type, strings);
    }

    /**
     * The direction becomes 1 for clockwise and 0 otherwise, the four trailing bytes are zero and
     * the last flag is false. machineTiming reuses this leaf with a leading 6, a 4 in the step
     * position and three time bytes filled in.
     */
    @Override
    public void watchMoveKeep(IBluetoothResultCallback callback, int pointer, boolean isClockwise, int step, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new WatchMoveKeep(callback, 3, pointer, isClockwise ? 1 : 0, step, (byte) 0, (byte) 0, (byte) 0, (byte) 0, false), type, strings);
    }

    @Override
    public void watchMoveKeep(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings) {
        MBluetooth6E.INSTANCE.watchMoveKeep(callback, flag1, flag2, value, type, strings);
    }

    @Override
    public void watchMoveKeepOld(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings) {
        MBluetooth6E.INSTANCE.watchMoveKeepOld(callback, flag1, flag2, value, type, strings);
    }

    @Override
    public void watchMoveKeepWithColorBrightness(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value1, int value2, int value3, int value4, int value5, int type, String... strings) {
        MBluetooth6E.INSTANCE.watchMoveKeepWithColorBrightness(callback, flag1, flag2, value1, value2, value3, value4, value5, type, strings);
    }

    @Override
    public void testSensor(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.testSensor(callback, type, strings);
    }

    @Override
    public void testFlash(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.testFlash(callback, type, strings);
    }

    @Override
    public void testTouch(IBluetoothResultCallback callback, int value, int type, String... strings) {
        MBluetooth6E.INSTANCE.testTouch(callback, value, type, strings);
    }

    @Override
    public void testLCD(IBluetoothResultCallback callback, int value, int type, String... strings) {
        MBluetooth6E.INSTANCE.testLCD(callback, value, type, strings);
    }

    @Override
    public void testShock(IBluetoothResultCallback callback, boolean isOpen, int type, String... strings) {
        MBluetooth6E.INSTANCE.testShock(callback, isOpen, type, strings);
    }

    @Override
    public void getAGPSUpdateTimeStamp(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.getAGPSUpdateTimeStamp(callback, type, strings);
    }

    @Override
    public void getNBIOTInfo(IBluetoothResultCallback callback, int infoType, int type, String... strings) {
        MBluetooth6E.INSTANCE.getNBIOTInfo(callback, infoType, type, strings);
    }

    @Override
    public void sendNBIOTCommand(IBluetoothResultCallback callback, byte command, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendNBIOTCommand(callback, command, type, macAddressArr);
    }

    /**
     * The overload with an int value builds a SendAGPSData leaf with a leading 1; the one without
     * it goes to MBluetooth6E.
     */
    @Override
    public void getAGPSUpdateTimeStamp(IBluetoothResultCallback callback, int value, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new SendAGPSData(callback, 1, value), type, strings);
    }

    @Override
    public void setAGPSUpdateTimeStamp(IBluetoothResultCallback callback, long value, int type, String... strings) {
        MBluetooth6E.INSTANCE.setAGPSUpdateTimeStamp(callback, value, type, strings);
    }

    /**
     * With a time format the timestamp goes out as a SendAGPSData leaf with a leading 5; the
     * overload without a format is handled by MBluetooth6E.
     */
    @Override
    public void setAGPSUpdateTimeStamp(IBluetoothResultCallback callback, int timeFormat, long value, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new SendAGPSData(callback, 5, timeFormat, value), type, strings);
    }

    @Override
    public void sendPhoneName(IBluetoothResultCallback callback, int hour, int min, byte[] data, int type, String... strings) {
        MBluetooth6E.INSTANCE.sendPhoneName(callback, hour, min, data, type, strings);
    }

    @Override
    public void sendWorkoutGPSConfirmStatus(boolean flag1, boolean flag2, boolean flag3, boolean flag4, int type, String... strings) {
        MBluetooth6E.INSTANCE.sendWorkoutGPSConfirmStatus(flag1, flag2, flag3, flag4, type, strings);
    }

    /**
     * The status, distance and location frames are queued with no callback, so the caller gets no
     * result for them.
     */
    @Override
    public void sendWorkoutGPSStatus(boolean status, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new SendWorkoutGPSDistance(3, status), type, strings);
    }

    @Override
    public void sendWorkoutGPSLocation(long longitude, long latitude, long altitude, long accuracy, long time, int type, String... strings) {
        // 04 20, then time, latitude, longitude, altitude and accuracy (the workout service's GpsBT)
        BluetoothSend.addLeafAndSend(new SendWorkoutGPSDistance(22, time, longitude, latitude, altitude, accuracy), type, strings);
    }

    @Override
    public void sendWorkoutGPSDistance(boolean flag1, int distance, int speed, boolean flag2, boolean flag3, boolean flag4, boolean flag5, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new SendWorkoutGPSDistance(21, flag1, distance, speed, flag2, flag3, flag4, flag5), type, strings);
    }

    @Override
    public void sendAGPSData(IBluetoothResultCallback callback, int value1, int value2, int value3, byte[] data1, byte[] data2, int type, String... strings) {
        MBluetooth6E.INSTANCE.sendAGPSData(callback, value1, value2, value3, data1, data2, type, strings);
    }

    /**
     * Worked example: three packets of 100 bytes queue three frames, each with length 102 and
     * total 3, and only the third gets the callback. An empty list queues nothing, so the callback
     * is never called.
     */
    @Override
    public void sendAGPSData(IBluetoothResultCallback callback, List<byte[]> packets, int type, String... strings) {
        // one frame a packet, each with the packet total; the last one reports the result
        for (int i = 0; i < packets.size(); i++) {
            byte[] packet = packets.get(i);
            BluetoothSend.addLeafAndSend(new SendAGPSData(i == packets.size() - 1 ? callback : null, packet.length + 2, packets.size(), packet), type, strings);
        }
    }

    /**
     * The frame order is time, latitude, longitude, altitude, value, which differs from the
     * parameter order, where longitude comes first. ParseUtil.longToByteArray cuts each long to 4
     * bytes and places it at i * 4, so value fills bytes 16..19 of the 20-byte payload.
     */
    @Override
    public void sendAGPSLocation(IBluetoothResultCallback callback, long longitude, long latitude, long altitude, long time, long value, int type, String... strings) {
        // time, latitude, longitude, altitude and accuracy, 4 bytes each
        long[] fields = {time, latitude, longitude, altitude, value};
        byte[] values = new byte[fields.length * 4];
        for (int i = 0; i < fields.length; i++) {
            System.arraycopy(ParseUtil.longToByteArray(fields[i], 4), 0, values, i * 4, 4);
        }
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.AGPS_LOCATION, null, values), type, strings);
    }

    /**
     * The GPS count is read with the GPS leaf here; deleting counts and reading GPS data go to
     * MBluetooth6E.
     */
    @Override
    public void getGPSCount(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new GPS(callback, 1, value), type, macAddressArr);
    }

    @Override
    public void delGPSCount(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.delGPSCount(callback, value, type, macAddressArr);
    }

    @Override
    public void getGPSData(IBluetoothResultCallback callback, int value1, int value2, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getGPSData(callback, value1, value2, type, macAddressArr);
    }

    @Override
    public void getGPSDataEx(IBluetoothResultCallback callback, IGPSDataCallback gpsDataCallback, int value1, int value2, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getGPSDataEx(callback, gpsDataCallback, value1, value2, type, macAddressArr);
    }

    @Override
    public void bindStart(IBluetoothResultCallback callback, byte bindType, int value, int type, String... strings) {
        MBluetooth6E.INSTANCE.bindStart(callback, bindType, value, type, strings);
    }

    @Override
    public void bindEnd(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.bindEnd(callback, type, strings);
    }

    @Override
    public void getUID(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getUID(callback, type, macAddressArr);
    }

    @Override
    public void setUID(IBluetoothResultCallback callback, String identify, int type, String... strings) {
        MBluetooth6E.INSTANCE.setUID(callback, identify, type, strings);
    }

    @Override
    public void setUID(IBluetoothResultCallback callback, int identify, int type, String... strings) {
        MBluetooth6E.INSTANCE.setUID(callback, identify, type, strings);
    }

    @Override
    public void updateReminder(IBluetoothResultCallback callback, int value, ReminderFinalBT oldReminder, ReminderFinalBT newReminder, int type, String... strings) {
        MBluetooth6E.INSTANCE.updateReminder(callback, value, oldReminder, newReminder, type, strings);
    }

    /**
     * Builds the same one-byte body as deleteMoodData, but with the command bytes 0x68 and 0x71.
     */
    @Override
    public void deleteRealTimeSportTime(IBluetoothResultCallback callback, int type, String... strings) {
        // 计时运动命令 67 读取，68 删除
        Leaf leaf = new Leaf(callback, (byte) 0x68, (byte) 0x71);
        leaf.setContentLen(new byte[]{1, 0});
        leaf.setContent(new byte[]{0});
        BluetoothSend.addLeafAndSend(leaf, type, strings);
    }

    @Override
    public void getRealTimeSportTime(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new GetRealTimeSportData(callback, 1, 0, value), type, macAddressArr);
    }

    /**
     * GetDataCount is used with HEART_RATE, MOOD and REAL_TIME_SPORT in this enum; only the two
     * queued in getAllDataTypeCount go without a callback.
     */
    @Override
    public void getRealTimeSportDataCount(IBluetoothResultCallback callback, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new GetDataCount(callback, GetDataCount.REAL_TIME_SPORT), type, strings);
    }

    @Override
    public void getCurrentRealTimeSportData(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.getCurrentRealTimeSportData(callback, type, strings);
    }

    @Override
    public void getAerobicSportDataCount(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.getAerobicSportDataCount(callback, type, strings);
    }

    @Override
    public void getAerobicSportData(IBluetoothResultCallback callback, int value1, int value2, int type, String... strings) {
        MBluetooth6E.INSTANCE.getAerobicSportData(callback, value1, value2, type, strings);
    }

    @Override
    public void delAerobicSportData(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.delAerobicSportData(callback, type, strings);
    }

    /**
     * value1 and value2 are passed as ints, while value3..value5 are narrowed to bytes. The
     * leading 6, the 4 in the step position, the final zero byte and the false flag are fixed.
     */
    @Override
    public void machineTiming(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int type, String... strings) {
        // 拍照校时的结果(代码 4)：识别出的时针、分针，当前的时、分、秒
        BluetoothSend.addLeafAndSend(new WatchMoveKeep(callback, 6, value1, value2, 4, (byte) value3, (byte) value4, (byte) value5, (byte) 0, false), type, strings);
    }

    @Override
    public void machineTiming(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int type, String... strings) {
        MBluetooth6E.INSTANCE.machineTiming(callback, value1, value2, value3, value4, value5, value6, value7, value8, type, strings);
    }

    @Override
    public void getTimeSurfaceSetting(IBluetoothResultCallback callback, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new TimeSurfaceSetting(callback), type, strings);
    }

    /**
     * The five-value form fills value6..value8 with 0xff, so it sends what the full overload below
     * sends when those three are 0xff.
     */
    @Override
    public void setTimeSurfaceSetting(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new TimeSurfaceSetting(callback, value1, value2, value3, value4, value5, 0xff, 0xff, 0xff), type, strings);
    }

    @Override
    public void setTimeSurfaceSetting(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new TimeSurfaceSetting(callback, value1, value2, value3, value4, value5, value6, value7, value8), type, strings);
    }

    @Override
    public void setEventTimeInterval(IBluetoothResultCallback callback, int eventType, int interval, int type, String... strings) {
        MBluetooth6E.INSTANCE.setEventTimeInterval(callback, eventType, interval, type, strings);
    }

    @Override
    public void getControlDeviceStatus(IBluetoothResultCallback callback, int value, int type, String... strings) {
        MBluetooth6E.INSTANCE.getControlDeviceStatus(callback, value, type, strings);
    }

    /**
     * Sends one byte and passes no store function.
     */
    @Override
    public void controlDevice(IBluetoothResultCallback callback, int value, int type, String... strings) {
        // value 16: 手机端结束查找手机
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.CONTROL_DEVICE, null, (byte) value), type, strings);
    }

    @Override
    public void getEventTimeInterval(IBluetoothResultCallback callback, int eventType, int type, String... strings) {
        MBluetooth6E.INSTANCE.getEventTimeInterval(callback, eventType, type, strings);
    }

    /**
     * Only the low 32 bits of value are sent, as 4 bytes, so 4294967301 (2^32 + 5) is sent as 5.
     * setSwitchExpandSetting and setLXSwitchSetting(long) narrow the same way.
     */
    @Override
    public void setSwitchSetting(IBluetoothResultCallback callback, long value, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new SwitchSetting(callback, 5, ParseUtil.intToByteArray((int) value, 4)), type, strings);
    }

    /**
     * The plain and the expanded switch leaves are both read with (callback, 1, 0).
     */
    @Override
    public void getSwitchExpandSetting(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new SwitchExpandSetting(callback, 1, 0), type, macAddressArr);
    }

    /**
     * Uses the same 32-bit narrowing as setSwitchSetting(long) but passes a leading 7 instead of
     * 5.
     */
    @Override
    public void setSwitchExpandSetting(IBluetoothResultCallback callback, long value, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new SwitchExpandSetting(callback, 7, ParseUtil.intToByteArray((int) value, 4)), type, macAddressArr);
    }

    @Override
    public void setRealTimeSportSetting(IBluetoothResultCallback callback, int value1, int value2, boolean flag1, boolean flag2, int type, String... strings) {
        MBluetooth6E.INSTANCE.setRealTimeSportSetting(callback, value1, value2, flag1, flag2, type, strings);
    }

    @Override
    public void getRealTimeSportSetting(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.getRealTimeSportSetting(callback, type, strings);
    }

    @Override
    public void getReminderCount(IBluetoothResultCallback callback, int value, int type, String... strings) {
        // 0: 一条回复带提醒条数和闹钟条数
        BluetoothSend.addLeafAndSend(new RemindSettingNew(callback, 1, 0), type, strings);
    }

    @Override
    public void getReminderCount(IBluetoothResultCallback callback, int type, String... strings) {
        // 6E协议的提醒列表(17)，每条带总数，读完即得提醒条数
        getReminder(callback, 0, type, strings);
    }

    /**
     * The RemindSettingNew reads here are told apart by their last number: 0 for the counts, 4 for
     * the ID, 2 for reminders and 3 for alarms.
     */
    @Override
    public void getReminderID(IBluetoothResultCallback callback, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new RemindSettingNew(callback, 1, 4), type, strings);
    }

    /**
     * Any value other than 0 selects alarms, so 5 reads alarms just as 1 does.
     */
    @Override
    public void getReminderNew(IBluetoothResultCallback callback, int value, int type, String... strings) {
        // value 0 提醒(2)，1 闹钟(3)
        BluetoothSend.addLeafAndSend(new RemindSettingNew(callback, 1, value == 0 ? 2 : 3), type, strings);
    }

    @Override
    public void getReminderFinal(IBluetoothResultCallback callback, int value, int type, String... strings) {
        MBluetooth6E.INSTANCE.getReminderFinal(callback, value, type, strings);
    }

    @Override
    public void addReminderFinal(IBluetoothResultCallback callback, int value, ReminderFinalBT reminderFinal, int type, String... strings) {
        MBluetooth6E.INSTANCE.addReminderFinal(callback, value, reminderFinal, type, strings);
    }

    @Override
    public void deleteReminder(IBluetoothResultCallback callback, int value, ReminderFinalBT reminderFinal, int type, String... strings) {
        MBluetooth6E.INSTANCE.deleteReminder(callback, value, reminderFinal, type, strings);
    }

    @Override
    public void deleteAllReminder(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.deleteAllReminder(callback, value, type, macAddressArr);
    }

    @Override
    public void setReminderNew(IBluetoothResultCallback callback, int value, ReminderExBT reminderEx, int type, String... strings) {
        // 内容: 操作(0 新增，1 修改，2 删除) 提醒ID 提醒属性(标签 + 长度 + 值)
        byte[] content = reminderEx.parseBytes();
        // The length adds 2 for the operation byte and the ID byte, so a 6-byte attribute block
        // gives 8. The ID is narrowed to one byte, so 256 is sent as 0.
        BluetoothSend.addLeafAndSend(new RemindSettingNew(callback, content.length + 2, (byte) value, (byte) reminderEx.id, content), type, strings);
    }

    @Override
    public void setNotificationsTextSize(IBluetoothResultCallback callback, int size, int type, String... strings) {
        MBluetooth6E.INSTANCE.setNotificationsTextSize(callback, size, type, strings);
    }

    @Override
    public void getNotificationsTextSize(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.getNotificationsTextSize(callback, type, strings);
    }

    /**
     * Sends the speed as one byte and passes no store function.
     */
    @Override
    public void setTranSpeed(IBluetoothResultCallback callback, int speed, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.TRAN_SPEED, null, (byte) speed), type, strings);
    }

    @Override
    public void setWorkMode(IBluetoothResultCallback callback, int mode, int type, String... strings) {
        MBluetooth6E.INSTANCE.setWorkMode(callback, mode, type, strings);
    }

    @Override
    public void getWorkMode(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.getWorkMode(callback, type, strings);
    }

    @Override
    public void setProtocolSet(IBluetoothResultCallback callback, List<Protocol> protocols, int type, String... strings) {
        MBluetooth6E.INSTANCE.setProtocolSet(callback, protocols, type, strings);
    }

    @Override
    public void getProtocolSet(IBluetoothResultCallback callback, List<Protocol> protocols, int type, String... strings) {
        MBluetooth6E.INSTANCE.getProtocolSet(callback, protocols, type, strings);
    }

    /**
     * The 5 matches the five bytes that storeOldHeartRateMonitor reads: alarm switch, lower limit,
     * upper limit, monitor switch and frequency.
     */
    @Override
    public void getOldHeatRateMonitor(IBluetoothResultCallback callback, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.OLD_HEART_RATE_MONITOR, 5, MBluetooth::storeOldHeartRateMonitor), type, strings);
    }

    /**
     * The byte order differs from the parameter order: flag1, value2, value1, flag2, value3, which
     * is the order storeOldHeartRateMonitor reads, with the lower limit before the upper.
     */
    @Override
    public void setOldHeatRateMonitor(IBluetoothResultCallback callback, int value1, int value2, boolean flag1, int value3, boolean flag2, int type, String... strings) {
        // value1 上限，value2 下限，flag1 告警开关，value3 频率，flag2 自动测量开关
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.OLD_HEART_RATE_MONITOR, MBluetooth::storeOldHeartRateMonitor,
                (byte) (flag1 ? 1 : 0), (byte) value2, (byte) value1, (byte) (flag2 ? 1 : 0), (byte) value3), type, strings);
    }

    @Override
    public void getOldLeMovtHeartRateData(IBluetoothResultCallback callback, int value, int type, String... strings) {
        // 旧机芯的心率记录与普通心率同一命令读取，value 为条数
        getHeartRateDataEx(callback, value, type, strings);
    }

    @Override
    public void deleteOldLeMovtHeartRateData(IBluetoothResultCallback callback, int type, String... strings) {
        deleteHeartRateData(callback, type, strings);
    }

    /**
     * The reply bytes are alarm switch, lower limit and upper limit. The setter sends
     * value1..value3 in that order through the same store function, so value1 lands in the switch,
     * value2 in the lower limit and value3 in the upper limit.
     */
    @Override
    public void getHeartRateAlarmThreshold(IBluetoothResultCallback callback, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.HEART_RATE_ALARM_THRESHOLD, 3, MBluetooth::storeHeartRateAlarmThreshold), type, strings);
    }

    @Override
    public void setHeartRateAlarmThreshold(IBluetoothResultCallback callback, int value1, int value2, int value3, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.HEART_RATE_ALARM_THRESHOLD, MBluetooth::storeHeartRateAlarmThreshold, (byte) value1, (byte) value2, (byte) value3), type, strings);
    }

    @Override
    public void registerRealTimeHeartRate(IRealTimeHeartRateCallback realTimeHeartRateCallback) {
        MBluetooth6E.INSTANCE.registerRealTimeHeartRate(realTimeHeartRateCallback);
    }

    @Override
    public void getCustomizeReply(IBluetoothResultCallback callback, int value, int[] ids, int value2, int type, String... strings) {
        // value 为起始序号，ids 为各条的CRC，value2 为要获取的条数；设备每条回复一帧
        byte[] crc = replyCRCs(ids);
        // Worked example: start index 0 and three CRCs give a content length of 1 + 6 = 7. The
        // start index is narrowed to one byte, while value2 is passed as an int.
        BluetoothSend.addLeafAndSend(new CustomizeReply(callback, 1 + crc.length, (byte) value, crc, value2), type, strings);
    }

    @Override
    public void setCustomizeReply(IBluetoothResultCallback callback, int value1, int value2, int value3, String content, int type, String... strings) {
        // value1 操作(0 添加，1 修改，2 删除)，value2 序号，value3 CRC；设备不回复
        byte[] text = content == null || content.isEmpty() ? new byte[0] : ParseUtil.stringToUnicode(content);
        // The length 4 covers the operation byte, the index byte and the two CRC bytes, plus the
        // encoded text, so null or empty content gives 4. The text goes through
        // ParseUtil.stringToUnicode, while setCustomizeReplyUTF8 uses UTF-8 with the same layout.
        CustomizeReply leaf = new CustomizeReply(callback, 4 + text.length, (byte) value1, (byte) value2, ParseUtil.intToByteArray(value3, 2), text);
        // Waiting for an 8002 reply is switched off, to match a command the device does not
        // answer.
        leaf.setIs8001WaitFor8002Response(false);
        BluetoothSend.addLeafAndSend(leaf, type, strings);
    }

    /**
     * 快捷回复各条的CRC，每条2字节
     */
    private static byte[] replyCRCs(int[] ids) {
        // A null array gives an empty result, so the request carries only its start index. Each ID
        // takes 2 bytes at i * 2, so three IDs fill 6 bytes.
        byte[] crc = new byte[ids == null ? 0 : ids.length * 2];
        for (int i = 0; i < crc.length / 2; i++) {
            System.arraycopy(ParseUtil.intToByteArray(ids[i], 2), 0, crc, i * 2, 2);
        }
        return crc;
    }

    @Override
    public void getCustomizeReplyUTF8(IBluetoothResultCallback callback, int value, int[] ids, int value2, int type, String... macAddressArr) {
        // Same request layout as getCustomizeReply; only the leaf class differs.
        byte[] crc = replyCRCs(ids);
        BluetoothSend.addLeafAndSend(new CustomizeReplyUTF8(callback, 1 + crc.length, (byte) value, crc, value2), type, macAddressArr);
    }

    @Override
    public void setCustomizeReplyUTF8(IBluetoothResultCallback callback, int value1, int value2, int value3, String content, int type, String... macAddressArr) {
        // Only null is handled specially here; an empty string encodes to no bytes anyway, which
        // also gives a length of 4.
        byte[] text = content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
        CustomizeReplyUTF8 leaf = new CustomizeReplyUTF8(callback, 4 + text.length, (byte) value1, (byte) value2, ParseUtil.intToByteArray(value3, 2), text);
        leaf.setIs8001WaitFor8002Response(false);
        BluetoothSend.addLeafAndSend(leaf, type, macAddressArr);
    }

    /**
     * Worked example: sendReplyResponse(2, true) queues D4 with content {0x02, 0x01}.
     */
    @Override
    public void sendReplyResponse(int value, boolean success, int type, String... macAddressArr) {
        // D4: 快捷回复类型 | 1 成功 0 失败
        sendAnswer((byte) 0xD4, type, macAddressArr, (byte) value, (byte) (success ? 1 : 0));
    }

    /**
     * 手机对设备主动命令的应答（动作 80），与 Music、OTAHeartBeat 一样是被动命令，不等设备回复
     */
    private static void sendAnswer(byte commandCode, int type, String[] macAddressArr, byte... content) {
        // No callback is attached, so nothing reports the outcome of the answer once it is queued.
        Leaf leaf = new Leaf(null, commandCode, (byte) 0x80);
        leaf.setActiveCommand(false);
        leaf.setBluetoothSendType(1);
        // The content length is written as 2 bytes taken from the real content size: 2 for
        // sendResponse and sendReplyResponse, 1 for sendFindPhoneResponse.
        leaf.setContentLen(ParseUtil.intToByteArray(content.length, 2));
        leaf.setContent(content);
        BluetoothSend.addLeafAndSend(leaf, type, macAddressArr);
    }

    @Override
    public void getPageQueue(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.getPageQueue(callback, type, strings);
    }

    @Override
    public boolean isCanConnect(String mac) {
        return MBluetooth6E.INSTANCE.isCanConnect(mac);
    }

    @Override
    public void setPageQueue(IBluetoothResultCallback callback, byte[] data, int type, String... strings) {
        MBluetooth6E.INSTANCE.setPageQueue(callback, data, type, strings);
    }

    /**
     * Reads with a single selector byte; the list setter below sends every entry in one
     * CustomizeButton leaf.
     */
    @Override
    public void getCustomizeButton(IBluetoothResultCallback callback, byte data, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new CustomizeButton(callback, data), type, strings);
    }

    @Override
    public void setCustomizeButton(IBluetoothResultCallback callback, List<CustomizeButtonBT> customizeButtons, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new CustomizeButton(callback, customizeButtons), type, strings);
    }

    /**
     * Passes the fixed code 0x2B ahead of the caller's bytes, while getCustomizeWatchFaceAddressEx
     * passes the bytes alone.
     */
    @Override
    public void getCustomizeWatchFace(IBluetoothResultCallback callback, byte[] bytes, int type, String... strings) {
        BluetoothSend.addLeafAndSend(new CustomizeWatchFace(callback, (byte) 0x2B, bytes), type, strings);
    }

    /**
     * Builds one CustomizeButtonBT from buttonId, value1 and isPausePlay and reuses the list
     * setter, so it sends a one-entry list.
     */
    @Override
    public void setCustomizeButton(IBluetoothResultCallback callback, int buttonId, int value1, int value2, int value3, int type, boolean isPausePlay, String... macAddressArr) {
        CustomizeButtonBT button = new CustomizeButtonBT();
        button.buttonID = buttonId;
        button.function = value1;
        button.isChecked = isPausePlay;
        setCustomizeButton(callback, java.util.Collections.singletonList(button), type, macAddressArr);
    }

    @Override
    public void setCustomizeWatchFace(IBluetoothResultCallback callback, boolean isCustomType, byte[] bytes, byte[] bytes1, byte[] bytes2, byte[] eyesBallPyte, byte[] litreBallPyte, byte[] bytes5, int layout, byte[] bytes8, boolean isHasPointer, byte[] pointer1, byte[] pointer2, byte[] pointer3, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setCustomizeWatchFace(callback, isCustomType, bytes, bytes1, bytes2, eyesBallPyte, litreBallPyte, bytes5, layout, bytes8, isHasPointer, pointer1, pointer2, pointer3, type, macAddressArr);
    }

    @Override
    public void setCustomizeWatchFace(IBluetoothResultCallback callback, boolean isCustom, byte[] bytes, byte[] bytes1, byte[] bytes2, byte[] eyesBallPyte, byte[] litreBallPyte, byte[] bytes5, int layout, byte[] bytes8, boolean isHasPointer, byte[] pointer1, byte[] pointer2, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setCustomizeWatchFace(callback, isCustom, bytes, bytes1, bytes2, eyesBallPyte, litreBallPyte, bytes5, layout, bytes8, isHasPointer, pointer1, pointer2, type, macAddressArr);
    }

    @Override
    public void getTimePeriodBrightness(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.getTimePeriodBrightness(callback, type, strings);
    }

    @Override
    public void setTimePeriodBrightness(IBluetoothResultCallback callback, boolean isOpen, int value1, int value2, int value3, int value4, int value5, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setTimePeriodBrightness(callback, isOpen, value1, value2, value3, value4, value5, type, macAddressArr);
    }

    @Override
    public void getNewBatteryPower(IBluetoothResultCallback callback, int type, String... strings) {
        MBluetooth6E.INSTANCE.getNewBatteryPower(callback, type, strings);
    }

    @Override
    public void getLXSwitchSetting(IBluetoothResultCallback callback, int type, String... strings) {
        // The LX read and writes build the ordinary SwitchSetting leaf and only swap its command
        // code through lx before queueing.
        BluetoothSend.addLeafAndSend(lx(new SwitchSetting(callback, 1, 0)), type, strings);
    }

    @Override
    public void setLXSwitchSetting(IBluetoothResultCallback callback, boolean isShowCall, boolean weChat, boolean sms, boolean socialApp, boolean mail, boolean schedule, boolean sedentary, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setLXSwitchSetting(callback, isShowCall, weChat, sms, socialApp, mail, schedule, sedentary, type, macAddressArr);
    }

    @Override
    public void setLXSwitchSetting(IBluetoothResultCallback callback, long value, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(lx(new SwitchSetting(callback, 5, ParseUtil.intToByteArray((int) value, 4))), type, macAddressArr);
    }

    /**
     * Sends the same byte pair as setSwitchSetting(int, boolean) but has no special case for type
     * 14: every type goes out with command code 0x91.
     */
    @Override
    public void setLXSwitchSetting(IBluetoothResultCallback callback, int switchType, boolean isOpen, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(lx(new SwitchSetting(callback, 3, (byte) switchType, (byte) (isOpen ? 1 : 0))), type, macAddressArr);
    }

    /**
     * LX 机芯(W04D)的开关：与 90 开关同样的开关位，命令码 91
     */
    private static SwitchSetting lx(SwitchSetting leaf) {
        // Changes and returns the same leaf object, so it has to run before the leaf is queued;
        // nothing but the command code changes.
        leaf.setCommandCode((byte) 0x91);
        return leaf;
    }

    @Override
    public void getCustomizeWatchFaceCRCAndID(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getCustomizeWatchFaceCRCAndID(callback, type, macAddressArr);
    }

    @Override
    public void getCustomizeWatchFaceCRCAndIDEx(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getCustomizeWatchFaceCRCAndIDEx(callback, type, macAddressArr);
    }

    @Override
    public void getCustomizeWatchFaceAddressEx(IBluetoothResultCallback callback, byte[] bytes, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new CustomizeWatchFace(callback, bytes), type, macAddressArr);
    }

    @Override
    public void setCustomizeWatchFaceEx(IBluetoothResultCallback callback, byte[] bytes, CustomizeWatchFaceBT customizeWatchFace, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new CustomizeWatchFace(callback, bytes, customizeWatchFace), type, macAddressArr);
    }

    @Override
    public void setCustomizeCountCRC(IBluetoothResultCallback callback, int value, int[] data, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setCustomizeCountCRC(callback, value, data, type, macAddressArr);
    }

    @Override
    public void setCustomizeScaleAction(IBluetoothResultCallback callback, int value, boolean isShowAction, boolean isClick, List<String> names, List<Integer> ids, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new CustomizeScaleAction(callback, value, isShowAction, isClick, names, ids), type, macAddressArr);
    }

    @Override
    public void delCustomizeWatchFace(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.delCustomizeWatchFace(callback, data, type, macAddressArr);
    }

    @Override
    public void delCustomizeWatchFaceEx(IBluetoothResultCallback callback, boolean flag, byte[] data, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.delCustomizeWatchFaceEx(callback, flag, data, type, macAddressArr);
    }

    @Override
    public void getMovementKeySettings(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getMovementKeySettings(callback, type, macAddressArr);
    }

    @Override
    public void setMovementKeySettings(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setMovementKeySettings(callback, data, type, macAddressArr);
    }

    @Override
    public void getMovementCustomDialPointerCount(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getMovementCustomDialPointerCount(callback, type, macAddressArr);
    }

    @Override
    public void getMovementCustomDialPointerSettings(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getMovementCustomDialPointerSettings(callback, value, type, macAddressArr);
    }

    @Override
    public void setMovementCustomDialPointerSettings(IBluetoothResultCallback callback, byte value1, byte value2, byte value3, byte value4, String name, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setMovementCustomDialPointerSettings(callback, value1, value2, value3, value4, name, type, macAddressArr);
    }

    @Override
    public void getCustomizeCountCRC(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // 快捷回复序号 FF：回复 全部CRC(4字节) 条数(4字节)，高位在前
        byte[] frame = {Leaf.HEAD_80, (byte) 0xDB, (byte) 0x70, 1, 0, (byte) 0xFF, Leaf.TAIL};
        // Seven bytes: head, 0xDB, 0x70, content length 1 and 0, content 0xFF, tail. Being longer
        // than 6 with HEAD_80 first, it is the same kind of frame that sendCustomLeaf wraps in a
        // CustomLeaf.
        BluetoothSend.addLeafAndSend(new CustomLeaf(callback, frame, true, true), type, macAddressArr);
    }

    @Override
    public void getWatchPointerPosition(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getWatchPointerPosition(callback, type, macAddressArr);
    }

    @Override
    public void setWatchPointerPosition(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setWatchPointerPosition(callback, value1, value2, value3, value4, type, macAddressArr);
    }

    @Override
    public void getAnalogMode(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getAnalogMode(callback, type, macAddressArr);
    }

    @Override
    public void setAnalogMode(IBluetoothResultCallback callback, int mode, boolean enable, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setAnalogMode(callback, mode, enable, type, macAddressArr);
    }

    @Override
    public void getDateTime(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getDateTime(callback, type, macAddressArr);
    }

    @Override
    public void getDeviceTheme(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getDeviceTheme(callback, type, macAddressArr);
    }

    @Override
    public void setDeviceTheme(IBluetoothResultCallback callback, int theme, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setDeviceTheme(callback, theme, type, macAddressArr);
    }

    @Override
    public void getHandWashReminder(IBluetoothResultCallback callback, byte value, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getHandWashReminder(callback, value, type, macAddressArr);
    }

    @Override
    public void setHandWashReminder(IBluetoothResultCallback callback, HandWashReminderExBT handWashReminder, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setHandWashReminder(callback, handWashReminder, type, macAddressArr);
    }

    @Override
    public void setHandWashReminderSwitch(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setHandWashReminderSwitch(callback, value, type, macAddressArr);
    }

    @Override
    public void getLanguage(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getLanguage(callback, type, macAddressArr);
    }

    /**
     * Only setting the language is built here; reading it goes to MBluetooth6E.
     */
    @Override
    public void setLanguage(IBluetoothResultCallback callback, String language, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new Language(callback, language), type, macAddressArr);
    }

    @Override
    public void getPhotoAttribute(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getPhotoAttribute(callback, type, macAddressArr);
    }

    @Override
    public void setPhotoAttribute(IBluetoothResultCallback callback, int value1, int value2, int value3, String text1, String text2, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setPhotoAttribute(callback, value1, value2, value3, text1, text2, type, macAddressArr);
    }

    @Override
    public void getShockMode(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getShockMode(callback, type, macAddressArr);
    }

    @Override
    public void setShockMode(IBluetoothResultCallback callback, int value1, int value2, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setShockMode(callback, value1, value2, type, macAddressArr);
    }

    @Override
    public void getShockStrength(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // Unlike brightScreenTime, the byte is stored without masking, so 0xFF reads as -1; the
        // setter stores the requested int.
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.SHOCK_STRENGTH, 1, (var, values) -> var.shockStrength = values[0]), type, macAddressArr);
    }

    @Override
    public void setShockStrength(IBluetoothResultCallback callback, int strength, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeviceSetting(callback, DeviceSetting.SHOCK_STRENGTH, (var, values) -> var.shockStrength = strength, (byte) strength), type, macAddressArr);
    }

    @Override
    public void getSnoozeTime(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getSnoozeTime(callback, type, macAddressArr);
    }

    @Override
    public void setSnoozeTime(IBluetoothResultCallback callback, int time, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setSnoozeTime(callback, time, type, macAddressArr);
    }

    @Override
    public void getSpecificApplicationUnit(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getSpecificApplicationUnit(callback, type, macAddressArr);
    }

    @Override
    public void setSpecificApplicationUnit(IBluetoothResultCallback callback, int value1, int value2, int value3, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setSpecificApplicationUnit(callback, value1, value2, value3, type, macAddressArr);
    }

    @Override
    public void getUsageHabits(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getUsageHabits(callback, type, macAddressArr);
    }

    @Override
    public void setUsageHabits(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setUsageHabits(callback, value, type, macAddressArr);
    }

    @Override
    public void getUserName(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.getUserName(callback, type, macAddressArr);
    }

    @Override
    public void setUserName(IBluetoothResultCallback callback, String userName, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.setUserName(callback, userName, type, macAddressArr);
    }

    @Override
    public void writeWatchID(IBluetoothResultCallback callback, String watchID, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.writeWatchID(callback, watchID, type, macAddressArr);
    }

    /**
     * Queues an OTAHeartBeat with no callback and the fixed content byte 0x01.
     */
    @Override
    public void responseOTAHeartBeat(int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new OTAHeartBeat(2, (byte) 0x01), type, macAddressArr);
    }

    @Override
    public void sendCheckTransparentCommand(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendCheckTransparentCommand(callback, data, type, macAddressArr);
    }

    @Override
    public void sendSetTransparentCommand(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendSetTransparentCommand(callback, data, type, macAddressArr);
    }

    @Override
    public void sendCiphertext(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendCiphertext(callback, data, type, macAddressArr);
    }

    /**
     * Queues the caller's leaf as it is, with no check of its first byte, unlike the byte-array
     * form above.
     */
    @Override
    public void sendCustomLeaf(CustomLeaf leaf, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(leaf, type, macAddressArr);
    }

    @Override
    public void sendNFCDataResult(int result, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendNFCDataResult(result, type, macAddressArr);
    }

    @Override
    public void sendSOSResult(int result, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendSOSResult(result, type, macAddressArr);
    }

    @Override
    public void sendNewMessage(IBluetoothResultCallback callback, MessageBT message, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendNewMessage(callback, message, type, macAddressArr);
    }

    @Override
    public void sendNewMessage(IBluetoothResultCallback callback, String title, String content, Date date, int value1, int value2, int value3, boolean flag, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendNewMessage(callback, title, content, date, value1, value2, value3, flag, type, macAddressArr);
    }

    @Override
    public void sendW04DSocial(IBluetoothResultCallback callback, int value1, int value2, String title, String content, Date date, int value3, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendW04DSocial(callback, value1, value2, title, content, date, value3, type, macAddressArr);
    }

    @Override
    public void sendSMSAndNotify(IBluetoothResultCallback callback, int value1, int value2, byte[] data, int value3, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendSMSAndNotify(callback, value1, value2, data, value3, type, macAddressArr);
    }

    @Override
    public void sendOTAPhoto(IBluetoothResultCallback callback, int value, byte[] data1, byte[] data2, byte[] data3, int type, String... macAddressArr) {
        MBluetooth6E.INSTANCE.sendOTAPhoto(callback, value, data1, data2, data3, type, macAddressArr);
    }

    @Override
    public void updateApollo(String path1, String path2, String path3, String[] paths, String path4, String path5, IUpdateProgressCallBack updateProgressCallBack) {
        // path1 为设备MAC地址
        OtaManager.INSTANCE.updateApollo(path1, path2, path3, paths, path4, path5, updateProgressCallBack);
    }

    /**
     * The update paths go straight to OtaManager and report through the progress callback, not
     * through an IBluetoothResultCallback.
     */
    @Override
    public void updateGPS(String path1, String path2, IUpdateProgressCallBack updateProgressCallBack) {
        OtaManager.INSTANCE.updateGPS(path1, path2, updateProgressCallBack);
    }

    @Override
    public void updateImage(String path, byte[] data1, byte[] data2, byte[] data3, IUpdateProgressCallBack updateProgressCallBack) {
        OtaManager.INSTANCE.updateImage(path, data1, data2, data3, updateProgressCallBack);
    }

    // region 设置值记入 BluetoothVar（80协议 DeviceSetting）
    private static void storeHeartRateFrequency(BluetoothVar var, byte[] values) {
        // Masking keeps the frequency in 0..255; any nonzero frequency turns
        // heartRateAutoTrackSwitch on and 0 turns it off.
        var.heartRateFrequency = values[0] & 0xFF;
        var.heartRateAutoTrackSwitch = var.heartRateFrequency > 0;
    }

    private static void storeHeartRateAlarmThreshold(BluetoothVar var, byte[] values) {
        // Byte 0 is the alarm switch, on only when exactly 1; bytes 1 and 2 are the lower and
        // upper limits, both masked to 0..255.
        var.heartRateAlarmSwitch = values[0] == 1;
        var.heartRateMinValue = values[1] & 0xFF;
        var.heartRateMaxValue = values[2] & 0xFF;
    }

    private static void storeDeviceState(BluetoothVar var, byte[] values) {
        // A new DeviceStateGetBT replaces the previous one on every read.
        var.deviceState = new DeviceStateGetBT();
        var.deviceState.size = values[0];
        var.deviceState.deviceStateByte = values[1];
    }

    private static void storeOldHeartRateMonitor(BluetoothVar var, byte[] values) {
        // Bytes 0..2 have the alarm threshold layout, so that parser is reused, and bytes 3 and 4
        // add the monitor switch and the frequency. Setting heartRateFrequency here leaves
        // heartRateAutoTrackSwitch unchanged.
        storeHeartRateAlarmThreshold(var, values);
        var.heartRateMonitorSwitch = values[3] == 1;
        var.heartRateFrequency = values[4] & 0xFF;
    }

    private static void storeWeatherSetting(BluetoothVar var, byte[] values) {
        // Both bytes are stored as signed values, without masking.
        var.weatherType = values[0];
        var.weatherTimeFormat = values[1];
    }

    /**
     * 城市时区，与 CityTimeZoneBT.parse 同格式：[城市ID] 0 3 [正负] [时] [分]，[城市ID] 1 [长度] [城市名]
     */
    private static void storeCityTimeZone(BluetoothVar var, byte[] values) {
        // Builds a fresh CityTimeZoneBT and assigns var.cityTimeZone only at the end, so a reply
        // that throws partway through leaves the previous value in place.
        CityTimeZoneBT cities = new CityTimeZoneBT();
        // Each entry is 3 header bytes (ID, kind, length) followed by length bytes; the loop stops
        // once fewer than 3 bytes remain from at onward.
        for (int at = 0; at + 2 < values.length; at += 3 + (values[at + 2] & 0xFF)) {
            // IDs start at 1 and may arrive in any order. The list is padded with empty entries
            // (offset 0, no name) up to the ID, so an ID of 3 arriving first creates three
            // entries, and an ID of 0 makes the index below -1, so get throws.
            while (cities.cityTimeZoneList.size() < (values[at] & 0xFF)) {
                cities.cityTimeZoneList.add(new CityTimeZoneBT.CityTimeZone(0, null));
            }
            CityTimeZoneBT.CityTimeZone city = cities.cityTimeZoneList.get((values[at] & 0xFF) - 1);
            if (values[at + 1] == 0) {
                // Worked example: the bytes 1, 0, 3, 1, 8, 0 give 8 * 3600 + 0 * 60 = 28800
                // seconds, kept positive because the sign byte is 1, while any other sign byte
                // negates it. The next entry starts at 0 + 3 + 3 = 6.
                int offset = (values[at + 4] & 0xFF) * 3600 + (values[at + 5] & 0xFF) * 60;
                city.offset = values[at + 3] == 1 ? offset : -offset;
            } else {
                // Decodes the name with the platform default charset, whereas getTimeZone decodes
                // its city name as UTF-8.
                city.city = new String(values, at + 3, values[at + 2] & 0xFF);
            }
        }
        var.cityTimeZone = cities;
    }
    // endregion
}
