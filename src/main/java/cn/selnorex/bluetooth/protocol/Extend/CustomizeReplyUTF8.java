/*
 * Builds the same customize-message packets as the text-decoding variant but decodes each reply's
 * text as UTF-8. The second constructor empties bluetoothVar.customizeList and stores the expected
 * entry count in crcCount. Each later call to parse80BytesArray adds one Customize built from a
 * reply and returns 0 once the list size equals that count, or 3 while entries are still missing.
 * An instance made with the first constructor keeps crcCount at 0, so its parse returns 1.
 */
package cn.selnorex.bluetooth.protocol.Extend;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.Customize;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

//#if A isEnglish
/**
 * Custom message reply.
 */
//#else
/**
 * 自定义消息回复
 */
//#endif
public class CustomizeReplyUTF8 extends Leaf {

    /**
     * Expected number of entries. It is set only by the second constructor and compared with the
     * list size after every parsed reply.
     */
    public int crcCount = 0;

    //#if A isEnglish
    /**
     * Custom information reply
     * @param callback
     * @param contentLen
     * @param reconstructionOrder
     * @param itemsTotal
     * @param number
     * @param contents
     */
    //#else
    /**
     * 自定义消息回复
     * @param callback
     * @param contentLen
     * @param reconstructionOrder
     * @param itemsTotal
     * @param number
     * @param contents
     */
    //#endif
    public CustomizeReplyUTF8(IBluetoothResultCallback callback, int contentLen, byte reconstructionOrder, byte itemsTotal, byte[] number, byte[] contents) {
        super(callback, (byte) 0xDB, (byte) 0x71);
        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        // contentLen must be at least 4 and number must have two bytes, because offsets 0-3 are
        // filled unconditionally. A null contents leaves every byte from offset 4 zero.
        byte[] content = new byte[contentLen];
        content[0] = reconstructionOrder;
        content[1] = itemsTotal;
        content[2] = number[0];
        content[3] = number[1];
        if (contents != null)
            System.arraycopy(contents, 0, content, 4, contents.length);

        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    //#if A isEnglish
    /**
     * Custom meassages relay
     * @param callback
     * @param contentLen
     * @param recommdedIndex
     * @param crc
     * @param curCount
     */
    //#else
    /**
     * 自定义消息回复
     * @param callback
     * @param contentLen
     * @param recommdedIndex
     * @param crc
     * @param curCount
     */
    //#endif
    public CustomizeReplyUTF8(IBluetoothResultCallback callback, int contentLen, byte recommdedIndex, byte[] crc, int curCount) {
        super(callback, (byte) 0xDB, (byte) 0x70);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        // The CRC block goes at offset 1 only when it is non-empty and of even length. Otherwise
        // the packet carries just the index followed by zeros.
        byte[] content = new byte[contentLen];
        content[0] = recommdedIndex;
        this.crcCount = curCount;

        if (bluetoothVar != null) {
            if (bluetoothVar.customizeList == null) {
                bluetoothVar.customizeList = new LinkedList<Customize>();
            }

            bluetoothVar.customizeList.clear();
        }

        if (crc != null && crc.length > 0 && (crc.length % 2) == 0) {
            System.arraycopy(crc, 0, content, 1, crc.length);
        }
        super.setContentLen(contentLenByte);
        super.setContent(content);
    }


    @Override
    public int parse80BytesArray(int UTF8ContentLen, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }

        if (crcCount <= 0) {
            return 1;
        }

        if (bluetoothVar.customizeList == null) {
            bluetoothVar.customizeList = new LinkedList<Customize>();
        }

        int result = -1;

        LogUtil.i(TAG, "len : " + UTF8ContentLen + " contents : " + ParseUtil.byteArrayToHexString(contents));

        if (UTF8ContentLen > 0) {
            // UTF8ContentLen is the whole payload length, including the 3 header bytes of index
            // and CRC. A value of 10 therefore yields 7 bytes of UTF-8 text.
            int index = contents[0] & 0xff;
            int crc = (int) ParseUtil.bytesToLong(contents, 1, 2);
            String content = "";

            if (UTF8ContentLen > 3) {
                byte[] UTF8Array = new byte[UTF8ContentLen - 3];
                System.arraycopy(contents, 3, UTF8Array, 0, UTF8Array.length);
                // Malformed UTF-8 does not throw here, since String substitutes replacement
                // characters. If the catch does run, content stays empty and the entry is still
                // added.
                try {
                    content = new String(UTF8Array, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A reply with index 1 restarts the collection. Any other index is appended, even one
            // already present, and the size alone decides the result.
            if (index == 1) {
                bluetoothVar.customizeList.clear();
            }

            bluetoothVar.customizeList.add(new Customize(index, crc, content));
            LogUtil.i(TAG, "---index : " + index + " crc : " + crc + " 内容 : " + content + " bluetoothVar.customizeList.size() : " + bluetoothVar.customizeList.size() + " curCount : " + crcCount);
            // 0: all entries received, 3: more entries expected
            if (bluetoothVar.customizeList.size() == crcCount) {
                result = 0;
            } else {
                result = 3;
            }
        }

        return result;
    }
}
