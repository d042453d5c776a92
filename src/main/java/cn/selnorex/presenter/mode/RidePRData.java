/*
 * Pairs a pause value with a resume value for a ride. The no-argument constructor leaves both at
 * zero, and the fields cannot be changed after construction.
 */
package cn.selnorex.presenter.mode;

public class RidePRData {
    private long pause;
    private long resume;

    public RidePRData(long pause, long resume) {
        this.pause = pause;
        this.resume = resume;
    }

    public RidePRData() {
    }

    public long getPause() {
        return pause;
    }

    public long getResume() {
        return resume;
    }
}
