/*
 * Parses the component list of one watch face into a single WatchFaceMode. The WatchFace element
 * creates the face builder from its attributes. Each Component element creates a component builder
 * and hands it to the shared ComponentParser for its widget elements. It then adds the built
 * component to the face under its component type. getParsedResult builds the face from the builder
 * created by the last WatchFace element.
 */
package cn.selnorex.watchface.xml.local;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.cache.data.WatchFaceComponentMode;
import cn.selnorex.watchface.cache.data.WatchFaceMode;
import cn.selnorex.watchface.xml.XmlParseContext;
import cn.selnorex.watchface.xml.parse.AttrParsedRules;
import cn.selnorex.watchface.xml.parse.ElementParsedActionGroup;

/**
 * Parse the component list files in the dial plate
 */
public class WatchFaceParser {
    private ComponentParser mComponentParser;
    private XmlParseContext mXmlParseContext;
    private ElementParsedActionGroup mElementParsedActionGroup;
    /**
     * Created only by the WatchFace element, so Component elements must come after it.
     */
    private WatchFaceMode.Builder  mWatchFaceBuilder;

    public WatchFaceParser(XmlParseContext xmlParseContext) {
        mXmlParseContext = xmlParseContext;
        mComponentParser = new ComponentParser(xmlParseContext);
        mElementParsedActionGroup = new ElementParsedActionGroup();

        mComponentParser.setupParsedActions(mElementParsedActionGroup);

        mElementParsedActionGroup.addElementParsedAction("WatchFace", this::startWatchFaceElement);
        mElementParsedActionGroup.addElementParsedAction("Component", this::startComponentElement);
    }

    public void parse() throws PresenterException {
        mXmlParseContext.parsedXML(mElementParsedActionGroup);
    }

    private void startWatchFaceElement(String path) throws PresenterException {
        mWatchFaceBuilder = new WatchFaceMode.Builder();
        mXmlParseContext.parseAttr(mWatchFaceBuilder, AttrParsedRules.WATCH_FACE_ATTR_PARSE_MAP);
    }

    private void startComponentElement(String path) throws PresenterException {
        WatchFaceComponentMode.Builder builder = new WatchFaceComponentMode.Builder();
        mComponentParser.setComponentBuilder(builder);
        mXmlParseContext.parseAttr(builder, AttrParsedRules.COMPONENT_ATTR_PARSE_MAP);
        // The type is read from the builder after parseAttr, so a type set by the component
        // attribute map is the one used as the key.
        mWatchFaceBuilder.addWidget(builder.getComponentType(),builder.build());
    }

    public WatchFaceMode getParsedResult() {
        // Builds again from the same builder on each call, so parse must have passed a WatchFace
        // element first.
        return mWatchFaceBuilder.build();
    }
}
