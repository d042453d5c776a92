/*
 * Manages BLE links to watches through static state. connect() puts a SelnoRexDevice into
 * deviceMap and opens a GATT connection, and its callback moves the work onto that device's
 * handler. Once services are found, it turns on notifications, marks the device connected, posts
 * events and starts the device's sender. Incoming notifications are routed by characteristic to
 * the sender, to ListenDeviceData or to EventBus. Both disconnect() and a disconnect callback fail
 * all pending sends; the service lifecycle only sets a running flag and closes every link on
 * destroy.
 */
package cn.selnorex.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.selnorex.bluetooth.implement.ListenDeviceData;
import cn.selnorex.bluetooth.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 蓝牙LE服务：GATT连接、发现服务、打开通知、收发数据
 * <br>
 * 命令服务 8000: 8001 写命令, 8002 命令回复, 8004/8005 设备主动上报<br>
 * 升级服务 1530: 1531 控制点(通知), 1532 数据包(写)
 */
public class BluetoothLeService extends Service {
    private static final String TAG = "BluetoothLeService";

    /**
     * Each UUID is the 16-bit value placed into the Bluetooth base UUID by uuid16, for example
     * 0x8000 gives 00008000-0000-1000-8000-00805f9b34fb.
     */
    public static final UUID SERVICE_UUID = uuid16(0x8000);
    public static final UUID CHARACTERISTIC_8001 = uuid16(0x8001);
    public static final UUID CHARACTERISTIC_8002 = uuid16(0x8002);
    public static final UUID CHARACTERISTIC_8004 = uuid16(0x8004);
    public static final UUID CHARACTERISTIC_8005 = uuid16(0x8005);
    public static final UUID OTA_SERVICE_UUID = uuid16(0x1530);
    public static final UUID CHARACTERISTIC_1531 = uuid16(0x1531);
    public static final UUID CHARACTERISTIC_1532 = uuid16(0x1532);
    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor; writing
     * ENABLE_NOTIFICATION_VALUE to it asks the peripheral to send notifications.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = uuid16(0x2902);

    /**
     * 已连接或正在连接的设备，键为MAC地址
     */
    public static final Map<String, SelnoRexDevice> deviceMap = new ConcurrentHashMap<>();

    /**
     * Static, so isRunning() answers without binding to the service; onCreate sets it, onDestroy
     * clears it, and setRunning lets package code change it directly.
     */
    private static boolean isRunning;

    private static UUID uuid16(int value) {
        // %04x pads to four lowercase hex digits, so 0x1530 becomes
        // 00001530-0000-1000-8000-00805f9b34fb.
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", value));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        // disconnect removes entries from deviceMap while this loop runs over its values; the
        // ConcurrentHashMap iterator allows that without throwing.
        for (SelnoRexDevice device : deviceMap.values()) {
            disconnect(device.mac);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound; callers use the static methods instead.
        return null;
    }

    public static boolean isRunning() {
        return isRunning;
    }

    static void setRunning(boolean running) {
        isRunning = running;
    }

    /**
     * 发起连接
     */
    public static boolean connect(Context context, String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns before deviceMap is touched when there is no context, no adapter, Bluetooth is
        // off, or the MAC is not a valid address (uppercase and colon-separated).
        if (context == null || adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            LogUtil.e(TAG, "无法连接(" + mac + ")");
            return false;
        }
        SelnoRexDevice device = deviceMap.get(mac);
        if (device == null) {
            device = new SelnoRexDevice(mac);
            deviceMap.put(mac, device);
        } else if (device.bluetoothGatt != null) {
            device.bluetoothGatt.close();
        }
        BluetoothDevice remoteDevice = adapter.getRemoteDevice(mac);
        // autoConnect false makes a direct attempt, and TRANSPORT_LE forces LE on dual-mode
        // devices; each call binds a new GattCallback to this device.
        device.bluetoothGatt = remoteDevice.connectGatt(context, false, new GattCallback(device), BluetoothDevice.TRANSPORT_LE);
        LogUtil.i(TAG, "连接(" + mac + ")");
        // True only means the attempt started; the outcome arrives later through the callback and
        // EventBus.
        return device.bluetoothGatt != null;
    }

    /**
     * 断开连接并移出连接表
     */
    public static void disconnect(String mac) {
        // The entry is removed first, so the callback's deviceMap.get(mac) == device test fails
        // and a later STATE_DISCONNECTED does not reconnect.
        SelnoRexDevice device = deviceMap.remove(mac);
        if (device == null) {
            return;
        }
        // isConnected is set only after service discovery, so disconnecting a device that is still
        // connecting posts no events.
        boolean wasConnected = device.isConnected;
        device.isConnected = false;
        device.isAutoReconnect = false;
        if (device.bluetoothGatt != null) {
            device.bluetoothGatt.disconnect();
            device.bluetoothGatt.close();
        }
        // Pending sends fail now instead of waiting on a GATT that has been closed.
        device.bluetoothSend.failAll();
        if (wasConnected) {
            EventBus.getDefault().post(new BluetoothMessage(BluetoothMessage.ACTION_GATT_DISCONNECTED, mac, null));
            EventBus.getDefault().post("cn.selnorex.bluetooth.disconnected");
        }
    }

    /**
     * With writeDescriptor false, only local delivery is enabled through
     * setCharacteristicNotification and the CCCD is left unwritten.
     */
    private static void enableNotification(BluetoothGatt gatt, BluetoothGattService service, UUID uuid, boolean writeDescriptor) {
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        if (characteristic == null) {
            return;
        }
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (writeDescriptor && descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    private static class GattCallback extends BluetoothGattCallback {
        private final SelnoRexDevice device;

        GattCallback(SelnoRexDevice device) {
            this.device = device;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // GATT callbacks arrive on a Binder thread; posting onto the device's handler keeps
            // state changes and EventBus posts in one sequence.
            device.mHandler.post(() -> {
                // A connected state with a non-success status matches neither branch and is
                // ignored.
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    LogUtil.i(TAG, "已连接(" + device.mac + ")，发现服务");
                    EventBus.getDefault().post(new BluetoothMessage(BluetoothMessage.ACTION_GATT_CONNECTED, device.mac, null));
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    LogUtil.i(TAG, "已断开(" + device.mac + ")");
                    device.isConnected = false;
                    device.bluetoothSend.failAll();
                    EventBus.getDefault().post(new BluetoothMessage(BluetoothMessage.ACTION_GATT_DISCONNECTED, device.mac, null));
                    EventBus.getDefault().post("cn.selnorex.bluetooth.disconnected");
                    // Reconnects only while auto-reconnect is on and this object is still the one
                    // in deviceMap; gatt.connect() reuses the same client and callback.
                    if (device.isAutoReconnect && deviceMap.get(device.mac) == device) {
                        gatt.connect();
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            device.mHandler.post(() -> {
                BluetoothGattService service = gatt.getService(SERVICE_UUID);
                // Without the command service, no notifications are enabled and the device never
                // becomes connected.
                if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                    LogUtil.e(TAG, "没有命令服务(" + device.mac + ")");
                    return;
                }
                // Only 8002 gets its CCCD written here; 8004, 8005 and 1531 only get local
                // delivery enabled.
                enableNotification(gatt, service, CHARACTERISTIC_8002, true);
                enableNotification(gatt, service, CHARACTERISTIC_8004, false);
                enableNotification(gatt, service, CHARACTERISTIC_8005, false);
                BluetoothGattService otaService = gatt.getService(OTA_SERVICE_UUID);
                if (otaService != null) {
                    enableNotification(gatt, otaService, CHARACTERISTIC_1531, false);
                }
                // The device counts as connected only from this point on, after notifications are
                // set up; disconnect() uses this flag to decide whether to post events.
                device.isConnected = true;
                device.isHasBeenConnected = true;
                EventBus.getDefault().post(new BluetoothMessage(BluetoothMessage.ACTION_GATT_SERVICES_DISCOVERED, device.mac, null));
                // 界面层（AppBaseFragment、BlueToothDevice、GlobalNewService）订阅的是连接状态字符串
                EventBus.getDefault().post("cn.selnorex.bluetooth.connected");
                device.bluetoothSend.send();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            // The value is copied on the callback thread, because the handler runs later and the
            // characteristic's value may be overwritten by the next notification before then.
            received(characteristic.getUuid(), value == null ? new byte[0] : value.clone());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Only writes to the 1532 data characteristic are reported, and the status is not
            // checked.
            if (CHARACTERISTIC_1532.equals(characteristic.getUuid())) {
                device.mHandler.post(() -> EventBus.getDefault().post(new BluetoothMessage(BluetoothMessage.ACTION_DATA_1532_SEND_CALLBACK, device.mac, null)));
            }
        }

        private void received(UUID uuid, byte[] value) {
            device.mHandler.post(() -> {
                // Notifications from any other UUID are dropped.
                if (CHARACTERISTIC_8002.equals(uuid)) {
                    device.bluetoothSend.receive(value);
                } else if (CHARACTERISTIC_8004.equals(uuid)) {
                    ListenDeviceData.INSTANCE.return8004Data(value);
                } else if (CHARACTERISTIC_8005.equals(uuid)) {
                    ListenDeviceData.INSTANCE.return8005Data(value);
                } else if (CHARACTERISTIC_1531.equals(uuid)) {
                    EventBus.getDefault().post(new BluetoothMessage(BluetoothMessage.ACTION_DATA_1531_AVAILABLE, device.mac, value));
                }
            });
        }
    }
}
