package cn.selnorex.server.mode.account;

/**
 * One weighing: the weight and the time it was measured.
 */
public class UserWeightSER {

    public float weight;
    public String weightTime;

    /**
     * The weight carries no unit of its own; weightTime is unchecked text.
     */
    public UserWeightSER(float weight, String weightTime) {
        this.weight = weight;
        this.weightTime = weightTime;
    }
}
