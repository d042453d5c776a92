/*
 * Serialises a list of body objects, encoding each element with the same ordered field handlers.
 * setBodyClassType builds those handlers from the element class's Order annotation. Elements are
 * written straight into the caller's builder in list order, so the request holds the items back to
 * back, and no count or separator is added here.
 */
package cn.selnorex.bluetooth.core.annotation.handler;

import cn.selnorex.bluetooth.core.annotation.request.BluetoothRequest;
import cn.selnorex.bluetooth.core.annotation.util.AnnotationUtils;
import cn.selnorex.bluetooth.core.annotation.util.ParamsHandlerUtil;
import cn.selnorex.bluetoothannotation.Order;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VarIntBodyHandler implements ParamHandler {

    private List<ParamHandler> mParamHandlerList = new ArrayList<>();
    private String[] mFiledArray;

    public void setBodyClassType(Class clazz) throws BluetoothProtocolException {
        Annotation[] annotations = clazz.getAnnotations();
        if (!AnnotationUtils.hasOrderAnnotation(annotations)) {
            throw BluetoothProtocolException.forRequestError("Body 没有Order注解，请检查类定义...");
        }
        Order order = (Order) clazz.getAnnotation(Order.class);
        mFiledArray = order.rangeFields();
        mParamHandlerList = ParamsHandlerUtil.getFieldHandlerFromVarIntBody(clazz);
    }

    @Override
    public void handlerData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException {
        // Anything that is not a List, null included, is rejected; an empty list writes nothing.
        if (data instanceof List) {
            Object item;
            for (Iterator iterator = ((List) data).iterator(); iterator.hasNext(); ) {
                item = iterator.next();
                handlerItemData(builder, item);
            }
        } else {
            handlerError();
        }
    }

    private void handlerItemData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException {
        Field[] declaredFields = data.getClass().getDeclaredFields();
        // Each element is checked on its own. An element with a different declared-field count
        // fails the call after earlier elements have already been written to the builder.
        if (declaredFields.length != mParamHandlerList.size()) {
            handlerError();
        }
        for (int i = 0; i < mFiledArray.length; i++) {
            String filed = mFiledArray[i];
            try {
                // Values are read by name through getField, so each name in rangeFields must be a
                // public field of the element class.
                Field field = data.getClass().getField(filed);
                mParamHandlerList.get(i).handlerData(builder, field.get(data));
            } catch (ReflectiveOperationException ex) {
                handlerError();
            }
        }
    }

    private void handlerError() throws BluetoothProtocolException {
        throw BluetoothProtocolException.forRequestError("未知原因导致 body 参数列表解析出错，请联系开发者...");
    }
}
