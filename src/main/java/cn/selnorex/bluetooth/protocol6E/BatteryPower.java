/*
 * Queries the battery level with command 0x04 and stores the level byte of the reply in
 * batteryPower.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

public class BatteryPower extends Leaf {

    public BatteryPower(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x04);
        setContent(new byte[]{0x00});
    }

    /**
     * 回复: 04 电量(0-100)
     */
    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        // The reply must be of type 0x01 and echo 0x04 first; anything else returns 2.
        if (type != (byte) 0x01 || contentLen < 2 || contents[0] != (byte) 0x04) {
            return 2;
        }
        // Masked to read unsigned, so the stored value stays within 0-255.
        bluetoothVar.batteryPower = contents[1] & 0xFF;
        return 0;
    }
}
