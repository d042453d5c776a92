/*
 * Holds the single XmlParser and pull-parser provider that the parsers share, and turns the
 * attributes of the current element into setter calls on a target object. A parser puts its
 * element handlers in an ElementParsedActionGroup and hands the group to parsedXML. From inside a
 * handler it calls parseAttr with a map from attribute name to ObjectParser. The path set through
 * setCurrentPath is passed along with every attribute value, so it has to be set before parsing
 * for the parsers to receive it.
 */
package cn.selnorex.watchface.xml;

import android.content.Context;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.xml.parse.AttrData;
import cn.selnorex.watchface.xml.parse.ElementParsedActionGroup;
import cn.selnorex.watchface.xml.parse.ObjectParser;
import cn.selnorex.watchface.xml.parse.XmlParser;
import cn.selnorex.watchface.xml.provider.XmlPullParserProvider;
import cn.selnorex.watchface.xml.provider.XmlPullParserProviderAndroid;

import java.util.HashMap;

// Xml Parse
public class XmlParseContext {
    private String currentPath;
    private XmlParser xmlParserAndroid;
    private XmlPullParserProvider xmlPullParserProviderAndroid;
    /**
     * One AttrData is reused for every matched attribute, so each call overwrites its path and
     * value instead of keeping them per attribute.
     */
    private AttrData attrData = new AttrData();

    public XmlParseContext(Context context) {
        this(new XmlPullParserProviderAndroid(context));
    }

    public XmlParseContext(XmlPullParserProvider xmlPullParserProviderAndroid) {
        this.xmlPullParserProviderAndroid = xmlPullParserProviderAndroid;
        // XmlParser gets the same provider object that setXmlPath configures, so both read from
        // one source.
        xmlParserAndroid = new XmlParser(xmlPullParserProviderAndroid);
    }

    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public void setXmlPath(String xmlPath) {
        ((XmlPullParserProviderAndroid) xmlPullParserProviderAndroid).setXMLPath(xmlPath);
    }

    public void parsedXML(ElementParsedActionGroup elementParsedActionGroup) throws PresenterException {
        xmlParserAndroid.parsedXML(elementParsedActionGroup);
    }

    // Parse the attributes of the current start element
    public <T> void parseAttr(T t, HashMap<String, ObjectParser<T, ?>> objectParserHashMap) throws PresenterException {
        int attributeCount = xmlParserAndroid.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attrName = xmlParserAndroid.getAttributeName(i);
            String attrValue = xmlParserAndroid.getAttributeValue(i);
            // Attributes with no entry in the map are skipped. For example, id="3" and color="red"
            // checked against a map holding only "id" call one parser, once.
            ObjectParser<T, ?> objectParser = objectParserHashMap.get(attrName);
            if (objectParser != null) {
                attrData.setPath(currentPath);
                attrData.setValue(attrValue);
                objectParser.setAttr(t, attrData);
            }
        }
    }
}
