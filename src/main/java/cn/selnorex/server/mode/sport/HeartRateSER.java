package cn.selnorex.server.mode.sport;

/**
 * One heart-rate reading; times are "yyyy-MM-dd HH:mm:ss" text in GMT+8.
 */
public class HeartRateSER {

    public int heartRate;
    public String startTime;
    public String endTime;

    /**
     * The times stay text; parse them in GMT+8, or they shift by the phone's offset.
     */
    public HeartRateSER(int heartRate, String startTime, String endTime) {
        this.heartRate = heartRate;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
