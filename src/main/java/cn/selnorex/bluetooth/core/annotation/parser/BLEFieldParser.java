/*
 * Turns one annotated field's slice of a received byte stream into a typed value and stores it on
 * the object being assembled. parseData asks ParseMetaData how many bytes the field takes,
 * consumes exactly that many from the shared BLEParseData cursor, converts them by the declared
 * type and hands the result to the ReturnObjectBuilder. Each call advances the cursor, so parsers
 * must run in field order over one BLEParseData.
 */
package cn.selnorex.bluetooth.core.annotation.parser;

import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.io.UnsupportedEncodingException;

public class BLEFieldParser {

    private ParseMetaData metaData;

    public BLEFieldParser(ParseMetaData metaData) {
        this.metaData = metaData;
    }

    public final void parseData(ReturnObjectBuilder builder, BLEParseData data) throws BluetoothProtocolException {
        byte[] fieldData = data.peek(metaData.getFieldLength(data));
        onDataParsed(builder, getFileValue(metaData.getParsedType(), fieldData));
    }

    /**
     * When the metadata was built from a bare Class there is no Field, so the value replaces the
     * whole result instead of being set on a member.
     */
    protected void onDataParsed(ReturnObjectBuilder builder, Object value) throws BluetoothProtocolException {
        if (metaData.isSimpleClassParsed()) {
            builder.setValue(value);
        } else {
            builder.setValue(metaData.getField(), value);
        }
    }

    public ParseMetaData getParsedMetaData() {
        return metaData;
    }

    /**
     * True only when the field lists apply ids and none of them matches; a missing or empty list
     * never excludes. Each byte is sign-extended before comparing, so a stored 0xF0 matches -16,
     * not 240.
     */
    public boolean isNeedExclude(int realApplyId) {
        byte[] applyIds = getParsedMetaData().getApplyIds();
        if (applyIds != null && applyIds.length > 0) {
            for (byte applyId : applyIds) {
                if (applyId == realApplyId) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    private Object getFileValue(Class fieldType, byte[] fieldData) throws BluetoothProtocolException {
        if (Void.class.equals(fieldType) || void.class.equals(fieldType)) {
            return null;
        } else if (byte[].class.equals(fieldType) || Byte[].class.equals(fieldType)) {
            return fieldData;
        } else if (byte.class.equals(fieldType) || Byte.class.equals(fieldType)) {
            // Byte and boolean read only the first byte, so fieldData must be non-empty; any
            // further bytes in the slice are consumed but ignored.
            return fieldData[0];
        } else if (int.class.equals(fieldType) || Integer.class.equals(fieldType)) {
            return ParseUtil.bytesToInt(fieldData);
        } else if (long.class.equals(fieldType) || Long.class.equals(fieldType)) {
            return ParseUtil.bytesToLong(fieldData);
        } else if (boolean.class.equals(fieldType) || Boolean.class.equals(fieldType)) {
            return fieldData[0] != 0;
        } else if (String.class.equals(fieldType)) {
            try {
                return ParseUtil.byteArrayToString(fieldData);
            } catch (UnsupportedEncodingException ignore) {
                throw BluetoothProtocolException.forRequestError("不支持的字符集...");
            }
        } else {
            throw BluetoothProtocolException.forRequestError("不支持的参数类型，请检查Body类的成员定义...");
        }
    }
}
