/*
 * Single-method sink for raw byte arrays arriving from a device.
 */
package cn.selnorex.bluetooth.interfaces;

/**
 * 设备主动上报数据的回调
 */
public interface IListenDeviceDataCallback {
    void getDeviceData(byte[] data);
}
