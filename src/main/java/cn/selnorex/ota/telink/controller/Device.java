/*
 * Sends a firmware image to a Telink chip over a single GATT connection. connect opens the link;
 * on connection the caller is told and service discovery starts, and after discovery the caller
 * starts the transfer with startOta. Each later step is one characteristic write, triggered by the
 * acknowledgement of the one before, so packets go out one at a time in index order. GATT events
 * are reposted to the main looper before they touch state or call Callback.
 */
package cn.selnorex.ota.telink.controller;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.selnorex.ota.util.LogUtil;

import java.util.UUID;

/**
 * Telink 芯片手表的OTA连接
 * <br>
 * OTA特征值上逐包写: 索引(2字节) + 16字节数据 + CRC16(2字节)；开始前写 01 FF，结束写 02 FF + 最后索引。
 */
public class Device {
    private static final String TAG = "TelinkDevice";
    public static final UUID SERVICE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");
    public static final UUID CHARACTERISTIC_UUID_OTA = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");
    public static final int STATE_FAILURE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_PROGRESS = 2;
    private static final int DATA_SIZE = 16;

    /**
     * 连接和升级状态的回调
     */
    public interface Callback {
        void onConnected(Device device);

        void onDisconnected(Device device);

        void onServicesDiscovered(Device device);

        void onOtaStateChanged(Device device, int status);
    }

    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private Callback callback;
    private byte[] firmware;
    private int packetIndex;
    private int packetCount;
    private boolean isOta;

    public Device(BluetoothDevice device, byte[] scanRecord, int rssi) {
        this.device = device;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void connect(Context context) {
        gatt = device.connectGatt(context, false, gattCallback);
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    /**
     * 升级进度 0-100
     */
    public int getOtaProgress() {
        // Truncated percentage of data packets queued so far; 0 before startOta.
        return packetCount == 0 ? 0 : packetIndex * 100 / packetCount;
    }

    public void startOta(byte[] firmware) {
        this.firmware = firmware;
        packetIndex = 0;
        // Ceiling division: a 35-byte image gives (35 + 15) / 16 = 3 packets, the last one
        // carrying 3 data bytes.
        packetCount = (firmware.length + DATA_SIZE - 1) / DATA_SIZE;
        isOta = true;
        // The acknowledgement of this start command triggers the first data packet through
        // onCharacteristicWrite; a write that cannot be queued fails at once.
        if (!write(new byte[]{0x01, (byte) 0xFF})) {
            otaFinished(false);
        }
    }

    private boolean write(byte[] data) {
        BluetoothGattService service = gatt == null ? null : gatt.getService(SERVICE_UUID);
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(CHARACTERISTIC_UUID_OTA);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(data);
        return gatt.writeCharacteristic(characteristic);
    }

    private byte[] packet(int index) {
        byte[] packet = new byte[DATA_SIZE + 4];
        // Pre-filling bytes 2 to 17 with 0xFF pads a short final packet; the index and CRC bytes
        // are set below.
        java.util.Arrays.fill(packet, 2, DATA_SIZE + 2, (byte) 0xFF);
        // Index goes low byte first: index 300 (0x012C) gives bytes 0x2C, 0x01.
        packet[0] = (byte) (index & 0xFF);
        packet[1] = (byte) ((index >> 8) & 0xFF);
        int offset = index * DATA_SIZE;
        // Copies 16 bytes, or whatever is left for the last packet: with 35 bytes, index 2 starts
        // at offset 32 and copies 3.
        System.arraycopy(firmware, offset, packet, 2, Math.min(DATA_SIZE, firmware.length - offset));
        // The CRC covers the 2 index bytes plus 16 data bytes and is appended low byte first.
        int crc = crc16(packet, DATA_SIZE + 2);
        packet[DATA_SIZE + 2] = (byte) (crc & 0xFF);
        packet[DATA_SIZE + 3] = (byte) ((crc >> 8) & 0xFF);
        return packet;
    }

    /**
     * Reflected CRC-16 as in Modbus: start value 0xFFFF, polynomial 0xA001, each byte taken from
     * its low bit first, and no final XOR.
     */
    private static int crc16(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    private void sendNext() {
        byte[] data;
        // Three phases keyed on packetIndex: below packetCount a data packet is sent, at
        // packetCount the end command carrying the last index, and above it the transfer finishes
        // as a success.
        if (packetIndex < packetCount) {
            data = packet(packetIndex++);
        } else if (packetIndex == packetCount) {
            packetIndex++;
            int last = packetCount - 1;
            data = new byte[]{0x02, (byte) 0xFF, (byte) (last & 0xFF), (byte) ((last >> 8) & 0xFF)};
        } else {
            otaFinished(true);
            return;
        }
        if (!write(data)) {
            otaFinished(false);
        } else if (callback != null && packetIndex <= packetCount) {
            callback.onOtaStateChanged(this, STATE_PROGRESS);
        }
    }

    private void otaFinished(boolean success) {
        // isOta is cleared first, so later acknowledgements and a disconnect no longer drive or
        // fail this transfer.
        isOta = false;
        LogUtil.i(TAG, "OTA " + (success ? "成功" : "失败"));
        if (callback != null) {
            callback.onOtaStateChanged(this, success ? STATE_SUCCESS : STATE_FAILURE);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (callback != null) {
                        callback.onConnected(Device.this);
                    }
                    // Discovery starts right after connecting; its completion is what lets the
                    // caller begin the transfer.
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A drop in the middle of a transfer reports failure before onDisconnected.
                    if (isOta) {
                        otaFinished(false);
                    }
                    if (callback != null) {
                        callback.onDisconnected(Device.this);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (callback != null) {
                    callback.onServicesDiscovered(Device.this);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                // Acknowledgements outside a transfer are ignored; any status other than success
                // ends the transfer as a failure.
                if (!isOta) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    otaFinished(false);
                } else {
                    sendNext();
                }
            });
        }
    };
}
