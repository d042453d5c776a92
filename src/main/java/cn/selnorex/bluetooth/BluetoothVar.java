/*
 * Holds the last known state of one device as plain public fields, with one instance for each
 * device record. Command objects write parsed reply values into it, such as the DeviceSetting
 * store functions in MBluetooth, and callers read the fields after the result callback, so a field
 * reflects only the latest command of its kind. Only gpsNumberCount is initialized here. Every
 * other field keeps its Java default of null, 0 or false until a command fills it, so a zero or
 * false can mean either unset or a real reading.
 */
package cn.selnorex.bluetooth;

import android.util.LongSparseArray;

import cn.selnorex.bluetooth.mode.AerobicSportDataBT;
import cn.selnorex.bluetooth.mode.CityTimeZoneBT;
import cn.selnorex.bluetooth.mode.Customize;
import cn.selnorex.bluetooth.mode.CustomizeButtonBT;
import cn.selnorex.bluetooth.mode.GPSBT;
import cn.selnorex.bluetooth.mode.HeartRateBT;
import cn.selnorex.bluetooth.mode.MoodBT;
import cn.selnorex.bluetooth.mode.RealTimeSportBT;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.mode.ReminderExBT;
import cn.selnorex.bluetooth.mode.ReminderFinalBT;
import cn.selnorex.bluetooth.mode.SleepBT;
import cn.selnorex.bluetooth.mode.SportBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.DeviceStateGetBT;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 单个设备的状态：命令的解析结果写在这里，调用者在回调后从这里读取
 */
public class BluetoothVar {

    // 设备信息
    public String deviceType;
    public String watchID;
    public String hardwareVersion;
    public String softVersion;
    public String commProtocol;
    public String csq;
    public String imei;
    public String imsi;
    public String deviceInfo;
    public String functionVersion;
    public String otherVersion;
    /**
     * Set by MBluetooth.getTimeZone from the reply bytes after the first three, decoded as UTF-8,
     * and by setTimeZone to the name that was sent.
     */
    public String cityCountry;
    /**
     * Rebuilt as a whole by storeCityTimeZone on each city time zone read; its list is indexed by
     * city ID minus one.
     */
    public CityTimeZoneBT cityTimeZone;
    /**
     * Replaced on each device state read; storeDeviceState copies only reply bytes 0 and 1 into
     * it.
     */
    public DeviceStateGetBT deviceState;
    public byte[] customResponseByteArray;
    public byte[] ciphertextArray;

    // 数值
    public int aerobicSportDataCount;
    public int alarmCount;
    public int analogModeType;
    public int antiShock;
    public int awakeTimeHour;
    public int awakeTimeMin;
    public int backgroundStyle;
    public int batteryPower;
    public int batteryShow;
    public int bedTimeHour;
    public int bedTimeMin;
    public int bloodPressureCount;
    /**
     * Holds 0..255 after a read, because the reply byte is masked, or the requested value after a
     * set.
     */
    public int brightScreenTime;
    public int calendarShock;
    public int callShock;
    public int calorieGoalsFlag;
    public int calorieGoalsValue;
    public int caloriesType;
    public int dateFormat;
    public int distanceGoalsFlag;
    public int distanceGoalsValue;
    public int doNotDisturbEndHour;
    public int doNotDisturbEndMin;
    public int doNotDisturbStartHour;
    public int doNotDisturbStartMin;
    public int emailShock;
    public int gpsCount;
    public int heartRateCount;
    /**
     * Written by the frequency read and set and by byte 4 of the old heart rate monitor reply;
     * only the frequency path also derives heartRateAutoTrackSwitch from it.
     */
    public int heartRateFrequency;
    /**
     * heartRateMinValue and heartRateMaxValue come from bytes 1 and 2 of the alarm threshold reply
     * or the old monitor reply, masked to 0..255.
     */
    public int heartRateMaxValue;
    public int heartRateMinValue;
    public int inactivityAlertCycle;
    public int inactivityAlertEndHour;
    public int inactivityAlertEndMin;
    public int inactivityAlertInterval;
    public int inactivityAlertStartHour;
    public int inactivityAlertStartMin;
    public int inactivityAlertStep;
    public int lunarFormat;
    public int missCallShock;
    public int moodCount;
    public int notificationsTextSize;
    public int powerOffMode;
    public int realTimeSportCount;
    public int remindCount;
    public int remindId;
    public int remindSleepCycle;
    public int screenBrightness;
    /**
     * Stored from the raw signed reply byte, so a byte above 127 reads back negative; after a set
     * it holds the requested int.
     */
    public int shockStrength;
    public int screenFormat;
    public int sleepCount;
    public int sleepGoalsFlag;
    public int sleepGoalsValue;
    public int smsShock;
    public int snoozeTime;
    public int socialShock;
    public int sportCount;
    public int sportDataShow;
    public int sportSleepMode;
    public int sportTimeGoalsFlag;
    public int sportTimeGoalsValue;
    public int stepGoalsFlag;
    public int stepGoalsValue;
    public int timeFormat;
    public int timePeriodBrightnessEndHour;
    public int timePeriodBrightnessEndMin;
    public int timePeriodBrightnessStartHour;
    public int timePeriodBrightnessStartMin;
    public int timePeriodBrightnessValue;
    public int unit;
    public int usageHabits;
    public int usernameFormat;
    /**
     * weatherTimeFormat and weatherType hold the two bytes of the weather setting reply, stored
     * without masking.
     */
    public int weatherTimeFormat;
    public int weatherType;
    public long socialExpandSwitch;
    /**
     * 开关设置的各位
     */
    public long switchSetting;
    public long agpsUpdateTimeStamp;
    /**
     * 设备是否已由手机初始化（恢复出厂后为 false）
     */
    public boolean deviceInit;

    // 开关
    public boolean alwaysBright;
    public boolean analogModeScale;
    public boolean antiLostSwitch;
    public boolean autoSleepSwitch;
    public boolean autoSyncSwitch;
    public boolean calendarSwitch;
    public boolean clickVibrationSwitch;
    public boolean doNotDisturbSwitch;
    public boolean doubleClickBackSwitch;
    public boolean emailSwitch;
    public boolean facebookSwitch;
    public boolean goalAchievedSwitch;
    /**
     * True only when byte 0 of the alarm threshold reply is exactly 1.
     */
    public boolean heartRateAlarmSwitch;
    /**
     * Derived, not read: true whenever heartRateFrequency is above zero after a frequency read or
     * set.
     */
    public boolean heartRateAutoTrackSwitch;
    /**
     * Taken from byte 3 of the old heart rate monitor reply.
     */
    public boolean heartRateMonitorSwitch;
    public boolean inactivityAlertSwitch;
    public boolean incomeCallSwitch;
    public boolean instagramSwitch;
    public boolean lineSwitch;
    public boolean linkedinSwitch;
    public boolean lowPowerSwitch;
    public boolean messengerSwitch;
    public boolean missCallSwitch;
    public boolean moodSwitch;
    public boolean othersSwitch;
    public boolean outlookSwitch;
    public boolean qqSwitch;
    public boolean raiseWakeSwitch;
    public boolean realHeartRateSwitch;
    public boolean ringSwitch;
    public boolean scaleNotificationSwitch;
    public boolean secondRemindSwitch;
    public boolean sedentarySwitch;
    public boolean skypeSwitch;
    public boolean sleepSwitch;
    public boolean slidingVibrationSwitch;
    public boolean smsSwitch;
    public boolean socialSwitch;
    public boolean superAlarmClockSwitch;
    public boolean threeAxesSensorSwitch;
    public boolean timePeriodBrightnessSwitch;
    public boolean twitterSwitch;
    public boolean viberSwitch;
    public boolean wechatSwitch;
    public boolean whatsappSwitch;

    // 数据
    public LinkedList<AerobicSportDataBT> aerobicSportDataBTList;
    public LinkedList<ReminderBT> alarmBTDataList;
    public LinkedList<Customize> customizeList;
    public LinkedList<GPSBT> gpsBTLinkedList;
    public LinkedList<HeartRateBT> heartRateBTDataList;
    public LinkedList<MoodBT> moodBTDataList;
    public LinkedList<RealTimeSportBT> realTimeSportBTDataList;
    public LinkedList<ReminderBT> reminderBTDataList;
    public LinkedList<ReminderExBT> reminderExBTDataList;
    public LinkedList<ReminderFinalBT> reminderFinalBTDataList;
    public LinkedList<SleepBT> sleepBTDataList;
    public LinkedList<SportBT> sportBTDataList;
    public RealTimeSportBT realTimeSportBT;
    // 按键设置
    public CustomizeButtonBT upButton;
    public CustomizeButtonBT downButton;
    public CustomizeButtonBT otsButton;
    public CustomizeButtonBT otsLongButton;
    public LongSparseArray<LinkedList<GPSBT>> gpsBTSparseArray;
    /**
     * The only field with an initializer, so it is usable before any GPS command has run; the list
     * fields above stay null until they are filled.
     */
    public Map<Byte, Integer> gpsNumberCount = new HashMap<>();
}
