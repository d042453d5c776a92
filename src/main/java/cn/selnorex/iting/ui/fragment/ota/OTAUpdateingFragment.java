/*
 * Runs a watch firmware or AGPS upgrade screen: it picks an upgrade path, shows progress, and
 * hands the outcome to OTAResultActivity. With an "a_gps_info" extra it delegates to the
 * version-check manager's AGPS upgrade; otherwise it dispatches on the bound device's chip type to
 * a delayed POta runnable or to a direct TE Device connection driven by handler messages 8
 * (connect) and 13 (start). Progress from every path goes through iUpdateProgressCallBack or
 * onDataProgress, which cancel the 100-second timeout (message 14). All outcomes end in
 * openResultActivity, which acts only once and then resets Bluetooth state and handler work.
 */
package cn.selnorex.iting.ui.fragment.ota;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.OTAResultActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.view.TextProgressBar;
import cn.selnorex.ota.interfaces.IUpdateProgressCallBack;
import cn.selnorex.ota.mode.OTAPathVersion;
import cn.selnorex.ota.telink.controller.Device;
import cn.selnorex.ota.util.OtaUtil;
import cn.selnorex.presenter.implement.POta;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.logic.NetOTA;
import cn.selnorex.presenter.manager.listener.OnDeviceOTAListener;
import cn.selnorex.presenter.mode.AGPSInfo;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.mode.VersionCheckResult;
import cn.selnorex.presenter.util.DevelopUtil;
import cn.selnorex.presenter.util.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * OTA升级过程界面
 */
public class OTAUpdateingFragment extends AppBaseFragment implements ProgressListener {
    /**
     * Delay in milliseconds for handler message 14; 100000 ms is 100 s, and the message is removed
     * as soon as any progress report arrives, so it only fires if the upgrade never reports
     * progress in that time.
     */
    private final long MAX_OTA_WAIT_TIME = 100000; // 最大OTA等待时间设置为100秒
    private String TAG = OTAUpdateingFragment.class.getSimpleName();
    @BindView(R.id.pd_ota_ing)
    TextProgressBar pd;
    private OTAPathVersion finalOTAPathVersion;
    private AGPSInfo mAgpsInfo;
    /**
     * Set only when message 14 fires; together with a failed result it makes openResultActivity
     * reset the Bluetooth adapter.
     */
    private boolean mIsOtaOverTime = false; // OTA升级是否超时
    /**
     * Guard that makes openResultActivity act once; once set, onBluetoothConnected ignores
     * reconnects and onResume redirects to the result screen.
     */
    private boolean mIsHandleOtaResult = false; // 是否已经处理OTA结果
    private Handler mHandler;
    /**
     * OTA升级相关
     */
    private boolean mOtaResult;// OTA升级结果 true：成功 false：失败
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Applies the same color resource that getStatusBarColor uses, so status bar and content
        // match.
        mContentView.setBackground(getBackgroundDrawable());
        return mContentView;
    }


    /**
     * Left empty so the user cannot back out while an upgrade is running.
     */
    @Override
    protected void onBackPressed() {
        // 升级过程中禁止返回事件，此方法空实现表示禁止返回事件
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return ContextCompat.getDrawable(getActivity(), R.color.fragment_bg);
    }

    @Override
    public int getStatusBarColor() {
        // getActivity() is null when the fragment is detached, so black is returned as a fallback
        // instead of dereferencing it.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return Color.BLACK;
        }
        return ContextCompat.getColor(activity, R.color.fragment_bg);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    @Override
    public void initData() {
        // The presence of this serialized extra decides between the AGPS path and the firmware
        // path below.
        mAgpsInfo = (AGPSInfo) getActivity().getIntent().getSerializableExtra("a_gps_info");
        // Message codes: 8 connects the TE device, 13 starts its OTA, 14 is the timeout; returning
        // false lets the handler's own handleMessage run afterwards.
        mHandler = getHandler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 8) {
                    connectToTeWatch();
                } else if (msg.what == 13) {
                    startOTATeWatch();
                } else if (msg.what == 14) { // 升级超时了，要提示升级失败
                    // Must be set before updateResult so openResultActivity sees the timeout and
                    // resets Bluetooth.
                    mIsOtaOverTime = true;
                    iUpdateProgressCallBack.updateResult(false);
                }
                return false;
            }
        });
        // Removing first keeps a single pending timeout, so an earlier message 14 cannot fire
        // before the new 100 s window ends.
        mHandler.removeMessages(14);
        mHandler.sendEmptyMessageDelayed(14, MAX_OTA_WAIT_TIME);
        // Keeps the screen on so the device does not sleep while the transfer is running.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Snapshot of the paths and versions prepared before this screen opened; every runnable
        // reads from this field.
        finalOTAPathVersion = GlobalValue.otaPathVersion;
        if (mAgpsInfo != null) {
            LogUtil.i(TAG, "进行AGPS升级 ----timeStamp:" + mAgpsInfo.getCurrentStamp() + "path" + mAgpsInfo.getPath());
            VersionCheckResult versionCheckResult = new VersionCheckResult();
            versionCheckResult.setAGPSPath(mAgpsInfo.getPath());
            versionCheckResult.setAGpsUpdateTimeStamp(mAgpsInfo.getCurrentStamp());
            // AGPS progress arrives through this fragment's onDataProgress as a ProgressListener,
            // and the result arrives through the callback below.
            getAppContext().getVersionCheckManager().upgradeAGPS(versionCheckResult, this, new OnDeviceOTAListener.OTACallBack() {
                @Override
                public void onOTASuccess(int type, VersionCheckResult versionCheckResult) {
                    if (checkIsActivite()) {
                        // After a successful AGPS upgrade the daily AGPS version check is re-run
                        // with a null argument before the result screen opens.
                        getAppContext().getVersionCheckManager().checkDailyUpgradeAGPSVersion(null);
                        closeLoadingDialog();
                        openResultActivity(true);
                    }
                }

                @Override
                public void onOTAFailed(int type, Throwable throwable) {
                    if (checkIsActivite()) {
                        closeLoadingDialog();
                        openResultActivity(false);
                    }
                }
            });
        } else {
            // Branch order matters: the picture-only check comes before the chip dispatch, so a
            // chip-3 device with a picture version never takes the message 8 route.
            if (isNewUpgradeTeMode()) {
                PSP.INSTANCE.setMAC(SharedPreferenceService.getBindDeviceMac());
                mHandler.postDelayed(teNewOtaRunnable, 2000);
            } else if (isOnlyUpgradeTePicture()) {
                LogUtil.i(TAG, "OTA升级信息： " + finalOTAPathVersion.toString());
                PSP.INSTANCE.setMAC(SharedPreferenceService.getBindDeviceMac());
                mHandler.postDelayed(tePictureOtaRunnable, 2000);
            } else {
                LogUtil.i(TAG, "OTA升级信息： " + finalOTAPathVersion.toString());
                IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                // Chip types 0 and 1 use the Apollo updater, 2 uses the Nordic updater, and 3 uses
                // a direct TE Device connection; any other value schedules nothing and leaves the
                // timeout to end the upgrade.
                if (watchDevice.getChipType() == 0 || watchDevice.getChipType() == 1) {
                    PSP.INSTANCE.setMAC(SharedPreferenceService.getBindDeviceMac());
                    mHandler.postDelayed(apolloOtaRunnable, 2000);
                } else if (watchDevice.getChipType() == 3) {
                    // Cleared again in openResultActivity; chip type 3 skips setting the MAC
                    // because connectToTeWatch reads the bound MAC itself.
                    GlobalValue.isOtaUpdateing = true;
                    mHandler.removeMessages(8);
                    mHandler.sendEmptyMessageDelayed(8, 2000);
                } else if (watchDevice.getChipType() == 2) {
                    PSP.INSTANCE.setMAC(SharedPreferenceService.getBindDeviceMac());
                    mHandler.postDelayed(nordicOtaRunnable, 2000);
                }
            }
        }
    }

    /**
     * 是否只升级墨水屏图片
     *
     * @return true：无其他升级项，只升级墨水屏图片, false: 有其他升级项
     */
    private boolean isOnlyUpgradeTePicture() {
        IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        // Example: chip type 3 with pictureVersion 2 returns true and only pictures are sent; with
        // pictureVersion 0 it returns false and the full TE firmware path through message 8 is
        // used.
        return watchDevice.getChipType() == 3 && finalOTAPathVersion.pictureVersion > 0;
    }

    private boolean isNewUpgradeTeMode() {
        try {
            // Any exception while parsing the device version is printed and execution falls
            // through to the final return.
            OTAPathVersion otaSubDeviceVersion = DevelopUtil.updateLastVersion(OtaUtil.parseDeviceVersion(PSP.INSTANCE.getDeviceVersion()));
            boolean s2xSeries = WatchDeviceFactory.CurrentDeviceType.isS22() || WatchDeviceFactory.CurrentDeviceType.isS21();
            boolean teIbetaVersion = otaSubDeviceVersion.teVersion >= 0.8f && otaSubDeviceVersion.betaVersion >= 0.3f || otaSubDeviceVersion.teVersion >= 0.9f;
            if (s2xSeries && teIbetaVersion) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onBluetoothConnected() {
        super.onBluetoothConnected();
        LogUtil.i(TAG, "重新连接");
        LogUtil.i(TAG, "OTA升级信息： " + finalOTAPathVersion.toString());
        // Reconnects after a result has been handled must not restart an upgrade.
        if (mIsHandleOtaResult) {
            return;
        }
        // Chip type 3 without a picture version has no branch here; the TE Device callback handles
        // its own reconnects through message 8.
        IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (isNewUpgradeTeMode()) {
            PSP.INSTANCE.setMAC(SharedPreferenceService.getBindDeviceMac());
            mHandler.removeCallbacks(teNewOtaRunnable);
            mHandler.postDelayed(teNewOtaRunnable, 2000);
        } else if (isOnlyUpgradeTePicture()) {
            PSP.INSTANCE.setMAC(SharedPreferenceService.getBindDeviceMac());
            mHandler.removeCallbacks(tePictureOtaRunnable);
            mHandler.postDelayed(tePictureOtaRunnable, 2000);
        } else if (watchDevice.getChipType() == 0 || watchDevice.getChipType() == 1) {
            // Only the Apollo branch restarts the 100 s timeout on reconnect; the other branches
            // reschedule their runnable without a new timeout.
            mHandler.removeMessages(14);
            mHandler.sendEmptyMessageDelayed(14, MAX_OTA_WAIT_TIME);
            // Removing before posting keeps a single pending run when several connect events
            // arrive within 2 s.
            mHandler.removeCallbacks(apolloOtaRunnable);
            mHandler.postDelayed(apolloOtaRunnable, 2000);
        } else if (watchDevice.getChipType() == 2) {
            PSP.INSTANCE.setMAC(SharedPreferenceService.getBindDeviceMac());
            mHandler.removeCallbacks(nordicOtaRunnable);
            mHandler.postDelayed(nordicOtaRunnable, 2000);
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isOpen) {
        super.onBluetoothDisconnect(isOpen);
        // Re-enables the command manager that the Apollo runnable disabled, whatever the
        // disconnect reason.
        ITINGApplication.getAppContext().getBlueToothDevice().getBluetoothContext().getCommandManager().setEnable(true);
        LogUtil.e(TAG, "蓝牙已断开！蓝牙是否关闭：" + isOpen);
        // Failure is reported only when isOpen is true and the fragment is still active; otherwise
        // the disconnect is just logged.
        if (checkIsActivite() && isOpen) {
            closeLoadingDialog();
            openResultActivity(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When returning to this screen after the result was handled, the result screen is opened
        // again with the stored outcome and this activity finishes.
        if (mIsHandleOtaResult) {
            Intent resultIntent = new Intent(getContext(), OTAResultActivity.class);
            resultIntent.putExtra("OTA_RESULT", mOtaResult);
            resultIntent.putExtra("a_gps_info", mAgpsInfo);
            ActivityUtils.startActivity(getContext(), resultIntent);
            finishActivity();
        }
    }

    private void openResultActivity(boolean otaResult) {
        LogUtil.i(TAG, "openResultActivity : " + otaResult);
        // Later calls, for example a timeout arriving after success, are ignored so the stored
        // result cannot change.
        if (mIsHandleOtaResult) {
            return;
        }
        mIsHandleOtaResult = true;
        mOtaResult = otaResult;
        GlobalValue.isOtaUpdateing = false;
        NetOTA.INSTANCE.init();
        // Order: the TE device is disconnected, then all pending handler work is cleared, which
        // cancels the timeout and any delayed runnable or reconnect message.
        disconnTeWatch();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);

        // 升级超时失败后重置蓝牙，保证后面连接正常
        if (!otaResult && mIsOtaOverTime) {
            // Resetting only on a timeout failure, not on an ordinary failure.
            BluetoothUtils.resetBluetooth();
        }
        POta.INSTANCE.isConnectDevice(false);
        // Auto-reconnect for the bound device is turned back on and the connect event is posted so
        // other screens reconnect after the upgrade.
        mBluetoothCall.setIsAutoReconnect(SharedPreferenceService.getBindDeviceMac(), true); // 升级完成后，主动开启自动重连机制
        EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_CONNECT_DEVICE"));
        try {
            if (mAgpsInfo == null) {
                // For firmware upgrades, a failure leaves existNewVersion true so the new version
                // is still offered; AGPS results leave it unchanged.
                GlobalValue.existNewVersion = !otaResult;
            }
            Intent resultIntent = new Intent(getContext(), OTAResultActivity.class);
            resultIntent.putExtra("OTA_RESULT", otaResult);
            resultIntent.putExtra("a_gps_info", mAgpsInfo);
            // Failures while starting the activity are only printed; the state changes above have
            // already been applied.
            ActivityUtils.startActivity(getContext(), resultIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDataProgress(int progress) {
        // AGPS progress path; the first report removes the pending timeout, after which no timeout
        // can end the upgrade.
        pd.setProgress(progress);
        if (mHandler != null && mHandler.hasMessages(14)) {
            LogUtil.w(TAG, "已经发现AGPS进度反馈，去掉100秒超时！当前进度： " + progress);
            mHandler.removeMessages(14);
        }
    }

    /**
     * Each runnable first checks Bluetooth state; if the check fails it does nothing and the
     * pending timeout, if any, ends the upgrade.
     */
    private Runnable apolloOtaRunnable = new Runnable() {
        @Override
        public void run() {
            if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                String name = AppUtils.getDfuName();
                LogUtil.i(TAG, "获取OTA升级名称： " + name);
                // The app's normal command traffic is disabled during the Apollo transfer;
                // updateResult and onBluetoothDisconnect turn it back on.
                ITINGApplication.getAppContext().getBlueToothDevice().getBluetoothContext().getCommandManager().setEnable(false);
                POta.INSTANCE.updateApollo(name, finalOTAPathVersion.touchPanelPath, finalOTAPathVersion.heartRatePath,
                        finalOTAPathVersion.picturePathArray, "", finalOTAPathVersion.apolloPath, iUpdateProgressCallBack);
            }
        }
    };
    private Runnable nordicOtaRunnable = new Runnable() {
        @Override
        public void run() {
            if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                String name = AppUtils.getDfuName();
                boolean standardDfu = true;
                // Device type "W04D" uses the fixed DFU name "DfuTarg" and non-standard DFU; every
                // other device uses AppUtils.getDfuName() with standard DFU.
                if (WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getDeviceType().equals("W04D")) {
                    name = "DfuTarg";
                    standardDfu = false;
                }
                LogUtil.i(TAG, "获取OTA升级名称： " + name);
                // The Nordic updater takes a single picture, so only the first path is sent, or ""
                // when the array is null or empty.
                String picture = finalOTAPathVersion.picturePathArray != null && finalOTAPathVersion.picturePathArray.length > 0 ? finalOTAPathVersion.picturePathArray[0] : "";
                POta.INSTANCE.update(name, finalOTAPathVersion.touchPanelPath, finalOTAPathVersion.heartRatePath,
                        finalOTAPathVersion.freeScalePath, picture, "", finalOTAPathVersion.nordicPath, standardDfu, iUpdateProgressCallBack);
            }
        }
    };
    private Runnable tePictureOtaRunnable = new Runnable() {
        @Override
        public void run() {
            if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                // Picture-only update for chip-3 devices; the firmware path is not sent.
                POta.INSTANCE.updateTePicture(finalOTAPathVersion.picturePathArray, iUpdateProgressCallBack);
            }
        }
    };
    private Runnable teNewOtaRunnable = new Runnable() {
        @Override
        public void run() {
            if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                // Sends both the TE firmware path and the picture paths in one call.
                POta.INSTANCE.updateTe(finalOTAPathVersion.tePath, finalOTAPathVersion.picturePathArray, iUpdateProgressCallBack);
            }
        }
    };


    /**
     * OTA升级百分比回调
     */
    private IUpdateProgressCallBack iUpdateProgressCallBack = new IUpdateProgressCallBack() {
        // Last value from curUpdateMax; stays 0 until curUpdateMax is called.
        private int maxPackage = 0;

        @Override
        public void curUpdateProgress(int curPackage) {
            // The max is set again on every report, so the bar uses the latest total; example:
            // after curUpdateMax(100) a report of 40 shows 40 of 100.
            pd.setMax(maxPackage);
            pd.setProgress(curPackage);
            if (mHandler != null && mHandler.hasMessages(14)) {
                LogUtil.w(TAG, "已经发现OTA进度反馈，去掉100秒超时！当前进度： " + curPackage);
                mHandler.removeMessages(14);
            }
        }

        @Override
        public void curUpdateMax(int max) {
            maxPackage = max;
            pd.setMax(max);
            pd.setProgress(0);
        }

        @Override
        public void updateResult(boolean result) {
            LogUtil.i(TAG, "OTA升级结果：" + result);
            // Re-enables command traffic before the active check, so it is restored even when the
            // fragment is no longer active.
            ITINGApplication.getAppContext().getBlueToothDevice().getBluetoothContext().getCommandManager().setEnable(true);
            if (checkIsActivite()) {
                closeLoadingDialog();
                openResultActivity(result);
            }
        }
    };
    /**
     * TE手表升级
     */
    private Device mOTADevice;
    /**
     * Drives the TE path: discovering services posts message 13 after 1 s to start the transfer,
     * and a disconnect posts message 8 after 2 s to reconnect through connectToTeWatch.
     */
    private Device.Callback mOTACallback = new Device.Callback() {
        @Override
        public void onConnected(Device device) {
            LogUtil.i(TAG, "connected");
        }

        @Override
        public void onDisconnected(Device device) {
            LogUtil.i(TAG, "disconnected");
            mHandler.removeMessages(8);
            mHandler.sendEmptyMessageDelayed(8, 2000);
        }

        @Override
        public void onServicesDiscovered(Device device) {
            LogUtil.i(TAG, "onServicesDiscovered");
            mHandler.removeMessages(13);
            mHandler.sendEmptyMessageDelayed(13, 1000);
        }

        /**
         * OTA状态改变：0 失败，1 成功，2 进度
         */
        @Override
        public void onOtaStateChanged(Device device, int status) {
            switch (status) {
                case 2:
                    LogUtil.i(TAG, "ota progress : " + device.getOtaProgress());
                    iUpdateProgressCallBack.curUpdateProgress(device.getOtaProgress());
                    break;
                case 0:
                    LogUtil.i(TAG, "ota failure");
                    // A failure while the timeout is still pending, meaning no progress has
                    // arrived yet, is retried by reconnecting after 2 s; after progress has
                    // started it is reported as a final failure.
                    if (!mHandler.hasMessages(14)) {
                        iUpdateProgressCallBack.updateResult(false);
                    } else {
                        mHandler.removeMessages(8);
                        mHandler.sendEmptyMessageDelayed(8, 2000);
                    }
                    break;
                case 1:
                    LogUtil.i(TAG, "ota success");
                    iUpdateProgressCallBack.updateResult(true);
                    break;
            }
        }
    };

    /**
     * Returns without reconnecting when there is no Bluetooth manager or adapter; the timeout then
     * ends the upgrade.
     */
    private void connectToTeWatch() {
        LogUtil.i(TAG, "connectToWatch");
        BluetoothManager btMgr = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter btAdapter = btMgr != null ? btMgr.getAdapter() : null;
        if (btAdapter == null) {
            return;
        }
        // Builds the remote device from the bound MAC instead of scanning, so the app scan is
        // stopped first.
        BluetoothDevice device = btAdapter.getRemoteDevice(SharedPreferenceService.getBindDeviceMac());
        mBluetoothScanCall.stopScan();
        // Any previous Device is disconnected before a new one replaces it, so only one TE
        // connection is in use.
        disconnTeWatch();
        mOTADevice = new Device(device, null, 0);
        mOTADevice.setCallback(mOTACallback);
        mOTADevice.connect(getActivity());
    }

    /**
     * The firmware file is read on an io thread and the result is handled on the main thread,
     * where the Device transfer is started.
     */
    private void startOTATeWatch() {
        Flowable.just(1).map(new Function<Integer, byte[]>() {
            @Override
            public byte[] apply(Integer integer) throws Exception {
                try {
                    InputStream is = new FileInputStream(finalOTAPathVersion.tePath);
                    // The buffer is sized from available() and filled by one read call.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    return buffer;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An IOException yields an empty array, which the subscriber reports as a failure.
                return new byte[0];
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        // An empty array means the file could not be read; the upgrade fails at
                        // once instead of sending nothing.
                        if (bytes != null && bytes.length > 0) {
                            mOTADevice.startOta(bytes);
                            // The bar's max is set to 100 right after the transfer starts, so
                            // Device progress reports are shown against 100.
                            iUpdateProgressCallBack.curUpdateMax(100);
                        } else {
                            iUpdateProgressCallBack.updateResult(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the stream itself are also reported as a failed upgrade.
                        throwable.printStackTrace();
                        iUpdateProgressCallBack.updateResult(false);
                    }
                });
    }

    /**
     * Safe to call before any TE connection exists; exceptions from disconnect are printed, not
     * rethrown.
     */
    private void disconnTeWatch() {
        LogUtil.w(TAG, "disconnTeWatch");
        if (mOTADevice != null) {
            try {
                mOTADevice.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开启OTA升级通知栏提醒结果
     *
     * @param otaResult
     */
    private void openOtaNotification(boolean otaResult) {
        String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createNotificationChannel() : null;

        Intent intent = new Intent(getActivity(), OTAResultActivity.class);
        intent.putExtra("OTA_RESULT", otaResult);
        intent.putExtra("a_gps_info", mAgpsInfo);

        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity(),
                TextUtils.isEmpty(channelId) ? "OTA通知" : channelId)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.iting_pro_logo))
                .setSmallIcon(R.mipmap.foreground_apk_new)
                .setContentTitle("OTA 升级结果")
                .setContentText(otaResult ? "OTA 升级成功！" : "OTA 升级失败！")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setFullScreenIntent(pendingIntent, true)
                .setContentIntent(pendingIntent);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getActivity());
        notificationManager.notify(10, builder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createNotificationChannel() {
        CharSequence importanceName = "OTA通知";
        String channelName = "启动OTA通知";
        String channelId = importanceName.toString();
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager =
                (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    /**
     * Left empty: no views on this screen react to clicks.
     */
    @Override
    public void clickView(View v) {
    }

    /**
     * Layout inflated by the base fragment; it must contain the pd_ota_ing progress bar bound to
     * pd.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ota_updateing;
    }
}
