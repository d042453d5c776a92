/*
 * Describes one hybrid watch model on top of HybridWatchDevice: the Bluetooth names it answers to,
 * its heart-rate and screen-time choices, four bottom tabs, the dashboard toggles, grouped and
 * advanced settings rows, the data to sync, camera codes and many fixed feature answers. List
 * methods build new objects on each call and copy stored states from SharedPreferenceService at
 * that moment, while the remaining methods return constants. The firmware-update name "W007GA" is
 * fixed here and is not derived from the device type "LeMovt_W1".
 */
package cn.selnorex.iting.device;

import cn.selnorex.baselib.bean.AllDisplayStateInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.DisplayInfo;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.bean.TabItem;
import cn.selnorex.iting.device.base.HybridWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.fragment.leaderboard.LeadersFragment;
import cn.selnorex.iting.ui.fragment.setting.SettingsFragment;
import cn.selnorex.iting.ui.fragment.sport.ActivityFragment;
import cn.selnorex.iting.ui.fragment.watchface.W007GAWatchFaceFragment;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class W007GADevice extends HybridWatchDevice {
    @Override
    public String[] getNormalBleNames() {
        return WatchDeviceFactory.BleNamePrex.W0007GA_BLENAMES;
    }

    /**
     * Returns the interval choices as strings, not numbers, in ascending order from 5 to 60. The
     * list is a new mutable ArrayList on each call, so a caller may change it without affecting
     * later calls.
     */
    @Override
    public List<String> getHeartRateFrequencies() {
        List<String> lists = new ArrayList<>();
        lists.add("5");
        lists.add("10");
        lists.add("15");
        lists.add("30");
        lists.add("45");
        lists.add("60");
        return lists;
    }

    /**
     * The sixth argument runs 0 to 3 in array order; the watch-face tab uses
     * W007GAWatchFaceFragment.
     */
    @Override
    public TabItem[] getBottomTabItems() {
        return new TabItem[]{
                new TabItem(R.string.activity, R.mipmap.icon_tab_activity_normal, R.mipmap.icon_tab_activity_select, R.color.tab_normal_text_color, R.color.white, 0, ActivityFragment.class),
                new TabItem(R.string.leaders, R.mipmap.icon_tab_leaders_normal, R.mipmap.icon_tab_leaders_select, R.color.tab_normal_text_color, R.color.white, 1, LeadersFragment.class),
                new TabItem(R.string.watchface, R.mipmap.icon_tab_watchface_normal, R.mipmap.icon_tab_watchface_select, R.color.tab_normal_text_color, R.color.white, 2, W007GAWatchFaceFragment.class),
                new TabItem(R.string.settings, R.mipmap.icon_tab_settings_normal, R.mipmap.icon_tab_settings_select, R.color.tab_normal_text_color, R.color.white, 3, SettingsFragment.class)
        };
    }

    /**
     * A missing stored state is replaced by a default AllDisplayStateInfo, so each of the six
     * toggles, indexed 0 to 5, gets a value. The list is rebuilt from storage on each call.
     */
    @Override
    public List<DisplayInfo> getDisplayInfos() {
        List<DisplayInfo> displayInfos = new ArrayList<>(7);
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

    /**
     * Builds four groups; the auto-sync row is a switch whose state is copied from isAutoSync when
     * the list is built. There is no Google Fit row at all. Only the reset-password row (skipped
     * for third-party logins) and the privacy row (simplified Chinese only) are conditional.
     * Example: a normal login in another language gives groups of 4, 4, 5 and 6 rows.
     */
    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        List<List<SettingInfo>> infos = new LinkedList<>();
        List<SettingInfo> listItemInfos = new LinkedList<>();
        SettingInfo info = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        info.setSwitchState(SharedPreferenceService.isAutoSync());
        listItemInfos.add(info);
        listItemInfos.add(ConfigUtils.getConnectSettingInfo());
        listItemInfos.add(new SettingInfo(R.mipmap.icon_calibraiton_settings, R.string.calibration, 2));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        infos.add(listItemInfos);

        listItemInfos = new LinkedList<>();
        listItemInfos.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_setting_camera, R.string.camera, 27));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        listItemInfos.add(new SettingInfo(R.mipmap.icon_inactivityalert_settings, R.string.inactivity_alert, 6));
        infos.add(listItemInfos);

        listItemInfos = new LinkedList<>();
        listItemInfos.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 7));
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
     * The raise-to-wake and 24-hour rows are switches seeded from their stored settings when the
     * list is built; the screen-time row has no switch.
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


    /**
     * Arrays.asList returns a fixed-size view, so adding or removing choices at run time throws
     * UnsupportedOperationException. The six values run from 5 up to 300.
     */
    @Override
    public List<Integer> getScreenTimes() {
        return Arrays.asList(new Integer[]{5, 10, 15, 30, 60, 300});
    }

    @Override
    public boolean isSupportCalibrationTime() {
        //支持校时
        return true;
    }

    /**
     * Like the other flag methods, this returns a constant, so it never changes with connection or
     * preference state.
     */
    @Override
    public boolean isSupportSetTranspeed() {
        return true;
    }

    @Override
    public boolean isNeedSend03ToDevice() {
        //需要发送03给设备
        return true;
    }

    @Override
    public boolean isNeedSendEndFindPhone() {
        // 停止查找手机不需要发送指令给设备
        return false;
    }

    @Override
    public boolean isNeedResponseStartFindPhone() {
        // 不需要响应开始查找手机
        return false;
    }

    @Override
    public boolean isNeedLoading() {
        return true;
    }

    /**
     * Returns a fixed code of 2; getExitCameraTimeCode returns 3 as its pair.
     */
    @Override
    public int getInitCameraTimeCode() {
        return 2;
    }

    @Override
    public int getExitCameraTimeCode() {
        return 3;
    }

    /**
     * Combines four PVBluetoothCall sync flags with bitwise OR into one int. If the flags are
     * distinct bits, a caller tests each one with a bitwise AND.
     */
    @Override
    public int getSyncType() {
        return PVBluetoothCall.SYNC_TYPE_GET_HEART_RATE | PVBluetoothCall.SYNC_TYPE_GET_UNIT | PVBluetoothCall.SYNC_TYPE_SET_LANGUAGE | PVBluetoothCall.SYNC_TYPE_GET_GOAL;
    }

    @Override
    public int getChipType() {
        return 0;
    }

    @Override
    public String getDeviceType() {
        return "LeMovt_W1";
    }

    /**
     * Both calibration tips are returned as string resource ids from the smartpoint set, for the
     * caller to resolve.
     */
    @Override
    public int getManualCalibrationHourTip() {
        return R.string.smartpoint_manual_calibration_hour_tip;
    }

    @Override
    public int getManualCalibrationMinuteTip() {
        return R.string.smartpoint_manual_calibration_minute_tip;
    }

    @Override
    public boolean isOldSleep() {
        return true;
    }

    /**
     * This run of false flags turns off static calorie, Google Fit, GPS, social and HRV support
     * for this model.
     */
    @Override
    public boolean isSupportStaticCalorie() {
        return false;
    }

    @Override
    public boolean isSupportGoogleFit() {
        return false;
    }

    @Override
    public boolean isSupportGps() {
        return false;
    }

    /**
     * This name is a literal, so changing getDeviceType does not affect it.
     */
    @Override
    public String getOTABleName() {
        return "W007GA";
    }

    @Override
    public int getManualBindConfirmImg() {
        return R.mipmap.pic_word_right_w007g;
    }

    @Override
    public boolean isSupportPerfectSocial() {
        return false;
    }

    @Override
    public boolean isSupportHRV() {
        return false;
    }

}
