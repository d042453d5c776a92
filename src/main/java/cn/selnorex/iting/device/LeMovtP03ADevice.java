/*
 * Describes one hybrid watch model to the app by overriding hooks of HybridWatchDevice: the
 * advertised names, a type string, the grouped settings menu, the reminder list and a set of
 * capability flags. Each list-building method creates new lists on every call. Each also reads
 * preferences, locale and Google service availability at that moment, so the result reflects the
 * state at call time rather than being cached. LeMovtP03BDevice and LeMovtT51Device extend this
 * class and inherit whatever they do not override.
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

public class LeMovtP03ADevice extends HybridWatchDevice {

    @Override
    public String[] getNormalBleNames() {
        // A new array is returned per call, so a caller that alters it cannot affect later calls.
        // LeMovtP03BDevice inherits these names, while LeMovtT51Device replaces them.
        return new String[]{"P3", "LeMovt"};
    }

    @Override
    public String getDeviceType() {
        return "P03A_LEMOVT";
    }

    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        // Returns four groups in a fixed order: general, health, reminders and display, then info.
        // Order inside each group follows the add calls, not the numeric third argument; for
        // example, wake-up with 29 sits between reminder with 7 and notification with 8.
        List<List<SettingInfo>> listList = new LinkedList<>();
        //auto_sync
        List<SettingInfo> firstList = new LinkedList<>();
        SettingInfo autoSyncInfo = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        // The switch starts from the saved auto-sync preference each time the menu is built, so a
        // rebuilt menu shows the latest stored value.
        autoSyncInfo.setSwitchState(SharedPreferenceService.isAutoSync());
        firstList.add(autoSyncInfo);

        // The Google Fit entry appears only when the check on the application context passes, so
        // the first group holds four or five entries.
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
        // Users who signed in through a third-party login get no reset-password entry.
        if (!SharedPreferenceService.isThirdLogin()) {
            infoList.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));

        }
        infoList.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));//Restart
        infoList.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));//ResetDeviceFactory
        infoList.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));

        // The privacy entry is added only for simplified Chinese, just before log out, which stays
        // last in the group, so the info group holds six to eight entries.
        if (DeviceUtils.isSimpleChineseLanguage()) {
            infoList.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }

        infoList.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        listList.add(infoList);
        return listList;
    }

    @Override
    public List<ReminderInfo> getReminderInfos() {
        // Nine entries with capacity nine, so the list never resizes. Only the first entry passes
        // true as its last argument, and the numeric argument does not follow list position: the
        // 255 work reminder is listed first with value 9.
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

    /**
     * This model reports neither GPS nor assisted GPS; LeMovtT51Device overrides both to true.
     */
    @Override
    public boolean isSupportAGps() {
        return false;
    }

    @Override
    public boolean isSupportGps() {
        return false;
    }

    /**
     * Calibration time support goes with the calibration entry in the first settings group;
     * LeMovtT51Device turns this off and drops that entry.
     */
    @Override
    public boolean isSupportCalibrationTime() {
        return true;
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
    public boolean isSupportPerfectRemind() {
        return true;
    }

    @Override
    public int getChipType() {
        // Neither subclass shown here overrides this, so all three models report 1.
        return 1;
    }

    @Override
    public boolean isSupportPerfectWeather() {
        return true;
    }

    @Override
    public boolean isSupportUserGuide() {
        return true;
    }
}
