/*
 * Turns one field's worth of raw bytes into a typed value. parseData picks the length, peeks that
 * many bytes from the BLEParseData, converts them by the type the subclass reports through
 * getParsedType, and hands the result to the subclass's onDataParsed. The length is mutable state
 * shared by the constructor, setFieldLength and parseData. Integer.MAX_VALUE in it means take
 * every remaining byte.
 */
package cn.selnorex.bluetooth.core.annotation.parser;

import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.io.UnsupportedEncodingException;

public abstract class BaseParser {

    private int fieldLength;

    public BaseParser(int fieldLength) {
        this.fieldLength = fieldLength;
    }

    public final void parseData(ReturnObjectBuilder builder, BLEParseData parseData) throws BluetoothProtocolException {

        // 获取需要的字段长度，若为无长型则获取后面所有字节
        int field;
        // Example: with the sentinel and 5 bytes left, tailLength gives 5 and peek(5) takes them
        // all.
        if ((field = getFieldLength()) == Integer.MAX_VALUE) {
            field = parseData.tailLength();
        }

        // 预览数据
        byte[] fileParseData = parseData.peek(field);
        // 获取字段数据
        Object fileValue = getFileValue(getParsedType(), fileParseData);
        // 通知数据已处理
        onDataParsed(builder, fileValue);

    }

    /**
     * 设置解析字段的长度
     *
     * @param fieldLength 新的字段长度
     */
    public void setFieldLength(int fieldLength) {
        this.fieldLength = fieldLength;
    }

    public int getFieldLength() {
        return fieldLength;
    }

    /**
     * Chooses the conversion by exact class match, primitive and wrapper alike. Byte arrays come
     * back unchanged. Byte and boolean read only the first byte, so they need at least one, and
     * any non-zero byte gives true. Int, long and String go to ParseUtil.
     */
    private Object getFileValue(Class fileClass, byte[] bytes) throws BluetoothProtocolException {

        if (Void.class.equals(fileClass) || void.class.equals(fileClass)) {
            return null;
        } else if (byte[].class.equals(fileClass) || Byte[].class.equals(fileClass)) {
            return bytes;
        } else if (byte.class.equals(fileClass) || Byte.class.equals(fileClass)) {
            return bytes[0];
        } else if (int.class.equals(fileClass) || Integer.class.equals(fileClass)) {
            return ParseUtil.bytesToInt(bytes);
        } else if (long.class.equals(fileClass) || Long.class.equals(fileClass)) {
            return ParseUtil.bytesToLong(bytes);
        } else if (boolean.class.equals(fileClass) || Boolean.class.equals(fileClass)) {
            return bytes[0] != 0;
        } else if (String.class.equals(fileClass)) {
            try {
                return ParseUtil.byteArrayToString(bytes);
            } catch (UnsupportedEncodingException e) {
                throw BluetoothProtocolException.forRequestError("不支持的字符集...");
            }
        }

        // Any other declared field type ends here as an error.
        throw BluetoothProtocolException.forRequestError("不支持的参数类型，请检查Body类的成员定义...");

    }

    /**
     * 获取对应字段的参数类型
     *
     * @return 分析的字段类型
     */
    protected abstract Class<?> getParsedType();

    /**
     * 字段数据解析完成后的回调
     *
     * @param builder 构造器
     * @param value   字段的数据
     * @throws BluetoothProtocolException
     */
    protected abstract void onDataParsed(ReturnObjectBuilder builder, Object value) throws BluetoothProtocolException;

}
