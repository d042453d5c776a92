/*
 * Heart-rate monitor settings screen that reads auto detection, detection frequency, alarm range
 * and the HRV/stress switch from the bound watch over Bluetooth, and writes user changes back.
 * initView starts the read. Replies arrive in onBluetoothSuccess, which copies values into the
 * shared mDeviceConfigInfo, saves it through SharedPreferenceService and redraws with
 * loadDataToView. Switch edits go through onCheckedChanged, and wheel picks go through clickView
 * then onEndSelect; both update the same object and push it with sendDataToWatch. Old-protocol
 * devices use one combined get/set command, while others use separate frequency and alarm
 * commands. When the Bluetooth check fails, the cached config is shown and edits are refused.
 */
package cn.selnorex.iting.ui.fragment.setting.heartrate;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;

import cn.selnorex.baselib.bean.DeviceConfigInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.SettingSelectView;
import cn.selnorex.iting.view.SettingSwitchView;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Serves as the checked-change listener for all four switches and as the wheel listener for the
 * three pick dialogs; Bluetooth replies come in through the overridden base callbacks.
 */
public class HeartRateFragment extends AppBaseFragment implements CompoundButton.OnCheckedChangeListener, OnWheelSelectListener {

    final String TAG = "HeartRateFragment";
    @BindView(R.id.switch_auto_track)
    Switch mSwitchAutoTrack;
    @BindView(R.id.switch_alert)
    Switch mSwitchAlert;
    @BindView(R.id.ll_frequency)
    LinearLayout mLlFrequency;
    @BindView(R.id.ssv_frequency)
    SettingSelectView mSsvFrequency;
    @BindView(R.id.ssv_low_hr)
    SettingSelectView mSsvLowHr;
    @BindView(R.id.ssv_high_hr)
    SettingSelectView mSsvHighHr;
    @BindView(R.id.iv_title_right_first)
    ImageView mIvSave;
    @BindView(R.id.ssv_hrv)
    SettingSwitchView mSsvHrv;
    @BindView(R.id.ssv_stress)
    SettingSwitchView mSsvStress;
    @BindView(R.id.layout_heart_range)
    LinearLayout layoutHeartRange;

    /**
     * Working copy of the device config: every get reply writes into it, every set reads from it,
     * and it is saved back after each success; never null once initData has run.
     */
    private DeviceConfigInfo mDeviceConfigInfo;
    /**
     * Device model for the bound type, used for the old-protocol and stress-support checks.
     */
    private IWatchDevice device;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_heart_rate;
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.heart_rate_monitor, false);

        getDataFromWatch();
    }

    @Override
    public void initData() {
        mDeviceConfigInfo = SharedPreferenceService.getDeviceConfigInfo();

        device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (device.isSupportStress()) {
            mSsvStress.setVisibility(View.VISIBLE);
        }
        // Falls back to a default config when nothing was stored, so later getters never run on
        // null.
        if (null == mDeviceConfigInfo) {
            mDeviceConfigInfo = new DeviceConfigInfo();
        }
    }

    @Override
    public void initEvent() {
        mSwitchAutoTrack.setOnCheckedChangeListener(this);
        mSwitchAlert.setOnCheckedChangeListener(this);
        // The inner switches of the setting rows get fixed ids so onCheckedChanged can tell them
        // apart by getId.
        Switch switchView = mSsvHrv.getSettingSwitch();
        switchView.setId(R.id.sw_hrv);
        switchView.setOnCheckedChangeListener(this);

        Switch switchStress = mSsvStress.getSettingSwitch();
        switchStress.setId(R.id.sw_stress);
        switchStress.setOnCheckedChangeListener(this);
        setOnclickListener(mSsvFrequency, mSsvHighHr, mSsvLowHr, mIvSave);
    }

    @Override
    public void clickView(View view) {
        // Every click, save included, is ignored while the Bluetooth check fails.
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_right_first:
                Timber.tag(TAG).v("点击了保存按钮");
                break;
            case R.id.ssv_frequency:// 心率检测频率
                IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                // Frequencies come from the device model when one exists, otherwise from the
                // generic ConfigUtils list; the wheel type set below tells onEndSelect which value
                // was picked.
                showWheelSelectDialog(device != null ? device.getHeartRateFrequencies() : ConfigUtils.getHeartRateFrequencies(), Arrays.asList(getString(R.string.unit_min)), null, this);
                mWheelSelectDialog.setWheelType(10);
                mWheelSelectDialog.setDesTitle(R.string.hr_frequency);
                // Preselects the stored value, matched as a string against the wheel items.
                mWheelSelectDialog.setSelectPosition(mDeviceConfigInfo.getHeartRateFrequency() + "", 0);
                break;
            case R.id.ssv_high_hr:// 心率最高值
                showWheelSelectDialog(ConfigUtils.getHighHeartRateRanges(), Arrays.asList(getString(R.string.hr_unit_bpm)), null, this);
                mWheelSelectDialog.setWheelType(12);
                mWheelSelectDialog.setDesTitle(R.string.hr_high_limit);
                mWheelSelectDialog.setSelectPosition(mDeviceConfigInfo.getHighHRLimit() + "", 0);
                break;
            case R.id.ssv_low_hr:// 心率最低值
                showWheelSelectDialog(ConfigUtils.getLowHeartRateRanges(), Arrays.asList(getString(R.string.hr_unit_bpm)), null, this);
                mWheelSelectDialog.setWheelType(11);
                mWheelSelectDialog.setDesTitle(R.string.hr_low_limit);
                mWheelSelectDialog.setSelectPosition(mDeviceConfigInfo.getLowHRLimit() + "", 0);
                break;
            default:
                break;
        }
    }

    /**
     * Redraws every row from mDeviceConfigInfo; for each state 1 means on and any other value
     * means off, and the frequency and alarm range rows appear only when their switch is on.
     */
    private void loadDataToView() {
        // 自动检测心率
        int autoHeartRateState = mDeviceConfigInfo.getAutoHeartRateState();
        Timber.tag(TAG).v("是否自动检测心率： " + autoHeartRateState);
        if (autoHeartRateState == 1) {// 自动检测开启,不区分老手环协议
            mSwitchAutoTrack.setChecked(true);
            mLlFrequency.setVisibility(View.VISIBLE);
            mSsvFrequency.setValue(mDeviceConfigInfo.getHeartRateFrequency() + " " + getString(R.string.unit_min));
            if (device.isSupportStress()) {
                mSsvStress.setVisibility(View.VISIBLE);
            }
        } else {
            mSwitchAutoTrack.setChecked(false);
            mLlFrequency.setVisibility(View.GONE);
            // The stress row is hidden while auto detection is off, even on devices that support
            // stress.
            mSsvStress.setVisibility(View.GONE);
        }

        if (mDeviceConfigInfo.getHeartAlertState() == 1) {
            mSwitchAlert.setChecked(true);
            layoutHeartRange.setVisibility(View.VISIBLE);
            mSsvLowHr.setValue(mDeviceConfigInfo.getLowHRLimit() + " " + getString(R.string.hr_unit_bpm));
            mSsvHighHr.setValue(mDeviceConfigInfo.getHighHRLimit() + " " + getString(R.string.hr_unit_bpm));
        } else {
            mSwitchAlert.setChecked(false);
            layoutHeartRange.setVisibility(View.GONE);
        }
        // The stress switch mirrors the HRV state, because both are backed by the one stored
        // value.
        if (mDeviceConfigInfo.getHrvState() == 1) {
            mSsvHrv.getSettingSwitch().setChecked(true);
            if (device.isSupportStress()) {
                mSsvStress.getSettingSwitch().setChecked(true);
            }
        } else {
            mSsvHrv.getSettingSwitch().setChecked(false);
            if (device.isSupportStress()) {
                mSsvStress.getSettingSwitch().setChecked(false);
            }
        }
        // The HRV row is hidden in every case, so the HRV state is visible only through the stress
        // switch.
        mSsvHrv.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Puts the switch back to its previous state when Bluetooth is unavailable, so the screen
        // keeps matching the watch.
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            compoundButton.setChecked(!checked);
            return;
        }
        switch (compoundButton.getId()) {
            // No break here: the stress switch falls through into the HRV branch and writes the
            // same state under switch index 21.
            case R.id.sw_stress:
                Timber.tag(TAG).v("点击了压力开关");

            case R.id.sw_hrv:
                Timber.tag(TAG).v("点击了HRV开关");
                mDeviceConfigInfo.setHrvState(checked ? 1 : 0);
                // W04D devices take the LX variant of the switch command.
                if (WatchDeviceFactory.CurrentDeviceType.isW04D()) {
                    mBluetoothCall.setLXSwitchSetting(this, 21, checked);
                } else {
                    mBluetoothCall.setSwitchSetting(this, 21, checked);
                }
                break;
            case R.id.switch_auto_track:
                // One switch drives both auto detection and the alarm: turning it on sets both
                // states to 1 and shows both rows.
                layoutHeartRange.setVisibility(checked ? View.VISIBLE : View.GONE);
                mLlFrequency.setVisibility(checked ? View.VISIBLE : View.GONE);
                mDeviceConfigInfo.setAutoHeartRateState(checked ? 1 : 0);
                mDeviceConfigInfo.setHeartAlertState(checked ? 1 : 0);
                // The loading dialog is closed by the alarm-threshold or old-protocol success
                // reply, or by a failure; a frequency success alone leaves it open.
                showLoadingDialog();
                sendDataToWatch(0);
                // 如果是老手环协议，设置一个就够了，否则还要加上设置告警
                if (!device.isOldLemovtDevice()) {// 不是老手环，需要设置两个，一个是自动检测频率的设置，另一个是告警范围设置
                    // Both writes are posted with the same 300 ms delay and run in the order they
                    // were posted, frequency first.
                    sendDataToWatch(1);
                }
                break;
            default:
                break;
        }
    }


    // 向手环获取数据
    private void getDataFromWatch() {
        // With Bluetooth ready, reads are requested and onBluetoothSuccess redraws; otherwise the
        // cached config is drawn at once.
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            // This local device shadows the field; the protocol check below uses the field set in
            // initData.
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if (device != null && device.isNeedLoading()) {
                showLoadingDialog();
            }
            setCurFragmentIsSyncBleDataing(true);
            // The old protocol returns all five values in one reply, while the new protocol starts
            // a two-step read that onBluetoothSuccess continues.
            if (this.device.isOldLemovtDevice()) {
                mBluetoothCall.getOldHeatRateMonitor(this);
            } else {
                mBluetoothCall.getAutoHeartRateFrequency(this);
            }
            // Switch settings are read as a separate command, and only when the device supports
            // HRV or stress.
            if (device.isSupportHRV() || device.isSupportStress()) {
                if (WatchDeviceFactory.CurrentDeviceType.isW04D()) {
                    mBluetoothCall.getLXSwitchSetting(this);
                } else
                    mBluetoothCall.getSwitchSetting(this);
            }

        } else {
            loadDataToView();
        }
    }

    // 手环配置信息发送，index:0表示心率监测频率，其他表示心率预警范围
    private void sendDataToWatch(int index) {
        // Marks a sync in progress; the success branches of the set commands and every failure
        // clear it.
        setCurFragmentIsSyncBleDataing(true);
        // 延时发送
        mAppBaseHandler.postDelayed(() -> {
            // Values are read from mDeviceConfigInfo when the delayed task runs, not when it is
            // posted; old-protocol devices ignore index and send the full set in one command.
            if (device.isOldLemovtDevice()) {
                mBluetoothCall.setOldHeatRateMonitor(this, mDeviceConfigInfo.getHighHRLimit(), mDeviceConfigInfo.getLowHRLimit(), mDeviceConfigInfo.getHeartAlertState() == 1,
                        mDeviceConfigInfo.getHeartRateFrequency(), mDeviceConfigInfo.getAutoHeartRateState() == 1);
            } else {
                if (index == 0) {
                    // With auto detection off this sends frequency 0; for example, state 0 with a
                    // stored 30 sends 0 and keeps 30 locally for the next time it is turned on.
                    mBluetoothCall.setAutoHeartRateFrequency(this, mDeviceConfigInfo.getAutoHeartRateState() == 1 ? mDeviceConfigInfo.getHeartRateFrequency() : 0);
                } else {
                    // Sends the alert state, then the low limit, then the high limit.
                    mBluetoothCall.setHeartRateAlarmThreshold(this, mDeviceConfigInfo.getHeartAlertState(), mDeviceConfigInfo.getLowHRLimit(), mDeviceConfigInfo.getHighHRLimit());
                }
            }
        }, 300);
    }

    @Override
    public void onBluetoothSuccess(String commandName, Object[] response, PVBluetoothCallback.BluetoothCommandType commandType) {
        super.onBluetoothSuccess(commandName, response, commandType);
        if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_HEART_RATE_FREQUENCY) {// 第一步
            Timber.tag(TAG).v("获取心率自动检测开关和检测频率成功");
            // Step 1 reply: rate[0] is the frequency and rate[1] the auto-detect state.
            int[] rate = (int[]) response[0];
            // A zero frequency keeps the stored one, so a watch reporting 0 does not wipe the last
            // chosen frequency.
            if (rate[0] > 0) {
                mDeviceConfigInfo.setHeartRateFrequency(rate[0]);
            }

            mDeviceConfigInfo.setAutoHeartRateState(rate[1]);
            SharedPreferenceService.saveDeviceConfigInfo(mDeviceConfigInfo);
            // 继续去获取心率告警高低限
            mBluetoothCall.getHeartRateAlarmThreshold(this);
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_HEART_RATE_ALARM_THRESHOLD) {// 第二步
            Timber.tag(TAG).v("获取心率告警开关和最低最高成功");
            // data holds the alert state, low limit and high limit, in that order.
            int[] data = (int[]) response[0];
            mDeviceConfigInfo.setHeartAlertState(data[0]);
            mDeviceConfigInfo.setLowHRLimit(data[1]);
            mDeviceConfigInfo.setHighHRLimit(data[2]);
            SharedPreferenceService.saveDeviceConfigInfo(mDeviceConfigInfo);
            // The alarm state is forced to follow auto detection, matching the single screen
            // switch; for example, auto 1 with alert 0 sets alert to 1 and writes the alarm range
            // back to the watch.
            if (mDeviceConfigInfo.getHeartAlertState() != mDeviceConfigInfo.getAutoHeartRateState()) {
                mDeviceConfigInfo.setHeartAlertState(mDeviceConfigInfo.getAutoHeartRateState());
                sendDataToWatch(1);
            }
            // On this path the sync flag is cleared only while the fragment is active, together
            // with the redraw.
            if (checkIsActivite()) {
                loadDataToView();
                closeLoadingDialog();
                setCurFragmentIsSyncBleDataing(false);
            }
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_OLD_HEART_RATE_MONITOR) {
            setCurFragmentIsSyncBleDataing(false);
            Timber.tag(TAG).v("获取机芯旧协议 心率告警开关和最低最高/监测频率成功");
            // 心率检测
            int[] heartInfo = (int[]) response[0];
            mDeviceConfigInfo.setHeartAlertState(heartInfo[0]);
            mDeviceConfigInfo.setLowHRLimit(heartInfo[1]);
            mDeviceConfigInfo.setHighHRLimit(heartInfo[2]);
            mDeviceConfigInfo.setAutoHeartRateState(heartInfo[3]);
            mDeviceConfigInfo.setHeartRateFrequency(heartInfo[4]);
            SharedPreferenceService.saveDeviceConfigInfo(mDeviceConfigInfo);
            if (checkIsActivite()) {
                loadDataToView();
                closeLoadingDialog();
            }
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_HEART_RATE_FREQUENCY) {// 单独设置频率回调
            // The loading dialog stays open here; when the auto switch sent both writes, the
            // alarm-threshold reply closes it.
            setCurFragmentIsSyncBleDataing(false);
            Timber.tag(TAG).v("设置心率检测频率成功");
            SharedPreferenceService.saveDeviceConfigInfo(mDeviceConfigInfo);
            if (checkIsActivite()) {
                loadDataToView();
            }
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_HEART_RATE_ALARM_THRESHOLD) {// 单独设置告警高低限回调
            setCurFragmentIsSyncBleDataing(false);
            Timber.tag(TAG).v("设置心率告警范围成功");
            SharedPreferenceService.saveDeviceConfigInfo(mDeviceConfigInfo);
            if (checkIsActivite()) {
                loadDataToView();
                closeLoadingDialog();
            }
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_OLD_HEART_RATE_MONITOR) {// 机芯旧协议
            setCurFragmentIsSyncBleDataing(false);
            Timber.tag(TAG).v("旧机芯协议设置心率检测频率、心率告警范围成功");
            SharedPreferenceService.saveDeviceConfigInfo(mDeviceConfigInfo);
            if (checkIsActivite()) {
                loadDataToView();
                closeLoadingDialog();
            }
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_SWITCH) {//获取压力开关成功
            setCurFragmentIsSyncBleDataing(false);
            Timber.tag(TAG).v("获取HRV开关成功");
            int stressValue[] = ((int[]) response[0]);
            // Only index 21 of the switch array is read here, as the HRV state; the stress switch
            // mirrors it in loadDataToView.
            mDeviceConfigInfo.setHrvState(stressValue[21]);
            if (checkIsActivite()) {
                closeLoadingDialog();
                loadDataToView();
            }
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_SWITCH) {//设置压力开关成功
            setCurFragmentIsSyncBleDataing(false);
            Timber.tag(TAG).v("设置HRV开关成功");
            // Saves the HRV state that onCheckedChanged set before the command was sent.
            SharedPreferenceService.saveDeviceConfigInfo(mDeviceConfigInfo);
            if (checkIsActivite()) {
                closeLoadingDialog();
                loadDataToView();
            }
        }
    }

    @Override
    public void onBluetoothFail(String commandName, PVBluetoothCallback.BluetoothCommandType commandType) {
        super.onBluetoothFail(commandName, commandType);
        // Any failed command ends the sync and shows one failure toast; the branches below only
        // log.
        setCurFragmentIsSyncBleDataing(false);
        if (checkIsActivite()) {
            closeLoadingDialog();
            ViewUtils.showToastFailed();
        }

        if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_HEART_RATE_FREQUENCY) {// 第一步
            Timber.tag(TAG).v("获取心率自动检测开关和检测频率失败");
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_HEART_RATE_ALARM_THRESHOLD) {// 第二步
            Timber.tag(TAG).v("获取心率告警开关和最低最高失败");
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_HEART_RATE_FREQUENCY) {// 单独设置频率回调
            Timber.tag(TAG).v("设置心率检测频率失败");
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_HEART_RATE_ALARM_THRESHOLD) {// 单独设置告警高低限回调
            Timber.tag(TAG).v("设置心率告警范围失败");
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_SWITCH) {//获取压力开关异常
            Timber.tag(TAG).v("获取心率变异性开关失败");
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_SWITCH) {//设置压力开关异常
            Timber.tag(TAG).v("设置心率变异性开关失败");
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isConnect) {
        super.onBluetoothDisconnect(isConnect);
        // A disconnect ends any sync and closes the dialog without touching mDeviceConfigInfo.
        setCurFragmentIsSyncBleDataing(false);
        if (checkIsActivite()) {
            closeLoadingDialog();
        }
    }

    @Override
    public void onEndSelect(String value, String condition, String label) {
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        // The wheel type set in clickView picks the field the value goes to: 10 frequency, 11 low
        // limit, 12 high limit.
        switch (mWheelSelectDialog.getWheelType()) {
            case 10:
                mDeviceConfigInfo.setHeartRateFrequency(Integer.parseInt(value));
                sendDataToWatch(0);
                break;

            case 12: {
                int heightRange = Integer.parseInt(value);
                // The high limit must stay strictly above the low: with low 50, picking 50 shows a
                // toast and nothing is sent.
                if (heightRange <= mDeviceConfigInfo.getLowHRLimit()) {
                    ViewUtils.showToast(R.string.s_setting_heart_rate_min_over_max);

                    return;
                }
                mDeviceConfigInfo.setHighHRLimit(heightRange);
                sendDataToWatch(1);
            }
            break;

            case 11: {
                int lowerRange = Integer.parseInt(value);
                // The low limit must stay strictly below the high: with high 180, picking 180 is
                // rejected the same way.
                if (lowerRange >= mDeviceConfigInfo.getHighHRLimit()) {
                    ViewUtils.showToast(R.string.s_heart_rate_min_must_less_max);
                    return;
                }
                mDeviceConfigInfo.setLowHRLimit(lowerRange);
                sendDataToWatch(1);

            }
            break;
        }
    }

    @Override
    public void onSelect(String value, String condition, String label) {


    }
}
