/*
 * Plain holder for one exercise session's summary as received in real time, filled through the
 * all-argument constructor and then readable or changeable through public fields or accessors.
 * Compared with RealTimeSportDBModel, pace and speed are ints here but floats there, and the DB
 * model adds account, device and sync-state fields.
 */
package cn.selnorex.commonmodel.model;

public class RealTimeSportBTModel {
    public int index;// 该次运动的 索引
    public long startTimeStamp;// 开始时间
    public int step;// 步数  --注意: 和DB 不同
    public int calories;// 卡路里 == 静态卡路里 + 动态卡路里
    public int distance;// 距离
    public int sportTime;// 时长
    public int heartRateAvg;// 心率
    public long endTimeStamp;// 结束时间
    public int type; // 运动类型
    public int pace; // 配速 22  --注意: 和DB 不同
    public int speedShift; // 速度 24
    public int oneLapTimes; // 用时长
    /**
     * Since calories already includes this static part, the dynamic part is the difference:
     * calories 300 with staticCalorie 120 leaves 180.
     */
    public int staticCalorie;// 静态卡路里

    /**
     * Every parameter except the two timestamps is an int, so swapping two of them, such as
     * distance and sportTime, still compiles and assigns the wrong values.
     */
    public RealTimeSportBTModel(int index, long startTimeStamp, int step, int calories, int distance, int sportTime, int heartRateAvg, long endTimeStamp, int type, int pace, int speedShift, int oneLapTimes, int staticCalorie) {
        this.index = index;
        this.startTimeStamp = startTimeStamp;
        this.step = step;
        this.calories = calories;
        this.distance = distance;
        this.sportTime = sportTime;
        this.heartRateAvg = heartRateAvg;
        this.endTimeStamp = endTimeStamp;
        this.type = type;
        this.pace = pace;
        this.speedShift = speedShift;
        this.oneLapTimes = oneLapTimes;
        this.staticCalorie = staticCalorie;
    }

    /**
     * Accessors mirror the public fields one to one; reading or writing through either route
     * touches the same state.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public int getSpeedShift() {
        return speedShift;
    }

    public void setSpeedShift(int speedShift) {
        this.speedShift = speedShift;
    }

    public int getOneLapTimes() {
        return oneLapTimes;
    }

    public void setOneLapTimes(int oneLapTimes) {
        this.oneLapTimes = oneLapTimes;
    }

    public int getStaticCalorie() {
        return staticCalorie;
    }

    public void setStaticCalorie(int staticCalorie) {
        this.staticCalorie = staticCalorie;
    }
}
