/*
 * Serializable record of one workout sample. It holds absolute and relative forms of time, step
 * and distance, plus heart rate, sport time, pace and a float aspect value. Every field is a
 * primitive, so default Java serialization writes them all. Setters return this so a sample can be
 * built in one chained expression.
 */
package cn.selnorex.workout.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and breaks reading data serialized before the change.
 */
public class MultiSportInfo implements Serializable {
    public long getSportTime() {
        return this.sportTime;
    }

    /**
     * All setters follow this fluent pattern and store values unchecked; relative fields are never
     * derived from absolute ones here.
     */
    public MultiSportInfo setSportTime(long sportTime) {
        this.sportTime = sportTime;
        return this;
    }

    public int getHeartRate() {
        return this.heartRate;
    }

    public MultiSportInfo setHeartRate(int heartRate) {
        this.heartRate = heartRate;
        return this;
    }

    public float getAspect() {
        return this.aspect;
    }

    public MultiSportInfo setAspect(float aspect) {
        this.aspect = aspect;
        return this;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public MultiSportInfo setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public int getStep() {
        return this.step;
    }

    public MultiSportInfo setStep(int step) {
        this.step = step;
        return this;
    }

    public int getPace() {
        return this.pace;
    }

    public MultiSportInfo setPace(int pace) {
        this.pace = pace;
        return this;
    }

    public int getDistance() {
        return this.distance;
    }

    public MultiSportInfo setDistance(int distance) {
        this.distance = distance;
        return this;
    }

    public long getRelativeTimeStamp() {
        return this.relativeTimeStamp;
    }

    public MultiSportInfo setRelativeTimeStamp(long relativeTimeStamp) {
        this.relativeTimeStamp = relativeTimeStamp;
        return this;
    }

    public int getRelativeDistance() {
        return this.relativeDistance;
    }

    public MultiSportInfo setRelativeDistance(int relativeDistance) {
        this.relativeDistance = relativeDistance;
        return this;
    }

    public int getRelativeStep() {
        return this.relativeStep;
    }

    public MultiSportInfo setRelativeStep(int relativeStep) {
        this.relativeStep = relativeStep;
        return this;
    }

    /**
     * Lists the fields in declaration order, with timestamps and counters first and derived
     * figures such as pace and aspect last.
     */
    @Override
    public String toString() {
        return "MultiSportInfo{" +
                "timeStamp=" + timeStamp +
                ", distance=" + distance +
                ", step=" + step +
                ", heartRate=" + heartRate +
                ", relativeTimeStamp=" + relativeTimeStamp +
                ", relativeStep=" + relativeStep +
                ", relativeDistance=" + relativeDistance +
                ", sportTime=" + sportTime +
                ", pace=" + pace +
                ", aspect=" + aspect +
                '}';
    }

    public long timeStamp;
    public int distance;
    public int step;
    public int heartRate;
    public long relativeTimeStamp;
    public int relativeStep;
    public int relativeDistance;
    public long sportTime;
    public int pace;
    public float aspect;
}
