/*
 * Serialises a request body object one field at a time. setBodyClassType must run first: it reads
 * the class's Order annotation for the ordered field names and builds one handler per field
 * through ParamsHandlerUtil. handlerData then reads each named field by reflection and hands its
 * value to the handler at the same position, skipping names in the exclude list.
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
import java.util.List;

public class BodyHandler implements ParamHandler {

    private List<ParamHandler> mParamHandlerList = new ArrayList<>();
    private String[] mFiledArray;
    private String[] mExcludeFiledArray;


    public BodyHandler(String[] excludeFileds) {
        this.mExcludeFiledArray = excludeFileds;
    }

    /**
     * Throws when the class has no Order annotation; otherwise this fills both the name array and
     * the handler list that handlerData relies on.
     */
    public void setBodyClassType(Class clazz) throws BluetoothProtocolException {
        Annotation[] annotations = clazz.getAnnotations();
        if (!AnnotationUtils.hasOrderAnnotation(annotations)) {
            throw BluetoothProtocolException.forRequestError("Body 没有Order注解，请检查类定义...");
        }
        Order order = (Order) clazz.getAnnotation(Order.class);
        mFiledArray = order.rangeFields();
        mParamHandlerList = ParamsHandlerUtil.getFieldHandlerFromBody(clazz);
    }

    @Override
    public void handlerData(BluetoothRequest.Builder builder, Object data) throws BluetoothProtocolException {
        Field[] declaredFields = data.getClass().getDeclaredFields();
        // The count of declared fields, non-public ones included, must equal the handler count
        // exactly, or the request is rejected.
        if (declaredFields.length != mParamHandlerList.size()) {
            handlerError();
        }
        for (int i = 0; i < mFiledArray.length; i++) {
            String filed = mFiledArray[i];
            // An excluded name still uses up its index, so handler i stays paired with
            // rangeFields[i].
            if (!isNeedExclude(filed)) {
                try {
                    // getField finds only public fields, so a missing or hidden name becomes a
                    // protocol error through handlerError.
                    mParamHandlerList.get(i)
                            .handlerData(builder, data.getClass().getField(filed).get(data));
                } catch (ReflectiveOperationException ex) {
                    handlerError();
                }
            }

        }
    }


    private boolean isNeedExclude(String filed) {
        if (mExcludeFiledArray != null) {
            for (String excludeFiled : mExcludeFiledArray) {
                if (excludeFiled.equals(filed)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void handlerError() throws BluetoothProtocolException {
        throw BluetoothProtocolException.forRequestError("未知原因导致 body 参数列表解析出错，请联系开发者...");
    }
}
