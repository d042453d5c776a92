/*
 * Holds one heart-rate sample with its index and measurement time in seconds; toString prints all
 * three fields for logging.
 */
package cn.selnorex.bluetooth.mode;

/**
 * 心率数据
 */
public class HeartRateBT {
    public int index;
    public int heartRate;
    /**
     * 测量时间(秒)
     */
    public long timeStamp;

    public HeartRateBT(int index, int heartRate, long timeStamp) {
        this.index = index;
        this.heartRate = heartRate;
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "HeartRateBT{index=" + index + ", heartRate=" + heartRate + ", timeStamp=" + timeStamp + "}";
    }
}
