/*
 * Describes the Y3 watch to the rest of the app by overriding SmartWatchDevice queries: which
 * advertised BLE names match it, which screen-on durations to offer, which four bottom tabs and
 * fragments to show, how the settings and advanced-settings screens are grouped, and a set of
 * fixed capability flags. The list-building methods create new objects on every call and read
 * SharedPreferenceService and the system language at that moment, so a caller sees a changed
 * preference only after calling again. The class keeps no fields, so instances carry no state of
 * their own.
 */
package cn.selnorex.iting.device;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.bean.TabItem;
import cn.selnorex.iting.device.base.SmartWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.fragment.leaderboard.LeadersFragment;
import cn.selnorex.iting.ui.fragment.setting.SettingsFragment;
import cn.selnorex.iting.ui.fragment.sport.ActivityFragment;
import cn.selnorex.iting.ui.fragment.watchface.L42aWatchfaceFragment;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class Y3Device extends SmartWatchDevice {

    @Override
    public String[] getNormalBleNames() {
        // Returns the array held by the constant, not a copy, so writing into the returned array
        // changes the names every later lookup sees.
        return WatchDeviceFactory.BleNamePrex.Y3_BLENAMES;
    }

    @Override
    public List<Integer> getScreenTimes() {
        // Arrays.asList gives a fixed-size list, so callers may replace entries but adding or
        // removing throws UnsupportedOperationException; this set is shorter than the 5, 15, 30,
        // 60 list in HybridWatchDevice.
        return Arrays.asList(5, 10, 15);
    }

    @Override
    public TabItem[] getBottomTabItems() {
        // Matches the HybridWatchDevice tabs except for the third entry, which opens
        // L42aWatchfaceFragment; each tab's sixth argument runs 0 to 3 and equals its position in
        // the array.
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
                        R.color.tab_normal_text_color, R.color.white, 2, L42aWatchfaceFragment.class
                ),
                new TabItem(
                        R.string.settings, R.mipmap.icon_tab_settings_normal, R.mipmap.icon_tab_settings_select,
                        R.color.tab_normal_text_color, R.color.white, 3, SettingsFragment.class
                )
        };
    }


    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        // Builds four groups whose order here is their display order; the third SettingInfo
        // argument is a numeric id, and every id written literally in this method is distinct from
        // the others.
        List<List<SettingInfo>> settingInfos = new LinkedList<>();

        // 基本设置
        List<SettingInfo> baseSettingInfos = new LinkedList<>();
        SettingInfo autoSync = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        // The switch is seeded from the stored auto-sync preference when the list is built, so a
        // later change shows only after the list is rebuilt.
        autoSync.setSwitchState(SharedPreferenceService.isAutoSync());
        baseSettingInfos.add(autoSync);
        // The Google Fit row is added only when Google services are reported available for the
        // application context, so the basic group holds three or four rows.
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            baseSettingInfos.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        baseSettingInfos.add(ConfigUtils.getConnectSettingInfo());
        // No calibration row (id 2) comes before the unit row here, unlike HybridWatchDevice.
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
        // The reminder row carries id 26, whereas HybridWatchDevice gives the same label id 7.
        otherSettingInfos.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 26));
        otherSettingInfos.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        otherSettingInfos.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        otherSettingInfos.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        otherSettingInfos.add(new SettingInfo(R.mipmap.weather, R.string.weather, 12));
        settingInfos.add(otherSettingInfos);

        // 系统设置
        List<SettingInfo> systemSettingInfos = new LinkedList<>();
        systemSettingInfos.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));

        systemSettingInfos.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // 如果是第三方登录  那么就不显示修改密码
        if (!SharedPreferenceService.isThirdLogin()) {
            systemSettingInfos.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        // Restart (24) is added before reset (23); insertion order, not id order, decides row
        // order.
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
        // The capacity of 5 is only a sizing hint; the list ends with three rows because the
        // brightness and shock rows of HybridWatchDevice are not added.
        List<SettingInfo> settingInfos = new ArrayList<>(5);
        SettingInfo settingInfo = new SettingInfo(R.mipmap.icon_liftwristawaken_advancedsetup, R.string.lift_wrist_awaken, 18, true);
        // Both switch rows take their starting state from stored preferences, first raise-to-wake
        // and then 24-hour format; the screen-time row uses the three-argument constructor and so
        // gets no switch flag.
        settingInfo.setSwitchState(SharedPreferenceService.isUseRaiseWake());
        settingInfos.add(settingInfo);
        settingInfo = new SettingInfo(R.mipmap.icon_24hour_advancedsetup, R.string.time_format, 19, true);
        settingInfo.setSwitchState(SharedPreferenceService.isUse24HourFormat());
        settingInfos.add(settingInfo);
        settingInfos.add(new SettingInfo(R.mipmap.icon_screentime_advancedsetup, R.string.screen_time, 20));
        return settingInfos;
    }

    @Override
    public String getDeviceType() {
        return "Y3";
    }

    /**
     * The capability methods below return constants, so per-model behaviour changes only by
     * editing these returns; isAwakeInSleep and isSupportAGps are true here, while
     * HybridWatchDevice returns false for both.
     */
    @Override
    public boolean isSupportCalibrationTime() {
        return false;
    }

    @Override
    public boolean isAwakeInSleep() {
        return true;
    }

    @Override
    public boolean isSupportAGps() {
        return true;
    }

    @Override
    public boolean isSupportHRV() {
        return false;
    }

    @Override
    public boolean isSupportQuickReply() {
        return true;
    }

    @Override
    public boolean isSupportGps() {
        return true;
    }

    @Override
    public boolean isSupportPerfectWeather() {
        return true;
    }

    @Override
    public boolean isSupportPerfectRemind() {
        return true;
    }

    @Override
    public boolean isSupportPerfectSocial() {
        return true;
    }

    @Override
    public int getChipType() {
        return 1;
    }
}
