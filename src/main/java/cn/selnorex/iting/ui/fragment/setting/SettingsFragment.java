/*
 * Builds the settings tab from the bound watch model's setting lists, opens the screen behind each
 * entry, and keeps the advanced watch settings (raise-to-wake, 12/24-hour format, screen-on time,
 * brightness, vibration) in step with the watch over Bluetooth. On each resume or un-hide it asks
 * the connected watch for the current values of the advanced items it shows. Reads still waiting
 * for a reply are tracked in loadDeviceInfoTypes, so no read is issued twice. User changes go out
 * as Bluetooth set commands. On success the confirmed value is read back into the m* fields and
 * SharedPreferenceService, and on failure the views are reset to those fields. Reset, restart and
 * logout need a confirmation dialog, and EventBus messages refresh the new-version tip, remote
 * brightness changes and the profile-edit flow that resumes after the policy screen.
 */
package cn.selnorex.iting.ui.fragment.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.fitnessstore.util.FitnessPermissionUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.bond.Utils;
import cn.selnorex.iting.camera.CameraActivity;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.dialog.CommonTipDialog;
import cn.selnorex.iting.listener.OnCommonTipDialogListener;
import cn.selnorex.iting.listener.OnSettingBrightnessChangeListener;
import cn.selnorex.iting.listener.OnSettingScreenTimeChangeListener;
import cn.selnorex.iting.listener.OnSettingShockChangeListener;
import cn.selnorex.iting.listener.OnSettingSwitchListener;
import cn.selnorex.iting.service.GoogleFitnessService;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.AlarmListActivity;
import cn.selnorex.iting.ui.activity.CrownSettingActivity;
import cn.selnorex.iting.ui.activity.DeviceUnbindActivity;
import cn.selnorex.iting.ui.activity.DeviceUnitActivity;
import cn.selnorex.iting.ui.activity.DisplayActivity;
import cn.selnorex.iting.ui.activity.FAQActivity;
import cn.selnorex.iting.ui.activity.FeedbackActivity;
import cn.selnorex.iting.ui.activity.GoalActivity;
import cn.selnorex.iting.ui.activity.HeartRateActivity;
import cn.selnorex.iting.ui.activity.InActivityAlertActivity;
import cn.selnorex.iting.ui.activity.InfoActivity;
import cn.selnorex.iting.ui.activity.L42aReminderListActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.NotificationActivity;
import cn.selnorex.iting.ui.activity.NotificationS11Activity;
import cn.selnorex.iting.ui.activity.PersetSleepActivity;
import cn.selnorex.iting.ui.activity.PolicyActivity;
import cn.selnorex.iting.ui.activity.PrivacyActivity;
import cn.selnorex.iting.ui.activity.RegisterDetailActivity;
import cn.selnorex.iting.ui.activity.ReminderListActivity;
import cn.selnorex.iting.ui.activity.ResetPwdActivity;
import cn.selnorex.iting.ui.activity.WeatherActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.SettingBrightnessView;
import cn.selnorex.iting.view.SettingScreenTimeView;
import cn.selnorex.iting.view.SettingScrollView;
import cn.selnorex.iting.view.SettingShockView;
import cn.selnorex.iting.view.SettingTableView;
import cn.selnorex.iting.view.SettingView;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.repository.NotificationRepository;
import cn.selnorex.presenter.util.FileUtil;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.base.BaseResponse;

import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsFragment extends AppBaseFragment implements OnSettingSwitchListener, OnSettingScreenTimeChangeListener, OnSettingBrightnessChangeListener, OnSettingShockChangeListener, SettingScrollView.ScrollViewChangeListener, SettingTableView.OnTableSelectListener {
    final String TAG = "SettingsFragment";
    @BindView(R.id.ll_user_info)
    LinearLayout mLlUserInfo;
    @BindView(R.id.ll_advanced_container)
    LinearLayout mLlAdvancedContainer;
    @BindView(R.id.ll_setting_container)
    LinearLayout mLlSettingContainer;
    @BindView(R.id.tv_advanced)
    TextView mTvAdvanced;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mail)
    TextView mTvMail;
    @BindView(R.id.iv_head)
    SimpleDraweeView mIvHead;
    @BindView(R.id.stv_setting_top)
    SettingTableView mStvSettingTop;
    @BindView(R.id.stv_setting_bottom)
    SettingTableView mStvSettingBottom;
    @BindView(R.id.sl_settings)
    SettingScrollView mSettingScrollView;

    /**
     * Height of the user info header in pixels, measured after the first layout in initView;
     * onScrollChanged compares the scroll offset against it, and it stays 0 until that measurement
     * runs.
     */
    private int mUserInfoHeight;
    private int mTabSettingType = 0;

    /**
     * Last values confirmed by the watch, or loaded from SharedPreferenceService in initData;
     * failure callbacks reset the views to these, and success callbacks overwrite them.
     */
    private boolean mIsRaiseWake = false, mIsUse24HourFormat = false;

    /**
     * Screen-on time, brightness level and vibration strength as last confirmed; mBrightNess is a
     * level, the watch value divided by 20, so a watch reading of 60 is kept as 3.
     */
    private int mScreenTime, mBrightNess, mShock;

    private SettingView mGoogleFitSettingView, mWirstSettingView, mFormatSettingView, mDisPlaySettingView, mDeviceInfoSettingView;// Advanced 部分的item条目，有开关按钮或单选按钮需设置监听
    /**
     * Advanced items with their own value listeners; each stays null when the bound model's
     * advanced list lacks its type, and every callback checks for null before touching it.
     */
    private SettingScreenTimeView mScreenTimeSettingView;
    private SettingBrightnessView mBrightnessSettingView;
    private SettingShockView mShockSettingView;

    private ArrayList<PVBluetoothCallback.BluetoothCommandType> loadDeviceInfoTypes; // 保存当前正在获取的类型，避免重复读取
    /**
     * Set true in initData and false once loadDeviceInfo has issued its reads.
     */
    private boolean isNeedLoadDeviceInfo;
    /**
     * Created in initData; after a factory reset it clears notification caches for the S11, S12
     * and T51 models.
     */
    private NotificationRepository repository;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings;
    }


    /**
     * Builds both containers from the bound model's configuration. When the model has no advanced
     * list, the top tab bar is hidden and no advanced views are built, so every advanced view
     * field stays null.
     */
    @Override
    public void initView() {
        loadSettingsView();//加载setting方式

        // A null advanced list means the model has no advanced page; the same check guards
        // loadDeviceInfo and onScrollChanged.
        if (WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getAdvancedSettingInfos() == null) {
            mStvSettingTop.setVisibility(View.GONE);
        } else {
            loadAdvancedView();//加载高级方式
        }

        mSettingScrollView.setmScrollViewChangeListener(this);
        // The height is known only after layout, so it is read in a posted runnable; until that
        // runs, mUserInfoHeight is 0.
        mLlUserInfo.post(() -> mUserInfoHeight = mLlUserInfo.getHeight());

    }


    /**
     * Creates the in-flight list and the repository, then seeds the cached values from
     * SharedPreferenceService, so rollbacks have a baseline before the watch has answered.
     */
    @Override
    public void initData() {
        super.initData();

        loadDeviceInfoTypes = new ArrayList<>();


        repository = new NotificationRepository(getPowerContext());

        mIsRaiseWake = SharedPreferenceService.isUseRaiseWake();
        mIsUse24HourFormat = SharedPreferenceService.isUse24HourFormat();
        mScreenTime = SharedPreferenceService.getScreenTime();
        mBrightNess = SharedPreferenceService.getBrightNess();
        mShock = SharedPreferenceService.getShockStrength();

        isNeedLoadDeviceInfo = true;

    }

    /**
     * Both tab bars report to this fragment; the bottom one is the copy that onScrollChanged shows
     * only while the list is scrolled past the header.
     */
    @Override
    public void initEvent() {
        mStvSettingTop.setOnTableSelectListener(this);
        mStvSettingBottom.setOnTableSelectListener(this);

        setOnclickListener(mLlUserInfo);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.i(TAG, "setUserVisibleHint->isVisibleToUser:" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Refreshes only when the fragment is actually visible; when it is shown later with the
     * fragment manager, onHiddenChanged does the refresh instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume->isVisible:" + isVisible());
        if (isVisible()) {
            loadUserInfoToUI();
            loadDeviceInfo();

            // The shared tip is on when either a firmware update or an A-GPS update is ready.
            updateNewVerTip((ToolUtils.INSTANCE.checkOTAInfoReady() || ToolUtils.INSTANCE.checkAgpsInfoReady()));
        }
    }

    /**
     * Runs when the fragment is shown or hidden; on show it repeats the onResume refresh and also
     * returns the list to the top.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.i(TAG, "onHiddenChanged->hidden:" + hidden);
        if (!hidden) {
            loadUserInfoToUI();
            loadDeviceInfo();

            updateNewVerTip((ToolUtils.INSTANCE.checkOTAInfoReady() || ToolUtils.INSTANCE.checkAgpsInfoReady()));
            mSettingScrollView.scrollToFrist();
        }
    }


    /**
     * Sets the new-version marker on the device info row, if the model has one, and on the host;
     * the cast requires this fragment to be hosted by MainActivity.
     */
    private void updateNewVerTip(boolean isShow) {
        if (mDeviceInfoSettingView != null) {
            mDeviceInfoSettingView.setIsShowNewVerTip(isShow);
        }
        ((MainActivity) getActivity()).setIsShowNewVerTip(isShow);
    }

    /**
     * Routes clicks on SettingView rows by their SettingInfo type, then handles the user header;
     * the return after the switch keeps a row click from reaching the header check. Screens that
     * talk to the watch open only when checkAllBluetoothState passes, while display, goals, info,
     * feedback, password, FAQ and privacy open without that check.
     */
    @Override
    public void clickView(View view) {
        if (view instanceof SettingView) {
            SettingView v = (SettingView) view;
            LogUtil.w(TAG, "点击的设置类型" + v.getSettingType());
            switch (v.getSettingType()) {
                case 1: // 绑定设备
                    // Without a bound device the row starts pairing instead, and no count event is
                    // posted.
                    if (!AppUtils.hasBindDevice()) {
                        ActivityUtils.goToPairActivity();
                        return;
                    }
                    postCountEvent("setting_click_unpair");
                    ActivityUtils.startActivity(this, DeviceUnbindActivity.class);
                    break;
                case 2: // 校准页面
                    postCountEvent("setting_click_calibration");
                    ActivityUtils.goToSettingCalibrationActivity(getActivity());
                    break;
                case 3: // 公英制设置
                    postCountEvent("setting_click_unit");
                    // The count event is posted before the Bluetooth check, so it is recorded even
                    // when the screen does not open.
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        ActivityUtils.startActivity(this, DeviceUnitActivity.class);
                    }
                    break;
                case 4: // 心率模式
                    postCountEvent("setting_click_HR");
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        ActivityUtils.startActivity(this, HeartRateActivity.class);
                    }
                    break;
                case 5: // 预设睡眠
                    postCountEvent("setting_click_PresetSleep");
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        ActivityUtils.startActivity(this, PersetSleepActivity.class);
                    }
                    break;
                case 6: // 不活动的时候提醒
                    postCountEvent("setting_click_InactivityAlert");
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        ActivityUtils.startActivity(this, InActivityAlertActivity.class);
                    }
                    break;
                case 7: // 日程等各种事件提醒
                    postCountEvent("setting_click_reminder");
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        ActivityUtils.startActivity(this, ReminderListActivity.class);
                    }
                    break;
                case 8://消息通知
                    postCountEvent("setting_click_notification");
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        // These four models use a separate notification screen.
                        if (WatchDeviceFactory.CurrentDeviceType.isS11() || WatchDeviceFactory.CurrentDeviceType.isS12() || WatchDeviceFactory.CurrentDeviceType.isS13() || WatchDeviceFactory.CurrentDeviceType.isS14()) {
                            ActivityUtils.startActivity(this, NotificationS11Activity.class);
                        } else {
                            ActivityUtils.startActivity(this, NotificationActivity.class);
                        }
                    }


                    break;
                case 10: // 表盘设置
                    postCountEvent("setting_click_display");
                    ActivityUtils.startActivity(this, DisplayActivity.class);
                    break;
                case 11: // 目标设置
                    postCountEvent("setting_click_goals");
                    ActivityUtils.startActivity(this, GoalActivity.class);
                    break;
                case 12: // 天气设置
                    postCountEvent("setting_click_weather");
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        ActivityUtils.startActivity(this, WeatherActivity.class);
                    }
                    break;
                case 13: // 信息设置
                    postCountEvent("setting_click_info");
                    ActivityUtils.startActivity(this, InfoActivity.class);
                    break;
                case 14: // 反馈
                    postCountEvent("setting_click_feedback");
                    ActivityUtils.startActivity(this, FeedbackActivity.class);
                    break;
                case 15: // 修改密码
                    postCountEvent("setting_click_resetPWD");
                    ActivityUtils.startActivity(this, ResetPwdActivity.class);
                    break;
                case 16: // 常见问题
                    postCountEvent("setting_click_FAQ");
                    ActivityUtils.startActivity(this, FAQActivity.class);
                    break;
                case 17: // 登出，退出账号
                    postCountEvent("setting_click_logout");
                    // Logout, reset and restart do nothing until the user confirms in the dialog
                    // from showCommonTipDialog.
                    showCommonTipDialog(R.string.log_out, R.string.log_out_tip, DIALOG_OPERATION_TYPE_LOGOUT);
                    break;
                // Types 23 and 24 are the advanced reset and restart rows, which loadAdvancedView
                // wires to this click handler.
                case 23:
                    postCountEvent("setting_click_reset");
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        showCommonTipDialog(R.string.reset, R.string.reset_tip, DIALOG_OPERATION_TYPE_RESET);
                    }
                    break;
                case 24:
                    postCountEvent("setting_click_restart");
                    if (BluetoothUtils.checkAllBluetoothState(getActivity()))
                        showCommonTipDialog(R.string.restart, R.string.restart_tip, DIALOG_OPERATION_TYPE_RESTART);
                    break;
                case 25://表冠及拨动开关控制设置页
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        ActivityUtils.startActivity(this, CrownSettingActivity.class);
                    }
                    break;
                case 26://提醒页面
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        ActivityUtils.startActivity(this, L42aReminderListActivity.class);
                    }
                    break;
                case 27://拍照页面
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        ActivityUtils.startActivity(this, CameraActivity.class);
                    }
                    break;
                case 29:
                    if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                        ActivityUtils.startActivity(this, AlarmListActivity.class);
                    }
                    break;
                case 30:
                    ActivityUtils.startActivity(this, PrivacyActivity.class);
                    break;
                default:

                    break;
            }
            return;

        }
        if (view.getId() == R.id.ll_user_info) {
            // If policy 17 is not yet agreed in an English-speaking country, the policy screen
            // opens with code 13 first. handleEventBusMsg finishes this flow when a type-10 event
            // carrying 13 arrives: it marks the policy agreed and opens the same edit screen.
            if (!SharedPreferenceService.getPolicyAgree(17) && LanguageUtil.isEnglishCountry()) {
                PolicyActivity.start(getContext(), 13);
            } else {
                postCountEvent("setting_click_UserEdit");
                Intent intent = new Intent(getActivity(), RegisterDetailActivity.class);
                intent.putExtra("user_edit_type", 1);
                // Opens profile edit with edit type 1 for a result under request code 1005, the
                // same request handleEventBusMsg issues.
                ActivityUtils.startActivityForResult(this, intent, 1005);
            }
        }
    }

    // 加载设备特定信息到UI
    private void loadDeviceInfo() {
        // Needs a live connection, checked with checkBluetoothConnectState(false), and an advanced
        // list; otherwise nothing is requested and the views keep their cached values. The
        // SettingInfo types present are collected first, so only the reads for items actually
        // shown are sent.
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (BluetoothUtils.checkBluetoothConnectState(false) && device.getAdvancedSettingInfos() != null) {
            List<SettingInfo> settingInfos = device.getAdvancedSettingInfos(); // 获取当前设备拥有的Advanced项
            List<Integer> templates = new ArrayList<>(settingInfos.size());
            for (SettingInfo info : settingInfos) {
                templates.add(info.getType());
            }
            // Each read is registered in loadDeviceInfoTypes before it is sent, so a reply, even
            // one delivered at once, finds and removes it, and a type still waiting from an
            // earlier resume is not sent again. Example: two quick resumes with no reply in
            // between send GET_SWITCH once.
            if ((templates.contains(18) && !checkLoadDeviceInfoTypeIsExist(PVBluetoothCallback.BluetoothCommandType.GET_SWITCH))) {//抬手亮屏走的是GET SWITCH SETTING
                addLoadDeviceInfoType(PVBluetoothCallback.BluetoothCommandType.GET_SWITCH);
                mBluetoothCall.getSwitchSetting(this);
            }

            if ((templates.contains(19) && !checkLoadDeviceInfoTypeIsExist(PVBluetoothCallback.BluetoothCommandType.GET_TIME_SURFACE_SETTING))) {//12/24格式走的都是GET TIME SURFACE SETTING
                addLoadDeviceInfoType(PVBluetoothCallback.BluetoothCommandType.GET_TIME_SURFACE_SETTING);
                mBluetoothCall.getTimeSurfaceSetting(this);
            }

            if ((templates.contains(20) && !checkLoadDeviceInfoTypeIsExist(PVBluetoothCallback.BluetoothCommandType.GET_BRIGHT_SCREEN_TIME))) {
                addLoadDeviceInfoType(PVBluetoothCallback.BluetoothCommandType.GET_BRIGHT_SCREEN_TIME);
                mBluetoothCall.getBrightScreenTime(this);
            }

            if ((templates.contains(21) && !checkLoadDeviceInfoTypeIsExist(PVBluetoothCallback.BluetoothCommandType.GET_SCREEN_BRIGHTNESS))) {
                addLoadDeviceInfoType(PVBluetoothCallback.BluetoothCommandType.GET_SCREEN_BRIGHTNESS);
                mBluetoothCall.getScreenBrightness(this);
            }

            if (templates.contains(22) && !checkLoadDeviceInfoTypeIsExist(PVBluetoothCallback.BluetoothCommandType.GET_SHOCK_STRENGTH)) {
                addLoadDeviceInfoType(PVBluetoothCallback.BluetoothCommandType.GET_SHOCK_STRENGTH);
                mBluetoothCall.getShockStrength(this);
            }
            isNeedLoadDeviceInfo = false;
        }
    }


    /**
     * Does nothing when no user is stored. The avatar URL is ServerVal.host with the stored icon
     * path appended; third-party accounts hide the mail line, and other accounts show the account
     * id there.
     */
    private void loadUserInfoToUI() {
        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        if (null != userInfo) {
            mIvHead.setImageURI(ServerVal.host + userInfo.getIconUrl());
            mTvName.setText(userInfo.getUserName());
            if (userInfo.isThridLogin()) {
                mTvMail.setVisibility(View.GONE);
            } else {
                mTvMail.setText(userInfo.getAccountId());
            }
        }
    }

    // 按设备的配置分组加载setting条目，每组之间加分隔条
    private void loadSettingsView() {

        // Each inner list is one section. A 10dp spacer goes before every section and one more
        // after the last, so three sections give four spacers, and an empty configuration adds
        // nothing.
        List<List<SettingInfo>> datas = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getSettingInfos();

        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PixeUtils.dip2px(getActivity(), 10));
        LinearLayout.LayoutParams warpParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < datas.size(); i++) {
            List<SettingInfo> data = datas.get(i);
            //每个section的分隔条
            View dividerView = new View(getActivity());//分隔view
            mLlSettingContainer.addView(dividerView, dividerParams);

            LinearLayout linearLayoutSingleSection = new LinearLayout(getActivity());
            linearLayoutSingleSection.setOrientation(LinearLayout.VERTICAL);
            linearLayoutSingleSection.setBackgroundResource(R.drawable.activity_tab_bg);
            for (int j = 0; j < data.size(); j++) {
                SettingView settingView = new SettingView(getActivity(), data.get(j));
                setOnclickListener(settingView);
                settingView.setSwitchListener(this);
                settingView.hideBackground();
                // Every row but the last in a section draws a divider line; in a section of three
                // rows, the first two show it.
                if (j < data.size() - 1) {
                    settingView.setIsShowDividerLine(true);
                }
                linearLayoutSingleSection.addView(settingView);
                // Keeps the device info row (type 13) for the new-version tip and the Google Fit
                // row (type 28) for switch state changes; if the model lists neither, both fields
                // stay null.
                if (data.get(j).getType() == 13) {
                    mDeviceInfoSettingView = settingView;
                } else if (data.get(j).getType() == 28) {
                    mGoogleFitSettingView = settingView;
                }
            }
            mLlSettingContainer.addView(linearLayoutSingleSection, warpParams);

            if (i == datas.size() - 1) {
                //最后一个section的分隔条
                View dividerViewEnd = new View(getActivity());//分隔view
                mLlSettingContainer.addView(dividerViewEnd, dividerParams);
            }
        }

    }


    /**
     * Adds a 10dp spacer before every advanced item and wires each item by type; types not in the
     * switch are still added but get no listener. The casts rely on ViewUtils.getAdvancedItemView
     * returning a SettingView for types 18, 0, 10 and 19, and the matching custom view for 20, 21
     * and 22. It runs only when getAdvancedSettingInfos is non-null, as initView ensures.
     */
    private void loadAdvancedView() {
        List<SettingInfo> datas = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getAdvancedSettingInfos();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PixeUtils.dip2px(getActivity(), 10));
        for (SettingInfo info : datas) {
            View view = new View(getActivity());//分隔view
            mLlAdvancedContainer.addView(view, params);
            View itemView = ViewUtils.getAdvancedItemView(getActivity(), info);
            switch (info.getType()) {
                case 18:
                    mWirstSettingView = (SettingView) itemView;
                    mWirstSettingView.setSwitchListener(this);
                    break;
                // Type 0, the auto-sync switch, gets a listener but no field, since toggling it
                // only changes a preference.
                case 0:
                    ((SettingView) itemView).setSwitchListener(this);
                    break;

                case 10:
                    mDisPlaySettingView = (SettingView) itemView;
                    setOnclickListener(mDisPlaySettingView);
                    break;

                case 19:
                    mFormatSettingView = (SettingView) itemView;
                    mFormatSettingView.setSwitchListener(this);
                    break;
                case 20:
                    mScreenTimeSettingView = (SettingScreenTimeView) itemView;
                    mScreenTimeSettingView.setScreenTimeChangeListener(this);
                    break;
                case 21:
                    mBrightnessSettingView = (SettingBrightnessView) itemView;
                    mBrightnessSettingView.setOnSettingBrightnessChangeListener(this);
                    break;
                case 22:
                    mShockSettingView = (SettingShockView) itemView;
                    mShockSettingView.setOnSettingShockChangeListener(this);
                    break;
                // Reset and restart rows go through clickView, like the rows of the main list.
                case 23:
                    setOnclickListener(itemView);
                    break;
                case 24:
                    setOnclickListener(itemView);
                    break;
            }

            // The item is added after its spacer, so every advanced row sits below its own gap.
            mLlAdvancedContainer.addView(itemView);
        }
    }


    // 延时发送数据给设备
    private void sendDataToWatch(int type, boolean isChecked) {
        // Defers the command by 300 ms on mAppBaseHandler. The type is a local code distinct from
        // SettingInfo types: onSettingSwitch maps type 18 to 0 and type 19 to 1.
        mAppBaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 0: // 拈腕点亮
                        sendRaiseWakeToWatch(isChecked);
                        break;
                    case 1: // 时间格式: 12小时or24小时
                        sendTimeFormatToWatch(isChecked);
                        break;
                }
            }
        }, 300);
    }

    // 发送拈腕点亮给设备
    private void sendRaiseWakeToWatch(boolean isOpen) {
        // The result arrives as SET_SWITCH: on success the switch is read back from mSpCall, and
        // on failure the view is reset to mIsRaiseWake.
        mBluetoothCall.setSwitchSetting(SettingsFragment.this, 14, isOpen);
    }

    // 发送12/24小时制给设备，255表示其余项不修改
    private void sendTimeFormatToWatch(boolean isOpen) {
        // Checked maps to 1 and unchecked to 2; the read path treats a format of 1 as 24-hour, so
        // a checked switch means 24-hour. The reply arrives as SET_TIME_SURFACE_SETTING.
        mBluetoothCall.setTimeSurfaceSetting(this, 255, (isOpen ? 1 : 2), 255, 255,
                255, 255, 255, 255);
    }


    /**
     * Operation codes passed to showCommonTipDialog and switched on in its OK handler.
     */
    static final int DIALOG_OPERATION_TYPE_RESET = 0;
    static final int DIALOG_OPERATION_TYPE_RESTART = 1;
    static final int DIALOG_OPERATION_TYPE_LOGOUT = 2;


    /**
     * Every switch is flipped back when checkAllBluetoothState fails, including Google Fit and
     * auto-sync, which send nothing to the watch. For the watch switches, the view shows the new
     * state at once, and onBluetoothFail resets it from the cached field if the command fails.
     */
    @Override
    public void onSettingSwitch(SettingView view, SettingInfo info, boolean isChecked) {
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            view.setChecked(!isChecked);
            return;
        }
        switch (info.getType()) {
            case 18: // 拈腕点亮开关
                postCountEvent("setting_advanced_click_LiftToWake");
                LogUtil.i(TAG, "点击了抬手亮屏模式: " + isChecked);
                if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    sendDataToWatch(0, isChecked);
                } else {
                    view.setChecked(!isChecked);
                }
                break;
            case 28: // Google fit开关
                LogUtil.i(TAG, "点击了Google fit开关: " + isChecked);
                // Turning it on needs fitness permission. With permission, the preference is saved
                // and the service started; without it, the switch is unchecked and permission is
                // requested under request code 1011, and setGoogleFitSwitchState can set the
                // switch later. Turning it off clears the preference and stops the service.
                if (isChecked) {
                    if (FitnessPermissionUtil.checkPermission(getActivity())) {
                        SharedPreferenceService.setOpenGoogleFit(true);
                        GoogleFitnessService.openFitnessService(getActivity());
                    } else {
                        mGoogleFitSettingView.setChecked(false);
                        FitnessPermissionUtil.requestPermission(getActivity(), 1011);
                    }
                } else {
                    SharedPreferenceService.setOpenGoogleFit(false);
                    GoogleFitnessService.closeFitnessService();
                }
                break;
            case 19: // 12/24小时制
                LogUtil.i(TAG, "点击了时间格式: " + isChecked);
                if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    sendDataToWatch(1, isChecked);
                } else {
                    view.setChecked(!isChecked);
                }
                break;
            case 0:
                LogUtil.i(TAG, "点击了自动同步开关: " + isChecked);
                postCountEvent("setting_click_OpenSyn");
                // Auto-sync is a phone-side preference only; no Bluetooth command is sent.
                SharedPreferenceService.setAutoSync(isChecked);
                break;
        }
    }


    /**
     * Count events exist for 5, 15, 30 and 60 seconds; any other value is logged and sent without
     * one. The command is skipped when the value equals mScreenTime, so picking the confirmed
     * value again sends nothing.
     */
    @Override
    public void onScreenTimeChange(int screenTime) {
        LogUtil.i(TAG, "点击了屏幕时长: " + screenTime);

        if (screenTime == 5) {
            postCountEvent("setting_click_ScreenTime_5s");
        } else if (screenTime == 15) {
            postCountEvent("setting_click_ScreenTime_15s");
        } else if (screenTime == 30) {
            postCountEvent("setting_click_ScreenTime_30s");
        } else if (screenTime == 60) {
            postCountEvent("setting_click_ScreenTime_60s");
        }

        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            if (mScreenTime != screenTime) {
                mBluetoothCall.setBrightScreenTime(this, screenTime);
            }
        }
    }

    /**
     * Levels 1 to 5 get count events. The watch value is the level times 20, so level 3 sends 60.
     * Unlike screen time and vibration, the command is sent even when the level is unchanged.
     */
    @Override
    public void onBrightnessChange(int brightness) {
        if (brightness == 1) {
            postCountEvent("setting_click_brightness_1");
        } else if (brightness == 2) {
            postCountEvent("setting_click_brightness_2");
        } else if (brightness == 3) {
            postCountEvent("setting_click_brightness_3");
        } else if (brightness == 4) {
            postCountEvent("setting_click_brightness_4");
        } else if (brightness == 5) {
            postCountEvent("setting_click_brightness_5");
        }
        LogUtil.i(TAG, "点击了屏幕亮度: " + brightness);

        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            mBluetoothCall.setScreenBrightness(this, brightness * 20);
        }

    }

    /**
     * Strengths 2, 3 and 4 post the weak, normal and strong count events; the command is sent only
     * when the value differs from mShock.
     */
    @Override
    public void onShockChange(int shock) {
        LogUtil.i(TAG, "点击了震动强度: " + shock);
        if (shock == 2) {
            postCountEvent("setting_click_vibration_weak");
        } else if (shock == 3) {
            postCountEvent("setting_click_vibration_normal");
        } else if (shock == 4) {
            postCountEvent("setting_click_vibration_strong");
        }
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            if (mShock != shock) {
                mBluetoothCall.setShockStrength(this, shock);
            }
        }
    }

    /**
     * The finished type leaves the in-flight list before the activity check, so a reply that
     * arrives while the fragment is inactive still frees that read for the next loadDeviceInfo.
     * GET replies copy the value from mSpCall into the field, the preferences and the view. SET
     * replies read it back into the field and the preferences and show a success toast, since the
     * view already shows the new value.
     */
    @Override
    public void onBluetoothSuccess(String connectedDeviceAddr, Object[] objects, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothSuccess(connectedDeviceAddr, objects, type);
        removeLoadDeviceInfoType(type);
        if (!checkIsActivite()) {
            return;
        }
        // GET_SWITCH answers the raise-to-wake read; like every branch here, it is applied only
        // when its view exists.
        if (PVBluetoothCallback.BluetoothCommandType.GET_SWITCH == type) {
            if (mWirstSettingView != null) {
                mIsRaiseWake = mSpCall.getRaiseWakeSwitch();
                SharedPreferenceService.setUseRaiseWake(mIsRaiseWake);
                LogUtil.w(TAG, "获取设备的抬手亮屏开关: " + mIsRaiseWake);
                mWirstSettingView.setChecked(mIsRaiseWake);
            }

        } else if (PVBluetoothCallback.BluetoothCommandType.GET_TIME_SURFACE_SETTING == type) {
            if (mFormatSettingView != null) {
                mIsUse24HourFormat = mSpCall.getTimeFormat() == 1;
                LogUtil.w(TAG, "获取设备的时间格式(是否为24小时): " + mIsUse24HourFormat);
                SharedPreferenceService.setUse24HourFormat(mIsUse24HourFormat);
                mFormatSettingView.setChecked(mIsUse24HourFormat);
            }

        } else if (PVBluetoothCallback.BluetoothCommandType.GET_BRIGHT_SCREEN_TIME == type) {
            if (mScreenTimeSettingView != null) {
                mScreenTime = mSpCall.getBrightScreenTime();
                LogUtil.w(TAG, "获取到亮屏时间: " + mScreenTime);
                SharedPreferenceService.setScreenTime(mScreenTime);
                mScreenTimeSettingView.setScreenTime(mScreenTime);
            }

        } else if (PVBluetoothCallback.BluetoothCommandType.GET_SCREEN_BRIGHTNESS == type) {
            if (mBrightnessSettingView != null) {
                // Kept as a level through integer division: a watch reading of 60 gives 3, and 55
                // gives 2.
                mBrightNess = mSpCall.getScreenBrightness() / 20;
                LogUtil.w(TAG, "获取到屏幕亮度: " + mBrightNess);
                SharedPreferenceService.setBrightNess(mBrightNess);
                mBrightnessSettingView.setBrightNessValue(mBrightNess);
            }

        } else if (PVBluetoothCallback.BluetoothCommandType.GET_SHOCK_STRENGTH == type) {
            if (mShockSettingView != null) {
                mShock = mSpCall.getShockStrength();
                LogUtil.w(TAG, "获取到震动强度: " + mShock);
                SharedPreferenceService.setShockStrength(mShock);
                mShockSettingView.setStrength(mShock);
            }

        } else if (PVBluetoothCallback.BluetoothCommandType.SET_USAGE_HABIT == type) {
            if (checkIsActivite()) {
                // Stores the checked state of the advanced row of type 18 as the left-wrist mode
                // preference.
                SettingView settingView = ViewUtils.getSettingView(mLlAdvancedContainer, 18);
                if (settingView != null) {
                    SharedPreferenceService.setUseLeftWristMode(settingView.isChecked());
                }
                ViewUtils.showToastSuccess();
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.SET_SWITCH == type) {
            if (mWirstSettingView != null) {
                // After a successful set, the value is read back from mSpCall rather than taken
                // from the view, so the field holds what the watch reports.
                mIsRaiseWake = mSpCall.getRaiseWakeSwitch();
                SharedPreferenceService.setUseRaiseWake(mIsRaiseWake);
                ViewUtils.showToastSuccess();
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING == type) {
            if (mFormatSettingView != null) {
                // 设置成功后，保存设备当前的时间格式
                mIsUse24HourFormat = mSpCall.getTimeFormat() == 1;
                SharedPreferenceService.setUse24HourFormat(mIsUse24HourFormat);
                ViewUtils.showToastSuccess();
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.SET_BRIGHT_SCREEN_TIME == type) {
            if (mScreenTimeSettingView != null) {
                mScreenTime = mSpCall.getBrightScreenTime();
                SharedPreferenceService.setScreenTime(mScreenTime);
                ViewUtils.showToastSuccess();
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.SET_SCREEN_BRIGHTNESS == type) {
            if (mBrightnessSettingView != null) {
                mBrightNess = mSpCall.getScreenBrightness() / 20;
                SharedPreferenceService.setBrightNess(mBrightNess);
                ViewUtils.showToastSuccess();
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.SET_SHOCK_STRENGTH == type) {
            if (mShockSettingView != null) {
                mShock = mSpCall.getShockStrength();
                SharedPreferenceService.setShockStrength(mShock);
                ViewUtils.showToastSuccess();
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.RESTORE_FACTORY == type) { // 设备重置
            LogUtil.i(TAG, "设备重置成功");
            // The local bond is removed at once. The server unpair, the model caches, the app-side
            // unpair and closing the activity all wait for delayShowResult, which first closes the
            // loading dialog and shows the toast.
            Utils.removeBondedDevice();
            delayShowResult().subscribe(o -> {
                if (NetWorkUtils.checkNetWork(getActivity())) {
                    // The server unpair runs only when the network is up and the device is
                    // recorded as bound on the server; otherwise only local state is cleared.
                    if (SharedPreferenceService.getDeviceIsServerBind()) {
                        mServerCall.unPair(this);
                    }
                }

                // Caches are cleared per model: S11 and S12 use clearCache, and T51 also deletes
                // its stored watch face photos and uses clearCacheT51.
                if (WatchDeviceFactory.CurrentDeviceType.isS11() || WatchDeviceFactory.CurrentDeviceType.isS12()) {
                    repository.clearCache();
                }
                if (WatchDeviceFactory.CurrentDeviceType.isT51()) {
                    FileUtil.DeleteFolder(ITINGApplication.getPowerContext().getAppFileSystem().getWatchFacePhotoDir() + File.separator + "watch_face" + File.separator + "T51_LEMOVT");
                    repository.clearCacheT51();
                }
                AppUtils.unPairDevice(getActivity());
                // Finishing the host activity closes this screen once the device is unpaired
                // locally.
                getActivity().finish();
            });

        } else if (PVBluetoothCallback.BluetoothCommandType.RESTART_DEVICE == type) { // 设备重启
            LogUtil.i(TAG, "设备重启成功,重启蓝牙服务，并重新搜索链接设备");
            // After the delay, Bluetooth is reset, then one more second passes before the scan to
            // reconnect. This map runs on the main thread because delayShowResult switched there.
            // Example: a model matched by isButtonBatteryDevice starts the scan about four seconds
            // after the success reply, other models after about one second.
            delayShowResult().map(o -> {
                        BluetoothUtils.resetBluetooth();
                        return new Object();
                    }
            ).delay(1, TimeUnit.SECONDS).subscribe(o -> {
                IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                // Reconnects by scanning and passes the model's isNeedSend03ToDevice flag.
                mBluetoothCall.connectByScan(device.isNeedSend03ToDevice());
            });

        }
    }


    /**
     * Emits one item, after 3 seconds for models matched by isButtonBatteryDevice and with no
     * delay for others. It then switches to the main thread, closes the loading dialog and shows
     * the success toast before passing the item on. Nothing runs until a caller subscribes.
     */
    private Observable<Object> delayShowResult() {
        return Observable.just(new Object())
                .delay(isButtonBatteryDevice() ? 3 : 0, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(o -> {
                    closeLoadingDialog();
                    ViewUtils.showToastSuccess();
                    return new Object();
                });
    }


    /**
     * True for the X11, T11 and S11 model checks; within this fragment it only lengthens the wait
     * in delayShowResult.
     */
    public boolean isButtonBatteryDevice() {
        return WatchDeviceFactory.CurrentDeviceType.isX11() || WatchDeviceFactory.CurrentDeviceType.isT11() || WatchDeviceFactory.CurrentDeviceType.isS11();
    }

    /**
     * Like onBluetoothSuccess, this frees the in-flight type first. While the fragment is active,
     * the loading dialog is closed for any failure, and each SET failure shows a toast and resets
     * its view to the last confirmed field; a failed raise-to-wake set, for example, sets the
     * switch back to mIsRaiseWake.
     */
    @Override
    public void onBluetoothFail(String error, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothFail(error, type);
        removeLoadDeviceInfoType(type);
        if (!checkIsActivite()) {
            return;
        }
        closeLoadingDialog();
        if (PVBluetoothCallback.BluetoothCommandType.SET_USAGE_HABIT == type) {
            ViewUtils.showToastFailed();
            if (checkIsActivite()) {
                SettingView settingView = ViewUtils.getSettingView(mLlAdvancedContainer, 18);
                if (settingView != null)
                    SharedPreferenceService.setUseLeftWristMode(settingView.isChecked());
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.SET_SWITCH == type) {
            ViewUtils.showToastFailed();
            LogUtil.e(TAG, "设置抬手亮屏失败");
            if (mWirstSettingView != null) {
                mWirstSettingView.setChecked(mIsRaiseWake);
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING == type) {
            ViewUtils.showToastFailed();
            if (mFormatSettingView != null) {
                mFormatSettingView.setChecked(mIsUse24HourFormat);
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.SET_BRIGHT_SCREEN_TIME == type) {
            ViewUtils.showToastFailed();
            if (mScreenTimeSettingView != null) {
                mScreenTimeSettingView.setScreenTime(mScreenTime);
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.SET_SCREEN_BRIGHTNESS == type) {
            ViewUtils.showToastFailed();
            if (mBrightnessSettingView != null) {
                mBrightnessSettingView.setBrightNessValue(mBrightNess);
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.SET_SHOCK_STRENGTH == type) {
            ViewUtils.showToastFailed();
            if (mShockSettingView != null) {
                mShockSettingView.setStrength(mShock);
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.RESTORE_FACTORY == type) {// 设备重置
            LogUtil.i(TAG, "设备重置失败");
            // For reset and restart, models that support device state checks get the low-battery
            // tip. Other models show the disconnected tip only when PBluetooth reports no
            // connection, and otherwise show nothing.
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if (device.isSupportCheckDeviceState()) {
                ViewUtils.showToast(R.string.s_low_battery_tip_red);
            } else {
                if (!PBluetooth.INSTANCE.isConnect()) {
                    ViewUtils.showToast(R.string.ble_disconnected_tip);
                }
            }

        } else if (PVBluetoothCallback.BluetoothCommandType.RESTART_DEVICE == type) {// 设备重启
            LogUtil.i(TAG, "设备重启失败");
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if (device.isSupportCheckDeviceState()) {
                ViewUtils.showToast(R.string.s_low_battery_tip_red);
            } else {
                if (!PBluetooth.INSTANCE.isConnect()) {
                    ViewUtils.showToast(R.string.ble_disconnected_tip);
                }
            }
        } else if (PVBluetoothCallback.BluetoothCommandType.GET_BRIGHT_SCREEN_TIME == type) {
            // A failed read only logs, and only for screen time and vibration; the views keep the
            // values loaded in initData or from an earlier read.
            LogUtil.e(TAG, "获取亮屏时间失败");
        } else if (PVBluetoothCallback.BluetoothCommandType.GET_SHOCK_STRENGTH == type) {
            LogUtil.e(TAG, "获取震动强度失败");
        }
    }


    /**
     * Clearing the in-flight list lets the next resume or un-hide request every read again after
     * reconnection; the loading dialog is closed only while the fragment is active.
     */
    @Override
    public void onBluetoothDisconnect(boolean isScanSuccess) {
        super.onBluetoothDisconnect(isScanSuccess);
        if (checkIsActivite()) {
            closeLoadingDialog();
        }
        removeAllLoadDeviceInfoType();
    }


    /**
     * EventBus delivers on the main thread; messages with no type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBackHandle(UIModuleCallBackInfo callBackInfo) {
        if (callBackInfo == null || TextUtils.isEmpty(callBackInfo.msgType)) {
            return;
        }
        switch (callBackInfo.msgType) {
            case "MSG_TYPE_NEW_VERSION"://新版本的固件
                LogUtil.i(TAG, "有新的固件可用！");
                // The OTA path and version are stored before the tip is recomputed, so the
                // readiness check sees the new data.
                ToolUtils.INSTANCE.setPublicOTAPathAndVersion(callBackInfo);
                updateNewVerTip((ToolUtils.INSTANCE.checkOTAInfoReady() || ToolUtils.INSTANCE.checkAgpsInfoReady()));
                break;


            case "MSG_TYPE_NEW_A_GPS_VERSION":
                ToolUtils.INSTANCE.setPublicAgpsPathAndStamp(callBackInfo);
                updateNewVerTip((ToolUtils.INSTANCE.checkOTAInfoReady() || ToolUtils.INSTANCE.checkAgpsInfoReady()));
                break;

            case "MSG_TYPE_REMOTE_BRIGHTNESS_CHANGE":
                if (mBrightnessSettingView != null) {
                    // The watch changed brightness itself; the cached value in mSpCall becomes a
                    // level the same way as in a GET reply.
                    mBrightNess = mSpCall.getScreenBrightness() / 20;
                    SharedPreferenceService.setBrightNess(mBrightNess);
                    mBrightnessSettingView.setBrightNessValue(mBrightNess);
                }

                break;

        }
    }



    /**
     * Server replies, including the unpair sent after a factory reset, get no handling here beyond
     * the base class.
     */
    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, BaseResponse response) {
        super.onServerSuccess(requestType, response);
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int msgId, String msg, int errorCode) {
        super.onServerFail(requestType, msgId, msg, errorCode);
    }

    /**
     * Builds a confirmation dialog with a colored OK text; cancel does nothing. Reset and restart
     * check Bluetooth again when OK is pressed, since the link can drop while the dialog is open.
     * They then show the loading dialog, which the success or failure callback closes.
     */
    private void showCommonTipDialog(int titleId, int desId, int operationType) {

        CommonTipDialog commonTipDialog = new CommonTipDialog(getActivity(), titleId).setDes(desId);

        commonTipDialog.setOKTextColor(ContextCompat.getColor(getActivity(), R.color.colorDeleteAccount));
        commonTipDialog.setDialogListener(new OnCommonTipDialogListener() {
            @Override
            public void onOK() {
                switch (operationType) {
                    case DIALOG_OPERATION_TYPE_RESET:
                        // If Bluetooth is no longer ready, nothing is sent and no loading dialog
                        // appears.
                        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                            return;
                        }
                        showLoadingDialog(false);
                        mBluetoothCall.restoreFactory(SettingsFragment.this);
                        break;
                    case DIALOG_OPERATION_TYPE_RESTART:
                        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                            return;
                        }
                        showLoadingDialog(false);
                        mBluetoothCall.restartDevice(SettingsFragment.this);

                        break;
                    case DIALOG_OPERATION_TYPE_LOGOUT: // 登出
                        // Logout needs no Bluetooth and goes straight to AppUtils.loginOut.
                        AppUtils.loginOut(getActivity());
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        commonTipDialog.show();


    }

    /**
     * Shows the bottom copy of the tab bar once the scroll offset passes the header height and
     * hides it otherwise. Example: with a 300 px header, a y of 301 shows it and a y of 300 hides
     * it. Models without an advanced list have no tabs, so nothing changes.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (null == device.getAdvancedSettingInfos()) {
            return;
        }
        if (y > mUserInfoHeight) {
            if (mStvSettingBottom.getVisibility() != View.VISIBLE) {
                mStvSettingBottom.setVisibility(View.VISIBLE);
            }

        } else {
            if (mStvSettingBottom.getVisibility() != View.GONE) {
                mStvSettingBottom.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Both tab bars are updated so the top and floating copies agree. Index 0 is the settings list
     * and index 1 the advanced list, and the list scrolls back to the top on each switch.
     */
    @Override
    public void onSelectSettingView() {
        mStvSettingTop.updateView(0);
        mStvSettingBottom.updateView(0);
        mLlSettingContainer.setVisibility(View.VISIBLE);
        mLlAdvancedContainer.setVisibility(View.GONE);
        mSettingScrollView.scrollToFrist();
    }

    @Override
    public void onSelectAdvancedView() {
        mStvSettingTop.updateView(1);
        mStvSettingBottom.updateView(1);
        mLlSettingContainer.setVisibility(View.GONE);
        mLlAdvancedContainer.setVisibility(View.VISIBLE);
        mSettingScrollView.scrollToFrist();
    }

    /**
     * 检查是否存在
     */
    private boolean checkLoadDeviceInfoTypeIsExist(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Creates the list if it is missing and returns false, so callers need no null check;
        // otherwise reports whether the read is already waiting for a reply.
        if (loadDeviceInfoTypes == null) {
            loadDeviceInfoTypes = new ArrayList<>();
            return false;
        }

        if (loadDeviceInfoTypes.contains(bluetoothCommandType)) {
            return true;
        }

        return false;
    }

    /**
     * Adds a type at most once, so the list never holds duplicates.
     */
    private void addLoadDeviceInfoType(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        if (loadDeviceInfoTypes == null) {
            loadDeviceInfoTypes = new ArrayList<>();
        }
        if (!loadDeviceInfoTypes.contains(bluetoothCommandType)) {
            loadDeviceInfoTypes.add(bluetoothCommandType);

            LogUtil.w(TAG, "加入请求类型： " + bluetoothCommandType.name());
        }
    }

    /**
     * Removes the single entry for the type if it is present; a type that was never added, such as
     * a SET command, leaves the list unchanged.
     */
    private void removeLoadDeviceInfoType(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {

        if (loadDeviceInfoTypes == null) {
            loadDeviceInfoTypes = new ArrayList<>();
        }

        if (loadDeviceInfoTypes.contains(bluetoothCommandType)) {
            LogUtil.i(TAG, "移除请求类型： " + bluetoothCommandType.name());
            int index = loadDeviceInfoTypes.indexOf(bluetoothCommandType);
            loadDeviceInfoTypes.remove(index);
        }

    }

    private void removeAllLoadDeviceInfoType() {
        if (loadDeviceInfoTypes != null) {
            loadDeviceInfoTypes.clear();
        }
    }

    /**
     * Returns the number of reads waiting for a reply, creating an empty list if needed.
     */
    private int getLoadDeviceInfoTypeSize() {
        if (loadDeviceInfoTypes == null) {
            loadDeviceInfoTypes = new ArrayList<>();
        }
        return loadDeviceInfoTypes.size();
    }

    /**
     * 设置google fit的开关状态
     */
    public void setGoogleFitSwitchState(boolean isChecked) {
        // Does nothing when the model's settings list has no Google Fit row.
        if (mGoogleFitSettingView != null)
            mGoogleFitSettingView.setChecked(isChecked);

    }


    /**
     * Ignored while the fragment is inactive. The object is cast to int only after the type is
     * found to be 10, so type-10 messages must carry an Integer; a value of 13 completes the
     * policy step started from the user header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMsg(EventBusMsg msg) {
        if (msg == null) {
            return;
        }
        if (!checkIsActivite()) {
            return;
        }

        if ((msg.getMsgType() == 10) && ((int) msg.getObject()) == 13) {
            SharedPreferenceService.setPolicyAgree(17, true);
            Intent intent = new Intent(getActivity(), RegisterDetailActivity.class);
            intent.putExtra("user_edit_type", 1);
            ActivityUtils.startActivityForResult(this, intent, 1005);
        }

    }
}
