/*
 * Decodes a reply byte array into an instance of a response class, driven by annotations that the
 * nested Builder reads once. A class with Order names its fields; each becomes a BLEFieldParser,
 * placed in a fixed-sequence list or an index list according to its annotations and whether the
 * class is an IndexBody. A class without Order is parsed as a single value by one parser. parse
 * first runs the fixed-sequence parsers in order, then reads index-prefixed groups for the index
 * parsers, and can reject leftover bytes.
 */
package cn.selnorex.bluetooth.core.annotation.response;

import cn.selnorex.bluetooth.core.annotation.parser.BLEFieldParser;
import cn.selnorex.bluetooth.core.annotation.parser.BLEParseData;
import cn.selnorex.bluetooth.core.annotation.parser.ParseMetaData;
import cn.selnorex.bluetooth.core.annotation.parser.ReturnObjectBuilder;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.IndexBody;
import cn.selnorex.bluetoothannotation.Order;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 回复解析器
 */

public class BluetoothResponseParser implements ResponseParser<ResultHolder> {

    private Class<?> mClazz;

    private List<BLEFieldParser> mFieldParserList;
    private List<BLEFieldParser> mIndexFieldParseList;
    private boolean mCheckReturnLength;

    private BLEFieldParser mSimpleClassParser;

    /**
     * Throws BluetoothProtocolException when an Order class has neither Body nor IndexBody, or
     * when Order names something that is not a public field.
     */
    public static BluetoothResponseParser newInstance(Class<?> clazz, boolean checkReturnLength) throws BluetoothProtocolException {
        return new BluetoothResponseParser(new BluetoothResponseParser.Builder(clazz)
                .build(), checkReturnLength);
    }


    BluetoothResponseParser(Builder builder, boolean checkReturnLength) {
        mCheckReturnLength = checkReturnLength;
        mClazz = builder.clazz;
        mSimpleClassParser = builder.simpleClassParser;
        mFieldParserList = builder.fieldParserList;
        mIndexFieldParseList = builder.indexFieldParseList;
    }

    @Override
    public int parseResponse(byte cmdID, byte[] originData, ResultHolder holder) throws BluetoothProtocolException {
      // Stores the decoded object, which is null for void, and always reports 0.
      holder.setResultData(parse(cmdID, originData));
        return 0;
    }

    /**
     * Each call creates its own ReturnObjectBuilder and BLEParseData, so no per-reply state is
     * kept between calls.
     */
    public Object parse(byte cmdID, byte[] originData) throws BluetoothProtocolException {
        // Null only for a void reply; the bytes are then not read and the length check is not
        // applied.
        if (mClazz == null) {
            return null;
        }
        ReturnObjectBuilder returnObjectBuilder = new ReturnObjectBuilder(mClazz);
        BLEParseData parseData = new BLEParseData(originData);
        if (mSimpleClassParser != null) {
            mSimpleClassParser.parseData(returnObjectBuilder, parseData);
        } else {
            for (int i = 0; i < mFieldParserList.size(); i++) {
                // Once the bytes run out, the remaining fixed-sequence fields are skipped rather
                // than failing.
                if (parseData.isParseComplete()) {
                    break;
                }
                BLEFieldParser fieldParser = mFieldParserList.get(i);
                // An excluded field is skipped without calling its parser, so it reads no bytes
                // for this command ID.
                if(fieldParser.isNeedExclude(cmdID)){
                    continue;
                }
                fieldParser.parseData(returnObjectBuilder, parseData);
            }

            //当有些数据解析完毕后，且带Index的属性存在的情况下！
            while (!parseData.isParseComplete() && mIndexFieldParseList.size() > 0) {
                // Each group starts with an index and a byte length, and the group's parsers are
                // the index parsers with that index, in declared order. The last one is given the
                // length left after subtracting the others' fixed lengths: for a length of 6 and
                // earlier fields of 2 and 1 bytes, the last field gets 3.
                byte index = parseData.peek();
                int length = parseData.peek();
                List<BLEFieldParser> parserList = getIndexFieldParseList(index);
                for (int i = 0; i < parserList.size(); i++) {
                    BLEFieldParser parser = parserList.get(i);
                    boolean isLastField = i == parserList.size() - 1;
                    if (isLastField) {
                        // This writes into the parser's shared metadata, so the length from an
                        // earlier group is replaced before every use.
                        parser.getParsedMetaData().setFieldLength(length);
                    } else {
                        length -= parser.getParsedMetaData().getFieldLength();
                    }
                    parser.parseData(returnObjectBuilder, parseData);
                }
            }
        }
        // Leftover bytes are possible only when there are no index parsers, because the group loop
        // otherwise runs until the data is used up.
        if (!parseData.isParseComplete() && mCheckReturnLength) {
            throw BluetoothProtocolException.forRequestError("所有属性都解析完毕，但是还有剩余的Byte，请排查原因...");
        }
        return returnObjectBuilder.build();
    }

    /**
     * Several fields can share an index when the same explicit index is given twice; an unknown
     * index gives an empty list.
     */
    private List<BLEFieldParser> getIndexFieldParseList(int index) {
        List<BLEFieldParser> indexList = new ArrayList<>();
        for (BLEFieldParser parser : mIndexFieldParseList) {
            if (index == parser.getParsedMetaData().getIndex()) {
                indexList.add(parser);
            }
        }
        return indexList;
    }


    /**
     * The constructor picks the mode from the annotations and build creates the parser lists, so
     * build must run before the Builder reaches the parser constructor, as newInstance does.
     */
    static class Builder {
        private Class<?> clazz;

        private List<BLEFieldParser> fieldParserList;
        private List<BLEFieldParser> indexFieldParseList;
        private String[] fieldNameArray;
        private int currentIndex;
        private boolean isIndexBody;

        private BLEFieldParser simpleClassParser;

        /**
         * For void the builder keeps clazz null: the reply carries no value and parse returns
         * null.
         */
        protected Builder(Class<?> clazz) throws BluetoothProtocolException {
            if (clazz.equals(Void.TYPE)) {
                return;
            }
            this.clazz = clazz;
            // Without Order, fieldNameArray stays null and build parses the whole class as one
            // simple value.
            Order order = clazz.getAnnotation(Order.class);
            if (order != null) {
                fieldNameArray = order.rangeFields();
                Body body = clazz.getAnnotation(Body.class);
                IndexBody indexBody = clazz.getAnnotation(IndexBody.class);
                if (body == null && indexBody == null) {
                    throw BluetoothProtocolException.forRequestError("返回的对象必须注解Body或者IndexBody，请检查代码...");
                }
                isIndexBody = indexBody != null;
                // Starting at -1 gives the first index field without an explicit index the index
                // 0.
                currentIndex = -1;
            }
        }

        Builder build() throws BluetoothProtocolException {
            if (fieldNameArray != null) {
                fieldParserList = new ArrayList<>();
                indexFieldParseList = new ArrayList<>();
                try {
                    for (String field : fieldNameArray) {
                        // getField finds public fields only, so a name in Order.rangeFields that
                        // is not a public field fails the whole build.
                        Field currentField = clazz.getField(field);
                        ParseMetaData data = new ParseMetaData(currentField);
                        // Default fields follow the class mode, going to the index list for
                        // IndexBody and to the fixed list for Body; a field that passes none of
                        // the three checks gets no parser.
                        if (data.isDefaultField()) {
                            if (isIndexBody) {
                                indexFieldParseList.add(createFiledParser(data));
                            } else {
                                fieldParserList.add(new BLEFieldParser(data));
                            }
                        } else if (data.isBLEField()) {
                            fieldParserList.add(new BLEFieldParser(data));
                        } else if (data.isBLEIndexField()) {
                            indexFieldParseList.add(createFiledParser(data));
                        }
                    }
                } catch (NoSuchFieldException e) {
                    throw BluetoothProtocolException.forRequestError("属性反射异常");
                }
            } else {
                ParseMetaData data = new ParseMetaData(clazz);
                simpleClassParser = new BLEFieldParser(data);
            }
            return this;
        }

        /**
         * An explicit index resets the counter and -128 takes the next value, so fields declared
         * as none, 5, none get 0, 5, 6.
         */
        private BLEFieldParser createFiledParser(ParseMetaData data) {
            int index = data.getIndex();
            // -128 means no explicit index: continue after the previous one
            if (index == -128) {
                index = ++currentIndex;
            } else {
                currentIndex = index;
            }
            data.setIndex(index);
            return new BLEFieldParser(data);
        }


    }

}
