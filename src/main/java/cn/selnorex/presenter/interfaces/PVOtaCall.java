package cn.selnorex.presenter.interfaces;

/**
 * 固件升级的入口
 */
public interface PVOtaCall {
    /**
     * 蓝牙关闭时结束升级服务
     */
    void onBluetoothClose();
}
