/*
 * Calibrates a paired watch's hands by camera. On resume the fragment asks the watch over
 * Bluetooth to enter camera-calibration mode. Once the watch acknowledges, preview frames are
 * cropped to a square matching the on-screen scan box, saved as a JPEG to one fixed file and
 * passed to CalibrateTime. Hour and minute readings collect in static lists in OtherUtils until
 * enough agree, and then the reading plus the phone's current time is sent with machineTiming. A
 * success ack leaves the screen, while a failure, a disconnect or a 180-second timeout opens the
 * failure activity. The flags mIsWatchReady, mIsScanFinish, mIsProcessImage, isMove and
 * mIsWaitMoveFinish gate the preview callback, so at most one frame is processed at a time.
 */
package cn.selnorex.iting.ui.fragment.timeschool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.dynamictime.CalibrateTime;
import cn.selnorex.dynamictime.CalibrationResult;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.CameraTimeActivity;
import cn.selnorex.iting.ui.activity.CameraTimeFailedActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.ManualTimeActivity;
import cn.selnorex.iting.ui.activity.UserGuideActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.CameraUtils;
import cn.selnorex.iting.utils.OtherUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.CameraSurfaceView;
import cn.selnorex.ota.util.LogUtil;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.interfaces.CalibrationCallback;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.remotecontrol.RemoteControlManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class CameraTimeFragment extends AppBaseFragment implements SurfaceHolder.Callback {

    final String TAG = "CameraTimeFragment";
    @BindView(R.id.img_scan_box)
    ImageView   mImgScanBox;
    @BindView(R.id.capture_surfaceview)
    CameraSurfaceView mSurfaceView;
    @BindView(R.id.iv_title_right_first)
    ImageView mIvManualTime; //手动校时

    private SurfaceHolder mHolder;
    private Camera mCamera;
    /**
     * Crop rectangle in preview pixels, built from the first processed frame and reused for every
     * later frame.
     */
    private Rect mImageRect;
    /**
     * Side of the square crop in preview pixels; 0 means it has not been computed yet.
     */
    private int mRectImageWidth = 0;
    /**
     * Counts eligible frames; the first 10 are dropped, and it is reset to 0 after the watch's
     * hands move so that 10 more are dropped.
     */
    private int mPreviewCount = 0;
    /**
     * True from the start of a frame's JPEG write until the recognizer has been started or the
     * write has failed, so frames never overlap.
     */
    private boolean mIsProcessImage;
    private boolean mIsWatchReady; //手表是否移动指针，准备就绪，收到移动完成信息
    /**
     * Set once the final time has been sent; no frame is processed after that.
     */
    private boolean mIsScanFinish;
    /**
     * One file that each frame overwrites and CalibrateTime reads back by path.
     */
    private File mResultFle;
    private Disposable mDisposable;
    private Handler mHandler;

    /**
     * Counts code -1 results since the last code 0 result or the last successful hand move; 3 of
     * them trigger a move.
     */
    int lineCount = 0;
    /**
     * True while a watchMoveOne command is waiting for its ack.
     */
    boolean isMove = false;
    /**
     * Set together with isMove and cleared by message 18 one second later, so frames pause for at
     * least 1 s after a move is requested.
     */
    private boolean mIsWaitMoveFinish = false;

    /**
     * Latches once a final reading is found, so later readings never send a second machineTiming.
     */
    private boolean isOK = false;

    /**
     * 0 means first calibration (back is ignored, and on exit it navigates to the guide or main
     * screen); 1 means it just finishes.
     */
    private int mCalibrationType = 0; //校时的类型
    /**
     * Set when the screen is left on purpose, so onPause does not send the exit code again.
     */
    private boolean mIsFinishActivity = false;
    private boolean mIsStartManualTimeActivity = false; //是否打开手动校时页面
    @Override
    protected void onBackPressed() {
        // With isExit true, calibration type 0 returns at once, so the back key does nothing
        // during the first calibration.
        onBackPressed(true);
    }


    @Override
    public void clickView(View v) {
        if(v.getId() == R.id.iv_title_right_first){
            //进入点击校时
            if(mCalibrationType == 0){
                // The analytics event is posted only for the first-calibration flow.
                postCountEvent("binding_ManualToCalibrate");
            }
            if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                cn.selnorex.presenter.util.LogUtil.i(TAG, "点击手动校时");
                // Lets onPause skip the exit code while the manual page covers this one.
                mIsStartManualTimeActivity = true;
                Intent intent = new Intent(getActivity(), ManualTimeActivity.class);
                intent.putExtra("calibration_type", mCalibrationType);
                ActivityUtils.startActivity(getActivity(), intent);
            }
        }
    }

    @Override
    public void initView() {
        setTitle(R.string.calibration, false);
        if (mCalibrationType == 1) {
            // Only type 1 gets a back icon, since type 0 ignores back anyway.
            showBackIcon();
        }
        showRightFirstIcon(R.mipmap.icon_manual_time);
        // Paired with postCountEventEnd in onDestroyView.
        postCountEventStart("scanToCalibrate_duration");
    }


    @Override
    public void initData() {
        Activity activity = getActivity();
        if (activity == null)
            return;
        Intent intent = activity.getIntent();
        File direct = new File(ITINGApplication.getPowerContext().getAppFileSystem().getAdjustTimeDir());
        if (!direct.exists()) {
            // The result of mkdirs is not checked; if the directory is missing, the frame write
            // throws and the error consumer resets mIsProcessImage.
            direct.mkdirs();
        }
        String path = direct + File.separator + "src.jpg";
        mResultFle = new File(path);
        mCalibrationType = intent.getIntExtra("calibration_type", 0);

        mHolder = mSurfaceView.getHolder();
        isOK = false;
        // The sample lists are static and shared, so readings left from an earlier session would
        // otherwise count toward this one.
        OtherUtils.hourList.clear();
        OtherUtils.minList.clear();
        OtherUtils.clearDirectory(ITINGApplication.getPowerContext().getAppFileSystem().ensureExternalCacheDirAndReturn(getContext(),OtherUtils.resultPath));
        // Message 3 is the overall timeout (posted in onResume). Message 18 ends the one-second
        // pause after a hand move.
        mHandler = getHandler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 3){
                    // 校时超时
                    showResultActivity(false);
                } else if (msg.what == 18){
                    mIsWaitMoveFinish = false;
                }
                return false;
            }
        });
    }

    @Override
    public void initEvent() {
        // The camera's lifetime follows the surface: surfaceCreated opens it and surfaceDestroyed
        // closes it.
        mHolder.addCallback(this);
        setOnclickListener(mIvManualTime);
    }


    private void initCamera() {
        try {
            // Releases any instance still held, so reopening after the surface is recreated starts
            // from a closed camera.
            closeCamera();
            if (mCamera == null) {
                mCamera = Camera.open();
            }
            // Rotates only the on-screen preview for portrait; the bytes passed to onPreviewFrame
            // keep the sensor's landscape layout, which processImage relies on.
            mCamera.setDisplayOrientation(90);
            if (getActivity() == null) {
                throw new RuntimeException("Activity is null");
            }
            CameraUtils.setCameraPreviewParams(getActivity(), mCamera, mSurfaceView, "continuous-video", true);

            try {
                mCamera.setPreviewDisplay(mHolder);
                mCamera.startPreview();
                // The callback receives every preview frame until closeCamera clears it.
                mCamera.setPreviewCallback(previewCallback);
            } catch (IOException e) {
                cn.selnorex.presenter.util.LogUtil.i(TAG, "设置相机预览失败");
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // The checks run from cheapest to costliest. mPreviewCount is only incremented once
            // the watch is ready, scanning is not finished and no frame is in flight.
            if (!mIsWatchReady)
                return;

            if (mIsScanFinish) {
                return;
            }

            if (mIsProcessImage)
                return;

            if (++mPreviewCount <= 10)
                return;

            // Skips frames while the hands are moving or during the one-second pause that follows
            // a move.
            if(isMove || mIsWaitMoveFinish){
                return;
            }

            if (!BluetoothUtils.checkBluetoothConnectState(false))
                return;

            processImage(data, camera);
        }
    };

    private void closeCamera() {
        if (mCamera != null) {
            // Clearing the callback before stopping and releasing ensures no frame arrives for a
            // released camera.
            mCamera.setPreviewCallback(null);    // 把相机预览回调置空
            mCamera.stopPreview();
            mCamera.release();
        }
        mCamera = null;
    }

    @Override
    public void onDestroy() {
        // Cancels the timeout, unregisters the global calibration callback, releases the camera
        // and drops any pending frame job before the fragment goes away.
        mHolder.removeCallback(this);
        mHandler.removeMessages(3);
        RemoteControlManager.INSTANCE.setCalibrationCallback(null);
        closeCamera();
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Frames are ignored again until WATCH_MOVE_KEEP_ON or WATCH_MOVE_UNLOCK succeeds in
        // onBluetoothSuccess.
        mIsWatchReady = false;
        mIsStartManualTimeActivity = false;
        mHandler.removeMessages(3);
        // Each resume restarts the 180000 ms (3 minute) timeout; when it fires, handleMessage
        // opens the failure screen.
        mHandler.sendEmptyMessageDelayed(3, 180000L);
        RemoteControlManager.INSTANCE.setCalibrationCallback(new CalibrationCallback() {
            @Override
            public void onEnd() {
                // A firmware end-of-calibration signal counts only after the watch has confirmed
                // that calibration mode started.
                if(checkIsActivite() && mIsWatchReady){
                    cn.selnorex.presenter.util.LogUtil.i(TAG, "收到固件退出校时指令");
                    mHandler.removeMessages(3);
                    onBackPressed(false);
                }
            }
        });
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            IWatchDevice mDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            // With no device, the enter command is never sent, frames stay gated off and the
            // timeout eventually reports failure.
            if (mDevice == null)
                return;

            // The enter code is sent one second later; its ack arrives as WATCH_MOVE_KEEP_ON in
            // onBluetoothSuccess.
            mAppBaseHandler.postDelayed(() -> {
                // 通知手表进入校时
                mBluetoothCall.watchMoveKeep(this, 1, false, mDevice.getInitCameraTimeCode());
            }, 1000);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeMessages(3);
        mIsWatchReady = false;
        // 发送指令让手表退出相机校时
        Activity topActivity = ActivityUtils.getTopActivity();

        // The exit code is sent only when pausing while CameraTimeActivity is still on top, and
        // not when leaving on purpose or opening the manual page.
        if ( BluetoothUtils.checkBluetoothConnectState(false)
             && topActivity != null
             && topActivity.getClass() == CameraTimeActivity.class
             && !mIsFinishActivity
            && !mIsStartManualTimeActivity // 手动校时页面
        ) {
            // Unregistered here; onResume registers it again and resends the enter code.
            RemoteControlManager.INSTANCE.setCalibrationCallback(null);
            IWatchDevice mDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            cn.selnorex.presenter.util.LogUtil.i(TAG, "发送退出校时指令");
            mBluetoothCall.watchMoveKeep(this, 1, true, mDevice.getExitCameraTimeCode());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cn.selnorex.presenter.util.LogUtil.i(TAG, "surfaceCreated");
        initCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        cn.selnorex.presenter.util.LogUtil.i(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cn.selnorex.presenter.util.LogUtil.i(TAG, "surfaceDestroyed");
        closeCamera();
    }


    /**
     * Receives recognizer output. Code 0 carries an hour and a minute in resultTime[0] and
     * resultTime[1], code 2 carries the detected lines, and code -1 means the hands look
     * overlapped.
     */
    private CalibrationResult calibrationResult = new CalibrationResult() {

        @Override
        public void getResult(int[] resultTime) {
            switch (code) {
                case 0:
                    // A successful reading breaks any run of overlap results.
                    lineCount = 0;
                    int hou = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    int min = Calendar.getInstance().get(Calendar.MINUTE);
                    int sec = Calendar.getInstance().get(Calendar.SECOND);
                    OtherUtils.hourList.add(resultTime[0]);
                    OtherUtils.minList.add(resultTime[1]);
                    // Nothing is decided until the lists hold checkCount samples, and only if
                    // checkCount is positive. For example, with checkCount 5 the fifth reading
                    // triggers proResult on both lists; a negative result from either one discards
                    // all the samples and collection starts over.
                    if (OtherUtils.checkCount > 0 && OtherUtils.hourList.size() >= OtherUtils.checkCount && !isOK) {
                        int hourResult = OtherUtils.proResult(OtherUtils.hourList);
                        int minResult = OtherUtils.proResult(OtherUtils.minList);
                        if(hourResult < 0 || minResult < 0){
                            OtherUtils.hourList.clear();
                            OtherUtils.minList.clear();
                            return;
                        }

                        //找到最终时间
                        isOK = true;
                        Log.i("Selnorex1", "最终结果是，时钟：" + hourResult + " 分钟：" + minResult);
                        Calendar mCalendar = Calendar.getInstance();
                        OtherUtils.hourResult = hourResult;
                        OtherUtils.minResult = minResult;

                        // If Bluetooth is unusable, isOK stays latched and the failure screen
                        // opens.
                        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                            showResultActivity(false);
                        } else {
                            PBluetooth.INSTANCE.machineTiming(CameraTimeFragment.this, hourResult, minResult,
                                    mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), mCalendar.get(Calendar.SECOND),
                                    2, SharedPreferenceService.getBindDeviceMac());
                            // From here on, the MACHINE_TIME ack or failure in the Bluetooth
                            // callbacks decides the outcome, and mIsScanFinish stops new frames.
                            calibrationResult = null;
                            mIsScanFinish = true;
                        }
                    } else {
                        Log.i("Selnorex1", "时针：" + resultTime[0] + " 分钟：" + resultTime[1] + " 现在时间 " + (hou) + ":" + min + ":" + sec);
                    }
                    break;
                case 2:
                    Log.i("Selnorex1", "找到的所有直线：" + resultTime.length);
                    break;
                case -1:
                    //该证书检测到两个指针可能是重叠了
                    Log.i("CameraTimeFragment", "指针重叠了...");
                    // After 3 overlap results, and only if no move is already pending, the hands
                    // are moved once so they can be told apart.
                    lineCount += 1;
                    if (lineCount >= 3 && !isMove) {
                        isMove = true;
                        mIsWaitMoveFinish = true;
                        if(mHandler != null){
                            mHandler.removeMessages(18);
                            mHandler.sendEmptyMessageDelayed(18, 1000);
                        }
                        mBluetoothCall.watchMoveOne(new PVBluetoothCallback() {
                            @Override
                            public void onSuccess(Object[] object, int ackMode, int mainCmd, String deviceAddress, BluetoothCommandType bluetoothCommandType) {
                                // After the move, samples taken in the old position are discarded
                                // and the frame counter restarts, so 10 more frames are skipped
                                // before reading again.
                                isMove = false;
                                lineCount = 0;
                                OtherUtils.hourList.clear();
                                OtherUtils.minList.clear();
                                mPreviewCount = 0;
                            }

                            @Override
                            public void onFail(String command, BluetoothCommandType bluetoothCommandType) {
                                // lineCount is left at 3 or more, so the next overlap result
                                // requests another move at once.
                                isMove = false;
                            }
                        }, 1, true, 20);
                    }

                    LogUtil.i("CameraTimeFragment", "----------------------------------线条不足2条");

                    break;
                default:
            }
        }
    };


    //蓝牙命令反馈
    @Override
    public void onBluetoothSuccess(String command, Object[] object, PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        super.onBluetoothSuccess(command, object, bluetoothCommandType);
        if(checkIsActivite()){
            // Either ack enables frame processing; the MACHINE_TIME ack means the watch accepted
            // the time.
            switch (bluetoothCommandType) {
                case WATCH_MOVE_UNLOCK:
                    mIsWatchReady = true;
                    break;
                case MACHINE_TIME:
                    showResultActivity(true);
                    break;
                case WATCH_MOVE_KEEP_ON:
                    mIsWatchReady = true;
                    break;

            }
        }
    }

    @Override
    public void onBluetoothFail(String command, PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        super.onBluetoothFail(command, bluetoothCommandType);
        if(checkIsActivite()){
            switch (bluetoothCommandType) {
                case MACHINE_TIME:
                case SET_DATE_TIME:
                case WATCH_MOVE_KEEP_ON:
                    // A failed enter command or time write ends the session on the failure screen.
                    showResultActivity(false);
                    break;
            }
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isActiveDisconnect) {
        if (checkIsActivite()) {
            showResultActivity(false);
        }
    }

    private void showResultActivity(boolean isSuccess) {
        // Cancels the timeout first, so it cannot fire after the result has been shown.
        mHandler.removeMessages(3);
        if (isSuccess) {
            ViewUtils.showToastSuccess();
            // Success leaves through onBackPressed(false), which navigates according to the
            // calibration type.
            onBackPressed(false);
            SharedPreferenceService.setFirstCalibration(false);
        } else {
            Intent intent = new Intent(getActivity(), CameraTimeFailedActivity.class);
            intent.putExtra("calibration_type", mCalibrationType);
            ActivityUtils.startActivity(getActivity(), intent);
            finishActivity();
        }

    }

    /**
     * Reads the preview size from the camera, writes a centred square crop of the NV21 frame as a
     * JPEG on an io thread, then starts the recognizer on the main thread.
     */
    private void processImage(final byte[] data, Camera camera) {
        final Camera.Size previewSize;
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null)
                return;
            previewSize = parameters.getPreviewSize();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (previewSize == null) {
            return;
        }

        // Unmeasured views would make the crop-size division below divide by zero, so the frame is
        // skipped.
        if (mImgScanBox.getWidth() == 0 || mSurfaceView.getWidth() == 0 || mSurfaceView.getHeight() == 0) {
            return;
        }

        mIsProcessImage = true;

        // Replaced on every frame; at most one job is active because mIsProcessImage blocks new
        // frames until it ends.
        mDisposable = Observable.just(data).map(new Function<byte[], Object>() {
            @Override
            public Object apply(byte[] bytes) throws Exception {
                final YuvImage image = new YuvImage(bytes, ImageFormat.NV21,
                        previewSize.width, previewSize.height, null);// 将预览帧数据转为YuvImage
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(mResultFle), 1024 * 512);

                if (mRectImageWidth == 0) {
                    //需要做两件事：1.选出构成正方形的边长
                    //                2.防止提供的分辨率非常小,至少需要600*600
                    mRectImageWidth = Math.min(image.getHeight() * mImgScanBox.getWidth() / mSurfaceView.getWidth(), image.getWidth() * mImgScanBox.getWidth() / mSurfaceView.getHeight());
                    // For example, a 500-px result becomes 600 when both preview sides are at
                    // least 600; with a 640x480 preview it becomes 480.
                    if(mRectImageWidth < 600){
                        if(previewSize.width >= 600 &&
                           previewSize.height >= 600
                        ){
                            mRectImageWidth = 600; //强制给一个高分辨率
                        }else{
                            //如同都没有该尺寸，只能在该较小尺寸内做识别
                            mRectImageWidth = Math.min(previewSize.width,previewSize.height);
                        }
                    }
                    cn.selnorex.presenter.util.LogUtil.i(TAG, "校时框大小:" + mRectImageWidth);
                }

                if (mImageRect == null) {
                    mImageRect = new Rect();
                    // Centres the square; for example, a 1920x1080 frame with side 800 gives (560,
                    // 140, 1360, 940).
                    mImageRect.set((image.getWidth() - mRectImageWidth) / 2,
                            (image.getHeight() - mRectImageWidth) / 2,
                            (image.getWidth() + mRectImageWidth) / 2,
                            (image.getHeight() + mRectImageWidth) / 2);
                }

                image.compressToJpeg(mImageRect, 100, bos);
                bos.flush();
                bos.close();

                // A non-null value is needed only to signal completion, since RxJava rejects null
                // emissions.
                return 0;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                IWatchDevice mDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                CalibrateTime.INSTANCE.start(mResultFle.getPath(), calibrationResult,mDevice.getPointerType());
                // Cleared as soon as start returns, which allows the next eligible frame.
                mIsProcessImage = false;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // Resets the flag so a failed write does not stop all later frames.
                mIsProcessImage = false;
            }
        });
    }

    /**
     * isExit is true for a user back press and false for a programmatic exit (a success or the
     * firmware end signal). Calibration types other than 0 and 1 do nothing.
     */
    protected void onBackPressed(boolean isExit) {
        // 发送指令让手表退出相机校时
        IWatchDevice mDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (mCalibrationType == 0) {
            if (isExit)
                return;
            mIsFinishActivity = true;
            SharedPreferenceService.setFinishCalibrationTime(true);
            Class activityClass;
            if (mDevice.isSupportUserGuide() && SharedPreferenceService.isNeedUserGuide()) {
                activityClass = UserGuideActivity.class;
            } else {
                activityClass = MainActivity.class;
            }
            // Any old instance of the target is finished first, then a fresh one is started and
            // every other activity is finished, leaving only the new screen.
            ActivityUtils.finishActivity(activityClass);
            ActivityUtils.startActivity(this, activityClass);
            ActivityUtils.finishOtherActivities(activityClass);

        } else if (mCalibrationType == 1) {
            // The exit code is sent only for a user back press while connected; for a programmatic
            // exit it is not sent here.
            if (BluetoothUtils.checkBluetoothConnectState(false) && isExit) {
                mBluetoothCall.watchMoveKeep(this,  1, true, mDevice.getExitCameraTimeCode());
            }
            mIsFinishActivity = true;
            finishActivity();
        }
    }

    @Override
    public void onDestroyView() {
        // Ends the duration event started in initView.
        postCountEventEnd("scanToCalibrate_duration");
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_camera_time;
    }
}
