package cn.selnorex.messagepush.utils;

import java.nio.charset.StandardCharsets;

/**
 * CRC16 (CCITT, 多项式 0x1021，初值 0xFFFF)，与设备协议中的 CRC16 校验一致
 */
public class CRCUtil {

    /**
     * 字符串按 UTF-8 编码计算 CRC16，结果为 0..65535
     */
    public static int stringToCRC16(String string) {
        int crc = 0xFFFF;
        for (byte b : string.getBytes(StandardCharsets.UTF_8)) {
            // The byte goes into the high half, so the bits are processed most significant first.
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            // The inner shifts can carry bits above bit 15. They never reach the low bits, so one
            // mask per byte is enough. An empty string returns 0xFFFF.
            crc &= 0xFFFF;
        }
        return crc;
    }
}
