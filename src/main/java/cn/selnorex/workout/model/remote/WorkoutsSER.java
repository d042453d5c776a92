/*
 * One workout as sent in UploadWorkoutsData.details. The constructor fills the summary, the
 * heart-rate zones, notes and the weight-lift list. gpsData and multiSportData are not constructor
 * parameters, so they stay null until they are assigned.
 */
package cn.selnorex.workout.model.remote;

import java.util.List;

public class WorkoutsSER {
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
    public int avgBpm;// 平均心率

    public int warmup;// 心率区间，预热心率
    public int fatburning;// 减脂心率

    public int aerobic;// 有氧心率

    public int anaerobic;// 无氧心率

    public int limited;// 极限心率

    public String notes;
    public List<WeightLift> weightlifting;
    /**
     * Stays null unless assigned after construction; this is the only place in the upload body
     * where GPS tracks go.
     */
    public List<GpsLineSER> gpsData;

    /**
     * Like gpsData, this is filled only by direct assignment.
     */
    public List<MultiSportData> multiSportData;

    public WorkoutsSER(int isInput, float sportStep, float sportDistance, float sportSpeed,
                       float sportPace, float sportCalorie, float sportDuration,
                       String sportName, String startTime, String endTime,
                       int type, int avgBpm, int warmup, int fatburning, int aerobic, int anaerobic, int limited, String note, List<WeightLift> weightlifting) {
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
        // The parameter is named note but is stored in notes, the name the server-side field uses.
        this.notes = note;
        this.weightlifting = weightlifting;
    }

    /**
     * One weight-lifting set: an exercise name, the weight as a float and the rep count. The
     * download side uses it too, through WorkoutsDownLoadSER.weightDetails.
     */
    public static class WeightLift {
        public String name;
        public float weight;
        public int reps;

        public WeightLift(String name, float weight, int reps) {
            this.name = name;
            this.weight = weight;
            this.reps = reps;
        }
    }
}
