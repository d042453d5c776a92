/*
 * Defines a variant of the P03A model that keeps its parent's advertised names, GPS, calibration,
 * HRV and chip values and differs only in the returned type string. Its settings menu, reminder
 * list and two reminder flags are rebuilt here with the same content as in LeMovtP03ADevice, so
 * both models show identical menus. Because these are separate copies, changing one does not
 * change the other.
 */
package cn.selnorex.iting.device;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LeMovtP03BDevice extends LeMovtP03ADevice {
    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        // Same four groups and order as the parent. The calibration entry (2) and the preset sleep
        // entry (5) are kept, unlike in LeMovtT51Device.
        List<List<SettingInfo>> listList = new LinkedList<>();
        //auto_sync
        List<SettingInfo> firstList = new LinkedList<>();
        SettingInfo autoSyncInfo = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        // The switch is read fresh from preferences on every build, so the toggle reflects the
        // stored auto-sync choice.
        autoSyncInfo.setSwitchState(SharedPreferenceService.isAutoSync());
        firstList.add(autoSyncInfo);

        // The Google Fit entry appears only when the service check passes; the connect entry
        // always follows, whether or not Google Fit was added.
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            //add google fit config
            firstList.add(ConfigUtils.getGoogleFitSettingInfo());
        }

        firstList.add(ConfigUtils.getConnectSettingInfo());

        firstList.add(new SettingInfo(R.mipmap.icon_calibraiton_settings, R.string.calibration, 2));
        firstList.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));

        listList.add(firstList);
        //health
        List<SettingInfo> healthList = new LinkedList<>();
        healthList.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        healthList.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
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
        // This entry is hidden for third-party logins, so the info group has one entry fewer for
        // those users.
        if (!SharedPreferenceService.isThirdLogin()) {
            infoList.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));

        }
        infoList.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));//Restart
        infoList.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));//ResetDeviceFactory
        infoList.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));

        // Added only when the device language is simplified Chinese, which keeps log out as the
        // last entry either way.
        if (DeviceUtils.isSimpleChineseLanguage()) {
            infoList.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }

        infoList.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        listList.add(infoList);
        return listList;
    }

    /**
     * Both of these flags return the same value as in LeMovtP03ADevice.
     */
    @Override
    public boolean isSupportPerfectRemind() {
        return true;
    }

    @Override
    public boolean isSupport255WorkMethod() {
        return true;
    }

    @Override
    public String getDeviceType() {
        // This is the only value in this class that differs from LeMovtP03ADevice.
        return "P03B_LEMOVT";
    }

    @Override
    public List<ReminderInfo> getReminderInfos() {
        // Nine reminders with capacity nine. Only the 255 work entry, listed first, passes true,
        // and the numeric values (9, 0, 1, 3, 7, 6, 4, 5, 8) do not follow list order.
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
}
