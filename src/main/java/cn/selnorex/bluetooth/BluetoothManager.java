/*
 * Exposes connection control over the static state of BluetoothLeService as an enum singleton.
 * Starting and stopping go through the Android context held by BluetoothAppContext and also set
 * the service's running flag. Most other methods look up the per-device record in
 * BluetoothLeService.deviceMap by MAC address and then read or change its connection flags or its
 * send queue. A MAC with no record counts as not connected and as having nothing queued.
 */
package cn.selnorex.bluetooth;

import android.content.Context;
import android.content.Intent;

import cn.selnorex.bluetooth.util.LogUtil;

/**
 * 蓝牙管理：服务的启停、连接、断开、发送
 */
public enum BluetoothManager {
    INSTANCE;

    private static final String TAG = "BluetoothManager";

    /**
     * Returns null until BluetoothAppContext has been given a context; startService and endService
     * check for that, while connect and reConnect pass the value on as it is.
     */
    private Context getContext() {
        return BluetoothAppContext.INSTANCE.getContext();
    }

    public void startService() {
        Context context = getContext();
        if (context == null) {
            LogUtil.e(TAG, "BluetoothAppContext 未初始化");
            return;
        }
        // The running flag is set as soon as the start request is made, not when the service
        // reports that it is up, so isBluetoothLeServiceRunning reflects the last start or end
        // request.
        context.startService(new Intent(context, BluetoothLeService.class));
        BluetoothLeService.setRunning(true);
    }

    public void endService() {
        // Every known device is disconnected first, and the running flag is cleared even when
        // there is no context to stop the service with.
        for (String mac : BluetoothLeService.deviceMap.keySet()) {
            BluetoothLeService.disconnect(mac);
        }
        Context context = getContext();
        if (context != null) {
            context.stopService(new Intent(context, BluetoothLeService.class));
        }
        BluetoothLeService.setRunning(false);
    }

    public boolean isBluetoothLeServiceRunning() {
        return BluetoothLeService.isRunning();
    }

    /**
     * @param force                  已连接时也重新连接
     * @param setDisconnectIsNotBind 断开后不再视为绑定设备
     */
    public void connect(String macAddress, boolean force, boolean setDisconnectIsNotBind) {
        // Skips the call only when the device exists, is connected and force is false; a device
        // not yet in the map is always connected.
        SelnoRexDevice device = BluetoothLeService.deviceMap.get(macAddress);
        if (device != null && device.isConnected && !force) {
            return;
        }
        // After a successful connect the record is read back from deviceMap, so the two flags land
        // on whatever record the map holds at that point; on failure neither flag changes.
        if (BluetoothLeService.connect(getContext(), macAddress)) {
            device = BluetoothLeService.deviceMap.get(macAddress);
            device.isAutoReconnect = true;
            device.isDisconnectIsNotBind = setDisconnectIsNotBind;
        }
    }

    /**
     * Unlike connect, this leaves isAutoReconnect and isDisconnectIsNotBind untouched, and it
     * reports success at once for a device that is already connected.
     */
    public boolean reConnect(String macAddress) {
        SelnoRexDevice device = BluetoothLeService.deviceMap.get(macAddress);
        if (device != null && device.isConnected) {
            return true;
        }
        return BluetoothLeService.connect(getContext(), macAddress);
    }

    public void disConnect(String macAddress) {
        BluetoothLeService.disconnect(macAddress);
    }

    public boolean isConnect(String macAddress) {
        // A null MAC returns false without touching the map; isHasBeenConnected and hasCommands
        // use the same guard.
        SelnoRexDevice device = macAddress == null ? null : BluetoothLeService.deviceMap.get(macAddress);
        return device != null && device.isConnected;
    }

    public boolean isHasBeenConnected(String macAddress) {
        SelnoRexDevice device = macAddress == null ? null : BluetoothLeService.deviceMap.get(macAddress);
        return device != null && device.isHasBeenConnected;
    }

    /**
     * An unknown MAC is ignored, so this setting cannot be stored before the device has a record.
     */
    public void setIsAutoReconnect(String macAddress, boolean isAutoReconnect) {
        SelnoRexDevice device = BluetoothLeService.deviceMap.get(macAddress);
        if (device != null) {
            device.isAutoReconnect = isAutoReconnect;
        }
    }

    /**
     * 让设备的发送队列发送下一条命令
     */
    public void send(String macAddress) {
        // Triggers one send step on that device's queue and does nothing for an unknown MAC.
        SelnoRexDevice device = BluetoothLeService.deviceMap.get(macAddress);
        if (device != null) {
            device.bluetoothSend.send();
        }
    }

    public boolean hasCommands(String macAddress) {
        SelnoRexDevice device = macAddress == null ? null : BluetoothLeService.deviceMap.get(macAddress);
        return device != null && device.bluetoothSend.hasCommands();
    }
}
