/*
 * Maps watch-face component type codes, 0 to 33, to their configuration names and back, so names
 * read from configuration can be turned into the integer codes used elsewhere. The codes are
 * public int constants, and one static HashMap, filled once in the static initializer, holds the
 * name-to-code entries. getComponentType looks a name up directly, while getComponentName scans
 * the same map for the entry holding a given code. Both throw PresenterException when there is no
 * match, with a message pointing at the XML configuration.
 */
package cn.selnorex.watchface.type;

import cn.selnorex.commonmodel.exception.PresenterException;

import java.util.HashMap;

public class ComponentType {

    public static final int BACKGROUND = 0;//背景
    public static final int CALIBRATION = 1;//校准
    public static final int POINTER = 2;//指针
    public static final int COLOR = 3;//颜色
    public static final int LEFT_WIDGET = 4;//左侧
    public static final int BOTTOM_WIDGET = 5;//底部
    public static final int RIGHT_WIDGET = 6;//右侧
    public static final int DISTANCE = 7;//距离
    public static final int STEP = 8;//步数
    public static final int ACTIVE = 9;//活动
    public static final int CALORIES = 10;//热量
    public static final int HEART_RATE = 11;//心率
    public static final int PRESSURE = 12;//压力
    public static final int SLEEP = 13;
    public static final int DATE = 14;
    public static final int WEATHER = 15;
    public static final int BATTERY = 16;
    public static final int TOP_WIDGET = 17;
    public static final int WEEK = 18;
    public static final int HISTOGRAM_LEFT = 19;
    public static final int HISTOGRAM_RIGHT = 20;
    public static final int ELECTRONIC_TIME = 21;
    public static final int CENTRE_WIDGET = 22; // 中心
    public static final int TOP_RIGHT_WIDGET = 23; // 右上角
    public static final int BOTTOM_RIGHT_WIDGET = 24; // 右下角
    public static final int TOP_LEFT_WIDGET = 25; // 左上角
    public static final int BOTTOM_LEFT_WIDGET = 26; // 左下角
    public static final int BOTTOM_CENTRE_WIDGET = 27; // 底部中间
    public static final int CENTRE_RIGHT_WIDGET = 28; // 右侧中间
    public static final int OUTER_FRAME_WIDGET = 29; // 外框

    public static final int TOP_CENTRE_WIDGET = 30;

    public static final int POINTER_HOUR = 31;//时分秒指针
    public static final int POINTER_MINUTE = 32;
    public static final int POINTER_SECOND = 33;

    /**
     * Keyed by configuration name. Every constant above has exactly one entry and no two entries
     * share a code, so each code maps back to a single name. A constant added without a put here
     * makes both lookups throw for it.
     */
    private static HashMap<String, Integer> sComponentTypeArray = new HashMap<>();

    static {
        sComponentTypeArray.put("BACKGROUND", BACKGROUND);
        sComponentTypeArray.put("CALIBRATION", CALIBRATION);
        sComponentTypeArray.put("POINTER", POINTER);
        sComponentTypeArray.put("COLOR", COLOR);
        sComponentTypeArray.put("LEFT_WIDGET", LEFT_WIDGET);
        sComponentTypeArray.put("BOTTOM_WIDGET", BOTTOM_WIDGET);
        sComponentTypeArray.put("RIGHT_WIDGET", RIGHT_WIDGET);
        sComponentTypeArray.put("DISTANCE", DISTANCE);
        sComponentTypeArray.put("STEP", STEP);
        sComponentTypeArray.put("ACTIVE", ACTIVE);
        sComponentTypeArray.put("CALORIES", CALORIES);
        sComponentTypeArray.put("HEART_RATE", HEART_RATE);
        sComponentTypeArray.put("PRESSURE", PRESSURE);
        sComponentTypeArray.put("SLEEP", SLEEP);
        sComponentTypeArray.put("DATE", DATE);
        sComponentTypeArray.put("WEATHER", WEATHER);
        sComponentTypeArray.put("BATTERY", BATTERY);
        sComponentTypeArray.put("TOP_WIDGET", TOP_WIDGET);
        // The key is WEEKDAY, not WEEK, so configuration must spell it WEEKDAY, and
        // getComponentName(18) returns WEEKDAY.
        sComponentTypeArray.put("WEEKDAY", WEEK);
        sComponentTypeArray.put("HISTOGRAM_LEFT", HISTOGRAM_LEFT);
        sComponentTypeArray.put("HISTOGRAM_RIGHT", HISTOGRAM_RIGHT);
        sComponentTypeArray.put("ELECTRONIC_TIME", ELECTRONIC_TIME);
        sComponentTypeArray.put("CENTRE_WIDGET", CENTRE_WIDGET);
        sComponentTypeArray.put("TOP_RIGHT_WIDGET", TOP_RIGHT_WIDGET);
        sComponentTypeArray.put("BOTTOM_RIGHT_WIDGET", BOTTOM_RIGHT_WIDGET);
        sComponentTypeArray.put("TOP_LEFT_WIDGET", TOP_LEFT_WIDGET);
        sComponentTypeArray.put("BOTTOM_LEFT_WIDGET", BOTTOM_LEFT_WIDGET);
        sComponentTypeArray.put("BOTTOM_CENTRE_WIDGET", BOTTOM_CENTRE_WIDGET);
        sComponentTypeArray.put("CENTRE_RIGHT_WIDGET", CENTRE_RIGHT_WIDGET);
        sComponentTypeArray.put("OUTER_FRAME_WIDGET", OUTER_FRAME_WIDGET);
        sComponentTypeArray.put("TOP_CENTRE_WIDGET", TOP_CENTRE_WIDGET);
        sComponentTypeArray.put("POINTER_HOUR", POINTER_HOUR);
        sComponentTypeArray.put("POINTER_MINUTE", POINTER_MINUTE);
        sComponentTypeArray.put("POINTER_SECOND", POINTER_SECOND);
    }

    /**
     * Reverse lookup by a linear scan over all keys, so its cost grows with the map. The HashMap's
     * iteration order does not matter because codes are unique: for example, 31 returns
     * POINTER_HOUR. A null or unknown code such as 34 matches no entry, because equals on a
     * non-null value is false for null, so the method throws.
     */
    public static String getComponentName(Integer componentType) throws PresenterException {
        for (String key : sComponentTypeArray.keySet()) {
            Integer type = sComponentTypeArray.get(key);
            if (type != null && type.equals(componentType)) {
                return key;
            }
        }
        throw new PresenterException(componentType + "对应的ComponentName不存在，请检查XML配置！");
    }

    /**
     * Direct map lookup, so the name must match a key exactly, including case. An unknown or null
     * name gets null back from the map and throws instead of being unboxed.
     */
    public static int getComponentType(String componetName) throws PresenterException {
        Integer integer = sComponentTypeArray.get(componetName);
        if (integer == null) {
            throw new PresenterException(componetName + "对应的ComponentType不存在，请检查XML配置！");
        }
        return integer;
    }

}
