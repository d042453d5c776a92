package cn.selnorex.bluetooth.protocol.Extend;

import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

//#if A isEnglish
/**
 * Keep the OTA connected to the protocol.
 */
//#else
/**
 * 保持OTA连接的协议
 */
//#endif
public class OTAHeartBeat extends Leaf {

    //#if A isEnglish
    /**
     * Keep the OTA connected to the protocol.
     * @param contentLen
     * @param val
     */
    //#else
    /**
     * 保持OTA连接的协议
     * @param contentLen
     * @param val
     */
    //#endif
    public OTAHeartBeat(int contentLen, byte val) {
        super(null, (byte) 0x01, (byte) 0x81);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);

        // Always 2 bytes; the second stays zero whatever contentLen says.
        byte[] content = new byte[2];
        content[0] = val;

        // Passive command with send type 1, the same as Music.
        super.setActiveCommand(false);
        super.setBluetoothSendType(1);
        super.setContentLen(contentLenByte);
        super.setContent(content);
    }
}
