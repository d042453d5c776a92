/*
 * Maps a height stored in centimetres to picker positions in either centimetres (90 to 240) or
 * inches (36 to 95) and back; any unit other than DistanceUtil.UNIT_INCH is treated as
 * centimetres. getRangeValueList lists the picker values, getIndex finds a stored height's
 * position, and getIndexCMValue converts a position back to centimetres.
 */
package cn.selnorex.util.unit;

public class HeightUtil {

    public static final int RANGE_CM_MIN = 90;
    public static final int RANGE_CM_MAX = 240;

    public static final int RANGE_INCH_MIN = 36;
    public static final int RANGE_INCH_MAX = 95;

    private static final int UNIT_INCH = DistanceUtil.UNIT_INCH;


    private static final float INCH_TO_CM = 2.54f;

    public static int[] getRangeValueList(int unit) {
        boolean isInch = unit == UNIT_INCH;
        int numberMax = isInch ? RANGE_INCH_MAX : RANGE_CM_MAX;
        int numberMin = isInch ? RANGE_INCH_MIN : RANGE_CM_MIN;
        int size = numberMax - numberMin + 1;

        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = numberMin + i;
        }
        return result;
    }

    public static int getIndex(float valueCM, int unit) {
        boolean isInch = unit == UNIT_INCH;
        int showValue = getUnitDisplayHeight(valueCM, unit);
        int numberMax = isInch ? RANGE_INCH_MAX : RANGE_CM_MAX;
        int numberMin = isInch ? RANGE_INCH_MIN : RANGE_CM_MIN;
        // Clamps to the list bounds; e.g. 175 cm in inches is 68.9, rounded to 69, giving index
        // 33, while 250 cm gives the last index, 150.
        return Math.min(numberMax - numberMin, Math.max(0, showValue - numberMin));
    }

    public static int getUnitDisplayHeight(float valueCM, int unit) {
        float value = unit == UNIT_INCH ? (valueCM / INCH_TO_CM) : valueCM;
        return Math.round(value);
    }

    public static float getIndexCMValue(int index, int unit) {
        boolean isInch = unit == UNIT_INCH;
        int numberMin = isInch ? RANGE_INCH_MIN : RANGE_CM_MIN;
        int floatValue = index + numberMin;
        return getCMValue(floatValue, unit);
    }

    private static float getCMValue(int floatValue, int unit) {
        if (unit == UNIT_INCH) {
            return floatValue * INCH_TO_CM;
        }
        return floatValue;
    }


}
