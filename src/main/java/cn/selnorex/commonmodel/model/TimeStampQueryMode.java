package cn.selnorex.commonmodel.model;

/**
 * A query range in seconds since the epoch, both ends included.
 */
public class TimeStampQueryMode {

    private long startSecondTimeStamp;
    private long endSecondTimeStamp;

    /**
     * Seconds, not milliseconds. Both ends are included, so equal values select one second.
     */
    public TimeStampQueryMode(long startSecondTimeStamp, long endSecondTimeStamp) {
        this.startSecondTimeStamp = startSecondTimeStamp;
        this.endSecondTimeStamp = endSecondTimeStamp;
    }

    public long getStartSecondTimeStamp() {
        return startSecondTimeStamp;
    }

    public long getEndSecondTimeStamp() {
        return endSecondTimeStamp;
    }
}
