/*
 * Supplies default answers for a watch family that has a watch-face tab, heart-rate features,
 * camera, music and weather support. It gives fixed flags, bit masks of bind and sync steps, and
 * lists that are rebuilt on each call. getSettingInfos, getAdvancedSettingInfos and
 * getDisplayInfos read current values from SharedPreferenceService. getSettingInfos also checks
 * Google service availability and whether the UI language is Simplified Chinese, so what it
 * returns depends on app state at the moment it is called. getOTABleName simply forwards to
 * getDeviceType, which this class does not implement.
 */
package cn.selnorex.iting.device.base;

import cn.selnorex.baselib.bean.AllDisplayStateInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.DisplayInfo;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.bean.ShareItemInfo;
import cn.selnorex.iting.bean.TabItem;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.ui.fragment.leaderboard.LeadersFragment;
import cn.selnorex.iting.ui.fragment.setting.SettingsFragment;
import cn.selnorex.iting.ui.fragment.sport.ActivityFragment;
import cn.selnorex.iting.ui.fragment.watchface.WatchfaceFragment;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * SMARTWEAR 默认值
 */
public abstract class SmartWatchDevice implements IWatchDevice {

    @Override
    public TabItem[] getBottomTabItems() {
        // Four tabs whose sixth arguments 0 to 3 match their array positions, unlike
        // MovementDevice, which has no watch-face tab.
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
                        R.string.watchface,
                        R.mipmap.icon_tab_watchface_normal,
                        R.mipmap.icon_tab_watchface_select,
                        R.color.tab_normal_text_color,
                        R.color.white,
                        2,
                        WatchfaceFragment.class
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
    public List<List<SettingInfo>> getSettingInfos() {
        // Builds four groups of rows, one list per group, in display order. The first group holds
        // four or five rows, depending on whether the Google Fit row is added.
        List<List<SettingInfo>> lists = new LinkedList<>();
        List<SettingInfo> settingInfos = new LinkedList<>();
        SettingInfo autoSyncInfo = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        // The switch value is copied from preferences while the list is built. A toggle saved
        // later appears only when this method is called again.
        autoSyncInfo.setSwitchState(SharedPreferenceService.isAutoSync());
        settingInfos.add(autoSyncInfo);
        // 是否启用 Google 服务
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            settingInfos.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        // The connect row and the optional Google Fit row come ready-made from ConfigUtils, so
        // their ids are set there and not in this method.
        settingInfos.add(ConfigUtils.getConnectSettingInfo());
        settingInfos.add(new SettingInfo(R.mipmap.icon_calibraiton_settings, R.string.calibration, 2));
        settingInfos.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        lists.add(settingInfos);

        settingInfos = new LinkedList<>();
        settingInfos.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        settingInfos.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        settingInfos.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings, R.string.inactivity_alert, 6));
        lists.add(settingInfos);

        // Ids 7, 8, 10, 11 and 12: no row with id 9 is built in this method.
        settingInfos = new LinkedList<>();
        settingInfos.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 7));
        settingInfos.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        settingInfos.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        settingInfos.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        settingInfos.add(new SettingInfo(R.mipmap.weather, R.string.weather, 12));
        lists.add(settingInfos);

        // The last group's ids are out of order (24 and 23 come before 16), so the ids must not be
        // used as positions. For example, a third-party login on a non–Simplified Chinese device
        // gives six rows: info, feedback, restart, reset, fiq and log out. A normal login on a
        // Simplified Chinese device gives eight.
        settingInfos = new LinkedList<>();
        settingInfos.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        settingInfos.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // The reset-password row appears only for accounts that did not sign in through a third
        // party.
        if (!SharedPreferenceService.isThirdLogin()) {
            settingInfos.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        settingInfos.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));
        settingInfos.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        settingInfos.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        // The privacy row (id 30) appears only when the device language is Simplified Chinese. Log
        // out stays last either way.
        if (DeviceUtils.isSimpleChineseLanguage()) {
            settingInfos.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        settingInfos.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        lists.add(settingInfos);
        return lists;
    }

    @Override
    public List<SettingInfo> getAdvancedSettingInfos() {
        // Five rows, matching the capacity, with ids 18 to 22. The first two are switches whose
        // states are read from preferences at build time; the other three are plain entries.
        List<SettingInfo> settingInfos = new ArrayList<>(5);
        SettingInfo advancedInfo = new SettingInfo(R.mipmap.icon_liftwristawaken_advancedsetup, R.string.lift_wrist_awaken, 18, true);
        advancedInfo.setSwitchState(SharedPreferenceService.isUseRaiseWake());
        settingInfos.add(advancedInfo);
        advancedInfo = new SettingInfo(R.mipmap.icon_24hour_advancedsetup, R.string.time_format, 19, true);
        advancedInfo.setSwitchState(SharedPreferenceService.isUse24HourFormat());
        settingInfos.add(advancedInfo);
        settingInfos.add(new SettingInfo(R.mipmap.icon_screentime_advancedsetup, R.string.screen_time, 20));
        settingInfos.add(new SettingInfo(R.mipmap.icon_brightness_advancedsetup, R.string.brightness, 21));
        settingInfos.add(new SettingInfo(R.mipmap.icon_shock_advancedstep, R.string.shock, 22));
        return settingInfos;
    }

    @Override
    public List<Integer> getScreenTimes() {
        return Arrays.asList(5, 15, 30, 60);
    }

    @Override
    public String getOTABleName() {
        // The OTA Bluetooth name is exactly the device type string, so a subclass that changes
        // getDeviceType also changes the name this returns.
        return getDeviceType();
    }

    @Override
    public int getQRBindType() {
        // The QR path adds BIND_TYPE_SUPPORT_QR_CODE_PAIR but leaves out the watch id, device type
        // and build version queries that the manual path makes. Both paths set language and time
        // surface, which MovementDevice does not.
        return PVBluetoothCall.BIND_TYPE_SET_LANGUAGE
                | PVBluetoothCall.BIND_TYPE_SET_TIME_SURFACE_SETTING
                | PVBluetoothCall.BIND_TYPE_SET_UNIT
                | PVBluetoothCall.BIND_TYPE_SET_USER_INFO
                | PVBluetoothCall.BIND_TYPE_SUPPORT_QR_CODE_PAIR
                | PVBluetoothCall.BIND_TYPE_GET_GOAL;
    }

    @Override
    public int getManualBindType() {
        return PVBluetoothCall.BIND_TYPE_SET_LANGUAGE
                | PVBluetoothCall.BIND_TYPE_SET_TIME_SURFACE_SETTING
                | PVBluetoothCall.BIND_TYPE_SET_UNIT
                | PVBluetoothCall.BIND_TYPE_SET_USER_INFO
                | PVBluetoothCall.BIND_TYPE_GET_GOAL
                | PVBluetoothCall.BIND_TYPE_GET_WATCH_ID
                | PVBluetoothCall.BIND_TYPE_GET_DEVICE_TYPE
                | PVBluetoothCall.BIND_TYPE_GET_BUILD_VERSION;
    }

    @Override
    public int getSyncType() {
        // Five sync steps are combined with bitwise OR. Heart rate, language and real-time sport
        // are extras beyond MovementDevice's unit and goal.
        return PVBluetoothCall.SYNC_TYPE_GET_HEART_RATE
                | PVBluetoothCall.SYNC_TYPE_GET_UNIT
                | PVBluetoothCall.SYNC_TYPE_SET_LANGUAGE
                | PVBluetoothCall.SYNC_TYPE_GET_REAL_TIME_SPORT
                | PVBluetoothCall.SYNC_TYPE_GET_GOAL;
    }

    @Override
    public int getMaxBrightNess() {
        // Top of the brightness scale for this family. MovementDevice returns 5.
        return 3;
    }

    @Override
    public boolean isNeedResponseStartFindPhone() {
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
    public int getManualTimeMoveAngle() {
        // Returns 0, while MovementDevice returns 1.
        return 0;
    }

    @Override
    public ShareItemInfo[] getShareItemInfos() {
        // Same three entries as MovementDevice, plus a heart-rate entry in bpm with id 3. The
        // distance unit is read from UnitUtils on every call.
        ShareItemInfo[] shareItemInfos = new ShareItemInfo[]{
                new ShareItemInfo(R.mipmap.icon_distance_share, UnitUtils.getDistanceUnit(), 0),
                new ShareItemInfo(R.mipmap.icon_activetime_share, R.string.unit_min, 1),
                new ShareItemInfo(R.mipmap.icon_calorie_share, R.string.unit_kcal, 2),
                new ShareItemInfo(R.mipmap.icon_heartrate_share, R.string.hr_unit_bpm, 3)
        };
        return shareItemInfos;
    }

    @Override
    public List<DisplayInfo> getDisplayInfos() {
        // Seven rows, matching the capacity. Exercise (id 6) comes first and heart rate (id 5)
        // comes last, so list order and ids differ. A missing stored state falls back to a default
        // AllDisplayStateInfo, so the list is never left unbuilt.
        List<DisplayInfo> displayInfos = new ArrayList<>(7);
        AllDisplayStateInfo powerInfo = SharedPreferenceService.getAllDisplayStateInfo();
        if (powerInfo == null) {
            powerInfo = new AllDisplayStateInfo();
        }
        displayInfos.add(new DisplayInfo(R.mipmap.icon_exercise, R.string.exercise, 6, powerInfo.isShowExercise()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_steps, R.string.steps, 0, powerInfo.isShowStep()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_activetime, R.string.active_time, 1, powerInfo.isShowActiveTime()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_distance, R.string.distance, 2, powerInfo.isShowDistance()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_calorie, R.string.calorie, 3, powerInfo.isShowCalorie()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_sleep, R.string.sleep, 4, powerInfo.isShowSleep()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_heartrate, R.string.heart_rate, 5, powerInfo.isShowHeartRate()));
        return displayInfos;
    }

    @Override
    public boolean isSupportCheckDeviceState() {
        return false;
    }

    /**
     * Camera, music control and weather are all supported here, while MovementDevice reports false
     * for each.
     */
    @Override
    public boolean isSupportCameraTime() {
        return true;
    }

    @Override
    public boolean isSupportMusicControl() {
        return true;
    }

    @Override
    public boolean isSupportWeather() {
        return true;
    }

    @Override
    public boolean isSupportUserGuide() {
        return false;
    }

    @Override
    public boolean isSupportPerfectRemind() {
        return false;
    }

    /**
     * Of the three "perfect" flags, only social returns true for this family.
     */
    @Override
    public boolean isSupportPerfectSocial() {
        return true;
    }

    @Override
    public boolean isSupportPerfectWeather() {
        return false;
    }

    @Override
    public boolean isSupportNotificationPush() {
        return true;
    }

    @Override
    public boolean isSupportLossProtection() {
        return false;
    }

    @Override
    public boolean isSupportGoogleFit() {
        return true;
    }

    @Override
    public List<String> getHeartRateFrequencies() {
        // Produces the same twelve strings, "5" through "60" in steps of 5, as MovementDevice.
        List<String> frequencies = new ArrayList<>();
        for (int i = 5; i <= 60; i += 5) {
            frequencies.add(i + "");
        }
        return frequencies;
    }

    @Override
    public List<ReminderInfo> getReminderInfos() {
        // The same nine reminders, in the same order and with the same ids, as MovementDevice.
        // Only eat (id 0) is marked true.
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
        return true;
    }

    @Override
    public boolean isSupportFullQRDescription() {
        return true;
    }

    @Override
    public int getManualCalibrationHourTip() {
        // 0 is Android's null resource id, so no hour, minute or second calibration tip text is
        // supplied for this family.
        return 0;
    }

    @Override
    public int getManualCalibrationMinuteTip() {
        return 0;
    }

    @Override
    public int getManualCalibrationSecondTip() {
        return 0;
    }

    @Override
    public int getManualBindConfirmImg() {
        // Supplies a real confirmation image where MovementDevice returns 0.
        return R.mipmap.pic_word_right;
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
        // Same threshold as MovementDevice, so OTA gating does not differ between the two
        // families.
        return 30;
    }
}
