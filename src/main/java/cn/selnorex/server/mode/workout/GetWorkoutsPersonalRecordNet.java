/*
 * Response with personal records for runs and rides, each value paired with a string date field;
 * farthest and fastest records are floats, longest ones are ints.
 */
package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseResponse;

public class GetWorkoutsPersonalRecordNet extends BaseResponse {

    public float farthestRun;
    public String farthestRunDate;
    /**
     * longestRun and longestRide are ints, unlike the float records around them, so they carry no
     * fractional part.
     */
    public int longestRun;
    public String  longestRunDate;
    public float fastestRun;
    public String fastestRunDate;
    public float farthestRide;
    public String farthestRideDate;
    public int longestRide;
    public String longestRideDate;
    public float fastest5kRide;
    public String fastest5kRideDate;
    public float fastest5mRide;
    public String fastest5mRideDate;

    @Override
    public String toString() {
        // Floats print through Java's default float text, so 5.0f shows as farthestRun=5.0, and
        // every date prints inside single quotes.
        return "GetWorkoutsPersonalRecordNet{" +
                "farthestRun=" + farthestRun +
                ", farthestRunDate='" + farthestRunDate + '\'' +
                ", longestRun=" + longestRun +
                ", longestRunDate='" + longestRunDate + '\'' +
                ", fastestRun=" + fastestRun +
                ", fastestRunDate='" + fastestRunDate + '\'' +
                ", farthestRide=" + farthestRide +
                ", farthestRideDate='" + farthestRideDate + '\'' +
                ", longestRide=" + longestRide +
                ", longestRideDate='" + longestRideDate + '\'' +
                ", fastest5kRide=" + fastest5kRide +
                ", fastest5kRideDate='" + fastest5kRideDate + '\'' +
                ", fastest5mRide=" + fastest5mRide +
                ", fastest5mRideDate='" + fastest5mRideDate + '\'' +
                '}';
    }
}
