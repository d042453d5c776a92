/*
 * Routes each upgrade kind to one of two transports and adapts the progress callbacks between
 * modules. The Nordic, Apollo, TE picture and screen-image paths record the target MAC in mMac and
 * hand off to OtaManager through a wrapper that clears mMac on the first result. The TE firmware
 * path holds its own Device connection and maps its states onto the caller's callback. endService
 * and isConnect check both transports.
 */
package cn.selnorex.ota.implement;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothManager;
import cn.selnorex.bluetooth.ota.OtaManager;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.ota.interfaces.IUpdateProgressCallBack;
import cn.selnorex.ota.interfaces.PMOtaCall;
import cn.selnorex.ota.telink.controller.Device;
import cn.selnorex.ota.util.LogUtil;
import cn.selnorex.ota.util.OtaAppContext;
import cn.selnorex.sp.implement.MSP;

import java.util.ArrayList;
import java.util.List;

/**
 * OTA升级：Apollo、Nordic、TE图片和屏显升级经升级服务 1530 发送（OtaManager），
 * TE 固件经 Telink 的 OTA 连接发送（Device）。
 * <br>
 * 升级对象的 MAC 取 SP 里存的 MAC（调用前 PSP.setMAC），屏显升级取绑定设备的 MAC；dfuName 只用于日志。
 */
public enum MOta implements PMOtaCall {
    INSTANCE;

    private static final String TAG = "MOta";

    /**
     * 正在经 1530 升级的设备，结果返回后置 null
     */
    private String mMac;
    /**
     * Telink 升级连接
     */
    private Device mTeDevice;
    private boolean mIsTeConnected;

    /**
     * Nordic 升级：触摸、心率、字库、图片、Nordic 固件依次发送；language 不为空时只升级语言
     */
    @Override
    public void update(String dfuName, String touchPanelPath, String heartRatePath, String freeScalePath, String language,
                       String picturePath, String nordicPath, boolean standardDfu, IUpdateProgressCallBack callBack) {
        List<String> paths = new ArrayList<>();
        // Only the non-empty ones of freeScalePath and picturePath are collected, in that order;
        // with freeScalePath empty, the array holds just picturePath.
        for (String path : new String[]{freeScalePath, picturePath}) {
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        LogUtil.i(TAG, "Nordic升级(" + dfuName + ") standardDfu:" + standardDfu);
        // language is passed on as the type argument and nordicPath as the firmware path, so this
        // runs through the same OtaManager call as updateApollo.
        updateApollo(dfuName, touchPanelPath, heartRatePath, paths.toArray(new String[0]), language, nordicPath, callBack);
    }

    @Override
    public void updateTELink(BluetoothDevice bluetoothDevice, String tePath, IUpdateProgressCallBack callBack) {
        // Any earlier Telink connection is torn down first, so at most one Device is held and the
        // old one's callback can no longer fire.
        endTeDevice();
        final Device teDevice = new Device(bluetoothDevice, null, 0);
        mTeDevice = teDevice;
        teDevice.setCallback(new Device.Callback() {
            @Override
            public void onConnected(Device device) {
                mIsTeConnected = true;
            }

            @Override
            public void onDisconnected(Device device) {
                // 升级开始前断开
                LogUtil.w(TAG, "TE连接断开");
                // During a transfer, Device reports failure through onOtaStateChanged first, and
                // the endTeDevice there clears the callback; so this branch only runs for a drop
                // before the transfer, and the result is still delivered once.
                endTeDevice();
                callBack.updateResult(false);
            }

            @Override
            public void onServicesDiscovered(Device device) {
                // The image is read only after discovery, because startOta writes at once to the
                // OTA characteristic, which must already be known.
                byte[] firmware = ParseUtil.getBinContent(tePath, 0);
                if (firmware == null || firmware.length == 0) {
                    LogUtil.e(TAG, "读取TE固件失败:" + tePath);
                    endTeDevice();
                    callBack.updateResult(false);
                    return;
                }
                callBack.curUpdateMax(100);
                device.startOta(firmware);
            }

            @Override
            public void onOtaStateChanged(Device device, int status) {
                if (status == Device.STATE_PROGRESS) {
                    callBack.curUpdateProgress(device.getOtaProgress());
                } else {
                    endTeDevice();
                    callBack.updateResult(status == Device.STATE_SUCCESS);
                }
            }
        });
        teDevice.connect(OtaAppContext.INSTANCE.getContext());
    }

    @Override
    public void updateApollo(String dfuName, String touchPanelPath, String heartRatePath, String[] picturePaths,
                             String type, String apolloPath, IUpdateProgressCallBack callBack) {
        // Kept in mMac until the wrapped callback delivers a result; isConnect and endService both
        // check it.
        mMac = MSP.INSTANCE.getMAC();
        LogUtil.i(TAG, "升级(" + dfuName + ") mac:" + mMac);
        OtaManager.INSTANCE.updateApollo(mMac, touchPanelPath, heartRatePath, picturePaths, type, apolloPath, toBluetooth(callBack));
    }

    /**
     * TE 设备的图片资源经 1530 发送
     */
    public void updateTePicture(String mac, String[] picturePaths, IUpdateProgressCallBack callBack) {
        mMac = mac;
        OtaManager.INSTANCE.updateApollo(mac, "", "", picturePaths, "", "", toBluetooth(callBack));
    }

    @Override
    public void endService() {
        // OtaManager.end runs only while mMac is set, that is, between starting an OtaManager
        // upgrade and its first result; the Telink side is closed in every case.
        if (mMac != null) {
            mMac = null;
            OtaManager.INSTANCE.end();
        }
        endTeDevice();
    }

    @Override
    public boolean isConnect() {
        // True when the recorded OtaManager target is connected according to BluetoothManager, or
        // when a Telink Device is held and has reported onConnected.
        return (mMac != null && BluetoothManager.INSTANCE.isConnect(mMac)) || (mTeDevice != null && mIsTeConnected);
    }

    /**
     * 屏显升级：三段数据依次发送，uiAmount 不发给设备
     */
    @Override
    public void updateImage(String dfuName, byte[] startAddress, byte[] imageBytes, byte[] header, byte uiAmount,
                            IUpdateProgressCallBack callBack) {
        mMac = SharedPreferenceService.getBindDeviceMac();
        LogUtil.i(TAG, "屏显升级(" + dfuName + ") mac:" + mMac + " uiAmount:" + uiAmount);
        OtaManager.INSTANCE.updateImage(mMac, startAddress, imageBytes, header, toBluetooth(callBack));
    }

    private void endTeDevice() {
        if (mTeDevice != null) {
            // The callback is detached before disconnecting, so the disconnect's own events cannot
            // reach the old listener and report a second result.
            mTeDevice.setCallback(null);
            mTeDevice.disconnect();
            mTeDevice = null;
        }
        mIsTeConnected = false;
    }

    /**
     * 转成蓝牙模块的回调；结果只回调一次，回调前结束本次升级
     */
    private cn.selnorex.bluetooth.interfaces.IUpdateProgressCallBack toBluetooth(IUpdateProgressCallBack callBack) {
        return new cn.selnorex.bluetooth.interfaces.IUpdateProgressCallBack() {
            // Each upgrade gets its own wrapper, so this flag drops a repeated result without
            // affecting later upgrades.
            private boolean isFinished;

            @Override
            public void curUpdateProgress(int progress) {
                callBack.curUpdateProgress(progress);
            }

            @Override
            public void curUpdateMax(int max) {
                callBack.curUpdateMax(max);
            }

            @Override
            public void updateResult(boolean result) {
                if (isFinished) {
                    return;
                }
                isFinished = true;
                // mMac is cleared before forwarding, so code inside the caller's updateResult
                // already sees this upgrade as ended.
                mMac = null;
                callBack.updateResult(result);
            }
        };
    }
}
