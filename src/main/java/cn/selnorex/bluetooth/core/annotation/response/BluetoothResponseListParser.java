/*
 * Decodes one element of a multi-reply list with a BluetoothResponseParser for the List's element
 * class and appends it to a ResultListHolder. It returns 2 when the element's index is beyond the
 * expected length, 0 once the holder holds the expected count, and 3 otherwise.
 */
package cn.selnorex.bluetooth.core.annotation.response;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 列表结果的解析器
 */

public class BluetoothResponseListParser implements ResponseParser<ResultListHolder> {

    private BluetoothResponseParser mResponseParser;


    /**
     * Only a parameterized List is accepted, and its first type argument must be a plain Class;
     * any other return type throws BluetoothProtocolException.
     */
    public static BluetoothResponseListParser newInstance(Type type, boolean checkReturnLength) throws BluetoothProtocolException {
        if (type instanceof ParameterizedType && List.class.equals(((ParameterizedType) type).getRawType())) {
            Type genericType = ((ParameterizedType) type).getActualTypeArguments()[0];
            return new BluetoothResponseListParser((Class<?>) genericType, checkReturnLength);
        }
        throw BluetoothProtocolException.forRequestError("获取多条数据的接口，返回值必须是List集合,请检查接口配置...");
    }


    private BluetoothResponseListParser(Class<?> clazz, boolean checkReturnLength) throws BluetoothProtocolException {
        mResponseParser = BluetoothResponseParser.newInstance(clazz, checkReturnLength);
    }

    @Override
    public int parseResponse(byte cmdID, byte[] value, ResultListHolder holder) throws BluetoothProtocolException {
        Object  returnObject = mResponseParser.parse(cmdID, value);
        // An element without a readable public field named index keeps index 0, which passes the
        // range check whenever the expected length is not negative.
        int index = 0;
        try {
            Field field = returnObject.getClass().getField("index");
            Object indexObject = field.get(returnObject);
            index = (int) indexObject;
        } catch (ReflectiveOperationException e) {

        }
        if (!holder.isReasonableIndex(index)) {
            return 2;
        }
        holder.addData(returnObject);
        if (holder.isReceivedAll()) {
            return 0;
        }
        return 3;
    }


}
