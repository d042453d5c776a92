/*
 * Queries the automatic sleep window with command 0x0E and marker 0xFF, then copies the bedtime
 * and wake time from the reply into bluetoothVar.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

/**
 * 查询自动睡眠 (0x0E, 0xFF)
 */
public class GetAutoSleep extends Leaf {

    public GetAutoSleep(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x0E);
        setContent(new byte[]{(byte) 0xFF});
    }

    /**
     * 查询回复: 0E 类型 入睡时 入睡分 起床时 [起床分]
     */
    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        // At least 5 bytes are required; the wake-up minute is optional.
        if (type != (byte) 0x01 || contentLen < 5 || contents[0] != (byte) 0x0E) {
            return 2;
        }
        // contents[1], the sleep type, is skipped and not stored.
        bluetoothVar.bedTimeHour = contents[2] & 0xFF;
        bluetoothVar.bedTimeMin = contents[3] & 0xFF;
        bluetoothVar.awakeTimeHour = contents[4] & 0xFF;
        // When the reply stops after the wake-up hour, the minute is recorded as 0.
        bluetoothVar.awakeTimeMin = contentLen > 5 ? contents[5] & 0xFF : 0;
        return 0;
    }
}
