/*
 * S12Device gives the shared MovementDevice code the S12 watch's settings menu and capability
 * answers. Its menu is built the same way and in the same order as S11Device's, but it uses its
 * own BLE name list and reports "S12" as both type and OTA name. getSettingInfos creates new lists
 * on every call, so the Google service check, the login type and the language are read each time.
 * Unlike S11Device, it does not override isSupportCheckDeviceState, so that answer comes from
 * MovementDevice.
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

public class S12Device extends MovementDevice {
    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        List<List<SettingInfo>> superSettingInfos = new LinkedList<>();
        List<SettingInfo> connGroup = new LinkedList<>();
        // When the Google Fit entry is present it comes first, which moves the crown entry and
        // every later connection entry down one position.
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
        superSettingInfos.add(sleepGroup);
        List<SettingInfo> actionGroup = new LinkedList<>();
        actionGroup.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        actionGroup.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        actionGroup.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        superSettingInfos.add(actionGroup);

        List<SettingInfo> moreGroup = new LinkedList<>();
        moreGroup.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        moreGroup.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // When every condition holds (not a third-party login, Google service enabled, simplified
        // Chinese), the more group has eight entries: info, feedback, reset password, restart,
        // reset, fiq, privacy and log out. A third-party login drops reset password.
        if (!SharedPreferenceService.isThirdLogin()) {
            moreGroup.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        moreGroup.add(new SettingInfo(R.mipmap.icon_restart_settings, R.string.restart, 24));
        moreGroup.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        moreGroup.add(new SettingInfo(R.mipmap.icon_fiq_settings, R.string.fiq, 16));
        // The privacy entry is added just before log out, so log out is always the last entry in
        // the more group.
        if(DeviceUtils.isSimpleChineseLanguage()){
            moreGroup.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        moreGroup.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        superSettingInfos.add(moreGroup);
        return superSettingInfos;
    }

    @Override
    public List<SettingInfo> getAdvancedSettingInfos() {
        return null;
    }

    @Override
    public String[] getNormalBleNames() {
        return WatchDeviceFactory.BleNamePrex.S12_BLENAMES;
    }

    @Override
    public String getDeviceType() {
        return "S12";
    }

    @Override
    public String getOTABleName() {
        return "S12";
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
        return 3;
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
    public boolean isSupportNotificationPush() {
        return true;
    }

}
