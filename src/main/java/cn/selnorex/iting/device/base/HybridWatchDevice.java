/*
 * Gives abstract default answers to the IWatchDevice configuration queries for subclasses, which
 * still have to supply getDeviceType, since this class calls it but does not define it. On every
 * call it builds new bottom tabs, grouped settings rows, advanced settings, share items, display
 * toggles, heart-rate frequency choices and reminder choices. It reads switch and display states
 * from SharedPreferenceService and branches on Google service availability, login type and system
 * language. The other methods return fixed capability flags, numeric codes and resource ids. Bind
 * and sync behaviour is expressed by OR-ing PVBluetoothCall flag constants into one int per
 * method, which callers receive as a combined mask.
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

public abstract class HybridWatchDevice implements IWatchDevice {
    @Override
    public String getOTABleName() {
        // Reuses getDeviceType as the OTA BLE name, so a subclass that changes its type string
        // also changes this name unless it overrides this method as well.
        return getDeviceType();
    }

    @Override
    public TabItem[] getBottomTabItems() {
        // The third tab opens WatchfaceFragment; each tab's sixth argument equals its array index,
        // 0 to 3.
        return new TabItem[]{
                new TabItem(
                        R.string.activity, R.mipmap.icon_tab_activity_normal, R.mipmap.icon_tab_activity_select,
                        R.color.tab_normal_text_color, R.color.white, 0, ActivityFragment.class
                ),
                new TabItem(
                        R.string.leaders, R.mipmap.icon_tab_leaders_normal, R.mipmap.icon_tab_leaders_select,
                        R.color.tab_normal_text_color, R.color.white, 1, LeadersFragment.class
                ),
                new TabItem(
                        R.string.watchface, R.mipmap.icon_tab_watchface_normal, R.mipmap.icon_tab_watchface_select,
                        R.color.tab_normal_text_color, R.color.white, 2, WatchfaceFragment.class
                ),
                new TabItem(
                        R.string.settings, R.mipmap.icon_tab_settings_normal, R.mipmap.icon_tab_settings_select,
                        R.color.tab_normal_text_color, R.color.white, 3, SettingsFragment.class
                )
        };
    }

    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        // Same four-group layout as Y3Device, but the basic group also has the calibration row (id
        // 2), so it holds four rows, or five when Google services are available.
        List<List<SettingInfo>> settingInfos = new LinkedList<>();

        // 基本设置
        List<SettingInfo> baseSettingInfos = new LinkedList<>();
        SettingInfo autoSync = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        autoSync.setSwitchState(SharedPreferenceService.isAutoSync());
        baseSettingInfos.add(autoSync);
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            baseSettingInfos.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        baseSettingInfos.add(ConfigUtils.getConnectSettingInfo());
        baseSettingInfos.add(new SettingInfo(R.mipmap.icon_calibraiton_settings, R.string.calibration, 2));
        baseSettingInfos.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        settingInfos.add(baseSettingInfos);

        // 个人设置
        List<SettingInfo> personalSettingInfos = new LinkedList<>();
        personalSettingInfos.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        personalSettingInfos.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        personalSettingInfos.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings, R.string.inactivity_alert, 6));
        settingInfos.add(personalSettingInfos);

        // 其它设置
        List<SettingInfo> otherSettingInfos = new LinkedList<>();
        // The reminder row uses id 7 here, while Y3Device uses 26 for the same label.
        otherSettingInfos.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 7));
        otherSettingInfos.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        otherSettingInfos.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        otherSettingInfos.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        otherSettingInfos.add(new SettingInfo(R.mipmap.weather, R.string.weather, 12));
        settingInfos.add(otherSettingInfos);

        // 系统设置
        List<SettingInfo> systemSettingInfos = new LinkedList<>();
        // The system group has six fixed rows and up to two conditional ones, so it holds 6, 7 or
        // 8 rows; for example, a third-party login on a Simplified Chinese system gives info,
        // feedback, restart, reset, fiq, privacy and log out, seven in all.
        systemSettingInfos.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));

        systemSettingInfos.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // 如果是第三方登录  那么就不显示修改密码
        if (!SharedPreferenceService.isThirdLogin()) {
            systemSettingInfos.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        systemSettingInfos.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));
        systemSettingInfos.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        systemSettingInfos.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        if (DeviceUtils.isSimpleChineseLanguage()) {
            // 隐私条款只在简体中文时显示
            systemSettingInfos.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        systemSettingInfos.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        settingInfos.add(systemSettingInfos);

        return settingInfos;
    }

    @Override
    public List<SettingInfo> getAdvancedSettingInfos() {
        // Five rows fill the initial capacity exactly: two switches seeded from stored
        // preferences, then screen time, brightness and shock rows, which have no switch flag.
        List<SettingInfo> settingInfos = new ArrayList<>(5);
        SettingInfo settingInfo = new SettingInfo(R.mipmap.icon_liftwristawaken_advancedsetup, R.string.lift_wrist_awaken, 18, true);
        settingInfo.setSwitchState(SharedPreferenceService.isUseRaiseWake());
        settingInfos.add(settingInfo);
        settingInfo = new SettingInfo(R.mipmap.icon_24hour_advancedsetup, R.string.time_format, 19, true);
        settingInfo.setSwitchState(SharedPreferenceService.isUse24HourFormat());
        settingInfos.add(settingInfo);
        settingInfos.add(new SettingInfo(R.mipmap.icon_screentime_advancedsetup, R.string.screen_time, 20));
        settingInfos.add(new SettingInfo(R.mipmap.icon_brightness_advancedsetup, R.string.brightness, 21));
        settingInfos.add(new SettingInfo(R.mipmap.icon_shock_advancedstep, R.string.shock, 22));
        return settingInfos;
    }

    @Override
    public int getPointerType() {
        return 0;
    }

    @Override
    public List<Integer> getScreenTimes() {
        // A fixed-size list from Arrays.asList; Y3Device replaces it with the shorter 5, 10, 15
        // set.
        return Arrays.asList(5, 15, 30, 60);
    }

    @Override
    public boolean isSupportSetTranspeed() {
        return false;
    }

    @Override
    public boolean isSupportLossProtection() {
        return true;
    }

    @Override
    public boolean isSupportGoogleFit() {
        return true;
    }

    @Override
    public boolean isOldSleep() {
        return false;
    }

    @Override
    public boolean isOldLemovtDevice() {
        return false;
    }

    @Override
    public boolean isSupportWeather() {
        return true;
    }

    @Override
    public boolean isSupportManualBindJump() {
        return true;
    }

    @Override
    public boolean isSupportStaticCalorie() {
        return false;
    }

    @Override
    public boolean isSupport255WorkMethod() {
        return false;
    }

    @Override
    public boolean isNeedSendEndFindPhone() {
        return true;
    }

    @Override
    public boolean isNeedResponseStartFindPhone() {
        return true;
    }

    @Override
    public boolean isNeedSend03ToDevice() {
        return false;
    }

    @Override
    public int getExitCameraTimeCode() {
        return 5;
    }

    @Override
    public int getInitCameraTimeCode() {
        return 4;
    }

    @Override
    public boolean isSupportFullQRDescription() {
        return true;
    }

    @Override
    public boolean isSupportUserGuide() {
        return false;
    }

    @Override
    public int getQRBindType() {
        // The flags are OR-ed into one int, so the result works as a set only if each constant
        // uses its own bits; the QR mask includes SUPPORT_QR_CODE_PAIR but leaves out the
        // watch-id, device-type and build-version requests that the manual mask adds.
        return PVBluetoothCall.BIND_TYPE_SET_LANGUAGE | PVBluetoothCall.BIND_TYPE_SET_TIME_SURFACE_SETTING | PVBluetoothCall.BIND_TYPE_SET_UNIT | PVBluetoothCall.BIND_TYPE_SET_USER_INFO | PVBluetoothCall.BIND_TYPE_SUPPORT_QR_CODE_PAIR
                | PVBluetoothCall.BIND_TYPE_GET_GOAL;
    }

    @Override
    public int getManualBindType() {
        // Shares the language, time-surface, unit, user-info and goal flags with the QR mask, adds
        // watch id, device type and build version, and omits the QR pairing flag.
        return PVBluetoothCall.BIND_TYPE_SET_LANGUAGE | PVBluetoothCall.BIND_TYPE_SET_TIME_SURFACE_SETTING | PVBluetoothCall.BIND_TYPE_SET_UNIT | PVBluetoothCall.BIND_TYPE_SET_USER_INFO | PVBluetoothCall.BIND_TYPE_GET_GOAL
                | PVBluetoothCall.BIND_TYPE_GET_WATCH_ID | PVBluetoothCall.BIND_TYPE_GET_DEVICE_TYPE | PVBluetoothCall.BIND_TYPE_GET_BUILD_VERSION;
    }

    @Override
    public int getSyncType() {
        // Combines heart rate, unit, language, real-time sport and goal; syncing one more item
        // means OR-ing one more SYNC_TYPE constant into this mask.
        return PVBluetoothCall.SYNC_TYPE_GET_HEART_RATE | PVBluetoothCall.SYNC_TYPE_GET_UNIT | PVBluetoothCall.SYNC_TYPE_SET_LANGUAGE
                | PVBluetoothCall.SYNC_TYPE_GET_REAL_TIME_SPORT | PVBluetoothCall.SYNC_TYPE_GET_GOAL;
    }

    /// 制作share item
    @Override
    public ShareItemInfo[] getShareItemInfos() {
        // The distance item's label argument comes from UnitUtils.getDistanceUnit() on each call,
        // so it follows the unit in effect then, while the other three use fixed resource ids; the
        // last argument runs 0 to 3 in array order.
        return new ShareItemInfo[]{
                new ShareItemInfo(R.mipmap.icon_distance_share, UnitUtils.getDistanceUnit(), 0),
                new ShareItemInfo(R.mipmap.icon_activetime_share, R.string.unit_min, 1),
                new ShareItemInfo(R.mipmap.icon_calorie_share, R.string.unit_kcal, 2),
                new ShareItemInfo(R.mipmap.icon_heartrate_share, R.string.hr_unit_bpm, 3),
        };
    }

    /// exercise, step, activity time, distance ,calorie, sleep, heartrate
    @Override
    public List<DisplayInfo> getDisplayInfos() {
        List<DisplayInfo> displayInfos = new ArrayList<>(7);
        // When no display state is stored, a fresh AllDisplayStateInfo stands in, so all seven
        // rows are still built and take their switch states from that object's defaults.
        AllDisplayStateInfo allDisplayStateInfo = SharedPreferenceService.getAllDisplayStateInfo();
        if (allDisplayStateInfo == null) {
            allDisplayStateInfo = new AllDisplayStateInfo();
        }
        // Exercise is listed first but has id 6, so every row's id differs from its list position:
        // steps is second with id 0, and heart rate is last with id 5.
        displayInfos.add(new DisplayInfo(R.mipmap.icon_exercise, R.string.exercise, 6, allDisplayStateInfo.isShowExercise()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_steps, R.string.steps, 0, allDisplayStateInfo.isShowStep()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_activetime, R.string.active_time, 1, allDisplayStateInfo.isShowActiveTime()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_distance, R.string.distance, 2, allDisplayStateInfo.isShowDistance()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_calorie, R.string.calorie, 3, allDisplayStateInfo.isShowCalorie()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_sleep, R.string.sleep, 4, allDisplayStateInfo.isShowSleep()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_heartrate, R.string.heart_rate, 5, allDisplayStateInfo.isShowHeartRate()));
        return displayInfos;
    }

    @Override
    public List<String> getHeartRateFrequencies() {
        List<String> frequencies = new ArrayList<>();
        // Counts from 5 to 60 inclusive in steps of 5, giving twelve strings "5", "10" and so on
        // up to "60"; i + "" turns each number into a string by concatenation.
        for (int i = 5; i <= 60; i = i + 5) {
            frequencies.add(i + "");
        }
        return frequencies;
    }

    @Override
    public List<ReminderInfo> getReminderInfos() {
        List<ReminderInfo> infos = new ArrayList<>(9);
        // Only the eat reminder gets true as its final argument; ids are not in list order, for
        // example bills (7) comes before sport (6), medicine (4) and drink (5), and custom (8) is
        // last.
        infos.add(new ReminderInfo(R.mipmap.reminder_eat_default, R.mipmap.reminder_eat_select, R.string.reminder_eat, 0, true));  //reminder_eat
        infos.add(new ReminderInfo(R.mipmap.reminder_meeting_default, R.mipmap.reminder_meeting_start, R.string.reminder_meeting, 1, false));    //reminder_meeting
        infos.add(new ReminderInfo(R.mipmap.reminder_wakeup_default, R.mipmap.reminder_wakeup_select, R.string.reminder_wakeup, 2, false));  //reminder_wakeup
        infos.add(new ReminderInfo(R.mipmap.reminder_sleep_default, R.mipmap.reminder_sleep_start, R.string.reminder_sleep, 3, false));  //reminder_sleep
        infos.add(new ReminderInfo(R.mipmap.reminder_bill_default, R.mipmap.reminder_bill_select, R.string.reminder_bills, 7, false));   //reminder_bills
        infos.add(new ReminderInfo(R.mipmap.reminder_sport_default, R.mipmap.reminder_sport_start, R.string.reminder_sport, 6, false));  //reminder_sport
        infos.add(new ReminderInfo(R.mipmap.reminder_medicine_default, R.mipmap.reminder_medicine_select, R.string.reminder_medicine, 4, false));    //reminder_medicine
        infos.add(new ReminderInfo(R.mipmap.reminder_drink_default, R.mipmap.reminder_drink_start, R.string.reminder_drink, 5, false));  //reminder_drink
        infos.add(new ReminderInfo(R.mipmap.reminder_custom_default, R.mipmap.reminder_custom_select, R.string.reminder_custom, 8, false));  //reminder_custom
        return infos;
    }

    @Override
    public int getManualCalibrationHourTip() {
        return R.string.manual_calibration_hour_tip;
    }

    @Override
    public int getManualCalibrationMinuteTip() {
        return R.string.manual_calibration_minute_tip;
    }

    /**
     * The hour and minute tips return string resource ids, but this one returns 0.
     */
    @Override
    public int getManualCalibrationSecondTip() {
        return 0;
    }

    @Override
    public int getManualTimeMoveAngle() {
        return 2;
    }

    /**
     * Y3Device returns true for this, and also for isSupportAGps, isSupportPerfectWeather and
     * isSupportPerfectRemind, where this class returns false.
     */
    @Override
    public boolean isAwakeInSleep() {
        return false;
    }

    @Override
    public boolean isNeedCheckInit() {
        return true;
    }

    @Override
    public boolean isSupportMusicControl() {
        return true;
    }

    @Override
    public boolean isSupportNotificationPush() {
        return true;
    }

    @Override
    public boolean isSupportCheckDeviceState() {
        return false;
    }

    @Override
    public boolean isSupportQuickReply() {
        return true;
    }

    @Override
    public boolean isSupportPerfectWeather() {
        return false;
    }

    @Override
    public boolean isSupportPerfectRemind() {
        return false;
    }

    @Override
    public boolean isSupportPerfectSocial() {
        return true;
    }

    @Override
    public int getMaxBrightNess() {
        return 5;
    }

    @Override
    public int getOTALowestBattery() {
        return 30;
    }

    @Override
    public boolean isSupportCameraTime() {
        return true;
    }

    @Override
    public boolean isSupportAGps() {
        return false;
    }

    @Override
    public int getManualBindConfirmImg() {
        return R.mipmap.pic_word_right;
    }

}
