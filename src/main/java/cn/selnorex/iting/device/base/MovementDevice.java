/*
 * Supplies the default answers for a family of IWatchDevice implementations: constant feature
 * flags, bit masks naming the bind and sync steps, and lists of tab, share, display and reminder
 * items. The lists are rebuilt on every call, so callers get a new object each time. Only
 * getDisplayInfos reads stored state, from SharedPreferenceService. Only getShareItemInfos asks
 * UnitUtils for the current distance unit. No method depends on another here, so they can be
 * called in any order. Concrete subclasses must still supply getCrownNumber and any other abstract
 * IWatchDevice method not overridden here.
 */
package cn.selnorex.iting.device.base;

import cn.selnorex.baselib.bean.AllDisplayStateInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.DisplayInfo;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.bean.ShareItemInfo;
import cn.selnorex.iting.bean.TabItem;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.ui.fragment.leaderboard.LeadersFragment;
import cn.selnorex.iting.ui.fragment.setting.SettingsFragment;
import cn.selnorex.iting.ui.fragment.sport.ActivityFragment;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Movement设备默认值
 */
public abstract class MovementDevice implements IWatchDevice {

    /**
     * Has no default at this level, so every concrete subclass has to implement it.
     */
    public abstract int getCrownNumber();

    @Override
    public TabItem[] getBottomTabItems() {
        // The sixth arguments are 0, 1 and 3, not the array positions 0, 1 and 2. SmartWatchDevice
        // gives 2 to its watch-face tab, so code that reads this value must not treat it as the
        // index into this array.
        return new TabItem[] {
                new TabItem(
                        R.string.activity,
                        R.mipmap.icon_tab_activity_normal,
                        R.mipmap.icon_tab_activity_select,
                        R.color.tab_normal_text_color,
                        R.color.white,
                        0,
                        ActivityFragment.class
                ),
                new TabItem(
                        R.string.leaders,
                        R.mipmap.icon_tab_leaders_normal,
                        R.mipmap.icon_tab_leaders_select,
                        R.color.tab_normal_text_color,
                        R.color.white,
                        1,
                        LeadersFragment.class
                ),
                new TabItem(
                        R.string.settings,
                        R.mipmap.icon_tab_settings_normal,
                        R.mipmap.icon_tab_settings_select,
                        R.color.tab_normal_text_color,
                        R.color.white,
                        3,
                        SettingsFragment.class
                )
        };
    }

    @Override
    public int getManualBindType() {
        // Steps are combined with bitwise OR into one int. The only difference from getQRBindType
        // is that this mask leaves out BIND_TYPE_SUPPORT_QR_CODE_PAIR.
        return PVBluetoothCall.BIND_TYPE_SET_UNIT
                | PVBluetoothCall.BIND_TYPE_SET_USER_INFO
                | PVBluetoothCall.BIND_TYPE_GET_GOAL
                | PVBluetoothCall.BIND_TYPE_GET_WATCH_ID
                | PVBluetoothCall.BIND_TYPE_GET_DEVICE_TYPE
                | PVBluetoothCall.BIND_TYPE_GET_BUILD_VERSION;
    }

    @Override
    public int getQRBindType() {
        // Same six steps as the manual mask, plus BIND_TYPE_SUPPORT_QR_CODE_PAIR. Both paths here
        // still query the watch id, device type and build version.
        return PVBluetoothCall.BIND_TYPE_SET_UNIT
                | PVBluetoothCall.BIND_TYPE_SET_USER_INFO
                | PVBluetoothCall.BIND_TYPE_SUPPORT_QR_CODE_PAIR
                | PVBluetoothCall.BIND_TYPE_GET_GOAL
                | PVBluetoothCall.BIND_TYPE_GET_WATCH_ID
                | PVBluetoothCall.BIND_TYPE_GET_DEVICE_TYPE
                | PVBluetoothCall.BIND_TYPE_GET_BUILD_VERSION;
    }

    @Override
    public int getMaxBrightNess() {
        // Top of the brightness scale for this family. SmartWatchDevice returns 3.
        return 5;
    }

    @Override
    public boolean isNeedResponseStartFindPhone() {
        // Both find-phone flags are true here, so the phone answers a start request and also sends
        // an end message.
        return true;
    }

    @Override
    public boolean isAwakeInSleep() {
        return false;
    }

    @Override
    public boolean isOldLemovtDevice() {
        return false;
    }

    @Override
    public boolean isNeedLoading() {
        return true;
    }

    @Override
    public boolean isNeedSend03ToDevice() {
        return false;
    }

    @Override
    public boolean isNeedCheckInit() {
        return true;
    }

    @Override
    public boolean isOldSleep() {
        return false;
    }

    @Override
    public int getPointerType() {
        return 0;
    }

    @Override
    public boolean isSupport255WorkMethod() {
        return false;
    }

    @Override
    public boolean isSupportSetTranspeed() {
        return false;
    }

    @Override
    public boolean isSupportStaticCalorie() {
        return false;
    }

    @Override
    public boolean isNeedSendEndFindPhone() {
        return true;
    }

    @Override
    public boolean isSupportNotificationPush() {
        return false;
    }

    @Override
    public int getManualTimeMoveAngle() {
        // This family returns 1, while SmartWatchDevice returns 0.
        return 1;
    }

    @Override
    public ShareItemInfo[] getShareItemInfos() {
        // The distance unit is looked up through UnitUtils each time this runs, so a unit change
        // shows up on the next call. The minutes and kcal entries are fixed string resources. The
        // third arguments run 0 to 2.
        ShareItemInfo[] shareItemInfos = new ShareItemInfo[]{
                new ShareItemInfo(R.mipmap.icon_distance_share, UnitUtils.getDistanceUnit(), 0),
                new ShareItemInfo(R.mipmap.icon_activetime_share, R.string.unit_min, 1),
                new ShareItemInfo(R.mipmap.icon_calorie_share, R.string.unit_kcal, 2)
        };
        return shareItemInfos;
    }

    @Override
    public List<DisplayInfo> getDisplayInfos() {
        // The capacity of 5 matches the five items added below. Their ids 0 to 4 follow list
        // order.
        List<DisplayInfo> displayInfos = new ArrayList<>(5);
        AllDisplayStateInfo powerInfo = SharedPreferenceService.getAllDisplayStateInfo();
        // If no display state has been stored, a default-constructed AllDisplayStateInfo stands
        // in. The list is then still built in full, and every switch takes that class's default
        // value instead of failing on null.
        if (powerInfo == null) {
            powerInfo = new AllDisplayStateInfo();
        }
        displayInfos.add(new DisplayInfo(R.mipmap.icon_steps, R.string.steps, 0, powerInfo.isShowStep()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_activetime, R.string.active_time, 1, powerInfo.isShowActiveTime()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_distance, R.string.distance, 2, powerInfo.isShowDistance()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_calorie, R.string.calorie, 3, powerInfo.isShowCalorie()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_sleep, R.string.sleep, 4, powerInfo.isShowSleep()));
        return displayInfos;
    }

    @Override
    public List<Integer> getScreenTimes() {
        // Arrays.asList gives a fixed-size list, so a caller that tries to add or remove entries
        // gets UnsupportedOperationException.
        return Arrays.asList(5, 15, 30, 60);
    }

    @Override
    public boolean isSupportUserGuide() {
        return false;
    }

    @Override
    public List<String> getHeartRateFrequencies() {
        List<String> frequencies = new ArrayList<>();
        // Counts from 5 to 60 inclusive in steps of 5, giving the twelve strings "5", "10", …,
        // "60".
        for (int i = 5; i <= 60; i += 5) {
            frequencies.add(i + "");
        }
        return frequencies;
    }

    @Override
    public List<ReminderInfo> getReminderInfos() {
        // Nine reminders, matching the capacity. The fourth argument does not follow list order:
        // ids 7 and 6 come before 4 and 5. Only the eat entry (id 0) passes true as its last
        // argument.
        List<ReminderInfo> mRemindList = new ArrayList<>(9);
        mRemindList.add(new ReminderInfo(R.mipmap.reminder_eat_default, R.mipmap.reminder_eat_select, R.string.reminder_eat, 0, true));
        mRemindList.add(new ReminderInfo(R.mipmap.reminder_meeting_default, R.mipmap.reminder_meeting_start, R.string.reminder_meeting, 1, false));
        mRemindList.add(new ReminderInfo(R.mipmap.reminder_wakeup_default, R.mipmap.reminder_wakeup_select, R.string.reminder_wakeup, 2, false));
        mRemindList.add(new ReminderInfo(R.mipmap.reminder_sleep_default, R.mipmap.reminder_sleep_start, R.string.reminder_sleep, 3, false));
        mRemindList.add(new ReminderInfo(R.mipmap.reminder_bill_default, R.mipmap.reminder_bill_select, R.string.reminder_bills, 7, false));
        mRemindList.add(new ReminderInfo(R.mipmap.reminder_sport_default, R.mipmap.reminder_sport_start, R.string.reminder_sport, 6, false));
        mRemindList.add(new ReminderInfo(R.mipmap.reminder_medicine_default, R.mipmap.reminder_medicine_select, R.string.reminder_medicine, 4, false));
        mRemindList.add(new ReminderInfo(R.mipmap.reminder_drink_default, R.mipmap.reminder_drink_start, R.string.reminder_drink, 5, false));
        mRemindList.add(new ReminderInfo(R.mipmap.reminder_custom_default, R.mipmap.reminder_custom_select, R.string.reminder_custom, 8, false));
        return mRemindList;
    }

    @Override
    public boolean isSupportManualBindJump() {
        return false;
    }

    @Override
    public boolean isSupportFullQRDescription() {
        return false;
    }

    @Override
    public int getManualCalibrationHourTip() {
        // This family returns real string resources for all three calibration tips, where
        // SmartWatchDevice returns 0 for each.
        return R.string.movement_manual_calibration_hour_tip;
    }

    @Override
    public int getManualCalibrationMinuteTip() {
        return R.string.movement_manual_calibration_minute_tip;
    }

    @Override
    public int getManualCalibrationSecondTip() {
        return R.string.movement_manual_calibration_second_tip;
    }

    @Override
    public int getManualBindConfirmImg() {
        // 0 is Android's null resource id, so this family supplies no confirmation image.
        // SmartWatchDevice returns a real mipmap.
        return 0;
    }

    @Override
    public int getInitCameraTimeCode() {
        return 0;
    }

    @Override
    public int getExitCameraTimeCode() {
        return 0;
    }

    @Override
    public int getOTALowestBattery() {
        return 30;
    }

    @Override
    public int getSyncType() {
        // Syncs only unit and goal. The SmartWatchDevice mask also pulls heart rate and real-time
        // sport, and sets the language.
        return PVBluetoothCall.SYNC_TYPE_GET_UNIT
                | PVBluetoothCall.SYNC_TYPE_GET_GOAL;
    }

    @Override
    public boolean isSupportCheckDeviceState() {
        return false;
    }

    @Override
    public boolean isSupportCameraTime() {
        return false;
    }

    @Override
    public boolean isSupportMusicControl() {
        return false;
    }

    @Override
    public boolean isSupportWeather() {
        return false;
    }

    @Override
    public boolean isSupportPerfectRemind() {
        return false;
    }

    @Override
    public boolean isSupportPerfectSocial() {
        return false;
    }

    @Override
    public boolean isSupportPerfectWeather() {
        return false;
    }

    @Override
    public boolean isSupportQuickReply() {
        return false;
    }

    @Override
    public boolean isSupportLossProtection() {
        return false;
    }

    @Override
    public boolean isSupportAGps() {
        return false;
    }

    @Override
    public boolean isSupportGps() {
        return false;
    }

    @Override
    public boolean isSupportGoogleFit() {
        // The only isSupport method in this class that returns true.
        return true;
    }
}
