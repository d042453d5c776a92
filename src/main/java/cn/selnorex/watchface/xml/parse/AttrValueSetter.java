package cn.selnorex.watchface.xml.parse;

import cn.selnorex.commonmodel.exception.PresenterException;

/**
 * @param <R> the type of the data which will be set to the object
 */
public interface AttrValueSetter<T, R> {
    /**
     * a function which set the value of obj in some actions
     *
     * @param obj the base Object
     * @param val the value which to be set to obj
     */
    void setValue(T obj, R val) throws PresenterException;
}
