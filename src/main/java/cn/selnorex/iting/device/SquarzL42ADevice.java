/*
 * Describes one smart watch model to the app on top of SmartWatchDevice: the single Bluetooth name
 * it lists, the screen-on choices, four bottom tabs, grouped and advanced settings rows, and a set
 * of fixed feature answers. The list methods build new objects on each call and copy switch states
 * from SharedPreferenceService at that moment, so toggled values reach the screen only when the
 * lists are requested again. The feature methods return constants and read no state.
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

public class SquarzL42ADevice extends SmartWatchDevice {
    /**
     * Returns a new one-element array on each call, so this model lists exactly one name.
     */
    @Override
    public String[] getNormalBleNames() {
        return new String[]{"Squarz X"};
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array: elements may be replaced, but
     * adding or removing throws UnsupportedOperationException. The choices are 5, 10 and 15.
     */
    @Override
    public List<Integer> getScreenTimes() {
        return Arrays.asList(new Integer[]{5, 10, 15});
    }

    /**
     * The sixth argument runs 0 to 3 in array order. All four tabs share the same two text colours
     * and differ only in label, icons and fragment class; the watch-face tab uses
     * L42aWatchfaceFragment.
     */
    @Override
    public TabItem[] getBottomTabItems() {
        return new TabItem[]{
                new TabItem(R.string.activity, R.mipmap.icon_tab_activity_normal, R.mipmap.icon_tab_activity_select, R.color.tab_normal_text_color, R.color.white, 0, ActivityFragment.class),
                new TabItem(R.string.leaders, R.mipmap.icon_tab_leaders_normal, R.mipmap.icon_tab_leaders_select, R.color.tab_normal_text_color, R.color.white, 1, LeadersFragment.class),
                new TabItem(R.string.watchface, R.mipmap.icon_tab_watchface_normal, R.mipmap.icon_tab_watchface_select, R.color.tab_normal_text_color, R.color.white, 2, L42aWatchfaceFragment.class),
                new TabItem(R.string.settings, R.mipmap.icon_tab_settings_normal, R.mipmap.icon_tab_settings_select, R.color.tab_normal_text_color, R.color.white, 3, SettingsFragment.class)
        };
    }

    /**
     * Builds four groups. The first row is a switch (fourth constructor argument true) whose state
     * is copied from isAutoSync when the list is built. The Google Fit row needs Google services,
     * reset password is left out for third-party logins, and the privacy row needs simplified
     * Chinese. Example: no Google services, a normal login and another language give groups of 3,
     * 3, 5 and 7 rows.
     */
    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        List<List<SettingInfo>> infos = new LinkedList<>();
        List<SettingInfo> listItemInfos = new LinkedList<>();
        SettingInfo info = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        info.setSwitchState(SharedPreferenceService.isAutoSync());
        listItemInfos.add(info);
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            //检测下google service是否可用
            listItemInfos.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        listItemInfos.add(ConfigUtils.getConnectSettingInfo());
        listItemInfos.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        infos.add(listItemInfos);

        listItemInfos = new LinkedList<>();
        listItemInfos.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings, R.string.inactivity_alert, 6));
        infos.add(listItemInfos);

        listItemInfos = new LinkedList<>();
        listItemInfos.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 26));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        listItemInfos.add(new SettingInfo(R.mipmap.weather, R.string.weather, 12));
        infos.add(listItemInfos);

        listItemInfos = new LinkedList<>();
        listItemInfos.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        if (!SharedPreferenceService.isThirdLogin())
            listItemInfos.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        if (DeviceUtils.isSimpleChineseLanguage()) {
            listItemInfos.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        listItemInfos.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        infos.add(listItemInfos);
        return infos;
    }

    /**
     * Two switch rows take their states from the stored raise-to-wake and 24-hour settings when
     * the list is built. The screen-time row has no switch and uses the three-argument
     * constructor.
     */
    @Override
    public List<SettingInfo> getAdvancedSettingInfos() {
        List<SettingInfo> listItemInfos = new ArrayList<>(5);
        SettingInfo settingInfo;
        settingInfo = new SettingInfo(R.mipmap.icon_liftwristawaken_advancedsetup,
                R.string.lift_wrist_awaken, 18, true);
        settingInfo.setSwitchState(SharedPreferenceService.isUseRaiseWake());
        listItemInfos.add(settingInfo);
        settingInfo = new SettingInfo(R.mipmap.icon_24hour_advancedsetup,
                R.string.time_format, 19, true);
        settingInfo.setSwitchState(SharedPreferenceService.isUse24HourFormat());
        listItemInfos.add(settingInfo);
        listItemInfos.add(new SettingInfo(R.mipmap.icon_screentime_advancedsetup, R.string.screen_time, 20));
        return listItemInfos;
    }

    @Override
    public int getChipType() {
        return 1;
    }

    @Override
    public String getDeviceType() {
        return "L42A+_SRO";
    }

    /**
     * This method and the ones after it answer fixed feature questions with constants, so their
     * answers never depend on connection state or stored settings.
     */
    @Override
    public boolean isAwakeInSleep() {
        return true;
    }

    @Override
    public boolean isSupportAGps() {
        return true;
    }

    @Override
    public boolean isSupportCalibrationTime() {
        return false;
    }

    @Override
    public boolean isSupportGps() {
        return true;
    }

    @Override
    public boolean isSupportHRV() {
        return false;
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
    public boolean isSupportPerfectWeather() {
        return true;
    }

    @Override
    public boolean isSupportQuickReply() {
        return true;
    }
};
