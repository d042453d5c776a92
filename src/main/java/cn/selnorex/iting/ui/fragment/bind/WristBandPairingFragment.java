/*
 * Pairs a wristband: it reads the target device from the intent, shows instructions with the
 * device's confirm image inline, connects over Bluetooth, and sends the bind command one second
 * after each connection. Bind success or failure, a disconnect and a three-minute timeout all lead
 * to showResultActivity. That method records the outcome and, while the app is active, stops
 * scanning, cancels the timeout and opens BindResultActivity: one second later via message 1 on
 * success, at once on failure after resetting Bluetooth. An outcome reached while the app is
 * inactive is replayed in onResume. Once mBindResult is true, later failures, disconnects and the
 * timeout are ignored.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.BindResultActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class WristBandPairingFragment extends AppBaseFragment {

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    /**
     * Main-looper handler carrying message 1 (open the success result), HANDLE_EVENT_CHANGE_CLOCK
     * (send the bind command) and the timeout runnable; onDestroy clears all of them.
     */
    private Handler mHandler;
    private BindDeviceInfo mTargetBindDeviceInfo;

    /**
     * mBindResult is the recorded outcome; isReceiveBleBind marks that some outcome exists, so
     * onResume knows to show it.
     */
    private boolean mBindResult, isReceiveBleBind;
    private final String TAG = "";
    private final static int HANDLE_EVENT_CHANGE_CLOCK = 1001;

    /**
     * postDelayed takes milliseconds, so 180000 is a 180-second pairing timeout.
     */
    private final static int SHOW_RESULT_ACTIVITY_TIME = 180000;
    private final static int HANDLER_DELAY = 1000;

    public WristBandPairingFragment() {

    }

    @Override
    protected void checkPermissions() {

    }


    public int getLayoutRes() {
        return R.layout.fragment_wrist_band_pairing;

    }

    @Override
    public void initData() {
        mHandler = getHandler(Looper.getMainLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Message 1 is only queued by showResultActivity for a successful bind.
                if (msg.what == 1) {
                    //绑定成功需要进行外观的加载
                    if (!TextUtils.isEmpty(WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getNewWatchFaceAssetsPath())) {
                        ITINGApplication.initNewWatchFaceConfig(getActivity().getApplicationContext());
                    }
                    //绑定成功后发送通知
                    EventBus.getDefault().post(new EventBusMsg(21));
                    goToResultActivity(true);
                } else if (msg.what == HANDLE_EVENT_CHANGE_CLOCK) {
                    IWatchDevice watchDevice = WatchDeviceFactory.getDevice(mTargetBindDeviceInfo.getDeviceType());
                    // Sends the bind command using the device's manual bind type, plus the type
                    // and MAC from the intent's device info.
                    mBluetoothCall.bindDevice(WristBandPairingFragment.this, watchDevice.getManualBindType(), mTargetBindDeviceInfo.getDeviceType(), mTargetBindDeviceInfo.getDeviceMac());
                }
                return false;
            }
        });

        // initView dereferences this value and mHandler, so initData must run first and the
        // "bind_device_info" extra must be present.
        mTargetBindDeviceInfo = (BindDeviceInfo) getActivity().getIntent().getSerializableExtra("bind_device_info");
    }

    @Override
    public void initView() {
        setTitle(R.string.add_your_device, false);
        IWatchDevice watchDevice = WatchDeviceFactory.getDevice(mTargetBindDeviceInfo.getDeviceType());
        ImageSpan imgToPairSpan = new ImageSpan(getActivity(), watchDevice.getManualBindConfirmImg());

        SpannableString wristPairingFirstSpan = new SpannableString(getString(R.string.wrist_pairing_first));
        mTvTip.setText(wristPairingFirstSpan);

        mTvTip.append(" \"");

        String blankImgStr = " ";
        SpannableString blankImgSpan = new SpannableString(blankImgStr);
        // The one-character string gives a span of [0, 1), so the image replaces the single space;
        // the tip reads first text, quote, image, quote, second text.
        blankImgSpan.setSpan(imgToPairSpan, blankImgSpan.length() - 1, blankImgSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTip.append(blankImgSpan);

        mTvTip.append("\" ");
        mTvTip.append(getString(R.string.wrist_pairing_second));

        // The timeout is armed before connecting, so a connection that never completes still ends
        // in a failure result after 180 s.
        mHandler.postDelayed(mBindTimeRunnable, SHOW_RESULT_ACTIVITY_TIME);
        mBluetoothCall.connect(mTargetBindDeviceInfo.getDeviceMac(), watchDevice.isNeedSend03ToDevice());

    }

    @Override
    public void onBluetoothDisconnect(boolean isDisConnect) {
        if (!checkIsActivite()) {
            return;
        }

        // A disconnect counts as failure only while this fragment's activity is on top and no
        // success has been recorded.
        if (isDisConnect && ActivityUtils.getTopActivity() == getActivity()) {
            if (mBindResult) {
                return;
            }
            showResultActivity(false);
        }
    }

    @Override
    public void clickView(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Replays an outcome that showResultActivity recorded while the app was inactive.
        if (ITINGApplication.isActive() && isReceiveBleBind) {
            showResultActivity(mBindResult);
        }
    }

    private void showResultActivity(boolean isBindResult) {
        if (!checkIsActivite()) {
            return;
        }

        // State is saved before the activity check, so an outcome reached in the background is not
        // lost.
        mBindResult = isBindResult;
        isReceiveBleBind = true;
        if (!ITINGApplication.isActive()) {
            return;
        }

        // Stopping the scan and cancelling the timeout keep the runnable from reporting failure
        // after a result is already set.
        mBluetoothScanCall.stopScan();
        mHandler.removeCallbacks(mBindTimeRunnable);

        if (!isBindResult) {
            LogUtil.i(TAG, "绑定超时");
            //绑定失败后重置蓝牙
            BluetoothUtils.resetBluetooth();
            // The adapter is turned off only when ConfigUtils allows it; the reset above always
            // runs on failure.
            if (ConfigUtils.canDisableBluetooth()) {
                BluetoothAdapter.getDefaultAdapter().disable();
            }
        }

        if (isBindResult) {
            GlobalValue.isForceUpdateWeather = true;
            // Removing pending messages first means repeated successes within a second queue one
            // result screen, not several.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, HANDLER_DELAY);
        } else {
            goToResultActivity(isBindResult);
        }
    }

    private void goToResultActivity(boolean isBindResult) {
        Intent pairResultIntent = new Intent(getActivity(), BindResultActivity.class);
        pairResultIntent.putExtra("bind_result", isBindResult);
        ActivityUtils.startActivity(getActivity(), pairResultIntent);
        ActivityUtils.finishOtherActivities(BindResultActivity.class);
    }


    private Runnable mBindTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Timeout after a recorded success does nothing.
            if (mBindResult) {
                return;
            }
            showResultActivity(false);
        }
    };

    @Override
    public void onBluetoothConnected() {
        LogUtil.i(TAG, "蓝牙已连接，开始发送绑定命令");

        if (!checkIsActivite()) {
            return;
        }

        if (ActivityUtils.getTopActivity() == getActivity()) {
            // Repeated connects within a second collapse into one bind command; it is sent only
            // while this activity is on top.
            mHandler.removeMessages(HANDLE_EVENT_CHANGE_CLOCK);
            mHandler.sendEmptyMessageDelayed(HANDLE_EVENT_CHANGE_CLOCK, HANDLER_DELAY);
        }
    }

    @Override
    public void onBluetoothSuccess(String mac, Object[] params, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothSuccess(mac, params, type);
        if (!checkIsActivite()) {
            return;
        }

        switch (type) {
            case BIND_SUCCESS:
                // The type, ID and version reported after binding overwrite the intent's values,
                // and the new type decides support below.
                mTargetBindDeviceInfo.setDeviceType(mSpCall.getDeviceType());
                mTargetBindDeviceInfo.setDeviceId(mSpCall.getWatchID());
                mTargetBindDeviceInfo.setDeviceVersion(mSpCall.getDeviceVersion());

                // An unsupported device is reported as failure and its info is not saved.
                if (!WatchDeviceFactory.isSupportDevice(mTargetBindDeviceInfo.getDeviceType())) {
                    showResultActivity(false);
                } else {
                    SharedPreferenceService.saveBindDeviceInfo(mTargetBindDeviceInfo);
                    showResultActivity(true);
                }
                break;
        }
    }

    @Override
    public void onBluetoothFail(String mac, PVBluetoothCallback.BluetoothCommandType type) {
        // Unlike onBluetoothSuccess, the base handler is skipped too when the fragment is not
        // active.
        if (!checkIsActivite()) {
            return;
        }

        super.onBluetoothFail(mac, type);
        switch (type) {
            case BIND_FAIL:
                // A failure arriving after a recorded success is ignored.
                if (mBindResult) {
                    return;
                } else {
                    showResultActivity(false);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending message 1, the bind command and the timeout so none runs against a
        // destroyed fragment.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Empty override: back presses during pairing do nothing here.
     */
    @Override
    protected void onBackPressed() {
    }
}
