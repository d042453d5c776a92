/*
 * Records the time of the last update and reports a timeout once 900,000 ms have passed since
 * then.
 */
package cn.selnorex.workout;

/**
 * 用于计次是否超时的控制器
 */

public class TimeoutWatcher {
    //15分钟
    private static final int TIMEOUT_DURATION = 15 * 60 * 1000;

    private long mLastRideStamp;


    public void update() {
        update(System.currentTimeMillis());
    }

    public void update(long stamp) {
        mLastRideStamp = stamp;
    }

    /**
     * Before any update the stamp is 0, so this returns true.
     */
    public boolean isTimeOut() {
        long now = System.currentTimeMillis();
        return (now - mLastRideStamp) >= TIMEOUT_DURATION;
    }

}
