package cn.selnorex.bluetoothannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field written or read with an index byte in front of it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface BLEIndexField {
    /**
     * Index written before the value; -128 means none is given
     */
    int index() default -128;

    // These defaults match BLEField's length and maxLength, and -128 is the same default as index.
    int length() default 1;

    int maxLength() default -128;

    boolean revert() default false;
}
