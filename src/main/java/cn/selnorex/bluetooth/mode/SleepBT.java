/*
 * Holds one sleep record: an index, a start time in seconds and a sleep state code; toString lists
 * all three for logging.
 */
package cn.selnorex.bluetooth.mode;

/**
 * 睡眠数据：从 timeStamp 开始的睡眠状态
 */
public class SleepBT {
    public int index;
    /**
     * 开始时间(秒)
     */
    public long timeStamp;
    /**
     * 睡眠状态 1:深睡 2:浅睡 3:清醒
     */
    public int sleepType;

    public SleepBT(int index, long timeStamp, int sleepType) {
        this.index = index;
        this.timeStamp = timeStamp;
        this.sleepType = sleepType;
    }

    @Override
    public String toString() {
        return "SleepBT{index=" + index + ", timeStamp=" + timeStamp + ", sleepType=" + sleepType + "}";
    }
}
