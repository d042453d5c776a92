/*
 * Turns one XML attribute's text into a typed value and stores it on a target object, by pairing a
 * translator with a caller-supplied setter. Each static translator reads the attribute's value,
 * and for file references also its path, and builds an int, boolean, enum, color, image reference
 * or array of these. The factory methods wrap one of these shared translators around a given
 * setter, and setAttr runs the translator and then the setter. Bad text surfaces as unchecked
 * exceptions from the parsing calls, not as PresenterException. The string constants hold the tag
 * and attribute names used in the XML.
 */
package cn.selnorex.watchface.xml.parse;

import android.graphics.Color;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.type.ComponentType;
import cn.selnorex.watchface.viewmode.ImageUrl;

import com.selnorex.watchface.pb.WFProto;

import java.io.File;
import java.util.regex.Pattern;

public class ObjectParser<T, R> {
    public static final String ATTR_SRC = "src";
    public static final String ATTR_COMPONENT_TYPE = "component_type";
    public static final String ATTR_FORMAT = "format";
    public static final String ATTR_ADDRESS = "address";
    public static final String ATTR_IS_ATTACH = "is_attach";
    public static final String ATTR_POINTER_TYPE = "pointer_type";
    public static final String ATTR_COLOR = "color";
    public static final String ATTR_NAME = "name";
    public static final String ATTR_X1 = "x1";
    public static final String ATTR_Y1 = "y1";
    public static final String ATTR_X2 = "x2";
    public static final String ATTR_Y2 = "y2";
    public static final String ATTR_LOCATION_X = "locationX";
    public static final String ATTR_LOCATION_Y = "locationY";
    public static final String ATTR_OFFSET_X = "offsetX";
    public static final String ATTR_OFFSET_Y = "offsetY";
    public static final String ATTR_ALIGN = "align";
    public static final String ATTR_ID = "id";
    public static final String ATTR_EDITABLE = "editable";
    public static final String ATTR_BACKGROUND_COLOR = "backgroundColor";
    public static final String ATTR_BACKGROUND_NAME = "backgroundName";
    public static final String ATTR_WIDTH = "width";
    public static final String ATTR_HEIGHT = "height";
    public static final String ATTR_THUMB = "thumb";
    public static final String ATTR_DEFAULT_OPTION = "defaultOption";
    public static final String ATTR_TEXT_SIZE = "text_size";
    public static final String ATTR_TEXT_COLOR = "text_color";
    public static final String ATTR_EACH_SIZE = "each_size";
    public static final String ATTR_PEN_SIZE = "pen_size";
    public static final String TAG_IMA = "Img";
    public static final String TAG_COMPONENT = "Component";
    public static final String TAG_TEXT = "Text";
    public static final String TAG_HOUR_POINT = "HourPointer";
    public static final String TAG_MINUTE_POINTER = "MinutePointer";
    public static final String TAG_SECOND_POINTER = "SecondPointer";
    public static final String TAG_POINTER = "Pointer";
    public static final String TAG_POLYGON = "Polygon";
    public static final String TAG_LINE_BAR = "LineBar";
    public static final String TAG_ADDRESS_ITEM = "AddressItem";
    public static final String TAG_WATCH_FACE = "WatchFace";
    public static final String TAG_LAYOUT = "Layout";
    public static final String TAG_LABEL = "Label";
    public static final String TAG_BACKGROUND = "Background";
    public static final String TAG_COMPONENT_LIST = "Component_List";
    public static final String TAG_COMPONENT_BASE = "Component_Base";
    public static final String TAG_IMAGE = "Image";
    public static final String TAG_IMAGE_SET = "ImageSet";
    public static final String ATTR_DATA_TYPE = "data_type";
    public static final String ATTR_DATA_DIGIT = "data_digit";
    public static final String ATTR_FIRST_IMAGE = "first_image";
    public static final String ATTR_COUNT = "count";
    public static final String ATTR_DATA_DIV = "data_div";
    public static final String TAG_CUSTOM = "Custom";
    public static final String TAG_SYSTEM = "System";
    public static final String TAG_PERSONAL = "Personal";
    public static final String ATTR_DATA_IS_RATIO = "data_is_ratio";
    /**
     * Matches one or more digits, so "7" or "12" is looked up by number, while "HEART_RATE" is
     * looked up by constant name.
     */
    private static final Pattern REGEX_NUMBER = Pattern.compile("^\\d+$");
    /**
     * Integer.parseInt throws NumberFormatException on empty text, non-digits or values beyond int
     * range such as "3000000000", and that exception passes straight out of setAttr.
     */
    private static final AttrValueTranslate<Integer> TRANSLATE_INTEGER =
            data -> Integer.parseInt(data.getValue());
    private static final AttrValueTranslate<String> TRANSLATE_STRING = AttrData::getValue;
    private static final AttrValueTranslate<Integer> TRANSLATE_COMPONENT_TYPE =
            data -> ComponentType.getComponentType(data.getValue());
    private static final AttrValueTranslate<Boolean> TRANSLATE_BOOLEAN =
            data -> Boolean.parseBoolean(data.getValue());
    /**
     * Enum valueOf needs the exact, case-sensitive constant name and throws
     * IllegalArgumentException for any other text.
     */
    private static final AttrValueTranslate<WFProto.Label.Align> TRANSLATE_ALIGN =
            data -> WFProto.Label.Align.valueOf(data.getValue());
    private static final AttrValueTranslate<WFProto.Pointer.Type> TRANSLATE_POINTER_TYPE =
            data -> WFProto.Pointer.Type.valueOf(data.getValue());
    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a color name, and throws
     * IllegalArgumentException otherwise. Alpha is dropped; for example "#FF8000" yields R=255,
     * G=128, B=0.
     */
    private static final AttrValueTranslate<WFProto.Color> TRANSLATE_COLOR = data -> {
        int parseColor = Color.parseColor(data.getValue());
        return WFProto.Color.newBuilder().setR(Color.red(parseColor)).setG(Color.green(parseColor)).setB(Color
                .blue(parseColor)).build();
    };
    private static final AttrValueTranslate<ImageUrl> TRANSLATE_IMAGE_URL = data -> {
        String value = data.getValue();
        if (value.contains("assets://")) {
            String name = value.replace("assets://", "");
            return ImageUrl.fromAsset(data.getPath() + File.separator + name);
        } else if (value.contains("device://")) {
            // Device references ignore the attribute's path and keep only the text after the
            // prefix.
            return ImageUrl.fromDevice(value.replace("device://", ""));
        } else {
            // A value with neither prefix is taken as a file name relative to the attribute's
            // path.
            return ImageUrl.fromFile(data.getPath() + File.separator + value);
        }
    };
    // Expands "name.png" into the 30 frame files name_0.png .. name_29.png
    private static final AttrValueTranslate<ImageUrl[]> TRANSLATE_POINTER_IMAGE_URL_ARRAY = data -> {
        ImageUrl[] arrays = new ImageUrl[30];
        // replace removes every ".png", not only a trailing one, so "a.png.png" becomes "a". A
        // value without ".png" still gets "_i.png" appended to each frame name. No file is checked
        // for existence here.
        String nameWithUnderline = data.getValue().replace(".png", "");
        for (int i = 0; i < 30; i++) {
            arrays[i] = ImageUrl.fromFile(data.getPath() + File.separator + nameWithUnderline + "_" + i + ".png");
        }
        return arrays;
    };
    /**
     * Numeric text picks the constant by its protobuf field number, and forNumber returns null for
     * an unknown number; that null reaches the setter. Any other text goes through valueOf, which
     * throws on an unknown name.
     */
    private static final AttrValueTranslate<WFProto.Data> TRANSLATE_DATA_TYPE = data -> {
        // Because the pattern is anchored with ^ and $, find() here tests the whole string, as
        // matches() would.
        if (REGEX_NUMBER.matcher(data.getValue()).find()) {
            return WFProto.Data.forNumber(Integer.parseInt(data.getValue()));
        } else {
            return WFProto.Data.valueOf(data.getValue());
        }
    };

    private static final AttrValueTranslate<WFProto.Data[]> TRANSLATE_DATA_TYPE_ARRAY = data -> {
        // "\\s" splits on each single whitespace character, so "1  2" or leading spaces yield
        // empty tokens. These fail the digit test and reach valueOf(""), which throws. "1 2" gives
        // two entries, forNumber(1) and forNumber(2).
        String[] datas = data.getValue().split("\\s");
        WFProto.Data[] arrays = new WFProto.Data[datas.length];
        for (int i = 0; i < arrays.length; i++) {
            String data1 = datas[i];
            if (REGEX_NUMBER.matcher(data1).find()) {
                arrays[i] = WFProto.Data.forNumber(Integer.parseInt(data1));
            } else {
                arrays[i] = WFProto.Data.valueOf(data1);
            }
        }
        return arrays;
    };

    /**
     * Each factory below pairs one of the shared, stateless translators with the given setter. The
     * target type K is inferred from the setter, so the same translator serves parsers for any
     * target class.
     */
    public static <K> ObjectParser<K, Integer> forInteger(AttrValueSetter<K, Integer> setter) {
        return new ObjectParser<>(TRANSLATE_INTEGER, setter);
    }

    public static <K> ObjectParser<K, Integer> forComponentType(AttrValueSetter<K, Integer> setter) {
        return new ObjectParser<>(TRANSLATE_COMPONENT_TYPE, setter);
    }

    public static <K> ObjectParser<K, Boolean> forBoolean(AttrValueSetter<K, Boolean> setter) {
        return new ObjectParser<>(TRANSLATE_BOOLEAN, setter);
    }

    public static <K> ObjectParser<K, WFProto.Label.Align> forAlignValue(AttrValueSetter<K, WFProto.Label.Align> setter) {
        return new ObjectParser<>(TRANSLATE_ALIGN, setter);
    }

    public static <K> ObjectParser<K, WFProto.Pointer.Type> forPointType(AttrValueSetter<K,
            WFProto.Pointer.Type> setter) {
        return new ObjectParser<>(TRANSLATE_POINTER_TYPE, setter);
    }

    public static <K> ObjectParser<K, WFProto.Color> forColor(AttrValueSetter<K, WFProto.Color> setter) {
        return new ObjectParser<>(TRANSLATE_COLOR, setter);
    }

    public static <K> ObjectParser<K, WFProto.Data> forDataType(AttrValueSetter<K, WFProto.Data> setter) {
        return new ObjectParser<>(TRANSLATE_DATA_TYPE, setter);
    }

    public static <K> ObjectParser<K, WFProto.Data[]> forDataTypeArray(AttrValueSetter<K, WFProto.Data[]> setter) {
        return new ObjectParser<>(TRANSLATE_DATA_TYPE_ARRAY, setter);
    }

    public static <K> ObjectParser<K, String> forString(AttrValueSetter<K, String> setter) {
        return new ObjectParser<>(TRANSLATE_STRING, setter);
    }

    public static <K> ObjectParser<K, ImageUrl> forImageURL(AttrValueSetter<K, ImageUrl> setter) {
        return new ObjectParser<>(TRANSLATE_IMAGE_URL, setter);
    }

    /**
     * This factory and forRemotePolygonImageArray use the same translator, so both expand a name
     * into the same numbered frame files.
     */
    public static <K> ObjectParser<K, ImageUrl[]> forRemotePointImageArray(AttrValueSetter<K, ImageUrl[]> setter) {
        return new ObjectParser<>(TRANSLATE_POINTER_IMAGE_URL_ARRAY, setter);
    }

    public static <K> ObjectParser<K, ImageUrl[]> forRemotePolygonImageArray(AttrValueSetter<K, ImageUrl[]> setter) {
        return new ObjectParser<>(TRANSLATE_POINTER_IMAGE_URL_ARRAY, setter);
    }

    /**
     * Fixed at construction. A parser holds no per-call state and can be reused for many targets
     * and attributes.
     */
    private AttrValueSetter<T, R> mSetter;
    private AttrValueTranslate<R> mTranslate;

    public ObjectParser(AttrValueTranslate<R> translate, AttrValueSetter<T, R> setter) {
        mTranslate = translate;
        mSetter = setter;
    }

    /**
     * The value is translated before the setter runs. If translation throws, the setter is never
     * called and the target keeps its previous value for that attribute.
     */
    public void setAttr(T t, AttrData data) throws PresenterException {
        R r = mTranslate.translate(data);
        mSetter.setValue(t, r);
    }
}
