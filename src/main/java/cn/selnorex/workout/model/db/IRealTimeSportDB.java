/*
 * Holds one recorded workout as a mutable record: summary totals, five heart-rate zone values, a
 * note, an optional list of Exercise entries, and sync metadata. Both parameterised constructors
 * end in the longest one, which derives id from endTimeStamp, sets userId to -1 and marks the
 * record as not uploaded. The shorter constructor passes isInput 0, so records built through it
 * report isFromDevice() as true. No constructor fills uniqueValue; a caller must set accountId,
 * deviceId and startTimeStamp, then pass buildUniqueValue() to setUniqueValue().
 */
package cn.selnorex.workout.model.db;

import java.util.List;

public class IRealTimeSportDB {
    //运动同步标识
    public static int UPDATE_FLAG_UPLOAD_ING;//正在上传到服务器的过程中
    public static int UPDATE_FLAG_NO_UPLOAD = -1;//还未上传到服务器，新建数据的默认状态
    public static int UPDATE_FLAG_UPLOADED = 1;//已经上传到服务器了

    /**
     * 唯一标示一条运动数据的
     *
     * 保存为：accountId_deviceId_startTimeStamp
     */
    public String uniqueValue;

    /**
     * The long constructor sets this to endTimeStamp through getUnionKey, so two workouts with the
     * same end timestamp get the same id; it stays null after the no-argument constructor.
     */
    public Long id;

    /**
     * The long constructor sets this to -1, which marks no user until setUserId is called.
     */
    public int userId;

    public long startTimeStamp;

    public int step;

    public int calories;

    public float distance;

    public int sportTime;

    public int heartRateAvg;

    public long endTimeStamp;

    /**
     * Holds one of the UPDATE_FLAG values; WorkoutDBStore.setRealTimeSportUpdateIng changes it for
     * whole lists of records.
     */
    public int isUpdateIng;

    public String name;

    public int type;

    public float pace;

    public float speedShift;

    public int oneLapTimes;

    // 是否是手机手动录入的数据
    public int isInput;

    // 热身
    public int warmUp;

    // 减脂
    public int fatBurning;

    // 有氧
    public int aerobic;

    // 无氧
    public int anaerobic;

    // 极限
    public int limit;

    // 是否有 GPS 数据
    public int isHasGps;

    public String note;

    public String deviceId;

    public String accountId;

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this record.
     */
    public void setAddExerciseList(List<Exercise> addExerciseList) {
        this.addExerciseList = addExerciseList;
    }

    public List<Exercise> getAddExerciseList() {
        return addExerciseList;
    }

    //  weight lift 无氧运动
    public List<Exercise> addExerciseList;

    /**
     * True only when isInput is exactly 0; any other value, such as 1, gives false.
     */
    public boolean isFromDevice(){
        return isInput==0;
    }

    /**
     * Leaves every numeric field at 0, so isUpdateIng equals UPDATE_FLAG_UPLOAD_ING rather than
     * NO_UPLOAD, and id is null until setId is called.
     */
    public IRealTimeSportDB() {
    }

    /**
     * 主键直接使用结束时间戳
     */
    private long getUnionKey(long timeStamp){
        // Returns its argument unchanged, so an end timestamp of 1700000000000 becomes id
        // 1700000000000.
        return timeStamp;
    }

    public IRealTimeSportDB(long startTimeStamp, int step, int calories, float distance, int sportTime, int heartRateAvg,
                            long endTimeStamp, String name, int type, float pace, float speedShift, int oneLapTimes, int warmUp,int fatBurning,int aerobic,int anaerobic,int limit,List<Exercise> addExerciseList,String note) {
        // Passes isInput 0, so the record counts as coming from a device.
        this(startTimeStamp,step,calories,distance,sportTime,heartRateAvg,0,endTimeStamp,name,type,pace,speedShift,oneLapTimes,warmUp,fatBurning,aerobic,anaerobic,limit,addExerciseList,note);
    }

    public IRealTimeSportDB(long startTimeStamp, int step, int calories, float distance, int sportTime, int heartRateAvg, int isInput,
                            long endTimeStamp, String name, int type, float pace, float speedShift, int oneLapTimes, int warmUp,int fatBurning,int aerobic,int anaerobic,int limit,List<Exercise> addExerciseList,String note) {
        // The id is keyed on the end time; WorkoutDBStore.getRealTimeSport and
        // setRealTimeSportNote also look records up by endTimeStamp.
        this.id = getUnionKey(endTimeStamp);
        this.userId = -1;
        this.startTimeStamp = startTimeStamp;
        this.step = step;
        this.calories = calories;
        this.distance = distance;
        this.sportTime = sportTime;
        this.heartRateAvg = heartRateAvg;
        this.endTimeStamp = endTimeStamp;
        // New records start as not uploaded, whatever the caller passes.
        this.isUpdateIng = UPDATE_FLAG_NO_UPLOAD;
        this.name = name;
        this.type = type;
        this.isInput = isInput;
        this.pace = pace;
        this.speedShift = speedShift;
        this.oneLapTimes = oneLapTimes;
        this.warmUp = warmUp;
        this.fatBurning=fatBurning;
        this.aerobic=aerobic;
        this.anaerobic=anaerobic;
        this.limit=limit;
        // Stored by reference and not copied; null is kept as null.
        this.addExerciseList=addExerciseList;
        this.note=note;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsUpdateIng() {
        return isUpdateIng;
    }

    public void setIsUpdateIng(int isUpdateIng) {
        this.isUpdateIng = isUpdateIng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getIsHasGps() {
        return isHasGps;
    }
    public boolean isHasGps() {
        // Any positive value counts as having GPS; 0 and negative values do not.
        return getIsHasGps()>0;
    }

    public void setHasGps(boolean hasGps) {
        // Stores 1 for true and 0 for false, so isHasGps() reads back the same boolean.
        isHasGps = hasGps? 1 : 0;
    }

    public void setIsHasGps(int isHasGps) {
        this.isHasGps = isHasGps;
    }

    //accountId_deviceId_startTimeStamp
    public String buildUniqueValue() {
        // Concatenates the three fields but does not store the result in uniqueValue. For example,
        // accountId "a1", deviceId "d7" and startTimeStamp 1000 give "a1_d7_1000"; a null id is
        // written as the text "null".
        return accountId+"_"+deviceId+"_"+startTimeStamp;
    }

    public String getUniqueValue() {
        return uniqueValue;
    }

    public void setUniqueValue(String uniqueValue) {
        this.uniqueValue = uniqueValue;
    }

    public int getWarmUp() {
        return warmUp;
    }

    public void setWarmUp(int warmUp) {
        this.warmUp = warmUp;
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
}
