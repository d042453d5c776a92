/*
 * Throttles uploads of locally stored sleep, sport and heart-rate records, driven by
 * MSG_UPLOAD_DATA events on the EventBus. init registers the singleton and reads the device id and
 * type. Each event is then handled in one of three ways: it is dropped when the last request was
 * under a minute ago, it triggers checkUploadRunnable on the main handler, or it is recorded in
 * pastTaskList while earlier uploads are still outstanding. The runnable waits for a network
 * connection, then uploadDatas issues the uploads on a single worker thread and counts them in
 * resultNum. Server callbacks decrement that count through returnResult, which starts one new pass
 * when recorded requests remain; onDestroy undoes init.
 */
package cn.selnorex.presenter.logic;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.implement.PDB;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.implement.PServer;
import cn.selnorex.presenter.interfaces.PVDBCall;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.interfaces.PVServerCall;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.util.CommonUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.ModeConvertUtil;
import cn.selnorex.server.mode.base.BaseResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网络上传逻辑，目的：控制上传的频率，防止频繁向服务器请求数据
 */
public enum NetUploadCache {
    INSTANCE;

    private static final String TAG = "NetUploadCache";

    /**
     * Retry delay of two minutes, used by checkUploadRunnable while there is no network
     * connection.
     */
    private final int TIME_OTHER_TIME = 2 * 60 * 1000;
    private final int ONE_MINUTE_TIME = 1 * 60 * 1000;
    private final int ONE_HOUR_TIME = 1 * 60 * 60 * 1000;

    private String deviceId;
    private String deviceType;

    /**
     * Arrival times of upload messages deferred while requests were outstanding. Only its size is
     * read: returnResult clears it and posts a single upload pass for all entries.
     */
    private List<Long> pastTaskList = new ArrayList<>();
    /**
     * Time of the last upload pass that started at least one request. Zero means no throttle, so
     * the next message gets through.
     */
    private long lastRequestTime;
    private ExecutorService mCommonSingleThreadService;

    private PVServerCall pvServerCall = PServer.INSTANCE;
    private PVSPCall pvSpCall = PSP.INSTANCE;
    private PVDBCall pvdbCall = PDB.INSTANCE;
    private boolean isFirstEnter = false;//是否第一次进入
    /**
     * Requests started and not yet answered. uploadDatas adds one per category sent, and
     * returnResult subtracts one per upload callback.
     */
    private int resultNum;//返回的结果总数
    private Handler handler;

    public void init() {
        // Resetting to zero lets the first MSG_UPLOAD_DATA after init pass the one-minute filter.
        lastRequestTime = 0;
        setEventBus(true);
        resetIsFirstEnter();
        this.deviceId = pvSpCall.getWatchID();
        this.deviceType = pvSpCall.getDeviceType();
        // The handler is bound to the main looper and created only once, so repeated init calls
        // keep the same instance.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

    }

    private void setEventBus(boolean isFlag) {
        CommonUtil.setEventBus(isFlag, this);
    }

    public void resetIsFirstEnter() {
        isFirstEnter = false;
        resultNum = 0;
    }

    public void onDestroy() {
        setEventBus(false);
        if (handler != null) {
            // Removing the pending runnable and nulling the handler ends the no-network retry
            // loop, because every post checks the handler for null first.
            handler.removeCallbacks(checkUploadRunnable);
        }
        handler = null;
        if (mCommonSingleThreadService != null && !mCommonSingleThreadService.isShutdown()) {
            mCommonSingleThreadService.shutdown();
            mCommonSingleThreadService = null;
        }
        resetIsFirstEnter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBackHandle(UIModuleCallBackInfo uiModuleCallBackInfo) {

        if (uiModuleCallBackInfo == null || TextUtils.isEmpty(uiModuleCallBackInfo.msgType)) {
            return;
        }
        switch (uiModuleCallBackInfo.msgType) {
            case "MSG_UPLOAD_DATA":
                LogUtil.i(TAG, "收到上传消息,检测上传---System.currentTimeMillis(): " + System.currentTimeMillis() + ",resultNum: " + resultNum + ",lastRequestTime: " + lastRequestTime);
                // Example: lastRequestTime is 10:00:00 and a message arrives at 10:00:40; the 40 s
                // gap is under one minute, so the message is dropped rather than deferred.
                if (System.currentTimeMillis() - lastRequestTime < ONE_MINUTE_TIME) {//过滤一分钟之内的
                    return;
                } else {
                    LogUtil.i(TAG, "实际开始上传成功的时间: lastRequestTime: " + lastRequestTime + ",开始上传,resultNum: " + resultNum);
                    // A pass starts when nothing is outstanding or the last request is over an
                    // hour old; otherwise the message is recorded so returnResult can replay it.
                    // Removing before posting leaves at most one queued run.
                    if (resultNum == 0 || System.currentTimeMillis() - lastRequestTime > ONE_HOUR_TIME) {
                        if (handler != null) {
                            handler.removeCallbacks(checkUploadRunnable);
                            handler.post(checkUploadRunnable);
                        }
                    } else {
                        pastTaskList.add(System.currentTimeMillis());
                    }
                }
                break;
        }
    }

    private void startDownload() {
        // The download message goes out only once until resetIsFirstEnter clears the flag, which
        // init and onDestroy both do.
        if (!isFirstEnter) {
            LogUtil.i(TAG, "开始发下载消息...");
            isFirstEnter = true;
            EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_DOWNLOAD_DATA"));
        }
    }

    private void uploadDatas() {
        // Created lazily because onDestroy shuts the executor down and nulls it; its single thread
        // runs upload passes one at a time.
        if (mCommonSingleThreadService == null) {
            mCommonSingleThreadService = Executors.newSingleThreadExecutor();
        }
        Flowable.just(new Object())
                .map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object object) {
                        // Each conversion turns the records not yet uploaded into a string; a
                        // non-empty string marks a category with data to send.
                        String sleepSer = ModeConvertUtil.sleepDBToSleepSERList(deviceId, deviceType, pvdbCall.getNoUploadSleepList(), new LinkedList<>());
                        String sportSer = ModeConvertUtil.sportCacheDBToSportSERList(pvdbCall, new LinkedList<>());
                        String heartRateSer = ModeConvertUtil.heartRateDBToHeartRateSERList(pvdbCall.getNoUploadHeartRateList(), new LinkedList<>());

                        if (!TextUtils.isEmpty(sleepSer)) {
                            resultNum++;
                            LogUtil.i(TAG, "uploadDatas->正在上传睡眠数据");
                            pvServerCall.uploadSleepData(true,pvServerCallback);
                            LogUtil.i(TAG, "uploadDatas->上传睡眠数据完成");
                        }
                        if (!TextUtils.isEmpty(sportSer)) {
                            resultNum++;
                            LogUtil.i(TAG, "uploadDatas->正在上传运动数据");
                            pvServerCall.uploadSportData(true,pvServerCallback);
                            LogUtil.i(TAG, "uploadDatas->上传运动数据完成");
                        }
                        if (!TextUtils.isEmpty(heartRateSer)) {
                            resultNum++;
                            LogUtil.i(TAG, "uploadDatas->正在上传心率数据");
                            pvServerCall.uploadHeartRateData(true,pvServerCallback);
                            LogUtil.i(TAG, "uploadDatas->上传心率数据完成");
                        }
                        // The time is stamped only when a request started, so a pass with nothing
                        // to send leaves the one-minute filter open.
                        if (resultNum > 0) {
                            lastRequestTime = System.currentTimeMillis();
                        }
                        // Runs on the worker thread once the upload calls have returned.
                        startDownload();
                        return new Object();
                    }
                })
                .subscribeOn(Schedulers.from(mCommonSingleThreadService))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Anything thrown in the map step ends here and is only printed.
                        throwable.printStackTrace();
                    }
                });
    }

    private PVServerCallback pvServerCallback = new PVServerCallback() {
        @Override
        public void onSuccess(RequestType requestType) {
            LogUtil.i(TAG, "上传成功了...");
            returnResult(true, requestType, 0);
        }

        @Override
        public void onSuccess(BaseResponse response, RequestType requestType) {
            LogUtil.i(TAG, "上传成功了...");
            returnResult(true, requestType, 0);
        }

        @Override
        public void onFail(RequestType request, int responseCode, String errorMessage) {
            LogUtil.i(TAG, "上传失败了...");
            returnResult(false, request, responseCode);
        }
    };

    /**
     * Each of the three upload types decrements resultNum once per callback; other request types
     * leave the count unchanged.
     */
    private void returnResult(boolean result, PVServerCallback.RequestType requestType, int responseCode) {
        String resultString = "返回的结果: " + result + ",type: " + requestType.name() + ",responseCode: " + responseCode;
        switch (requestType) {
            case UPLOAD_SPORT_DATA:
                resultNum--;
                break;
            case UPLOAD_SLEEP_DATA:
                resultNum--;
                break;
            case UPLOAD_HEART_RATE_DATA:
                resultNum--;
                break;
            default:
                break;
        }
        LogUtil.i(TAG, resultString);
        // On failure lastRequestTime is cleared, so the next upload message is not held back by
        // the one-minute filter.
        if (!result) {
            //补发事件
            lastRequestTime = 0;
        }
        // Deferred messages collapse into one new pass once all outstanding requests are answered,
        // or at once after a failure. Example: resultNum is 2 with one deferred message. The first
        // success leaves 1 and nothing happens; the second brings it to 0, clears the list and
        // posts the runnable.
        if ((resultNum == 0 || !result) && pastTaskList.size() > 0) {
            pastTaskList.clear();
            if (handler != null) {
                handler.post(checkUploadRunnable);
            }
        }
    }

    Runnable checkUploadRunnable = new Runnable() {
        @Override
        public void run() {
            // Without a connection the runnable reposts itself every TIME_OTHER_TIME until a
            // connection appears or onDestroy removes it.
            if (!CommonUtil.checkNetWork(PresenterAppContext.INSTANCE.getContext())) {
                LogUtil.i(TAG, "现在没网,每隔一分钟检查一次，有网则上传");
                if (handler != null) handler.postDelayed(checkUploadRunnable, TIME_OTHER_TIME);
            } else {
                uploadDatas();
            }
        }
    };
}
