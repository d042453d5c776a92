/*
 * Collects a custom watch face layout and encodes it as a byte payload in one of three formats,
 * picked by protocolType in getBytes. The old format is a fixed block of 2-byte element positions
 * with style bytes at set offsets. The new format is a run of tag-length-value records covering
 * only the fields that are set. The third format turns each Mode in modeList into records keyed by
 * list position, icon type and command type. Null arrays, -1 styles and each Mode's sentinel
 * values mark what is absent.
 */
package cn.selnorex.bluetooth.mode;

import android.graphics.Color;
import android.graphics.Point;

import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.Arrays;
import java.util.List;

/**
 * @description: 自定义表盘
 */

public class CustomizeWatchFaceBT
{
    /**
     * Protocol selectors read by getBytes; any other value is encoded with the old format.
     */
    public static final int CUSTOMIZE_PROTOCOL_OLD = 1;//旧协议
    public static final int CUSTOMIZE_PROTOCOL_NEW = 2;//新的自定义表盘协议
    public static final int CUSTOMIZE_PROTOCOL_l42AP = 3;

    public int protocolType = CUSTOMIZE_PROTOCOL_OLD;

    public byte[] bCRCOrId     = null;//数据校验和或ID
    /**
     * Coordinate arrays are copied as raw bytes. The old format takes their first two bytes, while
     * the new format writes the whole array behind a tag and a one-byte length.
     */
    public byte[] heartRateCoordinate   = null;//心率坐标
    public byte[] stepCoordinate        = null;//步数坐标
    public byte[] caloriesCoordinate    = null;//卡路里坐标
    public byte[] distanceCoordinate    = null;//距离坐标
    public byte[] dateCoordinate        = null;//日期坐标
    public byte[] weatherCoordinate     = null;//天气坐标
    public byte[] batteryCoordinate     = null;//电池坐标
    public byte[] sportTimeCoordinate   = null;//运动计时坐标
    public byte[] secondTimeZoneCoordinate = null;//第二时区坐标
    /**
     * Written only by the new format, as one extra byte after the second time zone coordinate and
     * counted in that record's length.
     */
    public int secondTimeZoneColor;//新版本独有，第二时区颜色
    public byte[] pureBackgroundColor   = null;//纯色背景
    public byte[] activeGraphCoordinate = null;//目标达成图坐标
    /**
     * In the new format -1 means unset and the record is omitted. The old format always writes
     * both style bytes, so -1 goes out as 0xFF.
     */
    public int watchFaceStyle = -1;//表盘样式
    public int pointStyle = -1;//指针样式


    public CustomizeWatchFaceBT(){}

    /**
     * @param protocolType 协议类型
     */
    public CustomizeWatchFaceBT(int protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * Read only by the third format; each entry becomes records keyed by its 1-based position in
     * this list.
     */
    public List<Mode> modeList;

    /**
     * 旧版本的协议
     */
    private byte[] parseOldBytes() {
        // Nine 2-byte positions plus style bytes at offsets 10 and 13; bytes 20 and 21 are never
        // written and stay zero.
        byte[] contents = new byte[22];
        byte[] heartRate = getOldRealPosition(this.heartRateCoordinate);
        byte[] step = getOldRealPosition(this.stepCoordinate);
        byte[] calories = getOldRealPosition(this.caloriesCoordinate);
        byte[] distance = getOldRealPosition(this.distanceCoordinate);
        byte[] date = getOldRealPosition(this.dateCoordinate);
        byte[] weather = getOldRealPosition(this.weatherCoordinate);
        byte[] battery = getOldRealPosition(this.batteryCoordinate);
        byte[] sportTime = getOldRealPosition(this.sportTimeCoordinate);
        byte[] secondTimeZone = getOldRealPosition(this.secondTimeZoneCoordinate);
        // Only the first two bytes of each array are copied, so any non-null coordinate array must
        // hold at least two bytes or arraycopy throws.
        System.arraycopy(heartRate, 0, contents, 0, 2);
        System.arraycopy(step, 0, contents, 2, 2);
        System.arraycopy(calories, 0, contents, 4, 2);
        System.arraycopy(distance, 0, contents, 6, 2);
        System.arraycopy(date, 0, contents, 8, 2);
        contents[10] = (byte) watchFaceStyle;//表盘样式
        System.arraycopy(weather, 0, contents, 11, 2);
        contents[13] = (byte) pointStyle;//指针样式
        System.arraycopy(battery, 0, contents, 14, 2);
        System.arraycopy(sportTime, 0, contents, 16, 2);
        System.arraycopy(secondTimeZone, 0, contents, 18, 2);
        return contents;
    }

    /**
     * A null position becomes FF FF, the old layout's marker for an absent element; a non-null
     * array is returned as is, not copied.
     */
    private byte[] getOldRealPosition(byte[] previousPosition) {
        if (previousPosition == null) {
            return new byte[]{(byte) 0xFF, (byte) 0xFF};
        }
        return previousPosition;
    }


    /**
     * Encodes modeList as records, each made of a 4-byte header (list position, icon type, command
     * type, payload length) and a payload. Coordinate and size records carry two 2-byte values,
     * color four bytes, time zone three bytes and city its name bytes. Returns null when the list
     * is null or empty or no entry yields a record.
     */
    public byte[] parseL42APBytes() {
        if (modeList == null || modeList.size() == 0) {
            return null;
        }
        byte[] contents;
        // This first pass only sizes the buffer: 8 bytes per coordinate, size or color record, 7
        // per time zone record, and 4 plus the name bytes per city record.
        int len = 0;
        for (Mode mode : modeList) {
            // Entries with a negative iconType add nothing to the size, and the write loop below
            // skips them too; both loops have to match.
            if (mode.iconType < 0) {
                continue;
            }
            if (mode.coordinate != null) {
                len += 8;
            }
            if (mode.size != null) {
                len += 8;
            }
            // A color of 0 counts as unset, so fully transparent black is never sent; likewise an
            // offset of exactly -1 is treated as unset.
            if (mode.color != 0) {
                len += 8;
            }
            if (mode.offset != -1) {
                len += 7;
            }
            // Only null is checked here, so an empty name still yields a 4-byte record with length
            // 0.
            if (mode.city != null) {
                len += (4 + mode.city.getBytes().length);
            }
        }
        if (len == 0) {
            return null;
        }
        contents = new byte[len];
        int index = 0;
        for (int i = 0; i < modeList.size(); i ++) {
            Mode mode = modeList.get(i);
            if (mode.iconType < 0) {
                continue;
            }
            // The id counts skipped entries too, so ids can have gaps; the byte casts keep only
            // the low eight bits.
            int id = (byte) (i + 1);
            int iconType = (byte) mode.iconType;

            if (mode.coordinate != null) {
                contents[index ++] = (byte) id;
                contents[index ++] = (byte) iconType;
                contents[index ++] = 0;//命令类型，坐标
                contents[index ++] = 4;//长度
                // Width 2 is what the 8-byte record size assumes for the two axes.
                byte[] x = ParseUtil.intToByteArray(mode.coordinate.x, 2);
                byte[] y = ParseUtil.intToByteArray(mode.coordinate.y, 2);
                System.arraycopy(x, 0, contents, index, x.length);
                index += x.length;
                System.arraycopy(y, 0, contents, index, y.length);
                index += y.length;
            }

            if (mode.size != null) {
                contents[index ++] = (byte) id;
                contents[index ++] = (byte) iconType;
                contents[index ++] = 1;//命令类型，大小
                contents[index ++] = 4;//长度
                byte[] x = ParseUtil.intToByteArray(mode.size.x, 2);
                byte[] y = ParseUtil.intToByteArray(mode.size.y, 2);
                System.arraycopy(x, 0, contents, index, x.length);
                index += x.length;
                System.arraycopy(y, 0, contents, index, y.length);
                index += y.length;
            }

            if (mode.color != 0) {
                contents[index ++] = (byte) id;
                contents[index ++] = (byte) iconType;
                contents[index ++] = 2;//命令类型，颜色
                contents[index ++] = 4;//长度
                // Components come from Android Color and are written in red, green, blue, alpha
                // order.
                contents[index ++] = (byte) Color.red(mode.color);
                contents[index ++] = (byte) Color.green(mode.color);
                contents[index ++] = (byte) Color.blue(mode.color);
                contents[index ++] = (byte) Color.alpha(mode.color);
            }

            if (mode.offset != -1) {
                contents[index ++] = (byte) id;
                contents[index ++] = (byte) iconType;
                contents[index ++] = 3;//命令类型，时区
                contents[index ++] = 3;//长度
                contents[index ++] = (byte) (mode.offset >= 0 ? 1 : 0);//正负数
                // Example: offset -16200 gives sign 0, hour 16200 / 3600 = 4 and minute (16200 -
                // 14400) / 60 = 30.
                int hour = (int)Math.floor(Math.abs(mode.offset) / 3600);
                contents[index ++] = (byte)hour;//小时
                contents[index ++] = (byte)((Math.abs(mode.offset) - hour * 3600)/60);//分钟
            }

            if (mode.city != null) {
                byte[] city = mode.city.getBytes();
                contents[index ++] = (byte) id;
                contents[index ++] = (byte) iconType;
                contents[index ++] = 4;//命令类型，城市名
                // The name length must fit in the single length byte; getBytes uses the same
                // default charset as the sizing pass.
                contents[index ++] = (byte) city.length;
                System.arraycopy(city, 0, contents, index, city.length);
                index += city.length;
            }
        }

        LogUtil.i("testsss", "len : " + len + " bytes : " + ParseUtil.byteArrayToHexString(contents));
        return contents;
    }

    /**
     * Encodes each set field as a tag, a one-byte length and the field's bytes, and returns null
     * when nothing is set. Example: a 4-byte heart rate array with watchFaceStyle 2 gives 9 bytes:
     * 00 04, the four bytes, then 05 01 02.
     */
    private byte[] parseNewBytes() {
        int len = 0;
        byte[] heartRate = this.heartRateCoordinate;
        if (heartRate != null) {
            len += heartRate.length + 2;
        }

        byte[] step = this.stepCoordinate;
        if (step != null) {
            len += step.length + 2;
        }

        byte[] calories = this.caloriesCoordinate;
        if (calories != null) {
            len += calories.length + 2;
        }

        byte[] distance = this.distanceCoordinate;
        if (distance != null) {
            len += distance.length + 2;
        }

        byte[] date = this.dateCoordinate;
        if (date != null) {
            len += date.length + 2;
        }

        byte[] weather = this.weatherCoordinate;
        if (weather != null) {
            len += weather.length + 2;
        }

        byte[] battery = this.batteryCoordinate;
        if (battery != null) {
            len += battery.length + 2;
        }

        byte[] sportTime = this.sportTimeCoordinate;
        if (sportTime != null) {
            len += sportTime.length + 2;
        }

        byte[] secondTimeZone = this.secondTimeZoneCoordinate;
        if (secondTimeZone != null) {
            // Three bytes of overhead instead of two: tag, length and the trailing
            // secondTimeZoneColor byte.
            len += secondTimeZone.length + 3;
        }

        byte[] pureBackground = this.pureBackgroundColor;
        if (pureBackground != null) {
            len += pureBackground.length + 2;
        }

        byte[] activeGraph = this.activeGraphCoordinate;
        if (activeGraph != null) {
            len += activeGraph.length + 2;
        }

        // Each style record is a tag, a length of 1 and the value.
        if (watchFaceStyle != -1) {
            len += 3;
        }

        if (pointStyle != -1) {
            len += 3;
        }

        if (len == 0) {
            return null;
        }


        // The write pass must test exactly the same conditions as the sizing pass, or index runs
        // short of or past len.
        int index = 0;
        byte[] contents = new byte[len];
        if (heartRate != null) {
            contents[index ++] = 0;
            contents[index ++] = (byte) heartRate.length;
            System.arraycopy(heartRate, 0, contents, index, heartRate.length);
            index += heartRate.length;
        }


        if (step != null) {
            contents[index ++] = 1;
            contents[index ++] = (byte) step.length;
            System.arraycopy(step, 0, contents, index, step.length);
            index += step.length;
        }

        if (calories != null) {
            contents[index ++] = 2;
            contents[index ++] = (byte) calories.length;
            System.arraycopy(calories, 0, contents, index, calories.length);
            index += calories.length;
        }

        if (distance != null) {
            contents[index ++] = 3;
            contents[index ++] = (byte) distance.length;
            System.arraycopy(distance, 0, contents, index, distance.length);
            index += distance.length;
        }

        if (date != null) {
            contents[index ++] = 4;
            contents[index ++] = (byte) date.length;
            System.arraycopy(date, 0, contents, index, date.length);
            index += date.length;
        }

        // Tags skip 5 and 7 here because those belong to the style records written last, so
        // records are not in tag order.
        if (weather != null) {
            contents[index ++] = 6;
            contents[index ++] = (byte) weather.length;
            System.arraycopy(weather, 0, contents, index, weather.length);
            index += weather.length;
        }

        if (battery != null) {
            contents[index ++] = 8;
            contents[index ++] = (byte) battery.length;
            System.arraycopy(battery, 0, contents, index, battery.length);
            index += battery.length;
        }

        if (sportTime != null) {
            contents[index ++] = 9;
            contents[index ++] = (byte) sportTime.length;
            System.arraycopy(sportTime, 0, contents, index, sportTime.length);
            index += sportTime.length;
        }

        if (secondTimeZone != null) {
            contents[index ++] = 10;
            // The length counts the coordinate bytes plus the color byte appended after them.
            contents[index ++] = (byte) (secondTimeZone.length + 1);
            System.arraycopy(secondTimeZone, 0, contents, index, secondTimeZone.length);
            index += secondTimeZone.length;
            contents[index ++] = (byte) secondTimeZoneColor;
        }

        if (pureBackground != null) {
            contents[index ++] = 11;
            contents[index ++] = (byte) pureBackground.length;
            System.arraycopy(pureBackground, 0, contents, index, pureBackground.length);
            index += pureBackground.length;
        }

        if (activeGraph != null) {
            contents[index ++] = 12;
            contents[index ++] = (byte) activeGraph.length;
            System.arraycopy(activeGraph, 0, contents, index, activeGraph.length);
            index += activeGraph.length;
        }


        if (watchFaceStyle != -1) {
            contents[index ++] = 5;
            contents[index ++] = 1;
            contents[index ++] = (byte) watchFaceStyle;
        }


        if (pointStyle != -1) {
            contents[index ++] = 7;
            contents[index ++] = 1;
            contents[index ++] = (byte) pointStyle;
        }

        return contents;
    }

    /**
     * The old format always returns 22 bytes, while the other two can return null when nothing is
     * set.
     */
    public byte[] getBytes() {
        switch (protocolType) {
            case CUSTOMIZE_PROTOCOL_OLD:
                return parseOldBytes();
            case CUSTOMIZE_PROTOCOL_NEW:
                return parseNewBytes();
            case CUSTOMIZE_PROTOCOL_l42AP:
                return parseL42APBytes();
            default:
                return parseOldBytes();
        }
    }

    @Override
    public String toString() {
        return "CustomizeWatchFaceBT{" +
                "protocolType=" + protocolType +
                ", bCRCOrId=" + Arrays.toString(bCRCOrId) +
                ", heartRateCoordinate=" + Arrays.toString(heartRateCoordinate) +
                ", stepCoordinate=" + Arrays.toString(stepCoordinate) +
                ", caloriesCoordinate=" + Arrays.toString(caloriesCoordinate) +
                ", distanceCoordinate=" + Arrays.toString(distanceCoordinate) +
                ", dateCoordinate=" + Arrays.toString(dateCoordinate) +
                ", weatherCoordinate=" + Arrays.toString(weatherCoordinate) +
                ", batteryCoordinate=" + Arrays.toString(batteryCoordinate) +
                ", sportTimeCoordinate=" + Arrays.toString(sportTimeCoordinate) +
                ", secondTimeZoneCoordinate=" + Arrays.toString(secondTimeZoneCoordinate) +
                ", secondTimeZoneColor=" + secondTimeZoneColor +
                ", pureBackgroundColor=" + Arrays.toString(pureBackgroundColor) +
                ", activeGraphCoordinate=" + Arrays.toString(activeGraphCoordinate) +
                ", watchFaceStyle=" + watchFaceStyle +
                ", pointStyle=" + pointStyle +
                '}';
    }

    /**
     * One watch face element for the third format. A fresh Mode is skipped until iconType is zero
     * or more, and then it yields one record for each field moved off its constructor default.
     */
    public static class Mode{
        public int iconType;
        public Point coordinate;
        public Point size;
        public int color;
        /**
         * -1 is the unset value; other values are split into sign, hours and minutes by
         * parseL42APBytes.
         */
        public int offset;//单位秒
        public String city;

        public Mode() {
            iconType = -1;
            coordinate = null;
            size = null;
            color = 0;
            offset = -1;
            city = null;
        }

        @Override
        public String toString() {
            return "Mode{" +
                    "iconType=" + iconType +
                    ", coordinate=" + coordinate +
                    ", size=" + size +
                    ", color=" + color +
                    ", offset=" + offset +
                    ", city='" + city + '\'' +
                    '}';
        }
    }
}
