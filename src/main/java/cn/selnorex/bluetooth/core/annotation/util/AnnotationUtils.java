/*
 * Scans a field's or class's annotation array for the protocol annotations and turns the matching
 * one into a handler object. The has* checks and the get*Handler builders work as pairs. Each
 * builder takes the first matching annotation, so a caller confirms presence with the matching
 * check before building; otherwise the builder dereferences null. The body builders also receive
 * the class to parse, which they attach to the new handler through setBodyClassType.
 */
package cn.selnorex.bluetooth.core.annotation.util;

import cn.selnorex.bluetooth.core.annotation.handler.BodyHandler;
import cn.selnorex.bluetooth.core.annotation.handler.FieldHandler;
import cn.selnorex.bluetooth.core.annotation.handler.IndexBodyHandler;
import cn.selnorex.bluetooth.core.annotation.handler.IndexFiledHandler;
import cn.selnorex.bluetooth.core.annotation.handler.VarIntBodyHandler;
import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.BLEId;
import cn.selnorex.bluetoothannotation.BLEIndexField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.DataLength;
import cn.selnorex.bluetoothannotation.IndexBody;
import cn.selnorex.bluetoothannotation.Order;
import cn.selnorex.bluetoothannotation.VarIntBody;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.annotation.Annotation;

/**
 * 注解工具类
 */
public class AnnotationUtils {

    /**
     * Each has* method returns true on the first instance of its annotation type and false for an
     * empty array, and a duplicate annotation changes nothing.
     */
    public static boolean hasOrderAnnotation(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Order) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasFieldAnnotation(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof BLEField) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides from the first BLEField alone whether the field takes part in the given command
     * byte. An empty applyIds list means every command; otherwise the command must appear in the
     * list. Example: applyIds {0x01, 0x05} gives true for command 0x05 and false for 0x02. Any
     * later BLEField entry is never checked, and an array with no BLEField gives false.
     */
    public static boolean isApplyCurrentCommand(byte command, Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof BLEField) {
                BLEField field = (BLEField) annotation;
                byte[] ids = field.applyIds();
                if (ids.length == 0) {
                    return true;
                }
                for (byte id : ids) {
                    if (id == command) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    public static boolean hasIndexFieldAnnotation(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof BLEIndexField) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasBodyAnnotation(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Body) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasIndexBodyAnnotation(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof IndexBody) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasDataLengthAnnotation(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof DataLength) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasBLEIdAnnotation(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof BLEId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the first BLEField's length, maxLength, needAddLength and applyIds into a new
     * FieldHandler, and the loop stops at that first match.
     */
    public static FieldHandler getFiledHandler(Annotation[] annotations) {
        BLEField field = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof BLEField) {
                field = (BLEField) annotation;
                break;
            }
        }
        return new FieldHandler(
                field.length(),
                field.maxLength(),
                field.needAddLength(),
                field.applyIds()
        );
    }

    /**
     * Follows the same pattern for BLEIndexField. ParamsHandlerUtil can replace the revert value
     * taken from the annotation afterwards, because it calls setReverse with the body-level
     * setting.
     */
    public static IndexFiledHandler getIndexFiledHandler(Annotation[] annotations) {
        BLEIndexField field = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof BLEIndexField) {
                field = (BLEIndexField) annotation;
                break;
            }
        }
        return new IndexFiledHandler(
                field.index(),
                field.length(),
                field.maxLength(),
                field.revert()
        );
    }

    /**
     * Only Body's excludeFiled value reaches the constructor, and the class to parse is attached
     * after construction.
     */
    public static BodyHandler getBodyHandler(Annotation[] annotations, Class bodyClass) throws BluetoothProtocolException {
        Body body = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof Body) {
                body = (Body) annotation;
                break;
            }
        }
        BodyHandler bodyHandler = new BodyHandler(body.excludeFiled());
        bodyHandler.setBodyClassType(bodyClass);
        return bodyHandler;
    }

    public static VarIntBodyHandler getVarIntBodyHandler(Annotation[] annotations, Class bodyClass) throws BluetoothProtocolException {
        VarIntBody varIntBody = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof VarIntBody) {
                varIntBody = (VarIntBody) annotation;
                break;
            }
        }
        VarIntBodyHandler varIntBodyHandler = new VarIntBodyHandler();
        varIntBodyHandler.setBodyClassType(bodyClass);
        return varIntBodyHandler;
    }

    /**
     * The argument order differs from the other body builders, with the class first and then the
     * annotations. The revert and needLength values of the first IndexBody go into the handler.
     */
    public static IndexBodyHandler getIndexBodyHandler(Class bodyClass, Annotation[] annotations) throws BluetoothProtocolException {
        IndexBody indexBody = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof IndexBody) {
                indexBody = (IndexBody) annotation;
                break;
            }
        }
        IndexBodyHandler indexBodyHandler = new IndexBodyHandler(
                indexBody.revert(), indexBody.needLength());
        indexBodyHandler.setBodyClassType(bodyClass);
        return indexBodyHandler;
    }
}
