/*
 * Drives the camera preview to read a QR code, then pairs the watch it identifies over Bluetooth
 * and opens the bind result screen. Once the surface exists, initCamera opens the camera, aims
 * focus and metering at the scan box and registers previewCallback. Each frame starts a
 * ParseQRCodeTask, which runs processCameraFrame off the main thread, and the first non-empty
 * result goes to scanQRCodeSuccess. That method fills mBindDeviceInfo, arms a three-minute timeout
 * and starts connecting and discovery. The main-thread mHandler then chains message 8 (connect),
 * 1001 (bind) and 1 (success), while mBindResult blocks later failure paths from overriding a
 * success.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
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
import cn.selnorex.iting.utils.BitmapUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.CameraUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.JNIUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.CameraSurfaceView;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 二维码绑定
 *
 */

public class QRBindFragment extends AppBaseFragment implements SurfaceHolder.Callback, Camera.AutoFocusCallback {

    /**
     * Handed to BluetoothScanService.startDiscovery as the discovery limit for each scanDevice
     * call, in whatever unit that service uses.
     */
    private static final int MAX_SCAN_TIME = 50000;
    @BindView(R.id.csv_scan)
    CameraSurfaceView mCsvScan;
    @BindView(R.id.iv_scan_box)
    ImageView mIvScanBox;
    @BindView(R.id.iv_scan_line)
    ImageView mIvScanLine;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * True between surfaceCreated and surfaceDestroyed, so onResume knows whether it must reopen
     * the camera itself.
     */
    private boolean mHasSurface;
    /**
     * Set once a code has been decoded; it stops new parse tasks from being started and ends the
     * autofocus loop.
     */
    private boolean mIsScanFinish;
    private SurfaceHolder mHolder;
    private Handler mHandler;
    private Camera mCamera;
    private int mScanBoxWidth;
    private int mScanLineHeight;
    /**
     * Read from the "watch_type" extra; it picks the name-prefix list and is forwarded unchanged
     * to manual binding.
     */
    private int mWatchType;
    /**
     * Prefixes that a scanned BLE name must start with; they are assigned only for watch types 0,
     * 1, 3 and 4.
     */
    private String[] mBleNamePrexs;
    private boolean mIsProcessImage;
    /**
     * Square crop centred in the preview frame, in preview pixels; it is built lazily by the first
     * decoded frame and then reused.
     */
    private Rect mImageRect;
    /**
     * Outcome last passed to showResultActivity; true makes the timeout, disconnect and bind-fail
     * paths do nothing.
     */
    private boolean mBindResult;
    private Disposable mDisposable;
    /**
     * Filled from the QR text, from discovery (the MAC) and, after binding, from preferences; it
     * is saved on BIND_SUCCESS.
     */
    private BindDeviceInfo mBindDeviceInfo = new BindDeviceInfo();
    /**
     * Side of the on-screen scan box converted into preview pixels; 0 means it has not been
     * computed yet.
     */
    private int mRectImageWidth = 0;

    final String TAG = "QRBindFragment";

    @Override
    public void initData() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        // A missing extra gives 0, which selects the hybrid prefix list.
        mWatchType = intent.getIntExtra("watch_type", 0);
        LogUtil.i(TAG,"initData->mWatchType:" + mWatchType);
        switch (mWatchType){
            case 1:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.SMART_BLE_NAME_PREXS;
                break;
            case 0:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.HYBRID_BLE_NAME_PREXS;
                break;
            case 4:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.HYBRID_SMART_NAME_PREXS;
                break;
            case 3:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.MOVEMENT_BLE_NAME_PREXS;
                break;
            default:
                break;
        }

        // All work in this callback runs on the main thread, and returning false lets the
        // Handler's own handleMessage run after it.
        mHandler = getHandler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    // Sent by the discovery listener when the scanned device is seen; it stops
                    // discovery and connects to the MAC that the listener stored.
                    case 8:
                        BluetoothScanService.stopDiscovery();
                        IWatchDevice connectDevice = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
                        mBluetoothCall.connect(mBindDeviceInfo.getDeviceMac(), connectDevice.isNeedSend03ToDevice());
                        break;
                    // Posted one second after showResultActivity(true); the device type it reads
                    // comes from the preferences that onBluetoothSuccess just saved.
                    case 1:
                        /**
                          绑定成功
                         */
                        closeCircleLoadingDialog();
                        EventBus.getDefault().post(new EventBusMsg(21));
                        if (!TextUtils.isEmpty(WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getNewWatchFaceAssetsPath())){
                            ITINGApplication.initNewWatchFaceConfig(getActivity().getApplicationContext());
                        }
                        goToResultActivity(true);
                        break;
                    // Sent one second after the Bluetooth connection comes up; it starts the bind
                    // command with the QR bind type of this device type.
                    case 1001:
                        IWatchDevice device = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
                        mBluetoothCall.bindDevice(QRBindFragment.this, device.getQRBindType(), mBindDeviceInfo.getDeviceType(), mBindDeviceInfo.getDeviceMac());
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // The holder is captured here and registered in initEvent, so initData must run before
        // initEvent.
        mHolder = mCsvScan.getHolder();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_qr_bind;
    }

    @Override
    public void initEvent() {
        mHolder.addCallback(this);
        setOnclickListener(mTvRight);
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.add_your_device, false);
        setRightText(R.string.manual, -1, 14);

        // Keeps the display awake for the whole scan and bind, which can last up to the
        // three-minute timeout.
        mContentView.setKeepScreenOn(true);

        RelativeLayout.LayoutParams mIvScanBoxLayoutParams = (RelativeLayout.LayoutParams) mIvScanBox.getLayoutParams();
        // 计算扫一扫框的宽高
        mScanBoxWidth = DeviceUtils.getScreenWidth() * 2 / 3;
        // The box is square, for example 720 x 720 on a 1080-pixel-wide screen.
        mIvScanBoxLayoutParams.width = mScanBoxWidth;
        mIvScanBoxLayoutParams.height = mScanBoxWidth;
        mIvScanBox.setLayoutParams(mIvScanBoxLayoutParams);

        RelativeLayout.LayoutParams mIvScanLineLayoutParams = (RelativeLayout.LayoutParams)mIvScanLine.getLayoutParams();
        mIvScanLineLayoutParams.width = mScanBoxWidth;
        // 等比例设置扫一扫线高
        mIvScanLineLayoutParams.height = 141 * mScanBoxWidth / 920;
        // Kept so the animation stops the line at the bottom edge of the box instead of letting it
        // overrun.
        mScanLineHeight = mIvScanLineLayoutParams.height;
        mIvScanLine.setLayoutParams(mIvScanLineLayoutParams);

        // 开启扫码杠的动画
        startScanLineAnimation();
        // Starts a timed analytics event that onDestroyView closes.
        postCountEventStart("scanQRcode_duration");
    }

    private void startScanLineAnimation() {
        // Moves the line only vertically, from 0 down to box width minus line height (720 - 110 =
        // 610 px), over one second, reversing forever until a code is read.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, mScanBoxWidth - mScanLineHeight);
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        mIvScanLine.startAnimation(translateAnimation);
    }

    @Override
    public void onDestroy() {
        mHolder.removeCallback(this);
        // Clears every pending message and runnable, including the bind timeout and the autofocus
        // loop, so none of them fire after destruction.
        mHandler.removeCallbacksAndMessages(null);
        // The disposable is set only by processImage.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Accepts two formats: a plain BLE name, or a '|'-separated record whose first field holds
     * "Info=<name>". Each rejection shows the unsupported-device message and leaves the screen;
     * success starts the timeout and the connection.
     */
    public void scanQRCodeSuccess(String string) {
        LogUtil.i(TAG,"识别二维码成功:" + string);
        if (getActivity() == null) {
            return;
        }

        if (mCamera != null) {
            // Stops frame delivery so that no more parse tasks are started once a result is being
            // handled.
            mCamera.setPreviewCallback(null);
        }

        String msg = string.trim();

        if (TextUtils.isEmpty(msg)){
            showNotSupportDevice();
            return;
        }

        // Plain format: the whole text is the BLE name and the type is inferred from it, while the
        // MAC is left empty for discovery to fill.
        if (!msg.contains("Info=")){
            //无id的二维码格式
            if (isSupportDevice(msg)){
                mBindDeviceInfo.setDeviceName(msg);
                String deviceType = WatchDeviceFactory.getDeviceTypeByBleName(msg);
                if (!TextUtils.isEmpty(deviceType)){
                    mBindDeviceInfo.setDeviceType(deviceType);
                }else{
                    showNotSupportDevice();
                    return;
                }
            }else{
                showNotSupportDevice();
                return;
            }
        }else{
            //有id的二维码格式
            String[] msgDatas = msg.split("\\|");
            if (msgDatas.length < 5){
                showNotSupportDevice();
                return;
            }

            // Text before "Info=" is dropped; "xInfo=W1" gives ["x", "W1"], while a bare "xInfo="
            // gives one element because trailing empty strings are removed, and is rejected.
            String[] deviceNames = msgDatas[0].split("Info=");
            if (deviceNames.length < 2){
                showNotSupportDevice();
                return;
            }
            String deviceName = deviceNames[1];

            String upperMac = msgDatas[1].toUpperCase(Locale.US);
            // Only non-empty, even-length text passes; the characters are not checked as hex.
            if (upperMac.isEmpty() || upperMac.length() % 2 != 0){
                showNotSupportDevice();
                return;
            }
            StringBuilder mac = new StringBuilder();
            // Inserts a colon after each pair, so "a1b2c3" becomes "A1:B2:C3" once the trailing
            // colon is removed below.
            for (int i = 0;i < upperMac.length(); i += 2) {
                mac.append(upperMac.subSequence(i, i + 2));
                mac.append(":");
            }
            mac.deleteCharAt(mac.length()-1);
            String deviceMac = mac.toString();

            String deviceID = msgDatas[2];
            String deviceVersion = msgDatas[3];
            String deviceType = msgDatas[4];

            // The name must match the prefixes of the selected watch type, and the type field must
            // be one the factory accepts.
            if (!isSupportDevice(deviceName)){
                showNotSupportDevice();
                return;
            }

            if (!WatchDeviceFactory.isSupportDevice(deviceType)) {
                showNotSupportDevice();
                return;
            }

            mBindDeviceInfo.setDeviceId(deviceID);
            mBindDeviceInfo.setDeviceMac(deviceMac);
            mBindDeviceInfo.setDeviceName(deviceName);
            mBindDeviceInfo.setDeviceType(deviceType);
            mBindDeviceInfo.setDeviceVersion(deviceVersion);
        }


        // 3分钟内绑定不成功，需要返回
        long bindTimeout = 1000 * 60 * 3;
        // 1000 * 60 * 3 = 180000 ms; the runnable reports failure unless a success has already
        // been recorded, and showResultActivity cancels it.
        mHandler.postDelayed(mBindTimeRunnable,bindTimeout);

        connectToDevice();

    }

    /**
     * Returns true on the first prefix that deviceName starts with; an empty prefix list gives
     * false.
     */
    private boolean isSupportDevice(String deviceName) {
        for (String namePrex : mBleNamePrexs) {
            if (deviceName.startsWith(namePrex)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()){
            case R.id.tv_right:
                postCountEvent("binding_ManualBind");
                // The manual screen opens only if AppUtils.checkCanBindDevice allows binding; it
                // receives the same watch type.
                if (!AppUtils.checkCanBindDevice(getActivity())){
                    return;
                }
                Intent intent = new Intent(getActivity(),ManualBindActivity.class);
                intent.putExtra("watch_type",mWatchType);
                ActivityUtils.startActivity(getActivity(),intent);
                break;
        }
    }

    /**
     * With a MAC from the long QR format, it connects at once and also runs discovery; with the
     * plain format, only discovery can supply the MAC.
     */
    private void connectToDevice() {
        showCircleLoadingDialog(false);
        IWatchDevice device = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
        if (!TextUtils.isEmpty(mBindDeviceInfo.getDeviceMac())) {
            mBluetoothCall.connect(mBindDeviceInfo.getDeviceMac(),device.isNeedSend03ToDevice());
        }
        scanDevice();
    }

    private void scanDevice(){
        // The listener accepts a sighting only on an exact name match and, when a MAC is already
        // known, on an exact address match too.
        BluetoothScanService.startDiscovery(new OnFindBluetoothDeviceListener() {
            @Override
            public void onFindDevice(BluetoothLeDevice device) {
                if (device == null){
                    return;
                }
                String deviceName = device.getName();
                String address = device.getAddress();
                if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(address)){
                    LogUtil.i(TAG,"scanDevice->deviceName:"  + deviceName);
                    if (deviceName.equals(mBindDeviceInfo.getDeviceName())) {
                        if (!TextUtils.isEmpty(mBindDeviceInfo.getDeviceMac())){
                            if (!mBindDeviceInfo.getDeviceMac().equals(device.getAddress())){
                                return;
                            }
                        }
                        // Stores the address found, which is how plain-format codes obtain a MAC
                        // before message 8 connects.
                        mBindDeviceInfo.setDeviceMac(address);
                        // Drops any message 8 still queued so that repeated sightings before it
                        // runs lead to a single connect.
                        mHandler.removeMessages(8);
                        mHandler.sendEmptyMessage(8);
                    }
                }
            }

            @Override
            public void onStopDiscovery() {
                LogUtil.i(TAG,"停止扫描");
            }
        }, MAX_SCAN_TIME);
    }

    /**
     * Shows the unsupported-device message either as a system toast or by posting EventBus message
     * 19, then leaves this screen.
     */
    private void showNotSupportDevice(){
        if (getActivity() == null){
            return;
        }
        if (ViewUtils.isUseSystemToast(ITINGApplication.getPowerContext().getContext())) {
            ViewUtils.showToast(R.string.s_can_not_support_device);
        } else {
            EventBus.getDefault().post(new EventBusMsg(19));
        }
        onBackPressed();
    }

    @Override
    public void onBluetoothConnected() {
        LogUtil.i(TAG,"蓝牙已连接");
        // Connection callbacks are ignored when the fragment is inactive or another activity is on
        // top.
        if (!checkIsActivite()){
            return;
        }
        if (ActivityUtils.getTopActivity() != getActivity()){
            return;
        }
        BluetoothScanService.stopDiscovery();
        // Drops a pending bind request and reschedules it one second later, so repeated connect
        // callbacks bind once.
        mHandler.removeMessages(1001);
        mHandler.sendEmptyMessageDelayed(1001,1000);
    }

    @Override
    public void onBluetoothDisconnect(boolean isDisconnect) {
        if (!checkIsActivite()){
            return;
        }

        // Reacts only to a real disconnect, and never after a recorded success.
        if (!isDisconnect){
            return;
        }

        if (ActivityUtils.getTopActivity() != getActivity()){
            return;
        }

        if (mBindResult){
            return;
        }
        showResultActivity(false);

    }

    @Override
    public void onBluetoothSuccess(String selector, Object[] args, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothSuccess(selector, args, type);
        // Only BIND_SUCCESS is handled; other successful commands go only to the base class.
        if (type.equals(PVBluetoothCallback.BluetoothCommandType.BIND_SUCCESS)){
            IWatchDevice device = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
            // 对于无完整描述信息的二维码，需要从sp获取设备信息
            if (!device.isSupportFullQRDescription()) {
                mBindDeviceInfo.setDeviceId(mSpCall.getWatchID());
                mBindDeviceInfo.setDeviceVersion(mSpCall.getDeviceVersion());
                mBindDeviceInfo.setDeviceType(mSpCall.getDeviceType());
            }

            LogUtil.e("csfsfs","绑定成功的信息0： " + new Gson().toJson(mBindDeviceInfo));
            // Persisted before showResultActivity so that message 1 can read the bind type from
            // preferences.
            SharedPreferenceService.saveBindDeviceInfo(mBindDeviceInfo);

            showResultActivity(true);
        }
    }

    @Override
    public void onBluetoothFail(String selector, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothFail(selector, type);
        if (type.equals(PVBluetoothCallback.BluetoothCommandType.BIND_FAIL)){
            if (mBindResult){
                return;
            }
            // Clears any saved binding so that a failed attempt leaves no device recorded.
            SharedPreferenceService.saveBindDeviceInfo(null);
            showResultActivity(false);
        }
    }

    /**
     * Records the result before checking ITINGApplication.isActive, so a success reached in the
     * background is shown again by onResume. A failure at that point is recorded but not shown.
     */
    private void showResultActivity(boolean result){
        if (!checkIsActivite()){
            return;
        }
        mBindResult = result;
        if (!ITINGApplication.isActive()){
            return;
        }
        // Once an outcome is handled, the timeout is cancelled and discovery stopped so neither
        // fires later.
        mHandler.removeCallbacks(mBindTimeRunnable);
        BluetoothScanService.stopDiscovery();
        if (!result){
            // On failure Bluetooth is reset, and the adapter is also turned off when ConfigUtils
            // permits it.
            BluetoothUtils.resetBluetooth();
            if (ConfigUtils.canDisableBluetooth()){
                BluetoothAdapter.getDefaultAdapter().disable();
            }
        }

        if (mBindResult){
            // Success waits one second and then runs message 1, which closes the dialog and opens
            // the result screen.
            mHandler.sendEmptyMessageDelayed(1,1000);
        }else{
            closeCircleLoadingDialog();
            goToResultActivity(false);
        }
    }

    private void goToResultActivity(boolean result){
        if (result) {
            //绑定成功，强制更新一次天气
            GlobalValue.isForceUpdateWeather = true;
        }
        SharedPreferenceService.setFinishCalibrationTime(false);

        Intent intent = new Intent(getActivity(),BindResultActivity.class);
        intent.putExtra("bind_result",result);
        // Opened as a new task; all other activities are then finished, so BindResultActivity is
        // left alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(getActivity(), intent);
        ActivityUtils.finishOtherActivities(BindResultActivity.class);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("QRCodeSurface","surfaceCreated");
        mHasSurface = true;
        // Opens the camera as soon as a surface exists; onResume covers the case where the surface
        // survived a pause.
        initCamera();
    }

    /**
     * Every frame starts its own decoding task while no code has been found, so several frames can
     * be decoding at once.
     */
    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (!mIsScanFinish){
                new ParseQRCodeTask(data,camera).perform();
                Log.d(TAG, "onPreviewFrame: 预览帧回调-------");
            }

        }
    };

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        LogUtil.i("QRCodeSurface","surfaceDestroyed");
    }

    /**
     * Runs after the three-minute wait set in scanQRCodeSuccess and reports failure unless a
     * success has already been recorded.
     */
    private Runnable mBindTimeRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i(TAG,"绑定超时");
            if (mBindResult){
                return;
            }
            showResultActivity(false);
        }
    };

    /**
     * Restarts autofocus every 1000 ms until a code is found or the camera is closed; failures are
     * logged and the loop keeps going.
     */
    private Runnable mAutoFocusRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsScanFinish){
                return;
            }
            if (mCamera == null){
                return;
            }
            try {
                mCamera.cancelAutoFocus();
            }catch (Exception e){
                LogUtil.i(TAG,"取消自动聚焦失败");
                e.printStackTrace();
            }
            try {
                mCamera.autoFocus(QRBindFragment.this);
            }catch (Exception e){
                LogUtil.i(TAG,"自动聚焦失败");
                e.printStackTrace();
            }
            mHandler.postDelayed(mAutoFocusRunnable,1000);
        }
    };

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success){
            LogUtil.i(TAG,"自动聚焦成功");
        }else{
            LogUtil.i(TAG,"自动聚焦失败");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore surfaceCreated() won't be called, so init the camera here.
            initCamera();
        }
        // Same as isActive() && mBindResult: it re-delivers a success that showResultActivity
        // recorded while the app was in the background.
        if (ITINGApplication.isActive() ? mBindResult : false){
            showResultActivity(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera on every pause so it is reopened fresh on resume.
        closeCamera();
    }

    /**
     * Opens the default camera and rotates the preview 90 degrees for portrait, then maps the scan
     * box into preview pixels. The preview size is in landscape orientation, which is why its
     * height is set against the view width. Any exception ends the setup silently.
     */
    private void initCamera() {
        try {
            closeCamera();
            if (mCamera == null){
                mCamera = Camera.open();
            }
            mCamera.setDisplayOrientation(90);

            if (getActivity() == null){
                throw new RuntimeException("Activity is null");
            }
            CameraUtils.setCameraPreviewParams(getActivity(),mCamera,mCsvScan,null,true);

            Camera.Parameters params = mCamera.getParameters();
            Camera.Size previewSize = params.getPreviewSize();
            LogUtil.i(TAG,"initCamera->previewSize->width:" + previewSize.width);
            LogUtil.i(TAG,"initCamera->previewSize->height:" + previewSize.height);
            // Example: preview 1920x1080, view 1080x1920, box 720 gives min(1080*720/1080,
            // 1920*720/1920) = 720.
            mRectImageWidth = Math.min(previewSize.height * mScanBoxWidth / mCsvScan.getWidth(), previewSize.width * mScanBoxWidth / mCsvScan.getHeight());
            Rect focuseRect = new Rect();
            Rect meterRect = new Rect();
            // 设置camera的对焦区域和测光区域
            int areaWidth = (int) (mRectImageWidth * 1.0f / previewSize.width * 2000);
            int left = -(2000 - areaWidth) / 2;
            int right = -left;
            int areaHeight = (int) (mRectImageWidth * 1.0f / previewSize.height * 2000);
            int top = -(2000 - areaHeight) / 2;
            int bottom = -top;
            // Areas are set only when both extents are positive.
            if (areaWidth > 0 && areaHeight > 0) {
                try{
                    // Focus areas are used only if the device reports support; on failure the list
                    // is cleared in params and setParameters is not called again.
                    if (params.getMaxNumFocusAreas() > 0){
                        focuseRect.set(left,top,right,bottom);
                        LogUtil.i(TAG,"设置相机的聚焦区域为:" + focuseRect);
                        Camera.Area focusArea = new Camera.Area(focuseRect, 800);
                        List<Camera.Area> focusAreas = new ArrayList<>();
                        focusAreas.add(focusArea);
                        params.setFocusAreas(focusAreas);
                        mCamera.setParameters(params);
                    }
                }catch (Exception e){
                    params.setFocusAreas(null);
                    e.printStackTrace();
                    LogUtil.i(TAG,"设置相机聚焦区域失败");
                }

            }
            try {
                if (areaWidth > 0 && areaHeight > 0){
                    // Reads support from fresh parameters but writes the shared params, so this
                    // setParameters call also carries the focus areas.
                    if (mCamera.getParameters().getMaxNumMeteringAreas() > 0){
                        meterRect.set(left,top,right,bottom);
                        LogUtil.i(TAG,"设置相机的测光区域为:" + meterRect);
                        Camera.Area meteringArea = new Camera.Area(meterRect, 800);
                        List<Camera.Area> meteringAreas = new ArrayList<>();
                        meteringAreas.add(meteringArea);
                        params.setMeteringAreas(meteringAreas);
                        mCamera.setParameters(params);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
                LogUtil.i(TAG,"设置相机测光区域失败");
            }

            try {
                // Frames arrive only after the display is set, preview started and callback
                // registered; closeCamera undoes these in reverse.
                mCamera.setPreviewDisplay(mHolder);
                mCamera.startPreview();
                mCamera.setPreviewCallback(previewCallback);
            } catch (IOException e) {
                LogUtil.i(TAG,"设置相机预览失败");
                e.printStackTrace();
            }
            try {
                // Focuses once immediately, then hands off to the one-second loop.
                mCamera.cancelAutoFocus();
                mCamera.autoFocus(QRBindFragment.this);
            }catch (Exception e){
                LogUtil.i(TAG,"设置自动聚焦失败");
                e.printStackTrace();
            }
            autoCameraFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void autoCameraFocus() {
        // Removing before posting keeps only one autofocus loop alive, even if initCamera runs
        // repeatedly.
        mHandler.removeCallbacks(mAutoFocusRunnable);
        mHandler.postDelayed(mAutoFocusRunnable,1000);
    }

    private void processImage(final byte[] data, final Camera camera) {
        final Camera.Parameters params;

        try {
            params = camera.getParameters();
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

        if (params == null){
            return;
        }
        final Camera.Size previewSize = params.getPreviewSize();
        if (previewSize == null) {
            return;
        }

        if (mIvScanBox.getWidth() == 0 || mCsvScan.getWidth() == 0 || mCsvScan.getHeight() == 0) {
            return;
        }
        mIsProcessImage = true;
        mDisposable = Observable.just(data)
                .map(new Function<byte[], Object>() {
                    @Override
                    public Object apply(byte[] bytes) throws Exception {
                        if (mRectImageWidth == 0){
                            mRectImageWidth = Math.min(previewSize.height * mScanBoxWidth / mCsvScan.getWidth(), previewSize.width * mScanBoxWidth / mCsvScan.getHeight());
                        }
                        if (mImageRect == null){
                            mImageRect = new Rect();
                            mImageRect.set((previewSize.width - mRectImageWidth) / 2,
                                    (previewSize.height - mRectImageWidth) / 2,
                                    (previewSize.width + mRectImageWidth) / 2,
                                    (previewSize.height + mRectImageWidth) / 2);
                        }
                        String result = "";
                        // 使用zxing全图解析二维码
                        Log.i(TAG,"使用zxing全图解析二维码");
                        result = BitmapUtils.decodeQRCode(data, previewSize.width, previewSize.height,null);
                        Log.i(TAG,"zxing全图解析二维码:" + result);

                        if (result == null) {
                            // 使用zxing区域解析二维码
                            Log.i(TAG,"使用zxing区域解析二维码");
                            result = BitmapUtils.decodeQRCode(data, previewSize.width, previewSize.height, mImageRect);
                            Log.i(TAG,"zxing区域解析二维码:" + result);
                        }

                        if (result == null && JNIUtils.isSupportZbar()) {
                            try{
                                // zxing没识别到，尝试用zbar全图识别
                                Log.i(TAG,"使用zbar全图解析二维码");
                                result = JNIUtils.decodeQRCode(data, previewSize.width, previewSize.height, null);
                                Log.i(TAG,"zbar全图解析出二维码:" + result);
                            }catch (Exception e){
                                e.printStackTrace();
                            }catch (Error e){
                                e.printStackTrace();
                            }
                            if (result == null){
                                // 尝试用zbar区域解析二维码
                                try {
                                    Log.i(TAG,"使用zbar区域解析二维码");
                                    result = JNIUtils.decodeQRCode(data,previewSize.width,previewSize.height,mImageRect);
                                    Log.i(TAG,"zbar区域解析出二维码:" + result);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }catch (Error e){
                                    e.printStackTrace();
                                }

                            }
                        }

                        if (result == null){
                            result = "";
                            LogUtil.i(TAG,"没有识别到二维码");
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object message) throws Exception {
                        mIsProcessImage = false;
                        String result =  (String)message;
                        if (!TextUtils.isEmpty(result)){
                            mIsScanFinish = true;
                            mHandler.removeCallbacks(mAutoFocusRunnable);
                            mIvScanLine.clearAnimation();
                            scanQRCodeSuccess(result);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mIsProcessImage = false;
                    }
                });
    }

    /**
     * Unhooks the frame callback before stopping and releasing; setting mCamera to null makes
     * initCamera open a new instance.
     */
    private void closeCamera(){
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
        }
        mCamera = null;
    }

    @Override
    public void onDestroyView() {
        // Ends the timed analytics event started in initView.
        postCountEventEnd("scanQRcode_duration");
        super.onDestroyView();
    }

    /**
     * Holds one frame and its camera; decoding runs in doInBackground, and the result is handled
     * on the main thread.
     */
    private class ParseQRCodeTask extends AsyncTask<Void,Void,String>{

        Camera mCamera;
        byte[] mData;

        public ParseQRCodeTask(byte[] data,Camera camera){
            mCamera = camera;
            mData = data;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return processCameraFrame(mData,mCamera);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Re-checks mIsScanFinish because several frames can decode in parallel; only the
            // first non-empty result is acted on.
            if (!TextUtils.isEmpty(s) && !mIsScanFinish){
                mIsScanFinish = true;
                mHandler.removeCallbacks(mAutoFocusRunnable);
                mIvScanLine.clearAnimation();
                scanQRCodeSuccess(s);
            }
        }

        ParseQRCodeTask perform() {
            // Uses the thread pool instead of the default serial executor, so one slow frame does
            // not hold up the ones after it.
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return this;
        }

        void cancelTask() {
            if (getStatus() != Status.FINISHED) cancel(true);
        }
    }

    /**
     * Returns the decoded text, or null when no decoder finds a code or when parameters, preview
     * size or view sizes are unavailable. Example crop: a 1920x1080 preview with a 720 side gives
     * (600,180)-(1320,900).
     */
    private String processCameraFrame(final byte[] data, final Camera camera) {
        final Camera.Parameters params;

        try {
            // Reading parameters throws once the camera has been released, for example a frame
            // still in flight after closeCamera; null is returned then.
            params = camera.getParameters();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

        if (params == null){
            return null;
        }
        final Camera.Size previewSize = params.getPreviewSize();
        if (previewSize == null) {
            return null;
        }

        // Views that are not laid out yet would give a zero divisor below, so the frame is
        // skipped.
        if (mIvScanBox.getWidth() == 0 || mCsvScan.getWidth() == 0 || mCsvScan.getHeight() == 0) {
            return null;
        }
        mIsProcessImage = true;
        if (mRectImageWidth == 0){
            mRectImageWidth = Math.min(previewSize.height * mScanBoxWidth / mCsvScan.getWidth(), previewSize.width * mScanBoxWidth / mCsvScan.getHeight());
        }
        if (mImageRect == null){
            mImageRect = new Rect();
            mImageRect.set((previewSize.width - mRectImageWidth) / 2,
                    (previewSize.height - mRectImageWidth) / 2,
                    (previewSize.width + mRectImageWidth) / 2,
                    (previewSize.height + mRectImageWidth) / 2);
        }
        String result = "";
        // 使用zxing全图解析二维码
        Log.i(TAG,"使用zxing全图解析二维码");
        // Tries four decodes in order, stopping at the first non-null result: zxing on the whole
        // frame, zxing on the crop, then zbar on each, if supported.
        result = BitmapUtils.decodeQRCode(data, previewSize.width, previewSize.height,null);
        Log.i(TAG,"zxing全图解析二维码:" + result);

        if (result == null) {
            // 使用zxing区域解析二维码
            Log.i(TAG,"使用zxing区域解析二维码");
            result = BitmapUtils.decodeQRCode(data, previewSize.width, previewSize.height, mImageRect);
            Log.i(TAG,"zxing区域解析二维码:" + result);
        }

        // The zbar calls also catch Error, so a failure in the native decoder leaves result null
        // instead of escaping the background task.
        if (result == null && JNIUtils.isSupportZbar()) {
            try{
                // zxing没识别到，尝试用zbar全图识别
                Log.i(TAG,"使用zbar全图解析二维码");
                result = JNIUtils.decodeQRCode(data, previewSize.width, previewSize.height, null);
                Log.i(TAG,"zbar全图解析出二维码:" + result);
            }catch (Exception e){
                e.printStackTrace();
            }catch (Error e){
                e.printStackTrace();
            }
            if (result == null){
                // 尝试用zbar区域解析二维码
                try {
                    Log.i(TAG,"使用zbar区域解析二维码");
                    result = JNIUtils.decodeQRCode(data,previewSize.width,previewSize.height,mImageRect);
                    Log.i(TAG,"zbar区域解析出二维码:" + result);
                }catch (Exception e){
                    e.printStackTrace();
                }catch (Error e){
                    e.printStackTrace();
                }

            }

        }
        return result;
    }
}
