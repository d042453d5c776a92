/*
 * Sends an 80-protocol query, code 08 action 70, with one value byte, and stores the battery level
 * from the reply in the bound device state.
 */
package cn.selnorex.bluetooth.protocol.Setting;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * 获取电池电量
 */
public class BatteryPower extends Leaf {

    public BatteryPower(IBluetoothResultCallback callback, int contentLen, int value) {
        super(callback, (byte) 0x08, (byte) 0x70);
        super.setContentLen(ParseUtil.intToByteArray(contentLen, 2));
        // Only the low byte of value is sent, whatever contentLen says.
        super.setContent(new byte[]{(byte) value});
    }

    /**
     * 回复: 状态(00成功) 电量
     */
    @Override
    public int parse80BytesArray(int contentLen, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        if (contentLen < 2 || contents[0] != 0) {
            return 1;
        }
        // Reads the level as unsigned, so a byte of 0xC8 becomes 200, not -56.
        bluetoothVar.batteryPower = contents[1] & 0xFF;
        return 0;
    }
}
