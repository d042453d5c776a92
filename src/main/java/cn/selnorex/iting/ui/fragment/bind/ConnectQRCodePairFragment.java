/*
 * Scans a pairing QR code from the camera preview and uses it to connect to and bind a watch over
 * Bluetooth. The surface callback opens the camera and sets focus and metering areas. It then
 * streams preview frames, and each frame is decoded on an io thread, one frame at a time, first
 * over the whole image and then over a centred crop. The decoded text is parsed either as a bare
 * BLE name or as a '|'-separated description, and the result fills the shared mBindDeviceInfo.
 * Connection then runs by known MAC and through a BLE scan matched on name, under a three-minute
 * timeout, and Bluetooth callbacks drive binding through the main-looper handler until the result
 * activity opens. The flags mIsScanFinish, mIsProcessImage and mBindResult gate frame handling,
 * the focus loop and repeated results.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetoothscan.interfaces.IBluetoothScanResultCallBack;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.ConnectPairResultActivity;
import cn.selnorex.iting.utils.ActivityUtils;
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
 * 扫描二维码界面
 *
 */

public class ConnectQRCodePairFragment extends AppBaseFragment implements SurfaceHolder.Callback, Camera.AutoFocusCallback {

    final String TAG = "QRCodePairFragment";

    /**
     * Opened in initCamera and released and set to null by closeCamera, which runs on pause and
     * before every reopen.
     */
    private Camera mCamera;
    /**
     * Main-looper handler; messages 1, 8 and 1001, the bind timeout and the autofocus loop all run
     * here, so scan and Bluetooth callbacks reach the UI thread through it.
     */
    private Handler mHandler;
    /**
     * Set by showResultActivity; once it is true, later forced disconnects, bind failures and the
     * timeout are ignored.
     */
    private boolean mBindResult;
    /**
     * Filled by scanQRCodeSuccess, given its MAC by the BLE scan when the QR code carried none,
     * and saved to preferences on bind success.
     */
    private BindDeviceInfo mBindDeviceInfo = new BindDeviceInfo();

    /**
     * Taken in initData, so initData must run before initEvent registers the callback on it; the
     * callback is removed in onDestroy.
     */
    private SurfaceHolder mHolder;

    /**
     * Crop rectangle in preview-pixel coordinates, built on the first processed frame and reused
     * for all later frames.
     */
    private Rect mImageRect;
    private int mWatchType;
    /**
     * Side of the square scan box in view pixels, set in initView.
     */
    private int mScanBoxWidth;

    /**
     * Lets onResume reopen the camera only when the surface already exists; on first start,
     * surfaceCreated opens it instead.
     */
    private boolean mHasSurface;
    /**
     * Set once a non-empty code is decoded; it stops frame processing and the autofocus loop.
     */
    private boolean mIsScanFinish;
    /**
     * True while a decode is in flight, so preview frames arriving meanwhile are dropped rather
     * than queued.
     */
    private boolean mIsProcessImage;



    @BindView(R.id.csv_scan)
    CameraSurfaceView mCsvScan;

    @BindView(R.id.iv_scan_box)
    ImageView mIvScanBox;

    /**
     * Only the latest frame-decode subscription is kept, and onDestroy disposes it.
     */
    private Disposable mDisposable;

    /**
     * BLE name prefixes accepted for the chosen watch type; isSupportDevice matches scanned names
     * against them.
     */
    private String[] mBleNamePrexs;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_connect_qr_code_pair;
    }

    @Override
    public void initData() {
        if (getActivity() == null) {
            return;
        }
        // The watch type comes from the hosting activity's intent and defaults to 0 when the extra
        // is absent.
        mWatchType = getActivity().getIntent().getIntExtra("watch_type", 0);

        // Types 0, 1 and 3 each choose a prefix list; any other value leaves the field unassigned.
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
            default:
                break;
        }

        // Message 1 finishes a successful bind after the one-second delay set in
        // showResultActivity. Message 8 stops the scan and connects to the MAC the scan found.
        // Message 1001, sent one second after a connection, starts binding with the device's QR
        // bind type.
        mHandler = getHandler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        closeLoadingDialog();
                        goToResultActivity(true);
                        break;
                    case 8:
                        // The scan stops before connecting, so no further matching advertisements
                        // trigger another connect.
                        mBluetoothScanCall.stopScan();
                        IWatchDevice device = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
                        mBluetoothCall.connect(mBindDeviceInfo.getDeviceMac(), device.isNeedSend03ToDevice());
                        break;
                    case 1001:
                        device = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
                        mBluetoothCall.bindDevice(ConnectQRCodePairFragment.this, device.getQRBindType(), mBindDeviceInfo.getDeviceType(), mBindDeviceInfo.getDeviceMac());
                        break;
                }
                return false;
            }
        });

        mHolder = mCsvScan.getHolder();
    }

    @Override
    public void initEvent() {
        // Registering here means surfaceCreated, and with it initCamera, runs as soon as the
        // surface exists.
        mHolder.addCallback(this);
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.binding, false);
        // Keeps the display awake for the whole scan and bind.
        mContentView.setKeepScreenOn(true);


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvScanBox.getLayoutParams();
        // The box is two-thirds of the screen width and square, for example 720 px on a 1080 px
        // screen; initCamera and processImage later map this side into preview pixels.
        mScanBoxWidth = DeviceUtils.getScreenWidth() * 2 / 3;
        layoutParams.width = mScanBoxWidth;
        layoutParams.height = mScanBoxWidth;
        mIvScanBox.setLayoutParams(layoutParams);
    }

    @Override
    public void clickView(View v) {

    }

    @Override
    public void onDestroy() {
        // Removing the callback and every pending message or runnable (timeout, autofocus,
        // messages 1, 8 and 1001) keeps none of them firing after the fragment is gone.
        mHolder.removeCallback(this);
        mHandler.removeCallbacksAndMessages(null);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread from the decode subscriber with non-empty text, parses it into
     * mBindDeviceInfo and starts the connection; any rejection shows the unsupported-device notice
     * and leaves the page.
     */
    public void scanQRCodeSuccess(String scanContent) {
        LogUtil.i(TAG, "识别二维码成功:" + scanContent);
        if (getActivity() == null) {
            return;
        }
        //如果识别成功，停止识别
        if (mCamera != null) {
            // Clearing the preview callback stops further frames from reaching the decoder.
            mCamera.setPreviewCallback(null);
        }

        scanContent = scanContent.trim();
        String deviceName;
        if (TextUtils.isEmpty(scanContent)) {
            showNotSupportDevice();
            return;
        }

        // Text without "Info=" is treated as a bare BLE name. That name must match a prefix and
        // resolve to a device type, and the MAC stays empty, so the connection depends on the BLE
        // scan finding that name.
        if (!scanContent.contains("Info=")) { //支持不带描述的二维码
            if (!isSupportDevice(scanContent)) {
                showNotSupportDevice();
                return;
            }

            mBindDeviceInfo.setDeviceName(scanContent);

            String deviceType = WatchDeviceFactory.getDeviceTypeByBleName(scanContent);
            if (TextUtils.isEmpty(deviceType)) {
                showNotSupportDevice();
                return;
            }
            mBindDeviceInfo.setDeviceType(deviceType);
        } else {
            // For "Info=NAME|A1B2C3D4E5F6|ID|VER|TYPE" the split gives five fields, which are the
            // name field, MAC, id code, firmware version and type; any fields after the fifth are
            // ignored.
            String[] deviceInfos = scanContent.split("\\|");
            if (deviceInfos.length < 5) {
                showNotSupportDevice();
                return;
            }
            String infoContent = deviceInfos[0];
            // The name is the text after "Info=" in the first field; if "Info=" ends that field,
            // split drops the trailing empty string, the length is 1 and the code is rejected.
            String[] name = infoContent.split("Info=");
            if (name.length < 2) {
                showNotSupportDevice();
                return;
            }
            deviceName = name[1];


            String macAddress = deviceInfos[1];
            // Locale.US makes the case conversion independent of the device language.
            macAddress = macAddress.toUpperCase(Locale.US);
            if (macAddress.isEmpty() || macAddress.length() % 2 != 0) {
                showNotSupportDevice();
                return;
            }
            StringBuilder newMacAddress = new StringBuilder();
            // Puts a colon after every two hex digits: "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6".
            // An empty or odd-length field is reported as unsupported above.
            for (int i = 0; i < macAddress.length(); i = i + 2) {
                newMacAddress.append(macAddress.subSequence(i, i + 2)).append(":");
            }
            // Drops the colon appended after the last byte pair.
            newMacAddress.deleteCharAt(newMacAddress.length() - 1);

            macAddress = newMacAddress.toString();
            String cpsnCode = deviceInfos[2];
            String firmwareVersion = deviceInfos[3];
            String deviceType = deviceInfos[4];

            // The name must match this screen's prefixes and the type must be one the factory
            // supports; either failure rejects the code.
            if (!isSupportDevice(deviceName)) {
                showNotSupportDevice();
                return;
            }
            if (!WatchDeviceFactory.isSupportDevice(deviceType)) {
                showNotSupportDevice();
                return;
            }

            mBindDeviceInfo.setDeviceId(cpsnCode);
            mBindDeviceInfo.setDeviceMac(macAddress);
            mBindDeviceInfo.setDeviceName(deviceName);
            mBindDeviceInfo.setDeviceType(deviceType);
            mBindDeviceInfo.setDeviceVersion(firmwareVersion);
        }

        // Bind timeout of 180000 ms (3 × 60 × 1000); showResultActivity removes it once any result
        // is reached.
        mHandler.postDelayed(mBindTimeRunnable, 3 * 60 * 1000);
        connectToDevice();
    }

    /**
     * Prefix match on the start of the name; an empty prefix list makes every name unsupported.
     */
    private boolean isSupportDevice(String deviceName) {
        for (String prex : mBleNamePrexs) {
            if (deviceName.startsWith(prex)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 连接设备
     */
    private void connectToDevice() {
        showLoadingDialog(false);
        IWatchDevice device = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());

        // When the QR code carried a MAC, a connection is attempted immediately, and the scan
        // below still runs as a second route to the same device.
        if (!TextUtils.isEmpty(mBindDeviceInfo.getDeviceMac())) {
            mBluetoothCall.connect(mBindDeviceInfo.getDeviceMac(), device.isNeedSend03ToDevice());
        }

        // Stopping first clears any earlier scan before a new result callback is installed.
        mBluetoothScanCall.stopScan();
        mBluetoothScanCall.startScan(new IBluetoothScanResultCallBack() {
            @Override
            public void onLeScan(BluetoothDevice bluetoothDevice, int rssi) {
                // A device matches only when its advertised name equals the stored name exactly,
                // and, if a MAC is already known, only when its address equals that MAC. The
                // colon-separated uppercase form built from the QR code is what makes that
                // comparison work.
                if (!TextUtils.isEmpty(bluetoothDevice.getName())
                        && !TextUtils.isEmpty(bluetoothDevice.getAddress())
                        && bluetoothDevice.getName().equals(mBindDeviceInfo.getDeviceName())) {
                    if (!TextUtils.isEmpty(mBindDeviceInfo.getDeviceMac()) && !mBindDeviceInfo.getDeviceMac().equals(bluetoothDevice.getAddress())) {
                        return;
                    }
                    LogUtil.i(TAG, "connectToDevice->threadName:" + Thread.currentThread().getName());
                    mBindDeviceInfo.setDeviceMac(bluetoothDevice.getAddress());
                    // Removing before sending collapses repeated advertisements into a single
                    // queued connect, handed from whatever thread the scan callback uses to the
                    // main thread.
                    mHandler.removeMessages(8);
                    mHandler.sendEmptyMessage(8);
                }
            }

            @Override
            public void onStopScan(boolean scanSuccess) {
                LogUtil.i(TAG, "停止扫描");
            }
        });
    }

    /**
     * Reports the unsupported device either by toast or by posting event 19, depending on
     * ViewUtils, and then leaves the screen.
     */
    private void showNotSupportDevice() {
        if (getActivity() == null) {
            return;
        }
        //绑定失败错误提示
        if (ViewUtils.isUseSystemToast(ITINGApplication.getPowerContext().getContext())) {
            ViewUtils.showToast(R.string.s_can_not_support_device);
        } else {
            EventBus.getDefault().post(new EventBusMsg(19));
        }
        onBackPressed();
    }

    @Override
    public void onBluetoothConnected() {
        LogUtil.i(TAG, "蓝牙已连接");
        // Binding starts one second after connecting; removing first means repeated connect
        // callbacks schedule it only once.
        mHandler.removeMessages(1001);
        mHandler.sendEmptyMessageDelayed(1001, 1000);
    }

    @Override
    public void onBluetoothDisconnect(boolean isForce) {
        // Only a forced disconnect before any result counts as a bind failure.
        if (isForce) {
            if (mBindResult) {
                return;
            }
            showResultActivity(false);
        }
    }

    @Override
    public void onBluetoothSuccess(String msg, Object[] obj, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothSuccess(msg, obj, type);
        if (type.equals(PVBluetoothCallback.BluetoothCommandType.BIND_SUCCESS)) {
            IWatchDevice watchDevice = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
            // Devices whose QR code does not carry the full description get their id, version and
            // type from stored preferences before the record is saved.
            if (!watchDevice.isSupportFullQRDescription()) {
                mBindDeviceInfo.setDeviceId(mSpCall.getWatchID());
                mBindDeviceInfo.setDeviceVersion(mSpCall.getDeviceVersion());
                mBindDeviceInfo.setDeviceType(mSpCall.getDeviceType());
            }
            LogUtil.e("csfsfs", "绑定成功的信息0： " + new Gson().toJson(mBindDeviceInfo));
            SharedPreferenceService.saveBindDeviceInfo(mBindDeviceInfo);
            showResultActivity(true);
        }
    }

    @Override
    public void onBluetoothFail(String msg, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothFail(msg, type);
        if (type.equals(PVBluetoothCallback.BluetoothCommandType.BIND_FAIL)) {
            if (mBindResult) {
                return;
            }
            // A failed bind clears any saved device record before showing the failure.
            SharedPreferenceService.saveBindDeviceInfo(null);
            showResultActivity(false);
        }
    }

    /**
     * Records the outcome, cancels the timeout and stops scanning. A failure resets Bluetooth, may
     * turn the adapter off, and leaves at once, while a success leaves through message 1 after one
     * second.
     */
    private void showResultActivity(boolean isBindSucess) {
        if (!checkIsActivite()) {
            return;
        }

        mBindResult = isBindSucess;

        mHandler.removeCallbacks(mBindTimeRunnable);
        mBluetoothScanCall.stopScan();
        if (!mBindResult) {
            BluetoothUtils.resetBluetooth();

            if (ConfigUtils.canDisableBluetooth()) {
                BluetoothAdapter.getDefaultAdapter().disable();
            }
        }

        if (isBindSucess) {
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }else{
            closeLoadingDialog();
            goToResultActivity(false);
        }
    }

    /**
     * Fires 180 s after a code is accepted and reports failure unless a successful result was
     * already recorded.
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

    /**
     * A success flags a forced weather update. Either way calibration is cancelled, the result
     * activity opens with "bind_result", and this activity finishes.
     */
    private void goToResultActivity(boolean isBindSuccess) {
        if (isBindSuccess) {
            GlobalValue.isForceUpdateWeather = true;
        }
        // 取消校准
        SharedPreferenceService.setFinishCalibrationTime(false);
        Intent intent = new Intent(getActivity(), ConnectPairResultActivity.class);
        intent.putExtra("bind_result", isBindSuccess);
        ActivityUtils.startActivity(getActivity(), intent);
        finishActivity();
    }

    /**
     * Any open camera is released first, so reopening on resume never holds two instances.
     * Orientation 90 turns the landscape sensor image upright for the portrait view.
     */
    private void initCamera() {
        try {
            closeCamera();

            if (mCamera == null) {
                //使用默认的相机
                mCamera = Camera.open();
            }

            mCamera.setDisplayOrientation(90);
            if (getActivity() == null) {
                throw new RuntimeException("Activity is null");
            }
            CameraUtils.setCameraPreviewParams(getActivity(), mCamera, mCsvScan, null, true);
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size previewSize = parameters.getPreviewSize();
            LogUtil.i(TAG, "initCamera->previewSize->width:" + previewSize.width);
            LogUtil.i(TAG, "initCamera->previewSize->height:" + previewSize.height);

            // Converts the box side into preview pixels, where preview height lies along view
            // width after rotation. For a 1920×1080 preview, a 1080×1920 view and a 720 box this
            // gives min(1080·720/1080, 1920·720/1920) = 720.
            mRectImageWidth = Math.min(previewSize.height * mScanBoxWidth / mCsvScan.getWidth(), previewSize.width * mScanBoxWidth / mCsvScan.getHeight());
            Rect focusRect = new Rect();
            Rect meterRect = new Rect();

            // Camera area coordinates span -1000 to 1000, a range of 2000. With the numbers above,
            // right = 720/1920·2000 = 750 and left = -(2000-750)/2 = -625, giving a horizontal
            // extent of -625 to 625; bottom = 1333 and top = -333 give a vertical extent of -333
            // to 333.
            int focusRectRight = (int) (mRectImageWidth * 1.0f / previewSize.width * 2000);
            int focusRectLeft = -(2000 - focusRectRight) / 2;
            int meterRectRight = -focusRectLeft;

            int focusRectBottom = (int) (mRectImageWidth * 1.0f / previewSize.height * 2000);
            int focusRectTop = -(2000 - focusRectBottom) / 2;
            int meterRectBottom = -focusRectTop;


            try {
                // The area is applied only when both extents are positive and the camera reports
                // focus-area support; the weight of 800 lies within the API's 1 to 1000.
                if (focusRectRight > 0 && focusRectBottom > 0 && parameters.getMaxNumFocusAreas() > 0) {
                    focusRect.set(focusRectLeft, focusRectTop, meterRectRight, meterRectBottom);
                    LogUtil.i(TAG, "设置相机的聚焦区域为:" + focusRect);
                    Camera.Area focusArea = new Camera.Area(focusRect, 800);
                    List<Camera.Area> focusAreas = new ArrayList<>();
                    focusAreas.add(focusArea);
                    parameters.setFocusAreas(focusAreas);
                    mCamera.setParameters(parameters);
                }
            } catch (Exception e) {
                // Clearing the focus areas on the shared parameters object keeps the metering step
                // below from resubmitting the values that just failed.
                parameters.setFocusAreas(null);
                e.printStackTrace();
                LogUtil.i(TAG, "设置相机聚焦区域失败");
            }


            try {
                if (focusRectRight > 0 && focusRectBottom > 0 && mCamera.getParameters().getMaxNumMeteringAreas() > 0) {
                    meterRect.set(focusRectLeft, focusRectTop, meterRectRight, meterRectBottom);
                    LogUtil.i(TAG, "设置相机的测光区域为:" + meterRect);
                    Camera.Area meterArea = new Camera.Area(meterRect, 800);
                    List<Camera.Area> meteringAreas = new ArrayList<>();
                    meteringAreas.add(meterArea);
                    parameters.setMeteringAreas(meteringAreas);
                    mCamera.setParameters(parameters);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, "设置相机测光区域失败");
            }


            try {
                // Preview starts before the frame callback is installed, and frames then flow to
                // previewCallback.
                mCamera.setPreviewDisplay(mHolder);
                mCamera.startPreview();
                mCamera.setPreviewCallback(previewCallback);
            } catch (IOException e) {
                LogUtil.i(TAG, "设置相机预览失败");
                e.printStackTrace();
            }

            try {
                // A one-shot focus now, with autoCameraFocus repeating it every second afterwards.
                mCamera.cancelAutoFocus();
                mCamera.autoFocus(this);
            } catch (Exception e) {
                LogUtil.i(TAG, "设置自动聚焦失败");
                e.printStackTrace();
            }

            autoCameraFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.i("QRCodeSurface", "surfaceCreated");
        mHasSurface = true;
        initCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The camera is not closed here; onPause releases it.
        mHasSurface = false;
        LogUtil.i("QRCodeSurface", "surfaceDestroyed");
    }

    @Override
    public void onAutoFocus(boolean b, Camera camera) {
        if (b) {
            LogUtil.i(TAG, "自动聚焦成功");
        } else {
            LogUtil.i(TAG, "自动聚焦失败");
        }
    }

    /**
     * Removing before posting keeps a single autofocus loop running.
     */
    private void autoCameraFocus() {
        mHandler.removeCallbacks(mAutoFocusRunnable);
        mHandler.postDelayed(mAutoFocusRunnable, 1000);
    }

    private Runnable mAutoFocusRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends once a code is found or the camera is closed, and it reposts itself
            // only while a camera is open; initCamera restarts it.
            if (mIsScanFinish) {
                return;
            }
            if (mCamera != null) {
                try {
                    mCamera.cancelAutoFocus();
                } catch (Exception e) {
                    LogUtil.i(TAG, "取消自动聚焦失败");
                    e.printStackTrace();
                }
                try {
                    mCamera.autoFocus(ConnectQRCodePairFragment.this);
                } catch (Exception e) {
                    LogUtil.i(TAG, "自动聚焦失败");
                    e.printStackTrace();
                }

                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Box side in preview pixels, set by initCamera or lazily on the first frame while it is still
     * 0.
     */
    private int mRectImageWidth = 0;
    //识别二维码
    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        @Override
        public void onPreviewFrame(final byte[] bytes, final Camera camera) {
            // Frames are dropped after a successful scan or while another frame is being decoded.
            if (mIsScanFinish) {
                return;
            }

            if (mIsProcessImage) {
                return;
            }
            processImage(bytes, camera);
        }
    };

    /**
     * Checks that camera parameters and view sizes are available, marks a decode in flight,
     * decodes on an io thread and delivers the text on the main thread.
     */
    private void processImage(final byte[] bytes, final Camera camera) {

        Camera.Parameters parameters = null;
        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (parameters == null) {
            return;
        }

        final Camera.Size previewSize = parameters.getPreviewSize();
        if (previewSize == null) {
            return;
        }

        // Zero sizes mean layout has not finished, and the box mapping would divide by zero.
        if (mIvScanBox.getWidth() == 0 || mCsvScan.getWidth() == 0 || mCsvScan.getHeight() == 0) {
            return;
        }

        mIsProcessImage = true;

        mDisposable = Observable.just(bytes).map(new Function<byte[], Object>() {
            @Override
            public Object apply(byte[] bytes) throws Exception {
                if (mRectImageWidth == 0) {
                    mRectImageWidth = Math.min(previewSize.height * mScanBoxWidth / mCsvScan.getWidth(), previewSize.width * mScanBoxWidth / mCsvScan.getHeight());
                }
                if (mImageRect == null) {
                    mImageRect = new Rect();
                    // For a 1920×1080 preview and a 720 side, the centred crop is (600, 180, 1320,
                    // 900).
                    mImageRect.set((previewSize.width - mRectImageWidth) / 2, (previewSize.height - mRectImageWidth) / 2, (previewSize.width + mRectImageWidth) / 2, (previewSize.height + mRectImageWidth) / 2);
                }
                Log.i(TAG, "使用zxing全图解析二维码");
                //全图解析二维码
                String result = BitmapUtils.decodeQRCode(bytes, previewSize.width, previewSize.height, null);
                Log.i(TAG, "zxing全图解析二维码:" + result);
                if (result == null) {
                    Log.i(TAG, "使用zxing区域解析二维码");
                    result = BitmapUtils.decodeQRCode(bytes, previewSize.width, previewSize.height, mImageRect);
                    Log.i(TAG, "zxing区域解析二维码:" + result);
                }

                if (result == null) {
                    if (JNIUtils.isSupportZbar()) {
                        try {
                            Log.i(TAG, "使用zbar全图解析二维码");
                            result = JNIUtils.decodeQRCode(bytes, previewSize.width, previewSize.height, null);
                            Log.i(TAG, "zbar全图解析出二维码:" + result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (Error error) {
                            error.printStackTrace();
                        }

                        if (result == null) {
                            try {
                                Log.i(TAG, "使用zbar区域解析二维码");
                                result = JNIUtils.decodeQRCode(bytes, previewSize.width, previewSize.height, mImageRect);
                                Log.i(TAG, "zbar区域解析出二维码:" + result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (Error error) {
                                error.printStackTrace();
                            }
                        }
                    }
                }


                if (result == null) {
                    LogUtil.i(TAG, "没有识别到二维码");
                    // An empty string is returned in place of null because RxJava 2 does not allow
                    // a map function to return null.
                    return "";
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object result) throws Exception {
                // Clearing the flag lets the next preview frame be decoded.
                mIsProcessImage = false;

                String value = (String) result;
                if (!TextUtils.isEmpty(value)) {
                    // Marking the scan finished first stops later frames and the focus loop before
                    // parsing begins.
                    mIsScanFinish = true;
                    mHandler.removeCallbacks(mAutoFocusRunnable);
                    scanQRCodeSuccess((String) result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // A decode error is logged and scanning continues with the next frame.
                mIsProcessImage = false;
            }
        });
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping and releasing so that no frame is delivered
            // to a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
        }
        mCamera = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start the surface does not exist yet and surfaceCreated opens the camera; later
        // resumes reopen it here.
        if (mHasSurface) {
            initCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Releasing on pause frees the camera for other apps and stops the focus loop, which
        // checks for a null camera.
        closeCamera();
    }

}
