/*
 * Response holding one Achievement: running and riding totals as ints, a set of run and ride
 * entries kept as strings, and an update time. The nested class declares no constructor, so every
 * field starts at 0 or null until something assigns it.
 */
package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseResponse;

public class GetWorkoutsLifeTimeAchievementNet extends BaseResponse {
    public Achievement achievement;

    /**
     * Static nested, so an Achievement can be created and filled without any outer response
     * object.
     */
    public static class Achievement {
        public int id;
        public int storeId;
        public int runTotal;
        public int rideTotal;
        public String runOne;
        public String runTwo;
        public String runThree;
        public String runOneMile;
        public String runTwoMile;
        public String runThreeMile;
        public String rideOne;
        public String rideTwo;
        public String rideThree;
        public String rideOneMile;
        public String rideTwoMile;
        public String rideThreeMile;
        public String updateTime;

        @Override
        public String toString() {
            // String fields print in single quotes while ids and totals print bare; for example
            // runTotal 3 gives runTotal=3 and a null runOne gives runOne='null'.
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
