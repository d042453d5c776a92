/*
 * Scans a QR code with the camera, turns it into a BindDeviceInfo, connects to that watch over
 * Bluetooth, sends a bind command and opens the bind result screen. The flow is: surfaceCreated
 * opens the camera through initCamera, the decode callback passes text to scanQRCodeSuccess, and
 * that method starts a timeout, pauses the camera and calls connectToDevice. connectToDevice
 * either connects to the MAC from the code or scans for the name. onBluetoothConnected queues the
 * bind command, and the success or failure callbacks end in showResultActivity. mBindDeviceInfo
 * and mBindResult are shared across these steps, and every delayed step runs as a message on the
 * main-thread mHandler.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.QRCodeSDK;
import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.interfaces.DecodeCallBack;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.BluetoothLeDevice;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnFindBluetoothDeviceListener;
import cn.selnorex.iting.service.BluetoothScanService;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.BindResultActivity;
import cn.selnorex.iting.ui.activity.ManualBindActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.CameraSurfaceView;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.qrCode.decode.CaptureActivityHandler;

import com.google.gson.Gson;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 二维码扫描界面
 */
public class QRBindQuicklyFragment extends AppBaseFragment implements SurfaceHolder.Callback {

    /**
     * Scan limit passed to BluetoothScanService.startDiscovery, used only when the QR code carries
     * no MAC address.
     */
    private final static int            MAX_SCAN_TIME    = 50000;
    @BindView(R.id.iv_scan_box)
    ImageView                           mIvScanBox;
    @BindView(R.id.csv_scan)
    CameraSurfaceView                   mCsvScan;
    @BindView(R.id.tv_right)
    TextView                            mTvRight;
    @BindView(R.id.iv_scan_line)
    ImageView                           mIvScanLine;
    /**
     * Non-null only while the camera is decoding. initCamera creates it, pauseCamera and
     * stopCamera release it, and the decode callback reads it back through
     * getCaptureActivityHandler.
     */
    private CaptureActivityHandler      captureActivityHandler;
    private Handler                     mHandler;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed and stopCamera. onResume reopens the
     * camera only when this is true; otherwise surfaceCreated opens it later.
     */
    private boolean                     mHasSurface;
    private SurfaceHolder               mHolder;
    final  String                       TAG              = "QRBindQuicklyFragment";
    private int                         mScanBoxWidth;
    /**
     * Chosen in initData from watch_type. For a value other than 0, 1, 3 or 4, no case matches and
     * this stays unassigned.
     */
    private String[]                    mBleNamePrexs;
    /**
     * One object built up across the whole bind. The QR parse fills it, a scan may add the MAC,
     * bind success may fill id, version and type, and then it is saved.
     */
    private BindDeviceInfo              mBindDeviceInfo  = new BindDeviceInfo();
    private int                         mScanLineHeight;
    private int                         mWatchType;
    /**
     * True from onResume until onPause. onBluetoothConnected uses it to decide whether to send the
     * bind command a second way.
     */
    private boolean                     isVisible        = false;
    /**
     * Holds the last result given to showResultActivity. Once it is true, the timeout, a
     * disconnect timeout and BIND_FAIL all return early, and onResume replays the success.
     */
    private boolean                     mBindResult;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_qr_bind;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK gets its context and camera setup here, before any surface exists; the camera
        // driver is opened later in initCamera.
        QRCodeSDK.INSTANCE.initContext(getActivity());
        QRCodeSDK.INSTANCE.initCamera();

    }

    @Override
    public void initData() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A missing extra defaults to 0, which selects the hybrid name prefixes.
        mWatchType = activity.getIntent().getIntExtra("watch_type", 0);
        LogUtil.i(TAG, "initData->mWatchType:" + mWatchType);
        switch (mWatchType) {
            case 0:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.HYBRID_BLE_NAME_PREXS;
                break;
            case 1:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.SMART_BLE_NAME_PREXS;
                break;
            case 3:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.MOVEMENT_BLE_NAME_PREXS;
                break;
            case 4:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.HYBRID_SMART_NAME_PREXS;
                break;
        }
        // Bluetooth and scan callbacks post to this main-looper handler. Message 8 means connect
        // after a scan match, 1001 means send the bind command, and 1 finishes a successful bind
        // one second after showResultActivity(true).
        mHandler = getHandler(Looper.getMainLooper(), msg -> {
            switch (msg.what) {
                case 1:
                    closeCircleLoadingDialog();
                    //绑定成功
                    EventBus.getDefault().post(new EventBusMsg(21));
                    // Reads the device type from preferences, which onBluetoothSuccess saved
                    // before message 1 was queued.
                    if (!TextUtils.isEmpty(WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getNewWatchFaceAssetsPath())) {
                        ITINGApplication.initNewWatchFaceConfig(getActivity().getApplicationContext());
                    }
                    goToResultActivity(true);
                    break;
                case 8:
                    // Discovery is stopped before connecting to the MAC address found by the scan.
                    BluetoothScanService.stopDiscovery();
                    IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
                    mBluetoothCall.connect(mBindDeviceInfo.getDeviceMac(), iWatchDevice.isNeedSend03ToDevice());
                    break;
                case 1001:
                    LogUtil.d(TAG, "handleMessage: 收到绑定命令");
                    IWatchDevice device = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
                    // The QR bind type comes from the device object chosen by the parsed device
                    // type, and is sent together with that type and the MAC.
                    mBluetoothCall.bindDevice(QRBindQuicklyFragment.this, device.getQRBindType(), mBindDeviceInfo.getDeviceType(), mBindDeviceInfo.getDeviceMac());
                    break;
            }
            return false;
        });
        // initEvent uses mHolder, so it depends on initData having stored it first.
        android.view.SurfaceHolder holder = mCsvScan.getHolder();
        mHolder = holder;
    }

    /**
     * Bind deadline armed by scanQRCodeSuccess and cancelled by showResultActivity and onPause.
     * When it fires and no success has been recorded, it reports failure.
     */
    private Runnable mBindTimeRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i(TAG, "绑定超时");
            if (mBindResult) {
                return;
            }
            showResultActivity(false);
        }
    };

    @Override
    public void initEvent() {
        mHolder.addCallback(this);
        // Older Android versions need this for camera preview surfaces; newer ones ignore it.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setOnclickListener(mTvRight);
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.add_your_device, false);
        setRightText(R.string.manual, -1, 14);
        mContentView.setKeepScreenOn(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvScanBox.getLayoutParams();
        // The scan box is two thirds of the screen width and square; for example, a width of 1080
        // gives 720.
        layoutParams.width = mScanBoxWidth = (DeviceUtils.getScreenWidth() * 2) / 3;
        layoutParams.height = mScanBoxWidth;
        mIvScanBox.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) mIvScanLine.getLayoutParams();
        layoutParams.width = mScanBoxWidth;
        // With a 720 box, the line height is 720 * 141 / 920 = 110, because integer division drops
        // the .35.
        layoutParams.height = (mScanBoxWidth * 141) / 920;
        mScanLineHeight = layoutParams.height;
        mIvScanLine.setLayoutParams(layoutParams);
        startScanLineAnimation();
        postCountEventStart("scanQRcode_duration");
    }

    /**
     * 开始扫描动画
     */
    private void startScanLineAnimation() {
        // Only the Y position moves, from 0 to the box size minus the line height (720 - 110 = 610
        // in the example), so the line stays inside the box.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, mScanBoxWidth - mScanLineHeight);

        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new LinearInterpolator());
        // Runs back and forth without end until handleDecode clears it when a code is read.
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        mIvScanLine.startAnimation(translateAnimation);
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Removes any pending timeout, connect, bind or success message so none of them runs
            // after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mHolder.removeCallback(this);
        super.onDestroy();
    }

    /**
     * 扫描二维码成功之后的操作
     */
    public void scanQRCodeSuccess(String result) {
        LogUtil.i(TAG, "识别二维码成功:" + result);
        if (getActivity() == null) {
            return;
        }
        // Surrounding whitespace is dropped first, so a blank result counts as unsupported.
        result = result.trim();
        if (TextUtils.isEmpty(result)) {
            showNotSupportDevice();
            return;
        }
        // Two formats are accepted. One is "…Info=<name>|<hex MAC>|<id>|<version>|<type>" with at
        // least five pipe-separated fields; the other is a plain BLE device name.
        if (result.contains("Info=")) {
            // The pipe is escaped because split takes a regular expression.
            String[] infos = result.split("\\|");
            if (infos.length < 5) {
                showNotSupportDevice();
                return;
            }
            String info0 = infos[0];
            // For example, "XInfo=W1" splits into ["X", "W1"]. The name is the text after the
            // first "Info=", and a field with no text after it is rejected.
            String[] nameKeyValue = info0.split("Info=");
            if (nameKeyValue.length < 2) {
                showNotSupportDevice();
                return;
            }
            String deviceName = nameKeyValue[1];
            // Uppercased with a fixed locale so the hex letters do not depend on the phone's
            // language.
            StringBuilder deviceAddress = new StringBuilder(infos[1].toUpperCase(Locale.US));

            // 每两位插入一个冒号，组成mac地址
            StringBuilder mac = new StringBuilder();
            // Expects a non-empty, even-length hex string. "A1B2C3D4E5F6" becomes
            // "A1:B2:C3:D4:E5:F6"; an empty or odd-length field is reported as unsupported.
            if (deviceAddress.length() == 0 || deviceAddress.length() % 2 != 0) {
                showNotSupportDevice();
                return;
            }
            for (int i = 0; i < deviceAddress.length(); i += 2) {
                mac.append(deviceAddress.subSequence(i, i + 2));
                mac.append(":");
            }
            // Drops the trailing colon added by the last loop pass.
            mac.deleteCharAt(mac.length() - 1);
            deviceAddress = mac;
            String deviceId = infos[2];
            String deviceVersion = infos[3];
            String deviceType = infos[4];
            // The name must match a prefix of the chosen watch family, and the type must be known
            // to WatchDeviceFactory.
            if (!isSupportDevice(deviceName)) {
                showNotSupportDevice();
                return;
            }
            if (!WatchDeviceFactory.isSupportDevice(deviceType)) {
                showNotSupportDevice();
                return;
            }
            mBindDeviceInfo.setDeviceId(deviceId);//设备id
            mBindDeviceInfo.setDeviceMac(deviceAddress.toString());//设备mac地址
            mBindDeviceInfo.setDeviceName(deviceName);//设备名字
            mBindDeviceInfo.setDeviceType(deviceType);//设备类型
            mBindDeviceInfo.setDeviceVersion(deviceVersion);//设备版本
        } else {
            // This branch sets no MAC, so connectToDevice scans by name unless mBindDeviceInfo
            // already holds a MAC.
            if (!isSupportDevice(result)) {
                showNotSupportDevice();
                return;
            }
            mBindDeviceInfo.setDeviceName(result);
            String deviceType = WatchDeviceFactory.getDeviceTypeByBleName(result);
            if (TextUtils.isEmpty(deviceType)) {
                showNotSupportDevice();
                return;
            }
            mBindDeviceInfo.setDeviceType(deviceType);
        }
        // A 180000 ms (three-minute) deadline for the whole connect-and-bind, armed before
        // connecting.
        mHandler.postDelayed(mBindTimeRunnable, 180000);
        // Pausing the camera stops further decodes from starting a second bind.
        pauseCamera();
        connectToDevice();
    }

    /**
     * 判断是设备是否支持
     */
    private boolean isSupportDevice(String deviceName) {
        // Prefix match only. With the prefix "AB", "AB-12" passes and "XAB" fails, and an empty
        // prefix list returns false.
        for (String bleNamePrex : mBleNamePrexs) {
            if (deviceName.startsWith(bleNamePrex)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clickView(View v) {
        // The manual bind screen opens only if AppUtils.checkCanBindDevice allows it, and it
        // receives the same watch_type.
        if (v.getId() == R.id.tv_right) {
            postCountEvent("binding_ManualBind");
            if (!AppUtils.checkCanBindDevice(getActivity())) {
                return;
            }
            Intent intent = new Intent(getActivity(), ManualBindActivity.class);
            intent.putExtra("watch_type", mWatchType);
            ActivityUtils.startActivity(getActivity(), intent);
        }
    }

    /**
     * 连接到设备
     */
    private void connectToDevice() {
        // The dialog stays up until message 1 closes it on success, or showResultActivity closes
        // it on failure.
        showCircleLoadingDialog(false);
        IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
        if (!TextUtils.isEmpty(mBindDeviceInfo.getDeviceMac())) //如果设备mac地址存在,就直接连接
        {
            mBluetoothCall.connect(mBindDeviceInfo.getDeviceMac(), iWatchDevice.isNeedSend03ToDevice());
        } else //否则就要扫描连接
        {
            scanDevice();
        }
    }

    /**
     * 扫描设备
     */
    private void scanDevice() {
        // Called for each device found. Only an exact name match is accepted, and when a MAC is
        // already known, the address must match too.
        BluetoothScanService.startDiscovery(new OnFindBluetoothDeviceListener() {
            @Override
            public void onFindDevice(BluetoothLeDevice device) {
                if (device == null) {
                    return;
                }
                String deviceName = device.getName();
                String deviceAddress = device.getAddress();
                if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceAddress)) {
                    return;
                }
                LogUtil.i(TAG, "scanDevice->deviceName:" + deviceName);
                if (deviceName.equals(mBindDeviceInfo.getDeviceName())) {
                    if (TextUtils.isEmpty(mBindDeviceInfo.getDeviceMac()) || mBindDeviceInfo.getDeviceMac().equals(device.getAddress())) {
                        //扫描到的设备的地址跟手环一致
                        mBindDeviceInfo.setDeviceMac(deviceAddress);
                        //执行连接命令
                        mHandler.removeMessages(8);
                        mHandler.sendEmptyMessage(8);
                    }
                }
            }

            @Override
            public void onStopDiscovery() {
                LogUtil.i(TAG, "停止扫描");
            }
        }, MAX_SCAN_TIME);
    }

    /**
     * 显示不支持的设备对话框
     */
    private void showNotSupportDevice() {
        if (getActivity() == null) {
            return;
        }
        // Reports the problem either as a system toast or as EventBus message 19, then always
        // leaves the screen.
        if (ViewUtils.isUseSystemToast(ITINGApplication.getPowerContext().getContext())) {
            ViewUtils.showToast(R.string.s_can_not_support_device);
        } else {
            EventBus.getDefault().post(new EventBusMsg(19));
        }
        onBackPressed();
    }

    /**
     * 蓝牙连接成功之后的操作
     */
    @Override
    public void onBluetoothConnected() {

        LogUtil.i(TAG, "蓝牙已连接");
        // When this fragment's activity is on top, the bind command is queued one second later.
        // Clearing isVisible then stops the block below from queueing it again.
        if (checkIsActivite() && ActivityUtils.getTopActivity() == getActivity()) {
            LogUtil.d(TAG, "onBluetoothConnected: 发送绑定命令");
            //蓝牙连接成功之后
            BluetoothScanService.stopDiscovery();
            //发送绑定命令
            mHandler.removeMessages(1001);
            mHandler.sendEmptyMessageDelayed(1001, 1000);
            isVisible = false;
        }

        // Fallback for when the check above failed, for example because another activity is on
        // top, while this fragment is resumed.
        if (isVisible) {
            LogUtil.d(TAG, "onBluetoothConnected: 异常再次发送绑定命令");
            BluetoothScanService.stopDiscovery();
            mHandler.removeMessages(1001);
            mHandler.sendEmptyMessageDelayed(1001, 1000);
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isTimeOut) {
        if (!checkIsActivite()) {
            return;
        }
        // Only a timeout while on top counts as a failure; other disconnects are ignored, and a
        // recorded success takes precedence.
        if (isTimeOut && ActivityUtils.getTopActivity() == getActivity()) {
            if (mBindResult) {
                return;
            }
            //蓝牙断开之后
            showResultActivity(false);
        }
    }

    @Override
    public void onBluetoothSuccess(String successMsg, Object[] msgData, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothSuccess(successMsg, msgData, type);
        // Only BIND_SUCCESS is handled. For types whose QR code lacks the full description, the
        // id, version and type are taken from mSpCall after binding.
        if (type.equals(PVBluetoothCallback.BluetoothCommandType.BIND_SUCCESS)) {
            if (!WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType()).isSupportFullQRDescription()) {
                mBindDeviceInfo.setDeviceId(mSpCall.getWatchID());
                mBindDeviceInfo.setDeviceVersion(mSpCall.getDeviceVersion());
                mBindDeviceInfo.setDeviceType(mSpCall.getDeviceType());
            }
            LogUtil.e("csfsfs", "绑定成功的信息0： " + new Gson().toJson(mBindDeviceInfo));
            // Saved before showResultActivity, so the message 1 handler can read the bound device
            // type.
            SharedPreferenceService.saveBindDeviceInfo(mBindDeviceInfo);
            showResultActivity(true);
        }
    }

    @Override
    public void onBluetoothFail(String failMsg, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothFail(failMsg, type);
        // On BIND_FAIL, the stored bind info is cleared unless a success was already recorded.
        if (type.equals(PVBluetoothCallback.BluetoothCommandType.BIND_FAIL)) {
            if (mBindResult) {
                return;
            }
            SharedPreferenceService.saveBindDeviceInfo(null);
            //绑定失败之后显示结果页面
            showResultActivity(false);
        }
    }

    /**
     * 转到结果页面
     *
     * @param result true :显示成功页面   false:显示失败页面
     */
    private void showResultActivity(boolean result) {
        if (!checkIsActivite()) {
            return;
        }
        //显示结果页面
        mBindResult = result;
        if (!ITINGApplication.isActive()) {
            return;
        }
        // Stops both the deadline and any running scan so neither triggers another result.
        mHandler.removeCallbacks(mBindTimeRunnable);
        BluetoothScanService.stopDiscovery();
        if (!result) {
            // On failure, Bluetooth is reset, and the adapter is turned off if
            // ConfigUtils.canDisableBluetooth allows it.
            BluetoothUtils.resetBluetooth();
            if (ConfigUtils.canDisableBluetooth()) {
                BluetoothAdapter.getDefaultAdapter().disable();
            }
        }
        if (result) {
            // Success waits one second and finishes in message 1; failure goes straight to the
            // result screen.
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            closeCircleLoadingDialog();
            goToResultActivity(false);
        }
    }

    /**
     * 前往设备绑定结果页面
     */
    private void goToResultActivity(boolean result) {
        if (result) {
            // A successful bind sets the flag to force a weather update.
            GlobalValue.isForceUpdateWeather = true;
        }
        SharedPreferenceService.setFinishCalibrationTime(false);
        Intent intent = new Intent(getActivity(), BindResultActivity.class);
        intent.putExtra("bind_result", result);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(getActivity(), intent);
        ActivityUtils.finishOtherActivities(BindResultActivity.class);
    }

    private void initCamera() {
        // If the driver cannot open, no decode handler is created, so nothing is scanned until
        // initCamera runs again.
        if (!QRCodeSDK.INSTANCE.openDriver(mHolder)) {
            LogUtil.i(TAG, "不能打开相机，请确认是否有相机权限");
            return;
        }
        if (captureActivityHandler == null) {
            // Created only once while the camera is open. The callback returns the field itself,
            // and if a handler already exists, decoding is just restarted.
            captureActivityHandler = new CaptureActivityHandler(new DecodeCallBack() {
                @Override
                public CaptureActivityHandler getCaptureActivityHandler() {
                    return captureActivityHandler;
                }

                @Override
                public void handleDecode(String info) {
                    // 如果二维码是空的，就重新开始扫描
                    LogUtil.i(TAG, "二维码结果 : " + info);
                    // Non-empty text stops the scan line and is processed; empty text restarts
                    // decoding.
                    if (!TextUtils.isEmpty(info)) {
                        mIvScanLine.clearAnimation();
                        scanQRCodeSuccess(info);
                    } else {
                        restartPreview();
                    }
                }
            });
        } else {
            restartPreview();
        }
    }

    private void restartPreview() {
        // 重新开始扫描
        if (captureActivityHandler != null) {
            // Failures from the restart are printed and then ignored.
            try {
                captureActivityHandler.restartPreviewAndDecode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.i("QRCodeSurface", "surfaceCreated");
        // Protects against opening the camera twice if surfaceCreated is called again.
        if (!mHasSurface) {
            mHasSurface = true;
            initCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        LogUtil.i("QRCodeSurface", "surfaceDestroyed");
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // pauseCamera set the handler to null, so this reopens the driver and creates a new decode
        // handler.
        if (mHasSurface) {
            initCamera();
        }
        // Finishes a success that arrived while the app was inactive.
        if (ITINGApplication.isActive() && mBindResult) {
            showResultActivity(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            // The deadline is cancelled here and is not armed again in onResume.
            mHandler.removeCallbacks(mBindTimeRunnable);
        }
        isVisible = false;
        pauseCamera();
    }

    /**
     * 暂停相机预览，但是所在页面还在
     */
    private void pauseCamera() {
        // Does nothing when no handler exists, so calling it again after a pause or decode is a
        // no-op.
        if (captureActivityHandler != null) {
            captureActivityHandler.quitSynchronously();
            captureActivityHandler = null;
            QRCodeSDK.INSTANCE.closeDriver();
        }
    }

    @Override
    public void onDestroyView() {
        stopCamera();
        postCountEventEnd("scanQRcode_duration");
        super.onDestroyView();
    }

    /**
     * Unlike pauseCamera, this also clears mHasSurface and unregisters the surface callback, so
     * the camera is not reopened. Exceptions are printed and ignored.
     */
    private void stopCamera() {
        if (captureActivityHandler != null) {
            try {
                captureActivityHandler.quitSynchronously();
                captureActivityHandler = null;
                mHasSurface = false;
                if (mCsvScan != null) {
                    mCsvScan.getHolder().removeCallback(this);
                }
                QRCodeSDK.INSTANCE.closeDriver();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
