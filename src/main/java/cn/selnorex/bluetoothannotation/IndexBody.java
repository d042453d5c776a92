package cn.selnorex.bluetoothannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The class (or parameter) is written or read as a body of index fields, in Order.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.PARAMETER})
public @interface IndexBody {
    // Same name and false default as BLEIndexField.revert; both flags are off unless set.
    boolean revert() default false;

    boolean needLength() default false;
}
