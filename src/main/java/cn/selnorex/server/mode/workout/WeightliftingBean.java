package cn.selnorex.server.mode.workout;

/**
 * One weightlifting set: exercise name, weight and repetitions.
 */
public class WeightliftingBean {

    public String name;
    /**
     * No unit is stored with the weight.
     */
    public float weight;
    public int reps;
}
