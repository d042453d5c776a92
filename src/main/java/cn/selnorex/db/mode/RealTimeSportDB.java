/*
 * Represents one workout summary for an account and device as a LitePal row that can also travel
 * through Java serialization. The long constructor fills every measured value, sets isUpdateIng to
 * -1 and derives the unique key from account, device and start time, so one row exists per workout
 * start. Integer flags serve as booleans through isFromDevice, isHasGps and setHasGps. The fields
 * are public and also have accessors, so both routes reach the same state.
 */
package cn.selnorex.db.mode;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class RealTimeSportDB extends LitePalSupport implements Serializable {

    public int id = 0;              //结束运动的表数据唯一id
    public String accountId;        //账号
    public String deviceId;         //手环id
    public long startTimeStamp;     //开始时间时间戳
    public int step;                //步数
    public int calories;            //卡路里 千卡
    public int distance;            //距离 m
    public int sportTime;           //运动时长 秒
    public int heartRateAvg;        //运动中平均心率
    public long endTimeStamp;       //结束运动时间
    public int isUpdateIng;         //是否处理位心率数据中
    public int type;                /*定义运动类型*/
    public float pace;               /*运动的平均配速*/
    public float speedShift;         /*运动的平均速度*/
    public int oneLapTimes;         /*每公里的用时*/
    public int isInput;              /*是否为手动输入的运动数据，0位设备数据，1为输入数据*/
    /**
     * Neither constructor sets this, so it stays 0 and isHasGps() returns false until setIsHasGps
     * or setHasGps runs.
     */
    public int isHasGps;             /*本次的运动数据是否包含GPS坐标信息*/
    public int warmUp;              /*热身区间*/
    public int fatBurning = 0;      /*燃脂区间*/
    public int aerobic = 0;         /*有氧区间*/
    public int anaerobic = 0;       /*无氧区间*/
    public int limit = 0;           /*极限区间*/
    /**
     * Unique in the table, so two workouts with the same account, device and start time cannot
     * both be stored.
     */
    @Column(unique = true)
    public String uniqueValue;
    public RealTimeSportDB() {
    }

    /**
     * Takes startTimeStamp before accountId, unlike the field order, so check argument positions
     * when calling it. The key is computed last because buildUniqueValue reads account, device and
     * start time, which must already be assigned.
     */
    public RealTimeSportDB(long startTimeStamp, String accountId, String deviceId, int step, int calories,
                           int distance, int sportTime, int heartRateAvg, long endTimeStamp, int type, float pace, float speedShift,
                           int oneLapTimes, int isInput, int warmUp, int fatBurning, int aerobic, int anaerobic, int limit) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.startTimeStamp = startTimeStamp;
        this.step = step;
        this.calories = calories;
        this.distance = distance;
        this.sportTime = sportTime;
        this.heartRateAvg = heartRateAvg;
        this.endTimeStamp = endTimeStamp;
        // Gives this flag -1 at construction; the no-argument constructor leaves it at 0.
        isUpdateIng = -1;
        this.type = type;
        this.pace = pace;
        this.speedShift = speedShift;
        this.oneLapTimes = oneLapTimes;
        this.isInput = isInput;
        this.warmUp = warmUp;
        this.fatBurning = fatBurning;
        this.aerobic = aerobic;
        this.anaerobic = anaerobic;
        this.limit = limit;
        this.uniqueValue = buildUniqueValue();
    }

    @Override
    public String toString() {
        // Prints every field except warmUp.
        return "RealTimeSportDB{" +
                "id=" + id +
                ", startTimeStamp=" + startTimeStamp +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", sportTime=" + sportTime +
                ", heartRateAvg=" + heartRateAvg +
                ", endTimeStamp=" + endTimeStamp +
                ", accountId='" + accountId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", isUpdateIng=" + isUpdateIng +
                ", type=" + type +
                ", pace=" + pace +
                ", speedShift=" + speedShift +
                ", oneLapTimes=" + oneLapTimes +
                ", isInput=" + isInput +
                ", isHasGps=" + isHasGps +
                ", fatBurning=" + fatBurning +
                ", aerobic=" + aerobic +
                ", anaerobic=" + anaerobic +
                ", limit=" + limit +
                ", uniqueValue='" + uniqueValue + '\'' +
                '}';
    }

    public int getFatBurning() {
        return fatBurning;
    }

    public void setFatBurning(int fatBurning) {
        this.fatBurning = fatBurning;
    }

    public int getAerobic() {
        return aerobic;
    }

    public void setAerobic(int aerobic) {
        this.aerobic = aerobic;
    }

    public int getAnaerobic() {
        return anaerobic;
    }

    public void setAnaerobic(int anaerobic) {
        this.anaerobic = anaerobic;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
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

    public int getHeartRateAvg() {
        return heartRateAvg;
    }

    public void setHeartRateAvg(int heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsUpdateIng(int isUpdateIng) {
        this.isUpdateIng = isUpdateIng;
    }

    public int getIsUpdateIng() {
        return isUpdateIng;
    }

    public float getPace() {
        return pace;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    public float getSpeedShift() {
        return speedShift;
    }

    public void setSpeedShift(float speedShift) {
        this.speedShift = speedShift;
    }

    public int getOneLapTimes() {
        return oneLapTimes;
    }

    public void setOneLapTimes(int oneLapTimes) {
        this.oneLapTimes = oneLapTimes;
    }

    public int getIsInput() {
        return isInput;
    }

    public void setIsInput(int isInput) {
        this.isInput = isInput;
    }

    public int getIsHasGps() {
        return isHasGps;
    }

    /**
     * Stores the raw int, and isHasGps() treats any value above 0 as true, so 2 also counts as
     * having GPS.
     */
    public void setIsHasGps(int hasGps) {
        this.isHasGps = hasGps;
    }

    /**
     * Boolean form: true stores 1 and false stores 0.
     */
    public void setHasGps(boolean hasGps) {
        isHasGps = hasGps ? 1 : 0;
    }

    /**
     * Only isInput 0 counts as device data; 1 or any other value returns false.
     */
    public boolean isFromDevice() {
        return isInput == 0;
    }

    public boolean isHasGps() {
        return getIsHasGps() > 0;
    }

    public String getUniqueValue() {
        return uniqueValue;
    }

    public void setUniqueValue(String uniqueValue) {
        this.uniqueValue = uniqueValue;
    }

    /**
     * Public, so callers can recompute the key after changing account, device or start time
     * through setters, which do not update uniqueValue themselves. Account a1, device d2 and start
     * 1000 give a1_d2_1000; end time and type play no part.
     */
    public String buildUniqueValue() {
        return accountId + "_" + deviceId + "_" + startTimeStamp;
    }

    public int getWarmUp() {
        return warmUp;
    }

    public void setWarmUp(int warmUp) {
        this.warmUp = warmUp;
    }
}
