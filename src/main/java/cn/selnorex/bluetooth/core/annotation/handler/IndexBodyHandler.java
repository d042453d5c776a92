/*
 * Serialises an Order-annotated body whose fields are written at indexed positions, optionally
 * behind a length prefix. setBodyClassType must run first; it collects the field names and builds
 * the per-field handlers, passing the reverse flag through. With needLength, the fields are first
 * encoded into a separate builder, so their total size is known before anything reaches the outer
 * request.
 */
package cn.selnorex.bluetooth.core.annotation.handler;

import cn.selnorex.bluetooth.core.annotation.request.BluetoothRequest;
import cn.selnorex.bluetooth.core.annotation.util.AnnotationUtils;
import cn.selnorex.bluetooth.core.annotation.util.ParamsHandlerUtil;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.bluetoothannotation.Order;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.annotation.Annotation;
import java.util.List;

public class IndexBodyHandler implements ParamHandler {

    private List<ParamHandler> mParamHandlerList;
    private String[] mFiledArray;
    private boolean reverse;
    private boolean needLength;

    public IndexBodyHandler(boolean reverse, boolean needLength) {
        this.reverse = reverse;
        this.needLength = needLength;
    }

    public void setBodyClassType(Class clazz) throws BluetoothProtocolException {
        Annotation[] annotations = clazz.getAnnotations();
        if (!AnnotationUtils.hasOrderAnnotation(annotations)) {
            throw BluetoothProtocolException.forRequestError("Body 没有Order注解，请检查类定义...");
        }
        Order order = (Order) clazz.getAnnotation(Order.class);
        mFiledArray = order.rangeFields();
        mParamHandlerList = ParamsHandlerUtil.getFieldHandlerFromIndexBody(clazz, reverse);
    }

    /**
     * Unlike BodyHandler, there is no field-count check and no exclude list. Handler i is paired
     * with rangeFields[i], and a field that getField cannot reach becomes a protocol error.
     */
    private void doHandlerData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException {
        for (int i = 0; i < mFiledArray.length; i++) {
            String filed = mFiledArray[i];
            try {
                mParamHandlerList.get(i)
                        .handlerData(builder, data.getClass().getField(filed).get(data));
            } catch (ReflectiveOperationException ex) {
                handlerError();
            }
        }
    }

    @Override
    public void handlerData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException {
        if (needLength) {
            BluetoothRequest.Builder subBuilder = new BluetoothRequest.Builder();
            doHandlerData(subBuilder, data);
            // Example: if the body encodes to 7 bytes, the outer builder gets the two bytes from
            // intToByteArray(7, 2), then those 7 bytes.
            byte[] subData = subBuilder.build().getSendData();
            builder.addData(ParseUtil.intToByteArray(subData.length, 2));
            builder.addData(subData);
        } else {
            doHandlerData(builder, data);
        }
    }

    private void handlerError() throws BluetoothProtocolException {
        throw BluetoothProtocolException.forRequestError("未知原因导致 body 参数列表解析出错，请联系开发者...");
    }
}
