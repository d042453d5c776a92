/*
 * Builds an 80-protocol push command, code 74 action 71, whose content is four header bytes, the
 * caller's data and two end bytes.
 */
package cn.selnorex.bluetooth.protocol.MessagePush;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * 消息推送
 * <br>
 * 内容: 消息类型 标志 标题长度 内容长度 | 标题 内容 时间 | 结束1 结束2
 */
public class SocialExPush extends Leaf {

    public SocialExPush(IBluetoothResultCallback callback, int contentLen, byte socialType, byte flag, byte titleLen, byte smsLen,
                        byte[] data, byte end1, byte end2) {
        super(callback, (byte) 0x74, (byte) 0x71);
        // Content is data plus 6 bytes: for 10 data bytes the header sits at 0 to 3, the data at 4
        // to 13 and the end bytes at 14 and 15.
        byte[] content = new byte[data.length + 6];
        content[0] = socialType;
        content[1] = flag;
        content[2] = titleLen;
        content[3] = smsLen;
        System.arraycopy(data, 0, content, 4, data.length);
        content[content.length - 2] = end1;
        content[content.length - 1] = end2;
        // The length field is taken from the caller's contentLen, not from content.length.
        super.setContentLen(ParseUtil.intToByteArray(contentLen, 2));
        super.setContent(content);
    }
}
