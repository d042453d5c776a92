/*
 * Holds one event about a device: msgType is one of the ACTION_ constants below, mac is the
 * address of the device it concerns, and msgContent is an optional byte payload. All three are set
 * together by the one constructor.
 */
package cn.selnorex.bluetooth;

/**
 * 蓝牙连接和数据的消息，通过 EventBus 发出
 */
public class BluetoothMessage {
    public static final String ACTION_GATT_CONNECTED = "cn.selnorex.bluetooth.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "cn.selnorex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_GATT_DISCONNECTED = "cn.selnorex.bluetooth.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_TIMEOUT = "cn.selnorex.bluetooth.ACTION_GATT_TIMEOUT";
    public static final String ACTION_DATA_1531_AVAILABLE = "cn.selnorex.bluetooth.ACTION_DATA_1531_AVAILABLE";
    public static final String ACTION_DATA_1532_SEND_CALLBACK = "cn.selnorex.bluetooth.ACTION_DATA_1532_SEND_CALLBACK";

    public String msgType;
    public String mac;
    public byte[] msgContent;

    public BluetoothMessage(String msgType, String mac, byte[] msgContent) {
        this.msgType = msgType;
        this.mac = mac;
        this.msgContent = msgContent;
    }
}
