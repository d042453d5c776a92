/*
 * Turns a downloaded watch-face layout, given as XML bytes, into a list of widget models. The
 * constructor wraps the bytes in a string-based provider and registers one handler for each
 * element name. parse hands that handler group to the parse context, which calls a handler when it
 * meets the matching element. Each handler creates a widget and presets any fixed fields. It then
 * lets parseCommonAttr fill the widget from a rule map and append it to the shared list that parse
 * returns.
 */
package cn.selnorex.watchface.xml.remote;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.pb.widget.Background;
import cn.selnorex.watchface.pb.widget.Image;
import cn.selnorex.watchface.pb.widget.Label;
import cn.selnorex.watchface.pb.widget.Pointer;
import cn.selnorex.watchface.pb.widget.Polygon;
import cn.selnorex.watchface.pb.widget.WatchFaceWidget;
import cn.selnorex.watchface.xml.XmlParseContext;
import cn.selnorex.watchface.xml.parse.AttrParsedRules;
import cn.selnorex.watchface.xml.parse.ElementParsedActionGroup;
import cn.selnorex.watchface.xml.parse.ObjectParser;
import cn.selnorex.watchface.xml.provider.XmlPullParserProviderString;

import com.selnorex.watchface.pb.WFProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 这个类的作用是用于远程下载的表盘进行解析
 */

public class RemoteWatchFaceParser {

    private XmlParseContext mParseContext;
    private List<WatchFaceWidget> mWatchFaceWidget;
    private ElementParsedActionGroup mElementParsedActionGroup;
    /**
     * Used as both X and Y for pointers and polygons, which places them at the face's centre.
     */
    private int mWatchFaceCentre;

    public RemoteWatchFaceParser(byte[] layoutText, String XMLPath, int watchFaceCentre) {
        mWatchFaceCentre = watchFaceCentre;
        mWatchFaceWidget = new ArrayList<>();

        mParseContext = new XmlParseContext(new XmlPullParserProviderString(layoutText));
        mParseContext.setCurrentPath(XMLPath);
        mElementParsedActionGroup = new ElementParsedActionGroup();

        //设置XML解析的动作
        mElementParsedActionGroup.addElementParsedAction("Layout", this::parseBackground);
        // All three pointer elements share one handler, which tells them apart by the element name
        // it receives.
        mElementParsedActionGroup.addElementParsedAction("HourPointer", this::starPointer);
        mElementParsedActionGroup.addElementParsedAction("MinutePointer", this::starPointer);
        mElementParsedActionGroup.addElementParsedAction("SecondPointer", this::starPointer);
        mElementParsedActionGroup.addElementParsedAction("Polygon", this::starPolygon);
        mElementParsedActionGroup.addElementParsedAction("Img", this::parseImage);
        mElementParsedActionGroup.addElementParsedAction("Text", this::parseText);
    }

    private void parseBackground(String name) throws PresenterException {
        // The root Layout element yields a Background widget.
        parseCommonAttr(new Background(), AttrParsedRules.REMOTE_BACKGROUND_ATTR_PARSE_MAP);
    }

    /**
     * 解析TEXT控件
     */
    private void parseText(String name) throws PresenterException {
        Label mLabel = new Label();
        parseCommonAttr(mLabel, AttrParsedRules.REMOTE_TEXT_ATTR_PARSE_MAP);
        //把宽度最大化，并让文字居左对齐
        mLabel.getDataBuilder().setWidth(390);
        mLabel.getAttrBuilder().setAlign(WFProto.Label.Align.LEFT);
        // The height follows the parsed size attribute; for example, a size of 24 gives a label
        // 390 wide and 24 high.
        mLabel.getDataBuilder().setHeight(mLabel.getAttrBuilder().getSize());
    }

    /**
     * 解析Image控件
     */
    private void parseImage(String name) throws PresenterException {
        parseCommonAttr(new Image(), AttrParsedRules.REMOTE_IMAGE_ATTR_PARSE_MAP);
    }

    /**
     * 解析Polygon控件
     */
    public void starPolygon(String elementName) throws PresenterException {
        Polygon polygon = new Polygon();
        // The centre is written before parseCommonAttr. If a rule in the map writes X or Y, its
        // value replaces the centre.
        polygon.getDataBuilder().setX(mWatchFaceCentre);
        polygon.getDataBuilder().setY(mWatchFaceCentre);
        parseCommonAttr(polygon, AttrParsedRules.REMOTE_POLYGON_ATTR_PARSE_MAP);
    }

    /**
     * 解析Pointer相关控件
     *
     * @param elementName Pointer的类型
     */
    public void starPointer(String elementName) throws PresenterException {
        Pointer pointer = new Pointer();
        //设置不同的type
        if ("HourPointer".equals(elementName)) {
            pointer.getDataBuilder().setType(WFProto.Pointer.Type.HOUR);
        } else if ("MinutePointer".equals(elementName)) {
            pointer.getDataBuilder().setType(WFProto.Pointer.Type.MINUTE);
        } else if ("SecondPointer".equals(elementName)) {
            pointer.getDataBuilder().setType(WFProto.Pointer.Type.SECOND);
        }
        pointer.getDataBuilder().setX(mWatchFaceCentre);
        pointer.getDataBuilder().setY(mWatchFaceCentre);
        parseCommonAttr(pointer, AttrParsedRules.REMOTE_POINTER_ATTR_PARSE_MAP);
    }

    /**
     * 插件自己的通用解析处理方法
     * 把解析并且组装数据结果存放在Widget里
     */
    public <T extends WatchFaceWidget> void parseCommonAttr(T widget, HashMap<String, ObjectParser<T, ?>> parseAttrHashMap) throws PresenterException {
        // The widget is appended only after parseAttr returns, so nothing is added if it throws.
        mParseContext.parseAttr(widget, parseAttrHashMap);
        mWatchFaceWidget.add(widget);
    }

    /**
     * 开始进行解析，返回解析得到的控件列表
     *
     * @throws PresenterException 解析过程中的出现的异常
     */
    public List<WatchFaceWidget> parse() throws PresenterException {
        // Handlers append to mWatchFaceWidget during this call, and the same list object is
        // returned, so a second parse would add to it.
        mParseContext.parsedXML(mElementParsedActionGroup);
        return mWatchFaceWidget;
    }

}
