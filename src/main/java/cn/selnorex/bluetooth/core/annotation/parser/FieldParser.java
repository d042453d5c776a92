/*
 * Parses bytes into one reflected Field. The field's declared type drives the conversion in
 * BaseParser, and the parsed value is written to that field through the ReturnObjectBuilder. An
 * optional array of type IDs limits which types the parser applies to.
 */
package cn.selnorex.bluetooth.core.annotation.parser;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.reflect.Field;

/**
 * 基本类型解析器
 */
public class FieldParser extends BaseParser {

    private Field field;

    /**
     * 需要应用到解析的类型ID
     */
    private byte[] applyIds;

    protected FieldParser(Field field, int length) {
        super(length);
        this.field = field;
    }

    public FieldParser(Field field, int length, byte[] applyIds) {
        super(length);
        this.field = field;
        this.applyIds = applyIds;
    }

    /**
     * 判断是否需要剔除类型
     *
     * @param typeId 类型ID
     * @return 需要剔除则返回true, 反之false
     */
    public boolean isNeedExclude(int typeId) {
        // With no IDs or an empty array nothing is excluded. Otherwise a type is kept only if it
        // matches a listed ID; for example, IDs {1,3} keep 3 and exclude 2.
        if (applyIds != null &&
                applyIds.length > 0) {
            for (byte id : applyIds) {
                if (id == typeId) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected Class<?> getParsedType() {
        return field.getType();
    }

    @Override
    protected void onDataParsed(ReturnObjectBuilder builder, Object value) throws BluetoothProtocolException {
        builder.setValue(field, value);
    }

}
