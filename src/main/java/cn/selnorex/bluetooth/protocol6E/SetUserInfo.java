/*
 * Writes the user profile with command 0x0A, which GetUserInfo reads with 0xFF. The eight bytes
 * are gender, age, a 2-byte height at offset 2 and a 4-byte weight at offset 4, the InitUserInfo
 * layout without the two user values.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

public class SetUserInfo extends Leaf {

    /**
     * 内容: 性别 年龄 身高(2字节) 体重(4字节, 单位0.01)
     */
    public SetUserInfo(IBluetoothResultCallback callback, int gender, int age, int height, int weight) {
        super(callback, (byte) 0x0A);
        byte[] content = new byte[8];
        content[0] = (byte) gender;
        content[1] = (byte) age;
        System.arraycopy(ParseUtil.intToByteArray(height, 2), 0, content, 2, 2);
        System.arraycopy(ParseUtil.intToByteArray(weight, 4), 0, content, 4, 4);
        setContent(content);
    }
}
