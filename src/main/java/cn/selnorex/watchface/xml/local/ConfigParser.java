/*
 * Reads a watch face configuration document into three groups: system faces, personal faces and
 * one custom face. System and Personal elements only switch which list the following WatchFace
 * elements are added to. A Custom element is built on its own and kept separately. Every face uses
 * the same attribute map, which fills thumb, id and name on a fresh builder for each element.
 */
package cn.selnorex.watchface.xml.local;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.cache.data.WatchFaceMode;
import cn.selnorex.watchface.xml.XmlParseContext;
import cn.selnorex.watchface.xml.parse.ElementParsedActionGroup;
import cn.selnorex.watchface.xml.parse.ObjectParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * dial plate parser
 */
public class ConfigParser {
    private XmlParseContext mXmlParseContext;
    private ElementParsedActionGroup mElementStrategy;
    private WatchFaceMode.Builder watchFaceBuilder;
    /**
     * Both lists are created in the constructor and never cleared, so their getters never return
     * null and a second parse appends to the first result.
     */
    private List<WatchFaceMode> sysWatchFaceModes;
    private List<WatchFaceMode> personalWatchFaceModes;
    /**
     * Stays null when no Custom element is seen, and a later Custom element replaces an earlier
     * one.
     */
    private WatchFaceMode customWatchFaceMode;
    /**
     * Refers to one of the two lists above rather than a copy, so adding through it fills
     * sysWatchFaceModes or personalWatchFaceModes directly.
     */
    private List<WatchFaceMode> tempWatchFaceModes;


    private HashMap<String, ObjectParser<WatchFaceMode.Builder, ?>> mWatchFaceAttrParseMap;

    public ConfigParser(XmlParseContext xmlParseContext) {
        mXmlParseContext = xmlParseContext;
        sysWatchFaceModes = new ArrayList<>();
        personalWatchFaceModes = new ArrayList<>();
        mWatchFaceAttrParseMap = new HashMap<>();
        // Only these three attributes are recognised. For example, <WatchFace id="7" name="Blue"/>
        // calls setId and setName and never calls setThumb.
        mWatchFaceAttrParseMap.put("thumb", ObjectParser.forImageURL(WatchFaceMode.Builder::setThumb));
        mWatchFaceAttrParseMap.put("id", ObjectParser.forInteger(WatchFaceMode.Builder::setId));
        mWatchFaceAttrParseMap.put("name", ObjectParser.forString(WatchFaceMode.Builder::setName));

        mElementStrategy = new ElementParsedActionGroup();
        mElementStrategy.addElementParsedAction("System", this::startSystemElement);
        mElementStrategy.addElementParsedAction("Personal", this::startPersonalElement);
        mElementStrategy.addElementParsedAction("Custom", this::startCustomElement);
        mElementStrategy.addElementParsedAction("WatchFace", this::startWatchFaceElement);
    }

    public void parse() throws PresenterException {
        mXmlParseContext.parsedXML(mElementStrategy);
    }

    public void startSystemElement(String path) {
        tempWatchFaceModes = sysWatchFaceModes;
    }

    public void startPersonalElement(String path) {
        tempWatchFaceModes = personalWatchFaceModes;
    }

    public void startWatchFaceElement(String path) throws PresenterException {
        watchFaceBuilder = new WatchFaceMode.Builder();
        mXmlParseContext.parseAttr(watchFaceBuilder, mWatchFaceAttrParseMap);
        // A WatchFace needs a System or Personal element before it. For example, System,
        // WatchFace, WatchFace, Personal, WatchFace gives two system faces and one personal face.
        tempWatchFaceModes.add(watchFaceBuilder.build());
    }

    public void startCustomElement(String path) throws PresenterException {
        watchFaceBuilder = new WatchFaceMode.Builder();
        mXmlParseContext.parseAttr(watchFaceBuilder, mWatchFaceAttrParseMap);
        customWatchFaceMode = watchFaceBuilder.build();
    }

    public List<WatchFaceMode> getSysWatchFaceModes() {
        return sysWatchFaceModes;
    }

    public List<WatchFaceMode> getPersonalWatchFaceModes() {
        return personalWatchFaceModes;
    }

    public WatchFaceMode getCustomWatchFaceMode() {
        return customWatchFaceMode;
    }
}
