/*
 * Shows and edits an automatic sleep setting: an on/off switch plus bed and awake times, held as
 * "HH:mm" strings in mPersetSleepInfo. initData loads the saved copy from shared preferences, and
 * initView renders it and then asks the watch over Bluetooth for the switch state and the times.
 * The success callbacks write the watch values into the same object, save it and render it again.
 * Switch toggles and wheel selections change the object and, 300 ms later, send both the switch
 * flag and the times to the watch. The object is saved again when the time command succeeds.
 */
package cn.selnorex.iting.ui.fragment.setting.persetsleep;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;

import cn.selnorex.baselib.bean.PersetSleepInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.SettingSelectView;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;

import java.util.Locale;

/**
 * 自动睡眠设置页面
 */

public class PersetSleepFragment extends AppBaseFragment implements CompoundButton.OnCheckedChangeListener, OnWheelSelectListener {

    final String TAG = "PersetSleepFragment";
    @BindView(R.id.ssv_bed_time)
    SettingSelectView mSsvBedTime;
    @BindView(R.id.ssv_awake_time)
    SettingSelectView mSsvAwakeTime;
    @BindView(R.id.switch_auto_sleep)
    Switch mSwichAutoSleep;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.iv_title_right_first)
    ImageView mIvSave;
    /**
     * The single working copy that every handler reads and changes. Times must stay "HH:mm",
     * because several methods split them on ':' and index both parts.
     */
    private PersetSleepInfo mPersetSleepInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_perset_sleep;
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.perset_sleep, false);
        // Cached values are shown at once. The request that follows re-renders them when the watch
        // answers, through onBluetoothSuccess.
        loadDataToView();
        getDataFromWatch();
    }

    @Override
    public void initEvent() {
        mSwichAutoSleep.setOnCheckedChangeListener(this);
        setOnclickListener(mIvSave, mSsvAwakeTime, mSsvBedTime);

    }


    @Override
    public void initData() {
        // Null means nothing has been saved yet, so a new PersetSleepInfo supplies the defaults.
        // loadDataToView dereferences this field, so it must be set before initView runs.
        mPersetSleepInfo = SharedPreferenceService.getPersetSleepInfo();
        if (mPersetSleepInfo == null) {
            mPersetSleepInfo = new PersetSleepInfo();
        }
    }

    @Override
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ssv_bed_time:
                showWheelSelectDialog(ConfigUtils.getSleepHours(), ConfigUtils.getSleepMinutes(), null, this);
                // Wheel type 13 marks the bed time and 14 the awake time. onEndSelect reads the
                // type back to decide which time the selection changes, so these numbers must
                // match its cases.
                mWheelSelectDialog.setWheelType(13);
                mWheelSelectDialog.setDesTitle(R.string.sleep_bed_time);
                // This is called after showWheelSelectDialog so that it acts on the dialog just
                // shown, placing the wheels at the current value.
                updateSelectPosition(mPersetSleepInfo.getBedTime());
                break;
            case R.id.ssv_awake_time:
                showWheelSelectDialog(ConfigUtils.getSleepHours(), ConfigUtils.getSleepMinutes(), null, this);
                mWheelSelectDialog.setWheelType(14);
                mWheelSelectDialog.setDesTitle(R.string.sleep_awake_time);
                updateSelectPosition(mPersetSleepInfo.getAwakeTime());
                break;
            case R.id.iv_title_right_first:
                LogUtil.i(TAG, "点击保存");
                break;
            default:
                break;
        }
    }

    /**
     *更新滚动时间的位置
     * @param time 时间，格式为 HH:mm
     */
    private void updateSelectPosition(String time) {
        // For "07:30", "07" goes to wheel 0 and "30" to wheel 1. A value without ':' throws
        // ArrayIndexOutOfBoundsException at split[1].
        String[] split = time.split(":");
        mWheelSelectDialog.setSelectPosition(split[0],0);
        mWheelSelectDialog.setSelectPosition(split[1],1);
    }


    /**
     * 设置界面内容到界面上
     */
    private void loadDataToView() {
        boolean autoSleep = mPersetSleepInfo.isAutoSleep();

        // With the listener attached, a changed value here fires onCheckedChanged. This is why the
        // GET_SWITCH path detaches the listener first.
        mSwichAutoSleep.setChecked(autoSleep);

        if (autoSleep) {
            mLlTime.setVisibility(View.VISIBLE);
            boolean use24HourFormat = SharedPreferenceService.isUse24HourFormat();
            // The stored value stays in 24-hour form. Only the display text is converted to the
            // 12-hour form with a lowercase am or pm suffix chosen by DateUtils.isAmFormat.
            mSsvBedTime.setValue(use24HourFormat ? mPersetSleepInfo.getBedTime()
                    : DateUtils.get12HoursFormat(mPersetSleepInfo.getBedTime()) + " " + (DateUtils.isAmFormat(mPersetSleepInfo.getBedTime()) ? getString(R.string.s_am_lower) : getString(R.string.s_pm_lower)));
            mSsvAwakeTime.setValue(use24HourFormat ? mPersetSleepInfo.getAwakeTime()
                    : DateUtils.get12HoursFormat(mPersetSleepInfo.getAwakeTime()) + " " + (DateUtils.isAmFormat(mPersetSleepInfo.getAwakeTime()) ? getString(R.string.s_am_lower) : getString(R.string.s_pm_lower)));
        } else {
            mLlTime.setVisibility(View.GONE);
        }
    }

    /**
     * 向设备请求数据
     */
    private void getDataFromWatch() {
        // Without full Bluetooth state, nothing is requested and no loading dialog appears.
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        String bindDeviceType = SharedPreferenceService.getBindDeviceType();
        IWatchDevice device = WatchDeviceFactory.getDevice(bindDeviceType);
        // The loading dialog is closed by a GET_AUTO_SLEEP or SET_AUTO_SLEEP success, by any
        // failure, or by a disconnect.
        if (device != null && device.isNeedLoading()) {
            showLoadingDialog();
        }

        // W04D devices use the LX form of the switch command; other types use the generic one.
        if (WatchDeviceFactory.CurrentDeviceType.isW04D()) {
            mBluetoothCall.getLXSwitchSetting(this);
        } else {
            mBluetoothCall.getSwitchSetting(this);
        }
        // The times are requested separately, and their answer arrives as GET_AUTO_SLEEP.
        mBluetoothCall.getAutoSleep(this);
    }

    /**
     * 向手表发送数据
     */
    private void sendDataToWatch() {
        // The runnable reads mPersetSleepInfo when it runs, so edits made within the 300 ms are
        // included. Each call posts its own runnable, so two quick edits send twice.
        mAppBaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendAutoSleepToWatch();//发送自动睡眠数据
            }
        }, 300);
    }

    /**
     * 发送用户手动输入的睡眠数据
     */
    private void sendAutoSleepToWatch() {
        // Checked again because Bluetooth state can change during the delay.
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        String bindDeviceType = SharedPreferenceService.getBindDeviceType();
        IWatchDevice device = WatchDeviceFactory.getDevice(bindDeviceType);
        if (device != null && device.isNeedLoading()) {
            showLoadingDialog();
        }

        // 3: 自动睡眠开关
        if (WatchDeviceFactory.CurrentDeviceType.isW04D()) {
            // Index 3 is the auto sleep flag, the same slot read as data[3] in the GET_SWITCH
            // result.
            mBluetoothCall.setLXSwitchSetting(this, 3, mPersetSleepInfo.isAutoSleep());
        } else {
            mBluetoothCall.setSwitchSetting(this, 3, mPersetSleepInfo.isAutoSleep());
        }
        // The switch and both times are always sent together, even when only one of them changed.
        String[] bedTime = mPersetSleepInfo.getBedTime().split(":");
        String[] awakeTime = mPersetSleepInfo.getAwakeTime().split(":");
        int state = 0x7F;
        // For bed "23:05" and awake "07:00" this sends 23, 5, 7, 0. A part that is not numeric
        // throws NumberFormatException.
        mBluetoothCall.setAutoSleep(this, Integer.parseInt(bedTime[0]),Integer.parseInt(bedTime[1]),
                Integer.parseInt(awakeTime[0]),Integer.parseInt(awakeTime[1]),state);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            // Reverts the toggle so that the switch matches the unchanged setting. Nothing is
            // stored or sent.
            buttonView.setChecked(!isChecked);
            return;
        }
        switch (buttonView.getId()) {
            case R.id.switch_auto_sleep:

                mPersetSleepInfo.setAutoSleep(isChecked);
                // Re-rendering shows or hides the time row before the new state is sent.
                loadDataToView();
                sendDataToWatch();
                break;
        }
    }

    @Override
    public void onBluetoothSuccess(String command, Object[] results, PVBluetoothCallback.BluetoothCommandType commandType) {
        super.onBluetoothSuccess(command, results, commandType);
        if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_SWITCH) {//设备主动返回开关设置
            if (checkIsActivite()) {//判断是否有效
                LogUtil.i(TAG, "获取自动睡眠开关成功");
                // The first result is an int array whose index 3 holds the auto sleep flag; 1
                // means on.
                int[] data = (int[]) results[0];
                mPersetSleepInfo.setAutoSleep(data[3] == 1);
                // The listener is detached so that setChecked with the watch's value does not run
                // onCheckedChanged and send that value straight back.
                mSwichAutoSleep.setOnCheckedChangeListener(null);
                loadDataToView();
                mSwichAutoSleep.setOnCheckedChangeListener(this);
            }

        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_AUTO_SLEEP) {//自动睡眠时间返回
            if (checkIsActivite()){
                closeLoadingDialog();
                LogUtil.i(TAG, "获取自动睡眠时间成功");
                // The array order is bed hour, bed minute, awake hour, awake minute. %02d pads
                // them, so {23, 5, 7, 0} becomes "23:05" and "07:00".
                int[] awakeTime = (int[]) results[0];
                mPersetSleepInfo.setBedTime(String.format(Locale.getDefault(), "%02d", awakeTime[0]) + ":" +
                        String.format(Locale.getDefault(), "%02d", awakeTime[1]));
                mPersetSleepInfo.setAwakeTime(String.format(Locale.getDefault(), "%02d", awakeTime[2]) + ":" +
                        String.format(Locale.getDefault(), "%02d", awakeTime[3]));

                // Saving here also stores whatever switch state GET_SWITCH has already written
                // into the object.
                SharedPreferenceService.savePersetSleepInfo(mPersetSleepInfo);
                loadDataToView();
            }
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_SWITCH) {//开关设置成功
            LogUtil.i(TAG, "设置自动睡眠成功");
            if (checkIsActivite()) {
                // The loading dialog stays open here, because the time command that follows closes
                // it.
                loadDataToView();
            }
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_AUTO_SLEEP) {//睡眠时间设置成功
            LogUtil.i(TAG, "设置自动睡眠时间成功");
            // Saved even when the fragment is no longer active, since this line sits outside the
            // checkIsActivite guard.
            SharedPreferenceService.savePersetSleepInfo(mPersetSleepInfo);
            if (checkIsActivite()){
                closeLoadingDialog();
                loadDataToView();
            }
        }
    }

    @Override
    public void onBluetoothFail(String command, PVBluetoothCallback.BluetoothCommandType commandType) {
        super.onBluetoothFail(command, commandType);
        // Every failure closes the dialog, but only failed set commands show a toast.
        if (checkIsActivite()){//判断Fragment是否有效
            closeLoadingDialog();
        }
       if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_SWITCH) {//设备主动返回开关设置
            LogUtil.i(TAG, "获取睡眠开关失败");
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_AUTO_SLEEP) {//获取自动睡眠开关失败
            LogUtil.i(TAG, "获取自动睡眠开关失败");
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_SWITCH) {//设置自动睡眠开关失败
            LogUtil.i(TAG, "设置自动睡眠开关失败");
           ViewUtils.showToastFailed();
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_AUTO_SLEEP) {//设置自动睡眠时间失败
            LogUtil.i(TAG, "设置自动睡眠时间失败");
           ViewUtils.showToastFailed();
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean manualDisconnect) {
        super.onBluetoothDisconnect(manualDisconnect);
        if (checkIsActivite()){//判断Fragment是否有效
            // After a disconnect no reply will come, so the dialog is closed here.
            closeLoadingDialog();
        }
    }

    /**
     * Intermediate wheel movement is ignored; only onEndSelect applies a choice.
     */
    @Override
    public void onSelect(String select1, String select2, String select3) {

    }

    @Override
    public void onEndSelect(String select1, String select2, String select3) {
        // Without Bluetooth the selection is discarded and the stored times stay unchanged.
        if (!BluetoothUtils.checkAllBluetoothState(getActivity()))return;//判断蓝牙
        int id = mWheelSelectDialog.getWheelType();
        switch (id) {
            case 13://睡觉时间
                String bedTime = select1+":"+select2;
                // This is a string comparison, so it matches only when both times are padded the
                // same way. For example, a bed time of "07:00" against an awake time of "07:00" is
                // rejected, and nothing is stored or sent.
                if (bedTime.equals(mPersetSleepInfo.getAwakeTime())){//用户选择时间和起床时间一样 不予处理
                    ViewUtils.showToast(R.string.s_start_not_same_end);
                    return;
                }
                mPersetSleepInfo.setBedTime(bedTime);
                sendDataToWatch();
                break;
            case 14://起床时间
                String awakeTime = select1+":"+select2;
                if (awakeTime.equals(mPersetSleepInfo.getBedTime())){//用户选择时间和睡觉时间一样 不予处理
                    ViewUtils.showToast(R.string.s_start_not_same_end);
                    return;
                }
                mPersetSleepInfo.setAwakeTime(awakeTime);
                sendDataToWatch();
                break;
        }
    }
}
