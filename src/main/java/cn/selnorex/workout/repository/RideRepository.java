/*
 * Turns ride events and location fixes into cache updates, location database rows and messages
 * sent to the workout device. Each public operation wraps its work in a map step on an Observable
 * and hands it to the inherited subscribe. Ride distance is derived by splitting the ride into
 * segments with RideRepositoryHelper.getSEListFrom, using the cached PR data and an end time, then
 * summing the distance of the stored locations in each segment. Speed comes from the most recent
 * stored location, whose speed onLocationModeGet fills in when a fix reports zero.
 */
package cn.selnorex.workout.repository;

import cn.selnorex.architecture.repository.BaseRepository;
import cn.selnorex.commonmodel.db.LocationDB;
import cn.selnorex.commonmodel.exception.DataBaseException;
import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.commonprotocol.bluetooth.service.WorkoutService;
import cn.selnorex.util.calendar.CalendarUtilHelper;
import cn.selnorex.util.location.GPSUtil;
import cn.selnorex.workout.WorkOutContext;
import cn.selnorex.workout.cache.WorkoutGpsCache;
import cn.selnorex.workout.data.RidePRData;
import cn.selnorex.workout.data.RidePolyLineMode;
import cn.selnorex.workout.data.RideSEData;
import cn.selnorex.workout.model.bt.WorkoutBluetoothStore;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RideRepository extends BaseRepository {

    /**
     * Selects the send path in every method: true uses RideRepositoryHelper with the
     * WorkoutService, false uses the BlueToothStore from the presenter context. It starts false
     * and nothing here changes it.
     */
    private boolean supportNewParsing = false;
    private WorkoutGpsCache mWorkoutCache;

    public RideRepository(WorkOutContext presenterContext, WorkoutGpsCache workoutCache) {
        super(presenterContext);
        mWorkoutCache = workoutCache;
    }

    private boolean isNewParsing() {
        return supportNewParsing;
    }

    /**
     * Narrows the base store to WorkoutBluetoothStore with a cast, so a context holding any other
     * store type fails here with a ClassCastException.
     */
    @Override
    protected WorkoutBluetoothStore getBluetoothStore() {
        return (WorkoutBluetoothStore) super.getBluetoothStore();
    }

    private WorkoutService getWorkoutService() {
        return getBluetoothStore().getWorkoutService();
    }

    @Override
    public WorkOutContext getPresenterContext() {
        return (WorkOutContext) super.getPresenterContext();
    }

    /**
     * Reports only the GPS-enabled flag; the send happens inside map, so it runs as part of the
     * subscription.
     */
    public void onWorkoutPrepare(boolean gpsEnable) {
        subscribe(Observable
                        .just(gpsEnable)
                        .map((enable) ->
                                isNewParsing()
                                        ? RideRepositoryHelper.sendGPSStatus(getWorkoutService(), enable)
                                        : getPresenterContext().getBlueToothStore().sendWorkoutGPSStatus(enable)),
                null);
    }

    public void onWorkoutStart(boolean gpsEnable, long taskStamp, boolean needDeviceDone) {
        subscribe(Observable
                        .just(new Object())
                        .map((o) -> {
                            // The cache entry is created before anything is sent and is given
                            // needDeviceDone; when that is false, no message goes to the device.
                            mWorkoutCache.createRideInfo(taskStamp, needDeviceDone);
                            if (needDeviceDone) {
                                if (isNewParsing()) {
                                    // Start reports zero distance and zero speed with flags
                                    // true,false,false,false. Pause, resume and stop send the same
                                    // flags with one more true each, ending at all four true.
                                    RideRepositoryHelper.sendGPSDistance(getWorkoutService(), gpsEnable, 0, 0, true, false, false, false);
                                } else {
                                    getPresenterContext().getBlueToothStore().sendWorkoutGPSDistance(gpsEnable, 0, 0, true, false, false, false);
                                }
                            }
                            return o;
                        }),
                null);
    }

    public void onWorkoutPause(boolean gpsEnable, long taskStamp, long pauseTime) {
        subscribe(Observable
                        .just(taskStamp)
                        .map((stamp) -> {
                            // The pause is recorded first, and distance is measured up to
                            // pauseTime from the PR data read after that update.
                            mWorkoutCache.pauseRide(taskStamp, pauseTime);
                            int distance = getDistance(taskStamp, mWorkoutCache.getRidePRData(taskStamp), pauseTime);
                            int speed = getSpeed();
                            if (isNewParsing()) {
                                RideRepositoryHelper.sendGPSDistance(getWorkoutService(), gpsEnable, distance, speed, true, true, false, false);
                            } else {
                                getPresenterContext().getBlueToothStore().sendWorkoutGPSDistance(gpsEnable, distance, speed, true, true, false, false);
                            }
                            return stamp;
                        }),
                null);
    }

    public void onWorkoutResume(boolean gpsEnable, long taskStamp, long pauseTime, long resumeTime) {
        subscribe(Observable
                        .just(taskStamp)
                        .map((stamp) -> {
                            // Distance is measured up to pauseTime, using the PR data read after
                            // resumeRide has updated it.
                            mWorkoutCache.resumeRide(taskStamp, pauseTime);
                            int distance = getDistance(taskStamp, mWorkoutCache.getRidePRData(taskStamp), pauseTime);
                            int speed = getSpeed();
                            if (isNewParsing()) {
                                RideRepositoryHelper.sendGPSDistance(getWorkoutService(), gpsEnable, distance, speed, true, true, true, false);
                            } else {
                                getPresenterContext().getBlueToothStore().sendWorkoutGPSDistance(gpsEnable, distance, speed, true, true, true, false);
                            }
                            return stamp;
                        }),
                null);
    }

    public Observable<Object> onWorkoutStopObservable(boolean gpsEnable, long taskStamp, long stopTime, boolean needDeviceDone) {
        return Observable
                .just(taskStamp)
                .map((stamp) -> {
                    // Distance is computed before stopRide so the final figure can be stored with
                    // the stop; it is sent to the device only when needDeviceDone is true.
                    int distance = getDistance(taskStamp, mWorkoutCache.getRidePRData(taskStamp), stopTime);
                    int speed = getSpeed();
                    if (needDeviceDone) {
                        if (isNewParsing()) {
                            RideRepositoryHelper.sendGPSDistance(getWorkoutService(), gpsEnable, distance, speed, true, true, true, true);
                        } else {
                            getPresenterContext().getBlueToothStore().sendWorkoutGPSDistance(gpsEnable, distance, speed, true, true, true, true);
                        }
                    }

                    mWorkoutCache.stopRide(taskStamp, stopTime, needDeviceDone, distance);

                    // Builds one polyline per segment of the stopped ride, each holding its stored
                    // locations, their summed distance and the segment itself, from the PR data as
                    // updated by stopRide.
                    List<RidePolyLineMode> listLine = new ArrayList<>();
                    for (RideSEData data : RideRepositoryHelper.getSEListFrom(taskStamp, mWorkoutCache.getRidePRData(taskStamp), stopTime)) {
                        RidePolyLineMode rpl = new RidePolyLineMode();
                        List<LocationDB> dbList = RideRepositoryHelper.getLocationDBList(getPresenterContext().getDataBaseStore(), data);
                        rpl.setLocationList(RideRepositoryHelper.getLocationModeList(dbList));
                        rpl.setDistance(RideRepositoryHelper.getDistance(dbList));
                        rpl.setSeData(data);
                        listLine.add(rpl);
                    }
                    mWorkoutCache.saveRideDetailInfo(taskStamp, listLine);

                    // Location rows are deleted only after the polylines have copied them into the
                    // cache, since those rows are the source for both the distance and the lines.
                    RideRepositoryHelper.deleteLocationDB(getPresenterContext().getDataBaseStore(), taskStamp, stopTime);
                    return new Object();
                });
    }

    public void onWorkoutStop(boolean gpsEnable, long taskStamp, long stopTime, boolean needDeviceDone) {
        subscribe(onWorkoutStopObservable(gpsEnable, taskStamp, stopTime, needDeviceDone), null);
    }

    public void onWorkoutStopSync(boolean gpsEnable, long taskStamp, long stopTime, boolean needDeviceDone) {
        // Same work as onWorkoutStop, but subscribed with Schedulers.trampoline(), which runs
        // queued tasks on the current thread.
        subscribe(onWorkoutStopObservable(gpsEnable, taskStamp, stopTime, needDeviceDone), Schedulers.trampoline(), null);
    }

    public void onWorkoutGetDistance(boolean gpsEnable, long taskStamp, long prDistance, long prTime) {
        subscribe(Observable
                        .just(taskStamp)
                        .map((stamp) -> {
                            // PR data is stored only when both values are non-zero, while the
                            // flags sent to the device report each value separately. For example,
                            // prDistance 500 with prTime 0 leaves the cache unchanged but sends
                            // flags true,true,false,false.
                            if (prDistance != 0 && prTime != 0) {
                                mWorkoutCache.updatePRData(taskStamp, prDistance, prTime);
                            }

                            // A distance request carries no end time of its own, so segments are
                            // measured up to the current time.
                            long time = CalendarUtilHelper.millsToSecond(System.currentTimeMillis());
                            int distance = getDistance(taskStamp, mWorkoutCache.getRidePRData(taskStamp), time);
                            int speed = getSpeed();
                            if (isNewParsing()) {
                                RideRepositoryHelper.sendGPSDistance(getWorkoutService(), gpsEnable, distance, speed, true, prDistance != 0, prTime != 0, false);
                            } else {
                                getPresenterContext().getBlueToothStore().sendWorkoutGPSDistance(gpsEnable, distance, speed, true, prDistance != 0, prTime != 0, false);
                            }
                            return stamp;
                        }),
                null);
    }

    public Disposable onLocationModeGet(LocationMode mode) {
        return subscribe(Observable
                        .just(mode)
                        .map(new Function<LocationMode, Object>() {
                            @Override
                            public Object apply(LocationMode mode) throws Exception {
                                // A zero speed is replaced by one derived from the previous stored
                                // fix: the distance divided by the timestamp gap over 1000. For
                                // example, 50 over a gap of 10000 gives 50 / 10 = 5. With no
                                // previous fix the speed stays zero, and every fix is stored
                                // either way.
                                if (mode.getSpeed() == 0) {
                                    LocationDB dbLast = getPresenterContext().getDataBaseStore().getLastLocationDB();
                                    if (dbLast != null) {
                                        float distance = GPSUtil.distanceBetween(mode.getLatitude()
                                                , mode.getLongitude()
                                                , dbLast.getLatitude()
                                                , dbLast.getLongitude());

                                        float timeL = mode.getTimeStamp() - dbLast.getTimeStamp();
                                        // Skips the division when both fixes share a timestamp,
                                        // which would otherwise yield an infinite or NaN speed.
                                        if (timeL != 0) {
                                            mode.setSpeed(distance / (timeL / 1000));
                                        }
                                    }
                                }
                                getPresenterContext().getDataBaseStore().addLocationDB(mode);
                                return new Object();
                            }
                        }),
                null);
    }

    /**
     * Uses only the latest stored location: its speed times 3.6, truncated, so 5.0 becomes 18.
     * With no stored location the result is 0.
     */
    private int getSpeed() throws DataBaseException {
        LocationDB db = getPresenterContext().getDataBaseStore().getLastLocationDB();
        if (db == null) {
            return 0;
        }
        return (int) (db.getSpeed() * 3.6f);
    }

    /**
     * Sums the segment distances as a float and truncates once at the end, so a total of 1234.9 is
     * reported as 1234. An empty segment list gives 0.
     */
    private int getDistance(long stamp, List<RidePRData> prDataList, long time) throws DataBaseException {
        float distance = 0f;
        for (RideSEData data : RideRepositoryHelper.getSEListFrom(stamp, prDataList, time)) {
            List<LocationDB> dbList = RideRepositoryHelper.getLocationDBList(getPresenterContext().getDataBaseStore(), data);
            distance += RideRepositoryHelper.getDistance(dbList);
        }
        return (int) distance;
    }

    public Disposable onCurrentLocationGet(LocationMode locationMode) {
        return subscribe(Observable
                        .just(locationMode)
                        .map((lm) -> {
                            // Converts the fix to whole-number fields for the device. Coordinates
                            // are scaled by 1e7 and truncated, e.g. latitude 31.5 becomes
                            // 315000000.
                            long time = CalendarUtilHelper.millsToSecond(lm.getTimeStamp());
                            long longitude = (long) (lm.getLongitude() * 1e7);
                            long latitude = (long) (lm.getLatitude() * 1e7);
                            // The cast binds before the multiplication, so accuracy and altitude
                            // are truncated to whole numbers and then scaled, e.g. 12.7 becomes
                            // 1200.
                            long accuracy = (long) lm.getAccuracy() * 100;
                            long altitude = (long) lm.getAltitude() * 100;
                            // The two send paths take the same values in different argument
                            // orders.
                            if (isNewParsing()) {
                                RideRepositoryHelper.sendWorkoutLocation(getWorkoutService(), time, longitude, latitude, altitude, accuracy);
                            } else {
                                getPresenterContext().getBlueToothStore().sendWorkoutGPSLocation(latitude, longitude, altitude, time, accuracy);
                            }
                            return lm;
                        }),
                null);
    }

}
