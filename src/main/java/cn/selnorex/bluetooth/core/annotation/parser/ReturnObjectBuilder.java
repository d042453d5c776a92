/*
 * Holds the object a response is decoded into: created once through a public no-argument
 * constructor, then filled field by field or replaced whole, and handed out by build.
 */
package cn.selnorex.bluetooth.core.annotation.parser;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class ReturnObjectBuilder {

    private Object returnObj;

    public ReturnObjectBuilder(Class returnClazz) throws BluetoothProtocolException {
        try {
            // Only public constructors are scanned and the first with no parameters is used; if
            // none exists, returnObj stays null until setValue(Object) replaces it.
            for (Constructor constructor : returnClazz.getConstructors()) {
                if (constructor.getParameterTypes().length == 0) {
                    returnObj = constructor.newInstance();
                    break;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw BluetoothProtocolException.forRequestError("使用默认构造器反射创建对象失败");
        }
    }

    public ReturnObjectBuilder setValue(Field field, Object value) throws BluetoothProtocolException {
        try {
            // The field must be accessible and its type must accept value for set to succeed.
            field.set(returnObj, value);
        } catch (IllegalAccessException e) {
            throw BluetoothProtocolException.forRequestError("解析异常，无法设置属性");
        }
        return this;
    }

    public ReturnObjectBuilder setValue(Object value) {
        returnObj = value;
        return this;
    }

    public Object build() {
        return returnObj;
    }
}
