/*
 * LitePal row with the steps, calories, distance and active time that an account's device reported
 * for one time point in seconds. calories already includes staticCalorie, so the active share is
 * their difference: 300 total with 120 static leaves 180. The constructor fills every data field,
 * LitePal assigns id on save, and uploadFlag starts at -1. The setters let a caller replace a
 * stored row's values and then save it again.
 */
package cn.selnorex.db.mode;

import org.litepal.crud.LitePalSupport;

/**
 * 运动数据表：每条为一个时间点的步数、卡路里、距离、运动时长；
 * 账号、设备、时间戳由 ITINGApplication 建立的唯一索引约束
 */
public class SportCacheDB extends LitePalSupport {
    private int id;
    private String accountId;       //账号
    private String deviceId;        //手环id
    private int step;               //步数
    private int calories;           //总卡路里（含静态）
    private int staticCalorie;      //静态卡路里
    private int distance;           //距离
    private int sportTime;          //运动时长
    private long timeStamp;         //时间戳 秒
    /**
     * -1 marks a row not yet uploaded; the upload sets it to 1.
     */
    private int uploadFlag = -1;

    /**
     * LitePal uses this constructor to build rows it reads back.
     */
    public SportCacheDB() {
    }

    public SportCacheDB(String accountId, String deviceId, int step, int calories, int staticCalorie, int distance, int sportTime, long timeStamp) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.step = step;
        this.calories = calories;
        this.staticCalorie = staticCalorie;
        this.distance = distance;
        this.sportTime = sportTime;
        this.timeStamp = timeStamp;
    }

    /**
     * 0 until LitePal saves the row and assigns an id.
     */
    public int getId() {
        return id;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getStaticCalorie() {
        return staticCalorie;
    }

    public void setStaticCalorie(int staticCalorie) {
        this.staticCalorie = staticCalorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
