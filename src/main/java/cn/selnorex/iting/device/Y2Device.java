/*
 * Describes the Y2 smart watch by overriding SmartWatchDevice: bottom tabs, a four-group settings
 * menu, an advanced list with switches, a fixed set of screen times and constant feature flags.
 * The auto-sync, raise-to-wake and 24-hour switches copy their state from SharedPreferenceService
 * when they are built, so each call shows the values stored at that moment. Each list method
 * creates new objects on every call and keeps no fields.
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

public class Y2Device extends SmartWatchDevice{

    @Override
    public String[] getNormalBleNames() {
        return WatchDeviceFactory.BleNamePrex.Y2_BLENAMES;
    }

    @Override
    public String getDeviceType() {
        return "Y2";
    }

    @Override
    public TabItem[] getBottomTabItems() {
        // These are the same four tabs as W04D, except that the watch-face tab opens
        // L42aWatchfaceFragment.
        return new TabItem[]{
                new TabItem(R.string.activity, R.mipmap.icon_tab_activity_normal, R.mipmap.icon_tab_activity_select, R.color.tab_normal_text_color, R.color.white, 0, ActivityFragment.class),
                new TabItem(R.string.leaders, R.mipmap.icon_tab_leaders_normal, R.mipmap.icon_tab_leaders_select, R.color.tab_normal_text_color, R.color.white, 1, LeadersFragment.class),
                new TabItem(R.string.watchface, R.mipmap.icon_tab_watchface_normal, R.mipmap.icon_tab_watchface_select, R.color.tab_normal_text_color, R.color.white, 2, L42aWatchfaceFragment.class),
                new TabItem(R.string.settings, R.mipmap.icon_tab_settings_normal, R.mipmap.icon_tab_settings_select, R.color.tab_normal_text_color, R.color.white, 3, SettingsFragment.class)
        };
    }

    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        List<List<SettingInfo>> settingInfos = new LinkedList<>();

        // Auto-sync is the first menu entry here rather than part of the advanced list, and its
        // switch starts from the stored preference.
        List<SettingInfo> list1 = new LinkedList<>();
        SettingInfo AutoSyncInfo = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        AutoSyncInfo.setSwitchState(SharedPreferenceService.isAutoSync());
        list1.add(AutoSyncInfo);
        // When the Google service is available, Google Fit is inserted after auto-sync and pushes
        // connect from second to third place.
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            list1.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        list1.add(ConfigUtils.getConnectSettingInfo());
        list1.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        settingInfos.add(list1);

        List<SettingInfo> list2 = new LinkedList<>();
        list2.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        list2.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        // Group two adds inactivity alert, id 6, after heart rate and sleep.
        list2.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings, R.string.inactivity_alert, 6));
        settingInfos.add(list2);

        List<SettingInfo> list3 = new LinkedList<>();
        // The reminder entry uses id 26, where W04D uses 7.
        list3.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 26));
        list3.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        list3.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        list3.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        // Among these three models, only this menu includes weather, id 12.
        list3.add(new SettingInfo(R.mipmap.weather, R.string.weather, 12));
        settingInfos.add(list3);

        List<SettingInfo> list4 = new LinkedList<>();
        list4.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        list4.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // A third-party login loses reset password, and the privacy entry appears only for
        // Simplified Chinese, placed just before log out.
        if (!SharedPreferenceService.isThirdLogin()) {
            list4.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        list4.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));
        list4.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        list4.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        if (DeviceUtils.isSimpleChineseLanguage()){
            list4.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        list4.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        settingInfos.add(list4);

        return settingInfos;
    }

    @Override
    public List<SettingInfo> getAdvancedSettingInfos() {
        List<SettingInfo> list = new ArrayList<>(5);
        // Two switch entries take their state from stored preferences: raise-to-wake (id 18) and
        // 24-hour time (id 19).
        SettingInfo raiseWristInfo = new SettingInfo(R.mipmap.icon_liftwristawaken_advancedsetup, R.string.lift_wrist_awaken, 18, true);
        raiseWristInfo.setSwitchState(SharedPreferenceService.isUseRaiseWake());
        list.add(raiseWristInfo);

        SettingInfo time_12_24_Format = new SettingInfo(R.mipmap.icon_24hour_advancedsetup, R.string.time_format, 19, true);
        time_12_24_Format.setSwitchState(SharedPreferenceService.isUse24HourFormat());
        list.add(time_12_24_Format);

        // Screen time, id 20, is a plain entry with no switch.
        list.add(new SettingInfo(R.mipmap.icon_screentime_advancedsetup, R.string.screen_time, 20));
        return list;
    }

    @Override
    public int getChipType() {
        return 1;
    }

    /**
     * A-GPS, GPS, quick reply and the perfect remind, social and weather features are on. HRV and
     * calibration time are off.
     */
    @Override
    public boolean isSupportAGps() {
        return true;
    }

    @Override
    public boolean isSupportHRV() {
        return false;
    }

    @Override
    public boolean isSupportGps() {
        return true;
    }

    @Override
    public boolean isSupportPerfectRemind() {
        return true;
    }

    @Override
    public boolean isSupportQuickReply() {
        return true;
    }

    @Override
    public boolean isSupportPerfectSocial() {
        return true;
    }

    @Override
    public boolean isSupportPerfectWeather() {
        return true;
    }

    @Override
    public boolean isSupportCalibrationTime() {
        return false;
    }

    @Override
    public boolean isAwakeInSleep() {
        return true;
    }

    @Override
    public List<Integer> getScreenTimes() {
        // Arrays.asList gives a fixed-size list of 5, 10 and 15. Elements can be read or replaced,
        // but add or remove throws UnsupportedOperationException.
        return Arrays.asList(5, 10, 15);
    }
}
