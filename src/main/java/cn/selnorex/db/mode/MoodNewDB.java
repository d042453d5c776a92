/*
 * LitePal row for one fatigue and stress reading of an account's device, at a time given in
 * seconds. The five-argument constructor fills every field except id, which LitePal assigns on
 * save, and uploadFlag, which starts at -1. The setters change a row's values, and the caller must
 * save it again for the change to last.
 */
package cn.selnorex.db.mode;

import org.litepal.crud.LitePalSupport;

/**
 * 压力疲劳度数据表：账号、设备、时间戳由 ITINGApplication 建立的唯一索引约束
 */
public class MoodNewDB extends LitePalSupport {
    private int id;
    private String accountId;       //账号
    private String deviceId;        //手环id
    private int fatigue;            //疲劳度
    private int stress;             //压力值
    private long timeStamp;         //时间戳 秒
    /**
     * -1 marks a row not yet uploaded; the upload sets it to 1.
     */
    private int uploadFlag = -1;

    /**
     * LitePal uses this constructor to build rows it reads back.
     */
    public MoodNewDB() {
    }

    public MoodNewDB(String accountId, String deviceId, int fatigue, int stress, long timeStamp) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.fatigue = fatigue;
        this.stress = stress;
        this.timeStamp = timeStamp;
    }

    /**
     * 0 until LitePal saves the row and assigns an id.
     */
    public int getId() {
        return id;
    }

    public int getFatigue() {
        return fatigue;
    }

    public void setFatigue(int fatigue) {
        this.fatigue = fatigue;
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
}
