/*
 * Adapts the PMBluetoothCall interface to the 6E protocol through a single enum instance.
 * Connection and service calls are forwarded unchanged to BluetoothManager.INSTANCE. Per-device
 * queries look up a SelnoRexDevice in BluetoothLeService.deviceMap by MAC address and return null
 * or false, or do nothing, when the address is empty or unknown. Each protocol call builds one or
 * more Leaf objects from the protocol6E package, converting or packing its arguments on the way.
 * It hands each leaf to BluetoothSend.addLeafAndSend with the type and target MAC list, in the
 * order the calls are written. Many interface methods have empty bodies and return without sending
 * anything.
 */
package cn.selnorex.bluetooth.implement;

import android.text.TextUtils;

import cn.selnorex.bluetooth.SelnoRexDevice;
import cn.selnorex.bluetooth.BluetoothLeService;
import cn.selnorex.bluetooth.BluetoothManager;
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
import cn.selnorex.bluetooth.protocol.CustomLeaf;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.protocol6E.AddRemind;
import cn.selnorex.bluetooth.protocol6E.BatteryPower;
import cn.selnorex.bluetooth.protocol6E.Custom6ELeaf;
import cn.selnorex.bluetooth.protocol6E.DateTime;
import cn.selnorex.bluetooth.protocol6E.DeleteAllRemind;
import cn.selnorex.bluetooth.protocol6E.DeleteOneRemind;
import cn.selnorex.bluetooth.protocol6E.DeleteSportSleepData;
import cn.selnorex.bluetooth.protocol6E.DeviceVersion;
import cn.selnorex.bluetooth.protocol6E.GetGoalByType;
import cn.selnorex.bluetooth.protocol6E.GetRemind;
import cn.selnorex.bluetooth.protocol6E.GetSleepData;
import cn.selnorex.bluetooth.protocol6E.GetSportData;
import cn.selnorex.bluetooth.protocol6E.GetSportSleepCount;
import cn.selnorex.bluetooth.protocol6E.GetUserInfo;
import cn.selnorex.bluetooth.protocol6E.InactivityAlert;
import cn.selnorex.bluetooth.protocol6E.InitSetting;
import cn.selnorex.bluetooth.protocol6E.InitUserInfo;
import cn.selnorex.bluetooth.protocol6E.MsgCountPush;
import cn.selnorex.bluetooth.protocol6E.RaiseHandWakeUpScreenSetting;
import cn.selnorex.bluetooth.protocol6E.RestoreFactory;
import cn.selnorex.bluetooth.protocol6E.ScreenBrightnessSetting;
import cn.selnorex.bluetooth.protocol6E.SendIncomeCallNumberName;
import cn.selnorex.bluetooth.protocol6E.SetAutoSleep;
import cn.selnorex.bluetooth.protocol6E.SetCaloriesDistanceGoal;
import cn.selnorex.bluetooth.protocol6E.SetStepGoal;
import cn.selnorex.bluetooth.protocol6E.SetUserInfo;
import cn.selnorex.bluetooth.protocol6E.SwitchSetting;
import cn.selnorex.bluetooth.protocol6E.TimeFormatAndUnit;
import cn.selnorex.bluetooth.protocol6E.WatchID;

import java.util.Date;
import java.util.List;

public enum MBluetooth6E implements PMBluetoothCall {
    /**
     * The only value of this enum, so every caller shares one object and no other instance can be
     * created; all state it reads lives in BluetoothManager, BluetoothLeService and BluetoothSend,
     * not here.
     */
    INSTANCE;

    private static final String TAG = MBluetooth6E.class.getSimpleName();

    // region Main

    @Override
    public void startService() {
        // Pure delegation: the enum holds no service state of its own, so starting, stopping and
        // checking the service all depend on BluetoothManager.INSTANCE alone.
        BluetoothManager.INSTANCE.startService();
    }

    @Override
    public boolean reConnect(String macAddress) {
        // The boolean comes straight from BluetoothManager and is returned unchanged, so its
        // meaning and failure cases are those of the manager's reConnect.
        return BluetoothManager.INSTANCE.reConnect(macAddress);
    }

    @Override
    public void endService() {
        BluetoothManager.INSTANCE.endService();
    }

    @Override
    public boolean isBluetoothLeServiceRunning() {
        return BluetoothManager.INSTANCE.isBluetoothLeServiceRunning();
    }

    @Override
    public Boolean[] getDeviceSupportService(String macAddress) {
        // An empty or null MAC and a MAC with no entry in deviceMap both end at the final return
        // null, so callers cannot tell an unknown device from one that reported null support
        // flags.
        if (!TextUtils.isEmpty(macAddress)) {
            SelnoRexDevice device = BluetoothLeService.deviceMap.get(macAddress);
            if (device != null) {
                return device.getDeviceSupportService();
            }
        }
        return null;
    }

    @Override
    public void connect(String macAddress) {
        // Shorthand for the three-argument overload with force and setDisconnectIsNotBind both
        // false, so a plain connect never asks the manager for either behaviour.
        connect(macAddress, false, false);
    }

    @Override
    public void connect(String macAddress, boolean force, boolean setDisconnectIsNotBind) {
        // Both flags are passed through as they stand; this class adds no checks on the MAC
        // address before the manager sees it.
        BluetoothManager.INSTANCE.connect(macAddress, force, setDisconnectIsNotBind);
    }

    @Override
    public void disConnect(String macAddress) {
        BluetoothManager.INSTANCE.disConnect(macAddress);
    }

    @Override
    public boolean isConnect(String macAddress) {
        return BluetoothManager.INSTANCE.isConnect(macAddress);
    }

    @Override
    public boolean isHasBeenConnected(String macAddress) {
        return BluetoothManager.INSTANCE.isHasBeenConnected(macAddress);
    }

    @Override
    public void setIsAutoReconnect(String macAddress, boolean isAutoReconnect) {
        BluetoothManager.INSTANCE.setIsAutoReconnect(macAddress, isAutoReconnect);
    }

    @Override
    public boolean checkContainSyncCommand(String macAddress) {
        // The empty check comes first so deviceMap is never queried with an empty key; a known
        // device whose bluetoothSend is still null also yields false, because the && chain stops
        // before calling into it.
        if (TextUtils.isEmpty(macAddress)) {
            return false;
        }
        SelnoRexDevice device = BluetoothLeService.deviceMap.get(macAddress);
        return device != null && device.bluetoothSend != null && device.bluetoothSend.checkContainSyncCommand();
    }

    @Override
    public boolean checkContainPageCommand(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return false;
        }
        SelnoRexDevice device = BluetoothLeService.deviceMap.get(macAddress);
        // Same guard chain as checkContainSyncCommand: empty MAC, unknown device or null
        // bluetoothSend all give false, and only a fully present sender is asked about its page
        // commands.
        return device != null && device.bluetoothSend != null && device.bluetoothSend.checkContainPageCommand();
    }

    @Override
    public void clearContactCalendarCommand(String macAddress) {
        // Returns silently on an empty MAC, and further down skips an unknown device or one
        // without a sender, so this call can be made for any address without checking first.
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }
        SelnoRexDevice device = BluetoothLeService.deviceMap.get(macAddress);
        if (device != null && device.bluetoothSend != null) {
            device.bluetoothSend.clearContactCalendarCommand();
        }
    }

    @Override
    public void registerTransparentPassage(IListenDeviceDataCallback listenDeviceDataCallback) {
        // Each of the three listener registrations forwards to a different method of
        // ListenDeviceData.INSTANCE; this one uses listen8005, while the 8002 and 8004 variants
        // below use their matching methods.
        ListenDeviceData.INSTANCE.listen8005(listenDeviceDataCallback);
    }

    @Override
    public void registerRemoteControl(IRemoteControlCommand remoteControlCommand) {
        // Remote control commands are registered on RemoteControlSend.INSTANCE rather than
        // ListenDeviceData, so they travel a separate path from the data listeners.
        RemoteControlSend.INSTANCE.registerRemoteControl(remoteControlCommand);
    }

    @Override
    public void register8002CallBack(IListenDeviceDataCallback listenDeviceDataCallback) {
        ListenDeviceData.INSTANCE.listen8002(listenDeviceDataCallback);
    }

    @Override
    public void register8004CallBack(IListenDeviceDataCallback listenDeviceDataCallback) {
        ListenDeviceData.INSTANCE.listen8004(listenDeviceDataCallback);
    }

    // endregion

    // region Protocol Send

    @Override
    public void sendCustomLeaf(IBluetoothResultCallback callback, byte[] data, boolean isSync, boolean isResponse, int type, String... macAddressArr) {
        // Payloads of four bytes or less are ignored
        if (data != null && data.length > 4) {
            // A null array also fails the check above, so no leaf is built and the callback is
            // never passed on; for a five-byte array the Custom6ELeaf gets the data as given
            // together with the isResponse flag.
            BluetoothSend.addLeafAndSend(new Custom6ELeaf(callback, data, isResponse), type, macAddressArr);
        }
    }

    @Override
    public void getWatchID(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // Typical one-leaf read: the callback rides on the WatchID leaf, and the same type and MAC
        // list are passed through to addLeafAndSend.
        BluetoothSend.addLeafAndSend(new WatchID(callback), type, macAddressArr);
    }

    @Override
    public void getDeviceVersion(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // The second DeviceVersion argument is fixed at 0x03 here and is not taken from the
        // caller.
        BluetoothSend.addLeafAndSend(new DeviceVersion(callback, (byte) 0x03), type, macAddressArr);
    }

    @Override
    public void getDeviceVersionEx(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // Builds exactly the same leaf as getDeviceVersion, byte 0x03 included, so the two calls
        // send identical requests.
        BluetoothSend.addLeafAndSend(new DeviceVersion(callback, (byte) 0x03), type, macAddressArr);
    }

    @Override
    public void setDateTime(IBluetoothResultCallback callback, int year, int month, int day, int hour, int min, int sec, int screenBrightness, int lightUpTime, int timeSeparator, int backLight, int notificationTime, int type, String... macAddressArr) {
        // The DateTime leaf is given the six calendar and clock fields in year, month, day, hour,
        // minute, second order, each passed as the int the caller supplied.
        BluetoothSend.addLeafAndSend(new DateTime(callback, year, month, day, hour, min, sec), type, macAddressArr);
    }

    @Override
    public void getTimeFormatUnitDateFormatBatteryShow(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // The one-argument TimeFormatAndUnit constructor makes the read request; the five-argument
        // form used by the setter below makes the write.
        BluetoothSend.addLeafAndSend(new TimeFormatAndUnit(callback), type, macAddressArr);
    }

    @Override
    public void setTimeFormatUnitDateFormatBatteryShow(IBluetoothResultCallback callback, int timeFormat, int unitType, int dateFormat, int batteryShow, int type, String... macAddressArr) {
        // The four values go to the leaf in the order timeFormat, unitType, dateFormat,
        // batteryShow, matching the parameter order.
        BluetoothSend.addLeafAndSend(new TimeFormatAndUnit(callback, timeFormat, unitType, dateFormat, batteryShow), type, macAddressArr);
    }

    @Override
    public void getScreenBrightness(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new ScreenBrightnessSetting(callback), type, macAddressArr);
    }

    @Override
    public void setScreenBrightness(IBluetoothResultCallback callback, int screenBrightness, int type, String... macAddressArr) {
        // The cast keeps only the low eight bits: 100 stays 100, 200 becomes the byte -56 (bit
        // pattern 0xC8), and 300 wraps to 44.
        BluetoothSend.addLeafAndSend(new ScreenBrightnessSetting(callback, (byte) screenBrightness), type, macAddressArr);
    }

    @Override
    public void getBatteryPower(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // Like the other plain reads, only the callback goes into the leaf; the result arrives
        // through that callback, not as a return value.
        BluetoothSend.addLeafAndSend(new BatteryPower(callback), type, macAddressArr);
    }

    @Override
    public void restoreFactory(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // Handed to addLeafAndSend like any other command, with no confirmation step in this class
        // before the reset leaf is built.
        BluetoothSend.addLeafAndSend(new RestoreFactory(callback), type, macAddressArr);
    }

    @Override
    public void getUserInfo(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // Read counterpart of setUserInfo, which uses the separate SetUserInfo leaf type.
        BluetoothSend.addLeafAndSend(new GetUserInfo(callback), type, macAddressArr);
    }

    @Override
    public void setUserInfo(IBluetoothResultCallback callback, int gender, int age, float height, float weight, int type, String... macAddressArr) {
        // Height is truncated toward zero and weight is scaled by 100 before truncation: height
        // 175.9 gives 175 and weight 65.5 gives 6550, while 65.555 gives 6555.
        BluetoothSend.addLeafAndSend(new SetUserInfo(callback, gender, age, (int) height, (int) (weight * 100)), type, macAddressArr);
    }

    @Override
    public void getGoal(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // Six requests share one callback, so it can be invoked once per reply. The time format
        // and unit request is queued first, ahead of the five goal reads. The goal type bytes are
        // passed through as they stand.
        getTimeFormatUnitDateFormatBatteryShow(callback, type, macAddressArr);
        BluetoothSend.addLeafAndSend(new GetGoalByType(callback, (byte) 0x85), type, macAddressArr);
        BluetoothSend.addLeafAndSend(new GetGoalByType(callback, (byte) 0x82), type, macAddressArr);
        BluetoothSend.addLeafAndSend(new GetGoalByType(callback, (byte) 0x81), type, macAddressArr);
        BluetoothSend.addLeafAndSend(new GetGoalByType(callback, (byte) 0x86), type, macAddressArr);
        BluetoothSend.addLeafAndSend(new GetGoalByType(callback, (byte) 0x87), type, macAddressArr);
    }

    @Override
    public void setGoal(IBluetoothResultCallback callback, int goalType, int goalValue, int type, String... macAddressArr) {
        // Starts as null so that a goalType outside 0 to 3 leaves nothing to send; in that case
        // the method returns without building a leaf or touching the callback.
        Leaf leaf = null;
        switch (goalType) {
            case 0:
                // Type 0 uses the step-specific leaf, which takes only the value.
                leaf = new SetStepGoal(callback, goalValue);
                break;
            case 1:
            case 2:
            case 3:
                // Types 1, 2 and 3 share one leaf class, which receives goalType itself to tell
                // them apart; goalType 2 with value 500 therefore builds
                // SetCaloriesDistanceGoal(callback, 2, 500).
                leaf = new SetCaloriesDistanceGoal(callback, goalType, goalValue);
                break;
        }
        if (leaf != null) {
            // Reached only when one of the cases above built a leaf.
            BluetoothSend.addLeafAndSend(leaf, type, macAddressArr);
        }
    }

    @Override
    public void getAllDataTypeCount(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // Two count requests are sent, type 1 first and then type 2. Only the second leaf carries
        // the caller's callback; the first is built with null.
        BluetoothSend.addLeafAndSend(new GetSportSleepCount(null, 1), type, macAddressArr);
        BluetoothSend.addLeafAndSend(new GetSportSleepCount(callback, 2), type, macAddressArr);
    }

    @Override
    public void deleteSportData(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // DeleteSportSleepData takes 1 here and 2 in deleteSleepData, so the two delete calls
        // differ only in that argument.
        BluetoothSend.addLeafAndSend(new DeleteSportSleepData(callback, 1), type, macAddressArr);
    }

    @Override
    public void getSportData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        // The GetSportData leaf is built from the callback alone; typeEx does not reach it.
        BluetoothSend.addLeafAndSend(new GetSportData(callback), type, macAddressArr);
    }

    @Override
    public void deleteSleepData(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new DeleteSportSleepData(callback, 2), type, macAddressArr);
    }

    @Override
    public void getSleepData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        // As with getSportData, only the callback is given to the GetSleepData leaf.
        BluetoothSend.addLeafAndSend(new GetSleepData(callback), type, macAddressArr);
    }

    @Override
    public void setAutoSleep(IBluetoothResultCallback callback, int autoSleepType, int startHour, int startMinute, int endHour, int endMinute, int type, String... macAddressArr) {
        // All five schedule values reach the leaf unchanged, in the order the parameters are
        // declared.
        BluetoothSend.addLeafAndSend(new SetAutoSleep(callback, autoSleepType, startHour, startMinute, endHour, endMinute), type, macAddressArr);
    }

    @Override
    public void getInactivityAlert(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // The one-argument constructor makes the read; the setter below uses the eight-argument
        // form.
        BluetoothSend.addLeafAndSend(new InactivityAlert(callback), type, macAddressArr);
    }

    @Override
    public void setInactivityAlert(IBluetoothResultCallback callback, int mode, int interval, int startHour, int endHour, int isWakeUp, int startMin, int endMin, int week, int type, String... macAddressArr) {
        // Mode 1 adds 0x80 to the interval before it is sent: an interval of 30 becomes 158
        // (0x9E), while any other mode sends 30 as is; for intervals below 128 this equals setting
        // the top bit of a byte.
        if (mode == 1) {
            interval = interval + 0x80;
        }
        // The leaf gets the possibly adjusted interval, then startHour, endHour, isWakeUp,
        // startMin, endMin and week, which is not the parameter order of this method, so take care
        // when adding fields.
        BluetoothSend.addLeafAndSend(new InactivityAlert(callback, interval, startHour, endHour, isWakeUp, startMin, endMin, week), type, macAddressArr);
    }

    @Override
    public void sendIncomeCall(IBluetoothResultCallback callback, String number, int type, String... macAddressArr) {
        // A null or empty number is swapped for a fixed text so the name leaf always gets a
        // non-empty string; a non-empty number is passed through unchanged.
        String displayNumber = number;
        if (TextUtils.isEmpty(number)) {
            displayNumber = "Phone number is empty!!!";
        }
        BluetoothSend.addLeafAndSend(new SendIncomeCallNumberName(callback, displayNumber), type, macAddressArr);
        // After the number leaf, a count push with set type 1, push type 16 and count 1 is queued
        // with the same callback, so the caller's callback is shared by two requests.
        BluetoothSend.addLeafAndSend(new MsgCountPush(callback, 1, 16, 1), type, macAddressArr);
    }

    @Override
    public void sendMissCall(IBluetoothResultCallback callback, String name, Date date, int missCount, int type, String... macAddressArr) {
        // Missed calls use push type 2 with the caller's count; the other count-only senders below
        // differ only in push type: SMS 8, social 32, email 1, schedule 4.
        BluetoothSend.addLeafAndSend(new MsgCountPush(callback, 1, 2, missCount), type, macAddressArr);
    }

    @Override
    public void sendSMS(IBluetoothResultCallback callback, String name, String number, Date date, int smsCount, int type, String... macAddressArr) {
        // Push type 8 with smsCount, matching case 1 of sendMessageCount.
        BluetoothSend.addLeafAndSend(new MsgCountPush(callback, 1, 8, smsCount), type, macAddressArr);
    }

    @Override
    public void sendSocial(IBluetoothResultCallback callback, String name, String app, Date date, int socialType, int socialCount, int type, String... macAddressArr) {
        // Push type 32 with socialCount; socialType does not change the push type, so every social
        // source uses the same value.
        BluetoothSend.addLeafAndSend(new MsgCountPush(callback, 1, 32, socialCount), type, macAddressArr);
    }

    @Override
    public void sendEmail(IBluetoothResultCallback callback, String name, String subject, Date date, int mailCount, int type, String... macAddressArr) {
        // Push type 1 with mailCount, matching case 3 of sendMessageCount.
        BluetoothSend.addLeafAndSend(new MsgCountPush(callback, 1, 1, mailCount), type, macAddressArr);
    }

    @Override
    public void sendSchedule(IBluetoothResultCallback callback, String name, Date date, int scheduleCount, int type, String... macAddressArr) {
        // Push type 4 with scheduleCount, matching case 4 of sendMessageCount.
        BluetoothSend.addLeafAndSend(new MsgCountPush(callback, 1, 4, scheduleCount), type, macAddressArr);
    }

    @Override
    public void sendMessageCount(IBluetoothResultCallback callback, int messageType, int count, int type, String... macAddressArr) {
        // The switch maps messageType 0 to 5 to the same set and push types used by the dedicated
        // senders above: for example messageType 2 gives setType 1 and pushType 32, exactly what
        // sendSocial sends.
        int setType;
        int pushType;
        switch (messageType) {
            case 0: // missed call
                setType = 1;
                pushType = 2;
                break;
            case 1: // SMS
                setType = 1;
                pushType = 8;
                break;
            case 2: // social
                setType = 1;
                pushType = 32;
                break;
            case 3: // email
                setType = 1;
                pushType = 1;
                break;
            case 4: // schedule
                setType = 1;
                pushType = 4;
                break;
            case 5: // incoming call
                setType = 1;
                pushType = 16;
                break;
            // Case 6 is the only one with set type 2, paired with push type 64.
            case 6:
                setType = 2;
                pushType = 64;
                break;
            // Any other messageType, negative ones included, still sends a leaf, with set type 1
            // and push type 0, rather than returning early.
            default:
                setType = 1;
                pushType = 0;
                break;
        }

        // Count is passed through unchanged for every case, so sendMessageCount(cb, 0, 3, …) and
        // sendMissCall(cb, …, 3, …) build the same MsgCountPush(cb, 1, 2, 3).
        BluetoothSend.addLeafAndSend(new MsgCountPush(callback, setType, pushType, count), type, macAddressArr);
    }

    @Override
    public void getSwitchSetting(IBluetoothResultCallback callback, int type, String... macAddressArr) {
        // Two reads share one callback, the raise-hand setting first and then the switch setting;
        // SwitchSetting is built with the fixed value 255.
        BluetoothSend.addLeafAndSend(new RaiseHandWakeUpScreenSetting(callback), type, macAddressArr);
        BluetoothSend.addLeafAndSend(new SwitchSetting(callback, 255), type, macAddressArr);
    }

    @Override
    public void setSwitchSetting(IBluetoothResultCallback callback, int switchType, boolean enable, int type, String... macAddressArr) {
        // Only the raise-hand wake-up switch (14) is handled
        if (switchType == 14) {
            // A true enable is sent as byte 1 and false as byte 0; for any switchType other than
            // 14 nothing is built.
            BluetoothSend.addLeafAndSend(new RaiseHandWakeUpScreenSetting(callback, enable ? (byte) 1 : (byte) 0), type, macAddressArr);
        }
    }

    @Override
    public void setSwitchSetting(IBluetoothResultCallback callback, boolean isShowCall, boolean weChat, boolean sms, boolean socialApp, boolean mail, boolean schedule, boolean sedentary, int type, String... macAddressArr) {
        // Each flag adds its own power of two; note that schedule is 8 and mail is 16 even though
        // mail comes first in the parameter list. Example: sms and mail set gives 2 + 16 = 18.
        int switchSetting =
                (weChat ? 1 : 0) +
                        (sms ? 2 : 0) +
                        (socialApp ? 4 : 0) +
                        (schedule ? 8 : 0) +
                        (mail ? 16 : 0) +
                        (sedentary ? 32 : 0);
        // The call flag uses bit 64, which none of the six flags above uses, so adding it cannot
        // collide: sms, mail and isShowCall together give 18 + 64 = 82.
        int callSetting = isShowCall ? 64 : 0;
        // The sum is sent as a single value; with every flag true it is 127, and with every flag
        // false it is 0.
        BluetoothSend.addLeafAndSend(new SwitchSetting(callback, switchSetting + callSetting), type, macAddressArr);
    }

    @Override
    public void getReminderEx(IBluetoothResultCallback callback, int typeEx, int count, int type, String... macAddressArr) {
        // This and the five reminder reads below build the same GetRemind leaf from the callback
        // alone, so typeEx and count do not change the request and all six send identical reads.
        BluetoothSend.addLeafAndSend(new GetRemind(callback), type, macAddressArr);
    }

    @Override
    public void getReminder(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new GetRemind(callback), type, macAddressArr);
    }

    @Override
    public void getReminderExDate(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new GetRemind(callback), type, macAddressArr);
    }

    @Override
    public void getReminderExShock(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new GetRemind(callback), type, macAddressArr);
    }

    @Override
    public void getReminderExDateShock(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new GetRemind(callback), type, macAddressArr);
    }

    @Override
    public void gerReminderExDateShockRepeat(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {
        BluetoothSend.addLeafAndSend(new GetRemind(callback), type, macAddressArr);
    }

    @Override
    public void setReminder(IBluetoothResultCallback callback, int setType, ReminderBT oldReminder, ReminderBT newReminder, int value, int type, String... macAddressArr) {
        // setType picks the operation: 0 adds, 1 replaces, 2 deletes one, 3 deletes all; any other
        // value falls through the switch and sends nothing.
        switch (setType) {
            case 0:
                // An add only needs the new reminder; oldReminder may be null here.
                BluetoothSend.addLeafAndSend(new AddRemind(callback, newReminder), type, macAddressArr);
                break;

            case 1:
                // For a replace, oldReminder and newReminder must both be non-null, since their
                // hour, min and cycle fields are read without checks; when all three match and the
                // new one is disabled, the update is sent as a single delete.
                if (oldReminder.hour == newReminder.hour && oldReminder.min == newReminder.min && oldReminder.cycle == newReminder.cycle) {
                    if (!newReminder.enable) {
                        // The early return keeps the delete-then-add pair below from running, so
                        // turning a reminder off removes it instead of re-adding it.
                        BluetoothSend.addLeafAndSend(new DeleteOneRemind(callback, newReminder), type, macAddressArr);
                        return;
                    }
                }
                // The old reminder is deleted before the new one is added, using a null callback
                // on the delete, so the caller's callback rides only on the AddRemind leaf.
                BluetoothSend.addLeafAndSend(new DeleteOneRemind(null, oldReminder), type, macAddressArr);
                BluetoothSend.addLeafAndSend(new AddRemind(callback, newReminder), type, macAddressArr);
                break;

            case 2:
                // Deleting one reminder uses newReminder, not oldReminder, to identify the entry.
                BluetoothSend.addLeafAndSend(new DeleteOneRemind(callback, newReminder), type, macAddressArr);
                break;

            case 3:
                // Neither reminder object is read for delete-all, so both may be null with setType
                // 3.
                BluetoothSend.addLeafAndSend(new DeleteAllRemind(callback), type, macAddressArr);
                break;
        }
    }

    @Override
    public void initDevice(IBluetoothResultCallback callback, int gender, int age, int userValue1, int userValue2, float height, float weight, int setting1, int setting2, int type, String... macAddressArr) {
        // Height and weight are converted exactly as in setUserInfo: 170.4 and 60.25 become 170
        // and 6025, with the two extra user values passed through unchanged.
        BluetoothSend.addLeafAndSend(new InitUserInfo(callback, gender, age, userValue1, userValue2, (int) height, (int) (weight * 100)), type, macAddressArr);
        // The settings leaf follows the user info leaf and shares its callback, so the callback is
        // given to two requests.
        BluetoothSend.addLeafAndSend(new InitSetting(callback, setting1, setting2), type, macAddressArr);
    }

    @Override
    public BluetoothVar getBluetoothVarByMAC(String macAddress) {
        // The deviceMap null and empty checks come before any lookup, so this method returns null
        // instead of failing when the service has not filled the map yet.
        if (!TextUtils.isEmpty(macAddress) && BluetoothLeService.deviceMap != null && BluetoothLeService.deviceMap.size() != 0) {
            SelnoRexDevice device = BluetoothLeService.deviceMap.get(macAddress);
            // A known device whose bluetoothVar is still null is treated the same as an unknown
            // address.
            if (device != null && device.bluetoothVar != null) {
                return device.bluetoothVar;
            }
        }
        return null;
    }

    @Override
    public void clearSendCommand(String... macAddressArr) {
        // A null or empty MAC array clears nothing; otherwise each address is looked up on its own
        // and unknown addresses or devices without a sender are skipped without stopping the loop.
        if (macAddressArr != null && macAddressArr.length != 0) {
            for (String macAddress : macAddressArr) {
                SelnoRexDevice device = BluetoothLeService.deviceMap.get(macAddress);
                if (device != null && device.bluetoothSend != null) {
                    // Only the sender of each listed device is cleared; devices not named in the
                    // array keep their pending commands.
                    device.bluetoothSend.clear();
                }
            }
        }
    }

    /**
     * This overload returns immediately: no leaf is built, nothing is sent and the callback is
     * never used.
     */
    @Override
    public void enterUpdateMode(IBluetoothResultCallback callback, byte[] data1, byte flag1, byte[] data2, byte flag2, byte[] data3, byte flag3, int type, String... macAddressArr) {

    }

    // endregion

    // region Unsupported

    @Override
    public void notifyDeviceDisConnect(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    /**
     * Like every method in this region, the body is empty, so the call returns at once and nothing
     * reaches the device.
     */
    @Override
    public void sendResponse(int responseType, int value, int type, String... macAddressArr) {

    }

    /**
     * Returns without building a leaf; the callback is never invoked by this method.
     */
    @Override
    public void checkInit(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void getUnit(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    /**
     * The unit value is not stored or sent; the method returns at once.
     */
    @Override
    public void setUnit(IBluetoothResultCallback callback, int unit, int type, String... macAddressArr) {

    }

    @Override
    public void getDeviceInfo(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void getDeviceDisplay(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    /**
     * Shock type, strength and time are all discarded, since the body is empty.
     */
    @Override
    public void setDeviceShock(IBluetoothResultCallback callback, int shockType, int strength, int time, int type, String... macAddressArr) {

    }

    @Override
    public void getCaloriesType(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setCaloriesType(IBluetoothResultCallback callback, boolean isTotalCalories, int type, String... macAddressArr) {

    }

    /**
     * Both find-device calls return immediately without sending anything.
     */
    @Override
    public void startFindDevice(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void endFindDevice(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    /**
     * Neither this overload nor the byte-array one below builds a leaf.
     */
    @Override
    public void enterUpdateMode(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void enterUpdateMode(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {

    }

    @Override
    public void checkDeviceState(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {

    }

    /**
     * All heart-rate reads, writes and deletes in this region return at once with no leaf built.
     */
    @Override
    public void getAutoHeartRateFrequency(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setAutoHeartRateFrequency(IBluetoothResultCallback callback, int frequency, int type, String... macAddressArr) {

    }

    @Override
    public void getHeartRateCount(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void getHeartRateData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {

    }

    @Override
    public void getHeartRateDataEx(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {

    }

    @Override
    public void deleteHeartRateData(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void getSportSleepMode(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    /**
     * Returns without a request, although setAutoSleep above does send a leaf.
     */
    @Override
    public void getAutoSleep(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void getWeatherSetting(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setWeatherSetting(IBluetoothResultCallback callback, int weatherType, int timeFormat, int type, String... macAddressArr) {

    }

    /**
     * The weather list and name are neither read nor sent.
     */
    @Override
    public void sendWeather(IBluetoothResultCallback callback, List<WeatherBT> list, String name, int type, String... macAddressArr) {

    }

    @Override
    public void sendWeatherEx(IBluetoothResultCallback callback, WeatherBT weather, int type, String... macAddressArr) {

    }

    @Override
    public void getTimeZone(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    /**
     * None of the three values or the name are used, as the body is empty.
     */
    @Override
    public void setTimeZone(IBluetoothResultCallback callback, int value1, int value2, int value3, String name, int type, String... macAddressArr) {

    }

    @Override
    public void getCityTimeZone(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setCityTimeZone(IBluetoothResultCallback callback, CityTimeZoneBT cityTimeZone, int type, String... macAddressArr) {

    }

    @Override
    public void getMoodData(IBluetoothResultCallback callback, int typeEx, int type, String... macAddressArr) {

    }

    @Override
    public void deleteMoodData(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void sendTakePhotoResponse(int type, String... macAddressArr) {

    }

    /**
     * The requested MTU is not passed to any connection object here.
     */
    @Override
    public void requestMtu(String macAddress, int mtu) {

    }

    @Override
    public void restartDevice(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void getBrightScreenTime(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setBrightScreenTime(IBluetoothResultCallback callback, int time, int type, String... macAddressArr) {

    }

    @Override
    public void getBrightScreenTimeEx(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setBrightScreenTimeEx(IBluetoothResultCallback callback, int time, int type, String... macAddressArr) {

    }

    @Override
    public void getDoNotDisturb(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    /**
     * The do-not-disturb window and flag are discarded by this empty body.
     */
    @Override
    public void setDoNotDisturb(IBluetoothResultCallback callback, boolean yesOrNo, int startHour, int startMin, int endHour, int endMin, int type, String... macAddressArr) {

    }

    @Override
    public void lightUpScreen(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {

    }

    /**
     * Returns immediately; no response leaf is built.
     */
    @Override
    public void sendFindPhoneResponse(int value, int type, String... macAddressArr) {

    }

    @Override
    public void getDeviceType(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void getDeviceTypeInfo(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {

    }

    /**
     * The music-related calls in this group return without sending anything.
     */
    @Override
    public void sendSongName(IBluetoothResultCallback callback, boolean isPlaying, String name, int type, String... strings) {

    }

    @Override
    public void sendStop(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void sendVolume(IBluetoothResultCallback callback, int volume, int type, String... macAddressArr) {

    }

    @Override
    public void getVolume(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setVolume(IBluetoothResultCallback callback, int volume, int type, String... macAddressArr) {

    }

    @Override
    public void getPowerOffMode(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setPowerOffMode(IBluetoothResultCallback callback, int mode, int type, String... strings) {

    }

    /**
     * Contact data and the calendar views below are not sent; each body is empty.
     */
    @Override
    public void setPhoneContact(IBluetoothResultCallback callback, int id, int contactType, String name, String number, int type, String... strings) {

    }

    @Override
    public void clearCalendarDayView(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void setCalendarDayView(IBluetoothResultCallback callback, List<CalendarBT> list, int type, String... strings) {

    }

    @Override
    public void setCalendarMonthView(IBluetoothResultCallback callback, long value1, long value2, long value3, long value4, long value5, long value6, long value7, long value8, int type, String... strings) {

    }

    /**
     * Every pointer-movement overload in this group returns without building a leaf.
     */
    @Override
    public void watchMoveOne(IBluetoothResultCallback callback, int pointer, boolean isClockwise, int step, int type, String... strings) {

    }

    @Override
    public void watchMoveOne(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings) {

    }

    @Override
    public void watchMoveOneOld(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings) {

    }

    @Override
    public void watchMoveKeep(IBluetoothResultCallback callback, int pointer, boolean isClockwise, int step, int type, String... strings) {

    }

    @Override
    public void watchMoveKeep(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings) {

    }

    @Override
    public void watchMoveKeepOld(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value, int type, String... strings) {

    }

    @Override
    public void watchMoveKeepWithColorBrightness(IBluetoothResultCallback callback, boolean flag1, boolean flag2, int value1, int value2, int value3, int value4, int value5, int type, String... strings) {

    }

    /**
     * The device test calls return at once and never use the callback.
     */
    @Override
    public void testSensor(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void testFlash(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void testTouch(IBluetoothResultCallback callback, int value, int type, String... strings) {

    }

    @Override
    public void testLCD(IBluetoothResultCallback callback, int value, int type, String... strings) {

    }

    @Override
    public void testShock(IBluetoothResultCallback callback, boolean isOpen, int type, String... strings) {

    }

    /**
     * The AGPS and NB-IoT calls from here on return without sending anything.
     */
    @Override
    public void getAGPSUpdateTimeStamp(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void getNBIOTInfo(IBluetoothResultCallback callback, int infoType, int type, String... strings) {

    }

    @Override
    public void sendNBIOTCommand(IBluetoothResultCallback callback, byte command, int type, String... macAddressArr) {

    }

    @Override
    public void getAGPSUpdateTimeStamp(IBluetoothResultCallback callback, int value, int type, String... strings) {

    }

    @Override
    public void setAGPSUpdateTimeStamp(IBluetoothResultCallback callback, long value, int type, String... strings) {

    }

    /**
     * Both AGPS timestamp setters share this behaviour: the value is discarded.
     */
    @Override
    public void setAGPSUpdateTimeStamp(IBluetoothResultCallback callback, int timeFormat, long value, int type, String... strings) {


    }

    @Override
    public void sendPhoneName(IBluetoothResultCallback callback, int hour, int min, byte[] data, int type, String... strings) {

    }

    /**
     * The workout GPS status, location and distance calls return at once.
     */
    @Override
    public void sendWorkoutGPSConfirmStatus(boolean flag1, boolean flag2, boolean flag3, boolean flag4, int type, String... strings) {

    }

    @Override
    public void sendWorkoutGPSStatus(boolean status, int type, String... strings) {

    }

    @Override
    public void sendWorkoutGPSLocation(long longitude, long latitude, long altitude, long accuracy, long time, int type, String... strings) {

    }

    @Override
    public void sendWorkoutGPSDistance(boolean flag1, int distance, int speed, boolean flag2, boolean flag3, boolean flag4, boolean flag5, int type, String... strings) {

    }

    @Override
    public void sendAGPSData(IBluetoothResultCallback callback, int value1, int value2, int value3, byte[] data1, byte[] data2, int type, String... strings) {

    }

    /**
     * The packet list is not read or sent.
     */
    @Override
    public void sendAGPSData(IBluetoothResultCallback callback, List<byte[]> packets, int type, String... strings) {

    }

    @Override
    public void sendAGPSLocation(IBluetoothResultCallback callback, long longitude, long latitude, long altitude, long time, long value, int type, String... strings) {

    }

    /**
     * GPS count, delete and data calls, including the one with a separate GPS callback, have empty
     * bodies.
     */
    @Override
    public void getGPSCount(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {

    }

    @Override
    public void delGPSCount(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {

    }

    @Override
    public void getGPSData(IBluetoothResultCallback callback, int value1, int value2, int type, String... macAddressArr) {

    }

    @Override
    public void getGPSDataEx(IBluetoothResultCallback callback, IGPSDataCallback gpsDataCallback, int value1, int value2, int type, String... macAddressArr) {

    }

    /**
     * Both bind calls return immediately.
     */
    @Override
    public void bindStart(IBluetoothResultCallback callback, byte bindType, int value, int type, String... strings) {

    }

    @Override
    public void bindEnd(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void getUID(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    /**
     * Neither setUID overload uses its identifier.
     */
    @Override
    public void setUID(IBluetoothResultCallback callback, String identify, int type, String... strings) {

    }

    @Override
    public void setUID(IBluetoothResultCallback callback, int identify, int type, String... strings) {

    }

    /**
     * Reminders in the ReminderFinalBT form are not handled here; only setReminder above sends
     * reminder changes.
     */
    @Override
    public void updateReminder(IBluetoothResultCallback callback, int value, ReminderFinalBT oldReminder, ReminderFinalBT newReminder, int type, String... strings) {

    }

    @Override
    public void deleteRealTimeSportTime(IBluetoothResultCallback callback, int type, String... strings) {

    }

    /**
     * The real-time and aerobic sport calls in this group return without a request.
     */
    @Override
    public void getRealTimeSportTime(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {

    }

    @Override
    public void getRealTimeSportDataCount(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void getCurrentRealTimeSportData(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void getAerobicSportDataCount(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void getAerobicSportData(IBluetoothResultCallback callback, int value1, int value2, int type, String... strings) {

    }

    @Override
    public void delAerobicSportData(IBluetoothResultCallback callback, int type, String... strings) {

    }

    /**
     * Both machineTiming overloads discard every value passed in.
     */
    @Override
    public void machineTiming(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int type, String... strings) {

    }

    @Override
    public void machineTiming(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int type, String... strings) {

    }

    @Override
    public void getTimeSurfaceSetting(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void setTimeSurfaceSetting(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int type, String... strings) {

    }

    /**
     * The time surface setters of either arity return at once.
     */
    @Override
    public void setTimeSurfaceSetting(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int type, String... strings) {

    }

    @Override
    public void setEventTimeInterval(IBluetoothResultCallback callback, int eventType, int interval, int type, String... strings) {

    }

    @Override
    public void getControlDeviceStatus(IBluetoothResultCallback callback, int value, int type, String... strings) {

    }

    @Override
    public void controlDevice(IBluetoothResultCallback callback, int value, int type, String... strings) {

    }

    @Override
    public void getEventTimeInterval(IBluetoothResultCallback callback, int eventType, int type, String... strings) {

    }

    /**
     * This long-valued overload builds no leaf, unlike the two setSwitchSetting overloads above,
     * which both send.
     */
    @Override
    public void setSwitchSetting(IBluetoothResultCallback callback, long value, int type, String... strings) {

    }

    @Override
    public void getSwitchExpandSetting(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setSwitchExpandSetting(IBluetoothResultCallback callback, long value, int type, String... macAddressArr) {

    }

    @Override
    public void setRealTimeSportSetting(IBluetoothResultCallback callback, int value1, int value2, boolean flag1, boolean flag2, int type, String... strings) {

    }

    @Override
    public void getRealTimeSportSetting(IBluetoothResultCallback callback, int type, String... strings) {

    }

    /**
     * Both getReminderCount overloads and the reminder calls that follow return immediately.
     */
    @Override
    public void getReminderCount(IBluetoothResultCallback callback, int value, int type, String... strings) {

    }

    @Override
    public void getReminderCount(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void getReminderID(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void getReminderNew(IBluetoothResultCallback callback, int value, int type, String... strings) {

    }

    @Override
    public void getReminderFinal(IBluetoothResultCallback callback, int value, int type, String... strings) {

    }

    @Override
    public void addReminderFinal(IBluetoothResultCallback callback, int value, ReminderFinalBT reminderFinal, int type, String... strings) {

    }

    @Override
    public void deleteReminder(IBluetoothResultCallback callback, int value, ReminderFinalBT reminderFinal, int type, String... strings) {

    }

    /**
     * Returns at once; delete-all is sent only through setReminder with setType 3.
     */
    @Override
    public void deleteAllReminder(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {

    }

    @Override
    public void setReminderNew(IBluetoothResultCallback callback, int value, ReminderExBT reminderEx, int type, String... strings) {

    }

    /**
     * Text size, transfer speed and work mode calls below have empty bodies.
     */
    @Override
    public void setNotificationsTextSize(IBluetoothResultCallback callback, int size, int type, String... strings) {

    }

    @Override
    public void getNotificationsTextSize(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void setTranSpeed(IBluetoothResultCallback callback, int speed, int type, String... strings) {

    }

    @Override
    public void setWorkMode(IBluetoothResultCallback callback, int mode, int type, String... strings) {

    }

    @Override
    public void getWorkMode(IBluetoothResultCallback callback, int type, String... strings) {

    }

    /**
     * The protocol lists passed to either method are not read.
     */
    @Override
    public void setProtocolSet(IBluetoothResultCallback callback, List<Protocol> protocols, int type, String... strings) {

    }

    @Override
    public void getProtocolSet(IBluetoothResultCallback callback, List<Protocol> protocols, int type, String... strings) {

    }

    @Override
    public void getOldHeatRateMonitor(IBluetoothResultCallback callback, int type, String... strings) {

    }

    /**
     * Old heart-rate monitor settings and data calls return without sending anything.
     */
    @Override
    public void setOldHeatRateMonitor(IBluetoothResultCallback callback, int value1, int value2, boolean flag1, int value3, boolean flag2, int type, String... strings) {

    }

    @Override
    public void getOldLeMovtHeartRateData(IBluetoothResultCallback callback, int value, int type, String... strings) {

    }

    @Override
    public void deleteOldLeMovtHeartRateData(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void getHeartRateAlarmThreshold(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void setHeartRateAlarmThreshold(IBluetoothResultCallback callback, int value1, int value2, int value3, int type, String... strings) {

    }

    /**
     * The listener is not registered anywhere, so it will receive nothing through this class.
     */
    @Override
    public void registerRealTimeHeartRate(IRealTimeHeartRateCallback realTimeHeartRateCallback) {

    }

    /**
     * The customize-reply calls, UTF-8 variants included, return immediately.
     */
    @Override
    public void getCustomizeReply(IBluetoothResultCallback callback, int value, int[] ids, int value2, int type, String... strings) {

    }

    @Override
    public void setCustomizeReply(IBluetoothResultCallback callback, int value1, int value2, int value3, String content, int type, String... strings) {

    }

    @Override
    public void getCustomizeReplyUTF8(IBluetoothResultCallback callback, int value, int[] ids, int value2, int type, String... macAddressArr) {

    }

    @Override
    public void setCustomizeReplyUTF8(IBluetoothResultCallback callback, int value1, int value2, int value3, String content, int type, String... macAddressArr) {

    }

    @Override
    public void sendReplyResponse(int value, boolean success, int type, String... macAddressArr) {

    }

    @Override
    public void getPageQueue(IBluetoothResultCallback callback, int type, String... strings) {

    }

    /**
     * Gives true for any MAC, including null or empty, without looking at deviceMap or
     * BluetoothManager.
     */
    @Override
    public boolean isCanConnect(String mac) {
        return true;
    }

    /**
     * The page queue data is discarded.
     */
    @Override
    public void setPageQueue(IBluetoothResultCallback callback, byte[] data, int type, String... strings) {

    }

    @Override
    public void getCustomizeButton(IBluetoothResultCallback callback, byte data, int type, String... strings) {

    }

    /**
     * Customize button and watch face calls in this group all have empty bodies.
     */
    @Override
    public void setCustomizeButton(IBluetoothResultCallback callback, List<CustomizeButtonBT> customizeButtons, int type, String... strings) {

    }

    @Override
    public void getCustomizeWatchFace(IBluetoothResultCallback callback, byte[] bytes, int type, String... strings) {

    }

    @Override
    public void setCustomizeButton(IBluetoothResultCallback callback, int buttonId, int value1, int value2, int value3, int type, boolean isPausePlay, String... macAddressArr) {

    }

    /**
     * None of the image arrays or the layout value are read.
     */
    @Override
    public void setCustomizeWatchFace(IBluetoothResultCallback callback, boolean isCustomType, byte[] bytes, byte[] bytes1, byte[] bytes2, byte[] eyesBallPyte, byte[] litreBallPyte, byte[] bytes5, int layout, byte[] bytes8, boolean isHasPointer, byte[] pointer1, byte[] pointer2, byte[] pointer3, int type, String... macAddressArr) {

    }

    @Override
    public void setCustomizeWatchFace(IBluetoothResultCallback callback, boolean isCustom, byte[] bytes, byte[] bytes1, byte[] bytes2, byte[] eyesBallPyte, byte[] litreBallPyte, byte[] bytes5, int layout, byte[] bytes8, boolean isHasPointer, byte[] pointer1, byte[] pointer2, int type, String... macAddressArr) {

    }

    @Override
    public void getTimePeriodBrightness(IBluetoothResultCallback callback, int type, String... strings) {

    }

    /**
     * Time-period brightness values are discarded; setScreenBrightness above is the brightness
     * call that sends a leaf.
     */
    @Override
    public void setTimePeriodBrightness(IBluetoothResultCallback callback, boolean isOpen, int value1, int value2, int value3, int value4, int value5, int type, String... macAddressArr) {

    }

    @Override
    public void getNewBatteryPower(IBluetoothResultCallback callback, int type, String... strings) {

    }

    @Override
    public void getLXSwitchSetting(IBluetoothResultCallback callback, int type, String... strings) {

    }

    /**
     * The three LX switch setters build no leaf, unlike setSwitchSetting with the same boolean
     * parameters.
     */
    @Override
    public void setLXSwitchSetting(IBluetoothResultCallback callback, boolean isShowCall, boolean weChat, boolean sms, boolean socialApp, boolean mail, boolean schedule, boolean sedentary, int type, String... macAddressArr) {

    }

    @Override
    public void setLXSwitchSetting(IBluetoothResultCallback callback, long value, int type, String... macAddressArr) {

    }

    @Override
    public void setLXSwitchSetting(IBluetoothResultCallback callback, int switchType, boolean isOpen, int type, String... macAddressArr) {

    }

    /**
     * Watch face CRC, ID and address calls return without a request.
     */
    @Override
    public void getCustomizeWatchFaceCRCAndID(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void getCustomizeWatchFaceCRCAndIDEx(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void getCustomizeWatchFaceAddressEx(IBluetoothResultCallback callback, byte[] bytes, int type, String... macAddressArr) {

    }

    @Override
    public void setCustomizeWatchFaceEx(IBluetoothResultCallback callback, byte[] bytes, CustomizeWatchFaceBT customizeWatchFace, int type, String... macAddressArr) {

    }

    @Override
    public void setCustomizeCountCRC(IBluetoothResultCallback callback, int value, int[] data, int type, String... macAddressArr) {

    }

    /**
     * The name and id lists are not read.
     */
    @Override
    public void setCustomizeScaleAction(IBluetoothResultCallback callback, int value, boolean isShowAction, boolean isClick, List<String> names, List<Integer> ids, int type, String... macAddressArr) {

    }

    @Override
    public void delCustomizeWatchFace(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {

    }

    @Override
    public void delCustomizeWatchFaceEx(IBluetoothResultCallback callback, boolean flag, byte[] data, int type, String... macAddressArr) {

    }

    /**
     * Movement key and custom dial pointer calls in this group return immediately.
     */
    @Override
    public void getMovementKeySettings(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setMovementKeySettings(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {

    }

    @Override
    public void getMovementCustomDialPointerCount(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void getMovementCustomDialPointerSettings(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {

    }

    /**
     * Unlike its neighbours this body has no blank line, but it is just as empty.
     */
    @Override
    public void setMovementCustomDialPointerSettings(IBluetoothResultCallback callback, byte value1, byte value2, byte value3, byte value4, String name, int type, String... macAddressArr) {
    }

    @Override
    public void getCustomizeCountCRC(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    /**
     * Pointer position and analog mode calls build no leaf.
     */
    @Override
    public void getWatchPointerPosition(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setWatchPointerPosition(IBluetoothResultCallback callback, int value1, int value2, int value3, int value4, int type, String... macAddressArr) {

    }

    @Override
    public void getAnalogMode(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setAnalogMode(IBluetoothResultCallback callback, int mode, boolean enable, int type, String... macAddressArr) {

    }

    /**
     * No date read is sent; only setDateTime above writes the clock.
     */
    @Override
    public void getDateTime(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void getDeviceTheme(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setDeviceTheme(IBluetoothResultCallback callback, int theme, int type, String... macAddressArr) {

    }

    /**
     * Theme and hand-wash reminder calls return at once.
     */
    @Override
    public void getHandWashReminder(IBluetoothResultCallback callback, byte value, int type, String... macAddressArr) {

    }

    @Override
    public void setHandWashReminder(IBluetoothResultCallback callback, HandWashReminderExBT handWashReminder, int type, String... macAddressArr) {

    }

    @Override
    public void setHandWashReminderSwitch(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {

    }

    /**
     * Language and photo attribute calls discard their arguments.
     */
    @Override
    public void getLanguage(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setLanguage(IBluetoothResultCallback callback, String language, int type, String... macAddressArr) {

    }

    @Override
    public void getPhotoAttribute(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setPhotoAttribute(IBluetoothResultCallback callback, int value1, int value2, int value3, String text1, String text2, int type, String... macAddressArr) {

    }

    /**
     * Shock mode, shock strength and snooze time calls have empty bodies.
     */
    @Override
    public void getShockMode(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setShockMode(IBluetoothResultCallback callback, int value1, int value2, int type, String... macAddressArr) {

    }

    @Override
    public void getShockStrength(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setShockStrength(IBluetoothResultCallback callback, int strength, int type, String... macAddressArr) {

    }

    @Override
    public void getSnoozeTime(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setSnoozeTime(IBluetoothResultCallback callback, int time, int type, String... macAddressArr) {

    }

    /**
     * The application unit and usage habit calls return without sending anything.
     */
    @Override
    public void getSpecificApplicationUnit(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setSpecificApplicationUnit(IBluetoothResultCallback callback, int value1, int value2, int value3, int type, String... macAddressArr) {

    }

    @Override
    public void getUsageHabits(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setUsageHabits(IBluetoothResultCallback callback, int value, int type, String... macAddressArr) {

    }

    /**
     * The user name is neither read nor written; setUserInfo above carries only gender, age,
     * height and weight.
     */
    @Override
    public void getUserName(IBluetoothResultCallback callback, int type, String... macAddressArr) {

    }

    @Override
    public void setUserName(IBluetoothResultCallback callback, String userName, int type, String... macAddressArr) {

    }

    /**
     * Returns at once; getWatchID above is the only watch ID call that sends.
     */
    @Override
    public void writeWatchID(IBluetoothResultCallback callback, String watchID, int type, String... macAddressArr) {

    }

    @Override
    public void responseOTAHeartBeat(int type, String... macAddressArr) {

    }

    /**
     * The transparent command and ciphertext calls build no leaf.
     */
    @Override
    public void sendCheckTransparentCommand(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {

    }

    @Override
    public void sendSetTransparentCommand(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {

    }

    @Override
    public void sendCiphertext(IBluetoothResultCallback callback, byte[] data, int type, String... macAddressArr) {

    }

    /**
     * This CustomLeaf overload returns immediately; only the byte-array sendCustomLeaf above
     * builds a Custom6ELeaf.
     */
    @Override
    public void sendCustomLeaf(CustomLeaf leaf, int type, String... macAddressArr) {

    }

    /**
     * The NFC and SOS result calls send no response.
     */
    @Override
    public void sendNFCDataResult(int result, int type, String... macAddressArr) {

    }

    @Override
    public void sendSOSResult(int result, int type, String... macAddressArr) {

    }

    /**
     * Neither sendNewMessage overload builds a leaf; message counts go through sendMessageCount
     * and the count senders above.
     */
    @Override
    public void sendNewMessage(IBluetoothResultCallback callback, MessageBT message, int type, String... macAddressArr) {

    }

    @Override
    public void sendNewMessage(IBluetoothResultCallback callback, String title, String content, Date date, int value1, int value2, int value3, boolean flag, int type, String... macAddressArr) {

    }

    @Override
    public void sendW04DSocial(IBluetoothResultCallback callback, int value1, int value2, String title, String content, Date date, int value3, int type, String... macAddressArr) {

    }

    /**
     * The SMS-and-notify and photo OTA calls discard their data.
     */
    @Override
    public void sendSMSAndNotify(IBluetoothResultCallback callback, int value1, int value2, byte[] data, int value3, int type, String... macAddressArr) {

    }

    @Override
    public void sendOTAPhoto(IBluetoothResultCallback callback, int value, byte[] data1, byte[] data2, byte[] data3, int type, String... macAddressArr) {

    }

    /**
     * None of the update entry points read their paths, and the progress callback is never
     * invoked.
     */
    @Override
    public void updateApollo(String path1, String path2, String path3, String[] paths, String path4, String path5, IUpdateProgressCallBack updateProgressCallBack) {

    }

    @Override
    public void updateGPS(String path1, String path2, IUpdateProgressCallBack updateProgressCallBack) {

    }

    @Override
    public void updateImage(String path, byte[] data1, byte[] data2, byte[] data3, IUpdateProgressCallBack updateProgressCallBack) {

    }
    // endregion
}
