/*
 * Describes the T51 model on top of LeMovtP03ADevice. It adds a four-tab bottom navigation with a
 * T51-specific watch face page, a trimmed settings menu and a display-item list backed by saved
 * visibility state. It also changes capability flags such as GPS, HRV and stress. Everything it
 * does not override, such as chip type, perfect weather and user guide, comes from the parent.
 * Lists are rebuilt on every call from preferences, locale and Google service availability, so
 * results are not cached between calls.
 */
package cn.selnorex.iting.device;

import cn.selnorex.baselib.bean.AllDisplayStateInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.DisplayInfo;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.bean.TabItem;
import cn.selnorex.iting.ui.fragment.leaderboard.LeadersFragment;
import cn.selnorex.iting.ui.fragment.setting.SettingsFragment;
import cn.selnorex.iting.ui.fragment.sport.ActivityFragment;
import cn.selnorex.iting.ui.fragment.watchface.T51WatchFaceHomeFragment;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LeMovtT51Device extends LeMovtP03ADevice {
    @Override
    public TabItem[] getBottomTabItems() {
        // Tabs take indices 0 to 3 in array order: activity, leaders, watch face, settings. All
        // four share the same normal and selected text colours, and each names the fragment class
        // it shows; the watch face tab points at T51WatchFaceHomeFragment.
        return new TabItem[]{new TabItem(R.string.activity, R.mipmap.icon_tab_activity_normal, R.mipmap.icon_tab_activity_select, R.color.tab_normal_text_color, R.color.white, 0, ActivityFragment.class),
                new TabItem(R.string.leaders, R.mipmap.icon_tab_leaders_normal, R.mipmap.icon_tab_leaders_select, R.color.tab_normal_text_color, R.color.white, 1, LeadersFragment.class),
                new TabItem(R.string.watchface, R.mipmap.icon_tab_watchface_normal, R.mipmap.icon_tab_watchface_select, R.color.tab_normal_text_color, R.color.white, 2, T51WatchFaceHomeFragment.class),

                new TabItem(R.string.settings, R.mipmap.icon_tab_settings_normal, R.mipmap.icon_tab_settings_select, R.color.tab_normal_text_color, R.color.white, 3, SettingsFragment.class)};
    }

    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        // Same group layout as the parent but without calibration (2) in the first group or preset
        // sleep (5) in the health group. Dropping calibration matches isSupportCalibrationTime
        // returning false below.
        List<List<SettingInfo>> listList = new LinkedList<>();
        //auto_sync
        List<SettingInfo> firstList = new LinkedList<>();
        SettingInfo autoSyncInfo = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        // The toggle starts from the stored auto-sync preference at build time.
        autoSyncInfo.setSwitchState(SharedPreferenceService.isAutoSync());
        firstList.add(autoSyncInfo);

        // The Google Fit entry appears only when the service check on the application context
        // passes, giving three or four entries in the first group.
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            //add google fit config
            firstList.add(ConfigUtils.getGoogleFitSettingInfo());
        }

        firstList.add(ConfigUtils.getConnectSettingInfo());

        firstList.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        listList.add(firstList);
        //health
        List<SettingInfo> healthList = new LinkedList<>();
        healthList.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        healthList.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings, R.string.inactivity_alert, 6));
        listList.add(healthList);

        List<SettingInfo> remindList = new LinkedList<>();
        remindList.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 7));
        remindList.add(new SettingInfo(R.mipmap.icon_alarm_settings, R.string.reminder_wakeup, 29));
        remindList.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        remindList.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        remindList.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        remindList.add(new SettingInfo(R.mipmap.weather, R.string.weather, 12));
        listList.add(remindList);

        //info
        List<SettingInfo> infoList = new LinkedList<>();
        infoList.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        infoList.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // Skipped for third-party logins, so the info group shrinks by one for those users.
        if (!SharedPreferenceService.isThirdLogin()) {
            infoList.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));

        }
        infoList.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));//Restart
        infoList.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));//ResetDeviceFactory
        infoList.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));

        // The privacy entry is added only for simplified Chinese; log out is always added last.
        if (DeviceUtils.isSimpleChineseLanguage()) {
            infoList.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        infoList.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        listList.add(infoList);
        return listList;
    }

    @Override
    public List<DisplayInfo> getDisplayInfos() {
        // The list ends with ten entries. The initial capacity of 7 is only a sizing hint, and the
        // list grows as needed.
        List<DisplayInfo> displayInfos = new ArrayList<>(7);
        AllDisplayStateInfo allDisplayStateInfo = SharedPreferenceService.getAllDisplayStateInfo();
        // With no saved state, a new AllDisplayStateInfo supplies whatever defaults its
        // constructor sets, so each item still gets a visibility flag rather than dereferencing
        // null.
        if (allDisplayStateInfo == null) allDisplayStateInfo = new AllDisplayStateInfo();
        // Exercise and menstrual lead the list, so display order does not follow the numeric
        // argument: the values run 6, 8, 0, 1, 2, 3, 4, 5, 7, 9.
        displayInfos.add(new DisplayInfo(R.mipmap.icon_exercise, R.string.exercise, 6, allDisplayStateInfo.isShowExercise()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_menstrual, R.string.menstrual, 8, allDisplayStateInfo.isShowMenstrual()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_steps, R.string.steps, 0, allDisplayStateInfo.isShowStep()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_activetime, R.string.active_time, 1, allDisplayStateInfo.isShowActiveTime()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_distance, R.string.distance, 2, allDisplayStateInfo.isShowDistance()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_calorie, R.string.calorie, 3, allDisplayStateInfo.isShowCalorie()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_sleep, R.string.sleep, 4, allDisplayStateInfo.isShowSleep()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_heartrate, R.string.heart_rate, 5, allDisplayStateInfo.isShowHeartRate()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_stress, R.string.stress, 7, allDisplayStateInfo.isShowStress()));
        // Blood oxygen reuses the heart-rate icon but has its own string, number 9 and saved flag.
        displayInfos.add(new DisplayInfo(R.mipmap.icon_heartrate, R.string.s_blood_oxygen, 9, allDisplayStateInfo.isShowBloodOxygen()));
        return displayInfos;
    }

    @Override
    public List<ReminderInfo> getReminderInfos() {
        // Same content as the parent's reminder list: nine entries, with the 255 work reminder
        // first and the only one passing true.
        List<ReminderInfo> reminderInfos = new ArrayList<>(9);
        reminderInfos.add(new ReminderInfo(R.mipmap.reminder_255_default, R.mipmap.reminder_255_select, R.string.reminder_255_work, 9, true));
        reminderInfos.add(new ReminderInfo(R.mipmap.reminder_eat_default, R.mipmap.reminder_eat_select, R.string.reminder_eat, 0, false));
        reminderInfos.add(new ReminderInfo(R.mipmap.reminder_meeting_default, R.mipmap.reminder_meeting_start, R.string.reminder_meeting, 1, false));

        reminderInfos.add(new ReminderInfo(R.mipmap.reminder_sleep_default, R.mipmap.reminder_sleep_start, R.string.reminder_sleep, 3, false));
        reminderInfos.add(new ReminderInfo(R.mipmap.reminder_bill_default, R.mipmap.reminder_bill_select, R.string.reminder_bills, 7, false));
        reminderInfos.add(new ReminderInfo(R.mipmap.reminder_sport_default, R.mipmap.reminder_sport_start, R.string.reminder_sport, 6, false));
        reminderInfos.add(new ReminderInfo(R.mipmap.reminder_medicine_default, R.mipmap.reminder_medicine_select, R.string.reminder_medicine, 4, false));
        reminderInfos.add(new ReminderInfo(R.mipmap.reminder_drink_default, R.mipmap.reminder_drink_start, R.string.reminder_drink, 5, false));
        reminderInfos.add(new ReminderInfo(R.mipmap.reminder_custom_default, R.mipmap.reminder_custom_select, R.string.reminder_custom, 8, false));
        return reminderInfos;
    }

    @Override
    public String[] getNormalBleNames() {
        // Replaces the parent's P3 name with T51 and keeps LeMovt.
        return new String[]{"T51", "LeMovt"};
    }

    @Override
    public boolean isSupportAGps() {
        // Unlike the parent, this model reports both GPS and assisted GPS.
        return true;
    }

    @Override
    public boolean isSupportGps() {
        return true;
    }

    @Override
    public boolean isSupportCameraTime() {
        return false;
    }

    /**
     * False here, in line with the calibration entry left out of the settings menu.
     */
    @Override
    public boolean isSupportCalibrationTime() {
        return false;
    }

    /**
     * HRV is turned off for this model, while stress, below, is turned on.
     */
    @Override
    public boolean isSupportHRV() {
        return false;
    }

    @Override
    public boolean isSupport255WorkMethod() {
        return true;
    }

    @Override
    public boolean isSupportPerfectRemind() {
        return true;
    }

    @Override
    public String getNewWatchFaceAssetsPath() {
        // A relative path with no leading or trailing slash, naming this model's watch face asset
        // folder.
        return "watchface/t51";
    }

    @Override
    public String getDeviceType() {
        // This type string is distinct from the P03A and P03B values.
        return "T51_LEMOVT";
    }

    @Override
    public boolean isSupportStress() {
        return true;
    }

    /**
     * Overridden to true here; the two P03 models use the value inherited from HybridWatchDevice.
     */
    @Override
    public boolean isAwakeInSleep() {
        return true;
    }
}
