/*
 * Read access, by index, to the attributes of the element a parser is currently on.
 */
package cn.selnorex.watchface.xml.parse;

import cn.selnorex.commonmodel.exception.PresenterException;

public interface XmlAttrParser {
    int getAttributeCount() throws PresenterException;

    String getAttributeName(int index) throws PresenterException;

    String getAttributeValue(int index) throws PresenterException;
}
