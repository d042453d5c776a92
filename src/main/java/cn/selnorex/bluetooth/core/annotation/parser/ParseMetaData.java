/*
 * Holds how one response field is decoded: its Java type, byte length and index, taken from
 * BLEField or BLEIndexField on a Field, or from a bare Class whose value spans all remaining
 * bytes. BLEFieldParser asks it for the type, the length against the current BLEParseData, the
 * apply ids and whether the value replaces the whole result.
 */
package cn.selnorex.bluetooth.core.annotation.parser;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.BLEIndexField;

import java.lang.reflect.Field;

public class ParseMetaData {
    private Field field;
    private Class<?> clazz;
    private BLEField bleField;
    private BLEIndexField bleIndexField;

    private boolean autoFitLength;
    private int index;
    private int fieldLength;

    public ParseMetaData(Field field){
        this.field = field;
        autoFitLength = false;
        bleField = field.getAnnotation(BLEField.class);
        bleIndexField = field.getAnnotation(BLEIndexField.class);
        if (isBLEIndexField()) {
            index = bleIndexField.index();
            fieldLength = bleIndexField.length();
        } else if (isBLEField()) {
            fieldLength = bleField.length();
        } else {
            // Fields carrying neither annotation default to index -128 and a one-byte length.
            index = -128;
            fieldLength = 1;
        }
    }

    /**
     * No Field is kept, so getParsedType relies on clazz; autoFitLength makes the length equal to
     * whatever bytes remain.
     */
    public ParseMetaData(Class<?> fieldType) {
        this.clazz = fieldType;
        autoFitLength = true;
    }

    public Class<?> getParsedType() {
        return isSimpleClassParsed() ? clazz : field.getType();
    }

    public Field getField() {
        return field;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setFieldLength(int length) {
        this.fieldLength = length;
    }

    public boolean isBLEIndexField() {
        return bleIndexField != null;
    }

    public boolean isBLEField() {
        return bleField != null;
    }

    public boolean isDefaultField() {
        return !isBLEIndexField() && !isBLEField();
    }

    public boolean isSimpleClassParsed() {
        return clazz != null;
    }

    public byte[] getApplyIds() {
        byte[] applyIds = null;
        if (isBLEField()) {
            applyIds = bleField.applyIds();
        }
        return applyIds;
    }

    public int getFieldLength() {
        return fieldLength;
    }

    public int getFieldLength(BLEParseData data) {
        // A fixed-length BLEField that no longer fits falls back to secondaryLength: length 4 with
        // 2 bytes left returns secondaryLength. That value is not bound-checked here; peek checks
        // it when reading.
        if (fieldLength != Integer.MAX_VALUE && data.isOutOfBound(getFieldLength()) && isBLEField()) {
            return bleField.secondaryLength();
        }
        // Integer.MAX_VALUE means "use the remaining bytes"
        return (fieldLength == Integer.MAX_VALUE || autoFitLength) ?  data.tailLength() : fieldLength;
    }
}
