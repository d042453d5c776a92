/*
 * Sends locally stored health records not yet flagged as uploaded for the signed-in account and
 * bound device to the server. It also copies sport, heart-rate and sleep records to the shared
 * FitnessStore when the device type supports it and the user setting is on. run() reads the
 * account and device once, then calls the upload methods in a fixed order. Each method queries its
 * unflagged rows, converts them to request objects and sends one request; only when
 * checkIsRequestSuccess accepts the response does it flag the rows as uploaded. The methods report
 * back through the shared uploadResult field, which run() checks after each call to decide whether
 * to go on.
 */
package cn.selnorex.iting.service;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.BloodOxygenDB;
import cn.selnorex.db.mode.HeartRateNewDB;
import cn.selnorex.db.mode.MoodNewDB;
import cn.selnorex.db.mode.SleepNewDB;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.db.service.BloodOxygenDBService;
import cn.selnorex.db.service.HeartRateNewDBService;
import cn.selnorex.db.service.MoodNewDBService;
import cn.selnorex.db.service.SleepNewDBService;
import cn.selnorex.db.service.SportCacheDBService;
import cn.selnorex.fitnessstore.FitnessStore;
import cn.selnorex.fitnessstore.filed.SleepState;
import cn.selnorex.fitnessstore.mode.HeartRateMode;
import cn.selnorex.fitnessstore.mode.SleepItemMode;
import cn.selnorex.fitnessstore.mode.SleepMode;
import cn.selnorex.fitnessstore.mode.SportMode;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.ServerUtils;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.ServerManager;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.mode.sport.BloodOxygenSER;
import cn.selnorex.server.mode.sport.HRVServerData;
import cn.selnorex.server.mode.sport.HeartRateSER;
import cn.selnorex.server.mode.sport.SleepDetailSER;
import cn.selnorex.server.mode.sport.SleepSER;
import cn.selnorex.server.mode.sport.SportSER;
import cn.selnorex.server.mode.sport.UploadBloodOxygenData;
import cn.selnorex.server.mode.sport.UploadHRVData;
import cn.selnorex.server.mode.sport.UploadHeartRateData;
import cn.selnorex.server.mode.sport.UploadSleepData;
import cn.selnorex.server.mode.sport.UploadSportData;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends Thread but is handed to an executor as a plain Runnable, so run() executes on the
 * executor's worker thread.
 */
public class DataUploadThread extends Thread {
    private final String TAG = "DataUploadThread";
    /**
     * Result of the most recent request made by this object; when a kind has no rows, no request
     * is made and the previous value is kept.
     */
    private boolean uploadResult = true;//上传结果
    /**
     * Taken from GoogleFitnessService when the task is built and null if that holder was not yet
     * initialised; the FitnessStore calls below are all inside try blocks that catch Exception.
     */
    private FitnessStore mFitnessStore = null;

    public DataUploadThread( ) {
        mFitnessStore = GoogleFitnessService.getFitnessStore();
    }

    @Override
    public void run() {
        if( !AppUtils.checkCanSyncData())
            return;

        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        BindDeviceInfo bindDeviceInfo = SharedPreferenceService.getBindDeviceInfo();
        // Nothing is sent without both a stored account and a bound device; their ids scope every
        // database query and request below.
        if (userInfo != null && bindDeviceInfo != null) {
            String userId = userInfo.getAccountId();
            String deviceCode = bindDeviceInfo.getDeviceId();
            String deviceType = bindDeviceInfo.getDeviceType();

            // Sport, heart rate and sleep form a chain: the first failure is logged and ends the
            // run, so the later kinds wait for the next sync. Because an empty query leaves
            // uploadResult untouched, the check after a kind with no rows reflects the last
            // request actually made.
            uploadSportData(userId, deviceCode, deviceType);
            if (!uploadResult) {
                LogUtil.i(TAG, "上传运动数据失败");
                return;
            }
            uploadHeartRateData(userId, deviceCode, deviceType);
            if (!uploadResult) {
                LogUtil.i(TAG, "上传心率数据失败");
                return;
            }
            uploadSleepData(userId, deviceCode, deviceType);
            if (!uploadResult) {
                LogUtil.i(TAG, "上传睡眠数据失败");
                return;
            }
            // HRV and blood-oxygen failures are only logged, so blood oxygen is still tried after
            // an HRV failure.
            uploadHRVData(userId, deviceCode, deviceType);
            if (!uploadResult) {
                LogUtil.i(TAG, "上传心率变异性数据失败");
            }

            uploadBloodOxygenData(userId, deviceCode);
            if (!uploadResult) {
                LogUtil.i(TAG, "上传血氧饱和度数据失败");
            }
        }
    }

    /**
     * 上传运动数据
     *
     * @param userId
     * @param deviceCode
     * @param deviceType
     */
    private void uploadSportData(final String userId, final String deviceCode, String deviceType) {
        final SportCacheDBService sportCacheDBService = new SportCacheDBService();
        // A null or empty result skips both the server request and the FitnessStore write and
        // leaves uploadResult unchanged.
        final List<SportCacheDB> sportCacheDBList = sportCacheDBService.getNoUploadSportCacheDBs(userId, deviceCode);
        if (null != sportCacheDBList && sportCacheDBList.size() > 0) {
            final List<SportSER> sportSERList = new LinkedList<>();
            // Stored timestamps are in seconds; multiplying by 1000 gives the milliseconds
            // SimpleDateFormat expects, rendered in GMT+8, so 0 becomes 1970-01-01 08:00:00.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            for (SportCacheDB sportCacheDB : sportCacheDBList) {
                String startTime = sdf.format(sportCacheDB.getTimeStamp() * 1000L);
                // Each row is a single point in time, so the start and end strings are identical.
                String endTime = startTime;
                SportSER sportSER = new SportSER(sportCacheDB.getStep(), sportCacheDB.getCalories(), sportCacheDB.getDistance(), sportCacheDB.getSportTime(),
                        0, startTime, endTime, 0, 0, sportCacheDB.getStaticCalorie());
                sportSERList.add(sportSER);
            }
            final int aliveTime = 8;
            UploadSportData uploadSportData = new UploadSportData(userId, deviceCode, deviceType, aliveTime, sportSERList);
            // Reset before sending so that a rejected response, which returns early from the
            // success consumer, still reads as a failure in run().
            uploadResult = false;
            // trampoline on both sides keeps the subscription and callbacks on this worker thread
            // instead of handing them to another scheduler; run() relies on this when it reads
            // uploadResult right after this method returns.
            ServerManager.INSTANCE.getUrlService().uploadSportData(uploadSportData)
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(Schedulers.trampoline())
                    .subscribe(new Consumer<BaseResponse>() {
                        public void accept(BaseResponse baseResponse) {
                            // A token error or an unsuccessful response returns here, so the rows
                            // stay unflagged and are queried again on the next sync.
                            if( !checkIsRequestSuccess( baseResponse ) )
                                return;
                            // Flags the same list that was sent, so rows stored after the query
                            // are not marked.
                            sportCacheDBService.updateUploadFlag(sportCacheDBList, 1);
                            uploadResult = true;
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            uploadResult = false;
                        }
                    });

            // The FitnessStore copy is written whatever the server outcome was, and only when the
            // bound device type supports it and the user setting is on.
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if( device != null && device.isSupportGoogleFit() && SharedPreferenceService.isOpenGoogleFit()){
                List<SportMode> sportModeList = new ArrayList<>(sportCacheDBList.size());
                for( SportCacheDB sportCacheDB : sportCacheDBList){
                    // Calories are passed divided by 1000, while the server request gets them
                    // unchanged; the timestamp stays in seconds.
                    SportMode mode = new SportMode(sportCacheDB.getDistance(), sportCacheDB.getStep(), sportCacheDB.getSportTime(),
                            sportCacheDB.getCalories() / 1000, sportCacheDB.getTimeStamp() );

                    sportModeList.add(mode);
                }

                // Any exception from the FitnessStore is printed and swallowed, so it cannot end
                // the run or change uploadResult.
                try{
                    LogUtil.i(TAG, "上传运动数据至Google fit");
                    mFitnessStore.addSportData(SharedPreferenceService.getUserName(), sportModeList);
                    LogUtil.i(TAG, "上传运动数据至Google fit完成");
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 上传心率数据
     *
     * @param userId
     * @param deviceCode
     * @param deviceType
     */
    private void uploadHeartRateData(final String userId, final String deviceCode, String deviceType) {
        final HeartRateNewDBService heartRateNewDBService = new HeartRateNewDBService();
        // Same flow as the sport upload: a null or empty list means no request, no FitnessStore
        // write and an unchanged uploadResult.
        final List<HeartRateNewDB> heartRateNewDBList = heartRateNewDBService.getNoUploadHeartRateNewDBs(userId, deviceCode);
        if (null != heartRateNewDBList && heartRateNewDBList.size() > 0) {
            final List<HeartRateSER> heartRateSERList = new LinkedList<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            for (HeartRateNewDB heartRateNewDB : heartRateNewDBList) {
                String startTime = sdf.format(heartRateNewDB.getTimeStamp() * 1000L);
                String endTime = startTime;
                // Only the average reading of each row is sent, with identical start and end
                // times.
                HeartRateSER heartRateSER = new HeartRateSER(heartRateNewDB.getAvg(), startTime, endTime);
                heartRateSERList.add(heartRateSER);
            }
            final int aliveTime = 8;
            UploadHeartRateData uploadHeartRateData = new UploadHeartRateData(userId, deviceCode, deviceType, aliveTime, heartRateSERList);
            // Set to false before sending so that only an accepted response turns it back to true.
            uploadResult = false;
            ServerManager.INSTANCE.getUrlService().uploadHeartRateData(uploadHeartRateData)
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(Schedulers.trampoline())
                    .subscribe(new Consumer<BaseResponse>() {
                        public void accept(BaseResponse baseResponse) {
                            if( !checkIsRequestSuccess( baseResponse ) )
                                return;
                            // Rows are flagged only after the response passes the token and
                            // success checks.
                            heartRateNewDBService.updateUploadFlag(heartRateNewDBList, 1);
                            uploadResult = true;
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            uploadResult = false;
                        }
                    });

            // Written to the FitnessStore whatever the server outcome was, under the same device
            // and setting rule as the sport data.
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if( device != null && device.isSupportGoogleFit() && SharedPreferenceService.isOpenGoogleFit()){
                List<HeartRateMode> heartRateModeList = new ArrayList<>(heartRateNewDBList.size());
                for( HeartRateNewDB heartRateNewDB : heartRateNewDBList){
                    HeartRateMode mode = new HeartRateMode(heartRateNewDB.getAvg(), heartRateNewDB.getTimeStamp() );
                    heartRateModeList.add(mode);
                }

                try{
                    mFitnessStore.addHeartRateData(heartRateModeList);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 上传睡眠数据
     *
     * @param userId
     * @param deviceCode
     * @param deviceType
     */
    private void uploadSleepData(final String userId, final String deviceCode, String deviceType) {
        final SleepNewDBService sleepNewDBService = new SleepNewDBService();
        // Rows are walked in the order the query returns them; the loop treats that order as
        // chronological.
        final List<SleepNewDB> sleepNewDBList = sleepNewDBService.getNoUploadSleepNewDBs(userId, deviceCode);
        if (null != sleepNewDBList && sleepNewDBList.size() > 0) {

            LogUtil.i(TAG, "uploadSleepData->sleepNewDBList:" + sleepNewDBList);

            final List<SleepSER> sleepSERList = new LinkedList<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            // lastType and lastTimeStamp describe the previous row of the open session, with -1
            // meaning none; the time from that row to the current one is credited to the previous
            // row's stage.
            long lastTimeStamp = -1;
            int lastType = -1;

            // Per-session accumulators in the stored seconds; they are zeroed only when a 17 or 18
            // row closes a session, not when a 16 row opens one.
            long startTime = -1;
            int deepSleepTime = 0;
            int lightSleepTime = 0;
            int awakeTime = 0;
            int noiseTime = 0;
            int sleepTotalTime = 0;
            List<SleepDetailSER> sleepDetailSERList = null;
            // rowCount counts the rows read; completedCount copies it at each closing row, so it
            // marks how many leading rows end with a finished session.
            int rowCount = 0;
            int completedCount = 0;
            // Example: rows 16@1000, 0@1600, 1@4600 and 17@6400 give awake 600 (from the start
            // row), deep 3000, light 1800, total 4800 and duration 5400.
            for (SleepNewDB sleepNewDB : sleepNewDBList) {
                rowCount++;
                int type = sleepNewDB.getType();
                // The interval ending at a 16 row is never credited to any stage, because this
                // branch skips the accumulation.
                if (type == 16)//开始时间
                {
                    sleepDetailSERList = new LinkedList<>();
                    sleepDetailSERList.add(new SleepDetailSER(sdf.format(sleepNewDB.getTimeStamp() * 1000L), type));
                    startTime = sleepNewDB.getTimeStamp();
                } else {
                    if (sleepDetailSERList != null)
                        sleepDetailSERList.add(new SleepDetailSER(sdf.format(sleepNewDB.getTimeStamp() * 1000L), type));
                    // Previous types 2, 3, 4 and 16 add to awake only; 0, 1 and 5 add to their own
                    // stage and to the total; any other type adds nothing.
                    if (lastType > -1 && lastTimeStamp > 0) {
                        long diff = sleepNewDB.getTimeStamp() - lastTimeStamp;
                        if (lastType == 16 || lastType == 2 || lastType == 3 || lastType == 4)//清醒
                        {
                            awakeTime = (int) (awakeTime + (diff));
                        } else if (lastType == 0)//深睡
                        {
                            deepSleepTime = (int) (deepSleepTime + (diff));
                            sleepTotalTime = (int) (sleepTotalTime + (diff));
                        } else if (lastType == 1)//浅睡
                        {
                            lightSleepTime = (int) (lightSleepTime + (diff));
                            sleepTotalTime = (int) (sleepTotalTime + (diff));
                        } else if (lastType == 5)//其他
                        {
                            noiseTime = (int) (noiseTime + (diff));
                            sleepTotalTime = (int) (sleepTotalTime + (diff));
                        }
                    }
                    if (type == 17 || type == 18) {
                        // Duration is end minus start in seconds; if no start row was seen,
                        // startTime is -1: the value is no real span, and the session is not sent.
                        int duration = (int) (sleepNewDB.getTimeStamp() - startTime);
                        SleepSER sleepSER = new SleepSER(deviceCode, deviceType, duration, deepSleepTime, lightSleepTime, awakeTime, noiseTime, sleepTotalTime,
                                0, 8, 0, sleepDetailSERList, sdf.format(startTime * 1000L), sdf.format(sleepNewDB.getTimeStamp() * 1000L));
                        if (startTime > 0)
                            sleepSERList.add(sleepSER);
                        // Recorded even when the session is dropped for lacking a start, so those
                        // rows still fall inside the prefix flagged below.
                        completedCount = rowCount;
                        // Resetting these and skipping the update at the loop end means the gap
                        // after a closing row is never credited to any stage.
                        lastTimeStamp = -1;
                        lastType = -1;

                        startTime = -1;
                        deepSleepTime = 0;
                        lightSleepTime = 0;
                        sleepTotalTime = 0;
                        awakeTime = 0;
                        noiseTime = 0;
                        continue;
                    }
                }
                lastTimeStamp = sleepNewDB.getTimeStamp();
                lastType = type;
            }
            // Sessions never closed by 17 or 18 are not sent; only rows up to the last closing
            // row are flagged uploaded on success, so an open session's rows are sent later.
            final List<SleepNewDB> completedSleepNewDBList = new ArrayList<>(sleepNewDBList.subList(0, completedCount));
            if (sleepSERList.size() > 0) {
                // Sent only when at least one session closed after a start row; otherwise no
                // request is made and uploadResult keeps its prior value.
                UploadSleepData uploadSleepData = new UploadSleepData(userId, sleepSERList);
                uploadResult = false;
                ServerManager.INSTANCE.getUrlService().uploadSleepData(uploadSleepData)
                        .subscribeOn(Schedulers.trampoline())
                        .observeOn(Schedulers.trampoline())
                        .subscribe(new Consumer<BaseResponse>() {
                            public void accept(BaseResponse baseResponse) {
                                if( !checkIsRequestSuccess( baseResponse ) )
                                    return;
                                // Flags the completed prefix, which also covers stray rows before
                                // the last closing row, such as a closing row that had no start.
                                sleepNewDBService.updateUploadFlag(completedSleepNewDBList, 1);
                                uploadResult = true;
                            }
                        }, new Consumer<Throwable>() {
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                uploadResult = false;
                            }
                        });
            }

            // The FitnessStore pass splits all queried rows into sessions on its own, apart from
            // the server pass, and runs even if the upload failed.
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if( device != null && device.isSupportGoogleFit() && SharedPreferenceService.isOpenGoogleFit()){
                List<List<SleepNewDB>> sleepSegmentList = new ArrayList<>(5);

                List<SleepNewDB> sleepSegment = null;
                for( SleepNewDB sleepNewDB : sleepNewDBList ){
                    // The 16 row opens a new segment but is not stored in it; a second 16 before a
                    // close discards the open segment, and a segment still open at the end is
                    // dropped.
                    if( sleepNewDB.getType() == 16){//开始
                        sleepSegment = new ArrayList<>(10);
                    }else if( sleepNewDB.getType() == 17 || sleepNewDB.getType() == 18){//结束
                        // A closing row with no open segment is ignored.
                        if( sleepSegment != null ){
                            sleepSegment.add(sleepNewDB);
                            sleepSegmentList.add(sleepSegment);
                            sleepSegment = null;
                        }
                    }else{
                        if( sleepSegment != null )
                            sleepSegment.add(sleepNewDB);
                    }
                }
                if( sleepSegmentList.size() > 0 ){
                    List<SleepMode> sleepModeList = new ArrayList<>( sleepSegmentList.size() );
                    for( List<SleepNewDB> segment: sleepSegmentList ){
                        //汇总睡眠各阶段
                        if( segment == null || segment.size() <= 0 )
                            continue;

                        List<SleepItemMode> sleepItemModeList = new ArrayList<>(segment.size());
                        for( SleepNewDB sleepNewDB : segment ){
                            // Types 2, 3 and 4 map to AWAKE, 0 to DEEP and 1 to LIGHT; other
                            // types, including 5 and the closing row, add no item.
                            if (sleepNewDB.getType() == 16 || sleepNewDB.getType() == 2 || sleepNewDB.getType() == 3
                                    || sleepNewDB.getType() == 4)//清醒
                            {
                                sleepItemModeList.add(new SleepItemMode(SleepState.AWAKE, sleepNewDB.getTimeStamp()));
                            } else if (sleepNewDB.getType() == 0)//深睡
                            {
                                sleepItemModeList.add(new SleepItemMode(SleepState.DEEP, sleepNewDB.getTimeStamp()));
                            } else if (sleepNewDB.getType() == 1)//浅睡
                            {
                                sleepItemModeList.add(new SleepItemMode(SleepState.LIGHT, sleepNewDB.getTimeStamp()));
                            }
                        }
                        //汇总睡眠时间区间
                        SleepMode sleepMode = new SleepMode( segment.get(0).getTimeStamp(), segment.get(segment.size() - 1).getTimeStamp(),
                                sleepItemModeList);
                        sleepModeList.add(sleepMode);
                    }
                    if( sleepModeList.size() > 0){
                        // Exceptions are printed and swallowed, so a FitnessStore failure never
                        // changes uploadResult.
                        try{
                            mFitnessStore.addSleepData(SharedPreferenceService.getUserName(), sleepModeList);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传心率变异性数据
     *
     * @param userId
     * @param deviceCode
     * @param deviceType
     */
    private void uploadHRVData(final String userId, final String deviceCode, String deviceType) {
        final MoodNewDBService moodNewDBService = new MoodNewDBService();
        // Same flow as the other kinds; a null or empty list skips the request and leaves
        // uploadResult unchanged, and no FitnessStore copy is made.
        final List<MoodNewDB> moodNewDBList = moodNewDBService.getNoUploadMoodNewDBs(userId, deviceCode);
        if (null != moodNewDBList && moodNewDBList.size() > 0) {
            final List<HRVServerData> moodNewSERList = new LinkedList<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            for (MoodNewDB moodNewDB : moodNewDBList) {
                String startTime = sdf.format(moodNewDB.getTimeStamp() * 1000L);
                String endTime = startTime;
                // Each row becomes one fatigue and stress pair at a single time point.
                HRVServerData moodNewSER = new HRVServerData(moodNewDB.getFatigue(), moodNewDB.getStress(), startTime, endTime);
                moodNewSERList.add(moodNewSER);
            }
            final int aliveTime = 8;
            UploadHRVData uploadHRVData = new UploadHRVData(userId, deviceCode, deviceType, aliveTime, moodNewSERList);
            // Set to false before sending; only a response accepted by checkIsRequestSuccess sets
            // it back to true and flags the rows.
            uploadResult = false;
            ServerManager.INSTANCE.getUrlService().uploadHrvData(uploadHRVData)
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(Schedulers.trampoline())
                    .subscribe(new Consumer<BaseResponse>() {
                        public void accept(BaseResponse baseResponse) {
                            if( !checkIsRequestSuccess( baseResponse ) )
                                return;
                            moodNewDBService.updateUploadFlag(moodNewDBList, 1);
                            uploadResult = true;
                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            uploadResult = false;
                        }
                    });
        }


    }

    /**
     * 上传血氧饱和度数据
     *
     * @param userId
     * @param deviceCode
     */
    private void uploadBloodOxygenData(final String userId, final String deviceCode) {
        final BloodOxygenDBService oxygenDBService = new BloodOxygenDBService();
        // A null or empty list skips the request and leaves uploadResult as the HRV step left it.
        final List<BloodOxygenDB> bloodOxygenDBList = oxygenDBService.getNoUploadBloodOxygenDBs(userId, deviceCode);
        if (null != bloodOxygenDBList && bloodOxygenDBList.size() > 0) {
            final List<BloodOxygenSER> bloodOxygenSERList = new ArrayList<>();
            for (BloodOxygenDB bloodOxygenDB : bloodOxygenDBList) {
                // Unlike the other kinds, time is sent as epoch milliseconds rather than a GMT+8
                // string, and the request carries only the device code and the readings.
                BloodOxygenSER bloodOxygenSER = new BloodOxygenSER(bloodOxygenDB.getAvg(),
                        bloodOxygenDB.getTimeStamp() * 1000L);
                bloodOxygenSERList.add(bloodOxygenSER);
            }
            UploadBloodOxygenData data = new UploadBloodOxygenData(deviceCode, bloodOxygenSERList);
            // Set to false before sending; run() only logs this result.
            uploadResult = false;
            ServerManager.INSTANCE.getUrlService().uploadBloodOxygenData(data)
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(Schedulers.trampoline())
                    .subscribe(new Consumer<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse baseResponse) {
                            if( !checkIsRequestSuccess( baseResponse ) )
                                return;
                            oxygenDBService.updateUploadFlag(bloodOxygenDBList, 1);
                            uploadResult = true;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            uploadResult = false;
                        }
                    });
        }
    }

    /**
     * The token test comes first: a token error posts MSG_TYPE_TOKEN_EXPIRED on the default
     * EventBus and counts as a failure, so no rows are flagged; otherwise the answer is
     * ServerUtils' own success check.
     */
    private boolean checkIsRequestSuccess( BaseResponse response ){
        if( ServerUtils.checkIsTokenError( response )){
            EventBus.getDefault().post( new UIModuleCallBackInfo( "MSG_TYPE_TOKEN_EXPIRED" ) );
            return false;
        }

        return ServerUtils.checkIsRequestSuccess(response);
    }
}
