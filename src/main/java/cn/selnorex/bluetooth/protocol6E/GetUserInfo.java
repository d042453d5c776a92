/*
 * Queries the user profile with command 0x0A and marker 0xFF. The reply is only validated here;
 * none of its fields are copied into bluetoothVar.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

public class GetUserInfo extends Leaf {

    /**
     * 查询用户信息 (0xFF)
     */
    public GetUserInfo(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x0A);
        setContent(new byte[]{(byte) 0xFF});
    }

    /**
     * 回复: 0A 性别 年龄 身高(2字节) 体重(4字节, 单位0.01)
     */
    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        // Returns 0 for a type 0x01 reply of at least 9 bytes that starts with 0x0A, otherwise 2.
        return (type == (byte) 0x01 && contentLen >= 9 && contents[0] == (byte) 0x0A) ? 0 : 2;
    }
}
