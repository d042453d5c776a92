/*
 * Response of getWorkoutsPersonalRecord, with the records as fields directly on the response
 * rather than in a nested object. Each record comes with a date string. Distances, paces and
 * speeds are floats and durations are ints, and none of them is converted here. toString only
 * lists all fields for printing.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.commonmodel.server.BaseResponse;

public class GetWorkoutsPersonalRecordNet extends BaseResponse {
    public float farthestRun;// 最长跑步距离

    public String farthestRunDate;// 记录日期

    public int longestRun;// 跑步最长时间

    public String longestRunDate;// 记录日期

    public float fastestRun;// 最快跑步配速

    public String fastestRunDate;// 记录日期

    public float farthestRide;// 最远骑行距离

    public String farthestRideDate;// 记录日期

    public int longestRide;// 骑行最长时间
    public String longestRideDate;// 记录日期

    /**
     * The 5k and 5m records are separate fields with their own dates; nothing here relates one to
     * the other.
     */
    public float fastest5kRide;// 最快 5k 骑行速度

    public String fastest5kRideDate;// 记录日期

    public float fastest5mRide;// 最快 5m 骑行速度

    public String fastest5mRideDate;// 记录日期

    @Override
    public String toString() {
        // Lists all fourteen fields, quoting only the date strings.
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
