/*
 * Builds a read request with command 0x03 for one version field. It then re-frames the
 * status-prefixed reply as a type-length-value record so ProtocolUnit can decode it into
 * bluetoothVar.
 */
package cn.selnorex.bluetooth.protocol.Setting;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.bluetooth.util.ProtocolUnit;

/**
 * 获取设备版本信息
 * <br>
 * value: 0 设备类型, 1/5 软件版本, 2 硬件版本, 3 通讯协议, 4 功能版本, 6 设备信息
 */
public class DeviceVersion extends Leaf {

    public DeviceVersion(IBluetoothResultCallback callback, int contentLen, int value) {
        super(callback, (byte) 0x03, (byte) 0x70);
        // The declared length comes from the caller, while the content is always the single value
        // byte, so values above 255 keep only their low 8 bits.
        super.setContentLen(ParseUtil.intToByteArray(contentLen, 2));
        super.setContent(new byte[]{(byte) value});
    }

    /**
     * 回复: 状态(00成功) 版本类型 版本号(ASCII)，按类型-长度-内容交给 ProtocolUnit 解析
     */
    @Override
    public int parse80BytesArray(int contentLen, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        if (contentLen < 2 || contents[0] != 0) {
            return 1;
        }
        // Drops the status byte and prepends tag 0x03 plus a length byte. For example, contentLen
        // 6 (status, type, four ASCII digits) gives a 7-byte array: 03, 05, then the five copied
        // bytes.
        byte[] tlv = new byte[contentLen + 1];
        tlv[0] = 0x03;
        tlv[1] = (byte) (contentLen - 1);
        System.arraycopy(contents, 1, tlv, 2, contentLen - 1);
        ProtocolUnit.INSTANCE.parseByteArray(bluetoothVar, tlv);
        return 0;
    }
}
