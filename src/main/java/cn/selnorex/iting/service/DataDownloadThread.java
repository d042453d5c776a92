/*
 * Downloads a user's health data for the bound device from the server and stores it locally on a
 * background thread. Type 0 fetches today's day range. Type 1 walks month by month forward from
 * the saved upper bound to the current month, then backward from the saved lower bound to January
 * 2016, saving progress in shared preferences after each month. Each period goes through
 * downloadAllData, which chains six requests in a fixed order and stops at the first failure.
 * Subscription and delivery use the trampoline scheduler, and the code reads the shared
 * downloadResult flag right after each call, so it relies on the response having been handled by
 * then.
 */
package cn.selnorex.iting.service;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.commonmodel.exception.NetworkError;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.ServerUtils;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;
import cn.selnorex.server.ServerManager;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.mode.sport.GetBloodOxygenData;
import cn.selnorex.server.mode.sport.GetHRVData;
import cn.selnorex.server.mode.sport.GetHRVDataNet;
import cn.selnorex.server.mode.sport.GetHeartRateData;
import cn.selnorex.server.mode.sport.GetSleepData;
import cn.selnorex.server.mode.sport.GetSleepDataNet;
import cn.selnorex.server.mode.sport.GetSportData;
import cn.selnorex.server.mode.sport.GetSportDataNet;
import cn.selnorex.server.mode.workout.GetWorkoutsData;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class DataDownloadThread extends Thread {
    final String TAG = "DataDownloadThread";
    /**
     * 0 means today's data and 1 means monthly sync; it also picks day or month bounds in
     * getStartEndTimes.
     */
    private int mDownloadType;
    /**
     * The outcome of the latest request. Each download method sets it to false before subscribing
     * and to true only after saving a successful response.
     */
    private boolean downloadResult = false;
    /**
     * Volatile so another thread can ask the thread to stop; only the backward history loop checks
     * it, between months.
     */
    public volatile boolean exit = false;

    /**
     * @param type 0：下载今天的数据
     *             1：同步所有的月数据
     */
    public DataDownloadThread(int type) {
        mDownloadType = type;
    }

    @Override
    public void run() {
        // Returns without posting any event if syncing is not allowed or no user or bound device
        // is saved.
        if (!AppUtils.checkCanSyncData())
            return;
        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        BindDeviceInfo bindDeviceInfo = SharedPreferenceService.getBindDeviceInfo();
        if (userInfo == null || bindDeviceInfo == null)
            return;
        if (mDownloadType == 0) {
            Calendar todayCalendar = Calendar.getInstance();
            String timePeriods[] = getStartEndTimes(todayCalendar);
            downloadAllData(timePeriods[0], timePeriods[1], userInfo.getAccountId(), bindDeviceInfo.getDeviceId());
            // EventBusMsg(1) is posted only if all six requests for today succeeded.
            if (downloadResult) {
                EventBus.getDefault().post(new EventBusMsg(1));//通知下载数据已结束
            }
        } else if (mDownloadType == 1) {
            //同步month数据
            int endYear = 2016;
            // January 2016 is the earliest month the backward pass goes back to.
            int endMonth = 1;
            Calendar endDateCalendar = Calendar.getInstance();
            Calendar startDateCalendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                // If parsing fails, startDateCalendar stays at the current time and the lower
                // bound becomes the current month.
                startDateCalendar.setTimeInMillis(simpleDateFormat.parse(endYear + "-" + endMonth + "-" + 1).getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Month bounds in seconds for now and for January 2016; callers multiply by 1000 to
            // get milliseconds.
            long[] timeArrayPair = TimeUtil.returnMonthStartAndEndTime(endDateCalendar);
            long[] endTimeArrayPair = TimeUtil.returnMonthStartAndEndTime(startDateCalendar);
            long minDownloadTime = SharedPreferenceService.getMinDownloadDataTime();
            LogUtil.i(TAG, "minDownloadTime : " + minDownloadTime);
            long maxDownloadTime = SharedPreferenceService.getMaxDownloadTime();
            // Despite its name this holds today's day bounds; element 0 is today's start and marks
            // forward progress.
            long[] currentMonthArray = TimeUtil.returnDayStartAndEndTime(endDateCalendar);//当前的时间
            if (maxDownloadTime == currentMonthArray[0]) {
                LogUtil.i(TAG, "数据已经下载至今天了");
                EventBus.getDefault().post(new EventBusMsg(2));//通知下载数据已结束
            } else if (maxDownloadTime < 0 || maxDownloadTime < currentMonthArray[0]) {
                //开始下载数据
                if (maxDownloadTime < 0) {
                    LogUtil.i(TAG, "数据还没下载过，准备下载");
                    maxDownloadTime = currentMonthArray[0];
                    SharedPreferenceService.setMaxDownloadTime(currentMonthArray[0]);
                }
                // Resumes from the saved day start, and moves endDateCalendar there so its month
                // is downloaded first.
                if (maxDownloadTime > 0 && maxDownloadTime < currentMonthArray[0]) {
                    timeArrayPair[0] = maxDownloadTime;
                    endDateCalendar.setTimeInMillis(timeArrayPair[0] * 1000);//更改时间
                    String timePeriods[] = getStartEndTimes(endDateCalendar);

                    // For example, with a saved bound on 10 March and today on 5 May, this
                    // downloads March, April and May; after May the calendar reaches June, whose
                    // start is past today, and the loop ends.
                    while (timeArrayPair[0] <= currentMonthArray[0]) {
                        //下载数据，直到最后
                        downloadAllData(timePeriods[0], timePeriods[1], userInfo.getAccountId(), bindDeviceInfo.getDeviceId());
                        if (!downloadResult) {
                            LogUtil.i(TAG, "下载月数据失败");
                            break;
                        }
                        // Saved after each successful month, so a failed run resumes at the month
                        // that failed.
                        SharedPreferenceService.setMaxDownloadTime(timeArrayPair[0]);
                        endDateCalendar.add(Calendar.MONTH, 1);
                        timeArrayPair = TimeUtil.returnMonthStartAndEndTime(endDateCalendar);
                        timePeriods = getStartEndTimes(endDateCalendar);
                    }
                    // True only when the loop ended by passing today rather than by a failed
                    // month.
                    if (downloadResult) {
                        SharedPreferenceService.setMaxDownloadTime(currentMonthArray[0]);
                        EventBus.getDefault().post(new EventBusMsg(2));//通知下载数据已结束
                    }
                }
            }

            // Recomputed from wherever the forward pass left endDateCalendar.
            timeArrayPair = TimeUtil.returnMonthStartAndEndTime(endDateCalendar);
            // Equal to January 2016's start means the history is complete. A larger saved value
            // resumes from that month; otherwise the pass starts at endDateCalendar's month.
            if (minDownloadTime != endTimeArrayPair[0]) {
                if (minDownloadTime > endTimeArrayPair[0]) {
                    timeArrayPair[0] = minDownloadTime;
                    endDateCalendar.setTimeInMillis(timeArrayPair[0] * 1000);
                }
                String timePeriods[] = getStartEndTimes(endDateCalendar);
                // For example, with a saved bound at the start of March 2016 this downloads March,
                // February and January 2016; December 2015 then falls below the bound and the loop
                // ends.
                while (timeArrayPair[0] >= endTimeArrayPair[0]) {
                    //下载历史数据
                    downloadAllData(timePeriods[0], timePeriods[1], userInfo.getAccountId(), bindDeviceInfo.getDeviceId());
                    // exit is checked only here, so a stop request takes effect after the current
                    // month finishes.
                    if (!downloadResult || exit) {
                        LogUtil.i(TAG, "下载月数据失败");
                        break;
                    }
                    LogUtil.i(TAG, "下载完数据：" + timePeriods[0] + " -- " + timePeriods[1]);
                    // After January 2016 is saved here, the next run's check above finds the
                    // history complete.
                    SharedPreferenceService.setMinDownloadDataTime(timeArrayPair[0]);
                    endDateCalendar.add(Calendar.MONTH, -1);
                    timeArrayPair = TimeUtil.returnMonthStartAndEndTime(endDateCalendar);
                    timePeriods = getStartEndTimes(endDateCalendar);
                }
            } else {
                LogUtil.i(TAG, "已经下载数据至" + endYear + "-" + endMonth + "-" + 1);
            }
        }
    }

    /**
     * 根据当前时间获取开始和结束时间
     *
     * @param calendar 当前时间
     * @return [0] 开始时间
     * [1]结束时间
     */
    private String[] getStartEndTimes(Calendar calendar) {
        // Falls back to {0, 0} for any other type; 0 formats in GMT+8 as "1970-01-01 08:00:00".
        long[] timeArrayPair = new long[]{0, 0};
        if (mDownloadType == 0) {
            timeArrayPair = TimeUtil.returnDayStartAndEndTime(calendar);
        } else if (mDownloadType == 1) {
            timeArrayPair = TimeUtil.returnMonthStartAndEndTime(calendar);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Fixed to GMT+8 whatever the device time zone, so the server always receives the same
        // wall-clock strings.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String startDate = simpleDateFormat.format(timeArrayPair[0] * 1000),
                endDate = simpleDateFormat.format(timeArrayPair[1] * 1000);
        return new String[]{startDate, endDate};
    }

    /**
     * 下载走步计步、心率、睡眠数据等
     */
    private void downloadAllData(String startDate, String endDate, final String accountId, final String deviceId) {
        LogUtil.i(TAG, "下载时间为:" + startDate + "--" + endDate);
        // The order is sport, workouts, heart rate, sleep, HRV, then blood oxygen. Each step
        // resets downloadResult, so on return it is true only if every step succeeded.
        downloadSportData(startDate, endDate, accountId, deviceId);
        if (!downloadResult) {
            LogUtil.i(TAG, "下载运动数据失败");
            return;
        }
        downloadRealTimeSportData(startDate, endDate, accountId, deviceId);
        if (!downloadResult) {
            LogUtil.i(TAG, "下载workout数据失败");
            return;
        }
        downloadHeartRateData(startDate, endDate, accountId, deviceId);
        if (!downloadResult) {
            LogUtil.i(TAG, "下载心率数据失败");
            return;
        }
        downloadSleepData(startDate, endDate, accountId, deviceId);
        if (!downloadResult) {
            LogUtil.i(TAG, "下载睡眠数据失败");
            return;
        }
        downloadHRVData(startDate, endDate, accountId, deviceId);
        if (!downloadResult) {
            LogUtil.i(TAG, "下载心率变异性数据失败");
            return;
        }
        downloadBloodOxygenData(startDate, endDate, accountId, deviceId);
        if (!downloadResult) {
            LogUtil.i(TAG, "下载血氧饱和度数据失败");
        }
    }

    private void downloadRealTimeSportData(String startDate, String endDate, final String accountId, final String deviceId) {
        downloadResult = false;
        // After saving, EventBusMsg(5) is posted, which is the only per-request event in this
        // class.
        ServerManager.INSTANCE.getUrlService().getWorkoutsData(new GetWorkoutsData(accountId, deviceId, 8, startDate, endDate))
                .subscribeOn(Schedulers.trampoline())//工作线程
                .observeOn(Schedulers.trampoline())//结果返回线程
                .subscribe(response -> {
                    // A failed or expired-token response leaves downloadResult false from the
                    // reset above.
                    if (!checkIsRequestSuccess(response))
                        return;
                    ServerUtils.saveRealTimeSportDataFromServer(response);
                    downloadResult = true;
                    EventBus.getDefault().post(new EventBusMsg(5));
                }, throwable -> {
                    handleTokenError(throwable);
                    downloadResult = false;
                });
    }

    private void downloadSportData(String startDate, String endDate, final String accountId, final String deviceId) {
        downloadResult = false;
        ServerManager.INSTANCE.getUrlService().getSportData(new GetSportData(accountId, deviceId, 8, startDate, endDate))
                .subscribeOn(Schedulers.trampoline())//工作线程
                .observeOn(Schedulers.trampoline())//结果返回线程
                .subscribe(new Consumer<GetSportDataNet>() {
                    @Override
                    public void accept(GetSportDataNet response) {
                        if (!checkIsRequestSuccess(response))
                            return;
                        ServerUtils.saveSportDataFromServer(accountId, deviceId, response);
                        downloadResult = true;
                    }
                }, throwable -> {
                    handleTokenError(throwable);
                    downloadResult = false;
                });
    }

    private void downloadHeartRateData(String startDate, String endDate, final String accountId, final String deviceId) {
        downloadResult = false;
        ServerManager.INSTANCE.getUrlService().getHeartRateData(new GetHeartRateData(accountId, deviceId, 8, startDate, endDate))
                .subscribeOn(Schedulers.trampoline())//工作线程
                .observeOn(Schedulers.trampoline())//结果返回线程
                .subscribe(response -> {
                    if (!checkIsRequestSuccess(response))
                        return;
                    ServerUtils.saveHeartRateDataFromServer(accountId, deviceId, response);
                    downloadResult = true;
                }, throwable -> {
                    handleTokenError(throwable);
                    downloadResult = false;
                });
    }

    private void downloadBloodOxygenData(String startDate, String endDate, final String accountId, final String deviceId) {

        downloadResult = false;

        // This request takes timestamps converted from the date strings instead of account and
        // device ids; those ids are used only when saving.
        ServerManager.INSTANCE.getUrlService().getBloodOxygenData(new GetBloodOxygenData(TimeUtil.getTimeStamp(startDate, 1), TimeUtil.getTimeStamp(endDate, 1)))
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.trampoline())
                .subscribe(bloodOxygenDataListNet -> {
                    if (!checkIsRequestSuccess(bloodOxygenDataListNet)) {
                        return;
                    }
                    ServerUtils.saveBloodOxygenDataFromServer(accountId, deviceId, bloodOxygenDataListNet);
                    downloadResult = true;

                }, e -> {
                    handleTokenError(e);
                    downloadResult = false;
                });

    }

    private void downloadSleepData(String startDate, String endDate, final String accountId, final String deviceId) {
        downloadResult = false;
        ServerManager.INSTANCE.getUrlService().getSleepData(new GetSleepData(accountId, deviceId, 8, startDate, endDate))
                .subscribeOn(Schedulers.trampoline())//工作线程
                .observeOn(Schedulers.trampoline())//结果返回线程
                .subscribe(new Consumer<GetSleepDataNet>() {
                    @Override
                    public void accept(GetSleepDataNet response) {
                        if (!checkIsRequestSuccess(response))
                            return;
                        ServerUtils.saveSleepDataFromServer(accountId, deviceId, response);
                        downloadResult = true;
                    }
                }, throwable -> {
                    handleTokenError(throwable);
                    downloadResult = false;
                });
    }

    private void downloadHRVData(String startDate, String endDate, final String accountId, final String deviceId) {
        downloadResult = false;
        ServerManager.INSTANCE.getUrlService().getHrvData(new GetHRVData(accountId, deviceId, 8, startDate, endDate))
                .subscribeOn(Schedulers.trampoline())//工作线程
                .observeOn(Schedulers.trampoline())//结果返回线程
                .subscribe(new Consumer<GetHRVDataNet>() {
                    @Override
                    public void accept(GetHRVDataNet response) {

                        if (!checkIsRequestSuccess(response)) {
                            return;
                        }
                        ServerUtils.saveHRVDataFromServer(accountId, deviceId, response);
                        downloadResult = true;

                    }
                }, throwable -> {
                    handleTokenError(throwable);
                    downloadResult = false;
                });
    }

    /**
     * The token check comes first, so an expired token posts MSG_TYPE_TOKEN_EXPIRED and the
     * request counts as failed.
     */
    private boolean checkIsRequestSuccess(BaseResponse response) {
        if (ServerUtils.checkIsTokenError(response)) {
            EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_TOKEN_EXPIRED"));
            return false;
        }
        return ServerUtils.checkIsRequestSuccess(response);
    }

    private void handleTokenError(Throwable throwable) {
        // Only a NetworkError with one of the four codes below posts the expiry event; other
        // errors are silent, and the caller marks the download as failed either way.
        if (!(throwable instanceof NetworkError)) {
            //不用管，回调失败，不处理
        } else {
            switch (((NetworkError) throwable).getErrorCode()) {
                case -9527:
                case -9526:
                case -9525:
                case -9524:
                    //Token错误
                    EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_TOKEN_EXPIRED"));
                    break;
                default:
                    break;
            }
        }
    }

}
