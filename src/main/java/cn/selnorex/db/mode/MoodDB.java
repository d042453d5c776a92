/*
 * Records one mood sample as a LitePal row, made of fatigue, emotional and stress scores at a
 * timestamp. The timestamp column alone is unique, so the table keeps at most one sample per
 * instant, and no account or device is part of that key.
 */
package cn.selnorex.db.mode;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class MoodDB extends LitePalSupport {
    private int id;
    private int fatigue;
    private int emotional;
    private int stress;
    @Column(unique = true)
    private long timeStamp;
    /**
     * The field default is 0, while the four-argument constructor passes -1, so a new row's value
     * depends on which constructor built it.
     */
    private int uploadFlag;

    public MoodDB() {
    }

    public MoodDB(int fatigue, int emotional, int stress, long timeStamp) {
        this(fatigue, emotional, stress, timeStamp, -1);
    }

    public MoodDB(int fatigue, int emotional, int stress, long timeStamp, int uploadFlag) {
        this.fatigue = fatigue;
        this.emotional = emotional;
        this.stress = stress;
        this.timeStamp = timeStamp;
        this.uploadFlag = uploadFlag;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFatigue() {
        return fatigue;
    }

    public void setFatigue(int fatigue) {
        this.fatigue = fatigue;
    }

    public int getEmotional() {
        return emotional;
    }

    public void setEmotional(int emotional) {
        this.emotional = emotional;
    }

    public int getStress() {
        return stress;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUploadFlag(int uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public int getUploadFlag() {
        return uploadFlag;
    }

    /**
     * Leaves out uploadFlag, so logged output does not show upload state.
     */
    @Override
    public String toString() {
        return "MoodDB{" +
                "id=" + id +
                ", fatigue=" + fatigue +
                ", emotional=" + emotional +
                ", stress=" + stress +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
