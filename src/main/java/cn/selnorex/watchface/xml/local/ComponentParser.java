/*
 * Maps each widget element name to a handler that creates the matching widget and fills it from
 * the element's attributes, using that widget's rule map in AttrParsedRules. The handler then adds
 * the widget to the current component builder. The owning parser registers these handlers into its
 * own action group through setupParsedActions. It must call setComponentBuilder before any widget
 * element is handled, because every widget goes to the builder set last. Pointer is handled
 * differently: it is kept in a field so that a later AddressItem element can add more attributes
 * to it.
 */
package cn.selnorex.watchface.xml.local;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.cache.data.WatchFaceComponentMode;
import cn.selnorex.watchface.pb.widget.Background;
import cn.selnorex.watchface.pb.widget.Image;
import cn.selnorex.watchface.pb.widget.ImageSet;
import cn.selnorex.watchface.pb.widget.Label;
import cn.selnorex.watchface.pb.widget.LineBar;
import cn.selnorex.watchface.pb.widget.Pointer;
import cn.selnorex.watchface.xml.XmlParseContext;
import cn.selnorex.watchface.xml.parse.AttrParsedRules;
import cn.selnorex.watchface.xml.parse.ElementParsedActionGroup;

/**
 * resolve the components in the watchface
 * list of components
 */
public class ComponentParser {
    private XmlParseContext mXmlParseContext;
    /**
     * Supplied by the owning parser for each component element and never cleared here, so widgets
     * keep going to the most recent component's builder.
     */
    private WatchFaceComponentMode.Builder mComponentBuilder;
    /**
     * The most recently created Pointer, kept across handler calls so that AddressItem can write
     * into it.
     */
    private Pointer pointer;

    public ComponentParser(XmlParseContext mXmlParseContext) {
        this.mXmlParseContext = mXmlParseContext;
    }

    public void setupParsedActions(ElementParsedActionGroup elementParsedActionGroup) {
        elementParsedActionGroup.addElementParsedAction("Background", this::startBackgroundElement);
        elementParsedActionGroup.addElementParsedAction("Image", this::startImageElement);
        elementParsedActionGroup.addElementParsedAction("Label", this::startLabelElement);
        elementParsedActionGroup.addElementParsedAction("LineBar", this::startLineBarElement);
        elementParsedActionGroup.addElementParsedAction("Pointer", this::startPointElement);
        elementParsedActionGroup.addElementParsedAction("ImageSet", this::startImageSetElement);
        elementParsedActionGroup.addElementParsedAction("AddressItem", this::startAddressItemElement);
    }

    public void setComponentBuilder(WatchFaceComponentMode.Builder componentBuilder) {
        mComponentBuilder = componentBuilder;
    }

    private void startBackgroundElement(String path) throws PresenterException {
        Background background = new Background();
        mXmlParseContext.parseAttr(background, AttrParsedRules.BACKGROUND_ATTR_PARSE_MAP);
        mComponentBuilder.addWidget(background);
    }

    private void startLabelElement(String path) throws PresenterException {
        Label label = new Label();
        mXmlParseContext.parseAttr(label, AttrParsedRules.LABEL_ATTR_PARSE_MAP);
        mComponentBuilder.addWidget(label);
    }

    private void startImageElement(String path) throws PresenterException {
        Image image = new Image();
        mXmlParseContext.parseAttr(image, AttrParsedRules.IMAGE_ATTR_PARSE_MAP);
        mComponentBuilder.addWidget(image);
    }

    private void startLineBarElement(String path) throws PresenterException {
        LineBar lineBar = new LineBar();
        mXmlParseContext.parseAttr(lineBar, AttrParsedRules.LINE_BAR_ATTR_PARSE_MAP);
        mComponentBuilder.addWidget(lineBar);
    }

    private void startPointElement(String path) throws PresenterException {
        // Stored in the field rather than a local variable so that later AddressItem elements
        // reach this pointer.
        pointer = new Pointer();
        mXmlParseContext.parseAttr(pointer, AttrParsedRules.POINTER_ATTR_PARSE_MAP);
        mComponentBuilder.addWidget(pointer);
    }

    private void startImageSetElement(String path) throws PresenterException{
        ImageSet imageSet = new ImageSet();
        mXmlParseContext.parseAttr(imageSet, AttrParsedRules.IMAGE_SET_ATTR_PARSE_MAP);
        mComponentBuilder.addWidget(imageSet);
    }

    private void startAddressItemElement(String path) throws PresenterException{
        // Creates no new widget. The attributes go through the pointer rule map onto the most
        // recent Pointer, which is already added to its component, so an AddressItem must follow a
        // Pointer element.
        mXmlParseContext.parseAttr(pointer, AttrParsedRules.POINTER_ATTR_PARSE_MAP);
    }
}
