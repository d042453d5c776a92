/*
 * Summary of one ride: start and stop times, whether each was normal, a distance, lists of pause
 * and resume stamps, and two lists of RidePRData. Every list starts empty rather than null. The
 * getters return the lists themselves, so callers add to them in place.
 */
package cn.selnorex.presenter.mode;

import java.util.ArrayList;
import java.util.List;

public class RideInfoMode {
    /**
     * Fields are public as well as reachable through accessors, so either path can change them.
     */
    public boolean isNormalStart = false;
    public boolean isNormalStop = false;
    public long startTime = 0;
    public long stopTime = 0;
    public int distance = 0;
    /**
     * Pause and resume stamps are kept in separate lists; nothing here pairs the nth pause with
     * the nth resume.
     */
    public List<Long> pauseStampList = new ArrayList<>();
    public List<RidePRData> rangeDataList = new ArrayList<>();

    /**
     * Kept apart from rangeDataList; the two lists start empty and are filled independently by
     * callers.
     */
    public List<RidePRData> totalRangeDataList = new ArrayList<>();

    public List<Long> resumeStampList = new ArrayList<>();

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<Long> getPauseStampList() {
        return pauseStampList;
    }

    public List<RidePRData> getRangeDataList() {
        return rangeDataList;
    }

    public List<RidePRData> getTotalRangeDataList() {
        return totalRangeDataList;
    }

    public List<Long> getResumeStampList() {
        return resumeStampList;
    }

    public void setNormalStart(boolean normalStart) {
        isNormalStart = normalStart;
    }

    public void setNormalStop(boolean normalStop) {
        isNormalStop = normalStop;
    }

    public long getStopTime() {
        return stopTime;
    }

    public boolean isNormalStart() {
        return isNormalStart;
    }

    public boolean isNormalStop() {
        return isNormalStop;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }



}
