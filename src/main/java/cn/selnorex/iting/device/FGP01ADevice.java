/*
 * Describes the FG-branded P01A watch by overriding a set of LeMovtP01ADevice answers: its BLE
 * name list, its device-type and OTA names, its settings and reminder menus, and its feature
 * flags. getSettingInfos builds a new grouped menu on every call. Some of its entries depend on
 * the stored auto-sync preference, on whether Google services are present, on whether the login is
 * third-party and on whether the phone uses simplified Chinese. Every IWatchDevice answer not
 * overridden here is inherited.
 */
package cn.selnorex.iting.device;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FGP01ADevice extends LeMovtP01ADevice {
    @Override
    public String[] getNormalBleNames() {
        // The names come from a shared constant in WatchDeviceFactory, so changing that table
        // changes this device's list too.
        return WatchDeviceFactory.BleNamePrex.FG_P01A_BLENAMES;
    }

    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        // Builds four groups in a fixed order: sync and device options, health, reminders and
        // display, then info and account actions. New lists are made on each call, so every call
        // reflects the preferences at that moment.
        List<List<SettingInfo>> settingInfos = new LinkedList<>();
        List<SettingInfo> firstList = new LinkedList<>();

        SettingInfo autoSyncSettingInfo = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        // The switch starts from the auto-sync preference as it stands when the menu is built.
        autoSyncSettingInfo.setSwitchState(SharedPreferenceService.isAutoSync());
        firstList.add(autoSyncSettingInfo);

        // The Google Fit entry is added only when Google services are available, so this first
        // group holds 4 or 5 entries.
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            firstList.add(ConfigUtils.getGoogleFitSettingInfo());
        }

        firstList.add(ConfigUtils.getConnectSettingInfo());

        // Only this class in the document lists calibration, which fits isSupportCalibrationTime
        // returning true below.
        firstList.add(new SettingInfo(R.mipmap.icon_calibraiton_settings, R.string.calibration, 2));
        firstList.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        settingInfos.add(firstList);
        List<SettingInfo> healthList = new LinkedList<>();
        healthList.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        healthList.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        healthList.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings, R.string.inactivity_alert, 6));
        settingInfos.add(healthList);
        List<SettingInfo> remindingList = new LinkedList<>();
        remindingList.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 7));
        // Reminders use code 7 here and are followed by a separate wake-up entry (29), unlike the
        // L42A classes, which use 26 and have no wake-up entry.
        remindingList.add(new SettingInfo(R.mipmap.icon_alarm_settings, R.string.reminder_wakeup, 29));
        remindingList.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        remindingList.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        remindingList.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        remindingList.add(new SettingInfo(R.mipmap.weather, R.string.weather, 12));
        settingInfos.add(remindingList);
        List<SettingInfo> otherList = new LinkedList<>();
        otherList.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        otherList.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // Reset-password is skipped for third-party logins. Together with the language check, the
        // last group holds 6 to 8 entries: 6 always, plus 1 for each condition met.
        if (!SharedPreferenceService.isThirdLogin()) {
            otherList.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        otherList.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));
        otherList.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        otherList.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        // The privacy entry (30) appears only when the phone language is simplified Chinese.
        if (DeviceUtils.isSimpleChineseLanguage()) {
            otherList.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        // Log out is added after every optional entry, so it always ends the last group.
        otherList.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        settingInfos.add(otherList);
        return settingInfos;
    }

    @Override
    public List<ReminderInfo> getReminderInfos() {
        // Nine reminder types are returned. Only the first, the 255 work entry, is built with
        // true, which fits isSupport255WorkMethod. The codes run 9, 0, 1, 3, 7, 6, 4, 5, 8, so a
        // code is not the entry's position in the list.
        List<ReminderInfo> infos = new ArrayList<>(9);
        infos.add(new ReminderInfo(R.mipmap.reminder_255_default, R.mipmap.reminder_255_select, R.string.reminder_255_work, 9, true));
        infos.add(new ReminderInfo(R.mipmap.reminder_eat_default, R.mipmap.reminder_eat_select, R.string.reminder_eat, 0, false));
        infos.add(new ReminderInfo(R.mipmap.reminder_meeting_default, R.mipmap.reminder_meeting_start, R.string.reminder_meeting, 1, false));
        infos.add(new ReminderInfo(R.mipmap.reminder_sleep_default, R.mipmap.reminder_sleep_start, R.string.reminder_sleep, 3, false));
        infos.add(new ReminderInfo(R.mipmap.reminder_bill_default, R.mipmap.reminder_bill_select, R.string.reminder_bills, 7, false));
        infos.add(new ReminderInfo(R.mipmap.reminder_sport_default, R.mipmap.reminder_sport_start, R.string.reminder_sport, 6, false));
        infos.add(new ReminderInfo(R.mipmap.reminder_medicine_default, R.mipmap.reminder_medicine_select, R.string.reminder_medicine, 4, false));
        infos.add(new ReminderInfo(R.mipmap.reminder_drink_default, R.mipmap.reminder_drink_start, R.string.reminder_drink, 5, false));
        infos.add(new ReminderInfo(R.mipmap.reminder_custom_default, R.mipmap.reminder_custom_select, R.string.reminder_custom, 8, false));
        return infos;
    }

    @Override
    public int getChipType() {
        // Chip type 0, while both L42A classes in this package return 1.
        return 0;
    }

    @Override
    public String getDeviceType() {
        // The device-type string carries the brand suffix. The OTA name returned by getOTABleName
        // is "P01A" without it.
        return "P01A-FG";
    }

    @Override
    public boolean isNeedSend03ToDevice() {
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
    public boolean isSupportPerfectRemind() {
        return true;
    }

    @Override
    public int getExitCameraTimeCode() {
        return 3;
    }

    @Override
    public boolean isSupportCalibrationTime() {
        return true;
    }

    @Override
    public boolean isSupportGps() {
        // GPS is reported as unsupported here, unlike the L42A classes.
        return false;
    }

    @Override
    public boolean isSupportHRV() {
        return true;
    }

    @Override
    public boolean isSupport255WorkMethod() {
        return true;
    }

    @Override
    public String getOTABleName() {
        // The OTA name differs from the device type, so code that needs the OTA name should call
        // this method, not getDeviceType.
        return "P01A";
    }
}
