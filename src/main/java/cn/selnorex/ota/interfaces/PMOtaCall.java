/*
 * Declares the update calls a caller makes against a band. Each call takes the target, as a MAC
 * string or a BluetoothDevice, plus package paths or version info as strings or byte arrays, and
 * reports through an IUpdateProgressCallBack.
 */
package cn.selnorex.ota.interfaces;

import android.bluetooth.BluetoothDevice;

/**
 * OTA升级调用接口
 */
public interface PMOtaCall {

    /**
     * 更新版本
     *
     * @param dialVersion        字库APP的版本号
     * @param otaPathVersionStr  OTA升级的版本信息
     * @param dialPath 字库升级包路径
     */
    void update(String mac, String dialVersion, String dialPath,
                String otaPathVersionStr, String language, String sportPathListStr,
                String bandStylePathListStr, boolean isNeedRestart,
                IUpdateProgressCallBack callBack);

    /**
     * Unlike update and updateApollo, this call identifies the target by a BluetoothDevice object
     * rather than a MAC string.
     */
    void updateTELink(BluetoothDevice bluetoothDevice, String telinkVersionInfo,
                      IUpdateProgressCallBack callBack);

    /**
     * Here the band style paths arrive as a String array, while update takes them as a single
     * String.
     */
    void updateApollo(String mac, String otaPathVersionStr, String fontPathListStr, String[] bandStylePathListStr,
                      String type, String sportPathListStr, IUpdateProgressCallBack callBack);

    /**
     * 结束服务
     */
    void endService();

    /**
     *返回蓝牙连接状态
     * */
    boolean isConnect();

    /*
      设备屏显升级
     */
    void updateImage(String firmNumberList, byte[] newUiCheckInfo4Band, byte[] newUiCheckInfo4Loc,
                     byte[] newUiCheckInfo4Device, byte uiAmount, IUpdateProgressCallBack  iUpdateProgressCallBack);
}
