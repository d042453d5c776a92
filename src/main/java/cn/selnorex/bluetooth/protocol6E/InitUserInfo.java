/*
 * Sends the initial user profile with command 0x0B in a ten-byte content: gender, age, two user
 * values, height and weight.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

public class InitUserInfo extends Leaf {

    /**
     * 内容: 性别 年龄 用户值1 用户值2 身高(2字节) 体重(4字节, 单位0.01)
     */
    public InitUserInfo(IBluetoothResultCallback callback, int gender, int age, int userValue1, int userValue2, int height, int weight) {
        super(callback, (byte) 0x0B);
        byte[] content = new byte[10];
        content[0] = (byte) gender;
        content[1] = (byte) age;
        content[2] = (byte) userValue1;
        content[3] = (byte) userValue2;
        // Height takes two bytes at offset 4 and weight four bytes at offset 6, both from
        // ParseUtil.intToByteArray. Weight is in 0.01 units, so 65.5 kg is passed as 6550.
        System.arraycopy(ParseUtil.intToByteArray(height, 2), 0, content, 4, 2);
        System.arraycopy(ParseUtil.intToByteArray(weight, 4), 0, content, 6, 4);
        setContent(content);
    }
}
