/*
 * Turns a raw packet into a Leaf marked as 6E protocol, taking the command code from byte 2 and
 * the content from byte 3 up to, but not including, the last byte.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

/**
 * 新协议的自定义对象
 */
public class Custom6ELeaf extends Leaf {

    public Custom6ELeaf(IBluetoothResultCallback callback, byte[] packet, boolean isWaitFor8002) {
        super(callback);
        // Packets of four bytes or fewer leave the leaf unmarked and without content. Example: a
        // 7-byte packet gives command packet[2] and content packet[3..5].
        if (packet.length > 4) {
            setIs6EProtocol(true);

            //获取CMD
            byte cmdCode = packet[2];
            setCommandCode(cmdCode);

            //获取content的值
            int contentLen = packet.length - 4;
            byte[] contents = new byte[contentLen];
            System.arraycopy(packet, 3, contents, 0, contents.length);
            setContent(contents);
            setIs8001WaitFor8002Response(isWaitFor8002);
        }
    }
}
