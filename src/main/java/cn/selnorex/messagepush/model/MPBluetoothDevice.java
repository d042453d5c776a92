/*
 * Describes the Bluetooth device that message push works with. It exposes the push configuration
 * and whether the device is bound, and lets callers add and remove connection listeners. It also
 * accepts handlers for requests that come from the device side: accepting or rejecting a call,
 * music playback and volume commands, and A-GPS data requests. Each handler type is a nested
 * callback interface, and a caller registers an implementation through the matching register
 * method.
 */
package cn.selnorex.messagepush.model;

import cn.selnorex.architecture.model.IBluetoothDevice;
import cn.selnorex.messagepush.MessagePushConfig;

/**
 * 蓝牙设备 Model
 */
public interface MPBluetoothDevice extends IBluetoothDevice {

    /**
     * 获取 消息推送  蓝牙配置
     */
    MessagePushConfig getMessagePushConfig();

    /**
     * 设备是否已绑定
     */
    boolean isBind();

    /**
     * 连接监听
     */
    void addConnectListener(OnDeviceConnectedListener listener);

    /**
     * Counterpart of addConnectListener; pass the same listener instance that was added.
     */
    void removeConnectListener(OnDeviceConnectedListener listener);

    /**
     * 注册接经控制接口
     */
    void registerPhoneListener(IRemotePhoneControl control);

    /**
     * 音乐播放监听
     */
    void registerMusicControlListener(IRemoteMusicControl control);

    /**
     * 监听 AGPS 请求
     */
    void registerAGPSControlListener(AGPSControl control);

    /**
     * 远程手机控制接口
     */
    interface IRemotePhoneControl {

        /**
         * 接受电话
         */
        void acceptCall();

        /**
         * 拒接电话
         */
        void rejectCall();
    }

    /**
     * 远程音乐播放监听接口
     */
    interface IRemoteMusicControl {

        /**
         * 音量控制
         */
        void setPhoneVolumes(int vol);

        /**
         * 音量加
         */
        void setPhoneVolumesIncrease();

        /**
         * 音量减
         */
        void setPhoneVolumesReduce();

        /**
         * 播放
         */
        void setPhonePlay();

        /**
         * 暂停
         */
        void setPhonePause();

        /**
         * 下一首
         */
        void setPhoneNextSong();

        /**
         * 上一首
         */
        void setPhonePreSong();

        /**
         * 主动请求当前播放状态
         */
        void checkMusicStatus();

    }

    /**
     * A-GPS  控制
     */
    interface AGPSControl {

        /**
         * Send A-GPS data
         */
        void requestAGPS();
    }

}
