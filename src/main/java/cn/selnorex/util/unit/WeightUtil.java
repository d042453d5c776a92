/*
 * Maps a weight stored in kilograms to a two-column picker of whole number plus tenths, in
 * kilograms (30 to 199) or pounds (70 to 450), and back. getRangeText and getDecimalArray supply
 * the column texts, getIndex turns a stored weight into a DoubleIndex, and getIndexKgValue turns
 * both positions back into kilograms; any unit other than DistanceUtil.UNIT_INCH counts as
 * kilograms.
 */
package cn.selnorex.util.unit;

public class WeightUtil {

    public static final int RANGE_KG_MIN = 30;
    public static final int RANGE_KG_MAX = 199;

    public static final int RANGE_POUND_MIN = 70;
    public static final int RANGE_POUND_MAX = 450;

    private static final int UNIT_INCH = DistanceUtil.UNIT_INCH;

    public static final float METRIC_TO_INCH_RATE = 2.2046225f;


    /**
     * firstIndex points into getRangeText and secondIndex into getDecimalArray.
     */
    public static class DoubleIndex {
        public int firstIndex;
        public int secondIndex;

    }

    /**
     * * 获取范围数字
     *
     * @param unit {@link DistanceUtil#UNIT_INCH}
     * @return
     */
    public static String[] getRangeText(int unit) {
        boolean isInch = unit == UNIT_INCH;
        int numberMax = isInch ? RANGE_POUND_MAX : RANGE_KG_MAX;
        int numberMin = isInch ? RANGE_POUND_MIN : RANGE_KG_MIN;
        int size = numberMax - numberMin + 1;
        String[] result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = String.valueOf(numberMin + i);
        }
        return result;
    }

    public static String[] getDecimalArray() {
        String[] array = new String[10];
        for (int i = 0; i < 10; i++) {
            array[i] = "." + i;
        }
        return array;
    }

    public static DoubleIndex getIndex(float valueKg, int unit) {
        boolean isInch = unit == UNIT_INCH;
        float showValue = getUnitWeight(valueKg, unit);
        // Rounding to one decimal first keeps the tenths consistent with the whole part; e.g. 70
        // kg is 154.3236 lb, rounded to 154.3, giving firstIndex 84 and secondIndex 3.
        showValue = Math.round(showValue * 10f) / 10f;
        DoubleIndex result = new DoubleIndex();
        result.firstIndex = getFirstIndex((int) showValue, isInch);
        result.secondIndex = getSecondIndex(showValue);
        return result;
    }

    private static int getFirstIndex(int showValue, boolean isInch) {
        int numberMax = isInch ? RANGE_POUND_MAX : RANGE_KG_MAX;
        int numberMin = isInch ? RANGE_POUND_MIN : RANGE_KG_MIN;
        // Clamping moves an out-of-range weight to the first or last whole value but leaves its
        // tenths index as computed.
        return Math.min(numberMax - numberMin, Math.max(0, showValue - numberMin));
    }

    private static int getSecondIndex(float floatValue) {
        // The small offset absorbs float error in the fraction, such as 154.3 minus 154 coming out
        // just under 0.3.
        float dCount = (floatValue - (int) floatValue + 0.00001f) * 10f;
        // getIndex rounds to one decimal first, so this stays within getDecimalArray's range of 0
        // to 9.
        return Math.round(dCount);
    }

    public static float getIndexKgValue(int integerIndex, int decimalIndex, int unit) {
        boolean isInch = unit == UNIT_INCH;
        // For example indices 10 and 5 in pounds give 80.5 lb, about 36.51 kg.
        int startValue = isInch ? RANGE_POUND_MIN : RANGE_KG_MIN;
        float floatValue = integerIndex + startValue + decimalIndex * 1f / 10;
        return getKgWeight(floatValue, unit);
    }

    public static float getUnitWeight(float valueKg, int unit) {
        if (!isUnitInch(unit)) {
            return valueKg;
        }
        return valueKg * METRIC_TO_INCH_RATE;
    }

    public static float getKgWeight(float valueUnit, int unit) {
        if (!isUnitInch(unit)) {
            return valueUnit;
        }
        return valueUnit / METRIC_TO_INCH_RATE;
    }

    public static int getMgFromKg(float valueKg) {
        // The cast truncates toward zero, and weights above about 2147 kg exceed int range.
        return (int) (valueKg * 1000000f);
    }

    public static boolean isUnitInch(int weightUnit) {
        return weightUnit == UNIT_INCH;
    }

}
