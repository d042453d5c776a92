/*
 * Workout repository that joins the local database, the remote WorkoutNetService, the Bluetooth
 * device and a WorkoutGpsCache of multi-sport details. Each operation builds an RxJava chain and
 * passes it with a listener to the inherited subscribe, returning the Disposable where the
 * signature allows. Reads try local data first, fall back to the server and save what the server
 * returns. Writes call the server first and change the local database only after that call emits.
 * Device sync reads records, tracks and multi-sport detail from the watch, stores them locally and
 * deletes the device records last.
 */
package cn.selnorex.workout.repository;

import android.util.LongSparseArray;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.architecture.repository.BaseRepository;
import cn.selnorex.commonmodel.model.TimeStampQueryMode;
import cn.selnorex.commonprotocol.bluetooth.service.WorkoutService;
import cn.selnorex.util.time.ServerTimeUtil;
import cn.selnorex.workout.WorkOutContext;
import cn.selnorex.workout.cache.WorkoutGpsCache;
import cn.selnorex.workout.data.MultiSportCache;
import cn.selnorex.workout.data.MultiSportModel;
import cn.selnorex.workout.data.RideDetailModel;
import cn.selnorex.workout.data.RidePolyLineMode;
import cn.selnorex.workout.data.WorkoutDetailModel;
import cn.selnorex.workout.data.WorkoutExerciseModel;
import cn.selnorex.workout.data.WorkoutViewModel;
import cn.selnorex.workout.model.WorkoutMapModel;
import cn.selnorex.workout.model.bt.IGPSBT;
import cn.selnorex.workout.model.bt.WorkoutBluetoothDevice;
import cn.selnorex.workout.model.bt.WorkoutBluetoothStore;
import cn.selnorex.workout.model.db.IRealTimeSportDB;
import cn.selnorex.workout.model.remote.DeleteWorkoutsData;
import cn.selnorex.workout.model.remote.EditWorkoutsNote;
import cn.selnorex.workout.model.remote.GetMultiSportData;
import cn.selnorex.workout.model.remote.GetWorkoutGPSData;
import cn.selnorex.workout.model.remote.GetWorkoutsData;
import cn.selnorex.workout.model.remote.UploadWorkoutsData;
import cn.selnorex.workout.model.remote.WorkoutNetService;
import cn.selnorex.workout.model.remote.WorkoutsSER;
import cn.selnorex.workout.platform.WorkoutLocationManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkoutRepository extends BaseRepository {
    /**
     * Multi-sport details keyed by workout start timestamp. Device sync and server fetches write
     * to it; upload and the detail lookups read from it.
     */
    private WorkoutGpsCache mWorkoutCache;

    public WorkoutRepository(WorkOutContext presenterContext) {
        super(presenterContext);
        mWorkoutCache = new WorkoutGpsCache(presenterContext.getLocalStore());
    }

    @Override
    public WorkOutContext getPresenterContext() {
        return (WorkOutContext) super.getPresenterContext();
    }

    public WorkoutNetService getWorkoutNetService() {
        return getPresenterContext().getRemoteStore().getWorkoutNetService();
    }

    private WorkoutService getWorkoutService() {
        return getBluetoothStore().getWorkoutService();
    }

    @Override
    protected WorkoutBluetoothStore getBluetoothStore() {
        return (WorkoutBluetoothStore) super.getBluetoothStore();
    }

    @Override
    protected WorkoutBluetoothDevice getBluetoothDevice() {
        return (WorkoutBluetoothDevice) super.getBluetoothDevice();
    }

    /**
     * Turns the second-based range into server date strings and fetches workouts for the account.
     * The device id is sent only when the context uses device data and is left empty otherwise.
     * The fetched details are converted and added to the local database before the original query
     * mode is emitted.
     */
    private Observable<TimeStampQueryMode> downloadWorkoutData(TimeStampQueryMode timeStampQueryMode) {
        return Observable.just(timeStampQueryMode)
                .map(mode -> {
                    String startDate = ServerTimeUtil.getServerDateString(mode.getStartSecondTimeStamp());
                    String endDate = ServerTimeUtil.getServerDateString(mode.getEndSecondTimeStamp());
                    String deviceId = getPresenterContext().isUseDeviceData() ? getDeviceId() : "";
                    return new GetWorkoutsData(getAccountId(), deviceId, startDate, endDate);
                }).flatMap(getWorkoutsData -> getWorkoutNetService().getWorkoutsData(getWorkoutsData))
                .map(workoutsNet -> {
                    //将服务器的数据，添加到本地
                    List<IRealTimeSportDB> workoutSERList = WorkoutRepositoryHelper.realTimeSportSERToRealTimeSportDBList(workoutsNet.details, getAccountId(), getDeviceId());
                    getPresenterContext().getDataBaseStore().addRealTimeSportList(workoutSERList);
                    // Re-emits the same query mode so the next stage can read the freshly stored
                    // range from the database.
                    return timeStampQueryMode;
                });
    }

    public Disposable getWorkoutViewModel(TimeStampQueryMode timeStampQueryMode, boolean localOnly, BaseDataListener<WorkoutViewModel> listener) {
        // With localOnly the download is skipped. Otherwise the local read runs only after the
        // download emits, so a failed download ends the chain before any local data is read.
        Observable<TimeStampQueryMode> downloadWorkout = !localOnly ? downloadWorkoutData(timeStampQueryMode) : Observable.just(timeStampQueryMode);
        return subscribe(downloadWorkout
                .map(mode -> getPresenterContext().getDataBaseStore().
                        getRealTimeSportDBList(getAccountId(), getDeviceId(), mode.getStartSecondTimeStamp(), mode.getEndSecondTimeStamp()))
                .map(workoutDbList -> {
                    WorkoutViewModel workoutViewModel = new WorkoutViewModel();
                    for (IRealTimeSportDB workoutDB : workoutDbList) {
                        // Records are grouped in the view model under the start of their day.
                        long dayStartTime = WorkoutRepositoryHelper.getWorkoutDayTime(workoutDB);
                        workoutViewModel.addData(dayStartTime, WorkoutRepositoryHelper.getWorkoutDetailModel(workoutDB));
                    }
                    return workoutViewModel;
                }), listener);
    }

    /**
     * The note is set on the record when this method is called, not when the chain runs, so the
     * uploaded copy carries it. After the upload emits, the record is flagged
     * UPDATE_FLAG_UPLOADED.
     */
    private Observable<Object> setNoteAndUploadWorkout(IRealTimeSportDB realTimeSport, String note) {
        List<IRealTimeSportDB> realTimeDBList = new ArrayList<>();
        realTimeDBList.add(realTimeSport);
        realTimeSport.setNote(note);
        return Observable.just(WorkoutRepositoryHelper.realTimeSportDBToRealTimeSportSERList(realTimeDBList))
                .map(workoutsRealTimeSportSER -> new UploadWorkoutsData(getAccountId(), getDeviceId(), getBluetoothDevice().getDeviceType(), workoutsRealTimeSportSER))
                .flatMap(uploadWorkoutsData -> getWorkoutNetService().uploadWorkoutsData(uploadWorkoutsData))
                .map(o -> {
                    getPresenterContext().getDataBaseStore().setRealTimeSportUpdateIng(realTimeDBList, IRealTimeSportDB.UPDATE_FLAG_UPLOADED);
                    return o;
                });

    }

    /**
     * For records already on the server, only the note is sent, with the workout identified by the
     * account and its end time as a server date string.
     */
    private Observable<Object> setWorkoutNote(IRealTimeSportDB realTimeSport, String note) {
        String endDateString = ServerTimeUtil.getServerDateString(realTimeSport.getEndTimeStamp());
        return Observable.just(endDateString)
                .map(endDate -> new EditWorkoutsNote(getAccountId(), endDateString, note))
                .flatMap(editData -> getWorkoutNetService().editWorkoutNote(editData));
    }

    /**
     * Deletes the local record only, with no server call. It returns nothing, so the caller cannot
     * dispose the chain.
     */
    public void deleteWorkoutFromDB(long endTime, BaseDataListener<Object> listener) {
        subscribe(Observable.just(endTime)
                .map(endTimeStamp -> {
                    getPresenterContext().getDataBaseStore().delRealTimeSport(endTime);
                    return endTimeStamp;
                }), listener);
    }

    public void editWorkoutNote(long endTime, String note, BaseDataListener<Object> listener) {
        subscribe(Observable.just(endTime)
                .map(timeStamp -> getPresenterContext().getDataBaseStore().getRealTimeSport(timeStamp))
                .flatMap(realTimeSportDB -> {
                    // The branch depends on upload state: a record not yet uploaded is sent whole
                    // with its note, and an uploaded record only gets its note edited.
                    if (!WorkoutRepositoryHelper.isWorkoutUploaded(realTimeSportDB)) {
                        //运动数据一定要先上传成功，然后才能添加备注
                        return setNoteAndUploadWorkout(realTimeSportDB, note); //设置备注
                    } else {
                        return setWorkoutNote(realTimeSportDB, note);
                    }

                })
                .map(o -> {
                    // The stored note is written only after the server call emits, so a failed
                    // request leaves the database unchanged.
                    getPresenterContext().getDataBaseStore().setRealTimeSportNote(endTime, note);
                    return new Object();
                })
                , listener);
    }

    /**
     * Sends DeleteWorkoutsData for the end date, then removes the record from the local database
     * once the server call emits.
     */
    public void deleteWorkoutNote(long endTime, BaseDataListener<Object> listener) {
        subscribe(Observable.just(ServerTimeUtil.getServerDateString(endTime))
                .map(endDate -> new DeleteWorkoutsData(getAccountId(), endDate))
                .flatMap(deleteWorkoutsData -> getWorkoutNetService().deleteWorkoutsData(deleteWorkoutsData))
                .map(o -> {
                    getPresenterContext().getDataBaseStore().delRealTimeSport(endTime);
                    return new Object();
                }),listener
        );
    }

    /**
     * Built from local data only. The track comes from the location manager keyed by start time,
     * and bounds are computed only when data is present. getData() is passed to the model even
     * when hasData() is false.
     */
    public Disposable getWorkoutDetailModel(WorkoutLocationManager locationManager, long endTime , BaseDataListener<WorkoutDetailModel> listener) {
        return subscribe(Observable.just(endTime)
                .map(timeStamp -> getPresenterContext().getDataBaseStore().getRealTimeSport(timeStamp))
                .map(realTimeSportDB -> {
                    WorkoutDetailModel workoutDetailModel = WorkoutRepositoryHelper.getWorkoutDetailModel(realTimeSportDB);
                    CacheResult<RideDetailModel> rideDetailMode = locationManager.getRideDetailMode(realTimeSportDB.getStartTimeStamp());
                    if (rideDetailMode.hasData()) {
                        //计算轨迹的边界范围
                        WorkoutRepositoryHelper.calculateRideDetailBound(rideDetailMode.getData());
                    }
                    workoutDetailModel.setRideDetailModel(rideDetailMode.getData());
                    return workoutDetailModel;
                }), listener
        );
    }

    /**
     * The record and its exercise list are built at call time using the device unit. The record is
     * inserted into the database only after the upload emits, so a failed upload leaves nothing
     * stored locally.
     */
    public Disposable addWorkoutData(String name, int sportType, long startTimeStamp, int duration, String note, float distanceUnit, List<WorkoutExerciseModel> workoutExerciseModelList, BaseDataListener<Object> listener) {
        int unit = getBluetoothDevice().getUnit();
        IRealTimeSportDB workoutAdditionDB = WorkoutRepositoryHelper.getAdditionDB(name, sportType, startTimeStamp, duration, note, distanceUnit, unit);
        // Flagged uploaded before insertion. The insert happens only after a successful upload, so
        // the stored row is never picked up as pending by uploadAllWorkout.
        workoutAdditionDB.setIsUpdateIng(IRealTimeSportDB.UPDATE_FLAG_UPLOADED);
        workoutAdditionDB.setAddExerciseList(WorkoutRepositoryHelper.getExerciseList(workoutAdditionDB.getId(), unit, workoutExerciseModelList));
        return subscribe(Observable.just(workoutAdditionDB)
                .map(workoutAdditionDB1 -> {
                    List<IRealTimeSportDB> addWorkoutDBList = new ArrayList<>();
                    addWorkoutDBList.add(workoutAdditionDB1);
                    return WorkoutRepositoryHelper.realTimeSportDBToRealTimeSportSERList(addWorkoutDBList);
                })
                .map(workoutsRealTimeSportSER -> new UploadWorkoutsData(getAccountId(), getDeviceId(), getBluetoothDevice().getDeviceType(), workoutsRealTimeSportSER))
                .flatMap(upload -> getWorkoutNetService().uploadWorkoutsData(upload))
                .map(responseBody -> {
                    getPresenterContext().getDataBaseStore().addRealTimeSportDB(workoutAdditionDB);
                    return responseBody;
                })
                , listener
        );
    }

    /**
     * Uploads every pending record for this account and device in one request, with GPS lines and
     * multi-sport data attached. The listener is null, so results and errors go to subscribe
     * without a callback.
     */
    public Disposable uploadAllWorkout(WorkoutLocationManager workoutLocationManager) {
        return subscribe(Observable.just(new Object())
                .map(mode -> getPresenterContext().getDataBaseStore().getNoUploadRealTimeSportList(getAccountId(), getDeviceId()))
                .flatMap(noUploadWorkOutList -> {
                    if (noUploadWorkOutList == null || noUploadWorkOutList.size() == 0) {
                        // An empty pending list emits an empty typed list, so the stage below runs
                        // with nothing to mark and no request is sent.
                        return Observable.<List<IRealTimeSportDB>>just(new ArrayList<>());
                    } else {
                        List<WorkoutsSER> uploadList = WorkoutRepositoryHelper.realTimeSportDBToRealTimeSportSERList(noUploadWorkOutList);
                        //添加GPS数据
                        WorkoutRepositoryHelper.addGpsLineSER(workoutLocationManager, uploadList);
                        //添加多运动数据
                        WorkoutRepositoryHelper.addMultiSportSER(mWorkoutCache, uploadList);

                        UploadWorkoutsData uploadWorkoutsData = new UploadWorkoutsData(getAccountId(), getDeviceId(), getBluetoothDevice().getDeviceType(), uploadList);
                        // The server response is replaced by the list that was sent, so the next
                        // stage marks exactly those records.
                        return getWorkoutNetService().uploadWorkoutsData(uploadWorkoutsData).map(response -> noUploadWorkOutList);
                    }
                })
                .map(o -> {
                    // Only the records that were sent are marked uploaded. Any record added
                    // meanwhile stays pending.
                    getPresenterContext().getDataBaseStore().setRealTimeSportUpdateIng(o, IRealTimeSportDB.UPDATE_FLAG_UPLOADED);
                    return o;
                }), null);
    }

    /**
     * 设备同步到APP
     *
     * @param syncPolyLine 是否从设备同步轨迹数据
     */
    public Disposable syncWorkoutFromDevice(WorkoutLocationManager workoutLocationManager, boolean syncPolyLine, ProgressListener progressListener, BaseDataListener<WorkoutMapModel> listener) {
        // When the device reports zero workouts, an empty model is returned and the device is not
        // touched. Otherwise the order matters. Tracks are cached or unfinished rides checked,
        // each record's hasGps flag is set from the cache, and records are stored with multi-sport
        // detail. Device records are deleted last, so a failure in an earlier step leaves them on
        // the device.
        return subscribe(Observable.just(new Object())
                .map(o -> {
                    WorkoutMapModel workoutMapModel = new WorkoutMapModel();
                    // The count comes from the context's Bluetooth store, while the records and
                    // tracks are read through getBluetoothStore().
                    int workoutCount = getPresenterContext().getBlueToothStore().getWorkoutCount();
                    if (workoutCount > 0) {
                        List<IRealTimeSportDB> realTimeSportList = WorkoutRepositoryHelper.realTimeSportBTToRealTimeSportDBList(getBluetoothStore().getRealTimeSportBTList(workoutCount), getAccountId(), getDeviceId());
                        if (syncPolyLine) {
                            int workoutPolyLineCount = getBluetoothStore().getWorkoutPolyLineCount();
                            if (workoutPolyLineCount > 0) {
                                // Tracks are saved before the hasPolylineData checks below, so
                                // newly synced tracks set hasGps to true.
                                LongSparseArray<List<IGPSBT>> rideGpsBTListLongSparseArray = getBluetoothStore().getWorkoutPolyLineData(progressListener, workoutPolyLineCount);
                                WorkoutRepositoryHelper.savePolyLineDataToCache(workoutLocationManager, rideGpsBTListLongSparseArray);
                            }
                        }else{
                            // Without track sync, each synced record's start and end are passed to
                            // checkUnStoppedRide.
                            for (IRealTimeSportDB workoutDB : realTimeSportList) {
                                workoutLocationManager.checkUnStoppedRide(workoutDB.getStartTimeStamp(), workoutDB.getEndTimeStamp());
                            }
                        }

                        for (IRealTimeSportDB realTimeSportDB : realTimeSportList) {
                            //设置是否有轨迹
                            boolean polyline = workoutLocationManager.hasPolylineData(realTimeSportDB.getStartTimeStamp());
                            realTimeSportDB.setHasGps(polyline);
                        }
                        workoutMapModel.addWorkoutModelList(realTimeSportList);
                        getPresenterContext().getDataBaseStore().addRealTimeSportList(realTimeSportList);
                        //多运动数据设备到手机
                        if (getBluetoothDevice().isSupportMultiSport()) {
                            int realTimeSportDetailCount = getWorkoutService().getRealTimeSportDetailCount();
                            if (realTimeSportDetailCount > 0) {
                                WorkoutRepositoryHelper.saveMultiSportDetailToCache(getWorkoutService().getRealTimeSportDetailBTList(realTimeSportDetailCount), realTimeSportList, mWorkoutCache);
                            }
                        }
                        getBluetoothStore().deleteRealTimeSportRecord();
                    }
                    return workoutMapModel;
                }), listener
        );
    }

    /**
     * Same steps as syncWorkoutFromDevice, except that counts, records and deletion go through
     * WorkoutService. Track data is still read through getBluetoothStore().
     */
    public Disposable syncWorkoutFromDeviceNew(WorkoutLocationManager workoutLocationManager,boolean syncPolyLine,ProgressListener progressListener,BaseDataListener<WorkoutMapModel> listener){
        return subscribe(Observable.just(new Object())
                .map(o -> {
                    WorkoutMapModel workoutMapModel = new WorkoutMapModel();
                    int workoutCount = getWorkoutService().getWorkoutCount();
                    if (workoutCount > 0) {
                        List<IRealTimeSportDB> realTimeSportList = WorkoutRepositoryHelper.realTimeSportBTToRealTimeSportDBList(getWorkoutService(),workoutCount, getAccountId(), getDeviceId());
                        if (syncPolyLine) {
                            int workoutPolyLineCount = getWorkoutService().getWorkoutPolyLineCount();
                            if (workoutPolyLineCount > 0) {
                                LongSparseArray<List<IGPSBT>> rideGpsBTListLongSparseArray = getBluetoothStore().getWorkoutPolyLineData(progressListener, workoutPolyLineCount);
                                WorkoutRepositoryHelper.savePolyLineDataToCache(workoutLocationManager, rideGpsBTListLongSparseArray);
                            }
                        }else{
                            for (IRealTimeSportDB workoutDB : realTimeSportList) {
                                workoutLocationManager.checkUnStoppedRide(workoutDB.getStartTimeStamp(), workoutDB.getEndTimeStamp());
                            }
                        }

                        for (IRealTimeSportDB realTimeSportDB : realTimeSportList) {
                            //设置是否有轨迹
                            boolean polyline = workoutLocationManager.hasPolylineData(realTimeSportDB.getStartTimeStamp());
                            realTimeSportDB.setHasGps(polyline);
                        }
                        workoutMapModel.addWorkoutModelList(realTimeSportList);
                        getPresenterContext().getDataBaseStore().addRealTimeSportList(realTimeSportList);
                        //多运动数据设备到手机
                        if (getBluetoothDevice().isSupportMultiSport()) {
                            int realTimeSportDetailCount = getWorkoutService().getRealTimeSportDetailCount();
                            if (realTimeSportDetailCount > 0) {
                                WorkoutRepositoryHelper.saveMultiSportDetailToCache(getWorkoutService().getRealTimeSportDetailBTList(realTimeSportDetailCount), realTimeSportList, mWorkoutCache);
                            }
                        }
                        getWorkoutService().deleteRealTimeSportRecord();
                    }
                    return workoutMapModel;

                }),listener);
    }

    /**
     * Runs two cache-or-server stages keyed by start time. Multi-sport detail is fetched from the
     * server only when the cache is empty and the device supports it. The track is read locally
     * and fetched from the server when missing. Bounds are then computed on whichever model
     * arrives.
     */
    public Disposable getWorkoutDetailInfo(WorkoutLocationManager workoutLocationManager, long startTimeStamp, long endTimeStamp, BaseDataListener<RideDetailModel> listener) {
        //从手机本地检索运动轨迹信息
        //------>无数据：如果从设备里面同步，已经保存到本地
        //------>若到服务器上数据，则保存本地
        return subscribe(Observable.just(startTimeStamp)
                .map(timeStamp -> mWorkoutCache.getMultiSportDetail(timeStamp))
                .flatMap(multiSportCacheCacheResult -> {
                    //多运动数据仅仅存在缓存之中
                    if (multiSportCacheCacheResult.getData() != null || !getBluetoothDevice().isSupportMultiSport()) {
                        // Both branches emit the start timestamp, so the track lookup below gets
                        // the same key either way.
                        return Observable.just(startTimeStamp);
                    } else {
                        return getMultiSportFromServer(startTimeStamp);
                    }
                })
                .map(workoutLocationManager::getRideDetailMode)
                .flatMap(rideDetailModelCacheResult -> {
                    if (rideDetailModelCacheResult.getData() != null) {
                        return Observable.just(rideDetailModelCacheResult.getData());
                    } else { //无轨迹信息，从服务器获取，并保存本地
                        return getRideDetailFromServer(workoutLocationManager, startTimeStamp);
                    }
                }).map(rideDetailModel -> {
                    //算好边界的范围
                    WorkoutRepositoryHelper.calculateRideDetailBound(rideDetailModel);
                    return rideDetailModel;
                })
                , listener);
    }

    /**
     * Converts the server multi-sport data and saves it in mWorkoutCache under the start time,
     * then emits that start time so the caller's chain continues.
     */
    private Observable<Long> getMultiSportFromServer(long startTimeStamp) {
        return Observable.just(startTimeStamp)
                .map(timeStamp -> new GetMultiSportData(getAccountId(), timeStamp))
                .flatMap(getMultiSportData -> getWorkoutNetService().getMultiSportData(getMultiSportData))
                .map(getMultiSportDataNet -> {
                    MultiSportCache multiSportCache = WorkoutRepositoryHelper.multiSportSERListToMultiSportCache(getMultiSportDataNet.multiSportData);
                    //保存缓存到本地
                    mWorkoutCache.saveMultiSportDetail(startTimeStamp, multiSportCache);
                    return startTimeStamp;
                });
    }

    /**
     * Converts the server GPS data to track points and saves them through saveRideInfo, so later
     * lookups find the track locally. Returns a model built from the same list.
     */
    private Observable<RideDetailModel> getRideDetailFromServer(WorkoutLocationManager workoutLocationManager, long startTimeStamp) {
        return Observable.just(startTimeStamp)
                .map(timeStamp -> new GetWorkoutGPSData(getAccountId(), timeStamp))
                .flatMap(getWorkoutGPSData -> getWorkoutNetService().getWorkoutGpsData(getWorkoutGPSData))
                .map(getWorkoutGPSDataNet -> {
                    List<RidePolyLineMode> rideLocationModels = WorkoutRepositoryHelper.gpsLineSERListModeListToRideLocation(getWorkoutGPSDataNet.gpsData);
                    RideDetailModel rideDetailModel = new RideDetailModel(rideLocationModels);
                    workoutLocationManager.saveRideInfo(startTimeStamp, rideLocationModels);
                    return rideDetailModel;
                });
    }

    /**
     * Reads from the cache only, with no server fallback. When nothing is cached, an empty
     * MultiSportModel is returned.
     */
    public Disposable getMultiSportDetail(long startTimeStamp, BaseDataListener<MultiSportModel> listener) {
        return subscribe(Observable.just(startTimeStamp)
                .map(timestamp -> {
                    CacheResult<MultiSportCache> multiSportDetail = mWorkoutCache.getMultiSportDetail(timestamp);
                    if (multiSportDetail.getData() != null) {
                        return WorkoutRepositoryHelper.getMultiSportModelFromCache(timestamp, multiSportDetail.getData().getMultiSportCache());
                    } else {
                        return new MultiSportModel();
                    }
                }), listener);
    }
}
