package cn.selnorex.fitnessstore.util;

import cn.selnorex.fitnessstore.mode.SportMode;

public class FitnessUtil {
    private final static float WALK_CALORIES_TO_RUN_CALORIES = 6.5f;

    public static int getActiveSecond(SportMode sportMode) {
        float distance = sportMode.getDistance();
        float calories = sportMode.getCalories();

        // Distance scaled by 6.5 per 1000 units. For example, distance 2000 gives 13.0.
        float calTemp = distance * WALK_CALORIES_TO_RUN_CALORIES / 1000;
        // The distance part is taken off the calories; without a distance the calories stay whole.
        float calResult = (calTemp != 0) ? (calories - calTemp) : calories;
        // Clamped to at least 1 before scaling by 60. A result of 0.5 gives 60 seconds and 10
        // gives 600.
        return (int) (Math.max(1, calResult) * 60);
    }

    public static long getStartTime(SportMode sportMode) {
        int activeSecond = getActiveSecond(sportMode);
        // Active seconds are subtracted straight from the timestamp, so the timestamp must be in
        // seconds. The start is then at least 60 before the end.
        return sportMode.getTimeStamp() - activeSecond;
    }

    public static long getEndTime(SportMode sportMode) {
        return sportMode.getTimeStamp();
    }

    /**
     * 运动时长 单位 秒
     *
     * @return 秒
     */
    public static int getActiveTime(SportMode sportMode) {
        // sportTime is in minutes. For example, 30 gives 1800 seconds.
        return sportMode.getSportTime() * 60;
    }

}
