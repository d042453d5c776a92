/*
 * Parses bytes as a fixed class given at construction and passes the value to the builder's
 * single-value setValue instead of setting a field.
 */
package cn.selnorex.bluetooth.core.annotation.parser;

public class SimpleClassParser extends BaseParser {

    private Class<?> clazz;

    public SimpleClassParser(Class<?> clazz, int fieldLength) {
        super(fieldLength);
        this.clazz = clazz;
    }

    @Override
    protected Class<?> getParsedType() {
        return clazz;
    }

    @Override
    protected void onDataParsed(ReturnObjectBuilder builder, Object value) {
        builder.setValue(value);
    }

}
