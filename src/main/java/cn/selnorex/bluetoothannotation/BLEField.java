package cn.selnorex.bluetoothannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field written or read at its place in the command data.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface BLEField {
    /**
     * Bytes of a number; Integer.MAX_VALUE takes all remaining bytes when parsing
     */
    int length() default 1;

    /**
     * Bytes a string is cut or padded to; -128 leaves it as it is
     */
    int maxLength() default -128;

    /**
     * Write the value's length before it
     */
    boolean needAddLength() default false;

    /**
     * Command ids the field belongs to; empty means every command
     */
    byte[] applyIds() default {};

    /**
     * Length to read when length runs past the end of the data
     */
    int secondaryLength() default 0;
}
