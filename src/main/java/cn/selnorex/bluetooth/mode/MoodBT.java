/*
 * Holds one mood sample: an index, fatigue, emotional, stress and blood-oxygen values, and a
 * timestamp, all set once through the constructor.
 */
package cn.selnorex.bluetooth.mode;

public class MoodBT {
    public int index;
    public int fatigue;//疲劳
    public int emotional;//情绪
    public int stress;//压力
    public int bloodOxygen;//血氧
    public long timeStamp;

    public MoodBT(int index, int fatigue, int emotional, int stress, int bloodOxygen, long timeStamp) {
        this.index = index;
        this.fatigue = fatigue;
        this.emotional = emotional;
        this.stress = stress;
        this.bloodOxygen = bloodOxygen;
        this.timeStamp = timeStamp;
    }
}
