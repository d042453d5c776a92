/*
 * Builds a pull parser over an XML file in the app's assets, read as UTF-8. The asset path must be
 * set through setXMLPath before getXmlPullParser opens it. The opened stream is kept in a field so
 * that release can close it once parsing is done. Failures to open the file or set up the parser
 * are rethrown as PresenterException with the cause attached.
 */
package cn.selnorex.watchface.xml.provider;

import android.content.Context;
import android.util.Xml;

import cn.selnorex.commonmodel.exception.PresenterException;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Android平台下解析XML的实现
 */

public class XmlPullParserProviderAndroid implements XmlPullParserProvider {

    private Context       mContext;
    private InputStream   mStream;
    private String        mXMLPath;

    public XmlPullParserProviderAndroid(Context context) {
        mContext = context;
    }

    public void setXMLPath(String XMLPath) {
        mXMLPath = XMLPath;
    }

    @Override
    public XmlPullParser getXmlPullParser() throws PresenterException {
        try {
            // Each call opens a new stream and overwrites mStream, so release closes only the
            // stream from the latest call.
            mStream = mContext.getAssets().open(mXMLPath);
        } catch (IOException e) {
            throw new PresenterException("XML文件打开失败，请检查文件是否存在！", e);
        }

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
            // Does nothing if getXmlPullParser has not opened a stream.
            if (mStream != null) {
                mStream.close();
            }
        } catch (IOException e) {
            throw new PresenterException("XML文件流关闭失败！", e);
        }
    }
}
