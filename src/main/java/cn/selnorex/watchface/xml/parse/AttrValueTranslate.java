package cn.selnorex.watchface.xml.parse;

import cn.selnorex.commonmodel.exception.PresenterException;

/**
 * 将{@link AttrData}中meta数据转译成所需要的类型
 * @param <R> the type desc what the translate action expected
 */
interface AttrValueTranslate<R> {
    /**
     * This converts the raw value held in AttrData into the type R that an AttrValueSetter
     * expects. Any conversion failure is reported as a PresenterException.
     */
    R translate(AttrData attrData) throws PresenterException;
}
