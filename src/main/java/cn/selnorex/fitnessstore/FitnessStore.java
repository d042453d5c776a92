/*
 * Pushes sport, heart-rate and sleep records to Google Fit through the history and sessions
 * clients of the signed-in account, using DataSetGenerator to build the data sets. setup must run
 * with a signed-in account before anything is sent: the public add methods return silently while
 * either client is null, and release sets both back to null. Sport records become sessions clipped
 * against the last stored session end kept in LastCommitProfile. Heart rate goes in as plain
 * history data, and each sleep record becomes its own session. Inserts are asynchronous and
 * failures are only logged.
 */
package cn.selnorex.fitnessstore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.selnorex.fitnessstore.exption.FitnessException;
import cn.selnorex.fitnessstore.mode.HeartRateMode;
import cn.selnorex.fitnessstore.mode.SleepMode;
import cn.selnorex.fitnessstore.mode.SportMode;
import cn.selnorex.fitnessstore.profile.LastCommitProfile;
import cn.selnorex.fitnessstore.util.FitnessUtil;
import cn.selnorex.iting.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.SessionsClient;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FitnessStore {

    public static final String TAG = "FitnessStore";

    private HistoryClient mHistoryClient;
    private SessionsClient mSessionClient;
    private DataSetGenerator mDataSetGenerator;
    private LastCommitProfile mLastProfile;

    public FitnessStore(Context context) {
        // The app name string resource becomes the prefix of the sport stream names.
        mDataSetGenerator = new DataSetGenerator(context, context.getString(R.string.app_name));
        mLastProfile = new LastCommitProfile(context);
    }

    public void setup(Activity context) {
        // With no signed-in account the clients are left as they were, so a first call without an
        // account keeps the store disabled.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            mHistoryClient = Fitness.getHistoryClient(context, account);
            mSessionClient = Fitness.getSessionsClient(context, account);
        }
    }

    public void release() {
        mSessionClient = null;
        mHistoryClient = null;
    }

    /**
     * Same condition as isEnable, but it throws instead of returning false; the private insert
     * helpers rely on it.
     */
    private void checkInit() throws FitnessException {
        if (mHistoryClient == null) {
            throw new FitnessException("the historyClient is not initial!");
        }
        if (mSessionClient == null) {
            throw new FitnessException("the sessionClient is not initial!");
        }
    }

    /**
     * 插入数据
     */
    private void addHistoryDataSet(DataSet... dataSet) throws FitnessException {
        checkInit();
        for (DataSet set : dataSet) {
            // Each set is sent as a separate request; a failure in one does not stop the others
            // and is only logged.
            mHistoryClient.insertData(set)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w(TAG, "got a exception when addHistoryDataSet", e);
                        }
                    });
        }
    }

    /**
     * 数据session的添加
     * */
    private void addSessionDataSet(Session session, DataSet... dataSets) throws FitnessException {
        checkInit();
        SessionInsertRequest.Builder requestBuider = new SessionInsertRequest.Builder().setSession(session);
        for (DataSet ds : dataSets) {
            requestBuider.addDataSet(ds);
        }
        SessionInsertRequest request = requestBuider.build();
        // The session and all its data sets go in one request.
        mSessionClient.insertSession(request)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w(TAG, "got a exception when addSessionDataSet", e);
                    }
                });
    }

    /**
     * 添加运动数据
     *
     * @param sportModes 运动数据list
     *                   用于从手环接收到时间传入的一组的数据集合传入
     */
    public void addSportData(String appname,List<SportMode> sportModes) throws FitnessException {
        if(!isEnable()){
            return;
        }
        // Records are handled in list order, and each one moves the stored end forward, so they
        // should come in ascending end time: a record ending at or before an earlier record's end
        // is skipped.
        for (SportMode sportMode : sportModes) {
            addSportData(appname,sportMode);
        }
    }

    /**
     * 封装一层，主要用于传入运动模式，来计算历史起始时间等等
     */
    private void addSportData(String appname,SportMode sportMode) throws FitnessException {
        // Clips the start to the end of the last stored session so ranges do not overlap; a record
        // ending at or before that end is skipped.
        long start = FitnessUtil.getStartTime(sportMode);
        long end = FitnessUtil.getEndTime(sportMode);
        long lastEnd = mLastProfile.getLastSportSessionEndTime();
        if (end <= lastEnd) {
            return;
        }
        // With a stored end of 1000, a record from 900 to 1200 becomes a session from 1000 to
        // 1200, and its data points also start at 1000.
        start = Math.max(start, lastEnd);

        Session session = getSportSession(appname,
                start,
                end,
                FitnessUtil.getActiveTime(sportMode));
        addSessionDataSet(session, mDataSetGenerator.getSportDataSetGroup(start, sportMode));
        // The end is saved once the request is submitted, without waiting for its asynchronous
        // result.
        mLastProfile.saveLastSportSessionEndTime(end);
        Log.i(TAG, "add sport session begin = " + start + " end = " + end);
    }

    /**
     * 添加心率记录
     */
    public void addHeartRateData(List<HeartRateMode> heartRateModes) throws FitnessException {
        if(!isEnable()){
            return;
        }
        // All readings go into one DataSet; null means there was no positive reading, and nothing
        // is sent.
        DataSet set = mDataSetGenerator.getHearRateDataSet(heartRateModes);
        if(set!= null){
            addHistoryDataSet(set);
        }
    }

    /**
     * 添加睡眠记录
     */
    public void addSleepData(String appname,List<SleepMode> sleepModes) throws FitnessException {
        if(!isEnable()){
            return;
        }
        for (SleepMode sleepMode : sleepModes) {
            DataSet sleepDataSet = mDataSetGenerator.getSleepDataSet(sleepMode);
            if(sleepDataSet!=null){
                //只有有睡眠数据才需要插入
                Session sleepSession = getSleepSession(appname,sleepMode.getStartTimeStamp(), sleepMode.getEndTimeStamp());
                addSessionDataSet(sleepSession, sleepDataSet);
            }
        }
    }

    /**
     * 获取运动会话
     */
    private Session getSportSession(String appname,long start, long end, int activeTime) {
        // The identifier is the app name plus the end time, so two sessions with the same end get
        // the same identifier; the sleep session identifier is built the same way.
        return new Session.Builder()
                .setName(appname+" sport")
                .setIdentifier(appname+end)
                .setDescription("A sport session")
                .setStartTime(start, TimeUnit.SECONDS)
                .setEndTime(end, TimeUnit.SECONDS)
                .setActivity(FitnessActivities.WALKING_FITNESS)
                .setActiveTime(activeTime, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 获取获取睡眠会话
     */
    private Session getSleepSession(String appname,long start, long end) {
        return new Session.Builder()
                .setName(appname+" sleep")
                .setIdentifier(appname+end)
                .setDescription("A sleep session")
                .setStartTime(start, TimeUnit.SECONDS)
                .setEndTime(end, TimeUnit.SECONDS)
                .setActivity(FitnessActivities.SLEEP)
                .build();
    }

    /**
     * fit 是否可用
     */
    private boolean isEnable() {
        return mHistoryClient != null && mSessionClient != null;
    }
}
