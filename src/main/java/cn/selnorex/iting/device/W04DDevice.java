/*
 * Describes the W04D watch model by overriding S21Device. Each method returns either a constant or
 * a newly built array or list that callers use to decide the tabs, menus, share items, display
 * toggles, reminders and binding steps for this model. The settings groups, the auto-sync switch
 * and the display toggles are read from SharedPreferenceService and the locale at the moment of
 * the call, so a caller must call again to see later changes. No fields are kept.
 */
package cn.selnorex.iting.device;

import cn.selnorex.baselib.bean.AllDisplayStateInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.DisplayInfo;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.bean.ShareItemInfo;
import cn.selnorex.iting.bean.TabItem;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.fragment.leaderboard.LeadersFragment;
import cn.selnorex.iting.ui.fragment.setting.SettingsFragment;
import cn.selnorex.iting.ui.fragment.sport.ActivityFragment;
import cn.selnorex.iting.ui.fragment.watchface.W04DWatchFaceFragment;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class W04DDevice extends S21Device{
    @Override
    public String[] getNormalBleNames() {
        // The name list is shared through WatchDeviceFactory.BleNamePrex, so the names matched for
        // this model are maintained there, not here.
        return WatchDeviceFactory.BleNamePrex.W04D_BLENAMES;
    }

    @Override
    public String getDeviceType() {
        return "W04D";
    }

    @Override
    public TabItem[] getBottomTabItems() {
        // Builds four tabs in a new array on every call. The sixth argument runs 0 to 3 in array
        // order, and the last argument is the fragment class for that tab; here the watch-face tab
        // uses W04DWatchFaceFragment.
        return new TabItem[]{
                new TabItem(R.string.activity, R.mipmap.icon_tab_activity_normal, R.mipmap.icon_tab_activity_select, R.color.tab_normal_text_color, R.color.white, 0, ActivityFragment.class),
                new TabItem(R.string.leaders, R.mipmap.icon_tab_leaders_normal, R.mipmap.icon_tab_leaders_select, R.color.tab_normal_text_color, R.color.white, 1, LeadersFragment.class),
                new TabItem(R.string.watchface, R.mipmap.icon_tab_watchface_normal, R.mipmap.icon_tab_watchface_select, R.color.tab_normal_text_color, R.color.white, 2, W04DWatchFaceFragment.class),
                new TabItem(R.string.settings, R.mipmap.icon_tab_settings_normal, R.mipmap.icon_tab_settings_select, R.color.tab_normal_text_color, R.color.white, 3, SettingsFragment.class)
        };
    }

    @Override
    public List<List<SettingInfo>> getSettingInfos() {
        // Returns four groups in display order, and each group keeps its insertion order. How many
        // items the first and last groups hold depends on the checks below.
        List<List<SettingInfo>> settingInfos = new LinkedList<>();

        List<SettingInfo> list1 = new LinkedList<>();
        // The Google Fit entry is added only when FitnessPermissionUtil reports the service as
        // usable, so the first group has two or three items.
        if (FitnessPermissionUtil.isGoogleServiceEnbale(ITINGApplication.getPowerContext().getContext())) {
            list1.add(ConfigUtils.getGoogleFitSettingInfo());
        }
        list1.add(ConfigUtils.getConnectSettingInfo());
        // The third SettingInfo argument is an id, not a position. The ids in this menu run 3, 4,
        // 5, 7, 8, 11, 13, 14, 15, 30, 17 and are not in sequence.
        list1.add(new SettingInfo(R.mipmap.icon_unity_settings, R.string.device_unit, 3));

        settingInfos.add(list1);

        List<SettingInfo> list2 = new LinkedList<>();
        list2.add(new SettingInfo(R.mipmap.icon_heart_settings, R.string.heart_rate_monitor, 4));
        list2.add(new SettingInfo(R.mipmap.icon_sleep_settings, R.string.preset_sleep, 5));
        settingInfos.add(list2);

        List<SettingInfo> list3 = new LinkedList<>();
        list3.add(new SettingInfo(R.mipmap.icon_reminders_settings, R.string.reminder, 7));
        list3.add(new SettingInfo(R.mipmap.icon_notification_settings, R.string.notification, 8));
        list3.add(new SettingInfo(R.mipmap.icon_goals_settings, R.string.goals, 11));
        settingInfos.add(list3);

        List<SettingInfo> list4 = new LinkedList<>();
        list4.add(new SettingInfo(R.mipmap.icon_info_settings, R.string.info, 13));
        list4.add(new SettingInfo(R.mipmap.icon_feedback_settings, R.string.feedback, 14));
        // A third-party login gets no reset-password entry. For example, such a user on a locale
        // other than Simplified Chinese sees only info, feedback and log out in this group.
        if (!SharedPreferenceService.isThirdLogin()) {
            list4.add(new SettingInfo(R.mipmap.icon_resetpassword_settings, R.string.reset_pwd, 15));
        }
        // The privacy entry is added only for Simplified Chinese, and it goes before log out so
        // that log out stays last.
        if (DeviceUtils.isSimpleChineseLanguage()){
            list4.add(new SettingInfo(R.mipmap.icon_service_terms, R.string.privacy_setting_title, 30));
        }
        list4.add(new SettingInfo(R.mipmap.icon_exit_settings, R.string.log_out, 17));
        settingInfos.add(list4);

        return settingInfos;
    }

    @Override
    public List<SettingInfo> getAdvancedSettingInfos() {
        List<SettingInfo> list = new ArrayList<>(5);
        SettingInfo AutoSyncInfo = new SettingInfo(R.mipmap.icon_autosync_setting, R.string.auto_sync, 0, true);
        // The switch state is copied from the stored auto-sync preference when the list is built.
        AutoSyncInfo.setSwitchState(SharedPreferenceService.isAutoSync());
        list.add(AutoSyncInfo);

        list.add(new SettingInfo(R.mipmap.icon_display_settings, R.string.display, 10));
        list.add(new SettingInfo(R.mipmap.icon_reset_settings, R.string.reset, 23));
        return list;
    }

    @Override
    public int getManualBindType() {
        // The six flags are combined with bitwise OR into one mask of the steps for manual
        // binding. A single step can be tested with mask & flag, and a step is added by OR-ing in
        // its flag.
        return PVBluetoothCall.BIND_TYPE_SET_UNIT | PVBluetoothCall.BIND_TYPE_SET_USER_INFO | PVBluetoothCall.BIND_TYPE_GET_GOAL
                | PVBluetoothCall.BIND_TYPE_GET_WATCH_ID | PVBluetoothCall.BIND_TYPE_GET_DEVICE_TYPE | PVBluetoothCall.BIND_TYPE_GET_BUILD_VERSION;
    }

    @Override
    public boolean isNeedSend03ToDevice() {
        return true;
    }

    @Override
    public ShareItemInfo[] getShareItemInfos() {
        // The three items have ids 0, 2 and 3. The distance label is looked up through UnitUtils
        // on each call, while calorie and heart rate use fixed string resources.
        return new ShareItemInfo[]{
                new ShareItemInfo(R.mipmap.icon_distance_share,UnitUtils.getDistanceUnit(),0),
                new ShareItemInfo(R.mipmap.icon_calorie_share,R.string.unit_kcal,2),
                new ShareItemInfo(R.mipmap.icon_heartrate_share,R.string.hr_unit_bpm,3)};
    }

    @Override
    public List<DisplayInfo> getDisplayInfos() {
        List<DisplayInfo> list = new ArrayList<>(5);
        // If no display state is stored, a fresh AllDisplayStateInfo is used instead, so each
        // toggle takes that bean's default rather than failing on null.
        AllDisplayStateInfo allDisplayStateInfo = SharedPreferenceService.getAllDisplayStateInfo();
        if (allDisplayStateInfo == null) {
            allDisplayStateInfo = new AllDisplayStateInfo();
        }
        // Ids go 0, 2, 3, 4, 5 with no 1, and each toggle is read from the state object chosen
        // above.
        list.add(new DisplayInfo(R.mipmap.icon_steps, R.string.steps, 0, allDisplayStateInfo.isShowStep()));
        list.add(new DisplayInfo(R.mipmap.icon_distance, R.string.distance, 2, allDisplayStateInfo.isShowDistance()));
        list.add(new DisplayInfo(R.mipmap.icon_calorie, R.string.calorie, 3, allDisplayStateInfo.isShowCalorie()));
        list.add(new DisplayInfo(R.mipmap.icon_sleep, R.string.sleep, 4, allDisplayStateInfo.isShowSleep()));
        list.add(new DisplayInfo(R.mipmap.icon_heartrate, R.string.heart_rate, 5, allDisplayStateInfo.isShowHeartRate()));
        return list;
    }

    @Override
    public List<ReminderInfo> getReminderInfos() {
        // An entry's index is not its id: eat is 0, meeting 1, drink 5, sleep 3, sport 6 and
        // medicine 4. Only eat passes true as the last argument.
        List<ReminderInfo> list = new ArrayList<>(8);
        list.add(new ReminderInfo(R.mipmap.reminder_eat_default, R.mipmap.reminder_eat_select, R.string.reminder_eat, 0, true));
        list.add(new ReminderInfo(R.mipmap.reminder_meeting_default, R.mipmap.reminder_meeting_start, R.string.reminder_meeting, 1, false));
        list.add(new ReminderInfo(R.mipmap.reminder_drink_default, R.mipmap.reminder_drink_start, R.string.reminder_drink, 5, false));
        list.add(new ReminderInfo(R.mipmap.reminder_sleep_default, R.mipmap.reminder_sleep_start, R.string.reminder_sleep, 3, false));
        list.add(new ReminderInfo(R.mipmap.reminder_sport_default, R.mipmap.reminder_sport_start, R.string.reminder_sport, 6, false));
        list.add(new ReminderInfo(R.mipmap.reminder_medicine_default, R.mipmap.reminder_medicine_select, R.string.reminder_medicine, 4, false));
        return list;
    }

    @Override
    public int getChipType() {
        return 2;
    }

    @Override
    public boolean isOldLemovtDevice() {
        return true;
    }

    @Override
    public String getOTABleName() {
        // Returns a fixed name, while X11Device reuses getDeviceType() for its OTA name.
        return "DfuTarg";
    }

    @Override
    public boolean isSupportPerfectRemind() {
        return false;
    }

    @Override
    public boolean isSupportCalibrationTime() {
        return false;
    }

    @Override
    public boolean isSupportLossProtection() {
        return true;
    }
}
