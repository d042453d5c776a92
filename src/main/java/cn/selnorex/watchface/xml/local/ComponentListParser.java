/*
 * Builds a list of component modes from a component list document. Component_List starts a fresh
 * list. Each Component_Base creates a builder and fills it from the element's attributes. It also
 * gives the builder to the shared ComponentParser, so widget handlers add to it, and appends the
 * built mode to the list. The widget handlers and the two list handlers share one action group,
 * which parse passes to the context.
 */
package cn.selnorex.watchface.xml.local;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.cache.data.WatchFaceComponentMode;
import cn.selnorex.watchface.xml.XmlParseContext;
import cn.selnorex.watchface.xml.parse.AttrParsedRules;
import cn.selnorex.watchface.xml.parse.ElementParsedActionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * component list
 * @see ComponentParser
 */
public class ComponentListParser {
    private ComponentParser mComponentParser;
    private XmlParseContext mXmlParseContext;
    private List<WatchFaceComponentMode> mWatchFaceWidgetGroupList;
    private ElementParsedActionGroup mElementParsedActionGroup;

    public ComponentListParser(XmlParseContext xmlParseContext) {
        mXmlParseContext = xmlParseContext;
        mElementParsedActionGroup = new ElementParsedActionGroup();

        mComponentParser = new ComponentParser(xmlParseContext);
        mComponentParser.setupParsedActions(mElementParsedActionGroup);

        mElementParsedActionGroup.addElementParsedAction("Component_List", this::starComponentListElement);
        mElementParsedActionGroup.addElementParsedAction("Component_Base", this::starComponentBaseElement);
    }

    public void parse() throws PresenterException {
        mXmlParseContext.parsedXML(mElementParsedActionGroup);
    }

    private void starComponentListElement(String path) {
        // The list exists only after a Component_List element has started. Component_Base elements
        // must come after it, and getParsedResult returns null until then. A second Component_List
        // discards the entries gathered so far.
        mWatchFaceWidgetGroupList = new ArrayList<>();
    }

    private void starComponentBaseElement(String path) throws PresenterException {
        WatchFaceComponentMode.Builder builder = new WatchFaceComponentMode.Builder();
        // ComponentParser adds every widget to whichever builder was set last, so this one
        // receives the widgets handled after this point.
        mComponentParser.setComponentBuilder(builder);
        mXmlParseContext.parseAttr(builder, AttrParsedRules.COMPONENT_BASE_ATTR_PARSE_MAP);
        WatchFaceComponentMode watchFaceWidgetGroup = builder.build();
        mWatchFaceWidgetGroupList.add(watchFaceWidgetGroup);
    }

    public List<WatchFaceComponentMode> getParsedResult() {
        return mWatchFaceWidgetGroupList;
    }
}
