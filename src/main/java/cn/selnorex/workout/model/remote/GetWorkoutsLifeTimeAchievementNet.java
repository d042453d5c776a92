/*
 * Response of getWorkoutsLifeTimeAchievement. The data sits in one nested Achievement object, and
 * the achievement field stays null unless deserialisation fills it. Achievement holds run and ride
 * totals plus best times and speeds over 1, 2 and 3 miles. Its toString exists only to print every
 * field.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.commonmodel.server.BaseResponse;

public class GetWorkoutsLifeTimeAchievementNet extends BaseResponse {

    public Achievement achievement;

    /**
     * Counts are ints, but every best time, speed and updateTime is a String exactly as received,
     * so callers must parse them before doing any arithmetic.
     */
    public static class Achievement {
        public int id;
        public int storeId;
        public int runTotal;  // 总跑步次数

        public int rideTotal;// 总骑行次数

        public String runOne;// 全部跑步中，最快 1 mile 的时间

        public String runTwo;// 全部跑步中，最快 2 mile 的时间

        public String runThree;// 全部跑步中，最快 3 mile 的时间

        public String runOneMile;// 全部跑步中，取 1 mile 最快时间对应的速度

        public String runTwoMile;// 全部跑步中，取 2 mile 最快时间对应的速度

        public String runThreeMile;// 全部跑步中，取 3 mile 最快时间对应的速度

        public String rideOne;// 全部骑行中，最快 1 mile 的时间

        public String rideTwo;// 全部骑行中，最快 2 mile 的时间

        public String rideThree;// 全部骑行中，最快 3 mile 的时间

        public String rideOneMile;// 全部骑行中，取 1 mile 最快时间对应的速度

        public String rideTwoMile;// 全部骑行中，取 2 mile 最快时间对应的速度

        public String rideThreeMile;// 全部骑行中，取 3 mile 最快时间对应的速度

        public String updateTime;

        /**
         * Prints every field in order, putting string values in single quotes; a null string
         * prints as 'null'.
         */
        @Override
        public String toString() {
            return "Achievement{" +
                    "id=" + id +
                    ", storeId=" + storeId +
                    ", runTotal=" + runTotal +
                    ", rideTotal=" + rideTotal +
                    ", runOne='" + runOne + '\'' +
                    ", runTwo='" + runTwo + '\'' +
                    ", runThree='" + runThree + '\'' +
                    ", runOneMile='" + runOneMile + '\'' +
                    ", runTwoMile='" + runTwoMile + '\'' +
                    ", runThreeMile='" + runThreeMile + '\'' +
                    ", rideOne='" + rideOne + '\'' +
                    ", rideTwo='" + rideTwo + '\'' +
                    ", rideThree='" + rideThree + '\'' +
                    ", rideOneMile='" + rideOneMile + '\'' +
                    ", rideTwoMile='" + rideTwoMile + '\'' +
                    ", rideThreeMile='" + rideThreeMile + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    '}';
        }
    }
}
