/*
 * One workout record with float metrics, name and string times, type, heart rate, isHasGps, the
 * five int fields warmup, fatburning, aerobic, anaerobic and limited, isInput, notes and an
 * optional weightlifting list. Four constructors each fill a different subset, so every field a
 * constructor skips keeps Java's default of 0 or null, and callers must pick the constructor that
 * sets what readers of the record need.
 */
package cn.selnorex.server.mode.workout;

import java.util.List;

public class WorkoutsSER {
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
    public int isHasGps;
    public int warmup;
    public int fatburning;
    public int aerobic;
    public int anaerobic;
    public int limited;

    public int isInput;
    public String notes;
    public List<WeightLift> weightlifting;

    /**
     * Static nested entry of a name, a float weight and int reps, fully set by its one
     * constructor.
     */
    public static class WeightLift{
        public String name;
        public float weight;
        public int reps;

        public WeightLift(String name, float weight, int reps) {
            this.name = name;
            this.weight = weight;
            this.reps = reps;
        }
    }

    /**
     * Sets everything except isInput and weightlifting, which stay 0 and null.
     */
    public WorkoutsSER(float sportStep, float sportDistance, float sportSpeed, float sportPace, float sportCalorie, float sportDuration, String sportName, String startTime, String endTime, int type, int avgBpm, int isHasGps, int warmup, int fatburning, int aerobic, int anaerobic, int limited, String notes) {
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
        this.isHasGps = isHasGps;
        this.warmup = warmup;
        this.fatburning = fatburning;
        this.aerobic = aerobic;
        this.anaerobic = anaerobic;
        this.limited = limited;
        this.notes = notes;
    }

    /**
     * Sets the metrics, name, times, type, heart rate and notes; isHasGps, warmup through limited
     * and isInput stay 0, and weightlifting stays null.
     */
    public WorkoutsSER(float sportStep,float sportDistance, float sportSpeed, float sportPace, float sportCalorie, float sportDuration, String sportName, String startTime, String endTime, int type, int avgBpm, String notes) {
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
        this.notes = notes;
    }

    /**
     * Leaves every float metric, avgBpm, isHasGps and isInput at 0, so a record built here reads
     * as zero distance, duration and calories.
     */
    public WorkoutsSER(String sportName, String startTime, String endTime, int type, String notes, List<WeightLift> weightlifting) {
        this.sportName = sportName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.notes = notes;
        this.weightlifting = weightlifting;
    }

    /**
     * Matches the weightlifting constructor except that it sets isInput and leaves weightlifting
     * null.
     */
    public WorkoutsSER(String sportName, String startTime, String endTime, int type, int isInput,String notes) {
        this.sportName = sportName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.isInput = isInput;
        this.notes = notes;
    }
}
