/*
 * Sets the watch clock with command 0x02 using a seven-byte content.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

public class DateTime extends Leaf {

    /**
     * 设置时间：年(2字节) 月 日 时 分 秒
     */
    public DateTime(IBluetoothResultCallback callback, int year, int month, int day, int hour, int min, int sec) {
        super(callback, (byte) 0x02);
        byte[] content = new byte[7];
        // The year takes two bytes from ParseUtil.intToByteArray, in that helper's byte order. The
        // remaining fields are each truncated to one byte.
        System.arraycopy(ParseUtil.intToByteArray(year, 2), 0, content, 0, 2);
        content[2] = (byte) month;
        content[3] = (byte) day;
        content[4] = (byte) hour;
        content[5] = (byte) min;
        content[6] = (byte) sec;
        setContent(content);
    }
}
