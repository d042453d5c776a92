package cn.selnorex.bluetooth.protocol.Extend;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * music control
 */

public class Music extends Leaf {

    //#if A isEnglish
    /**
     * Music control
     * @param callback
     * @param contentLen
     * @param commond
     * @param value
     */
    //#else
    /**
     * 音乐控制
     * @param callback
     * @param contentLen
     * @param commond
     * @param value
     */
    //#endif
    public Music(IBluetoothResultCallback callback, int contentLen, byte commond, byte[] value) {
        // The content size follows value, while the declared length is contentLen; the two are set
        // independently.
        super(callback, (byte) 0xD0, (byte) 0x80);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        int length = 0;
        if (value != null && value.length > 0) {
            length = value.length;
        }

        // One command byte plus the optional value bytes; null or empty value gives a 1-byte
        // content.
        byte[] content = new byte[length + 1];

        content[0] = commond;

        if (value != null && value.length > 0) {
            System.arraycopy(value, 0, content, 1, value.length);
        }

        // Sent as a passive command with send type 1.
        super.setActiveCommand(false);
        super.setBluetoothSendType(1);
        super.setContentLen(contentLenByte);
        super.setContent(content);
    }
}
