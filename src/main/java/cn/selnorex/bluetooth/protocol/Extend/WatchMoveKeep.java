/*
 * Frames exercise-control packets and parses the device's reply. The first constructor writes
 * engine, pause and type, and adds extra value bytes only for type 4. The second writes engine
 * followed by a variable value block. parse80BytesArray returns -4 without bluetoothVar, -1 for an
 * empty reply and 0 otherwise. When the reply's first byte is 0, it stores the bytes from offset 2
 * in bluetoothVar.ciphertextArray.
 */
package cn.selnorex.bluetooth.protocol.Extend;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

//#if A isEnglish
/**
 * Start/stop/continue/pause the  exercise control.
 */
//#else
/**
 * 开始/停止/继续 锻炼控制
 */
//#endif
public class WatchMoveKeep extends Leaf {

    public WatchMoveKeep(IBluetoothResultCallback callback, int contentLen, int engine,int pause, int type, byte oneValue, byte TwoValue, byte threeValue,byte fourValue, boolean dialMode) {//dialMode:true 是使用表盘模式；false是使用以前的模式
        // dialMode picks which of the two fixed first header bytes is sent.
        super(callback, dialMode ? (byte)0xB8: (byte)0xD8, (byte) 0x71);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        byte[] content = new byte[contentLen];

        content[0] = (byte)engine;
        content[1] = (byte)pause;
        content[2] = (byte)type;

        // Only type 4 uses the value arguments; other types ignore them. With contentLen 6, bytes
        // 3-5 are filled. With 7, byte 6 is filled as well. With 8 or more, byte 6 stays zero.
        if (type == 0x04) {
            if (contentLen >= 6) {
                content[3] = oneValue;
                content[4] = TwoValue;
                content[5] = threeValue;
            }
            if (contentLen == 7) {
                content[6] = fourValue;
            }
        }

        super.setContentLen(contentLenByte);
        super.setContent(content);
    }


    /**
     * @param callback.
     * @param contentLen .
     * @param engine 功能
     * @param value 值，根据功能不同主体不同.
     */
    public WatchMoveKeep(IBluetoothResultCallback callback, int contentLen, int engine, byte[] value) {
        super(callback, (byte) 0xB8, (byte) 0x70);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        // contentLen must be at least 1 + value.length, or the copy throws.
        byte[] content = new byte[contentLen];

        content[0] = (byte) engine;

        if (value != null && value.length > 0) {
            System.arraycopy(value, 0, content, 1, value.length);
        }

        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    @Override
    public int parse80BytesArray(int afterCrcLen, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }

        int result = -1;

        if (afterCrcLen > 0) {

            // The copy covers contents.length - 2 bytes, taken from the array length rather than
            // afterCrcLen, and byte 1 is skipped. contents must therefore hold at least 2 bytes.
            if (contents[0] == 0) {
                bluetoothVar.ciphertextArray = new byte[contents.length - 2];
                System.arraycopy(contents, 2, bluetoothVar.ciphertextArray, 0, bluetoothVar.ciphertextArray.length);
            }

            result = 0;
        }

        return result;
    }

}
