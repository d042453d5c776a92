/*
 * Describes the S22 watch model to the app by overriding a few lookups of S21Device: the
 * advertised Bluetooth names, the firmware-update name, the grouped settings rows, the share items
 * and the dashboard display toggles, while everything else is inherited. Each list method builds
 * new objects on every call and reads stored preferences or the Google service check at that
 * moment, so a caller sees current state only by calling again. getOTABleName depends on
 * getDeviceType, so the two change together.
 */
package cn.selnorex.iting.device;

import cn.selnorex.baselib.bean.AllDisplayStateInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.DisplayInfo;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.bean.ShareItemInfo;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.UnitUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class S22Device extends S21Device {

    @Override
    public String[] getNormalBleNames() {
        return WatchDeviceFactory.BleNamePrex.S22_BLENAMES;
    }

    /**
     * Reuses getDeviceType, so the firmware-update name is "S22"; a subclass that overrides
     * getDeviceType changes this result too.
     */
    @Override
    public String getOTABleName() {
        return getDeviceType();
    }

    /**
     * Returns four groups in a fixed order. Three rows are conditional: the Google Fit row needs
     * Google services, the reset-password row is skipped for third-party logins, and the privacy
     * row appears only for simplified Chinese. Example: with Google services, a normal login and
     * another language, the groups hold 5, 4, 4 and 5 rows.
     */
    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        List<List<SettingInfo>> infos = new LinkedList<>();
        List<SettingInfo> listItemInfos = new LinkedList<>();
        listItemInfos.add(new SettingInfo(R.mipmap.icon_crown_setting, R.string.crown_setting, 25));
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            //检测下google service是否可用
            listItemInfos.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        listItemInfos.add(ConfigUtils.getConnectSettingInfo());
        listItemInfos.add(new SettingInfo(R.mipmap.icon_calibraiton_settings, R.string.calibration, 2));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        infos.add(listItemInfos);

        // Reassigning listItemInfos instead of clearing it keeps the group already added to infos
        // intact.
        listItemInfos = new LinkedList<>();
        listItemInfos.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_setting_camera, R.string.camera, 27));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings, R.string.inactivity_alert, 6));
        infos.add(listItemInfos);

        listItemInfos = new LinkedList<>();
        listItemInfos.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 7));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_alarm_settings, R.string.reminder_wakeup, 29));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        infos.add(listItemInfos);

        listItemInfos = new LinkedList<>();
        listItemInfos.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        if (!SharedPreferenceService.isThirdLogin())
            listItemInfos.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        if (DeviceUtils.isSimpleChineseLanguage()) {
            listItemInfos.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        listItemInfos.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        infos.add(listItemInfos);
        return infos;
    }

    /**
     * The distance entry takes its unit from UnitUtils on each call, so it follows the unit in
     * effect at that moment; the other three entries use fixed string resources.
     */
    @Override
    public ShareItemInfo[] getShareItemInfos() {
        return new ShareItemInfo[]{
                new ShareItemInfo(R.mipmap.icon_distance_share, UnitUtils.getDistanceUnit(), 0),
                new ShareItemInfo(R.mipmap.icon_activetime_share, R.string.unit_min, 1),
                new ShareItemInfo(R.mipmap.icon_calorie_share, R.string.unit_kcal, 2),
                new ShareItemInfo(R.mipmap.icon_heartrate_share, R.string.hr_unit_bpm, 3),
        };
    }

    /**
     * Falls back to a default AllDisplayStateInfo when nothing is stored, so each of the six
     * toggles, indexed 0 to 5, gets a state to show. The list grows past its starting capacity of
     * 5 as entries are added.
     */
    @Override
    public List<DisplayInfo> getDisplayInfos() {
        List<DisplayInfo> displayInfos = new ArrayList<>(5);
        AllDisplayStateInfo displayStateInfo = SharedPreferenceService.getAllDisplayStateInfo();
        if (displayStateInfo == null) {
            displayStateInfo = new AllDisplayStateInfo();
        }
        displayInfos.add(new DisplayInfo(R.mipmap.icon_steps, R.string.steps, 0, displayStateInfo.isShowStep()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_activetime, R.string.active_time, 1, displayStateInfo.isShowActiveTime()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_distance, R.string.distance, 2, displayStateInfo.isShowDistance()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_calorie, R.string.calorie, 3, displayStateInfo.isShowCalorie()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_sleep, R.string.sleep, 4, displayStateInfo.isShowSleep()));
        displayInfos.add(new DisplayInfo(R.mipmap.icon_heartrate, R.string.heart_rate, 5, displayStateInfo.isShowHeartRate()));
        return displayInfos;
    }

    @Override
    public String getDeviceType() {
        return "S22";
    }
}
