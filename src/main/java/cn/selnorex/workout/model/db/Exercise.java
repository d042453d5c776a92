package cn.selnorex.workout.model.db;

/**
 * One weight-lift set stored with a workout row; sportId is the id of that row, weight is in
 * kilograms.
 */
public class Exercise {

    /**
     * Zero until setSportId links it to its workout row; the three-argument constructor leaves it
     * unset.
     */
    public long sportId;

    public String name;

    public float weight;

    public int reps;

    /**
     * Leaves every field at its default: null name and zero weight and reps.
     */
    public Exercise() {
    }

    public Exercise(String name, float weight, int reps) {
        this.name = name;
        this.weight = weight;
        this.reps = reps;
    }

    public long getSportId() {
        return sportId;
    }

    public void setSportId(long sportId) {
        this.sportId = sportId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getReps() {
        return reps;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }
}
