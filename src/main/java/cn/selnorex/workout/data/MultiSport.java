/*
 * Plain mutable holder for seven integer workout metrics: two timestamps, steps, calories,
 * distance, sport duration and average heart rate. Each field is public and also has a getter and
 * a setter. Both paths read and write the same storage, so a direct field write and a setter call
 * have the same effect. The constructor does no checks, so zero or negative values are stored as
 * given.
 */
package cn.selnorex.workout.data;

public class MultiSport {
    /**
     * Arguments map one to one onto the fields in declaration order, so swapping two int arguments
     * compiles but silently mixes the metrics.
     */
    public MultiSport(int absTimeStamp, int relativeTimeStamp, int step, int calories, int distance, int sportDuration, int averageHeartRate) {
        this.absTimeStamp = absTimeStamp;
        this.relativeTimeStamp = relativeTimeStamp;
        this.step = step;
        this.calories = calories;
        this.distance = distance;
        this.sportDuration = sportDuration;
        this.averageHeartRate = averageHeartRate;
    }

    public int getAbsTimeStamp() {
        return this.absTimeStamp;
    }

    /**
     * Each setter returns this so updates can chain, for example new MultiSport(0, 0, 0, 0, 0, 0,
     * 0).setStep(120).setCalories(15).
     */
    public MultiSport setAbsTimeStamp(int absTimeStamp) {
        this.absTimeStamp = absTimeStamp;
        return this;
    }

    public int getRelativeTimeStamp() {
        return this.relativeTimeStamp;
    }

    public MultiSport setRelativeTimeStamp(int relativeTimeStamp) {
        this.relativeTimeStamp = relativeTimeStamp;
        return this;
    }

    public int getStep() {
        return this.step;
    }

    public MultiSport setStep(int step) {
        this.step = step;
        return this;
    }

    public int getCalories() {
        return this.calories;
    }

    public MultiSport setCalories(int calories) {
        this.calories = calories;
        return this;
    }

    public int getDistance() {
        return this.distance;
    }

    public MultiSport setDistance(int distance) {
        this.distance = distance;
        return this;
    }

    public int getSportDuration() {
        return this.sportDuration;
    }

    public MultiSport setSportDuration(int sportDuration) {
        this.sportDuration = sportDuration;
        return this;
    }

    public int getAverageHeartRate() {
        return this.averageHeartRate;
    }

    public MultiSport setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
        return this;
    }

    @Override
    public String toString() {
        // Prints every field in the same order the constructor takes them, which makes a logged
        // instance easy to check against a constructor call.
        return "MultiSport{absTimeStamp=" + this.absTimeStamp + ", relativeTimeStamp=" + this.relativeTimeStamp + ", step=" + this.step + ", calories=" + this.calories + ", distance=" + this.distance + ", sportDuration=" + this.sportDuration + ", averageHeartRate=" + this.averageHeartRate + '}';
    }

    /**
     * Public fields let code outside the class bypass the setters; nothing here keeps the values
     * in any range.
     */
    public int absTimeStamp;
    public int relativeTimeStamp;
    public int step;
    public int calories;
    public int distance;
    public int sportDuration;
    public int averageHeartRate;
}
