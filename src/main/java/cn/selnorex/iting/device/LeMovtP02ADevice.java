/*
 * Describes a hybrid watch model by overriding HybridWatchDevice. It returns constant identity
 * strings, capability flags and a pointer type, and builds the settings menu and the reminder
 * list. No state is kept on the object. The settings builder checks the stored auto-sync and login
 * preferences, Google-services availability and the language on every call, so the menu tracks the
 * current state. All other methods return constants.
 */
package cn.selnorex.iting.device;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.device.base.HybridWatchDevice;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Only the methods shown are overridden; all other behaviour comes from HybridWatchDevice.
 */
public class LeMovtP02ADevice extends HybridWatchDevice {

    @Override
    public String getDeviceType() {
        return "P02A_LEMOVT";
    }

    @Override
    public String[] getNormalBleNames() {
        return new String[]{""};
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
    public boolean isSupport255WorkMethod() {
        return true;
    }

    @Override
    public boolean isSupportHRV() {
        return true;
    }

    @Override
    public int getChipType() {
        return 0;
    }

    @Override
    public boolean isSupportGps() {
        return false;
    }

    /**
     * Reported true, in step with the calibration entry that the device settings group includes.
     */
    @Override
    public boolean isSupportCalibrationTime() {
        return true;
    }

    @Override
    public boolean isNeedSend03ToDevice() {
        return true;
    }

    @Override
    public String getOTABleName() {
        return "P02A";
    }

    @Override
    public int getPointerType() {
        // Constant 1 for this model; no input or state changes it.
        return 1;
    }

    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        // Returns four groups in order: device, monitoring, other and about. Each group's order is
        // its add order, independent of the integer given to each SettingInfo.
        List<List<SettingInfo>> settings = new LinkedList<>();

        List<SettingInfo> deviceSettings = new LinkedList<>();
        // This is the only entry built with four arguments, and its switch is set from the stored
        // auto-sync preference each time the list is built.
        SettingInfo settingInfoAuto = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        settingInfoAuto.setSwitchState(SharedPreferenceService.isAutoSync());
        deviceSettings.add(settingInfoAuto);
        // The Google Fit entry depends on Google services being available. With it the device
        // group has five entries (auto sync, Google Fit, connect, calibration, unit); without it,
        // four.
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {//依赖google服务
            deviceSettings.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        deviceSettings.add(ConfigUtils.getConnectSettingInfo());
        deviceSettings.add(new SettingInfo(R.mipmap.icon_calibraiton_settings, R.string.calibration, 2));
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
        // A third-party login hides the reset-password entry.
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
    public List<ReminderInfo> getReminderInfos() {
        // Nine reminders; only the first has true as its final argument. The index and the integer
        // argument differ, for example index 0 holds 9 and index 4 holds 7, so looking one up by
        // that value needs a search.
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
    public int getExitCameraTimeCode() {
        return 3;
    }
}
