/*
 * Reads one variable-length integer at the current BLEParseData offset and sets it on a fixed
 * field; key is used only by callers through getKey.
 */
package cn.selnorex.bluetooth.core.annotation.parser;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.reflect.Field;

public class VarIntFiledParser {

    private Field field;
    private int key;

    public VarIntFiledParser(Field field, int key) {
        this.field = field;
        this.key = key;
    }

    public final void parseData(ReturnObjectBuilder builder, BLEParseData data) throws BluetoothProtocolException {
        builder.setValue(field, data.peekVarInt());
    }

    public int getKey() {
        return key;
    }

}
