package cn.selnorex.bluetooth.core.annotation.util;

/**
 * 变长整数(LEB128)：每字节低7位为数据，最高位表示后面还有字节，低位在前
 */
public class VarInt {

    /**
     * 编码 value 需要的字节数
     */
    public static int varIntSize(int value) {
        // The do-while gives 0 one byte. 300 needs 2 bytes. Because of the unsigned shift, any
        // negative value needs 5.
        int size = 0;
        do {
            size++;
            value >>>= 7;
        } while (value != 0);
        return size;
    }

    /**
     * 把 value 写到 dest 的 offset 处
     *
     * @return 写完后的位置
     */
    public static int putVarInt(int value, byte[] dest, int offset) {
        while ((value & ~0x7F) != 0) {
            // Low 7 bits go first, with the top bit set while more follow. 300 (0x12C) is written
            // as 0xAC 0x02.
            dest[offset++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        // dest must have varIntSize(value) bytes free from offset, or this throws.
        dest[offset++] = (byte) value;
        return offset;
    }

    /**
     * 从 src 的 offset 处读一个变长整数到 dst[0]
     *
     * @return 读完后的位置
     */
    public static int getVarInt(byte[] src, int offset, int[] dst) {
        int result = 0;
        int shift = 0;
        int b;
        do {
            b = src[offset++];
            result |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0 && shift < 35);
        dst[0] = result;
        return offset;
    }
}
