/*
 * Groups the state kept for each connected device: its GATT handle, the BluetoothVar that parsed
 * replies go into, and the BluetoothSend queue, which is given this object when it is built.
 * Writes go through the GATT handle and succeed only while isConnected is set and the needed
 * service and characteristic exist.
 */
package cn.selnorex.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * 一个设备的连接：GATT、状态、发送队列
 */
public class SelnoRexDevice {
    public final String mac;
    public BluetoothGatt bluetoothGatt;
    public BluetoothVar bluetoothVar = new BluetoothVar();
    public BluetoothSend bluetoothSend;
    /**
     * 命令的发送和回复都在这个 Handler 上处理
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public boolean isConnected;
    public boolean isHasBeenConnected;
    /**
     * New records start with auto-reconnect on; BluetoothManager.connect also sets it to true
     * after each successful connect.
     */
    public boolean isAutoReconnect = true;
    public boolean isDisconnectIsNotBind;

    public SelnoRexDevice(String mac) {
        this.mac = mac;
        this.bluetoothSend = new BluetoothSend(this);
    }

    public BluetoothSend getBluetoothSend() {
        return bluetoothSend;
    }

    /**
     * 设备支持的服务: [0] 命令服务, [1] 升级服务
     */
    public Boolean[] getDeviceSupportService() {
        // Each entry is false while bluetoothGatt is null or the service is absent from it, so a
        // device with no GATT handle reports both as false.
        return new Boolean[]{getService(BluetoothLeService.SERVICE_UUID) != null,
                getService(BluetoothLeService.OTA_SERVICE_UUID) != null};
    }

    private BluetoothGattService getService(UUID uuid) {
        return bluetoothGatt == null ? null : bluetoothGatt.getService(uuid);
    }

    /**
     * 写一帧命令到 8001
     */
    public boolean write(byte[] data) {
        return write(BluetoothLeService.SERVICE_UUID, BluetoothLeService.CHARACTERISTIC_8001, data);
    }

    public boolean write(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        BluetoothGattService service = getService(serviceUuid);
        if (!isConnected || service == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
        if (characteristic == null) {
            return false;
        }
        // The return value comes from writeCharacteristic, which only says whether the write was
        // started, not whether the device received it.
        characteristic.setValue(data);
        return bluetoothGatt.writeCharacteristic(characteristic);
    }
}
