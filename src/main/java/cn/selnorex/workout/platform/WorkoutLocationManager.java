/*
 * Wires the location side of a workout to a Bluetooth device. The factories pick the
 * LocationManager implementations. The private constructor builds one shared WorkoutGpsCache and
 * RideRepository, a ride tracker (LocationManagerP03) and a one-shot current-location reporter
 * (LocationManager42AP), then registers a control object with the device. Each device callback on
 * that control is forwarded unchanged: ride commands go to the tracker and getCurrentLocation goes
 * to the reporter. The remaining public methods read and write ride details in the cache for
 * callers outside the device flow.
 */
package cn.selnorex.workout.platform;

import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.workout.WorkOutContext;
import cn.selnorex.workout.cache.WorkoutGpsCache;
import cn.selnorex.workout.data.RideDetailModel;
import cn.selnorex.workout.data.RidePolyLineMode;
import cn.selnorex.workout.location.LocationManager;
import cn.selnorex.workout.location.LocationManagerMonitor;
import cn.selnorex.workout.location.LocationManagerSystem;
import cn.selnorex.workout.model.bt.WorkoutBluetoothDevice;
import cn.selnorex.workout.repository.RideRepository;

import java.util.List;

public class WorkoutLocationManager {

    private WorkoutBluetoothDevice.IRemoteWorkoutLocationControl mWorkoutLocationControlImpl;
    private LocationManagerP03 mLocationManagerP03;
    private LocationManager42AP mLocationManager42AP;
    private WorkoutGpsCache mWorkoutCache;

    /**
     * Uses two separate LocationManagerSystem objects, so the reporter's configuration and its
     * stop after each fix act on a different manager from the one tracking the ride.
     */
    public static WorkoutLocationManager getSystemLocationInstance(WorkOutContext workOutContext) {
        LocationManagerSystem gpsLocationManager = new LocationManagerSystem(workOutContext.getContext());
        LocationManagerSystem currentLocationManager = new LocationManagerSystem(workOutContext.getContext());
        return new WorkoutLocationManager(workOutContext, gpsLocationManager, currentLocationManager);
    }

    /**
     * Passes one LocationManagerMonitor as both managers, so the tracker and then the reporter
     * each call setLocationConfig on the same object.
     */
    public static WorkoutLocationManager getMonitorLocationInstance(WorkOutContext workOutContext) {
        LocationManagerMonitor locationManagerMonitor = new LocationManagerMonitor(workOutContext.getContext());
        return new WorkoutLocationManager(workOutContext, locationManagerMonitor, locationManagerMonitor);
    }

    private WorkoutLocationManager(WorkOutContext workOutContext,
                                   LocationManager gpsLocationManager,
                                   LocationManager currentLocationManager) {
        // The control is created before the managers it calls exist; this works because the
        // anonymous class reads the fields when a callback runs, not when it is built.
        initWorkoutLocationControl();
        mWorkoutCache = new WorkoutGpsCache(workOutContext.getLocalStore());
        RideRepository repository = new RideRepository(workOutContext, mWorkoutCache);
        mLocationManagerP03 = new LocationManagerP03(gpsLocationManager, mWorkoutCache, repository);
        mLocationManager42AP = new LocationManager42AP(currentLocationManager, repository);

        // Registration comes last, so any callback the device makes already finds the tracker and
        // reporter assigned.
        workOutContext.getBlueToothDevice().registerWorkoutLocationControl(mWorkoutLocationControlImpl);
    }

    /**
     * Builds only the tracker, from a caller-supplied repository and cache, and registers nothing
     * with a device; callers reach the control through getWorkoutLocationControl.
     */
    WorkoutLocationManager(LocationManager gpsLocationManager,
                           RideRepository repository,
                           WorkoutGpsCache workoutGpsCache) {
        mLocationManagerP03 = new LocationManagerP03(gpsLocationManager, workoutGpsCache, repository);
        initWorkoutLocationControl();
        mWorkoutCache = workoutGpsCache;
    }

    WorkoutBluetoothDevice.IRemoteWorkoutLocationControl getWorkoutLocationControl() {
        return mWorkoutLocationControlImpl;
    }

    private void initWorkoutLocationControl() {
        mWorkoutLocationControlImpl = new WorkoutBluetoothDevice.IRemoteWorkoutLocationControl() {
            @Override
            public void prepare() {
                mLocationManagerP03.setupGPSEnable();
            }

            @Override
            public void start(long taskStamp) {
                mLocationManagerP03.startRide(taskStamp);
            }

            @Override
            public void pause(long taskStamp, long pauseTime) {
                mLocationManagerP03.pauseRide(taskStamp, pauseTime);
            }

            @Override
            public void resume(long taskStamp, long pauseTime, long resumeTime) {
                mLocationManagerP03.resumeRide(taskStamp, pauseTime, resumeTime);
            }

            @Override
            public void stop(long taskStamp, long time) {
                mLocationManagerP03.stopRide(taskStamp, time);
            }

            @Override
            public void getDistance(long taskStamp, long prDistance, long prTime) {
                mLocationManagerP03.setRideDistanceToDevice(taskStamp, prDistance, prTime);
            }

            @Override
            public void getCurrentLocation() {
                mLocationManager42AP.sendCurrentLocationToDevice();
            }
        };
    }


    public void checkUnStoppedRide(long taskStamp, long time) throws Exception {
        mLocationManagerP03.checkUnStoppedRide(taskStamp, time);
    }

    /**
     * Returns true as soon as one stored line holds two or more points. A missing detail record, a
     * null or empty line list, or lines with zero or one point all give false. Cache errors
     * propagate to the caller.
     */
    public boolean hasPolylineData(long taskStamp) throws Exception {
        CacheResult<RideDetailModel> result = mWorkoutCache.getRideDetailInfo(taskStamp);
        if (result.hasData()) {
            List<RidePolyLineMode> listPolyLine = result.getData().getLines();
            if (listPolyLine != null && listPolyLine.size() > 0) {
                for (RidePolyLineMode polyLine : listPolyLine) {
                    if (polyLine.getLocationList() != null && polyLine.getLocationList().size() > 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Both overloads write to the cache under the same stamp: this one stores bare polylines
     * through saveRideDetailInfo, the other a full RideDetailModel.
     */
    public void saveRideInfo(long stamp, List<RidePolyLineMode> lines) throws Exception {
        mWorkoutCache.saveRideDetailInfo(stamp, lines);
    }

    public void saveRideInfo(long stamp, RideDetailModel mode) throws Exception {
        mWorkoutCache.saveRideDetailModel(stamp, mode);
    }

    public CacheResult<RideDetailModel> getRideDetailMode(long stamp) throws Exception {
        return mWorkoutCache.getRideDetailInfo(stamp);
    }
}
