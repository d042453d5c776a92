/*
 * Holds one workout record as a mutable bean of seventeen fields. The fields are filled all at
 * once by the full constructor or one by one by setters, read by getters and printed by toString.
 * Neither the setters nor the constructor check ranges or relations between fields. Because the
 * class is Serializable with no declared serialVersionUID, its serialized form gets a
 * runtime-derived id, so adding, removing or retyping a field breaks reading older serialized
 * copies.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

public class WorkoutInfo implements Serializable
{
    private long id;
    /**
     * A free-form string kept apart from the two long timestamps; nothing parses it or keeps it in
     * step with them, and the no-arg constructor leaves it null.
     */
    private String time;
    private int exerciseType ;
    private int step;
    private int calories;
    private float distance;
    private int sportTime;
    private int heartRate;

    /**
     * Start and end are independent of each other and of sportTime; nothing checks that end is
     * after start or derives one value from the others.
     */
    private long startTimeStamp;
    private long endTimeStamp;
    private float pace;
    private float speedShift;

    private int warmUp;
    private int fatBurning;
    private int aerobic;
    private int anaerobic;
    private int limit;

    public WorkoutInfo()
    {}

    /**
     * Many neighbouring parameters share a type, so swapping step and calories, or warmUp and
     * limit, still compiles; arguments must follow this order exactly.
     */
    public WorkoutInfo(long id, String time, int exerciseType, int step, int calories, float distance, int sportTime, int heartRate, long startTimeStamp, long endTimeStamp, float pace, float speedShift, int warmUp, int fatBurning, int aerobic, int anaerobic, int limit)
    {
        this.id = id;
        this.time = time;
        this.exerciseType = exerciseType;
        this.step = step;
        this.calories = calories;
        this.distance = distance;
        this.sportTime = sportTime;
        this.heartRate = heartRate;
        this.startTimeStamp = startTimeStamp;
        this.endTimeStamp = endTimeStamp;
        this.pace = pace;
        this.speedShift = speedShift;
        this.warmUp = warmUp;
        this.fatBurning = fatBurning;
        this.aerobic = aerobic;
        this.anaerobic = anaerobic;
        this.limit = limit;
    }

    public float getPace()
    {
        return pace;
    }

    public void setPace(float pace)
    {
        this.pace = pace;
    }

    public float getSpeedShift()
    {
        return speedShift;
    }

    public void setSpeedShift(float speedShift)
    {
        this.speedShift = speedShift;
    }

    public long getStartTimeStamp()
    {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp)
    {
        this.startTimeStamp = startTimeStamp;
    }

    public long getEndTimeStamp()
    {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp)
    {
        this.endTimeStamp = endTimeStamp;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public int getExerciseType()
    {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType)
    {
        this.exerciseType = exerciseType;
    }

    public int getStep()
    {
        return step;
    }

    public void setStep(int step)
    {
        this.step = step;
    }

    public int getCalories()
    {
        return calories;
    }

    public void setCalories(int calories)
    {
        this.calories = calories;
    }

    public float getDistance()
    {
        return distance;
    }

    /**
     * Widens the int to float, which loses precision past 16777216: 16777217 is stored as
     * 16777216.0. Java picks this overload for int, short, byte or char arguments and the float
     * one for float or long arguments.
     */
    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    public int getSportTime()
    {
        return sportTime;
    }

    public void setSportTime(int sportTime)
    {
        this.sportTime = sportTime;
    }

    public int getHeartRate()
    {
        return heartRate;
    }

    public void setHeartRate(int heartRate)
    {
        this.heartRate = heartRate;
    }

    /**
     * Writes the same field as the int overload; a double argument needs a cast, since no double
     * overload exists.
     */
    public void setDistance(float distance)
    {
        this.distance = distance;
    }

    public int getWarmUp()
    {
        return warmUp;
    }

    public void setWarmUp(int warmUp)
    {
        this.warmUp = warmUp;
    }

    public int getFatBurning()
    {
        return fatBurning;
    }

    public void setFatBurning(int fatBurning)
    {
        this.fatBurning = fatBurning;
    }

    public int getAerobic()
    {
        return aerobic;
    }

    public void setAerobic(int aerobic)
    {
        this.aerobic = aerobic;
    }

    public int getAnaerobic()
    {
        return anaerobic;
    }

    public void setAnaerobic(int anaerobic)
    {
        this.anaerobic = anaerobic;
    }

    public int getLimit()
    {
        return limit;
    }

    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    @Override
    public String toString()
    {
        // Prints fields in declaration order; a null time shows as 'null' inside the quotes, and
        // floats use Float.toString, so 1e7f prints as 1.0E7.
        return "WorkoutInfo{" +
                "id=" + id +
                ", time='" + time + '\'' +
                ", exerciseType=" + exerciseType +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", sportTime=" + sportTime +
                ", heartRate=" + heartRate +
                ", startTimeStamp=" + startTimeStamp +
                ", endTimeStamp=" + endTimeStamp +
                ", pace=" + pace +
                ", speedShift=" + speedShift +
                ", warmUp=" + warmUp +
                ", fatBurning=" + fatBurning +
                ", aerobic=" + aerobic +
                ", anaerobic=" + anaerobic +
                ", limit=" + limit +
                '}';
    }
}
