/*
 * Formats floats to a fixed number of decimals, either rounding down or rounding half-down through
 * BigDecimal, and can strip an all-zero fraction so "12.00" becomes "12". The text methods build
 * on the same BigDecimal scaling, then pass through POINT_PATTERN when keepPoint is false.
 */
package cn.selnorex.util.unit;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字格式化
 *
 */

public class NumberFormatUtil {


    /**
     * Only matches unsigned digits followed by a fraction of zeros, so "-3.0" and "1.50" are
     * returned unchanged.
     */
    public final static Pattern POINT_PATTERN = Pattern.compile("^(\\d+)\\.[0]+$");

    /**
     * 向下取值
     * @param value
     * @param pointCount
     * @param keepPoint
     * @return
     */
    public static String getFormatTextFloor(float value, int pointCount, boolean keepPoint) {
        float adjust = getFormatFloatFloor(value, pointCount);
        String numberStr = String.format("%." + pointCount + "f", adjust);
        if (keepPoint) {
            return numberStr;
        }
        return getNoPointValueTextIfNeed(numberStr);

    }

    /**
     * 向下取值
     * @param value
     * @param pointCount
     * @return
     */
    public static float getFormatFloatFloor(float value, int pointCount) {
        // The small offset of 10 to the power -(pointCount+2) lifts floats stored just below their
        // decimal value; e.g. 1.29 held as 1.2899999 becomes 1.2900999 and floors to 1.29 instead
        // of 1.28.
        float adjust = 1f / simplePow(pointCount + 2);
        value += adjust;
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal number = bigDecimal.setScale(pointCount, BigDecimal.ROUND_FLOOR);
        return number.floatValue();
    }

    /**
     * 向下取值
     * @param value
     * @param pointCount
     * @return
     */
    public static String getFormatTextFloor(float value, int pointCount) {
        return getFormatTextFloor(value, pointCount, true);
    }

    /**
     * 四舍五入（恰好一半时舍去）
     * @param value
     * @param pointCount
     * @param keepPoint
     * @return
     */
    public static String getFormatTextRound(float value, int pointCount, boolean keepPoint) {
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal number = bigDecimal.setScale(pointCount, BigDecimal.ROUND_HALF_DOWN);
        // String.valueOf on the float drops trailing zeros, so with pointCount 2 the value 2.5
        // gives "2.5", not "2.50".
        String numberStr = String.valueOf(number.floatValue());
        if (keepPoint) {
            return numberStr;
        }
        return getNoPointValueTextIfNeed(numberStr);
    }

    /**
     * 四舍五入（恰好一半时舍去）
     * @param value
     * @param pointCount
     * @return
     */
    public static float getFormatFloatRound(float value, int pointCount) {
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal number = bigDecimal.setScale(pointCount, BigDecimal.ROUND_HALF_DOWN);
        return number.floatValue();
    }

    /**
     * 四舍五入（恰好一半时舍去）
     * @param value
     * @param pointCount
     * @return
     */
    public static String getFormatTextRound(float value, int pointCount) {
        return getFormatTextRound(value, pointCount, true);
    }

    /**
     * 是整数则转换成整数，否则返回小数
     *
     * @param numberStr
     * @return
     */
    private static String getNoPointValueTextIfNeed(String numberStr) {
        numberStr = String.valueOf(numberStr);
        Matcher matcher = POINT_PATTERN.matcher(numberStr);
        if (matcher.find()) {
            numberStr = matcher.group(1);
        }
        return numberStr;
    }

    public static String getNoPointValueTextIfNeed(float value) {
        String numberStr = String.valueOf(value);
        Matcher matcher = POINT_PATTERN.matcher(numberStr);
        if (matcher.find()) {
            numberStr = matcher.group(1);
        }
        return numberStr;
    }



    /**
     * Returns 10 to the power count in int arithmetic, which holds only up to count 9, that is
     * pointCount 7 in getFormatFloatFloor.
     */
    private static int simplePow(int count) {
        int value = 1;
        for (int i = 0; i < count; i++) {
            value *= 10;
        }
        return value;
    }
}
