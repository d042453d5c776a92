/*
 * One heart-rate reading: an int value and its timestamp, with the value returned widened to
 * float.
 */
package cn.selnorex.fitnessstore.mode;

public class HeartRateMode {
    private int value;
    private long timeStamp;

    public HeartRateMode(int value, long timeStamp) {
        this.value = value;
        this.timeStamp = timeStamp;
    }

    public float getValue() {
        return value;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
