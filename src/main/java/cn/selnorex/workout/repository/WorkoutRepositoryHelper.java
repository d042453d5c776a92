/*
 * Converts workout records between Bluetooth, database and server shapes, and builds the GPS route
 * and chart data that go with them. Database records are built from Bluetooth or server data, and
 * server records are built from database data. Upload records are then filled in place with GPS
 * lines from WorkoutLocationManager and multi-sport samples from WorkoutGpsCache. Both caches are
 * keyed by the workout start timestamp, which is also the key under which savePolyLineDataToCache
 * and saveMultiSportDetailToCache store their data. The chart and bound helpers change the lists
 * and models passed to them, so callers see those values altered afterwards.
 */
package cn.selnorex.workout.repository;

import android.util.LongSparseArray;

import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.commonprotocol.bluetooth.model.receive.RealTimeSportBT;
import cn.selnorex.commonprotocol.bluetooth.model.receive.RealtimeSportDetailGetBT;
import cn.selnorex.commonprotocol.bluetooth.service.WorkoutService;
import cn.selnorex.util.calendar.CalendarUtilHelper;
import cn.selnorex.util.convert.ObjectConverter;
import cn.selnorex.util.location.GPSUtil;
import cn.selnorex.util.time.ServerTimeUtil;
import cn.selnorex.util.unit.DistanceUtil;
import cn.selnorex.util.unit.WeightUtil;
import cn.selnorex.workout.cache.WorkoutGpsCache;
import cn.selnorex.workout.data.MultiSport;
import cn.selnorex.workout.data.MultiSportCache;
import cn.selnorex.workout.data.MultiSportInfo;
import cn.selnorex.workout.data.MultiSportModel;
import cn.selnorex.workout.data.RideDetailModel;
import cn.selnorex.workout.data.RidePolyLineMode;
import cn.selnorex.workout.data.WorkoutDetailModel;
import cn.selnorex.workout.data.WorkoutExerciseModel;
import cn.selnorex.workout.model.bt.IGPSBT;
import cn.selnorex.workout.model.bt.IRealTimeSportBT;
import cn.selnorex.workout.model.db.Exercise;
import cn.selnorex.workout.model.db.IRealTimeSportDB;
import cn.selnorex.workout.model.remote.GpsLineSER;
import cn.selnorex.workout.model.remote.GpsLocationSER;
import cn.selnorex.workout.model.remote.MultiSportData;
import cn.selnorex.workout.model.remote.WorkoutsDownLoadSER;
import cn.selnorex.workout.model.remote.WorkoutsSER;
import cn.selnorex.workout.platform.WorkoutLocationManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds only static members. It keeps no state of its own, so all shared data lives in the caches
 * and lists passed in.
 */
public class WorkoutRepositoryHelper {

    /**
     * Written into isInput by getAdditionDB to mark records entered by hand. It is static but not
     * final, so its value can be reassigned.
     */
    private static int WORKOUT_FORM_CUSTOM = 1;

    /**
     * 锻炼数据，蓝牙结构转换成数据库结构
     *
     * @param realTimeSportBTList
     * @return
     */
    public static List<IRealTimeSportDB> realTimeSportBTToRealTimeSportDBList(List<IRealTimeSportBT> realTimeSportBTList, String account, String device) {

        // A null or empty Bluetooth list gives null, not an empty list, so callers must check for
        // null before iterating.
        if (realTimeSportBTList == null || realTimeSportBTList.size() <= 0) {
            return null;
        }

        List<IRealTimeSportDB> iRealTimeSportDBList = new LinkedList<>();

        for (IRealTimeSportBT iRealTimeSportBT : realTimeSportBTList) {
            // The name and the trailing note are filled with empty strings, and the slot before
            // the note is null. The five heart-rate zone values (warm-up to limit) are copied from
            // the Bluetooth record.
            IRealTimeSportDB realTimeSportDB = new IRealTimeSportDB(iRealTimeSportBT.startTimeStamp, iRealTimeSportBT.step, iRealTimeSportBT.calories, iRealTimeSportBT.distance,
                    iRealTimeSportBT.sportTime, iRealTimeSportBT.heartRateAvg, iRealTimeSportBT.endTimeStamp, "", iRealTimeSportBT.type, iRealTimeSportBT.pace,
                    iRealTimeSportBT.speedShift, iRealTimeSportBT.oneLapTimes, iRealTimeSportBT.warmUp, iRealTimeSportBT.fatBurning, iRealTimeSportBT.aerobic,
                    iRealTimeSportBT.anaerobic, iRealTimeSportBT.limit, null, "");

            realTimeSportDB.accountId = account;
            realTimeSportDB.deviceId = device;
            // The unique value is built only after accountId and deviceId are assigned, so it is
            // computed from the fully filled record.
            realTimeSportDB.uniqueValue = realTimeSportDB.buildUniqueValue();
            iRealTimeSportDBList.add(realTimeSportDB);
        }
        return iRealTimeSportDBList;
    }

    public static List<IRealTimeSportDB> realTimeSportBTToRealTimeSportDBList(WorkoutService workoutService, int mode, String account, String device) throws BluetoothProtocolException {
        // Reads the list from the device with a first argument of 0 and the given mode. A
        // BluetoothProtocolException from the read is passed on to the caller, and no partial list
        // is returned.
        List<RealTimeSportBT> realTimeSportBTList = workoutService.getRealTimeSportBTList(0, mode);

        if (realTimeSportBTList == null || realTimeSportBTList.size() <= 0) {
            return null;
        }

        List<IRealTimeSportDB> iRealTimeSportDBList = new LinkedList<>();

        for (RealTimeSportBT iRealTimeSportBT : realTimeSportBTList) {
            // Unlike the overload above, this one fills the five heart-rate zone slots with 0.
            // These records start with no zone breakdown.
            IRealTimeSportDB realTimeSportDB = new IRealTimeSportDB(iRealTimeSportBT.startTimeStamp, iRealTimeSportBT.step, iRealTimeSportBT.calories, iRealTimeSportBT.distance,
                    iRealTimeSportBT.sportTime, iRealTimeSportBT.heartRateAvg, iRealTimeSportBT.endTimeStamp, "", iRealTimeSportBT.type, iRealTimeSportBT.pace,
                    iRealTimeSportBT.speedShift, iRealTimeSportBT.oneLapTimes, 0, 0, 0,
                    0, 0, null, "");

            realTimeSportDB.accountId = account;
            realTimeSportDB.deviceId = device;
            realTimeSportDB.uniqueValue = realTimeSportDB.buildUniqueValue();
            iRealTimeSportDBList.add(realTimeSportDB);
        }
        return iRealTimeSportDBList;
    }


    /**
     * 服务器数据转数据库数据
     *
     * @param realTimeSportSERList
     * @return
     */
    static List<IRealTimeSportDB> realTimeSportSERToRealTimeSportDBList(List<WorkoutsDownLoadSER> realTimeSportSERList, String account, String device) {
        // The server list is iterated without a null check, so it must not be null. An empty list
        // gives an empty list, not null.
        List<IRealTimeSportDB> iRealTimeSportDBs = new ArrayList<>();

        for (WorkoutsDownLoadSER iRealTimeSportSER : realTimeSportSERList) {

            // Server time strings are turned into local timestamps so these records line up with
            // the ones built from Bluetooth data.
            long startTimeStamp = ServerTimeUtil.getLocalTimeStamp(iRealTimeSportSER.startTime);
            long endTimeStamp = ServerTimeUtil.getLocalTimeStamp(iRealTimeSportSER.endTime);

            // Step, calorie and duration are narrowed to int with casts. Lap times are set to 0,
            // and isInput and the notes come from the server record.
            IRealTimeSportDB realTimeSportDB = new IRealTimeSportDB(startTimeStamp, (int) iRealTimeSportSER.sportStep, (int) iRealTimeSportSER.sportCalorie, iRealTimeSportSER.sportDistance
                    , (int) iRealTimeSportSER.sportDuration, iRealTimeSportSER.avgBpm, iRealTimeSportSER.isInput, endTimeStamp, iRealTimeSportSER.sportName,
                    iRealTimeSportSER.type, iRealTimeSportSER.sportPace, iRealTimeSportSER.sportSpeed, 0, iRealTimeSportSER.warmup,
                    iRealTimeSportSER.fatburning, iRealTimeSportSER.aerobic, iRealTimeSportSER.anaerobic, iRealTimeSportSER.limited, null, iRealTimeSportSER.notes);

            List<Exercise> exercises = null;
            // The exercise list stays null when the server sends no weight details, so
            // addExerciseList can be null on these records.
            if (iRealTimeSportSER.weightDetails != null && iRealTimeSportSER.weightDetails.size() > 0) {
                exercises = new ArrayList<>();
                for (WorkoutsSER.WeightLift weightLift : iRealTimeSportSER.weightDetails) {
                    Exercise exercise = new Exercise(weightLift.name, weightLift.weight, weightLift.reps);
                    exercise.setSportId(realTimeSportDB.getId());
                    exercises.add(exercise);
                }
            }
            realTimeSportDB.setIsHasGps(iRealTimeSportSER.isHasGps);
            realTimeSportDB.deviceId = device;
            realTimeSportDB.accountId = account;
            // Records downloaded from the server are marked uploaded, so isWorkoutUploaded returns
            // true for them and they are not sent back.
            realTimeSportDB.isUpdateIng = IRealTimeSportDB.UPDATE_FLAG_UPLOADED;
            realTimeSportDB.uniqueValue = realTimeSportDB.buildUniqueValue();
            realTimeSportDB.addExerciseList = exercises;
            iRealTimeSportDBs.add(realTimeSportDB);
        }
        return iRealTimeSportDBs;
    }


    /**
     * 获取锻炼的日
     *
     * @param workoutRecord
     * @return
     */
    static long getWorkoutDayTime(IRealTimeSportDB workoutRecord) {
        // The day is taken from the end timestamp, not the start. The end timestamp is in seconds,
        // so it is turned into milliseconds before the day lookup.
        long second = workoutRecord.getEndTimeStamp();
        long mills = CalendarUtilHelper.secondToMills(second);
        return CalendarUtilHelper.getFirstDayTimeStamp(mills);
    }

    /**
     * 根据上传标记判断是否已上传
     *
     * @param workoutRecord
     * @return
     */
    public static boolean isWorkoutUploaded(IRealTimeSportDB workoutRecord) {
        // Any flag value other than UPDATE_FLAG_UPLOADED, including UPDATE_FLAG_NO_UPLOAD, counts
        // as not uploaded.
        return workoutRecord.getIsUpdateIng() == IRealTimeSportDB.UPDATE_FLAG_UPLOADED;
    }

    /**
     * 数据库数据转类方法
     *
     * @param t
     * @return
     */
    static WorkoutDetailModel getWorkoutDetailModel(IRealTimeSportDB t) {
        // Copies the record field by field. Duration comes from sportTime, speed from speedShift,
        // and heart rate from the average value.
        WorkoutDetailModel workoutDetailModel = new WorkoutDetailModel();
        workoutDetailModel.setId(t.getId());
        workoutDetailModel.setName(t.getName());
        workoutDetailModel.setStep(t.getStep());
        workoutDetailModel.setType(t.getType());
        workoutDetailModel.setNote(t.getNote());
        workoutDetailModel.setHasGpsData(t.isHasGps());
        workoutDetailModel.setIsFromDevice(t.isFromDevice());
        workoutDetailModel.setStartTime(t.getStartTimeStamp());
        workoutDetailModel.setEndTime(t.getEndTimeStamp());

        workoutDetailModel.setDistance(t.getDistance());
        workoutDetailModel.setDuration(t.getSportTime());
        workoutDetailModel.setPace(t.getPace());
        workoutDetailModel.setHeartRate(t.getHeartRateAvg());
        workoutDetailModel.setCalories(t.getCalories());
        workoutDetailModel.setSpeed(t.getSpeedShift());
        workoutDetailModel.setWarmUp(t.getWarmUp());
        workoutDetailModel.setFatBurning(t.getFatBurning());
        workoutDetailModel.setAerobic(t.getAerobic());
        workoutDetailModel.setAnaerobic(t.getAnaerobic());
        workoutDetailModel.setLimit(t.getLimit());
        // The exercise list set here is never null, because getWorkoutExerciseModeList returns an
        // empty list when the record has none.
        workoutDetailModel.setExerciseModelList(getWorkoutExerciseModeList(t.getAddExerciseList()));
        return workoutDetailModel;
    }

    /**
     * Returns an empty list, not null, when addExerciseList is null. Weights are copied without
     * unit conversion.
     */
    private static List<WorkoutExerciseModel> getWorkoutExerciseModeList(List<Exercise> addExerciseList) {
        List<WorkoutExerciseModel> workoutExerciseModels = new ArrayList<>();
        if (addExerciseList != null) {
            for (Exercise exercise : addExerciseList) {
                WorkoutExerciseModel workoutExerciseModel = new WorkoutExerciseModel();
                workoutExerciseModel.setName(exercise.getName());
                workoutExerciseModel.setReps(exercise.getReps());
                workoutExerciseModel.setWeight(exercise.getWeight());
                workoutExerciseModels.add(workoutExerciseModel);
            }
        }
        return workoutExerciseModels;
    }

    /**
     * 数据库转 服务器数据
     *
     * @param realTimeSportDBList
     * @return
     */
    public static List<WorkoutsSER> realTimeSportDBToRealTimeSportSERList(List<IRealTimeSportDB> realTimeSportDBList) {
        List<WorkoutsSER> realTimeSportSERList = new ArrayList<>();

        // A null or empty input gives an empty list. This differs from the Bluetooth converters,
        // which return null in that case.
        if (realTimeSportDBList != null && realTimeSportDBList.size() > 0) {
            for (IRealTimeSportDB iRealTimeSportDB : realTimeSportDBList) {

                // Database timestamps are formatted back into the server date strings that
                // realTimeSportSERToRealTimeSportDBList parses on download.
                String startTimeStamp = ServerTimeUtil.getServerDateString(iRealTimeSportDB.startTimeStamp);
                String endTimeStamp = ServerTimeUtil.getServerDateString(iRealTimeSportDB.endTimeStamp);

                // weightLifts stays null when the record has no exercises, so the server record
                // then carries no weight details.
                List<WorkoutsSER.WeightLift> weightLifts = null;
                if (iRealTimeSportDB.addExerciseList != null && iRealTimeSportDB.addExerciseList.size() > 0) {
                    weightLifts = new ArrayList<>();
                    for (Exercise exercise : iRealTimeSportDB.getAddExerciseList()) {
                        WorkoutsSER.WeightLift weightLift = new WorkoutsSER.WeightLift(exercise.getName(), exercise.getWeight(), exercise.getReps());
                        weightLifts.add(weightLift);
                    }
                }
                WorkoutsSER workoutsSER = new WorkoutsSER(iRealTimeSportDB.isInput, iRealTimeSportDB.step, iRealTimeSportDB.distance, iRealTimeSportDB.speedShift, iRealTimeSportDB.pace,
                        iRealTimeSportDB.calories, iRealTimeSportDB.sportTime, iRealTimeSportDB.name, startTimeStamp, endTimeStamp,
                        iRealTimeSportDB.type, iRealTimeSportDB.heartRateAvg, iRealTimeSportDB.warmUp, iRealTimeSportDB.fatBurning,
                        iRealTimeSportDB.aerobic, iRealTimeSportDB.anaerobic, iRealTimeSportDB.limit, iRealTimeSportDB.note, weightLifts);
                realTimeSportSERList.add(workoutsSER);
            }
        }
        return realTimeSportSERList;
    }


    /**
     * 添加gps数据
     *
     * @param locationManager
     * @param realTimeSportSERList
     * @throws Exception
     */
    public static void addGpsLineSER(WorkoutLocationManager locationManager, List<WorkoutsSER> realTimeSportSERList) throws Exception {

        // Changes each server record in place. The start time string is parsed back into a local
        // timestamp to form the cache key, so it must match the key used when the ride was saved.
        for (WorkoutsSER workoutsSER : realTimeSportSERList) {

            long startTimeStamp = ServerTimeUtil.getLocalTimeStamp(workoutsSER.startTime);

            CacheResult<RideDetailModel> rideInfo = locationManager.getRideDetailMode(startTimeStamp);

            // GPS data is attached only when the ride detail exists and polyline data is present
            // for the same key. Otherwise gpsData is left as it was. An exception from either
            // lookup stops the loop, and records after it are not processed.
            if (rideInfo.hasData() && locationManager.hasPolylineData(startTimeStamp)) {
                RideDetailModel rideDetailModel = rideInfo.getData();
                workoutsSER.gpsData = WorkoutRepositoryHelper.rideLocationModeListToGpsLineSERList(rideDetailModel.getLines());
            }
        }
    }

    /**
     * gps折线 类转换
     *
     * @param lines
     * @return
     */
    private static List<GpsLineSER> rideLocationModeListToGpsLineSERList(List<RidePolyLineMode> lines) {

        // Builds one GpsLineSER for each polyline, keeping the order of lines and points. A
        // polyline with no points still gives an empty line.
        List<GpsLineSER> gpsLineSERList = new ArrayList<>();
        for (RidePolyLineMode ridePolyLineMode : lines) {
            List<GpsLocationSER> gpsLocationLers = new ArrayList<>();
            GpsLineSER gpsLineSER = new GpsLineSER(gpsLocationLers);
            // Time, position, speed, location type and accuracy are carried over. Altitude is not
            // passed to GpsLocationSER.
            for (LocationMode LocationMode : ridePolyLineMode.getLocationList()) {
                long timeStamp = LocationMode.getTimeStamp();
                double latitude = LocationMode.getLatitude();
                double longitude = LocationMode.getLongitude();
                float speedPerHour = LocationMode.getSpeed();
                int locationType = LocationMode.getLocationType();
                float horizontalAccuracy = LocationMode.getAccuracy();

                GpsLocationSER gpsLocationLer = new GpsLocationSER(timeStamp, latitude, longitude, speedPerHour, locationType, horizontalAccuracy);
                gpsLocationLers.add(gpsLocationLer);
            }
            gpsLineSERList.add(gpsLineSER);
        }
        return gpsLineSERList;
    }

    /**
     * 添加 multisport 数据 servers
     *
     * @param workoutGpsCache
     * @param realTimeSportSERList
     * @throws Exception
     */
    static void addMultiSportSER(WorkoutGpsCache workoutGpsCache, List<WorkoutsSER> realTimeSportSERList) throws Exception {

        // Works like addGpsLineSER, but reads multi-sport samples from WorkoutGpsCache under the
        // start timestamp parsed from the server record.
        for (WorkoutsSER workoutsSER : realTimeSportSERList) {

            long startTimeStamp = ServerTimeUtil.getLocalTimeStamp(workoutsSER.startTime);
            CacheResult<MultiSportCache> workoutInfoCacheResult = workoutGpsCache.getMultiSportDetail(startTimeStamp);

            // Records with no cached samples keep whatever multiSportData they already had.
            if (workoutInfoCacheResult.hasData()) {
                MultiSportCache multiSportCache = workoutInfoCacheResult.getData();
                workoutsSER.multiSportData = WorkoutRepositoryHelper.multiSportModeListToMultiSportSERList(multiSportCache.getMultiSportCache());
            }
        }
    }

    /**
     * multisport 数据转换
     *
     * @param multiSportCacheList
     * @return
     */
    private static List<MultiSportData> multiSportModeListToMultiSportSERList(List<MultiSport> multiSportCacheList) {
        // Copies the seven sample fields one to one, with no recalculation of deltas.
        List<MultiSportData> multiSportSERList = new ArrayList<>();
        for (MultiSport multiSport : multiSportCacheList) {
            MultiSportData multiSportSER = new MultiSportData();
            multiSportSER.absTimeStamp = multiSport.absTimeStamp;
            multiSportSER.relativeTimeStamp = multiSport.relativeTimeStamp;
            multiSportSER.step = multiSport.step;
            multiSportSER.calories = multiSport.calories;
            multiSportSER.distance = multiSport.distance;
            multiSportSER.sportDuration = multiSport.sportDuration;
            multiSportSER.averageHeartRate = multiSport.averageHeartRate;
            multiSportSERList.add(multiSportSER);
        }
        return multiSportSERList;
    }

    /**
     * 位置数据
     *
     * @param gpsLineSERList
     * @return
     */
    public static List<RidePolyLineMode> gpsLineSERListModeListToRideLocation(List<GpsLineSER> gpsLineSERList) {
        // Reverse of the server conversion. Each server line becomes a polyline whose distance is
        // recomputed from its points, not taken from the server.
        List<RidePolyLineMode> ridePolyLineModes = new ArrayList<>();

        for (GpsLineSER gpsLineSER : gpsLineSERList) {
            RidePolyLineMode ridePolyLineMode = new RidePolyLineMode();
            List<LocationMode> locationModes = new ArrayList<>();

            for (GpsLocationSER gpsLocationSER : gpsLineSER.getLocationDBS()) {
                // Altitude is passed here, but the server location type is not included in this
                // constructor call.
                LocationMode locationMode = new LocationMode(gpsLocationSER.getTimeStamp(), gpsLocationSER.getLatitude(), gpsLocationSER.getLongitude(), gpsLocationSER.getAltitude(), gpsLocationSER.getSpeedPerHour(), gpsLocationSER.getHorizontalAccuracy());
                locationModes.add(locationMode);
            }
            // A line with fewer than two points gets a distance of 0.
            float distance = getDistanceByLocationMode(locationModes);
            ridePolyLineMode.setDistance(distance);
            ridePolyLineMode.setLocationList(locationModes);
            ridePolyLineModes.add(ridePolyLineMode);
        }
        return ridePolyLineModes;
    }

    /**
     * 手动添加的运动数据
     *
     * @param name     运动名称
     * @param type     运动类型
     * @param millis   开始时间
     * @param duration 锻炼时长
     * @param note
     * @param distance 正常锻炼距离
     * @param unit     运动单位
     * @return
     */
    public static IRealTimeSportDB getAdditionDB(String name, int type, long millis, int duration, String note, float distance, int unit) {
        IRealTimeSportDB workoutRecord = new IRealTimeSportDB();
        // Integer division drops the sub-second part. For example, millis 3600500 gives 3600
        // seconds, and a duration of 1800 gives endTime 5400.
        long second = millis / 1000;

        long endTime = second + duration;

        workoutRecord.setStartTimeStamp(second);

        //距离转公里
        float meter = DistanceUtil.getMeterDistance(distance, unit);
        // The id is the end time in seconds, so two hand-entered workouts ending in the same
        // second get the same id.
        workoutRecord.setId(endTime);
        // The distance is first turned into meters using the unit argument, then stored in the
        // form DistanceUtil.kilo returns.
        workoutRecord.setDistance(DistanceUtil.kilo(meter));
        workoutRecord.setSportTime(duration);
        workoutRecord.setEndTimeStamp(endTime);
        workoutRecord.setName(name);
        workoutRecord.setIsUpdateIng(IRealTimeSportDB.UPDATE_FLAG_NO_UPLOAD);
        workoutRecord.setType(type);
        // Pace is derived from seconds and meters, while speed is derived from the kilo value and
        // seconds, so the two take different distance units.
        workoutRecord.setPace(DistanceUtil.getPace(duration, meter));
        workoutRecord.setSpeedShift(DistanceUtil.getSpeed(DistanceUtil.kilo(meter), duration));
        workoutRecord.setNote(note);
        // Marks the record as entered by hand. The upload flag above is set to not uploaded, so it
        // is sent on the next upload pass.
        workoutRecord.setIsInput(WORKOUT_FORM_CUSTOM);
        return workoutRecord;
    }

    /**
     * The list must not be null. Each weight is converted with WeightUtil.getKgWeight from the
     * given unit, and every exercise is tied to sportId.
     */
    public static List<Exercise> getExerciseList(long sportId, int unit, List<WorkoutExerciseModel> exerciseModelList) {
        List<Exercise> exerciseList = new ArrayList<>();
        for (WorkoutExerciseModel workoutExerciseModel : exerciseModelList) {
            Exercise exercise = new Exercise();
            exercise.setName(workoutExerciseModel.getName());
            exercise.setSportId(sportId);
            exercise.setReps(workoutExerciseModel.getReps());
            exercise.setWeight(WeightUtil.getKgWeight(workoutExerciseModel.getWeight(), unit));
            exerciseList.add(exercise);
        }
        return exerciseList;
    }


    /**
     * 保存折线数据到缓存里面
     *
     * @param workoutLocationManager
     * @param gpsBTLongSparseArray
     * @throws Exception
     */
    public static void savePolyLineDataToCache(WorkoutLocationManager workoutLocationManager, LongSparseArray<List<IGPSBT>> gpsBTLongSparseArray) throws Exception {

        // Each key of the sparse array is used as the ride key, so it must be the same start
        // timestamp that addGpsLineSER later looks up.
        for (int i = 0; i < gpsBTLongSparseArray.size(); i++) {
            workoutLocationManager.saveRideInfo(gpsBTLongSparseArray.keyAt(i), gpsBTDataToRideLocation(gpsBTLongSparseArray.valueAt(i)));
        }
    }

    /**
     * gps 类转换
     *
     * @param iGPSBTList
     * @return
     */
    public static List<RidePolyLineMode> gpsBTDataToRideLocation(List<IGPSBT> iGPSBTList) {
        // The result always starts with one polyline, so even an empty input gives a list holding
        // one empty line.
        List<RidePolyLineMode> ridePolyLineModes = new ArrayList<>();
        RidePolyLineMode ridePolyLineMode = createNewRidePolyLineMode();
        ridePolyLineModes.add(ridePolyLineMode);

        for (IGPSBT iGPSBT : iGPSBTList) {

            // A split marker closes the current line and opens a new one, and the marker itself is
            // not stored. For example, [p1, p2, split, p3] gives two lines, [p1, p2] and [p3]. A
            // leading split leaves the first line empty.
            if (iGPSBT.isSplitBT()) {
                ridePolyLineMode = createNewRidePolyLineMode();
                ridePolyLineModes.add(ridePolyLineMode);
                continue;
            }

            // Bluetooth points carry no altitude or accuracy, so both are set to 0.
            LocationMode locationMode = new LocationMode(iGPSBT.timeStamp, iGPSBT.latitude, iGPSBT.longitude, 0, iGPSBT.speed, 0f);
            ridePolyLineMode.getLocationList().add(locationMode);
        }

        return ridePolyLineModes;
    }

    /**
     * Sets a fresh mutable list so gpsBTDataToRideLocation can add points to the line through
     * getLocationList.
     */
    private static RidePolyLineMode createNewRidePolyLineMode() {
        List<LocationMode> locationModeList = new ArrayList<>();
        RidePolyLineMode ridePolyLineMode = new RidePolyLineMode();
        ridePolyLineMode.setLocationList(locationModeList);
        return ridePolyLineMode;
    }


    /**
     * 根据具体的GPS坐标点 计算距离
     *
     * @param lines
     * @return
     */
    public static float getDistanceByLocationMode(List<LocationMode> lines) {

        // Fewer than two points means there is no segment to measure, so the result is 0.
        int size = lines.size();
        if (size < 2) {
            return 0f;
        }

        float distance = 0f;
        LocationMode locationMode = lines.get(0);

        // Sums GPSUtil.distanceBetween over each pair of neighbouring points. For points A, B and
        // C the result is d(A,B) + d(B,C). Gaps between separate polylines are never counted,
        // because each call sees only one line.
        for (int i = 1; i < lines.size(); i++) {
            LocationMode LocationModeNext = lines.get(i);
            float distanceBetween = GPSUtil.distanceBetween(locationMode.getLatitude(), locationMode.getLongitude(), LocationModeNext.getLatitude(), LocationModeNext.getLongitude());
            distance += distanceBetween;
            locationMode = LocationModeNext;
        }
        return distance;
    }

    /**
     * 是否有折线上有两个及以上的坐标点
     *
     * @return
     */
    public static boolean hasPointsOnLine(RideDetailModel rideDetailModel) {
        // A null or empty line list gives false.
        if (rideDetailModel.getLines() != null && rideDetailModel.getLines().size() > 0) {
            for (RidePolyLineMode ridePolyLineMode : rideDetailModel.getLines()) {
                // At least one single line must hold two or more points. Several lines with one
                // point each still give false.
                if (ridePolyLineMode.locationList != null && ridePolyLineMode.locationList.size() > 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 计算整个地图可视区域的经纬度值
     *
     * @param rideDetailModel
     * @throws PresenterException
     */
    public static void calculateRideDetailBound(RideDetailModel rideDetailModel) throws PresenterException {

        // Boxed values are used so that null can mean no point has been seen yet. The first point
        // then sets all four bounds at once.
        Double minLatitude = null;
        Double maxLatitude = null;
        Double minLongitude = null;
        Double maxLongitude = null;

        // getLines and each location list are iterated without null checks, so both must be
        // non-null.
        for (RidePolyLineMode ridePolyLineMode : rideDetailModel.getLines()) {
            for (LocationMode LocationMode : ridePolyLineMode.getLocationList()) {

                double latitude = LocationMode.getLatitude();
                double longitude = LocationMode.getLongitude();

                // The first point of the whole ride, across all lines, is recorded as the first
                // location.
                if (minLatitude == null) {
                    minLatitude = latitude;
                    minLongitude = longitude;

                    maxLatitude = latitude;
                    maxLongitude = longitude;

                    rideDetailModel.setFirstLocationMode(LocationMode);

                } else {
                    minLatitude = Math.min(minLatitude, latitude);
                    minLongitude = Math.min(minLongitude, longitude);

                    maxLatitude = Math.max(maxLatitude, latitude);
                    maxLongitude = Math.max(maxLongitude, longitude);

                    // The last location is updated on every point after the first, so it ends as
                    // the final point. If the ride has only one point, it is never set.
                    rideDetailModel.setLastLocationMode(LocationMode);
                }

            }
            // Distance is refreshed for every line, including empty ones, even when the ride has
            // no points.
            ridePolyLineMode.setDistance(WorkoutRepositoryHelper.getDistanceByLocationMode(ridePolyLineMode.getLocationList()));
        }

        // With no points at all the bounds are left untouched, and the method returns after only
        // the distances have been updated.
        if (minLatitude == null) {
            return;
        }

        rideDetailModel.setMaxLatitude(maxLatitude);
        rideDetailModel.setMinLatitude(minLatitude);

        rideDetailModel.setMaxLongitude(maxLongitude);
        rideDetailModel.setMinLongitude(minLongitude);
    }

    /**
     * 从缓存中获取2个实时图表的数据
     *
     * @param baseTime
     * @param multiSportCacheList
     * @return
     */
    static MultiSportModel getMultiSportModelFromCache(long baseTime, List<MultiSport> multiSportCacheList) {
        MultiSportModel multiSportModel = new MultiSportModel();

        // Order matters here. getHeartRateMultiDataFromList removes the samples with heart rate
        // above 0 from multiSportCacheList, so the sport list on the next line is built only from
        // the samples that remain.
        List<MultiSport> heartRateMultiDataFromList = getHeartRateMultiDataFromList(multiSportCacheList);
        List<MultiSportInfo> heartRateMultiList = WorkoutRepositoryHelper.realTimeDetailGetBTToMultiSportList(baseTime, heartRateMultiDataFromList);
        List<MultiSportInfo> sportMultiList = WorkoutRepositoryHelper.realTimeDetailGetBTToMultiSportList(baseTime, multiSportCacheList);

        multiSportModel.setHeartRateMultiList(heartRateMultiList);
        multiSportModel.setSportMultiList(sportMultiList);

        return multiSportModel;
    }


    /**
     * multisport 数据转换类
     *
     * @param baseTimeStamp
     * @param realtimeSportDetailGetBTList
     * @return
     */
    static List<MultiSportInfo> realTimeDetailGetBTToMultiSportList(long baseTimeStamp, List<MultiSport> realtimeSportDetailGetBTList) {

        // A null input gives an empty list. Non-null samples are changed in place, because their
        // distance and step are overwritten with running totals.
        List<MultiSportInfo> multiSportInfos = new ArrayList<>();

        if (realtimeSportDetailGetBTList != null) {

            boolean isFirst = true;
            for (MultiSport realtimeSportDetailGetBT : realtimeSportDetailGetBTList) {
                int distance;
                int step;
                long sportTime;

                // For example, with baseTimeStamp 1000 and a first sample at absTimeStamp 1010
                // with distance 100, sportTime is 10 and distance is 100. The pace is round(1000 /
                // 100 × 10) = 100.
                if (isFirst) {
                    //第一条数据：无效值(-128)按0处理
                    distance = -128 == realtimeSportDetailGetBT.distance ? 0 : realtimeSportDetailGetBT.distance;
                    step = -128 == realtimeSportDetailGetBT.step ? 0 : realtimeSportDetailGetBT.step;
                    realtimeSportDetailGetBT.distance = distance;
                    realtimeSportDetailGetBT.step = step;
                    // The first sample has no predecessor, so its interval runs from
                    // baseTimeStamp. Distance and step are taken as they are, with the invalid
                    // marker -128 read as 0 and written back, so the next delta starts from 0.
                    sportTime = realtimeSportDetailGetBT.absTimeStamp - baseTimeStamp;
                    isFirst = false;

                } else {

                    // A later sample's distance is treated as a running total. With a previous
                    // total of 100 and a value of 250, the delta is 150. A value of 0 or -128
                    // gives a delta of 0, and the previous total is carried forward as this
                    // sample's total.
                    if (-128 == realtimeSportDetailGetBT.distance || realtimeSportDetailGetBT.distance == 0) {
                        distance = 0;
                        realtimeSportDetailGetBT.distance = multiSportInfos.get(multiSportInfos.size() - 1).getRelativeDistance();
                    } else {
                        distance = realtimeSportDetailGetBT.distance - multiSportInfos.get(multiSportInfos.size() - 1).getRelativeDistance();
                    }

                    // Step follows the same rule as distance, and uses the previous entry's
                    // relative step as its base.
                    if (-128 == realtimeSportDetailGetBT.step || realtimeSportDetailGetBT.step == 0) {
                        step = 0;
                        realtimeSportDetailGetBT.step = multiSportInfos.get(multiSportInfos.size() - 1).getRelativeStep();
                    } else {
                        step = realtimeSportDetailGetBT.step - multiSportInfos.get(multiSportInfos.size() - 1).getRelativeStep();
                    }

                    // The interval runs from the previous sample's absolute timestamp. For
                    // example, 1030 after 1010 gives a sportTime of 20.
                    sportTime = realtimeSportDetailGetBT.absTimeStamp - multiSportInfos.get(multiSportInfos.size() - 1).getTimeStamp();
                }

                // Heart rate has no delta. Only the -128 marker is replaced with 0.
                int heartRate = -128 == realtimeSportDetailGetBT.averageHeartRate ? 0 : realtimeSportDetailGetBT.averageHeartRate;

                MultiSportInfo multiSportInfo = new MultiSportInfo();
                multiSportInfo.setTimeStamp(realtimeSportDetailGetBT.absTimeStamp);
                multiSportInfo.setRelativeTimeStamp(realtimeSportDetailGetBT.relativeTimeStamp);
                multiSportInfo.setSportTime(sportTime);
                multiSportInfo.setStep(step);
                multiSportInfo.setDistance(distance);
                // Pace is the time per 1000 distance units over this interval, and is 0 when no
                // distance was added. Continuing the example, 1000 / 150 × 20 rounds to 133.
                int pace = 0 == distance ? 0 : Math.round(1000f / distance * sportTime);
                multiSportInfo.setPace(pace);
                multiSportInfo.setHeartRate(heartRate);

                // The relative fields hold the running totals. The next sample reads them to
                // compute its deltas.
                multiSportInfo.setRelativeStep(realtimeSportDetailGetBT.step);
                multiSportInfo.setRelativeDistance(realtimeSportDetailGetBT.distance);

                multiSportInfos.add(multiSportInfo);
            }
        }

        return multiSportInfos;
    }

    /**
     * 获取有心率的数据
     *
     * @param sportMultiCacheList
     * @return
     */
    private static List<MultiSport> getHeartRateMultiDataFromList(List<MultiSport> sportMultiCacheList) {
        // The input must not be null. Samples with averageHeartRate above 0 are moved out through
        // the iterator, so the list passed in ends up with only the samples at 0 or below.
        List<MultiSport> heartRateSportMultiList = new ArrayList<>();
        Iterator<MultiSport> multiSportIterator = sportMultiCacheList.iterator();

        while (multiSportIterator.hasNext()) {
            MultiSport realtimeSportDetailGetBT = multiSportIterator.next();
            if (realtimeSportDetailGetBT.averageHeartRate > 0) {
                heartRateSportMultiList.add(realtimeSportDetailGetBT);
                multiSportIterator.remove();
            }
        }
        return heartRateSportMultiList;
    }

    /**
     * Changes the list in place. Missing absolute timestamps are filled in, and the list is then
     * sorted by absolute timestamp.
     */
    private static void insertAbsTimeStamp(List<RealtimeSportDetailGetBT> realtimeSportDetailGetList) {

        ComparatorTimeStamp ComparatorTimeStamp = new ComparatorTimeStamp();


        //没有绝对时间戳的数据，按最近的绝对时间戳加相对时间戳补全
        int lastAbsTimeStamp = 0;
        // lastAbsTimeStamp changes only on samples that already carry an absolute timestamp. Until
        // the first such sample, filled values equal the relative offset alone, because the base
        // is 0.
        for (RealtimeSportDetailGetBT realtimeSportDetailGetBT : realtimeSportDetailGetList) {

            int absTimeStamp;

            if (realtimeSportDetailGetBT.absTimeStamp > 0) {
                absTimeStamp = realtimeSportDetailGetBT.absTimeStamp;
                lastAbsTimeStamp = realtimeSportDetailGetBT.absTimeStamp;

            } else {

                // A negative offset counts back from the last absolute time. For example, at 5000
                // with -30 it gives 4970, and the offset is also copied into relativeTimeStamp. A
                // non-negative offset counts forward, so 60 gives 5060.
                if (realtimeSportDetailGetBT.negativeRelativeTimeStamp < 0) {
                    absTimeStamp = lastAbsTimeStamp + realtimeSportDetailGetBT.negativeRelativeTimeStamp;
                    //负的相对时间戳写回relativeTimeStamp
                    realtimeSportDetailGetBT.relativeTimeStamp = realtimeSportDetailGetBT.negativeRelativeTimeStamp;
                } else {
                    absTimeStamp = lastAbsTimeStamp + realtimeSportDetailGetBT.relativeTimeStamp;
                }
            }

            realtimeSportDetailGetBT.absTimeStamp = absTimeStamp;
        }


        // Sorts ascending by absolute timestamp, so backfilled samples move to their place in time
        // before being grouped by workout.
        Collections.sort(realtimeSportDetailGetList, ComparatorTimeStamp);
    }

    /**
     * A null workout list gives an empty array.
     */
    private static LongSparseArray<List<RealtimeSportDetailGetBT>> getMultiSportListArrayByWorkout(List<IRealTimeSportDB> workoutRecords, List<RealtimeSportDetailGetBT> realtimeSportDetailGetList) {

        LongSparseArray<List<RealtimeSportDetailGetBT>> multiSports = new LongSparseArray<>();

        if (workoutRecords != null) {

            for (IRealTimeSportDB workoutRecord : workoutRecords) {
                List<RealtimeSportDetailGetBT> multiSportList = new ArrayList<>();
                for (RealtimeSportDetailGetBT realtimeSportDetailGetBT : realtimeSportDetailGetList) {
                    // Both ends of the range are included, so a sample that falls inside two
                    // workouts is put into both groups.
                    if (realtimeSportDetailGetBT.absTimeStamp >= workoutRecord.startTimeStamp && realtimeSportDetailGetBT.absTimeStamp <= workoutRecord.endTimeStamp) {
                        multiSportList.add(realtimeSportDetailGetBT);
                    }
                }

                if (multiSportList.size() > 0) {
                    // Workouts with no samples get no entry. If two workouts share a start
                    // timestamp, the later put replaces the earlier group.
                    multiSports.put(workoutRecord.startTimeStamp, multiSportList);
                }
            }
        }
        return multiSports;
    }


    /**
     * 把蓝牙的图表数据保存到缓存里面
     *
     * @param realtimeSportDetailGetList
     * @param workoutRecords
     */
    static void saveMultiSportDetailToCache(List<RealtimeSportDetailGetBT> realtimeSportDetailGetList, List<IRealTimeSportDB> workoutRecords, WorkoutGpsCache workoutGpsCache) throws Exception {

        // An empty sample list returns early, before any timestamps are filled in. A null list is
        // not allowed, because size is called on it.
        if (realtimeSportDetailGetList.size() == 0) {
            return;
        }

        // Timestamps must be filled in before grouping, because the workout ranges are matched
        // against absTimeStamp.
        WorkoutRepositoryHelper.insertAbsTimeStamp(realtimeSportDetailGetList);

        LongSparseArray<List<RealtimeSportDetailGetBT>> multiSports = WorkoutRepositoryHelper.getMultiSportListArrayByWorkout(workoutRecords, realtimeSportDetailGetList);

        for (int i = 0; i < multiSports.size(); i++) {
            long key = multiSports.keyAt(i);
            List<RealtimeSportDetailGetBT> sportDetailGetList = multiSports.valueAt(i);
            // The Gson TypeToken tells ObjectConverter to produce a List of MultiSport from the
            // Bluetooth samples.
            List<MultiSport> multiSports1 = ObjectConverter.convertList(sportDetailGetList, new TypeToken<List<MultiSport>>() {
            });
            // Only non-empty converted lists are cached, under the workout start timestamp that
            // addMultiSportSER later reads.
            if (multiSports1.size() > 0) {
                MultiSportCache multiSportCache = new MultiSportCache(multiSports1);
                workoutGpsCache.saveMultiSportDetail(key, multiSportCache);
            }
        }
    }


    /**
     * 类型转换
     *
     * @param multiSportSERList
     * @return
     */
    static MultiSportCache multiSportSERListToMultiSportCache(List<MultiSportData> multiSportSERList) {
        // Converts the server samples through ObjectConverter in the same way the Bluetooth
        // samples are converted before caching.
        List<MultiSport> multiSports = ObjectConverter.convertList(multiSportSERList, new TypeToken<List<MultiSport>>() {
        });
        MultiSportCache multiSportCache = new MultiSportCache(multiSports);
        return multiSportCache;
    }

    /**
     * Orders samples by ascending absolute timestamp. It is used by insertAbsTimeStamp after the
     * missing timestamps have been filled in.
     */
    static class ComparatorTimeStamp implements Comparator<RealtimeSportDetailGetBT> {

        @Override
        public int compare(RealtimeSportDetailGetBT o1, RealtimeSportDetailGetBT o2) {
            return o1.absTimeStamp - o2.absTimeStamp;
        }
    }
}
