/*
 * Declares the phone-side API for driving one or more bluetooth devices: service and connection
 * control, registration of listeners for device-initiated data, and one method per device command.
 * Most command methods end with an int type followed by a String varargs of MAC addresses, so a
 * single call can address several devices, and most take an IBluetoothResultCallback whose
 * onSuccess and onFail receive the MAC each result belongs to. Methods named as responses or
 * results take no callback, and the three update methods at the end take file paths and report
 * through IUpdateProgressCallBack instead of a MAC-keyed result.
 */
package cn.selnorex.bluetooth.interfaces;

import cn.selnorex.bluetooth.BluetoothVar;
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
import cn.selnorex.bluetooth.protocol.CustomLeaf;

import java.util.Date;
import java.util.List;

/**
 * 设备命令的调用接口：每个命令按协议组成命令并加入发送队列，type为命令类型，结果通过回调返回
 */
public interface PMBluetoothCall {
    /**
     * Paired with endService; isBluetoothLeServiceRunning reports whether the service is currently
     * up.
     */
    void startService();

    /**
     * Unlike the connect overloads, which return nothing, this reports a boolean outcome for the
     * single MAC it takes.
     */
    boolean reConnect(String macAddress);

    void endService();

    boolean isBluetoothLeServiceRunning();

    /**
     * Returns boxed Boolean values, so by type an element may be null as well as true or false;
     * unboxing one straight into a boolean would throw on null.
     */
    Boolean[] getDeviceSupportService(String macAddress);

    /**
     * The one-argument form leaves out the force and setDisconnectIsNotBind flags that the next
     * overload takes explicitly.
     */
    void connect(String macAddress);

    /**
     * force and setDisconnectIsNotBind are adjacent booleans, so passing them swapped still
     * compiles; keep the declared order.
     */
    void connect(String macAddress, boolean force, boolean setDisconnectIsNotBind);

    void disConnect(String macAddress);

    boolean isConnect(String macAddress);

    boolean isHasBeenConnected(String macAddress);

    void setIsAutoReconnect(String macAddress, boolean isAutoReconnect);

    /**
     * This and the next two methods take a single MAC with no callback or type, unlike the queued
     * command methods further down.
     */
    boolean checkContainSyncCommand(String macAddress);

    boolean checkContainPageCommand(String macAddress);

    void clearContactCalendarCommand(String macAddress);

    /**
     * Takes the same IListenDeviceDataCallback type as register8002CallBack and
     * register8004CallBack. getDeviceData carries only a byte array, so a listener cannot tell
     * from its parameter which device the data came from.
     */
    void registerTransparentPassage(IListenDeviceDataCallback listenDeviceDataCallback);

    /**
     * Takes the handler type that RemoteControlSend dispatches device-initiated frames to.
     * RemoteControlSend keeps a single handler, so a later registration there replaces the earlier
     * one, and its handle returns false while none is set.
     */
    void registerRemoteControl(IRemoteControlCommand remoteControlCommand);

    void register8002CallBack(IListenDeviceDataCallback listenDeviceDataCallback);

    void register8004CallBack(IListenDeviceDataCallback listenDeviceDataCallback);

    /**
     * isSync and isResponse are adjacent booleans that compile in either order. The CustomLeaf
     * overload further down takes a prepared leaf object and no callback.
     */
    void sendCustomLeaf(IBluetoothResultCallback callback, byte[] data, boolean isSync, boolean isResponse, int type, String... macAddressArr);

    void getWatchID(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getDeviceVersion(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getDeviceVersionEx(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * Eleven plain int settings precede type, so a swapped argument still compiles. Screen
     * brightness, light-up time, time separator, backlight and notification time travel in the
     * same call as the clock fields.
     */
    void setDateTime(IBluetoothResultCallback callback, int year, int month, int day, int hour, int min, int sec, int screenBrightness, int lightUpTime, int timeSeparator, int backLight, int notificationTime, int type, String... macAddressArr);

    void getTimeFormatUnitDateFormatBatteryShow(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * timeFormat, unitType, dateFormat and batteryShow are set together in one call, matching the
     * combined getter above.
     */
    void setTimeFormatUnitDateFormatBatteryShow(IBluetoothResultCallback callback, int timeFormat, int unitType, int dateFormat, int batteryShow, int type, String... macAddressArr);

    void getScreenBrightness(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setScreenBrightness(IBluetoothResultCallback callback, int screenBrightness, int type, String... macAddressArr);

    void getBatteryPower(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void restoreFactory(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getUserInfo(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * gender and age are ints while height and weight are floats; initDevice below carries the
     * same four values plus extra user and setting ints.
     */
    void setUserInfo(IBluetoothResultCallback callback, int gender, int age, float height, float weight, int type, String... macAddressArr);

    void getGoal(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setGoal(IBluetoothResultCallback callback, int goalType, int goalValue, int type, String... macAddressArr);

    void getAllDataTypeCount(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void deleteSportData(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * typeEx is a second selector alongside type; getSleepData, getHeartRateData, getMoodData and
     * the other typeEx methods follow the same pattern.
     */
    void getSportData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr);

    void deleteSleepData(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getSleepData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr);

    /**
     * The window is given as start and end hour/minute pairs; getAutoSleep further down reads the
     * setting back.
     */
    void setAutoSleep(IBluetoothResultCallback callback, int autoSleepType, int startHour, int startMinute, int endHour, int endMinute, int type, String... macAddressArr);

    void getInactivityAlert(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * Nine ints precede type, and startHour and endHour come before isWakeUp while startMin and
     * endMin come after it, so each hour is not next to its minute; edit call sites by position
     * with care.
     */
    void setInactivityAlert(IBluetoothResultCallback callback, int mode, int interval, int startHour, int endHour, int isWakeUp, int startMin, int endMin, int week, int type, String... macAddressArr);

    /**
     * The notification senders share a shape: text fields, a java.util.Date for the event time and
     * a count, with sendIncomeCall taking only the number.
     */
    void sendIncomeCall(IBluetoothResultCallback callback, String number, int type, String... macAddressArr);

    void sendMissCall(IBluetoothResultCallback callback, String name, Date date, int missCount, int type, String... macAddressArr);

    void sendSMS(IBluetoothResultCallback callback, String name, String number, Date date, int smsCount, int type, String... macAddressArr);

    void sendSocial(IBluetoothResultCallback callback, String name, String app, Date date, int socialType, int socialCount, int type, String... macAddressArr);

    void sendEmail(IBluetoothResultCallback callback, String name, String subject, Date date, int mailCount, int type, String... macAddressArr);

    void sendSchedule(IBluetoothResultCallback callback, String name, Date date, int scheduleCount, int type, String... macAddressArr);

    /**
     * Sends a count for one messageType without any name, text or date.
     */
    void sendMessageCount(IBluetoothResultCallback callback, int messageType, int count, int type, String... macAddressArr);

    void getSwitchSetting(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * Three setSwitchSetting overloads exist: one switchType with an enable flag, seven named
     * booleans, and a single long value. setLXSwitchSetting below repeats the same three forms.
     */
    void setSwitchSetting(IBluetoothResultCallback callback, int switchType, boolean enable, int type, String... macAddressArr);

    /**
     * Seven adjacent booleans in the order call, WeChat, SMS, social app, mail, schedule,
     * sedentary; a swapped pair compiles silently.
     */
    void setSwitchSetting(IBluetoothResultCallback callback, boolean isShowCall, boolean weChat, boolean sms, boolean socialApp, boolean mail, boolean schedule, boolean sedentary, int type, String... macAddressArr);

    /**
     * Differs from getReminder by an extra count argument before type.
     */
    void getReminderEx(IBluetoothResultCallback callback, int typeEx, int count, int type, String... macAddressArr);

    void getReminder(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr);

    void getReminderExDate(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr);

    void getReminderExShock(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr);

    void getReminderExDateShock(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr);

    void gerReminderExDateShockRepeat(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr);

    /**
     * value follows the two reminders here, whereas updateReminder takes its value before them;
     * both take an old and a new reminder object.
     */
    void setReminder(IBluetoothResultCallback callback, int setType, ReminderBT oldReminder, ReminderBT newReminder, int value, int type, String... macAddressArr);

    /**
     * Carries gender, age, height and weight like setUserInfo, plus userValue1, userValue2,
     * setting1 and setting2; ints and floats sit in separate runs, so check positions when editing
     * a call.
     */
    void initDevice(IBluetoothResultCallback callback, int gender, int age, int userValue1, int userValue2, float height, float weight, int setting1, int setting2, int type, String... macAddressArr);

    /**
     * Looks up by one MAC rather than a varargs list.
     */
    BluetoothVar getBluetoothVarByMAC(String macAddress);

    /**
     * Takes only MAC addresses, with no callback or type.
     */
    void clearSendCommand(String... macAddressArr);

    /**
     * Takes three byte-array and flag pairs in alternating order; the other enterUpdateMode
     * overloads take no data or a single array.
     */
    void enterUpdateMode(IBluetoothResultCallback callback, byte[] data1, byte flag1, byte[] data2, byte flag2, byte[] data3, byte flag3, int type, String... macAddressArr);

    void notifyDeviceDisConnect(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * Takes no callback. The frame layout on RemoteControlSend documents the phone's E2 answer as
     * type followed by value, which matches responseType and value here.
     */
    void sendResponse(int responseType, int value, int type, String... macAddressArr);

    void checkInit(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getUnit(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setUnit(IBluetoothResultCallback callback, int unit, int type, String... macAddressArr);

    void getDeviceInfo(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getDeviceDisplay(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setDeviceShock(IBluetoothResultCallback callback, int shockType, int strength, int time, int type, String... macAddressArr);

    void getCaloriesType(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * Takes a boolean where most setters take an int code.
     */
    void setCaloriesType(IBluetoothResultCallback callback, boolean isTotalCalories, int type, String... macAddressArr);

    void startFindDevice(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void endFindDevice(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * Has no payload; the overload below adds one byte array.
     */
    void enterUpdateMode(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void enterUpdateMode(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr);

    void checkDeviceState(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr);

    void getAutoHeartRateFrequency(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setAutoHeartRateFrequency(IBluetoothResultCallback callback, int frequency, int type, String... macAddressArr);

    void getHeartRateCount(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getHeartRateData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr);

    /**
     * Same parameters as getHeartRateData; the two differ only by name.
     */
    void getHeartRateDataEx(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr);

    void deleteHeartRateData(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getSportSleepMode(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getAutoSleep(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getWeatherSetting(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setWeatherSetting(IBluetoothResultCallback callback, int weatherType, int timeFormat, int type, String... macAddressArr);

    /**
     * Sends a list of WeatherBT entries with one name for them, while sendWeatherEx sends a single
     * WeatherBT. RemoteControlSend routes a D6 frame whose first content byte is 0, or an empty D6
     * frame, to requestSyncWeather.
     */
    void sendWeather(IBluetoothResultCallback callback, List<WeatherBT> list, String name, int type, String... macAddressArr);

    void sendWeatherEx(IBluetoothResultCallback callback, WeatherBT weather, int type, String... macAddressArr);

    void getTimeZone(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * Three ints and a name describe the zone; setCityTimeZone takes the same kind of data as one
     * CityTimeZoneBT object.
     */
    void setTimeZone(IBluetoothResultCallback callback, int value1, int value2, int value3, String name, int type, String... macAddressArr);

    void getCityTimeZone(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setCityTimeZone(IBluetoothResultCallback callback, CityTimeZoneBT cityTimeZone, int type, String... macAddressArr);

    void getMoodData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr);

    void deleteMoodData(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * Takes no callback; RemoteControlSend routes a D1 frame with first byte 0 to startTakePhoto
     * and any other first byte to endTakePhoto.
     */
    void sendTakePhotoResponse(int type, String... macAddressArr);

    /**
     * Takes one MAC and the requested MTU, with no callback or type.
     */
    void requestMtu(String macAddress, int mtu);

    void restartDevice(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getBrightScreenTime(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setBrightScreenTime(IBluetoothResultCallback callback, int time, int type, String... macAddressArr);

    void getBrightScreenTimeEx(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setBrightScreenTimeEx(IBluetoothResultCallback callback, int time, int type, String... macAddressArr);

    void getDoNotDisturb(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * yesOrNo switches the mode, and the window is two hour/minute pairs.
     */
    void setDoNotDisturb(IBluetoothResultCallback callback, boolean yesOrNo, int startHour, int startMin, int endHour, int endMin, int type, String... macAddressArr);

    void lightUpScreen(IBluetoothResultCallback callback, int value, int type, String... macAddressArr);

    /**
     * Takes no callback. Example: a D2 frame with first content byte 0 reaches startFindPhone in
     * RemoteControlSend, and the phone's reply carries that action, here sendFindPhoneResponse(0,
     * type, mac).
     */
    void sendFindPhoneResponse(int value, int type, String... macAddressArr);

    void getDeviceType(IBluetoothResultCallback callback, int type, String... strings);

    void getDeviceTypeInfo(IBluetoothResultCallback callback, int value, int type, String... macAddressArr);

    /**
     * sendSongName, sendStop and sendVolume report player state. In RemoteControlSend a D0 frame
     * with first byte 6 passes the next byte to setPhoneVolumes, and any first byte of 7 or above
     * reaches checkMusicStatus; an empty D0 frame counts as byte 0 and reaches setPhonePlay.
     */
    void sendSongName(IBluetoothResultCallback callback, boolean isPlaying, String name, int type, String... strings);

    void sendStop(IBluetoothResultCallback callback, int type, String... strings);

    void sendVolume(IBluetoothResultCallback callback, int volume, int type, String... macAddressArr);

    void getVolume(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * Same int volume parameter as sendVolume; the two differ only by name.
     */
    void setVolume(IBluetoothResultCallback callback, int volume, int type, String... macAddressArr);

    void getPowerOffMode(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setPowerOffMode(IBluetoothResultCallback callback, int mode, int type, String... strings);

    /**
     * id and contactType select the entry, and name and number are both passed as strings.
     */
    void setPhoneContact(IBluetoothResultCallback callback, int id, int contactType, String name, String number, int type, String... strings);

    void clearCalendarDayView(IBluetoothResultCallback callback, int type, String... strings);

    void setCalendarDayView(IBluetoothResultCallback callback, List<CalendarBT> list, int type, String... strings);

    /**
     * Eight longs precede type with nothing to tell them apart by type.
     */
    void setCalendarMonthView(IBluetoothResultCallback callback, long value1, long value2, long value3, long value4, long value5, long value6, long value7, long value8, int type, String... strings);

    /**
     * This overload takes int pointer, boolean isClockwise and int step, while the next takes
     * boolean, boolean, int, so argument types pick the overload. watchMoveKeep follows the same
     * split, and the Old-suffixed variants mirror the boolean form.
     */
    void watchMoveOne(IBluetoothResultCallback callback, int pointer, boolean isClockwise, int step, int type, String... strings);

    void watchMoveOne(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings);

    void watchMoveOneOld(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings);

    void watchMoveKeep(IBluetoothResultCallback callback, int pointer, boolean isClockwise, int step, int type, String... strings);

    void watchMoveKeep(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings);

    void watchMoveKeepOld(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings);

    /**
     * Extends the boolean form of watchMoveKeep with five ints instead of one.
     */
    void watchMoveKeepWithColorBrightness(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value1, int value2, int value3, int value4, int value5, int type, String... strings);

    void testSensor(IBluetoothResultCallback callback, int type, String... strings);

    void testFlash(IBluetoothResultCallback callback, int type, String... strings);

    void testTouch(IBluetoothResultCallback callback, int value, int type, String... strings);

    void testLCD(IBluetoothResultCallback callback, int value, int type, String... strings);

    void testShock(IBluetoothResultCallback callback, boolean isOpen, int type, String... strings);

    /**
     * With its overload below both shapes end in ints: getAGPSUpdateTimeStamp(cb, 3, mac) binds 3
     * to type, while getAGPSUpdateTimeStamp(cb, 1, 3, mac) binds 1 to value and 3 to type.
     * Dropping the value argument compiles and picks this form.
     */
    void getAGPSUpdateTimeStamp(IBluetoothResultCallback callback, int type, String... strings);

    void getNBIOTInfo(IBluetoothResultCallback callback, int infoType, int type, String... strings);

    void sendNBIOTCommand(IBluetoothResultCallback callback, byte command, int type, String... macAddressArr);

    void getAGPSUpdateTimeStamp(IBluetoothResultCallback callback, int value, int type, String... strings);

    void setAGPSUpdateTimeStamp(IBluetoothResultCallback callback, long value, int type, String... strings);

    /**
     * Adds timeFormat in front of the long value taken by the previous overload.
     */
    void setAGPSUpdateTimeStamp(IBluetoothResultCallback callback, int timeFormat, long value, int type, String... strings);

    void sendPhoneName(IBluetoothResultCallback callback, int hour, int min, byte[] data, int type, String... strings);

    /**
     * The workout GPS senders take no callback. RemoteControlSend delivers incoming E9 frames to
     * workoutGetGPS as a status byte and four 4-byte values, each read as 0 when the frame is too
     * short to hold it.
     */
    void sendWorkoutGPSConfirmStatus(boolean flag1, boolean flag2, boolean flag3, boolean flag4, int type, String... strings);

    void sendWorkoutGPSStatus(boolean status, int type, String... strings);

    /**
     * Five longs in a row, with time last here, whereas sendAGPSLocation places time before its
     * extra value.
     */
    void sendWorkoutGPSLocation(long longitude, long latitude, long altitude, long accuracy, long time, int type, String... strings);

    /**
     * Booleans appear on both sides of distance and speed, so positions matter when editing calls.
     */
    void sendWorkoutGPSDistance(boolean flag1, int distance, int speed, boolean flag2, boolean flag3, boolean flag4, boolean flag5, int type, String... strings);

    /**
     * RemoteControlSend routes a D6 frame with first byte 1 to requestAGPSData. This overload
     * takes three ints and two byte arrays, the next one a list of byte-array packets.
     */
    void sendAGPSData(IBluetoothResultCallback callback, int value1, int value2, int value3, byte[] data1, byte[] data2, int type, String... strings);

    void sendAGPSData(IBluetoothResultCallback callback, List<byte[]> packets, int type, String... strings);

    void sendAGPSLocation(IBluetoothResultCallback callback, long longitude, long latitude, long altitude, long time, long value, int type, String... strings);

    void getGPSCount(IBluetoothResultCallback callback, int value, int type, String... macAddressArr);

    void delGPSCount(IBluetoothResultCallback callback, int value, int type, String... macAddressArr);

    void getGPSData(IBluetoothResultCallback callback, int value1, int value2, int type, String... macAddressArr);

    /**
     * The only GPS data call that takes an IGPSDataCallback in addition to the usual result
     * callback.
     */
    void getGPSDataEx(IBluetoothResultCallback callback, IGPSDataCallback gpsDataCallback, int value1, int value2, int type, String... macAddressArr);

    /**
     * bindType is a byte rather than an int; bindEnd takes no payload.
     */
    void bindStart(IBluetoothResultCallback callback, byte bindType, int value, int type, String... strings);

    void bindEnd(IBluetoothResultCallback callback, int type, String... strings);

    void getUID(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * The String and int overloads of setUID are picked by the type of identify.
     */
    void setUID(IBluetoothResultCallback callback, String identify, int type, String... strings);

    void setUID(IBluetoothResultCallback callback, int identify, int type, String... strings);

    void updateReminder(IBluetoothResultCallback callback, int value, ReminderFinalBT oldReminder, ReminderFinalBT newReminder, int type, String... strings);

    void deleteRealTimeSportTime(IBluetoothResultCallback callback, int type, String... strings);

    void getRealTimeSportTime(IBluetoothResultCallback callback, int value, int type, String... macAddressArr);

    void getRealTimeSportDataCount(IBluetoothResultCallback callback, int type, String... strings);

    void getCurrentRealTimeSportData(IBluetoothResultCallback callback, int type, String... strings);

    void getAerobicSportDataCount(IBluetoothResultCallback callback, int type, String... strings);

    void getAerobicSportData(IBluetoothResultCallback callback, int value1, int value2, int type, String... strings);

    void delAerobicSportData(IBluetoothResultCallback callback, int type, String... strings);

    /**
     * The five-int and eight-int overloads are chosen by argument count alone, so one argument too
     * few or too many selects the other form or fails to compile.
     */
    void machineTiming(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int type, String... strings);

    void machineTiming(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int type, String... strings);

    void getTimeSurfaceSetting(IBluetoothResultCallback callback, int type, String... strings);

    /**
     * Same five-versus-eight int overloading as machineTiming.
     */
    void setTimeSurfaceSetting(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int type, String... strings);

    void setTimeSurfaceSetting(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int type, String... strings);

    void setEventTimeInterval(IBluetoothResultCallback callback, int eventType, int interval, int type, String... strings);

    void getControlDeviceStatus(IBluetoothResultCallback callback, int value, int type, String... strings);

    void controlDevice(IBluetoothResultCallback callback, int value, int type, String... strings);

    void getEventTimeInterval(IBluetoothResultCallback callback, int eventType, int type, String... strings);

    /**
     * Third setSwitchSetting form, taking all switches as one long.
     */
    void setSwitchSetting(IBluetoothResultCallback callback, long value, int type, String... strings);

    void getSwitchExpandSetting(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setSwitchExpandSetting(IBluetoothResultCallback callback, long value, int type, String... macAddressArr);

    void setRealTimeSportSetting(IBluetoothResultCallback callback, int value1, int value2, boolean flag1, boolean flag2, int type, String... strings);

    void getRealTimeSportSetting(IBluetoothResultCallback callback, int type, String... strings);

    /**
     * As with getAGPSUpdateTimeStamp, leaving out value compiles and picks the two-int overload
     * below, with the intended type read as value's neighbour.
     */
    void getReminderCount(IBluetoothResultCallback callback, int value, int type, String... strings);

    void getReminderCount(IBluetoothResultCallback callback, int type, String... strings);

    void getReminderID(IBluetoothResultCallback callback, int type, String... strings);

    void getReminderNew(IBluetoothResultCallback callback, int value, int type, String... strings);

    void getReminderFinal(IBluetoothResultCallback callback, int value, int type, String... strings);

    /**
     * addReminderFinal and deleteReminder both take value and a ReminderFinalBT; deleteAllReminder
     * takes only value.
     */
    void addReminderFinal(IBluetoothResultCallback callback, int value, ReminderFinalBT reminderFinal, int type, String... strings);

    void deleteReminder(IBluetoothResultCallback callback, int value, ReminderFinalBT reminderFinal, int type, String... strings);

    void deleteAllReminder(IBluetoothResultCallback callback, int value, int type, String... macAddressArr);

    void setReminderNew(IBluetoothResultCallback callback, int value, ReminderExBT reminderEx, int type, String... strings);

    void setNotificationsTextSize(IBluetoothResultCallback callback, int size, int type, String... strings);

    void getNotificationsTextSize(IBluetoothResultCallback callback, int type, String... strings);

    void setTranSpeed(IBluetoothResultCallback callback, int speed, int type, String... strings);

    void setWorkMode(IBluetoothResultCallback callback, int mode, int type, String... strings);

    void getWorkMode(IBluetoothResultCallback callback, int type, String... strings);

    void setProtocolSet(IBluetoothResultCallback callback, List<Protocol> protocols, int type, String... strings);

    /**
     * The getter takes a List<Protocol> just like the setter above.
     */
    void getProtocolSet(IBluetoothResultCallback callback, List<Protocol> protocols, int type, String... strings);

    void getOldHeatRateMonitor(IBluetoothResultCallback callback, int type, String... strings);

    /**
     * ints and booleans alternate, so flag1 and flag2 are not adjacent to each other.
     */
    void setOldHeatRateMonitor(IBluetoothResultCallback callback, int value1, int value2, boolean flag1, int value3, boolean flag2, int type, String... strings);

    void getOldLeMovtHeartRateData(IBluetoothResultCallback callback, int value, int type, String... strings);

    void deleteOldLeMovtHeartRateData(IBluetoothResultCallback callback, int type, String... strings);

    void getHeartRateAlarmThreshold(IBluetoothResultCallback callback, int type, String... strings);

    void setHeartRateAlarmThreshold(IBluetoothResultCallback callback, int value1, int value2, int value3, int type, String... strings);

    /**
     * In RemoteControlSend, a device E1 frame reaches
     * IRemoteControlCommand.measureRealHeartRateFail, so that failure signal arrives through the
     * remote-control handler.
     */
    void registerRealTimeHeartRate(IRealTimeHeartRateCallback realTimeHeartRateCallback);

    /**
     * ids selects entries by an int array between value and value2.
     */
    void getCustomizeReply(IBluetoothResultCallback callback, int value, int[] ids, int value2, int type, String... strings);

    void setCustomizeReply(IBluetoothResultCallback callback, int value1, int value2, int value3, String content, int type, String... strings);

    void getCustomizeReplyUTF8(IBluetoothResultCallback callback, int value, int[] ids, int value2, int type, String... macAddressArr);

    /**
     * Same parameter list as setCustomizeReply; the two differ only by name.
     */
    void setCustomizeReplyUTF8(IBluetoothResultCallback callback, int value1, int value2, int value3, String content, int type, String... macAddressArr);

    /**
     * Takes no callback. Example: a D4 frame whose contents begin with 2 reaches sendReply with
     * type 2, and if it holds five bytes or fewer the name text is empty; the documented reply is
     * type then 1 or 0, here sendReplyResponse(2, true, type, mac).
     */
    void sendReplyResponse(int value, boolean success, int type, String... macAddressArr);

    void getPageQueue(IBluetoothResultCallback callback, int type, String... strings);

    boolean isCanConnect(String mac);

    void setPageQueue(IBluetoothResultCallback callback, byte[] data, int type, String... strings);

    void getCustomizeButton(IBluetoothResultCallback callback, byte data, int type, String... strings);

    void setCustomizeButton(IBluetoothResultCallback callback, List<CustomizeButtonBT> customizeButtons, int type, String... strings);

    void getCustomizeWatchFace(IBluetoothResultCallback callback, byte[] bytes, int type, String... strings);

    /**
     * Unlike the usual order, type comes before isPausePlay here, just ahead of the MAC varargs.
     */
    void setCustomizeButton(IBluetoothResultCallback callback, int buttonId, int value1, int value2, int value3, int type, boolean isPausePlay, String... macAddressArr);

    /**
     * This overload takes three pointer arrays with isCustomType, the next two pointer arrays with
     * isCustom; only the final byte array count tells them apart.
     */
    void setCustomizeWatchFace(IBluetoothResultCallback callback, boolean isCustomType, byte[] bytes, byte[] bytes1, byte[] bytes2, byte[] eyesBallPyte, byte[] litreBallPyte, byte[] bytes5, int layout, byte[] bytes8, boolean isHasPointer, byte[] pointer1, byte[] pointer2, byte[] pointer3, int type, String... macAddressArr);

    void setCustomizeWatchFace(IBluetoothResultCallback callback, boolean isCustom, byte[] bytes, byte[] bytes1, byte[] bytes2, byte[] eyesBallPyte, byte[] litreBallPyte, byte[] bytes5, int layout, byte[] bytes8, boolean isHasPointer, byte[] pointer1, byte[] pointer2, int type, String... macAddressArr);

    void getTimePeriodBrightness(IBluetoothResultCallback callback, int type, String... strings);

    void setTimePeriodBrightness(IBluetoothResultCallback callback, boolean isOpen, int value1, int value2, int value3, int value4, int value5, int type, String... macAddressArr);

    void getNewBatteryPower(IBluetoothResultCallback callback, int type, String... strings);

    void getLXSwitchSetting(IBluetoothResultCallback callback, int type, String... strings);

    /**
     * Same seven-boolean order as setSwitchSetting; the next two overloads mirror its long and
     * switchType forms.
     */
    void setLXSwitchSetting(IBluetoothResultCallback callback, boolean isShowCall, boolean weChat, boolean sms, boolean socialApp, boolean mail, boolean schedule, boolean sedentary, int type, String... macAddressArr);

    void setLXSwitchSetting(IBluetoothResultCallback callback, long value, int type, String... macAddressArr);

    void setLXSwitchSetting(IBluetoothResultCallback callback, int switchType, boolean isOpen, int type, String... macAddressArr);

    void getCustomizeWatchFaceCRCAndID(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getCustomizeWatchFaceCRCAndIDEx(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getCustomizeWatchFaceAddressEx(IBluetoothResultCallback callback, byte[] bytes, int type, String... macAddressArr);

    void setCustomizeWatchFaceEx(IBluetoothResultCallback callback, byte[] bytes, CustomizeWatchFaceBT customizeWatchFace, int type, String... macAddressArr);

    void setCustomizeCountCRC(IBluetoothResultCallback callback, int value, int[] data, int type, String... macAddressArr);

    /**
     * names and ids come as two separate lists after the adjacent booleans isShowAction and
     * isClick.
     */
    void setCustomizeScaleAction(IBluetoothResultCallback callback, int value, boolean isShowAction, boolean isClick, List<String> names, List<Integer> ids, int type, String... macAddressArr);

    void delCustomizeWatchFace(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr);

    void delCustomizeWatchFaceEx(IBluetoothResultCallback callback, boolean flag, byte[] data, int type, String... macAddressArr);

    void getMovementKeySettings(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setMovementKeySettings(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr);

    void getMovementCustomDialPointerCount(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getMovementCustomDialPointerSettings(IBluetoothResultCallback callback, int value, int type, String... macAddressArr);

    /**
     * Four bytes precede the name, matching byte fields rather than ints.
     */
    void setMovementCustomDialPointerSettings(IBluetoothResultCallback callback, byte value1, byte value2, byte value3, byte value4, String name, int type, String... macAddressArr);

    void getCustomizeCountCRC(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getWatchPointerPosition(IBluetoothResultCallback callback, int type, String... macAddressArr);

    /**
     * Four ints with no type distinction between them.
     */
    void setWatchPointerPosition(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int type, String... macAddressArr);

    void getAnalogMode(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setAnalogMode(IBluetoothResultCallback callback, int mode, boolean enable, int type, String... macAddressArr);

    void getDateTime(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void getDeviceTheme(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setDeviceTheme(IBluetoothResultCallback callback, int theme, int type, String... macAddressArr);

    void getHandWashReminder(IBluetoothResultCallback callback, byte value, int type, String... macAddressArr);

    void setHandWashReminder(IBluetoothResultCallback callback, HandWashReminderExBT handWashReminder, int type, String... macAddressArr);

    /**
     * Sets only the switch by an int, while setHandWashReminder sends the whole
     * HandWashReminderExBT.
     */
    void setHandWashReminderSwitch(IBluetoothResultCallback callback, int value, int type, String... macAddressArr);

    void getLanguage(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setLanguage(IBluetoothResultCallback callback, String language, int type, String... macAddressArr);

    void getPhotoAttribute(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setPhotoAttribute(IBluetoothResultCallback callback, int value1, int value2, int value3, String text1, String text2, int type, String... macAddressArr);

    void getShockMode(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setShockMode(IBluetoothResultCallback callback, int value1, int value2, int type, String... macAddressArr);

    void getShockStrength(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setShockStrength(IBluetoothResultCallback callback, int strength, int type, String... macAddressArr);

    void getSnoozeTime(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setSnoozeTime(IBluetoothResultCallback callback, int time, int type, String... macAddressArr);

    void getSpecificApplicationUnit(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setSpecificApplicationUnit(IBluetoothResultCallback callback, int value1, int value2, int value3, int type, String... macAddressArr);

    void getUsageHabits(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setUsageHabits(IBluetoothResultCallback callback, int value, int type, String... macAddressArr);

    void getUserName(IBluetoothResultCallback callback, int type, String... macAddressArr);

    void setUserName(IBluetoothResultCallback callback, String userName, int type, String... macAddressArr);

    /**
     * Writes the ID as a String, the counterpart of getWatchID.
     */
    void writeWatchID(IBluetoothResultCallback callback, String watchID, int type, String... macAddressArr);

    /**
     * Takes no callback. RemoteControlSend answers a 0x01 heartbeat frame by calling the handler's
     * argument-free responseOTAHeartBeat, and this method takes the type and MACs for that reply.
     */
    void responseOTAHeartBeat(int type, String... macAddressArr);

    /**
     * Check and set both take raw bytes; device-side transparent data arrives through the listener
     * from registerTransparentPassage.
     */
    void sendCheckTransparentCommand(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr);

    void sendSetTransparentCommand(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr);

    void sendCiphertext(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr);

    /**
     * Takes a prepared CustomLeaf and no callback, unlike the raw-bytes sendCustomLeaf near the
     * top.
     */
    void sendCustomLeaf(CustomLeaf leaf, int type, String... macAddressArr);

    /**
     * Takes no callback; RemoteControlSend passes incoming DE frame contents unparsed to
     * uploadNFCData.
     */
    void sendNFCDataResult(int result, int type, String... macAddressArr);

    /**
     * Takes no callback. RemoteControlSend reads a D7 frame's first four content bytes as the SOS
     * time, so a D7 frame with only three bytes reaches getSOSSignal with 0.
     */
    void sendSOSResult(int result, int type, String... macAddressArr);

    void sendNewMessage(IBluetoothResultCallback callback, MessageBT message, int type, String... macAddressArr);

    /**
     * The expanded overload takes title, content, date and three ints with a flag, the fields the
     * MessageBT overload above bundles in one object.
     */
    void sendNewMessage(IBluetoothResultCallback callback, String title, String content, Date date, int value1, int value2, int value3, boolean flag, int type, String... macAddressArr);

    void sendW04DSocial(IBluetoothResultCallback callback, int value1, int value2, String title, String content, Date date, int value3, int type, String... macAddressArr);

    /**
     * Takes the message body as bytes between three ints.
     */
    void sendSMSAndNotify(IBluetoothResultCallback callback, int value1, int value2, byte[] data, int value3, int type, String... macAddressArr);

    void sendOTAPhoto(IBluetoothResultCallback callback, int value, byte[] data1, byte[] data2, byte[] data3, int type, String... macAddressArr);

    /**
     * Names no device and no type; progress goes through curUpdateMax, curUpdateProgress and
     * updateResult on the passed callback.
     */
    void updateApollo(String path1, String path2, String path3, String[] paths, String path4, String path5, IUpdateProgressCallBack updateProgressCallBack);

    void updateGPS(String path1, String path2, IUpdateProgressCallBack updateProgressCallBack);

    /**
     * Takes one path plus three byte arrays and reports like the other update methods.
     */
    void updateImage(String path, byte[] data1, byte[] data2, byte[] data3, IUpdateProgressCallBack updateProgressCallBack);
}
