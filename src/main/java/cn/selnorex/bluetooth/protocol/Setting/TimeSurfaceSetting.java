package cn.selnorex.bluetooth.protocol.Setting;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * 设置表盘时间显示：日期格式, 时间格式, 电量显示, 农历, 屏幕格式, 背景, 运动数据显示, 用户名格式（0xff 不修改）
 */
public class TimeSurfaceSetting extends Leaf {

    public TimeSurfaceSetting(IBluetoothResultCallback callback, int... values) {
        super(callback, (byte) 0x05, (byte) 0x71);
        byte[] content = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            content[i] = (byte) values[i];
        }
        super.setContentLen(ParseUtil.intToByteArray(content.length, 2));
        super.setContent(content);
    }
}
