/*
 * Describes the Finfit-named L42A+ watch directly on SmartWatchDevice. It supplies the BLE name,
 * type string, chip type, screen-on durations, a four-tab home screen, the settings and
 * advanced-settings menus, and feature flags. Both menu methods build new lists on each call and
 * seed their switches from stored preferences, while some entries depend on Google service
 * availability, the login kind and the phone language. Apart from the BLE name and type string,
 * the code matches L42APDevice, so a change to one usually needs the same change in the other.
 */
package cn.selnorex.iting.device;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.bean.TabItem;
import cn.selnorex.iting.device.base.SmartWatchDevice;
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

public class FinfitL42ADevice extends SmartWatchDevice {
    @Override
    public List<Integer> getScreenTimes() {
        // Three durations in ascending order. Arrays.asList returns a fixed-size list, so callers
        // cannot add or remove entries.
        return Arrays.asList(5, 10, 15);
    }

    @Override
    public String[] getNormalBleNames() {
        // A new array is created on each call, so a caller that changes the returned array does
        // not affect later calls.
        return new String[]{"Finfit"};
    }

    @Override
    public String getDeviceType() {
        // This type string and the BLE name are the only values that differ from L42APDevice,
        // which returns "42AP" and "Vibe+".
        return "L42A+_HB";
    }

    @Override
    public int getChipType() {
        return 1;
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
    public boolean isSupportPerfectRemind() {
        return true;
    }

    @Override
    public boolean isSupportQuickReply() {
        return true;
    }

    @Override
    public TabItem[] getBottomTabItems() {
        // Four tabs: activity, leaders, watch face and settings. Their sixth arguments run 0 to 3
        // in array order. The watch-face tab uses L42aWatchfaceFragment, the same fragment
        // L42APDevice uses.
        return new TabItem[]{
                new TabItem(R.string.activity, R.mipmap.icon_tab_activity_normal,
                        R.mipmap.icon_tab_activity_select, R.color.tab_normal_text_color, R.color.white,
                        0, ActivityFragment.class),
                new TabItem(R.string.leaders, R.mipmap.icon_tab_leaders_normal,
                        R.mipmap.icon_tab_leaders_select, R.color.tab_normal_text_color, R.color.white,
                        1, LeadersFragment.class),
                new TabItem(R.string.watchface, R.mipmap.icon_tab_watchface_normal,
                        R.mipmap.icon_tab_watchface_select, R.color.tab_normal_text_color, R.color.white,
                        2, L42aWatchfaceFragment.class),
                new TabItem(R.string.settings, R.mipmap.icon_tab_settings_normal,
                        R.mipmap.icon_tab_settings_select, R.color.tab_normal_text_color, R.color.white,
                        3, SettingsFragment.class),
        };
    }

    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        // The first group has no calibration entry, which fits isSupportCalibrationTime returning
        // false below. It holds 3 entries, or 4 when Google Fit is available.
        List<List<SettingInfo>> settingInfos = new LinkedList<>();
        List<SettingInfo> firstList = new LinkedList<>();

        SettingInfo autoSyncSettingInfo = new SettingInfo(R.mipmap.icon_autosync_setting,
                R.string.auto_sync, 0, true);
        // The switch reflects the auto-sync preference at the moment the menu is built.
        autoSyncSettingInfo.setSwitchState(SharedPreferenceService.isAutoSync());
        firstList.add(autoSyncSettingInfo);

        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            firstList.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        firstList.add(ConfigUtils.getConnectSettingInfo());
        firstList.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));


        settingInfos.add(firstList);
        List<SettingInfo> healthList = new LinkedList<>();
        healthList.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        healthList.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        healthList.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings,
                R.string.inactivity_alert, 6));
        settingInfos.add(healthList);

        List<SettingInfo> remindingList = new LinkedList<>();
        // The reminder entry uses 26, not the 7 used by FGP01ADevice, and no wake-up alarm entry
        // follows it.
        remindingList.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 26));
        remindingList.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        remindingList.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        remindingList.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        remindingList.add(new SettingInfo(R.mipmap.weather, R.string.weather, 12));
        settingInfos.add(remindingList);
        List<SettingInfo> otherList = new LinkedList<>();
        otherList.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        otherList.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // Third-party logins get no reset-password entry.
        if (!SharedPreferenceService.isThirdLogin()) {
            otherList.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        otherList.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));
        otherList.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        otherList.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        // The privacy entry is added only for simplified Chinese. The last group holds 6 to 8
        // entries, depending on this check and the login check.
        if (DeviceUtils.isSimpleChineseLanguage()) {
            otherList.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        // Log out is added after the optional entries, so it always closes the menu.
        otherList.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        settingInfos.add(otherList);
        return settingInfos;
    }

    @Override
    public List<SettingInfo> getAdvancedSettingInfos() {
        // Returns three entries. The two built with true start from the raise-to-wake and
        // 24-hour-format preferences. The screen-time entry uses the three-argument constructor
        // and has no seeded switch.
        List<SettingInfo> advancedSettingInfos = new ArrayList<>(5);
        SettingInfo liftWristAwakenSettingInfo = new SettingInfo(R.mipmap.icon_liftwristawaken_advancedsetup,
                R.string.lift_wrist_awaken, 18, true);
        liftWristAwakenSettingInfo.setSwitchState(SharedPreferenceService.isUseRaiseWake());
        advancedSettingInfos.add(liftWristAwakenSettingInfo);
        SettingInfo useTimeSettingInfo = new SettingInfo(R.mipmap.icon_24hour_advancedsetup, R.string.time_format,
                19, true);
        useTimeSettingInfo.setSwitchState(SharedPreferenceService.isUse24HourFormat());
        advancedSettingInfos.add(useTimeSettingInfo);
        // The screen-time entry sits alongside getScreenTimes, which supplies the 5, 10 and 15
        // choices.
        advancedSettingInfos.add(new SettingInfo(R.mipmap.icon_screentime_advancedsetup, R.string.screen_time, 20));
        return advancedSettingInfos;
    }

    @Override
    public boolean isAwakeInSleep() {
        return true;
    }

    @Override
    public boolean isSupportAGps() {
        // Assisted GPS is reported together with GPS support below.
        return true;
    }

    @Override
    public boolean isSupportCalibrationTime() {
        // False here, and getSettingInfos adds no calibration entry.
        return false;
    }

    @Override
    public boolean isSupportGps() {
        return true;
    }

    @Override
    public boolean isSupportHRV() {
        // HRV is reported as unsupported, unlike FGP01ADevice.
        return false;
    }
}
