/*
 * S13Device extends S11Device but overrides every method S11Device declares. What it really
 * inherits is only what S11Device gets from MovementDevice. It also adds a reminder list and
 * answers for second-hand calibration, manual time move angle and perfect remind. S14Device
 * extends this class and so takes all of its menus, reminders and capability answers. The settings
 * menu is built again on each call from the current Google service, login and language checks.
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

public class S13Device extends S11Device {
    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        List<List<SettingInfo>> superSettingInfos = new LinkedList<>();
        List<SettingInfo> connGroup = new LinkedList<>();
        // When the Google service check fails, the connection group starts with the crown entry
        // and has four entries instead of five.
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            connGroup.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        connGroup.add(new SettingInfo(R.mipmap.icon_crown_setting, R.string.crown_setting, 25));
        connGroup.add(ConfigUtils.getConnectSettingInfo());
        connGroup.add(new SettingInfo(R.mipmap.icon_calibraiton_settings, R.string.calibration, 2));
        connGroup.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        superSettingInfos.add(connGroup);
        List<SettingInfo> sleepGroup = new LinkedList<>();
        sleepGroup.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        sleepGroup.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings, R.string.inactivity_alert, 6));
        superSettingInfos.add(sleepGroup);
        List<SettingInfo> actionGroup = new LinkedList<>();
        actionGroup.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 7));
        actionGroup.add(new SettingInfo(R.mipmap.icon_alarm_settings, R.string.reminder_wakeup, 29));
        actionGroup.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        actionGroup.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        superSettingInfos.add(actionGroup);

        List<SettingInfo> moreGroup = new LinkedList<>();
        moreGroup.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        moreGroup.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // Only non-third-party logins get reset password. In a third-party login outside
        // simplified Chinese, the more group has six entries: info, feedback, restart, reset, fiq
        // and log out.
        if (!SharedPreferenceService.isThirdLogin()) {
            moreGroup.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        moreGroup.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));
        moreGroup.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        moreGroup.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        if(DeviceUtils.isSimpleChineseLanguage()){
            moreGroup.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        moreGroup.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        superSettingInfos.add(moreGroup);
        return superSettingInfos;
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
    public List<SettingInfo> getAdvancedSettingInfos() {
        return null;
    }

    @Override
    public String[] getNormalBleNames() {
        return WatchDeviceFactory.BleNamePrex.S13_BLENAMES;
    }

    @Override
    public String getDeviceType() {
        return "S13";
    }

    @Override
    public String getOTABleName() {
        return "S13";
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
    public boolean isSupportSecondCalibrationTime() {
        return true;
    }

    @Override
    public boolean isSupportCheckDeviceState() {
        return true;
    }

    @Override
    public boolean isSupportHRV() {
        return false;
    }

    @Override
    public boolean isSupportNotificationPush() {
        return true;
    }

    @Override
    public int getManualTimeMoveAngle(){
        return 2;
    }


    @Override
    public boolean isSupportPerfectRemind() {
        return true;
    }
}
