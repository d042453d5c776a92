package cn.selnorex.bluetoothannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A protocol command: command id, action, operation byte and how it is sent.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface BLE {
    // RUNTIME retention keeps these values readable by reflection on the annotated method.
    byte id();

    byte action();

    /**
     * -128: no operation byte is sent
     */
    byte operation() default -128;

    int pageType() default 0;

    int sendType() default 0;

    /**
     * true: bytes left over after parsing the reply are an error
     */
    boolean checkReturnLength() default false;

    boolean isActiveCommand() default true;
}
