/*
 * One workout as returned in GetWorkoutsDataNet.details. Its fields match WorkoutsSER, but the
 * weight-lift list is named weightDetails, it adds isHasGps, and it has no GPS or multi-sport
 * lists. Step, calorie and duration values are floats here, while IRealTimeSportDB keeps them as
 * ints, so converting between the two needs casts.
 */
package cn.selnorex.workout.model.remote;

import java.util.List;

public class WorkoutsDownLoadSER {
    public int isInput;
    public float sportStep;
    public float sportDistance;
    public float sportSpeed;
    public float sportPace;
    public float sportCalorie;
    public float sportDuration;
    public String sportName;
    public String startTime;
    public String endTime;
    public int type;
    public int avgBpm;
    public int warmup;
    public int fatburning;
    public int aerobic;
    public int anaerobic;
    public int limited;
    public String notes;
    public List<WorkoutsSER.WeightLift> weightDetails;
    public int isHasGps;

    /**
     * Does not take or set isHasGps, which stays 0 unless deserialisation or a later assignment
     * fills it.
     */
    public WorkoutsDownLoadSER(int isInput, float sportStep, float sportDistance, float sportSpeed, float sportPace, float sportCalorie, float sportDuration, String sportName, String startTime, String endTime, int type, int avgBpm, int warmup, int fatburning, int aerobic, int anaerobic, int limited, String notes, List<WorkoutsSER.WeightLift> weightDetails) {
        this.isInput = isInput;
        this.sportStep = sportStep;
        this.sportDistance = sportDistance;
        this.sportSpeed = sportSpeed;
        this.sportPace = sportPace;
        this.sportCalorie = sportCalorie;
        this.sportDuration = sportDuration;
        this.sportName = sportName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.avgBpm = avgBpm;
        this.warmup = warmup;
        this.fatburning = fatburning;
        this.aerobic = aerobic;
        this.anaerobic = anaerobic;
        this.limited = limited;
        this.notes = notes;
        this.weightDetails = weightDetails;
    }
}
