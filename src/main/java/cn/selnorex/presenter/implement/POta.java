/*
 * Presenter-side firmware upgrade entry point. Most update methods record an upgrade connection in
 * mIsConnectDevice and hand the work to the MOta singleton. That flag later decides whether a
 * Bluetooth shutdown ends MOta's service. The TE methods target the device whose MAC
 * SharedPreferenceService reports as bound.
 */
package cn.selnorex.presenter.implement;

import android.bluetooth.BluetoothAdapter;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.ota.implement.MOta;
import cn.selnorex.ota.interfaces.IUpdateProgressCallBack;
import cn.selnorex.presenter.interfaces.PVOtaCall;

/**
 * 固件升级逻辑处理：交给 ota 模块（MOta）
 */
public enum POta implements PVOtaCall {
    INSTANCE;

    /**
     * 是否正处于升级连接中（升级结束时置 false 并结束升级服务）
     */
    private boolean mIsConnectDevice;

    public void isConnectDevice(boolean isConnectDevice) {
        // Passing false always ends MOta's service, even if no upgrade was started; passing true
        // only records the flag.
        mIsConnectDevice = isConnectDevice;
        if (!isConnectDevice) {
            MOta.INSTANCE.endService();
        }
    }

    @Override
    public void onBluetoothClose() {
        // Ends the service when this class started an upgrade or when MOta reports a connection,
        // then clears the flag in every case.
        if (mIsConnectDevice || MOta.INSTANCE.isConnect()) {
            MOta.INSTANCE.endService();
        }
        mIsConnectDevice = false;
    }

    /**
     * Nordic 固件升级（DFU）
     */
    public void update(String dfuName, String touchPanelPath, String heartRatePath, String freeScalePath, String picturePath,
                       String language, String nordicPath, boolean standardDfu, IUpdateProgressCallBack callBack) {
        // Set before delegating, so a Bluetooth close during the upgrade ends the service.
        mIsConnectDevice = true;
        // MOta.update takes language before picturePath, the reverse of this method's parameter
        // order, so the two arguments change places here.
        MOta.INSTANCE.update(dfuName, touchPanelPath, heartRatePath, freeScalePath, language, picturePath, nordicPath,
                standardDfu, callBack);
    }

    /**
     * Apollo 固件升级
     */
    public void updateApollo(String dfuName, String touchPanelPath, String heartRatePath, String[] picturePaths,
                             String type, String apolloPath, IUpdateProgressCallBack callBack) {
        mIsConnectDevice = true;
        MOta.INSTANCE.updateApollo(dfuName, touchPanelPath, heartRatePath, picturePaths, type, apolloPath, callBack);
    }

    /**
     * TE 固件升级（Telink），升级对象为当前绑定的设备
     */
    public void updateTe(String tePath, String[] picturePaths, IUpdateProgressCallBack callBack) {
        mIsConnectDevice = true;
        // The bound MAC is turned into a BluetoothDevice through the default adapter before it is
        // handed to MOta.
        MOta.INSTANCE.updateTELink(BluetoothAdapter.getDefaultAdapter()
                .getRemoteDevice(SharedPreferenceService.getBindDeviceMac()), tePath, callBack);
    }

    /**
     * TE 设备的图片资源升级
     */
    public void updateTePicture(String[] picturePaths, IUpdateProgressCallBack callBack) {
        mIsConnectDevice = true;
        MOta.INSTANCE.updateTePicture(SharedPreferenceService.getBindDeviceMac(), picturePaths, callBack);
    }

    /**
     * 屏显（表盘图片）升级
     */
    public void updateImage(String firmNumberList, byte[] startAddress, byte[] imageBytes, byte[] header, byte uiAmount,
                            IUpdateProgressCallBack callBack) {
        // Unlike the other update methods, this one leaves mIsConnectDevice unchanged, so
        // onBluetoothClose ends the service only if MOta reports a connection.
        MOta.INSTANCE.updateImage(firmNumberList, startAddress, imageBytes, header, uiAmount, callBack);
    }
}
