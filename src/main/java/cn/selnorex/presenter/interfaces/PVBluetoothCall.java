/*
 * Declares the Bluetooth operations the UI can call, grouped into connection, device info, goals,
 * reminders, settings, weather, watch faces, calibration, replies and sport/GPS. Most take a
 * PVBluetoothCallback for their result. The response senders, the GPS senders, updateImage and
 * updateGPS take no callback, and the last two report through IUpdateProgressCallBack instead.
 * Binding and syncing each take a bit mask built by OR-ing the constants below, which chooses the
 * steps a single call runs.
 */
package cn.selnorex.presenter.interfaces;

import cn.selnorex.bluetooth.interfaces.IUpdateProgressCallBack;
import cn.selnorex.bluetooth.mode.CityTimeZoneBT;
import cn.selnorex.bluetooth.mode.CustomizeWatchFaceBT;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.mode.ReminderExBT;
import cn.selnorex.bluetooth.mode.WeatherBT;

import java.util.List;

/**
 * 界面调用蓝牙的入口；不带 MAC 的方法都发给当前绑定的设备，结果通过 PVBluetoothCallback 返回
 */
public interface PVBluetoothCall {
    /**
     * 绑定流程中要执行的步骤（位掩码，见 bindDevice）
     */
    int BIND_TYPE_SET_UNIT = 1;
    /**
     * Each bind constant is a distinct power of two, so they combine without overlap: SET_UNIT |
     * GET_GOAL gives 1 | 4 = 5.
     */
    int BIND_TYPE_SET_USER_INFO = 2;
    int BIND_TYPE_GET_GOAL = 4;
    int BIND_TYPE_GET_WATCH_ID = 8;
    int BIND_TYPE_GET_DEVICE_TYPE = 16;
    int BIND_TYPE_GET_BUILD_VERSION = 32;
    int BIND_TYPE_SET_LANGUAGE = 64;
    int BIND_TYPE_SET_TIME_SURFACE_SETTING = 128;
    /**
     * The value 256 is also SYNC_TYPE_GET_UNIT, and 64 means set language in both groups, so a
     * bind mask and a sync mask must not be interchanged.
     */
    int BIND_TYPE_SUPPORT_QR_CODE_PAIR = 256;

    /**
     * 同步流程中要执行的步骤（位掩码，与 SyncBluetoothDataNew 的常量一致）
     */
    int SYNC_TYPE_SET_LANGUAGE = 64;
    /**
     * The sync constants are sparse powers of two (64, 256, 1024 and 4096 through 32768), so any
     * combination of them is still a unique mask.
     */
    int SYNC_TYPE_GET_UNIT = 256;
    int SYNC_TYPE_GET_REAL_TIME_SPORT = 1024;
    int SYNC_TYPE_GET_HEART_RATE = 4096;
    int SYNC_TYPE_GET_GOAL = 8192;
    int SYNC_TYPE_SET_USER_INFO = 16384;
    /**
     * 32768 is the highest sync bit; a mask OR-ing all seven sync constants equals 62784.
     */
    int SYNC_TYPE_CHECK_DEVICE_STATE = 32768;

    // region 服务与连接
    void startService();

    void endService();

    /**
     * The second argument is passed along with the MAC address of the device to connect to.
     */
    void connect(String mac, boolean isNeedSend03ToDevice);

    void connectByScan(boolean isNeedSend03ToDevice);

    void disConnect();

    boolean isConnect();

    /**
     * The auto-reconnect choice is set per MAC address rather than globally.
     */
    void setIsAutoReconnect(String mac, boolean isAutoReconnect);

    boolean checkContainSyncCommand();

    boolean checkContainPageCommand();

    /**
     * bindType is a mask of BIND_TYPE_* values; deviceType and mac identify the device to bind.
     */
    void bindDevice(PVBluetoothCallback callback, int bindType, String deviceType, String mac);

    /**
     * syncType is a mask of SYNC_TYPE_* values, and mac names the device to sync.
     */
    void syncBluetoothData(PVBluetoothCallback callback, int syncType, String mac);

    void checkInit(PVBluetoothCallback callback);

    void checkDeviceState(PVBluetoothCallback callback);
    // endregion

    // region 设备信息
    void getDeviceVersion(PVBluetoothCallback callback);

    void getDeviceVersionEx(PVBluetoothCallback callback);

    void getBatteryPower(PVBluetoothCallback callback);

    /**
     * Sends the date and time in one call together with the display settings: brightness, light-up
     * time, separator, backlight and notification time.
     */
    void setDateTime(PVBluetoothCallback callback, int year, int month, int day, int hour, int min, int sec,
                     int screenBrightness, int lightUpTime, int timeSeparator, int backLight, int notificationTime);

    void setUserInfo(PVBluetoothCallback callback, int gender, int age, float height, float weight);

    void getUnit(PVBluetoothCallback callback);

    void setUnit(PVBluetoothCallback callback, int unit);

    void restartDevice(PVBluetoothCallback callback);

    void restoreFactory(PVBluetoothCallback callback);

    void controlDevice(PVBluetoothCallback callback, int value);

    void setTranSpeed(PVBluetoothCallback callback, int speed);
    // endregion

    // region 目标
    void getGoal(PVBluetoothCallback callback);

    void setStepGoal(PVBluetoothCallback callback, int value);

    void setCaloriesGoal(PVBluetoothCallback callback, int value);

    void setDistanceGoal(PVBluetoothCallback callback, int value);

    void setSportTimeGoal(PVBluetoothCallback callback, int value);

    void setSleepGoal(PVBluetoothCallback callback, int value);
    // endregion

    // region 提醒 / 闹钟
    void getReminderCount(PVBluetoothCallback callback);

    /**
     * Takes the count, typically the result of getReminderCount, as a parameter.
     */
    void getReminder(PVBluetoothCallback callback, int count);

    void addReminder(PVBluetoothCallback callback, ReminderBT reminder);

    /**
     * Editing takes both the old and the new reminder, whereas the Ex variant takes a single
     * ReminderExBT.
     */
    void changeReminder(PVBluetoothCallback callback, ReminderBT oldReminder, ReminderBT newReminder);

    void deleteReminder(PVBluetoothCallback callback, ReminderBT reminder);

    void getReminderCountEx(PVBluetoothCallback callback);

    void getReminderID(PVBluetoothCallback callback);

    void getReminderEx(PVBluetoothCallback callback);

    void getAlarmCountEx(PVBluetoothCallback callback);

    void getAlarmEx(PVBluetoothCallback callback);

    void addReminderEx(PVBluetoothCallback callback, ReminderExBT reminderEx);

    void changeReminderEx(PVBluetoothCallback callback, ReminderExBT reminderEx);

    void deleteReminderEx(PVBluetoothCallback callback, ReminderExBT reminderEx);
    // endregion

    // region 设置
    void getSwitchSetting(PVBluetoothCallback callback);

    void setSwitchSetting(PVBluetoothCallback callback, int value);

    /**
     * This overload takes a switch type, an on/off flag and any number of MAC strings, instead of
     * one combined int value.
     */
    void setSwitchSetting(PVBluetoothCallback callback, int switchType, boolean isOpen, String... macs);

    void getLXSwitchSetting(PVBluetoothCallback callback);

    void setLXSwitchSetting(PVBluetoothCallback callback, int value);

    void setLXSwitchSetting(PVBluetoothCallback callback, int switchType, boolean isOpen, String... macs);

    void getSwitchExpandSetting(PVBluetoothCallback callback);

    /**
     * The expand setting takes a long, unlike the int-valued switch setters.
     */
    void setSwitchExpandSetting(PVBluetoothCallback callback, long value);

    void getTimeSurfaceSetting(PVBluetoothCallback callback);

    void setTimeSurfaceSetting(PVBluetoothCallback callback, int value1, int value2, int value3, int value4, int value5);

    /**
     * The long overload takes eight values plus optional MACs; the short one takes five.
     */
    void setTimeSurfaceSetting(PVBluetoothCallback callback, int value1, int value2, int value3, int value4, int value5,
                               int value6, int value7, int value8, String... macs);

    void getScreenBrightness(PVBluetoothCallback callback);

    void setScreenBrightness(PVBluetoothCallback callback, int screenBrightness);

    void getBrightScreenTime(PVBluetoothCallback callback);

    void setBrightScreenTime(PVBluetoothCallback callback, int time);

    void getShockStrength(PVBluetoothCallback callback);

    void setShockStrength(PVBluetoothCallback callback, int strength);

    void getAutoSleep(PVBluetoothCallback callback);

    void setAutoSleep(PVBluetoothCallback callback, int startHour, int startMinute, int endHour, int endMinute, int autoSleepType);

    void getInactivityAlert(PVBluetoothCallback callback);

    void setInactivityAlert(PVBluetoothCallback callback, int mode, int week, int interval, int startHour, int startMin,
                            int endHour, int endMin);

    void getAutoHeartRateFrequency(PVBluetoothCallback callback);

    void setAutoHeartRateFrequency(PVBluetoothCallback callback, int frequency);

    void getHeartRateAlarmThreshold(PVBluetoothCallback callback);

    void setHeartRateAlarmThreshold(PVBluetoothCallback callback, int state, int low, int high);

    void getOldHeatRateMonitor(PVBluetoothCallback callback);

    void setOldHeatRateMonitor(PVBluetoothCallback callback, int high, int low, boolean alarmOpen, int frequency, boolean autoOpen);

    void getTimeZone(PVBluetoothCallback callback);

    void setTimeZone(PVBluetoothCallback callback, int value1, int value2, int value3, String name);

    void getCityTimeZone(PVBluetoothCallback callback);

    void setCityTimeZone(PVBluetoothCallback callback, CityTimeZoneBT cityTimeZone);

    /**
     * The request takes a single raw byte argument.
     */
    void getCustomizeButton(PVBluetoothCallback callback, byte data);

    void setCustomizeButton(PVBluetoothCallback callback, int upType, int downType, int otsType, int otsAdvType, boolean alarmEnabled);
    // endregion

    // region 天气
    void getWeatherSetting(PVBluetoothCallback callback);

    void setWeatherSetting(PVBluetoothCallback callback, int weatherType, int timeFormat);

    void sendWeather(PVBluetoothCallback callback, String cityName, boolean isCelsius, List<WeatherBT> weatherList);

    void sendWeatherEx(PVBluetoothCallback callback, WeatherBT weather);
    // endregion

    // region 表盘
    void getCustomizeWatchFace(PVBluetoothCallback callback, int type, byte[] crc);

    /**
     * Setting a watch face takes the type, a custom flag, a CRC byte array and the face
     * description.
     */
    void setCustomizeWatchFace(PVBluetoothCallback callback, int type, boolean isCustom, byte[] crc, CustomizeWatchFaceBT customizeWatchFace);

    void getCustomizeWatchFaceAddressEx(PVBluetoothCallback callback, byte[] crc);

    void setCustomizeWatchFaceEx(PVBluetoothCallback callback, byte[] crc, CustomizeWatchFaceBT customizeWatchFace);

    /**
     * Sends image bytes to the given address and type with no PVBluetoothCallback; progress is
     * reported through IUpdateProgressCallBack.
     */
    void updateImage(byte[] address, byte[] data, byte[] type, IUpdateProgressCallBack updateProgressCallBack);
    // endregion

    // region 校时
    void watchMoveOne(PVBluetoothCallback callback, int pointer, boolean isClockwise, int step);

    /**
     * Same parameters as watchMoveOne: the pointer, the direction and the step count.
     */
    void watchMoveKeep(PVBluetoothCallback callback, int pointer, boolean isClockwise, int step);
    // endregion

    // region 快捷回复 / 远程控制
    void getCustomizeReply(PVBluetoothCallback callback, int value, int[] ids, int type);

    /**
     * The operation, index, CRC and content text describe one reply entry.
     */
    void setCustomizeReply(PVBluetoothCallback callback, int operation, int index, int crc, String content);

    void getCustomizeCountCRC(PVBluetoothCallback callback);

    void setCustomizeScaleAction(PVBluetoothCallback callback, int action, boolean hour24, boolean weekBegin, List<String> apps, List<Integer> time);

    /**
     * These response methods take no callback; each answers a request from the watch with a type
     * and a result.
     */
    void sendReplyResponse(int type, boolean isSuccess);

    void sendResponse(int type, int value);

    void sendFindPhoneResponse(int value);

    void responseOTAHeartBeat();
    // endregion

    // region 运动 / GPS
    void getRealTimeSportDataCount(PVBluetoothCallback callback);

    void getRealTimeSportTime(PVBluetoothCallback callback, int dayIndex);

    void deleteRealTimeSportTime(PVBluetoothCallback callback);

    void getGPSCount(PVBluetoothCallback callback, int value);

    /**
     * The workout GPS senders push status, distance and location to the watch and take no
     * callback.
     */
    void sendWorkoutGPSStatus(boolean status);

    void sendWorkoutGPSDistance(boolean unitKm, int accurateGPSDistance, int roughGPSDistance, boolean laState, boolean heState,
                                boolean spState, boolean cpState);

    /**
     * Latitude, longitude, altitude, time and deviation are all passed as longs.
     */
    void sendWorkoutGPSLocation(long latitude, long longitude, long altitude, long time, long deviation);

    void getAGPSUpdateTimeStamp(PVBluetoothCallback callback, int type);

    void setAGPSUpdateTimeStamp(PVBluetoothCallback callback, int type, long time);

    void sendAGPSLocation(PVBluetoothCallback callback, long timestamp, long latitude, long longitude, long altitude, long radius);

    /**
     * The AGPS data goes as a list of byte arrays in a single call.
     */
    void sendAGPSData(PVBluetoothCallback callback, List<byte[]> dataList);

    /**
     * Updates GPS from the bin file at binFilePath; progress is reported through the callback
     * passed in, not through PVBluetoothCallback.
     */
    void updateGPS(String binFilePath, IUpdateProgressCallBack updateProgressCallBack);
    // endregion
}
