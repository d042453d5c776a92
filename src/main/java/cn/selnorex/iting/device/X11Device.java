/*
 * Describes the X11 model by overriding MovementDevice. It builds a grouped settings menu anew on
 * each call from the login state, the locale and whether the Google service is available.
 * Everything else is a constant: chip type, crown count, feature flags and OTA limits.
 */
package cn.selnorex.iting.device;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.device.base.MovementDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;

import java.util.LinkedList;
import java.util.List;

public class X11Device extends MovementDevice{
    @Override
    public String[] getNormalBleNames() {
        return WatchDeviceFactory.BleNamePrex.X11_BLENAMES;
    }

    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        // Builds four groups. This menu carries crown, calibration, restart, reset and fiq entries
        // itself and puts display in group three, while getAdvancedSettingInfos returns null for
        // this model.
        List<List<SettingInfo>> settingInfos = new LinkedList<>();

        List<SettingInfo> list1 = new LinkedList<>();
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            list1.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        // Crown settings come right after the optional Google Fit entry, so they sit first or
        // second in the group.
        list1.add(new SettingInfo(R.mipmap.icon_crown_setting, R.string.crown_setting, 25));
        list1.add(ConfigUtils.getConnectSettingInfo());
        list1.add(new SettingInfo(R.mipmap.icon_calibraiton_settings, R.string.calibration, 2));
        list1.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));
        settingInfos.add(list1);

        List<SettingInfo> list2 = new LinkedList<>();
        list2.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        settingInfos.add(list2);

        List<SettingInfo> list3 = new LinkedList<>();
        list3.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        list3.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        settingInfos.add(list3);

        List<SettingInfo> list4 = new LinkedList<>();
        list4.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        list4.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // A third-party login again drops reset password, and the privacy entry needs Simplified
        // Chinese. Log out is added last in every case.
        if (!SharedPreferenceService.isThirdLogin()) {
            list4.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        list4.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));
        list4.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        list4.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        if (DeviceUtils.isSimpleChineseLanguage()){
            list4.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        list4.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        settingInfos.add(list4);

        return settingInfos;
    }

    @Override
    public List<SettingInfo> getAdvancedSettingInfos() {
        return null;
    }

    @Override
    public int getChipType() {
        return 3;
    }

    @Override
    public boolean isSupportNotificationPush() {
        return true;
    }

    @Override
    public String getDeviceType() {
        return "X11";
    }

    @Override
    public boolean isSupportCheckDeviceState() {
        return true;
    }

    @Override
    public int getCrownNumber() {
        // One crown, in line with the crown settings entry in the menu.
        return 1;
    }

    @Override
    public boolean isSupportHRV() {
        return false;
    }

    @Override
    public boolean isSupportGps() {
        return false;
    }

    @Override
    public int getOTALowestBattery() {
        return 50;
    }

    @Override
    public String getOTABleName() {
        // Reuses getDeviceType(), so the OTA name is "X11", and changing the type string changes
        // this as well.
        return getDeviceType();
    }

    @Override
    public boolean isSupportCalibrationTime() {
        // Calibration time is on here, while W04D and Y2 turn it off.
        return true;
    }
}
