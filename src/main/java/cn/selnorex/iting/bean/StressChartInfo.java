package cn.selnorex.iting.bean;

import java.io.Serializable;

/**
 * Average stress of one chart slot and the slot's time stamp.
 */
public class StressChartInfo implements Serializable {

    private int stress;
    private long timeStamp;

    /**
     * Being Serializable, a slot can be put into an Intent extra or a Bundle.
     */
    public StressChartInfo(int stress, long timeStamp) {
        this.stress = stress;
        this.timeStamp = timeStamp;
    }

    public int getStress() {
        return stress;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
