/*
 * Describes one watch model to the app by overriding LeMovtP03ADevice: fixed identity strings,
 * capability flags, and builders for the bottom tabs, settings menu, display toggles and reminder
 * list. No state is kept on the object. Each builder call creates new arrays and lists. The
 * settings and display builders read SharedPreferenceService at call time, so their output follows
 * the stored preferences and login state at that moment. The capability methods return constants,
 * so they give the same answer on every call.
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
import cn.selnorex.iting.ui.fragment.watchface.l42p.L42pWatchFaceHomeFragment;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Only the methods shown are overridden; everything else is inherited from LeMovtP03ADevice
 * unchanged.
 */
public class L42APPDevice extends LeMovtP03ADevice {

    @Override
    public String getDeviceType() {
        return "L42PP_LEMOVT";
    }

    @Override
    public String[] getNormalBleNames() {
        return new String[]{"P+"};
    }

    @Override
    public boolean isSupportPerfectRemind() {
        return true;
    }


    @Override
    public boolean isSupport255WorkMethod() {
        return true;
    }

    @Override
    public boolean isSupportHRV() {
        return true;
    }


    /**
     * GPS, camera-time and calibration-time support are reported false here, whatever the parent
     * returns. HRV, stress, the reminder flag and the 255 work method flag all return true.
     */
    @Override
    public boolean isSupportGps() {
        return false;
    }

    @Override
    public boolean isSupportCameraTime() {
        return false;
    }

    @Override
    public boolean isSupportCalibrationTime() {
        return false;
    }


    @Override
    public boolean isSupportStress() {
        return true;
    }


    @Override
    public TabItem[] getBottomTabItems() {
        // The sixth argument runs 0 to 3 and matches each tab's position in the array, so
        // reordering tabs breaks that match unless they are renumbered. Every tab pairs a normal
        // and a selected icon with shared text colours and a fragment class; the watch-face tab
        // uses the L42p-specific fragment.
        return new TabItem[]{
                new TabItem(R.string.activity, R.mipmap.icon_tab_activity_normal, R.mipmap.icon_tab_activity_select, R.color.tab_normal_text_color, R.color.white, 0, ActivityFragment.class),
                new TabItem(R.string.leaders, R.mipmap.icon_tab_leaders_normal, R.mipmap.icon_tab_leaders_select, R.color.tab_normal_text_color, R.color.white, 1, LeadersFragment.class),
                new TabItem(R.string.watchface, R.mipmap.icon_tab_watchface_normal, R.mipmap.icon_tab_watchface_select, R.color.tab_normal_text_color, R.color.white, 2, L42pWatchFaceHomeFragment.class),
                new TabItem(R.string.settings, R.mipmap.icon_tab_settings_normal, R.mipmap.icon_tab_settings_select, R.color.tab_normal_text_color, R.color.white, 3, SettingsFragment.class),
        };
    }

    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        // Builds four groups in order: device, monitoring, other and about. Entries appear in the
        // order of the add calls, not sorted by the integer passed to SettingInfo.
        List<List<SettingInfo>> settings = new LinkedList<>();

        List<SettingInfo> deviceSettings = new LinkedList<>();
        // Only the auto-sync entry uses the four-argument constructor, and only it has its switch
        // state set, copied from the stored auto-sync preference.
        SettingInfo settingInfoAuto = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        settingInfoAuto.setSwitchState(SharedPreferenceService.isAutoSync());
        deviceSettings.add(settingInfoAuto);
        // Google Fit is added only when Google services are reported available. The device group
        // is then auto sync, Google Fit, connect and unit (four entries), or three entries without
        // it.
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {//依赖google服务
            deviceSettings.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        deviceSettings.add(ConfigUtils.getConnectSettingInfo());
        deviceSettings.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        settings.add(deviceSettings);

        List<SettingInfo> monitorSettings = new LinkedList<>();
        monitorSettings.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        monitorSettings.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        monitorSettings.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings, R.string.inactivity_alert, 6));
        settings.add(monitorSettings);

        List<SettingInfo> othersSettings = new LinkedList<>();
        othersSettings.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 7));
        othersSettings.add(new SettingInfo(R.mipmap.icon_alarm_settings, R.string.reminder_wakeup, 29));
        othersSettings.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        othersSettings.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        othersSettings.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        othersSettings.add(new SettingInfo(R.mipmap.weather, R.string.weather, 12));
        settings.add(othersSettings);

        List<SettingInfo> aboutSetting = new LinkedList<>();
        aboutSetting.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        aboutSetting.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // Users signed in through a third-party login get no reset-password entry.
        if (!SharedPreferenceService.isThirdLogin()) {
            aboutSetting.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        aboutSetting.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));
        aboutSetting.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        aboutSetting.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        //是否显示服务协议和隐私设置
        //隐私设置只在语言选择中文时才显示
        if (DeviceUtils.isSimpleChineseLanguage()) {
            aboutSetting.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }

        aboutSetting.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        settings.add(aboutSetting);

        return settings;
    }

    @Override
    public List<DisplayInfo> getDisplayInfos() {
        List<DisplayInfo> list = new ArrayList<>(7);
        // A missing stored record is replaced by a new AllDisplayStateInfo, so every flag takes
        // that class's defaults instead of failing on null.
        AllDisplayStateInfo fromDB = SharedPreferenceService.getAllDisplayStateInfo();
        if (fromDB == null) {
            fromDB = new AllDisplayStateInfo();
        }
        // Exercise and menstrual come first even though their integer arguments are 6 and 8. List
        // position follows add order, and the integer travels separately inside each DisplayInfo.
        list.add(new DisplayInfo(R.mipmap.icon_exercise, R.string.exercise, 6, fromDB.isShowExercise()));
        list.add(new DisplayInfo(R.mipmap.icon_menstrual, R.string.menstrual, 8, fromDB.isShowMenstrual()));
        list.add(new DisplayInfo(R.mipmap.icon_steps, R.string.steps, 0, fromDB.isShowStep()));
        list.add(new DisplayInfo(R.mipmap.icon_activetime, R.string.active_time, 1, fromDB.isShowActiveTime()));
        list.add(new DisplayInfo(R.mipmap.icon_distance, R.string.distance, 2, fromDB.isShowDistance()));
        list.add(new DisplayInfo(R.mipmap.icon_calorie, R.string.calorie, 3, fromDB.isShowCalorie()));
        list.add(new DisplayInfo(R.mipmap.icon_sleep, R.string.sleep, 4, fromDB.isShowSleep()));
        list.add(new DisplayInfo(R.mipmap.icon_heartrate, R.string.heart_rate, 5, fromDB.isShowHeartRate()));
        list.add(new DisplayInfo(R.mipmap.icon_stress, R.string.stress, 7, fromDB.isShowStress()));
        return list;
    }

    @Override
    public List<ReminderInfo> getReminderInfos() {
        // Nine reminders, and only the first passes true as its last argument. The list index
        // differs from the integer argument: index 0 carries 9 and index 4 carries 7, so finding
        // an entry by that value needs a search.
        List<ReminderInfo> list = new ArrayList<>(9);
        list.add(new ReminderInfo(R.mipmap.reminder_255_default, R.mipmap.reminder_255_select, R.string.reminder_255_work, 9, true));
        list.add(new ReminderInfo(R.mipmap.reminder_eat_default, R.mipmap.reminder_eat_select, R.string.reminder_eat, 0, false));
        list.add(new ReminderInfo(R.mipmap.reminder_meeting_default, R.mipmap.reminder_meeting_start, R.string.reminder_meeting, 1, false));
        list.add(new ReminderInfo(R.mipmap.reminder_sleep_default, R.mipmap.reminder_sleep_start, R.string.reminder_sleep, 3, false));
        list.add(new ReminderInfo(R.mipmap.reminder_bill_default, R.mipmap.reminder_bill_select, R.string.reminder_bills, 7, false));
        list.add(new ReminderInfo(R.mipmap.reminder_sport_default, R.mipmap.reminder_sport_start, R.string.reminder_sport, 6, false));
        list.add(new ReminderInfo(R.mipmap.reminder_medicine_default, R.mipmap.reminder_medicine_select, R.string.reminder_medicine, 4, false));
        list.add(new ReminderInfo(R.mipmap.reminder_drink_default, R.mipmap.reminder_drink_start, R.string.reminder_drink, 5, false));
        list.add(new ReminderInfo(R.mipmap.reminder_custom_default, R.mipmap.reminder_custom_select, R.string.reminder_custom, 8, false));
        return list;
    }

    @Override
    public String getNewWatchFaceAssetsPath() {
        // A relative path with no leading or trailing slash.
        return "watchface/l42p";
    }
}
