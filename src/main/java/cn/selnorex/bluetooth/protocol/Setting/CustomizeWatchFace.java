/*
 * Queries or sets a custom watch face with 80-protocol commands: action 70 sends a CRC to ask for
 * an image upload address, and action 71 sends the CRC followed by the face layout bytes. A
 * successful query reply, minus its status byte, is stored in the bound device state.
 */
package cn.selnorex.bluetooth.protocol.Setting;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.CustomizeWatchFaceBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.Arrays;

/**
 * 自定义表盘: 按背景图片的CRC获取图片上传地址；发送 CRC(4字节) + 表盘控件 (CustomizeWatchFaceBT.getBytes())
 */
public class CustomizeWatchFace extends Leaf {

    /**
     * 获取背景图片的上传地址（回复: 状态 地址(4字节，高位在前)）
     */
    public CustomizeWatchFace(IBluetoothResultCallback callback, byte[] crc) {
        // The default query uses code 2C.
        this(callback, (byte) 0x2C, crc);
    }

    /**
     * 按CRC读取（commandCode 0x2B: 旧的自定义表盘，回复: 状态 手表的表盘CRC(4字节) 图片上传地址(4字节)，高位在前）
     */
    public CustomizeWatchFace(IBluetoothResultCallback callback, byte commandCode, byte[] crc) {
        super(callback, commandCode, (byte) 0x70);
        // The length field equals the CRC array length.
        super.setContentLen(ParseUtil.intToByteArray(crc.length, 2));
        super.setContent(crc);
    }

    /**
     * 设置自定义表盘
     */
    public CustomizeWatchFace(IBluetoothResultCallback callback, byte[] crc, CustomizeWatchFaceBT customizeWatchFace) {
        super(callback, (byte) 0x2C, (byte) 0x71);
        byte[] face = customizeWatchFace.getBytes();
        // Copies the CRC and appends the layout: a 4-byte CRC and 20 layout bytes give 24 content
        // bytes, and a null layout sends the CRC alone.
        byte[] content = Arrays.copyOf(crc, crc.length + (face == null ? 0 : face.length));
        if (face != null) {
            System.arraycopy(face, 0, content, crc.length, face.length);
        }
        super.setContentLen(ParseUtil.intToByteArray(content.length, 2));
        super.setContent(content);
    }

    @Override
    public int parse80BytesArray(int contentLen, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        if (contentLen < 1 || contents[0] != 0) {
            return 1;
        }
        // Only query replies are kept; set replies just report their status.
        if (getAction() == (byte) 0x70) {
            // For a 9-byte reply, bytes 1 to 8 are copied, such as the face CRC and upload address
            // of a 2B query.
            bluetoothVar.customResponseByteArray = Arrays.copyOfRange(contents, 1, contentLen);
        }
        return 0;
    }
}
