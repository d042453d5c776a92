/*
 * Holds the name, weight and repetition count of one set, filled through setters after the
 * no-argument constructor. Until they are set, name is null and weight and reps are zero.
 */
package cn.selnorex.workout.data;

import java.io.Serializable;

/**
 * One weight-lift set shown with a workout: exercise name, weight and repetitions.
 */
public class WorkoutExerciseModel implements Serializable {

    public WorkoutExerciseModel() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }

    public int getReps() {
        return this.reps;
    }

    private String name;
    private float weight;
    private int reps;
}
