package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

public class MsgCountPush extends Leaf {

    /**
     * @param setType  1:提醒 2:清除
     * @param pushType 消息类型位
     * @param count    条数
     */
    public MsgCountPush(IBluetoothResultCallback callback, int setType, int pushType, int count) {
        super(callback, (byte) 0x0F);
        // Each argument is cut to one byte, so count must be 0-255.
        setContent(new byte[]{(byte) setType, (byte) pushType, (byte) count});
    }
}
