/*
 * Turns a body class into an ordered list of parameter handlers and converts single values to
 * bytes. The class's Order annotation lists field names in wire order. Each named public field is
 * looked up by reflection and mapped to a FieldHandler, IndexFiledHandler or VarIntFieldHandler,
 * depending on the body kind and the field's annotations. After the list is built, a post-pass
 * either marks the last field that needs a length head or flags runs of adjacent fields that share
 * an index, and -128 stands throughout for a length, index or key that is not set.
 */
package cn.selnorex.bluetooth.core.annotation.util;

import cn.selnorex.bluetooth.core.annotation.handler.FieldHandler;
import cn.selnorex.bluetooth.core.annotation.handler.IndexFiledHandler;
import cn.selnorex.bluetooth.core.annotation.handler.ParamHandler;
import cn.selnorex.bluetooth.core.annotation.handler.VarIntFieldHandler;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.bluetoothannotation.BLEVarIntFiled;
import cn.selnorex.bluetoothannotation.Order;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 参数处理类
 */
public class ParamsHandlerUtil {

    // 未设置长度/索引/key 时的默认值
    private static final int DEFAULT_VALUE = -128;

    /**
     * @param revertIndex 是否需要倒序
     */
    public static List<ParamHandler> getFieldHandlerFromIndexBody(Class bodyClass, boolean revertIndex) throws BluetoothProtocolException {
        // Index bodies get the merge pass, so consecutive fields with the same index are flagged
        // for merging.
        List<ParamHandler> paramList = getFieldHandler(bodyClass, true, revertIndex);
        tryToMergeIndexIfNeed(paramList);
        return paramList;
    }

    public static List<ParamHandler> getFieldHandlerFromBody(Class bodyClass) throws BluetoothProtocolException {
        // Plain bodies get the length-head pass instead, which leaves at most one handler flagged
        // as end head.
        List<ParamHandler> paramList = getFieldHandler(bodyClass, false, false);
        checkFieldNeedAddLength(paramList);
        return paramList;
    }

    public static List<ParamHandler> getFieldHandlerFromVarIntBody(Class dataClass) throws BluetoothProtocolException {
        List<ParamHandler> paramList = new ArrayList<>();
        // The class must carry Order, because its rangeFields fixes both which fields are read and
        // their order; without Order this line dereferences null.
        String[] fields = ((Order) dataClass.getAnnotation(Order.class)).rangeFields();
        try {
            for (String fieldName : fields) {
                Field field = dataClass.getField(fieldName);
                int fieldKey;
                BLEVarIntFiled varIntFiled = field.getAnnotation(BLEVarIntFiled.class);
                // Fields without BLEVarIntFiled still get a handler, keyed with the -128 sentinel,
                // so list positions keep matching rangeFields.
                fieldKey = varIntFiled == null ? DEFAULT_VALUE : varIntFiled.key();
                paramList.add(new VarIntFieldHandler(fieldKey));
            }
        } catch (ReflectiveOperationException e) {
            throw BluetoothProtocolException.forRequestError("未知原因导致 VarIntBody 参数列表解析出错，请联系开发者...");
        }
        return paramList;
    }

    private static List<ParamHandler> getFieldHandler(Class bodyClass, boolean mode, boolean revertIndex) throws BluetoothProtocolException {
        List<ParamHandler> paramList = new ArrayList<>();
        String[] fields = ((Order) bodyClass.getAnnotation(Order.class)).rangeFields();
        try {
            for (String fieldName : fields) {
                Field field = bodyClass.getField(fieldName);
                // When mode is true, index-body handlers are built and revertIndex is passed on;
                // when it is false, plain field handlers are built.
                paramList.add(mode ? getIndexFieldHandler(field.getAnnotations(), revertIndex) : getFieldHandler(field.getAnnotations()));
            }
        } catch (ReflectiveOperationException e) {
            throw BluetoothProtocolException.forRequestError("未知原因导致 body 参数列表解析出错，请联系开发者...");
        }
        return paramList;
    }

    private static ParamHandler getFieldHandler(Annotation[] annotations) {
        if (AnnotationUtils.hasFieldAnnotation(annotations)) {
            return AnnotationUtils.getFiledHandler(annotations);
        } else {
            // An unannotated field gets -128 for length and maxLength, no length head and null
            // applyIds.
            return new FieldHandler(
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    false,
                    null
            );
        }
    }

    private static ParamHandler getIndexFieldHandler(Annotation[] annotations, boolean revertIndex) {
        // BLEField wins over BLEIndexField when a field has both, and the body-level revertIndex
        // replaces the annotation's own revert value.
        if (AnnotationUtils.hasFieldAnnotation(annotations)) {
            return AnnotationUtils.getFiledHandler(annotations);
        } else if (AnnotationUtils.hasIndexFieldAnnotation(annotations)) {
            IndexFiledHandler indexFiledHandler = AnnotationUtils.getIndexFiledHandler(annotations);
            indexFiledHandler.setReverse(revertIndex);
            return indexFiledHandler;
        } else {
            return new IndexFiledHandler(
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    revertIndex
            );
        }
    }

    public static void checkFieldNeedAddLength(List<ParamHandler> handlerList) {
        // Walks from the end, so the first match is the last FieldHandler that needs a head, and
        // only that handler is marked as end head. For example, if positions 0 and 2 of a
        // three-entry list need heads, only position 2 is marked.
        for (int i = handlerList.size() - 1; i >= 0 ; i--) {
            ParamHandler handler = handlerList.get(i);
            if (handler instanceof FieldHandler) {
                FieldHandler fieldHandler = (FieldHandler) handler;
                if (fieldHandler.isNeedAddHead()) {
                    fieldHandler.setEndHead(true);
                    break;
                }
            }
        }
    }

    /**
     * Each handler is compared with both neighbours. Example with indexes [3,3,3,5]: positions 0
     * and 1 get needMerge with mergeDone false, position 2 gets needMerge with mergeDone true
     * because position 3 differs, and position 3 is left alone.
     */
    public static void tryToMergeIndexIfNeed(List<ParamHandler> handlerList) {
        for (int i = 0; i < handlerList.size(); i++) {
            ParamHandler front = (i > 0) ? handlerList.get(i - 1) : null;
            ParamHandler current = handlerList.get(i);
            ParamHandler behind = (i < handlerList.size() - 1) ? handlerList.get(i + 1) : null;
            boolean hasFrontSameIndex = hasSameIndex(current, front);
            boolean hasBehindSameIndex = hasSameIndex(current, behind);
            if (hasFrontSameIndex || hasBehindSameIndex) {
                // The cast holds because hasSameIndex returns true only when both handlers are
                // IndexFiledHandler.
                IndexFiledHandler indexFiledHandler = (IndexFiledHandler) current;
                indexFiledHandler.setNeedMerge(true);
                // 后面没有相同索引时，这一段为最后一段
                indexFiledHandler.setMergeDone(!hasBehindSameIndex);
            }
        }
    }

    /**
     * A null neighbour at either end of the list never matches, and any pairing with a non-index
     * handler gives false.
     */
    private static boolean hasSameIndex(ParamHandler current, ParamHandler front) {
        if (front == null) {
            return false;
        }
        if (current instanceof IndexFiledHandler && front instanceof IndexFiledHandler) {
            IndexFiledHandler currentField = (IndexFiledHandler) current;
            IndexFiledHandler headField = (IndexFiledHandler) front;
            return currentField.getIndex() == headField.getIndex();
        }
        return false;
    }

    @SuppressWarnings("all")
    public static byte[] ObjectToByteArray(Object object, int length, int finalLength) throws BluetoothProtocolException {
        // 1.null 则返回空数组
        if (object == null) {
            return new byte[0];
        }

        // 2.变量参数转 byte[]
        Class targetType = object.getClass();

        // byte[] arrays are returned as-is, without copying or length checks. Byte[] arrays are
        // unboxed into a new byte[] of the same length.
        if (byte[].class.equals(targetType)) {
            return (byte[]) object;
        } else if (Byte[].class.equals(targetType)) {
            Byte[] boxed = (Byte[]) object;
            byte[] bytes = new byte[boxed.length];
            for (int i = 0; i < boxed.length; i++) {
                bytes[i] = boxed[i];
            }
            return bytes;
        } else if (byte.class.equals(targetType) || Byte.class.equals(targetType)) {
            return new byte[]{(byte) object};
        } else if (long.class.equals(targetType) || Long.class.equals(targetType)) {
            long longData = (long) object;
            return getLongBytes(longData, length);
        } else if (int.class.equals(targetType) || Integer.class.equals(targetType)) {
            int intData = (int) object;
            return getIntBytes(intData, length);
        } else if (boolean.class.equals(targetType) || Boolean.class.equals(targetType)) {
            return new byte[]{(byte) (((boolean) object) ? (byte) 0x01 : (byte) 0x00)};
        } else if (String.class.equals(targetType)) {
            String stringData = (String) object;
            return getStringBytes(stringData, finalLength);
        }

        // Any other type, such as Short, Double or a nested object, is refused.
        throw BluetoothProtocolException.forRequestError("不支持的参数类型，请检查Body类的成员定义...");
    }

    private static byte[] getLongBytes(long longData, int length) {
        // With no length set, only the lowest byte is kept, so 0x1234L becomes {0x34}; otherwise
        // ParseUtil.longToByteArray produces the bytes for the given length.
        if (length == DEFAULT_VALUE) {
            return new byte[]{(byte) longData};
        }
        return ParseUtil.longToByteArray(longData, length);
    }

    private static byte[] getIntBytes(int intData, int length) {
        // The same rule applies to int: 300 (0x12C) with length -128 gives {0x2C}.
        if (length == DEFAULT_VALUE) {
            return new byte[]{(byte) intData};
        }
        return ParseUtil.intToByteArray(intData, length);
    }

    private static byte[] getStringBytes(String stringData, int length) {
        // Without a length, the whole string is encoded with the platform default charset. With a
        // length, it first goes through ParseUtil.getContentAddDot with that length, and the
        // result is encoded the same way.
        if (length == DEFAULT_VALUE) {
            return stringData.getBytes();
        }
        return ParseUtil.getContentAddDot(stringData, length).getBytes();
    }
}
