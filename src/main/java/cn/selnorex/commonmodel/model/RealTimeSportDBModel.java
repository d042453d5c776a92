/*
 * Stored record of one exercise session, keyed by its start timestamp, with owning account and
 * device, totals, and two flags. isInput separates device-recorded data (0) from other input, and
 * isHasGps is kept as an int that boolean helpers read and write. The full constructor starts each
 * record with isUpdateIng at -1, meaning no server merge is needed.
 */
package cn.selnorex.commonmodel.model;

public class RealTimeSportDBModel {

    /**
     * Leaves numbers at 0, isUpdateIng included, and strings null, so callers fill the record
     * through setters.
     */
    public RealTimeSportDBModel(){}


    /**
     * Parameter order differs from field order: startTimeStamp comes first, then accountId and
     * deviceId; speed is stored in speedShift and input in isInput. id and isHasGps are not set
     * here.
     */
    public RealTimeSportDBModel(long startTimeStamp, String accountId, String deviceId, int step, int calories, int distance, int sportTime, int heartRateAvg, long endTimeStamp,int type,float pace,float speed,int oneLapTimes,int input) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.startTimeStamp = startTimeStamp;
        this.step = step;
        this.calories = calories;
        this.distance = distance;
        this.sportTime = sportTime;
        this.heartRateAvg = heartRateAvg;
        this.endTimeStamp = endTimeStamp;
        this.isUpdateIng = -1;
        this.type = type;
        this.pace = pace;
        this.speedShift = speed;
        this.oneLapTimes = oneLapTimes;
        this.isInput = input;
    }

    /**
     * 该字段 表示不需要和服务端 数据合并， -1 表示不需要更新。 0 表示正在更新，显示loading 。 1 表示可以丢弃了。
     */
    public int isUpdateIng;
    private String accountId; // 帐户Id
    private String deviceId;// 设备id
    /**
     * Starts at 0 in both constructors; the full constructor never sets it, so setId must supply
     * the local row id.
     */
    public int id = 0;//本地数据库sportId
    public long startTimeStamp;// 主键 开始时间戳
    public int step;// 步数
    public int calories;// 卡路里 == 静态卡路里 + 动态卡路里
    public int distance;// 距离
    public int sportTime;// 时长
    public int heartRateAvg;// 心率
    public long endTimeStamp;// 运动记录的结束时间
    public int type; // 运动类型
    public float pace; // 配速 22  --注意: 和 实时运动不 同
    public float speedShift; // 速度 24
    public int oneLapTimes; // 用时长
    /**
     * 0 makes isFromDevice true; any other value counts as not from the device.
     */
    public int isInput;
    /**
     * Any positive value reads as true in isHasGps(); setHasGps writes only 1 or 0, while
     * setIsHasGps stores any int, so 2 also reads as true and -1 as false.
     */
    public int isHasGps;

    @Override
    public String toString() {
        // accountId is printed, but deviceId, pace, speed, lap time and the flags are left out.
        return "IRealTimeSportDB{" +
                "id=" + id +
                ", accountId=" + accountId +
                ", startTimeStamp=" + startTimeStamp +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", sportTime=" + sportTime +
                ", heartRateAvg=" + heartRateAvg +
                ", endTimeStamp=" + endTimeStamp +
                ", type=" + type +
                '}';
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

    /**
     * 设置字条是否是 正在处理的数据
     *
     * @param isUpdateIng 0 表示在处理 1表示 处理完成
     */
    public void setIsUpdateIng(int isUpdateIng) {
        this.isUpdateIng = isUpdateIng;
    }

    /**
     * 获取是否是 正在处理的数据
     *
     * @return 0 表示在处理 1表示 处理完成
     */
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

    public void setIsHasGps(int isHasGps) {
        this.isHasGps = isHasGps;
    }

    public void setHasGps(boolean hasGps){
        this.isHasGps = hasGps?1:0;
    }

    public boolean isFromDevice(){
        return isInput == 0;
    }

    public boolean isHasGps(){
        return getIsHasGps() > 0;
    }
}
