package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for LitePal's org.litepal.annotation.Column (LitePal is not served): the column
 * attributes the entities use. An empty defaultValue means no default, as in LitePal.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /**
     * LitePal's Column also has nullable and index; this stub has neither.
     */
    boolean unique() default false;

    String defaultValue() default "";

    boolean ignore() default false;
}
