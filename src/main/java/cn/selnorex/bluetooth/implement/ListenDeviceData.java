/*
 * Process-wide holder for one listener per device data channel: 8002, 8004, 8005 and real-time
 * heart rate. Each listen method replaces that channel's listener. Each return method passes
 * incoming data to the current listener, or drops it when none is set.
 */
package cn.selnorex.bluetooth.implement;

import cn.selnorex.bluetooth.interfaces.IListenDeviceDataCallback;
import cn.selnorex.bluetooth.interfaces.IRealTimeHeartRateCallback;

/**
 * <p>
 * 连续测量单例
 */
public enum ListenDeviceData {
    /**
     * The single enum constant means every caller in the process shares the same listeners.
     */
    INSTANCE;

    /**
     * i8002返回数据的回调
     */
    private IListenDeviceDataCallback i8002ListenDeviceDataCallback;

    /**
     * i8004返回数据的回调
     */
    private IListenDeviceDataCallback i8004ListenDeviceDataCallback;

    /**
     * i8005返回数据的回调
     */
    private IListenDeviceDataCallback i8005ListenDeviceDataCallback;

    /**
     * 实时心率测量返回数据的回调
     */
    private IRealTimeHeartRateCallback realTimeHeartRateListenDeviceDataCallback;

    /**
     * 监听8002
     *
     * @param iListenDeviceDataCallback
     */
    public void listen8002(IListenDeviceDataCallback iListenDeviceDataCallback) {
        // A later call replaces the earlier listener, and passing null stops delivery on this
        // channel.
        this.i8002ListenDeviceDataCallback = iListenDeviceDataCallback;
    }

    /**
     * 监听8004
     *
     * @param iListenDeviceDataCallback
     */
    public void listen8004(IListenDeviceDataCallback iListenDeviceDataCallback) {
        this.i8004ListenDeviceDataCallback = iListenDeviceDataCallback;
    }

    /**
     * 监听8005
     *
     * @param iListenDeviceDataCallback
     */
    public void listen8005(IListenDeviceDataCallback iListenDeviceDataCallback) {
        this.i8005ListenDeviceDataCallback = iListenDeviceDataCallback;
    }

    /**
     * As with the byte channels, only one heart-rate listener is kept at a time.
     */
    public void listenRealTimeHeartRate(IRealTimeHeartRateCallback iRealTimeHeartRateCallback) {
        this.realTimeHeartRateListenDeviceDataCallback = iRealTimeHeartRateCallback;
    }

    /**
     * 返回8005的数据
     *
     * @param paramsBytes
     */
    public void return8005Data(byte[] paramsBytes) {
        // Data that arrives with no listener registered is discarded, not queued.
        if (this.i8005ListenDeviceDataCallback != null) {
            this.i8005ListenDeviceDataCallback.getDeviceData(paramsBytes);
        }
    }

    /**
     * 返回8002数据
     *
     * @param paramsBytes
     */
    public void return8002Data(byte[] paramsBytes) {
        // The same array reference is handed to the listener, with no copy made here.
        if (this.i8002ListenDeviceDataCallback != null) {
            this.i8002ListenDeviceDataCallback.getDeviceData(paramsBytes);
        }
    }

    /**
     * 返回8004数据
     *
     * @param paramsBytes
     */
    public void return8004Data(byte[] paramsBytes) {
        if (this.i8004ListenDeviceDataCallback != null) {
            this.i8004ListenDeviceDataCallback.getDeviceData(paramsBytes);
        }
    }

    /**
     * 返回实时心率数据
     *
     * @param realTimeHeartRate
     * @param time
     */
    public void returnRealTimeHeartRate(int realTimeHeartRate, long time) {
        // The value and timestamp reach the listener unchanged, and nothing is stored for a
        // listener registered later.
        if (realTimeHeartRateListenDeviceDataCallback != null) {
            this.realTimeHeartRateListenDeviceDataCallback.getRealTimeHeartRate(realTimeHeartRate, time);
        }
    }
}
