/*
 * Holds one sleep session's totals, score and timeline as public fields, filled by one constructor
 * call; details holds the state changes, each with its start time and type.
 */
package cn.selnorex.server.mode.sport;

import java.util.List;

/**
 * One sleep session; durations are seconds, times "yyyy-MM-dd HH:mm:ss" text in GMT+8.
 */
public class SleepSER {

    public String deviceId;
    public String deviceType;
    public int duration;
    public int deepSleepTime;
    public int lightSleepTime;
    public int awakeTime;
    public int noiseTime;
    /**
     * sleepTotalTime is passed in on its own and is not computed here from the deep, light, awake
     * and noise times, so nothing keeps them in step.
     */
    public int sleepTotalTime;
    public int score;
    /**
     * The time zone is an int, like the one the sport requests send.
     */
    public int timeZone;
    public int isInput;
    public List<SleepDetailSER> details;
    public String startTime;
    public String endTime;

    public SleepSER(String deviceId, String deviceType, int duration, int deepSleepTime, int lightSleepTime, int awakeTime,
                    int noiseTime, int sleepTotalTime, int score, int timeZone, int isInput, List<SleepDetailSER> details,
                    String startTime, String endTime) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.duration = duration;
        this.deepSleepTime = deepSleepTime;
        this.lightSleepTime = lightSleepTime;
        this.awakeTime = awakeTime;
        this.noiseTime = noiseTime;
        this.sleepTotalTime = sleepTotalTime;
        this.score = score;
        this.timeZone = timeZone;
        this.isInput = isInput;
        // The caller's list reference is stored as is, so later changes to that list show up in
        // this object too.
        this.details = details;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
