/*
 * Wraps a single list of MultiSport entries, with a fluent setter that returns this.
 */
package cn.selnorex.workout.data;

import java.util.List;

public class MultiSportCache {
    /**
     * Keeps the caller's list reference, so later changes to that list show through this cache.
     */
    public MultiSportCache(List<MultiSport> mSportModelList) {
        this.mSportModelList = mSportModelList;
    }

    /**
     * Leaves the list null until setMultiSportCache is called.
     */
    public MultiSportCache() {

    }

    public List<MultiSport> getMultiSportCache() {
        return this.mSportModelList;
    }

    public MultiSportCache setMultiSportCache(List<MultiSport> mSportModelList) {
        this.mSportModelList = mSportModelList;
        return this;
    }

    public List<MultiSport> mSportModelList;
}
