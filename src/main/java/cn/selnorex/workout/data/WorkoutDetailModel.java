/*
 * Serializable summary of one workout. It holds an id, name, type, times, distance, duration,
 * pace, speed, heart rate, calories, step count and a note. It also has five integer fields named
 * warmUp, fatBurning, aerobic, anaerobic and limit, and optional links to a RideDetailModel and a
 * list of WorkoutExerciseModel. Every value is stored as set. No setter derives one figure from
 * another, so, for example, setting distance or duration leaves pace and speed unchanged.
 */
package cn.selnorex.workout.data;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived one and breaks
 * reading older serialized copies.
 */
public class WorkoutDetailModel implements Serializable {

    /**
     * Leaves all numbers at zero, both flags false and every reference null.
     */
    public WorkoutDetailModel() {
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return this.step;
    }

    /**
     * Writes the same isInput field as setInput, so isFromDevice and isInput always return the
     * same value.
     */
    public void setIsFromDevice(boolean isInput) {
        this.isInput = isInput;
    }

    public boolean isFromDevice() {
        return this.isInput;
    }

    /**
     * Independent flag; it is not tied to whether rideDetailModel is set.
     */
    public boolean isHasGpsData() {
        return this.hasGpsData;
    }

    public void setHasGpsData(boolean hasGpsData) {
        this.hasGpsData = hasGpsData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public float getDistance() {
        return this.distance;
    }

    public int getDuration() {
        return this.duration;
    }

    public float getPace() {
        return this.pace;
    }

    public int getHeartRate() {
        return this.heartRate;
    }

    public int getCalories() {
        return this.calories;
    }

    public float getSpeed() {
        return this.speed;
    }

    public RideDetailModel getRideDetailModel() {
        return this.rideDetailModel;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return this.note;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show in this model.
     */
    public void setExerciseModelList(List<WorkoutExerciseModel> exerciseModelList) {
        this.exerciseModelList = exerciseModelList;
    }

    public List<WorkoutExerciseModel> getExerciseModelList() {
        return this.exerciseModelList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public void setRideDetailModel(RideDetailModel rideDetailModel) {
        this.rideDetailModel = rideDetailModel;
    }

    /**
     * Reads the same flag that isFromDevice reads.
     */
    public boolean isInput() {
        return this.isInput;
    }

    public void setInput(boolean input) {
        this.isInput = input;
    }

    /**
     * warmUp, fatBurning, aerobic, anaerobic and limit are set independently; nothing checks that
     * they add up to duration.
     */
    public int getWarmUp() {
        return warmUp;
    }

    public void setWarmUp(int warmUp) {
        this.warmUp = warmUp;
    }

    public int getFatBurning() {
        return fatBurning;
    }

    public void setFatBurning(int fatBurning) {
        this.fatBurning = fatBurning;
    }

    public int getAerobic() {
        return aerobic;
    }

    public void setAerobic(int aerobic) {
        this.aerobic = aerobic;
    }

    public int getAnaerobic() {
        return anaerobic;
    }

    public void setAnaerobic(int anaerobic) {
        this.anaerobic = anaerobic;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    private long id;
    private int step;
    private String name;
    private long startTime;
    private long endTime;
    private float distance;
    private int duration;
    private float pace;
    private int heartRate;
    private int calories;
    private float speed;
    private RideDetailModel rideDetailModel;
    private boolean hasGpsData;
    private boolean isInput;
    private String note;
    private int type;
    private List<WorkoutExerciseModel> exerciseModelList;
    private int warmUp;
    private int fatBurning;
    private int aerobic;
    private int anaerobic;
    private int limit;
}
