/*
 * S21Device describes the S21 watch to the shared MovementDevice code. It supplies a main settings
 * menu, a separate advanced-settings list, four bottom navigation tabs, a reminder list, constant
 * capability answers and a combined sync mask. getSettingInfos and getAdvancedSettingInfos build
 * new lists on each call, so login type, language, Google service state and the stored auto-sync
 * preference are read at call time. getOTABleName follows getDeviceType rather than holding its
 * own constant. Display, restart and reset are offered in the advanced list rather than in the
 * main menu.
 */
package cn.selnorex.iting.device;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.bean.TabItem;
import cn.selnorex.iting.device.base.MovementDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.fragment.leaderboard.LeadersFragment;
import cn.selnorex.iting.ui.fragment.setting.SettingsFragment;
import cn.selnorex.iting.ui.fragment.sport.ActivityFragment;
import cn.selnorex.iting.ui.fragment.watchface.S21WatchFaceFragment;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class S21Device extends MovementDevice {
    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        List<List<SettingInfo>> superSettingInfos = new LinkedList<>();
        List<SettingInfo> connGroup = new LinkedList<>();
        connGroup.add(new SettingInfo(R.mipmap.icon_crown_setting, R.string.crown_setting, 25));
        // The Google Fit entry is optional, so the connect entry is the second or third entry of
        // the group.
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            connGroup.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        connGroup.add(ConfigUtils.getConnectSettingInfo());
        connGroup.add(new SettingInfo(R.mipmap.icon_calibraiton_settings, R.string.calibration, 2));
        connGroup.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        superSettingInfos.add(connGroup);
        List<SettingInfo> sleepGroup = new LinkedList<>();
        sleepGroup.add(new SettingInfo(R.mipmap.icon_setting_camera, R.string.camera, 27));
        sleepGroup.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        sleepGroup.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings, R.string.inactivity_alert, 6));
        superSettingInfos.add(sleepGroup);
        List<SettingInfo> actionGroup = new LinkedList<>();
        actionGroup.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 7));
        actionGroup.add(new SettingInfo(R.mipmap.icon_alarm_settings, R.string.reminder_wakeup, 29));
        actionGroup.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        actionGroup.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        superSettingInfos.add(actionGroup);

        List<SettingInfo> moreGroup = new LinkedList<>();
        moreGroup.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        moreGroup.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // Reset password appears only when the login is not third-party. For a regular login
        // outside simplified Chinese, the more group has five entries: info, feedback, reset
        // password, fiq and log out.
        if (!SharedPreferenceService.isThirdLogin()) {
            moreGroup.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        moreGroup.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        if(DeviceUtils.isSimpleChineseLanguage()){
            moreGroup.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        moreGroup.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        superSettingInfos.add(moreGroup);
        return superSettingInfos;
    }

    @Override
    public List<SettingInfo> getAdvancedSettingInfos() {
        List<SettingInfo> list = new ArrayList<>(5);
        list.add(new SettingInfo(R.mipmap.icon_screentime_advancedsetup, R.string.screen_time, 20));
        // The auto-sync entry uses the four-argument constructor with code 0 and true. Its switch
        // state is copied from SharedPreferenceService.isAutoSync when the list is built, so a
        // list held past a preference change shows the old state.
        SettingInfo autoSyncSettingInfo = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        autoSyncSettingInfo.setSwitchState(SharedPreferenceService.isAutoSync());
        list.add(autoSyncSettingInfo);
        list.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        list.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));
        list.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        return list;
    }

    @Override
    public TabItem[] getBottomTabItems() {
        return new TabItem[]{
                new TabItem(R.string.activity, R.mipmap.icon_tab_activity_normal, R.mipmap.icon_tab_activity_select, R.color.tab_normal_text_color, R.color.white, 0, ActivityFragment.class),
                new TabItem(R.string.leaders, R.mipmap.icon_tab_leaders_normal, R.mipmap.icon_tab_leaders_select, R.color.tab_normal_text_color, R.color.white, 1, LeadersFragment.class),
                new TabItem(R.string.watchface, R.mipmap.icon_tab_watchface_normal, R.mipmap.icon_tab_watchface_select, R.color.tab_normal_text_color, R.color.white, 2, S21WatchFaceFragment.class),
                new TabItem(R.string.settings, R.mipmap.icon_tab_settings_normal, R.mipmap.icon_tab_settings_select, R.color.tab_normal_text_color, R.color.white, 3, SettingsFragment.class),
        };
    }

    @Override
    public List<ReminderInfo> getReminderInfos() {
        List<ReminderInfo> list = new ArrayList<>(8);
        list.add(new ReminderInfo(R.mipmap.reminder_eat_default, R.mipmap.reminder_eat_select, R.string.reminder_eat, 0, true));
        list.add(new ReminderInfo(R.mipmap.reminder_meeting_default, R.mipmap.reminder_meeting_start, R.string.reminder_meeting, 1, false));
        list.add(new ReminderInfo(R.mipmap.reminder_drink_default, R.mipmap.reminder_drink_start, R.string.reminder_drink, 5, false));
        list.add(new ReminderInfo(R.mipmap.reminder_sleep_default, R.mipmap.reminder_sleep_start, R.string.reminder_sleep, 3, false));
        list.add(new ReminderInfo(R.mipmap.reminder_bill_default, R.mipmap.reminder_bill_select, R.string.reminder_bills, 7, false));
        list.add(new ReminderInfo(R.mipmap.reminder_sport_default, R.mipmap.reminder_sport_start, R.string.reminder_sport, 6, false));
        list.add(new ReminderInfo(R.mipmap.reminder_medicine_default, R.mipmap.reminder_medicine_select, R.string.reminder_medicine, 4, false));
        return list;
    }

    @Override
    public String[] getNormalBleNames() {
        return WatchDeviceFactory.BleNamePrex.S21_BLENAMES;
    }

    @Override
    public String getDeviceType() {
        return "S21";
    }

    @Override
    public String getOTABleName() {
        return getDeviceType();
    }

    @Override
    public int getChipType() {
        return 3;
    }

    @Override
    public boolean isSupportGps() {
        return false;
    }

    @Override
    public int getCrownNumber() {
        return 2;
    }

    @Override
    public boolean isSupportCalibrationTime() {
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
    public boolean isSupportMusicControl() {
        return true;
    }

    @Override
    public boolean isSupportNotificationPush() {
        return true;
    }

    @Override
    public int getSyncType() {
        return PVBluetoothCall.SYNC_TYPE_GET_UNIT | PVBluetoothCall.SYNC_TYPE_GET_GOAL | PVBluetoothCall.SYNC_TYPE_SET_LANGUAGE;
    }
}
