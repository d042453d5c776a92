package cn.selnorex.workout.data;

/**
 * One ride segment between a start (or resume) and the next pause (or stop), in seconds.
 */
public class RideSEData {
    /**
     * Segment length is end minus start, e.g. 100 to 160 gives 60 seconds.
     */
    public RideSEData(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return this.start;
    }

    public long getEnd() {
        return this.end;
    }

    private long start;
    private long end;
}
