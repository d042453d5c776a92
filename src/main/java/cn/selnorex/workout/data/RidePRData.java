/*
 * Immutable pair of pause and resume long values, with private fields and getters only.
 */
package cn.selnorex.workout.data;

public class RidePRData {
    public RidePRData(long pause, long resume) {
        this.pause = pause;
        this.resume = resume;
    }

    public long getPause() {
        return this.pause;
    }

    public long getResume() {
        return this.resume;
    }

    private long pause;
    private long resume;
}
