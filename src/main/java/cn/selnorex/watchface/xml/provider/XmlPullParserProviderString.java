/*
 * Builds a pull parser over an in-memory byte array of XML, read as UTF-8, and keeps the stream so
 * that release can close it after parsing. A parser setup failure becomes a PresenterException.
 */
package cn.selnorex.watchface.xml.provider;

import android.util.Xml;

import cn.selnorex.commonmodel.exception.PresenterException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Android平台下解析XML的实现
 */

public class XmlPullParserProviderString implements XmlPullParserProvider {

    private InputStream mStream;
    private byte[] mXmlLayoutText;

    public XmlPullParserProviderString(byte[] xmlLayoutText) {
        mXmlLayoutText = xmlLayoutText;
    }

    @Override
    public XmlPullParser getXmlPullParser() throws PresenterException {
        // A fresh stream over the same bytes is made on every call, so the parser can be requested
        // more than once and each one starts at the first byte.
        mStream = new ByteArrayInputStream(mXmlLayoutText);
        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(mStream, "UTF-8");
            return xmlPullParser;
        } catch (XmlPullParserException e) {
            throw new PresenterException("XML解析器初始化失败，请检查XML文件数据是否正常！", e);
        }
    }

    @Override
    public void release() throws PresenterException {
        try {
            mStream.close();
        } catch (IOException e) {
            throw new PresenterException("XML文件流关闭失败！", e);
        }
    }
}
