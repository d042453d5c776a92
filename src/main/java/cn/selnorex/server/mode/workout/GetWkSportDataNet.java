/*
 * One workout with step, distance, calorie and duration totals, an end time, average heart rate
 * and its list of GPS points, all set by one constructor and printed by toString.
 */
package cn.selnorex.server.mode.workout;

import java.util.List;

/**
 * 同步nb sw验数据
 */
public class GetWkSportDataNet {
    /**
     * timeStamp is text while endTime is a long, so the two cannot be compared directly without
     * converting one of them.
     */
    public String timeStamp;
    public int sportStep;
    public int sportDistance;
    public int sportCalorie;
    public int sportDuration;
    public long endTime;
    public int avgBpm;
    public List<GetGpsSpotsNet> nbSportGpsSpots;


    public GetWkSportDataNet(String timeStamp, int sportStep, int sportDistance, int sportCalorie, int sportDuration, long endTime, int avgBpm, List<GetGpsSpotsNet> nbSportGpsSpots) {
        this.timeStamp = timeStamp;
        this.sportStep = sportStep;
        this.sportDistance = sportDistance;
        this.sportCalorie = sportCalorie;
        this.sportDuration = sportDuration;
        this.endTime = endTime;
        this.avgBpm = avgBpm;
        this.nbSportGpsSpots = nbSportGpsSpots;
    }

    @Override
    public String toString() {
        // Strings print inside single quotes and the point list prints through its own toString,
        // so a null timeStamp shows as timeStamp='null' and a null list as nbSportGpsSpots=null.
        return "GetWkSportDataNet{" +
                "timeStamp='" + timeStamp + '\'' +
                ", sportStep=" + sportStep +
                ", sportDistance=" + sportDistance +
                ", sportCalorie=" + sportCalorie +
                ", sportDuration=" + sportDuration +
                ", endTime=" + endTime +
                ", avgBpm=" + avgBpm +
                ", nbSportGpsSpots=" + nbSportGpsSpots +
                '}';
    }
}
