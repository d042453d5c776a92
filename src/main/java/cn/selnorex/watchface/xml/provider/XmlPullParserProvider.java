/*
 * Defines the contract for supplying a ready XML pull parser and later releasing whatever input it
 * opened.
 */
package cn.selnorex.watchface.xml.provider;

import cn.selnorex.commonmodel.exception.PresenterException;

import org.xmlpull.v1.XmlPullParser;

public interface XmlPullParserProvider {

    XmlPullParser getXmlPullParser() throws PresenterException;

    void release() throws PresenterException;

}
