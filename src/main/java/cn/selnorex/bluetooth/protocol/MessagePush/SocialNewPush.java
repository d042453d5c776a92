/*
 * Wraps message bytes that are already built in an 80-protocol push command, code 73 action 71.
 */
package cn.selnorex.bluetooth.protocol.MessagePush;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * 新消息推送：内容由 MessageBT.getBytes 组好
 */
public class SocialNewPush extends Leaf {

    public SocialNewPush(IBluetoothResultCallback callback, int contentLen, byte[] content) {
        super(callback, (byte) 0x73, (byte) 0x71);
        // The length field comes from the caller's contentLen and is not derived from content.
        super.setContentLen(ParseUtil.intToByteArray(contentLen, 2));
        super.setContent(content);
    }
}
