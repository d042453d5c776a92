package cn.selnorex.presenter.util;

/**
 * CRC 校验
 */
public class CRCUtil {
    private CRCUtil() {
    }

    /**
     * 内容按 UTF-8 编码的 CRC16（与手表的快捷回复校验一致）
     */
    public static int stringUTF8ToCRC16(String content) {
        // Delegates to the messagepush CRCUtil so both places compute the same checksum.
        return cn.selnorex.messagepush.utils.CRCUtil.stringToCRC16(content);
    }
}
