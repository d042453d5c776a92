/*
 * Builds the customize-message request packets and gathers the device's replies into the shared
 * bluetoothVar.customizeList. The second constructor frames a request with an index and a CRC
 * block, empties the list and records in crcCount how many entries to expect. parse80BytesArray is
 * then called once per reply: it appends one Customize each time and reports whether the count has
 * been reached. The first constructor leaves crcCount at 0, so parsing on such an instance returns
 * 1 at once.
 */
package cn.selnorex.bluetooth.protocol.Extend;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.Customize;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

public class CustomizeReply extends Leaf {

    /**
     * Number of reply entries that parse80BytesArray waits for. Only the second constructor sets
     * it; zero or less makes parsing return 1 without touching the list.
     */
    public int crcCount = 0;

    //#if A isEnglish
    /**
     * Custom information  reply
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
    public CustomizeReply(IBluetoothResultCallback callback, int contentLen, byte reconstructionOrder, byte itemsTotal, byte[] number, byte[] contents) {
        super(callback, (byte) 0xDB, (byte) 0x71);
        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        // Bytes 0 to 3 are always written, so contentLen must be at least 4 and number must hold
        // two bytes. contents must also fit in contentLen minus 4, or the copy throws.
        byte[] content = new byte[contentLen];
        content[0] = reconstructionOrder;
        content[1] = itemsTotal;
        content[2] = number[0];
        content[3] = number[1];
        if (contents != null)//允许发空内容
            System.arraycopy(contents, 0, content, 4, contents.length);

        super.setContentLen(contentLenByte);
        super.setContent(content);
    }

    //#if A isEnglish
    /**
     * Custom information reply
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
    public CustomizeReply(IBluetoothResultCallback callback, int contentLen, byte recommdedIndex, byte[] crc, int curCount) {
        super(callback, (byte) 0xDB, (byte) 0x70);

        byte[] contentLenByte = ParseUtil.intToByteArray(contentLen, 2);
        // The array must hold 1 + crc.length bytes. If crc is null, empty or of odd length,
        // nothing is copied and every byte after the index stays zero.
        byte[] content = new byte[contentLen];
        content[0] = recommdedIndex;
        this.crcCount = curCount;

        // Clearing the shared list here makes each new request start an empty collection.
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
    public int parse80BytesArray(int afterCrcLen, byte[] contents) {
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

        LogUtil.i(TAG, "len : " + afterCrcLen + " contents : " + ParseUtil.byteArrayToHexString(contents));

        if (afterCrcLen > 0) {

            // Each reply is laid out as byte 0, the unsigned entry index; bytes 1-2, a CRC value;
            // and then afterCrcLen - 3 bytes of text. Bytes 1-2 are read even when afterCrcLen is
            // below 3.
            int index = contents[0] & 0xff;
            int crc = (int) ParseUtil.bytesToLong(contents, 1, 2);
            String content = "";

            if (afterCrcLen > 3) {
                byte[] unicodeArray = new byte[afterCrcLen - 3];
                System.arraycopy(contents, 3, unicodeArray, 0, unicodeArray.length);
                content = ParseUtil.unicodeToString(unicodeArray);
            }

            // Index 1 starts a new sequence, so any earlier partial list is dropped. With crcCount
            // 3, indexes 1, 2, 3 give sizes 1, 2, 3 and results 3, 3, 0. Entries are counted, not
            // matched by index, so a repeated index still raises the size.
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
