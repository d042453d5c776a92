/*
 * Keeps per-ride records in the account cache of a local store, keyed by the ride's start time. A
 * RideInfoMode entry is created when the ride starts. It is then read, changed and written back on
 * pause, resume, stop and PR updates, so those calls expect createRideInfo to have run for the
 * same start time. Route detail and multi-sport detail are stored under the same start time as
 * separate cache types.
 */
package cn.selnorex.workout.cache;

import cn.selnorex.architecture.model.ILocalStore;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.workout.data.MultiSportCache;
import cn.selnorex.workout.data.RideDetailModel;
import cn.selnorex.workout.data.RideInfoMode;
import cn.selnorex.workout.data.RidePRData;
import cn.selnorex.workout.data.RidePolyLineMode;
import cn.selnorex.workout.repository.RideRepositoryHelper;

import java.util.List;

public class WorkoutGpsCache {

    private ILocalStore mLocalStore;

    public WorkoutGpsCache(ILocalStore localStore) {
        mLocalStore = localStore;
    }

    public void createRideInfo(long startTime, boolean isNormalStart) throws Exception {
        RideInfoMode mode = new RideInfoMode();
        mode.setStartTime(startTime);
        mode.setNormalStart(isNormalStart);
        saveRideInfoMode(mode);
    }

    public boolean hasRideInfo(long startTime) throws Exception {
        CacheResult<RideInfoMode> cacheResult = getRideInfoMode(startTime);
        // True when the cache holds any entry for this start time, whether stopped or not.
        return cacheResult.hasData();
    }

    /**
     * 判断是否有未结束计次的数据
     */
    public boolean hasUnStopRideInfo(long startTime) throws Exception {
        CacheResult<RideInfoMode> cacheResult = getRideInfoMode(startTime);
        // An entry whose normal-stop flag is set counts as finished, and a missing entry also
        // gives false.
        return cacheResult.hasData() && !cacheResult.getData().isNormalStop();
    }

    public CacheResult<RideInfoMode> getRideInfoMode(long startTime) throws Exception {
        // The empty braces make an anonymous subclass, so RideInfoMode is kept in its generic
        // superclass signature at run time. The start time serves as the key.
        CacheInfo<RideInfoMode> cacheInfo = new CacheInfo<RideInfoMode>(startTime) {};
        CacheResult<RideInfoMode> cacheResult = mLocalStore.getAccountCacheData(cacheInfo);
        return cacheResult;
    }

    private void saveRideInfoMode(RideInfoMode mode) throws Exception {
        CacheInfo<RideInfoMode> cacheInfo = new CacheInfo<RideInfoMode>(mode.getStartTime()) {};
        mLocalStore.saveAccountCacheData(cacheInfo, mode);
    }

    public void pauseRide(long startTime, long pauseStamp) throws Exception {
        RideInfoMode infoMode = getRideInfoMode(startTime).getData();
        // This is a read-modify-write: the stamp is appended to the stored list and the whole mode
        // is saved again, so pauses and resumes build up in call order.
        infoMode.getPauseStampList().add(pauseStamp);
        saveRideInfoMode(infoMode);
    }

    public void resumeRide(long startTime, long resumeStamp) throws Exception {
        RideInfoMode rideInfo = getRideInfoMode(startTime).getData();
        rideInfo.getResumeStampList().add(resumeStamp);
        saveRideInfoMode(rideInfo);
    }

    public void stopRide(long startTime, long stopTime, boolean normalStop, int distance) throws Exception {
        RideInfoMode rideStopInfo = getRideInfoMode(startTime).getData();
        // Distance, stop time and the stop flag overwrite any earlier values, so a later stopRide
        // replaces an earlier one.
        rideStopInfo.setDistance(distance);
        rideStopInfo.setStopTime(stopTime);
        rideStopInfo.setNormalStop(normalStop);
        saveRideInfoMode(rideStopInfo);
    }

    public void saveRideDetailInfo(long startTime, List<RidePolyLineMode> modeList) throws Exception {
        CacheInfo<RideDetailModel> cacheInfo = new CacheInfo<RideDetailModel>(startTime) {};
        // Wraps the list in a RideDetailModel. saveRideDetailModel stores a ready-made model under
        // the same start time and type.
        mLocalStore.saveAccountCacheData(cacheInfo, new RideDetailModel(modeList));
    }

    public void saveRideDetailModel(long startTime, RideDetailModel mode) throws Exception {
        CacheInfo<RideDetailModel> cacheInfo = new CacheInfo<RideDetailModel>(startTime) {};
        mLocalStore.saveAccountCacheData(cacheInfo, mode);
    }

    public CacheResult<RideDetailModel> getRideDetailInfo(long startTime) throws Exception {
        CacheInfo<RideDetailModel> cacheInfo = new CacheInfo<RideDetailModel>(startTime) {};
        return mLocalStore.getAccountCacheData(cacheInfo);
    }

    public void saveMultiSportDetail(long startTime, MultiSportCache detailCache) throws Exception {
        CacheInfo<MultiSportCache> cacheInfo = new CacheInfo<MultiSportCache>(startTime) {};
        mLocalStore.saveAccountCacheData(cacheInfo, detailCache);
    }

    public CacheResult<MultiSportCache> getMultiSportDetail(long startTime) throws Exception {
        CacheInfo<MultiSportCache> cacheInfo = new CacheInfo<MultiSportCache>(startTime) {};
        return mLocalStore.getAccountCacheData(cacheInfo);
    }

    public void updatePRData(long startTime, long PRStamp, long stamp) throws Exception {
        RideInfoMode rideStopInfo = getRideInfoMode(startTime).getData();
        // The helper is given the stored range list and the mode is saved afterwards, so any
        // change the helper makes to that list is persisted.
        RideRepositoryHelper.mergePRData(rideStopInfo.getRangeDataList(), PRStamp, stamp);
        saveRideInfoMode(rideStopInfo);
    }

    public List<RidePRData> getRidePRData(long startTime) throws Exception {
        RideInfoMode rideStopInfo = getRideInfoMode(startTime).getData();
        // Returns the list held by the cached mode that was read on this call.
        return rideStopInfo.getRangeDataList();
    }

}
