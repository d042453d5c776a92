/*
 * Builds static lookup tables that map an XML attribute name to the rule that converts its text
 * and stores the result on the object being built. The targets are watch face and component
 * builders and widgets such as labels, images, line bars, pointers and image sets. Each entry
 * pairs an ObjectParser conversion (integer, boolean, color, string, image URL, data type and
 * others) with a setter or lambda that writes the converted value into the target. A second group
 * of tables, filled last, serves the remote watch skin format, which uses other attribute names
 * such as name, centerX and fontSize. All tables are filled once in the static initializer, except
 * that one Image rule adds entries to its own table later.
 */
package cn.selnorex.watchface.xml.parse;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.cache.data.WatchFaceComponentMode;
import cn.selnorex.watchface.cache.data.WatchFaceMode;
import cn.selnorex.watchface.pb.widget.Background;
import cn.selnorex.watchface.pb.widget.Image;
import cn.selnorex.watchface.pb.widget.ImageSet;
import cn.selnorex.watchface.pb.widget.Label;
import cn.selnorex.watchface.pb.widget.LineBar;
import cn.selnorex.watchface.pb.widget.Pointer;
import cn.selnorex.watchface.pb.widget.Polygon;
import cn.selnorex.watchface.pb.widget.WatchFaceWidget;
import cn.selnorex.watchface.viewmode.ImageUrl;

import com.selnorex.watchface.pb.WFProto;

import java.util.HashMap;

public class AttrParsedRules {

    public static HashMap<String, ObjectParser<ImageSet, ?>> ARC_BAR_ATTR_PARSE_MAP;
    /**
     * Holds only thumb and backgroundColor for components. COMPONENT_ATTR_PARSE_MAP also has thumb
     * and adds position, size and flags, but it has no backgroundColor rule.
     */
    public static HashMap<String, ObjectParser<WatchFaceComponentMode.Builder, ?>> COMPONENT_BASE_ATTR_PARSE_MAP;
    /**
     * Each table is keyed by the exact attribute name, and a lookup of a name never put in the
     * static block returns null, so such an attribute gets no rule from these maps.
     */
    public static HashMap<String, ObjectParser<WatchFaceMode.Builder, ?>> WATCH_FACE_ATTR_PARSE_MAP;
    public static HashMap<String, ObjectParser<WatchFaceComponentMode.Builder, ?>> COMPONENT_ATTR_PARSE_MAP;

    /**
     * Each local widget table is typed by its widget class, so a rule in the label table accepts
     * only a Label as the object to write into.
     */
    public static HashMap<String, ObjectParser<Background, ?>> BACKGROUND_ATTR_PARSE_MAP;
    public static HashMap<String, ObjectParser<Label, ?>> LABEL_ATTR_PARSE_MAP;
    public static HashMap<String, ObjectParser<Image, ?>> IMAGE_ATTR_PARSE_MAP;
    public static HashMap<String, ObjectParser<LineBar, ?>> LINE_BAR_ATTR_PARSE_MAP;
    public static HashMap<String, ObjectParser<Pointer, ?>> POINTER_ATTR_PARSE_MAP;
    public static HashMap<String, ObjectParser<ImageSet, ?>> IMAGE_SET_ATTR_PARSE_MAP;


    /**
     * The remote skin tables use their own attribute names. For example, a remote image takes its
     * picture from name and its position from centerX/centerY in the data builder, while a local
     * image uses address and offsetX/offsetY.
     */
    public static HashMap<String, ObjectParser<Background, ?>> REMOTE_BACKGROUND_ATTR_PARSE_MAP;
    public static HashMap<String, ObjectParser<Pointer, ?>> REMOTE_POINTER_ATTR_PARSE_MAP;
    public static HashMap<String, ObjectParser<Polygon, ?>> REMOTE_POLYGON_ATTR_PARSE_MAP;
    public static HashMap<String, ObjectParser<Image, ?>> REMOTE_IMAGE_ATTR_PARSE_MAP;
    public static HashMap<String, ObjectParser<Label, ?>> REMOTE_TEXT_ATTR_PARSE_MAP;


    static {
        // thumb passes through the image URL conversion before setThumb, while backgroundColor is
        // stored as a plain string rather than through the color conversion.
        COMPONENT_BASE_ATTR_PARSE_MAP = new HashMap<>();
        COMPONENT_BASE_ATTR_PARSE_MAP.put(
                "thumb",
                ObjectParser.forImageURL(WatchFaceComponentMode.Builder::setThumb));
        COMPONENT_BASE_ATTR_PARSE_MAP.put(
                "backgroundColor",
                ObjectParser.forString(WatchFaceComponentMode.Builder::setBackgroundColor));


        // HashMap.put replaces any earlier rule under the same key, so each attribute name has at
        // most one rule per table.
        WATCH_FACE_ATTR_PARSE_MAP = new HashMap<>();
        WATCH_FACE_ATTR_PARSE_MAP.put(
                "width",
                ObjectParser.forInteger(WatchFaceMode.Builder::setWidth));
        WATCH_FACE_ATTR_PARSE_MAP.put(
                "height",
                ObjectParser.forInteger(WatchFaceMode.Builder::setHeight));
        WATCH_FACE_ATTR_PARSE_MAP.put(
                "thumb",
                ObjectParser.forImageURL(WatchFaceMode.Builder::setThumb));
        WATCH_FACE_ATTR_PARSE_MAP.put(
                "id",
                ObjectParser.forInteger(WatchFaceMode.Builder::setId));

        // width, height and thumb also appear in the watch face table, so the table the caller
        // picks, not the name, decides which builder is written.
        COMPONENT_ATTR_PARSE_MAP = new HashMap<>();
        COMPONENT_ATTR_PARSE_MAP.put(
                "locationX",
                ObjectParser.forInteger(WatchFaceComponentMode.Builder::setLocationX));
        COMPONENT_ATTR_PARSE_MAP.put(
                "locationY",
                ObjectParser.forInteger(WatchFaceComponentMode.Builder::setLocationY));
        COMPONENT_ATTR_PARSE_MAP.put(
                "width",
                ObjectParser.forInteger(WatchFaceComponentMode.Builder::setWidth));
        COMPONENT_ATTR_PARSE_MAP.put(
                "height",
                ObjectParser.forInteger(WatchFaceComponentMode.Builder::setHeight));
        COMPONENT_ATTR_PARSE_MAP.put(
                "is_attach",
                ObjectParser.forBoolean(WatchFaceComponentMode.Builder::setAttach));
        COMPONENT_ATTR_PARSE_MAP.put(
                "thumb",
                ObjectParser.forImageURL(WatchFaceComponentMode.Builder::setThumb));
        COMPONENT_ATTR_PARSE_MAP.put(
                "component_type",
                ObjectParser.forComponentType(WatchFaceComponentMode.Builder::setComponentType));
        COMPONENT_ATTR_PARSE_MAP.put(
                "editable",
                ObjectParser.forBoolean(WatchFaceComponentMode.Builder::setEditable));
        COMPONENT_ATTR_PARSE_MAP.put(
                "defaultOption",
                ObjectParser.forInteger(WatchFaceComponentMode.Builder::setDefaultOption));


        // A local background has a single attribute: address is converted to an ImageUrl and
        // stored with setImage, the same setter the remote table uses under backgroundName.
        BACKGROUND_ATTR_PARSE_MAP = new HashMap<>();
        BACKGROUND_ATTR_PARSE_MAP.put(
                "address",
                ObjectParser.forImageURL(Background::setImage));


        // Label rules write to three places: text styling goes into the attribute builder, offsets
        // into the WatchFaceWidget fields, and width/height into the data builder.
        LABEL_ATTR_PARSE_MAP = new HashMap<>();
        LABEL_ATTR_PARSE_MAP.put(
                "text_size",
                ObjectParser.forInteger((label, integer) -> label.getAttrBuilder().setSize(integer)));
        LABEL_ATTR_PARSE_MAP.put(
                "text_color",
                ObjectParser.forColor((label, color) -> label.getAttrBuilder().setColor(color)));
        // data_type can yield several Data values, and each one is appended in order. A value
        // naming two types therefore adds two entries instead of replacing earlier ones.
        LABEL_ATTR_PARSE_MAP.put(
                "data_type",
                ObjectParser.forDataTypeArray((label, datas) -> {
                    for (WFProto.Data data : datas) {
                        label.getAttrBuilder().addData(data);
                    }
                }));
        LABEL_ATTR_PARSE_MAP.put(
                "format",
                ObjectParser.forString((label, text) -> label.getAttrBuilder().setFormat(text)));
        LABEL_ATTR_PARSE_MAP.put(
                "align",
                ObjectParser.forAlignValue((label, align) -> label.getAttrBuilder().setAlign(align)));
        // addDataIsRatio appends rather than sets, so each parsed data_is_ratio adds one more flag
        // next to the appended data entries.
        LABEL_ATTR_PARSE_MAP.put(
                "data_is_ratio",
                ObjectParser.forBoolean((label, b) -> label.getAttrBuilder().addDataIsRatio(b)));
        // The WatchFaceWidget method references work for any widget subclass. The same
        // offsetX/offsetY pair recurs in the image, line bar, pointer and image set tables.
        LABEL_ATTR_PARSE_MAP.put(
                "offsetX",
                ObjectParser.forInteger(WatchFaceWidget::setOffsetX));
        LABEL_ATTR_PARSE_MAP.put(
                "offsetY",
                ObjectParser.forInteger(WatchFaceWidget::setOffsetY));
        LABEL_ATTR_PARSE_MAP.put(
                "width",
                ObjectParser.forInteger((label, integer) -> label.getDataBuilder().setWidth(integer)));
        LABEL_ATTR_PARSE_MAP.put(
                "height",
                ObjectParser.forInteger((label, integer) -> label.getDataBuilder().setHeight(integer)));


        IMAGE_ATTR_PARSE_MAP = new HashMap<>();
        IMAGE_ATTR_PARSE_MAP.put(
                "offsetX",
                ObjectParser.forInteger(WatchFaceWidget::setOffsetX));
        IMAGE_ATTR_PARSE_MAP.put(
                "offsetY",
                ObjectParser.forInteger(WatchFaceWidget::setOffsetY));
        // Written as an anonymous AttrValueSetter rather than a lambda; it stores the image first
        // and then puts the width and height rules into this same static table.
        IMAGE_ATTR_PARSE_MAP.put(
                "address",
                ObjectParser.forImageURL(new AttrValueSetter<Image, ImageUrl>() {
                    @Override
                    public void setValue(Image image, ImageUrl imageUrl) throws PresenterException {
                        image.setImage(imageUrl);

                        // width/height rules are registered once an address has been parsed
                        IMAGE_ATTR_PARSE_MAP.put(
                                "width",
                                ObjectParser.forInteger(Image::setImageUrlWidth));
                        IMAGE_ATTR_PARSE_MAP.put(
                                "height",
                                ObjectParser.forInteger(Image::setImageUrlHeight));
                    }
                }));


        // x1/y1 and x2/y2 go straight to LineBar setters, while color, pen size and data type go
        // into the attribute builder. Here data_type uses setData, so a later value replaces an
        // earlier one.
        LINE_BAR_ATTR_PARSE_MAP = new HashMap<>();
        LINE_BAR_ATTR_PARSE_MAP.put(
                "color",
                ObjectParser.forColor((bar, color) -> bar.getAttrBuilder().setColor(color)));
        LINE_BAR_ATTR_PARSE_MAP.put(
                "pen_size",
                ObjectParser.forInteger((bar, integer) -> bar.getAttrBuilder().setPenSize(integer)));
        LINE_BAR_ATTR_PARSE_MAP.put(
                "data_type",
                ObjectParser.forDataType((bar, data) -> bar.getAttrBuilder().setData(data)));
        LINE_BAR_ATTR_PARSE_MAP.put(
                "x1",
                ObjectParser.forInteger(LineBar::setX1));
        LINE_BAR_ATTR_PARSE_MAP.put(
                "y1",
                ObjectParser.forInteger(LineBar::setY1));
        LINE_BAR_ATTR_PARSE_MAP.put(
                "x2",
                ObjectParser.forInteger(LineBar::setX2));
        LINE_BAR_ATTR_PARSE_MAP.put(
                "y2",
                ObjectParser.forInteger(LineBar::setY2));
        LINE_BAR_ATTR_PARSE_MAP.put(
                "offsetX",
                ObjectParser.forInteger(WatchFaceWidget::setOffsetX));
        LINE_BAR_ATTR_PARSE_MAP.put(
                "offsetY",
                ObjectParser.forInteger(WatchFaceWidget::setOffsetY));


        // pointer_type has its own conversion and lands in the data builder. Each parsed src
        // appends one more ImageUrl through addImageUrl rather than replacing the previous one.
        POINTER_ATTR_PARSE_MAP = new HashMap<>();
        POINTER_ATTR_PARSE_MAP.put(
                "offsetX",
                ObjectParser.forInteger(WatchFaceWidget::setOffsetX));
        POINTER_ATTR_PARSE_MAP.put(
                "offsetY",
                ObjectParser.forInteger(WatchFaceWidget::setOffsetY));
        POINTER_ATTR_PARSE_MAP.put(
                "pointer_type",
                ObjectParser.forPointType((pointer, type) -> pointer.getDataBuilder().setType(type)));
        POINTER_ATTR_PARSE_MAP.put(
                "src",
                ObjectParser.forImageURL((pointer, imageUrl) -> pointer.addImageUrl(imageUrl)));


        // first_image is stored through ImageSet.setFirstImage, and the numeric fields go to the
        // attribute builder. data_type here is a single Data set with setData.
        IMAGE_SET_ATTR_PARSE_MAP = new HashMap<>();
        IMAGE_SET_ATTR_PARSE_MAP.put(
                "offsetX",
                ObjectParser.forInteger(WatchFaceWidget::setOffsetX));
        IMAGE_SET_ATTR_PARSE_MAP.put(
                "offsetY",
                ObjectParser.forInteger(WatchFaceWidget::setOffsetY));
        IMAGE_SET_ATTR_PARSE_MAP.put(
                "first_image",
                ObjectParser.forImageURL(ImageSet::setFirstImage));
        IMAGE_SET_ATTR_PARSE_MAP.put(
                "count",
                ObjectParser.forInteger((set, integer) -> set.getAttrBuilder().setCount(integer)));
        IMAGE_SET_ATTR_PARSE_MAP.put(
                "data_type",
                ObjectParser.forDataType((set, data) -> set.getAttrBuilder().setData(data)));
        IMAGE_SET_ATTR_PARSE_MAP.put(
                "data_digit",
                ObjectParser.forInteger((set, integer) -> set.getAttrBuilder().setDataDigit(integer)));
        IMAGE_SET_ATTR_PARSE_MAP.put(
                "each_size",
                ObjectParser.forInteger((set, integer) -> set.getAttrBuilder().setEachSize(integer)));
        IMAGE_SET_ATTR_PARSE_MAP.put(
                "data_div",
                ObjectParser.forInteger((set, integer) -> set.getAttrBuilder().setDataDiv(integer)));


        ///////////////////////////////////////////////////////////////////////////
        /////////////////////////////remote watch skin/////////////////////////////
        ///////////////////////////////////////////////////////////////////////////

        REMOTE_BACKGROUND_ATTR_PARSE_MAP = new HashMap<>();
        REMOTE_BACKGROUND_ATTR_PARSE_MAP.put(
                "backgroundName",
                ObjectParser.forImageURL(Background::setImage)
        );

        REMOTE_POINTER_ATTR_PARSE_MAP = new HashMap<>();
        // The remote name is converted by a dedicated pointer image array conversion and handed to
        // Pointer::addImageUrl, the method the local src rule also calls.
        REMOTE_POINTER_ATTR_PARSE_MAP.put(
                "name",
                ObjectParser.forRemotePointImageArray(Pointer::addImageUrl)
        );

        REMOTE_POLYGON_ATTR_PARSE_MAP = new HashMap<>();
        // Polygon has a table only in the remote group; its name goes through the polygon image
        // array conversion into Polygon::addImageUrl.
        REMOTE_POLYGON_ATTR_PARSE_MAP.put(
                "name",
                ObjectParser.forRemotePolygonImageArray(Polygon::addImageUrl)
        );

        REMOTE_IMAGE_ATTR_PARSE_MAP = new HashMap<>();
        REMOTE_IMAGE_ATTR_PARSE_MAP.put(
                "name",
                ObjectParser.forImageURL(Image::setImage)
        );
        // centerX/centerY set x and y on the data builder, unlike local images, which position
        // through offsetX/offsetY on the widget.
        REMOTE_IMAGE_ATTR_PARSE_MAP.put(
                "centerX",
                ObjectParser.forInteger((image, integer) -> image.getDataBuilder().setX(integer))
        );
        REMOTE_IMAGE_ATTR_PARSE_MAP.put(
                "centerY",
                ObjectParser.forInteger((image, integer) -> image.getDataBuilder().setY(integer))
        );

        REMOTE_TEXT_ATTR_PARSE_MAP = new HashMap<>();
        REMOTE_TEXT_ATTR_PARSE_MAP.put(
                "fontSize",
                ObjectParser.forInteger((label, integer) -> label.getAttrBuilder().setSize(integer))
        );
        REMOTE_TEXT_ATTR_PARSE_MAP.put(
                "color",
                ObjectParser.forColor((label, color) -> label.getAttrBuilder().setColor(color))
        );
        // type converts a single Data and adds it with addData, unlike the local label data_type
        // rule, which converts an array and adds each element.
        REMOTE_TEXT_ATTR_PARSE_MAP.put(
                "type",
                ObjectParser.forDataType((label, data) -> label.getAttrBuilder().addData(data))
        );
        REMOTE_TEXT_ATTR_PARSE_MAP.put(
                "centerX",
                ObjectParser.forInteger((label, integer) -> label.getDataBuilder().setX(integer))
        );
        REMOTE_TEXT_ATTR_PARSE_MAP.put(
                "centerY",
                ObjectParser.forInteger((label, integer) -> label.getDataBuilder().setY(integer))
        );
    }


}
