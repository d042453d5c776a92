/*
 * Drives GPS tracking for a ride in step with commands from the device. Each ride command records
 * its task stamp as current, refreshes the timeout watcher with the current time, and forwards the
 * event and the GPS-enabled flag to RideRepository; it then starts or stops location updates.
 * Fixes arrive through one shared callback that stores them through the repository unless the
 * watcher reports a timeout, in which case it stops updates. Start, resume and distance requests
 * start the manager only when it is not already working, so repeated commands do not register a
 * second request.
 */
package cn.selnorex.workout.platform;

import cn.selnorex.workout.TimeoutWatcher;
import cn.selnorex.workout.cache.WorkoutGpsCache;
import cn.selnorex.workout.location.LocationConfig;
import cn.selnorex.workout.location.LocationManager;
import cn.selnorex.workout.repository.RideRepository;

class LocationManagerP03 {

    private LocationManager mLocationManager;
    private RideRepository mRideRepository;
    private WorkoutGpsCache mWorkoutGpsCache;
    private LocationManager.CallBack mCallBack;
    /**
     * Task stamp of the last ride command; checkUnStoppedRide compares against it so that it stops
     * updates only for the ride being tracked.
     */
    private long mCurrentTaskStamp;
    private TimeoutWatcher mTimeoutWatcher;

    LocationManagerP03(LocationManager locationManager, WorkoutGpsCache workoutGpsCache, RideRepository repository) {
        mLocationManager = locationManager;
        mRideRepository = repository;
        mWorkoutGpsCache = workoutGpsCache;
        mLocationManager.setLocationConfig(
                new LocationConfig
                        .Builder()
                        .setHighAccuracy(true)
                        .setMinDistance(10)
                        .setMinTime(5)
                        .setMinAccuracy(50f)
                        .build());
        mTimeoutWatcher = new TimeoutWatcher();
        initCallBack();
    }

    /**
     * Takes the watcher from the caller and, unlike the other constructor, does not set a location
     * config on the manager.
     */
    LocationManagerP03(LocationManager locationManager,
                       WorkoutGpsCache workoutGpsCache,
                       RideRepository repository,
                       TimeoutWatcher timeoutWatcher) {
        mLocationManager = locationManager;
        mRideRepository = repository;
        mWorkoutGpsCache = workoutGpsCache;
        mTimeoutWatcher = timeoutWatcher;
        initCallBack();
    }

    LocationManager.CallBack getCallBack() {
        return mCallBack;
    }

    private boolean isGpsEnable() {
        return mLocationManager.isEnable();
    }

    private void initCallBack() {
        // Built once and reused by every startRequestLocation call; the watcher is checked again
        // on each fix.
        mCallBack = locationMode -> {
            if(mTimeoutWatcher.isTimeOut()) {
                mLocationManager.stop();
                return;
            }

            mRideRepository.onLocationModeGet(locationMode);
        };
    }

    public void setupGPSEnable() {
        mRideRepository.onWorkoutPrepare(isGpsEnable());
    }

    private void refreshLastTimeStamp() {
        mTimeoutWatcher.update(System.currentTimeMillis());
    }

    public void startRide(long taskStamp) {
        mCurrentTaskStamp = taskStamp;
        refreshLastTimeStamp();
        mRideRepository.onWorkoutStart(isGpsEnable(), taskStamp, true);
        if (!mLocationManager.isWorking()) {
            mLocationManager.startRequestLocation(mCallBack);
        }
    }

    public void pauseRide(long taskStamp, long time) {
        mCurrentTaskStamp = taskStamp;
        refreshLastTimeStamp();
        mRideRepository.onWorkoutPause(isGpsEnable(), taskStamp, time);
        mLocationManager.stop();
    }

    public void resumeRide(long taskStamp, long pauseTime, long resumeTime) {
        mCurrentTaskStamp = taskStamp;
        refreshLastTimeStamp();
        mRideRepository.onWorkoutResume(isGpsEnable(), taskStamp, pauseTime, resumeTime);
        if (!mLocationManager.isWorking()) {
            mLocationManager.startRequestLocation(mCallBack);
        }
    }

    public void stopRide(long taskStamp, long time) {
        mCurrentTaskStamp = taskStamp;
        refreshLastTimeStamp();
        mRideRepository.onWorkoutStop(isGpsEnable(), taskStamp, time, true);
        mLocationManager.stop();
    }

    public void setRideDistanceToDevice(long taskStamp, long prDistance, long prTime) {
        mCurrentTaskStamp = taskStamp;
        // The ride record and location updates are ensured before the repository computes a
        // distance, so a distance request for a stamp with no cache entry still creates one, with
        // needDeviceDone false.
        checkRideDistanceState(taskStamp);
        refreshLastTimeStamp();
        mRideRepository.onWorkoutGetDistance(isGpsEnable(), taskStamp, prDistance, prTime);
    }

    private void checkRideDistanceState(long taskStamp) {
        // Failures while creating the record or starting updates are printed and swallowed, so the
        // distance reply is still sent.
        try {
            if (!mWorkoutGpsCache.hasRideInfo(taskStamp)) {
                mWorkoutGpsCache.createRideInfo(taskStamp, false);
            }
            if (!mLocationManager.isWorking()) {
                mLocationManager.startRequestLocation(mCallBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkUnStoppedRide(long taskStamp, long time) throws Exception {
        if (mWorkoutGpsCache.hasUnStopRideInfo(taskStamp)) {
            // Goes through onWorkoutStopSync with needDeviceDone false, so the ride is closed in
            // the cache without a distance message to the device.
            mRideRepository.onWorkoutStopSync(isGpsEnable(), taskStamp, time, false);
            if (mCurrentTaskStamp == taskStamp) {
                mLocationManager.stop();
            }
        }
    }
}
