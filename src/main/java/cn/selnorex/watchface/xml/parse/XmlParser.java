/*
 * Walks an XML document as a pull-parser event stream and calls back once for each start tag,
 * passing itself as the attribute reader for that element. The callback must read attributes
 * inside onElementParsed, because the shared pull parser is advanced right after it returns.
 * Pull-parser errors are wrapped in PresenterException. The provider is released when the walk
 * ends, whether it completes or throws.
 */
package cn.selnorex.watchface.xml.parse;

import android.util.Log;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.xml.provider.XmlPullParserProvider;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParser implements XmlAttrParser {
    private XmlPullParserProvider mXmlPullParserProvider;
    private XmlPullParser mPullParser;

    public XmlParser(XmlPullParserProvider provider) {
        mXmlPullParserProvider = provider;
    }

    public void parsedXML(OnXmlParsedCallBack callBack) throws PresenterException {
        try {
            // A parser is fetched from the provider on each call. The attribute getters below read
            // this field, so they only work while parsedXML is running.
            mPullParser = mXmlPullParserProvider.getXmlPullParser();
            int type = getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    String name = getName();
                    Log.w("XML解析", "正在解析的是： " + name);
                    callBack.onElementParsed(this, name);
                }
                // Text, end-tag and other events are stepped over without a callback; the loop
                // stops at END_DOCUMENT.
                type = next();
            }
        } finally {
            // This runs even when the callback or next() throws, so the provider is always
            // released.
            mXmlPullParserProvider.release();
        }
    }

    @Override
    public int getAttributeCount() {
        return mPullParser.getAttributeCount();
    }

    @Override
    public String getAttributeName(int index) {
        return mPullParser.getAttributeName(index);
    }

    @Override
    public String getAttributeValue(int index) {
        return mPullParser.getAttributeValue(index);
    }

    public int getEventType() throws PresenterException {
        try {
            return mPullParser.getEventType();
        } catch (XmlPullParserException e) {
            throw new PresenterException("XML解析异常！", e);
        }
    }

    public String getName() {
        return mPullParser.getName();
    }

    public int next() throws PresenterException {
        try {
            return mPullParser.next();
        } catch (IOException | XmlPullParserException e) {
            throw new PresenterException("XML解析异常！", e);
        }
    }

    public interface OnXmlParsedCallBack {
        void onElementParsed(XmlAttrParser parser, String tagName) throws PresenterException;
    }
}
