/*
 * Collects one ride's state: start and stop times, whether each was normal, total distance, and
 * lists of pause and resume timestamps and RidePRData pairs. The lists have no setters. Callers
 * fill them through the getters, which return the live lists. All fields are also public, so they
 * can be reassigned directly.
 */
package cn.selnorex.workout.data;

import java.util.ArrayList;
import java.util.List;

public class RideInfoMode {
    /**
     * Creates every list empty rather than null, so getters return a usable list unless a public
     * field is later set to null; the explicit zero and false values equal Java's defaults.
     */
    public RideInfoMode() {
        this.isNormalStart = false;
        this.isNormalStop = false;
        this.startTime = 0L;
        this.stopTime = 0L;
        this.distance = 0;
        this.pauseStampList = new ArrayList<Long>();
        this.rangeDataList = new ArrayList<RidePRData>();
        this.resumeStampList = new ArrayList<Long>();
        this.totalRangeDataList = new ArrayList<RidePRData>();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * The returned list is the stored one, so adding to it changes this ride's record.
     */
    public List<Long> getPauseStampList() {
        return this.pauseStampList;
    }

    public List<RidePRData> getRangeDataList() {
        return this.rangeDataList;
    }

    public List<RidePRData> getTotalRangeDataList() {
        return this.totalRangeDataList;
    }

    public List<Long> getResumeStampList() {
        return this.resumeStampList;
    }

    public void setNormalStart(boolean normalStart) {
        this.isNormalStart = normalStart;
    }

    public void setNormalStop(boolean normalStop) {
        this.isNormalStop = normalStop;
    }

    public long getStopTime() {
        return this.stopTime;
    }

    public boolean isNormalStart() {
        return this.isNormalStart;
    }

    public boolean isNormalStop() {
        return this.isNormalStop;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean isNormalStart;
    public boolean isNormalStop;
    public long startTime;
    public long stopTime;
    public int distance;
    /**
     * Pause and resume timestamps sit in separate lists; nothing here keeps their sizes or order
     * matched.
     */
    public List<Long> pauseStampList;
    public List<RidePRData> rangeDataList;
    public List<Long> resumeStampList;
    public List<RidePRData> totalRangeDataList;
}
