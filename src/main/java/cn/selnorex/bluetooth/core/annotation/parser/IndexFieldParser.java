/*
 * A FieldParser that also carries a position index, readable through getIndex, and is built
 * without type-ID restrictions.
 */
package cn.selnorex.bluetooth.core.annotation.parser;

import java.lang.reflect.Field;

public class IndexFieldParser extends FieldParser {

    private int index;

    public IndexFieldParser(int index, Field field, int length) {
        super(field, length);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
