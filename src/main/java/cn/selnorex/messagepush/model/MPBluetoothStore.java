/*
 * Bluetooth store for message push; beyond the base store, it hands out the BLE service that sends
 * push data.
 */
package cn.selnorex.messagepush.model;

import cn.selnorex.architecture.model.IBluetoothStore;
import cn.selnorex.commonprotocol.bluetooth.service.MessagePushBLEService;

public interface MPBluetoothStore extends IBluetoothStore {

    /**
     * 获取  消息推送 BLE service
     *
     * @return MessagePushBLEService
     */
    MessagePushBLEService getMessagePushService();

}
