package cn.selnorex.util.unit;

/**
 * 距离工具类
 *
 */

public class DistanceUtil {

    public static final float MI_TO_ME = 1.609f;
    public static final int KILO = 1000;
    public static final int UNIT_METRIC = 0;
    public static final int UNIT_INCH = 1;

    public static final int MIN_TO_SECOND = 60;
    public static final int HOUR_TO_SECOND = MIN_TO_SECOND * 60;

    /**
     * 获取 秒
     *
     * @param timeStamp 毫秒
     * @return
     */
    public static long getSecondStamp(long timeStamp) {
        return timeStamp / 1000;
    }

    /**
     * 转换成单位数据 需要转化： 英制的情况下
     *
     * @param distance
     * @return
     */
    public static float getUnitDistance(float distance, int unit) {
        if (isUnitInch(unit)) {
            // Converts kilometres to miles, for example 10 km divided by 1.609 gives about 6.215
            // mi. The constant is read as kilometres per mile, not metres.
            distance = distance / MI_TO_ME;
        }
        return distance;
    }

    /**
     * 显示的都是公制
     *
     * @param distance
     * @param unit
     * @return
     */

    public static float getMeterDistance(float distance, int unit) {
        if (isUnitInch(unit)) {
            distance = distance * MI_TO_ME;
        }
        return distance;
    }

    /**
     * 获取速度 km/h
     *
     * @param distance 米
     * @param second   秒
     * @return
     */
    public static float getSpeed(float distance, int second) {
        distance = DistanceUtil.unitKilo(distance);
        // Metres become kilometres, then are scaled per hour. For example 1000 m in 360 s gives 1
        // × 3600 / 360 = 10 km/h. A second value of 0 gives infinity or NaN.
        return distance * HOUR_TO_SECOND / second;
    }

    /**
     * 将公制速度转换成对应单位的速度
     */
    public static float getUnitSpeed(float speed, int unit) {
        return speed / getMultipliesFromUnit(unit);
    }

    /**
     * 公制下的配速单位数值转换成另一种单位制度数值。如公制为5min/km 转换为英制应该是8min/mi
     *
     * @param pace 当前单位制度数值
     * @param unit 此单位制度
     * @return
     */
    public static float getUnitPace(float pace, int unit) {
        // A pace in minutes per kilometre grows by 1.609 in miles, for example 5 becomes about
        // 8.05.
        return pace * getMultipliesFromUnit(unit);
    }

    private static float getMultipliesFromUnit(int unit) {
        return isUnitInch(unit) ? MI_TO_ME : 1f;
    }

    /**
     * 获取速度 km/h
     *
     * @param speed m/s
     * @return
     */
    public static float getKiloSpeed(float speed) {
        // Multiplying m/s by 3600 and dividing by 1000 gives km/h, for example 1 m/s becomes 3.6.
        speed = speed * HOUR_TO_SECOND;
        return DistanceUtil.unitKilo(speed);
    }

    /**
     * 获取配速（时间 / 距离），距离为 0 时返回 0
     *
     * @param second   秒
     * @param distance 距离
     * @return
     */
    public static float getPace(int second, float distance) {
        float pace = 0;
        if (distance != 0) {
            // The units are seconds per whatever unit distance is given in. Only an exact 0
            // distance is guarded.
            pace = second / distance;
        }
        return pace;
    }

    public static boolean isUnitInch(int unit) {
        return unit == UNIT_INCH;
    }

    /**
     * 千米变成米
     *
     * @param meter 千米
     * @return
     */
    public static float kilo(float meter) {
        return meter * KILO;
    }

    /**
     * 获取千米
     *
     * @param meter 米
     * @return
     */
    public static float unitKilo(float meter) {
        return meter / KILO;
    }


}
