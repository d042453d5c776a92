/*
 * Full detail of one workout: average heart rate, start and end times as strings, isInput, notes,
 * calorie, distance, duration, name, steps, type, speed and pace, plus lists of GPS data and
 * weightlifting entries. All state is set through one fifteen-argument constructor and then read
 * or replaced through per-field getters and setters; nothing is derived or validated.
 */
package cn.selnorex.server.mode.workout;

import java.util.List;

public class WkDetailBean {
    private int avgBpm;

    private String endTime;

    /**
     * isInput is a plain int; this class gives no meaning to its values and does not check them.
     */
    private int isInput;

    private String notes;

    private int sportCalorie;

    private int sportDistance;

    private int sportDuration;

    private String sportName;

    private int sportStep;

    private String startTime;

    private int type;

    /**
     * Speed and pace are floats while distance and duration are ints, so fractional values survive
     * only in these two fields.
     */
    private float sportSpeed;

    private float sportPace;

    /**
     * Both lists are stored as given, so the bean and whoever built it share the same list
     * objects.
     */
    private List<GpsDataBean> gpsData;

    private List<WeightliftingBean> weightlifting;

    /**
     * Parameter order differs from getter order; calorie, distance and duration are adjacent ints
     * and speed and pace are adjacent floats, so swapping any of them still compiles and silently
     * stores wrong values.
     */
    public WkDetailBean(int avgBpm, String endTime, int isInput, String notes, int sportCalorie, int sportDistance, int sportDuration, String sportName, int sportStep, String startTime, int type, float sportSpeed, float sportPace, List<GpsDataBean> gpsData, List<WeightliftingBean> weightlifting) {
        this.avgBpm = avgBpm;
        this.endTime = endTime;
        this.isInput = isInput;
        this.notes = notes;
        this.sportCalorie = sportCalorie;
        this.sportDistance = sportDistance;
        this.sportDuration = sportDuration;
        this.sportName = sportName;
        this.sportStep = sportStep;
        this.startTime = startTime;
        this.type = type;
        this.sportSpeed = sportSpeed;
        this.sportPace = sportPace;
        this.gpsData = gpsData;
        this.weightlifting = weightlifting;
    }

    public float getSportSpeed() {
        return sportSpeed;
    }

    public void setSportSpeed(float sportSpeed) {
        this.sportSpeed = sportSpeed;
    }

    public float getSportPace() {
        return sportPace;
    }

    public void setSportPace(float sportPace) {
        this.sportPace = sportPace;
    }

    public int getAvgBpm() {
        return avgBpm;
    }

    public void setAvgBpm(int avgBpm) {
        this.avgBpm = avgBpm;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * endTime is text; any code that sorts or matches workouts by it depends on a string format
     * this class never checks.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsInput() {
        return isInput;
    }

    public void setIsInput(int isInput) {
        this.isInput = isInput;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getSportCalorie() {
        return sportCalorie;
    }

    public void setSportCalorie(int sportCalorie) {
        this.sportCalorie = sportCalorie;
    }

    public int getSportDistance() {
        return sportDistance;
    }

    public void setSportDistance(int sportDistance) {
        this.sportDistance = sportDistance;
    }

    public int getSportDuration() {
        return sportDuration;
    }

    public void setSportDuration(int sportDuration) {
        this.sportDuration = sportDuration;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public int getSportStep() {
        return sportStep;
    }

    public void setSportStep(int sportStep) {
        this.sportStep = sportStep;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GpsDataBean> getGpsData() {
        return gpsData;
    }

    public void setGpsData(List<GpsDataBean> gpsData) {
        this.gpsData = gpsData;
    }

    public List<WeightliftingBean> getWeightlifting() {
        return weightlifting;
    }

    /**
     * Passing null replaces the list with null, and the getter then returns null rather than an
     * empty list.
     */
    public void setWeightlifting(List<WeightliftingBean> weightlifting) {
        this.weightlifting = weightlifting;
    }
}
