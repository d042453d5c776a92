/*
 * Reads or writes the measurement unit with command 0x0C. The unit field doubles as the mode: -1
 * means a read, and any value of 0 or more is the requested write. A successful reply stores
 * either that requested value or the one the device reports.
 */
package cn.selnorex.bluetooth.protocol.Setting;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * 获取/设置单位（0 公制, 1 英制）
 */
public class Unit extends Leaf {
    /**
     * -1 marks a read; a write constructor given a negative unit would therefore be parsed as a
     * read.
     */
    private int unit = -1;

    /**
     * 获取单位
     */
    public Unit(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x0C, (byte) 0x70);
        super.setContentLen(ParseUtil.intToByteArray(1, 2));
        super.setContent(new byte[]{0});
    }

    /**
     * 设置单位
     */
    public Unit(IBluetoothResultCallback callback, int unit) {
        super(callback, (byte) 0x0C, (byte) 0x71);
        this.unit = unit;
        super.setContentLen(ParseUtil.intToByteArray(1, 2));
        super.setContent(new byte[]{(byte) unit});
    }

    /**
     * 回复: 状态(00成功) 单位；设置的回复只有状态
     */
    @Override
    public int parse80BytesArray(int contentLen, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        if (contentLen < 1 || contents[0] != 0) {
            return 1;
        }
        // A write reply carries only the status, so the value that was sent is what gets recorded.
        if (unit >= 0) {
            bluetoothVar.unit = unit;
            return 0;
        }
        // A read reply must hold the status plus one unit byte.
        if (contentLen < 2) {
            return 1;
        }
        bluetoothVar.unit = contents[1] & 0xFF;
        return 0;
    }
}
