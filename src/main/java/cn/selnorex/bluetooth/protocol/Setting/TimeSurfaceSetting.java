/*
 * Reads or writes the watch-face display options with command 0x05. The no-argument constructor
 * builds a read and sets isGet; the varargs one builds a write whose values go out byte for byte.
 * Only read replies are decoded here, into eight bluetoothVar fields; write replies fall through
 * to Leaf's parse.
 */
package cn.selnorex.bluetooth.protocol.Setting;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * 获取/设置表盘时间显示：日期格式, 时间格式, 电量显示, 农历, 屏幕格式, 背景, 运动数据显示, 用户名格式（0xff 不修改）
 */
public class TimeSurfaceSetting extends Leaf {
    /**
     * Stays false for writes, which sends their status-only replies to the inherited parse.
     */
    private boolean isGet;

    /**
     * 获取表盘时间显示
     */
    public TimeSurfaceSetting(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x05, (byte) 0x70);
        this.isGet = true;
        super.setContentLen(ParseUtil.intToByteArray(1, 2));
        super.setContent(new byte[]{0});
    }

    /**
     * 设置表盘时间显示
     */
    public TimeSurfaceSetting(IBluetoothResultCallback callback, int... values) {
        super(callback, (byte) 0x05, (byte) 0x71);
        // Each int is narrowed to its low 8 bits, so 255 becomes 0xFF, the "leave unchanged"
        // marker. For example, values (1, 255) send 01 FF.
        byte[] content = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            content[i] = (byte) values[i];
        }
        super.setContentLen(ParseUtil.intToByteArray(content.length, 2));
        super.setContent(content);
    }

    /**
     * 回复: 状态(00成功) 8个显示值；设置的回复只有状态
     */
    @Override
    public int parse80BytesArray(int contentLen, byte[] contents) {
        // Writes, and reads with no bluetoothVar, are delegated to Leaf.
        if (!isGet || bluetoothVar == null) {
            return super.parse80BytesArray(contentLen, contents);
        }
        // Needs status 0 followed by all eight display values, so contentLen must be at least 9.
        if (contentLen < 9 || contents[0] != 0) {
            return 1;
        }
        // The & 0xFF mask yields 0-255 instead of a signed byte, e.g. 0xFF stores 255 rather than
        // -1.
        bluetoothVar.dateFormat = contents[1] & 0xFF;
        bluetoothVar.timeFormat = contents[2] & 0xFF;
        bluetoothVar.batteryShow = contents[3] & 0xFF;
        bluetoothVar.lunarFormat = contents[4] & 0xFF;
        bluetoothVar.screenFormat = contents[5] & 0xFF;
        bluetoothVar.backgroundStyle = contents[6] & 0xFF;
        bluetoothVar.sportDataShow = contents[7] & 0xFF;
        bluetoothVar.usernameFormat = contents[8] & 0xFF;
        return 0;
    }
}
