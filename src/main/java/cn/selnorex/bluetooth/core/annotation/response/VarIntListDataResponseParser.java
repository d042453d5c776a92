/*
 * Parses replies whose List element class is annotated VarIntBody: the reply is a stream of keyed
 * values, and each key maps to one field parser built from the Order names. Keys listed in
 * splitKeys start a new element, which is added to the ResultListHolder, and the keys after it
 * fill that element until the next split key. When the bytes are used up, it returns 0 if the
 * holder has its expected count and 3 otherwise. One reply can add several elements, and later
 * replies can add more to the same holder.
 */
package cn.selnorex.bluetooth.core.annotation.response;

import cn.selnorex.bluetooth.core.annotation.parser.BLEParseData;
import cn.selnorex.bluetooth.core.annotation.parser.ReturnObjectBuilder;
import cn.selnorex.bluetooth.core.annotation.parser.VarIntFiledParser;
import cn.selnorex.bluetoothannotation.BLEVarIntFiled;
import cn.selnorex.bluetoothannotation.Order;
import cn.selnorex.bluetoothannotation.VarIntBody;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 可变参数的解析器
 */

public class VarIntListDataResponseParser implements ResponseParser<ResultListHolder> {

    private Class<?> mClazz;
    private int[] mSplitKeys;
    private List<VarIntFiledParser> mVarIntParserList;


    /**
     * Any type that is not a parameterized List throws instead of returning false.
     */
    public static boolean isVarIntReturnType(Type type) throws BluetoothProtocolException {
        if (type instanceof ParameterizedType && List.class.equals(((ParameterizedType) type).getRawType())) {
            Type genericType = ((ParameterizedType) type).getActualTypeArguments()[0];
            VarIntBody body = ((Class<?>) genericType).getAnnotation(VarIntBody.class);
            return body != null;
        }
        throw BluetoothProtocolException.forRequestError("VarIntBody，返回值必须是List集合,请检查接口配置...");
    }

    /**
     * Fails for a type that is not a List, for an element class whose Order is missing or empty,
     * and for an Order name that is not a public field.
     */
    public static VarIntListDataResponseParser newInstance(Type type) throws BluetoothProtocolException {
        if (type instanceof ParameterizedType && List.class.equals(((ParameterizedType) type).getRawType())) {
            Type genericType = ((ParameterizedType) type).getActualTypeArguments()[0];
            Builder builder = new VarIntListDataResponseParser.Builder((Class<?>) genericType);
            return new VarIntListDataResponseParser(builder.build());
        }
        throw BluetoothProtocolException.forRequestError("VarIntBody，返回值必须是List集合,请检查接口配置...");
    }

    public VarIntListDataResponseParser(Builder builder) {
        mSplitKeys = builder.splitKeys;
        mClazz = builder.clazz;
        mVarIntParserList = builder.varIntParserList;
    }

    @Override
    public int parseResponse(byte cmdID, byte[] originData, ResultListHolder holder) throws BluetoothProtocolException {
        ReturnObjectBuilder builder = null;
        BLEParseData data = new BLEParseData(originData);
        while (!data.isParseComplete()) {
            // Each pass reads a key and hands the data to that key's parser; a key with no parser
            // throws and stops the whole reply.
            int key = data.peekVarInt();
            if (isSplitKey(key)) {
                // The new element is added to the holder before any of its fields are parsed into
                // this builder, including the field of the split key itself.
                builder = new ReturnObjectBuilder(mClazz);
                holder.addData(builder.build());
            }
            VarIntFiledParser fieldParser = getIndexFieldParseList(key);
            // Keys that arrive before the first split key are read into a discarded object so
            // that parsing can move past them.
            if (builder != null) {
                fieldParser.parseData(builder, data);
            } else {
                fieldParser.parseData(new ReturnObjectBuilder(mClazz), data);
            }
        }
        // Completion is judged on the whole holder, so elements from earlier replies count toward
        // the expected length.
        if (holder.isReceivedAll()) {
            return 0;
        }
        return 3;
    }

    /**
     * Any one of several split keys opens a new element.
     */
    private boolean isSplitKey(int key) {
        boolean isSplit = false;
        for (int splitKey : mSplitKeys) {
            if (splitKey == key) {
                isSplit = true;
                break;
            }
        }
        return isSplit;
    }


    /**
     * The first parser with a matching key wins, so a later field that ends up with the same key
     * is never used.
     */
    private VarIntFiledParser getIndexFieldParseList(int key) throws BluetoothProtocolException {
        for (VarIntFiledParser parser : mVarIntParserList) {
            if (key == parser.getKey()) {
                return parser;
            }
        }
        throw BluetoothProtocolException.forRequestError("VarIntKey对应的属性不存在，请检查VarIntBody定义!");
    }

    /**
     * Reads VarIntBody and Order once; build turns each Order name into a VarIntFiledParser in
     * declared order and assigns keys as it goes.
     */
    static class Builder {
        private Class<?> clazz;

        private int[] splitKeys;
        private List<VarIntFiledParser> varIntParserList;
        private int currentIndex;

        private String[] fieldNameArray;

        protected Builder(Class<?> clazz) {
            this.clazz = clazz;
            VarIntBody body = clazz.getAnnotation(VarIntBody.class);
            Order order = clazz.getAnnotation(Order.class);
            if (body != null) {
                splitKeys = body.splitKeys();
            }
            if (order != null) {
                this.fieldNameArray = order.rangeFields();
            }
            varIntParserList = new ArrayList<>();
            // Starting at -1 gives the first field without an explicit key the key 0.
            currentIndex = -1;
        }

        Builder build() throws BluetoothProtocolException {
            // Without Order there would be no field parsers, and every key would then throw in
            // getIndexFieldParseList.
            if (fieldNameArray == null || fieldNameArray.length == 0) {
                throw BluetoothProtocolException.forRequestError("必须在VarIntBody声明Order,请检查代码!");
            }
            try {
                for (String field : fieldNameArray) {
                    Field currentField = clazz.getField(field);
                    BLEVarIntFiled intFiledAnnotation = currentField.getAnnotation(BLEVarIntFiled.class);
                    // -128 means no explicit key: continue after the previous one
                    int key = intFiledAnnotation != null ? intFiledAnnotation.key() : -128;
                    // For keys declared as none, 3, none, the fields get 0, 3, 4; an explicit key
                    // resets the counter.
                    if (key == -128) {
                        key = ++currentIndex;
                    } else {
                        currentIndex = key;
                    }
                    VarIntFiledParser parser = new VarIntFiledParser(currentField, key);
                    varIntParserList.add(parser);
                }
            } catch (NoSuchFieldException e) {
                throw BluetoothProtocolException.forRequestError("Order声明的属性与实际属性不匹配,请检查代码!");
            }
            return this;
        }

    }


}
