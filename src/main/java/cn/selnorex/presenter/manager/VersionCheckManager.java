/*
 * Coordinates firmware and AGPS version checks for the connected watch, handing network work and
 * device transfers to DeviceRepository. It registers itself with the Bluetooth device as the AGPS
 * control, so a device request for AGPS goes through requestAGPS. That path runs a server check,
 * then pushes the data unless a transfer is already running. The shared OnDeviceOTAListener tracks
 * whether an OTA is in progress and stops a second one from starting. The boolean flags are only
 * stored here and read back by callers.
 */
package cn.selnorex.presenter.manager;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.messagepush.model.MPBluetoothDevice;
import cn.selnorex.presenter.PowerContext;
import cn.selnorex.presenter.location.WeatherLocationManager;
import cn.selnorex.presenter.manager.listener.OnDeviceOTAListener;
import cn.selnorex.presenter.mode.VersionCheckResult;
import cn.selnorex.presenter.repository.DeviceRepository;

public class VersionCheckManager implements MPBluetoothDevice.AGPSControl{


    private DeviceRepository mDeviceRepository;
    private WeatherLocationManager mLocationManager;
    private boolean mNeedCheckedDeviceVersion = true;//是否强制更新设备的固件和AGPS
    private boolean mIsNeedCheckAGPS = false;//定时更新AGPS
    private boolean mHasNewVersionFlag = false;//是否存在新的版本
    private OnDeviceOTAListener mOTAListener = new OnDeviceOTAListener();

    public VersionCheckManager(PowerContext context) {
        mDeviceRepository = new DeviceRepository(context);
        mLocationManager = new WeatherLocationManager(context.getContext());
        // Registering in the constructor routes AGPS requests from the device to requestAGPS from
        // construction on.
        context.getBlueToothDevice().registerAGPSControlListener(this);
    }

    /**
     * 设置检验设备固件的标记位
     */
    public void setNeedCheckDeviceVersion(boolean staff) {
        mNeedCheckedDeviceVersion = staff;
    }

    public void setNeedCheckAGPS(boolean isNeedCheckAGPS) {
        this.mIsNeedCheckAGPS = isNeedCheckAGPS;
    }

    public boolean isNeedCheckAGPS() {
        return mIsNeedCheckAGPS;
    }

    /**
     * 设置升级标志
     */
    public void setDeviceVersionFlag(boolean hasNewVersionFlag) {
        mHasNewVersionFlag = hasNewVersionFlag;
    }


    /**
     * 是否存在更新的固件
     */
    public boolean isNeedUpdateDevice() {
        return mHasNewVersionFlag;
    }

    public boolean isOTAIng() {
        return mOTAListener.isOTAIng();
    }

    /**
     * 传送版本信息到手表
     */
    public void upgradeAGPS(VersionCheckResult versionCheckResult, ProgressListener listener, OnDeviceOTAListener.OTACallBack otaCallBack) {
        // When a transfer is already running this returns without calling the listener or
        // callback, so the caller gets no progress or result. Otherwise the listener is marked as
        // an AGPS OTA and given the callback before the transfer starts.
        if (mOTAListener.isOTAIng()) return;
        mOTAListener.otaAGps();
        mOTAListener.setCallBack(otaCallBack);
        mDeviceRepository.otaAGpsDataToDevice(versionCheckResult, listener, mOTAListener);
    }

    /**
     * 查询是否存在最新的AGPS 版本
     */
    public void checkForceUpgradeAGPS(BaseDataListener<VersionCheckResult> listener) {
        mDeviceRepository.upgradeAGPS(listener);
    }

    /**
     * 后台调用接口验证最新的agps版本
     */
    public void checkAGPSVersion(BaseDataListener<VersionCheckResult> listener) {
        mDeviceRepository.checkAGPSVersion(listener);
    }

    /**
     * 下载agps 数据包
     */
    public void downLoadAGPS(VersionCheckResult result, BaseDataListener<VersionCheckResult> listener) {
        mDeviceRepository.downloadAGpsPackage(result, listener);
    }

    public void checkDailyUpgradeAGPSVersion(BaseDataListener<VersionCheckResult> listener) {
        mDeviceRepository.sendDailyAGPSData(mLocationManager, listener);
    }

    @Override
    public void requestAGPS() {
        checkForceUpgradeAGPS(new BaseDataListener<VersionCheckResult>() {
            @Override
            public void onNext(VersionCheckResult versionCheckResult) {
                super.onNext(versionCheckResult);
                if (versionCheckResult.isNeedUpdateAGps()) {
                    // The check is repeated because a transfer may have started while the server
                    // query was pending; the data is pushed with no progress listener and no
                    // callback.
                    if (isOTAIng()) {
                        return;
                    }
                    upgradeAGPS(versionCheckResult, null, null);
                }
            }
        });
    }
}
