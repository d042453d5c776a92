/*
 * Dispatches the XML parser's element-parsed callback to the command registered under that element
 * name and ignores names that have none.
 */
package cn.selnorex.watchface.xml.parse;

import cn.selnorex.commonmodel.exception.PresenterException;

import java.util.HashMap;

public class ElementParsedActionGroup implements XmlParser.OnXmlParsedCallBack {

    private HashMap<String, OnElementParsedCommand> mParsedMap;

    public ElementParsedActionGroup() {
        mParsedMap = new HashMap<>();
    }

    public void addElementParsedAction(String elementName, OnElementParsedCommand command) {
        // Registering the same name again replaces the earlier command.
        mParsedMap.put(elementName, command);
    }

    @Override
    public void onElementParsed(XmlAttrParser xmlAttrParser, String s) throws PresenterException {
        OnElementParsedCommand command = mParsedMap.get(s);
        if (command != null) {
            command.onElementParsed(s);
        }
    }

    public interface OnElementParsedCommand {
        void onElementParsed(String s) throws PresenterException;
    }
}
