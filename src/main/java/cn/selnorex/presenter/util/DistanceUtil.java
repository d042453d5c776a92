/*
 * Converts distances between metres, kilometres and miles, and derives pace and speed; the
 * formulas assume distance in metres and time in seconds. Unit code 1 selects miles and scales by
 * 1.609. Any other code is treated as metric with factor 1.
 */
package cn.selnorex.presenter.util;

public class DistanceUtil {
    public static final int KILO = 1000;
    public static final float MI_TO_ME = 1.609f;
    public static final int MIN_TO_SECOND = 60;
    public static final int HOUR_TO_SECOND = 3600;

    private static final int UNIT_INCH = 1;

    public static long getSecondStamp(long timeMillis) {
        return timeMillis / 1000;
    }

    /**
     * 导入一个UTC时间戳，计算并返回其分钟时间戳
     * @param timeMillis UTC时间戳
     * @return 向下取整到整分钟的秒级时间戳
     */
    public static long getMinutesStamp(long timeMillis) {
        long second = getSecondStamp(timeMillis);
        // Example: 125,000 ms → 125 s → 125 − 125 % 60 = 120.
        return second - second % MIN_TO_SECOND;
    }

    public static float getUnitDistance(float distanceMeter, int unit) {
        if(isUnitInch(unit)) {
            return distanceMeter / MI_TO_ME;
        } else {
            return distanceMeter;
        }
    }

    public static float getMeterDistance(float distance, int unit) {
        if(isUnitInch(unit)) {
            return distance * MI_TO_ME;
        } else {
            return distance;
        }
    }

    public static float getDistanceFromMeter(float distanceMeter, int unit) {
        return distanceMeter / getMultipliesFromUnit(unit);
    }

    public static float getPace(int time, float distance) {
        float pace = 0f;
        if(distance != 0){
            // Gives seconds per km: 300 s over 1000 m gives 300 / 1 = 300. A distance of zero
            // returns 0 instead of dividing.
            pace = (float)time / unitKilo(distance);
        }
        return pace;
    }

    public static float getSpeed(float distance, int time) {
        // Example: 5000 m in 1800 s → 5 × 3600 / 1800 = 10 km/h.
        return unitKilo(distance) * HOUR_TO_SECOND / time;
    }

    public static float getUnitSpeed(float speed, int unit) {
        return speed / getMultipliesFromUnit(unit);
    }

    public static float getUnitPace(float pace, int unit) {
        // Per-mile pace multiplies by 1.609 (300 s/km → 482.7 s/mi), whereas speed is divided by
        // the same factor.
        return pace * getMultipliesFromUnit(unit);
    }

    private static float getMultipliesFromUnit(int unit) {
        return isUnitInch(unit) ? MI_TO_ME : 1.0f;
    }

    public static float getKiloSpeed(float speed) {
        // Converts m/s to km/h: 2.5 m/s → 2.5 × 3600 / 1000 = 9.
        return unitKilo(speed * HOUR_TO_SECOND);
    }

    public static int getSecondFrom(int hour, int min, int sec) {
        return hour * HOUR_TO_SECOND + min * MIN_TO_SECOND + sec;
    }

    public static boolean isUnitInch(int unit) {
        return unit == UNIT_INCH;
    }

    public static int kilo(float meter) {
        // The cast truncates toward zero: 1.2345 km → 1234 m.
        return (int)(meter * KILO);
    }

    public static float unitKilo(float kilo) {
        return kilo / KILO;
    }
}
