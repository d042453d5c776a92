/*
 * Converts between metric and imperial lengths, weights and speeds, truncates floats to one or two
 * decimals, and builds display values with unit labels. getDistanceValue reads the stored unit
 * type to choose between mile and kilometre conversion and a precision. The getShow methods clamp
 * converted values into fixed ranges. Most of the rounding here truncates toward zero rather than
 * rounding to nearest.
 */
package cn.selnorex.iting.utils;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 单位转换工具类
 *
 */
public class UnitUtils {
    private UnitUtils() {
    }

    /**
     * 厘米转换为英寸
     */
    private static float cm2In(float cm) {
        return cm / 2.54f;
    }

    /**
     * 英寸转换为厘米
     */
    public static float inToCm(float in) {
        return in * 2.54f;
    }

    /**
     * 厘米转换为英尺/英寸
     * return int[0] 英尺 int[1]英寸
     */
    public static int[] cm2FtIn(float cm) {
        // Feet are the floor of cm / 30.48, and inches are the rounded remainder. A remainder that
        // rounds to 12 carries into feet. Example: 182 cm is 71.65 in, or 5 ft 11.65 in; 11.65
        // rounds to 12, so the result becomes 6 ft 0 in.
        int[] result = new int[2];
        result[0] = (int) Math.floor(cm / 30.48);
        double in = (cm / 2.54) - result[0] * 12;
        result[1] = (int) Math.round(in);
        if (Math.round(in) == 12) {
            //如果英寸大于11，英尺进1英寸清0
            result[0]++;
            result[1] = 0;
        }
        return result;
    }

    /**
     * 英尺/英寸转换为厘米
     */
    public static float ftInTocm(float ftIn) {
        // Multiplies by 30.48, so the argument is read as decimal feet, not feet plus inches.
        // Example: 5.5 gives 167.64.
        return ftIn * 30.48f;
    }

    /**
     * 千克转换为磅
     */
    public static float kgToPound(float kg) {
        return kg * 2.2046f;
    }

    /**
     * 磅转换为千克
     */
    public static float PoundToKg(float pound) {
        return pound / 2.2046f;
    }

    /**
     * Multiplies by 1.609, so 10 becomes 16.09. perHourMeterToMile divides by the same factor.
     */
    public static float perHourMeterToKM(float d) {
        return d * 1.609f;
    }

    public static float perHourMeterToMile(float d) {
        return d / 1.609f;
    }

    /**
     * 米转换英里
     */
    public static float meterToMileN(float n) {
        // Multiplies by 0.0006214 and then truncates to one decimal. Example: 5000 m gives 3.107,
        // returned as 3.1.
        return (int) ((n * 0.0006214 * 10)) / 10f;
    }

    public static float meterToMile(float d) {
        return d / 1609f;
    }

    /**
     * 米转换公里
     */
    public static float meterToKMN(float n) {
        float d = n / 1000f;
        return d * 10 / 10;
    }

    public static float meterToKM(float d) {
        return d / 1000f;
    }


    public static float getOnePointValue(float value) {
        // Truncates toward zero instead of rounding. Example: 2.37 gives 2.3 and -2.37 gives -2.3.
        // getTwoPointValue does the same with two decimals.
        float num = ((int) (value * 10)) * 1.f / 10;
        return num;
    }

    public static float getTwoPointValue(float value) {
        float num = ((int) (value * 100)) * 1.f / 100;
        return num;
    }

    public static String getValueWithOnePoint(float value) {
        // Whole values print without a decimal. Example: 170.0 gives "170", and 170.56 truncates
        // to "170.5".
        int num = (int) (value * 10);
        if (num % 10 == 0) {
            return num / 10 + "";
        } else {
            return (num * 1f / 10) + "";
        }
    }

    /**
     * 获取距离
     */
    public static float getDistanceValue(float distance) {
        // In imperial mode, miles are truncated to one decimal, but below 0.1 mile the value is
        // recomputed with two decimals so short distances do not show 0. Metric mode uses two
        // decimals of km under 100 m and one decimal otherwise. Example: 120 m is 0.0745 mi, which
        // becomes 0.0 and is recomputed as 0.07; 1550 m gives 1.5 km.
        if (SharedPreferenceService.getUnitType() == 1) {//英制
            float m = meterToMile(distance);//英里（保留一位小数点）
            m = getOnePointValue(m);
            if (m < 0.1) {
                return getTwoPointValue(meterToMile(distance));
            } else {
                return m;
            }
        } else {
            if (distance < 100) {
                return getTwoPointValue(distance * 1.f / 1000);//保留两个小数点距离显示
            } else {
                return getOnePointValue(distance * 1.f / 1000);//保留一个小数点距离显示
            }
        }
    }

    /**
     * 获取距离单位
     */
    public static int getDistanceUnit() {
        // Reads the unit type from the stored UserInfo, not from getUnitType. Null user info means
        // kilometres.
        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        if (userInfo != null && userInfo.getUnitType() == 1) {
            return R.string.unit_mi;
        } else {
            return R.string.unit_km;
        }
    }

    public static float getRealNum(String num) {
        // Cuts a decimal string to one place with RoundingMode.DOWN. Example: "3.79" gives 3.7.
        // Non-numeric text throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(num);
        BigDecimal bigDecimal2 = bigDecimal.setScale(1, RoundingMode.DOWN);
        return bigDecimal2.floatValue();
    }

    public static String getShowHeight(float height, int unitType) {
        // Unit types other than 0 or 1 return the number with no unit appended.
        String content = getValueWithOnePoint(height);
        if (unitType == 0) {//公制
            content += ITINGApplication.getPowerContext().getContext().getString(R.string.unit_cm);
        } else if (unitType == 1) {//英制
            content += ITINGApplication.getPowerContext().getContext().getString(R.string.unit_ft_in);
        }
        return content;
    }

    public static String getShowWeight(float weight, int unitType) {
        String content = getValueWithOnePoint(weight);
        if (unitType == 0) {//公制
            content += ITINGApplication.getPowerContext().getContext().getString(R.string.unit_kg);
        } else if (unitType == 1) {//英制
            content += ITINGApplication.getPowerContext().getContext().getString(R.string.unit_lbs);
        }
        return content;
    }

    public static int[] getShowFtInWeight(float kg) {
        // Splits pounds into whole pounds and tenths, truncating both, then clamps the result to
        // 70.0 to 882.9 lb. Example: 80 kg is 176.368 lb, giving [176, 3].
        float pound = UnitUtils.kgToPound(kg);
        int[] result = new int[2];
        result[0] = (int) pound;
        result[1] = (int) (pound * 10) % 10;
        if (result[0] > 882) {
            result[0] = 882;
            result[1] = 9;
        } else if (pound < 70) {
            result[0] = 70;
            result[1] = 0;
        }
        return result;
    }

    public static int[] getShowMetricWeight(float kg) {
        // Performs the same split in kilograms, clamped to 30.0 to 400.9.
        int[] result = new int[2];
        result[0] = (int) kg;
        result[1] = (int) (kg * 10) % 10;
        if (result[0] > 400) {
            result[0] = 400;
            result[1] = 9;
        } else if (result[0] < 30) {
            result[0] = 30;
            result[1] = 0;
        }
        return result;
    }

    /**
     * 主要用于需要显示的身高
     */
    public static int[] getShowFtInHeight(float cm) {
        // Clamps the feet/inch pair from cm2FtIn to the range 2 ft 0 in through 8 ft 0 in. Any
        // value outside that range has its inches reset to 0.
        int[] result = UnitUtils.cm2FtIn(cm);
        if (result[0] > 8) {
            result[0] = 8;//最大英尺
            result[1] = 0;//英寸
        } else if (result[0] < 2) {
            result[0] = 2;
            result[1] = 0;
        }
        return result;
    }

    public static float cmToFtin(float cm) {
        // Returns decimal feet. Example: 182.88 cm gives 6.0.
        return cm / 30.48f;
    }
}
