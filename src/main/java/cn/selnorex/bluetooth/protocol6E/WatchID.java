/*
 * Requests the device ID with command 0x03 and query byte 0x04, and stores the reply text in
 * watchID.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class WatchID extends Leaf {

    /**
     * 与 DeviceVersion 同一命令，查询类型 04 (设备ID)
     */
    public WatchID(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x03);
        setContent(new byte[]{0x04});
    }

    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        // Only the type is checked; there is no status byte, so all contentLen bytes are the ID.
        if (type != (byte) 0x04) {
            return 2;
        }
        // Bytes outside US-ASCII decode to replacement characters instead of failing.
        bluetoothVar.watchID = new String(Arrays.copyOfRange(contents, 0, contentLen), StandardCharsets.US_ASCII);
        return 0;
    }
}
