/*
 * Downloads sport, heart-rate and sleep history from the server one window at a time per type, and
 * widens the date range cached in preferences after each success. A download event posts one
 * network-checking runnable per type on a main-thread Handler. Each runnable starts from the
 * cached max and min dates. Server replies come through pvServerCallback into updateAllData, which
 * saves the new bounds and requests the next earlier month, so each type walks backward to the
 * registration month. init must run first to create the handler and counters, and onDestroy
 * unregisters once all three types finish.
 */
package cn.selnorex.presenter.logic;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.implement.PServer;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.interfaces.PVServerCall;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.util.CommonUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;
import cn.selnorex.server.mode.base.BaseResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public enum NetDownloadCache {
    INSTANCE;

    private static final String TAG = NetDownloadCache.class.getSimpleName();
    /**
     * Per-type bounds, in milliseconds, of the window last requested; resetSpDataValue compares
     * them with the cached dates to decide what to save.
     */
    private long[] maxTime = new long[3];
    private long[] minTime = new long[3];
    /**
     * Zero-based like Calendar.MONTH. Together with registerYear it sets the earliest month
     * requested, and it stays at year 2017, month 0 when no registration date is stored.
     */
    private int registerMonth = 0;
    private int registerYear = 2017;
    /**
     * Cached max date of a type when it lies in an earlier month than now. While it is above 0,
     * each success goes through updateSnapTime to fill the months between it and the present, and
     * it becomes -1 once that gap has been requested.
     */
    private long[] snapOriginalMaxTime = new long[3];
    private PVSPCall pvSpCall = PSP.INSTANCE;
    private PVServerCall pvServerCall = PServer.INSTANCE;
    /**
     * True for a type while its first window starts at the cached max day within the current month
     * instead of at the month start.
     */
    private boolean[] isCurrentMonth = new boolean[3];
    private boolean isStartDownload = false;
    private static final int TYPE_DOWNLOAD_SPORT = 0;
    private static final int TYPE_DOWNLOAD_HEART_RATE = 1;
    private static final int TYPE_DOWNLOAD_SLEEP = 2;
    private static final int TIME_MIN_INDEX = 1;
    private static final int TIME_MAX_INDEX = 0;
    private String deviceType;
    /**
     * Counts types whose backward walk reached a month before registration; at 3, completion is
     * posted and onDestroy runs. A type that stops after failures never adds to it.
     */
    private int endNum;
    private boolean[] isUpdateData = new boolean[3];
    /**
     * Failure count per type; with reDownLoad it lets a runnable restart a type after
     * isStartDownload has been cleared.
     */
    private int[] isFalse;
    private int[] reDownLoad;
    /**
     * 60 * 2 * 1000 = 120000 ms between network checks while offline.
     */
    private static final int TIME_ONE_MINUTE = 60 * 2 * 1000;
    /**
     * Max date strings of requests whose window ends in the current month, keyed by type; when the
     * last of them succeeds, the current-month update event is posted.
     */
    private Map<Integer, String> maxDownloadTimes = new HashMap<>();
    private Handler handler;

    private Runnable checkSleepDownloadRunnable = new Runnable() {
        @Override
        public void run() {
            // While offline the runnable keeps re-posting itself; once onDestroy nulls the
            // handler, this loop stops.
            if (!CommonUtil.checkNetWork(PresenterAppContext.INSTANCE.getContext())) {
                LogUtil.i(TAG, "现在没网,每隔一分钟检查一次，有网则下载");
                if (handler != null) {
                    handler.postDelayed(checkSleepDownloadRunnable, TIME_ONE_MINUTE);
                }
                return;
            }
            // && binds tighter than ||, so this starts on the initial run, or on a retry while
            // this type has failed and been retried fewer than 3 times. Because updateAllData
            // raises reDownLoad before re-posting, a type gets at most two retries once
            // isStartDownload is cleared.
            boolean isStart = (isStartDownload || isFalse[TYPE_DOWNLOAD_SLEEP] > 0 && reDownLoad[TYPE_DOWNLOAD_SLEEP] < 3);
            if (isStart) {
                startDownloadAllData(TYPE_DOWNLOAD_SLEEP);
            }
        }
    };

    private Runnable checkHeartRateDownloadRunnable = new Runnable() {
        @Override
        public void run() {
            if (!CommonUtil.checkNetWork(PresenterAppContext.INSTANCE.getContext())) {
                LogUtil.i(TAG, "现在没网,每隔一分钟检查一次，有网则下载");
                if (handler != null) {
                    handler.postDelayed(checkHeartRateDownloadRunnable, TIME_ONE_MINUTE);
                }
                return;
            }
            // Same start rule as the sleep runnable, for heart rate.
            boolean isStart = (isStartDownload || isFalse[TYPE_DOWNLOAD_HEART_RATE] > 0 && reDownLoad[TYPE_DOWNLOAD_HEART_RATE] < 3);
            if (isStart) {
                startDownloadAllData(TYPE_DOWNLOAD_HEART_RATE);
            }
        }
    };

    private Runnable checkSportDownloadRunnable = new Runnable() {
        @Override
        public void run() {
            if (!CommonUtil.checkNetWork(PresenterAppContext.INSTANCE.getContext())) {
                LogUtil.i(TAG, "现在没网,每隔一分钟检查一次，有网则下载");
                if (handler != null) {
                    handler.postDelayed(checkSportDownloadRunnable, TIME_ONE_MINUTE);
                }
                return;
            }
            LogUtil.i(TAG, "checkSportDownloadRunnable开始...");
            // Same start rule as the sleep runnable, for sport.
            boolean isStart = (isStartDownload || isFalse[TYPE_DOWNLOAD_SPORT] > 0 && reDownLoad[TYPE_DOWNLOAD_SPORT] < 3);
            if (isStart) {
                startDownloadAllData(TYPE_DOWNLOAD_SPORT);
            }
        }
    };

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBackHandle(UIModuleCallBackInfo uiModuleCallBackInfo) {
        if (uiModuleCallBackInfo == null || TextUtils.isEmpty(uiModuleCallBackInfo.msgType)) {
            return;
        }
        switch (uiModuleCallBackInfo.msgType) {
            case "MSG_DOWNLOAD_DATA":
                LogUtil.i(TAG, "收到下载消息,开始下载操作");
                // Ignored before init or after onDestroy, when handler is null. Removing first
                // keeps each runnable queued only once if the event arrives twice.
                if (handler != null) {
                    isStartDownload = true;
                    removeRunnable();
                    postRunnable();
                }
                break;
            default:
                break;
        }
    }

    private void removeRunnable() {
        handler.removeCallbacks(checkSportDownloadRunnable);
        handler.removeCallbacks(checkHeartRateDownloadRunnable);
        handler.removeCallbacks(checkSleepDownloadRunnable);
    }

    private void postRunnable() {
        handler.post(checkSportDownloadRunnable);
        handler.post(checkHeartRateDownloadRunnable);
        handler.post(checkSleepDownloadRunnable);
    }

    public void init() {
        setEventBus(true);
        // Counters are recreated here, so the runnables and returnResult must not run before init.
        isFalse = new int[]{0, 0, 0};
        reDownLoad = new int[]{0, 0, 0};
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        deviceType = pvSpCall.getDeviceType();
        String registerDate = PSP.INSTANCE.getRegisterDate();
        if (!TextUtils.isEmpty(registerDate)) {
            // Expects a '-'-separated date with the year first and the month second, and makes the
            // month zero-based: "2019-03-15" gives year 2019, month 2. A non-numeric part throws
            // NumberFormatException.
            registerYear = Integer.valueOf(registerDate.split("-")[0]);
            registerMonth = Integer.valueOf(registerDate.split("-")[1]) - 1;
        }
        isUpdateData = new boolean[]{false, false, false};

        isStartDownload = false;
        endNum = 0;
        downloadType = 0;
        LogUtil.i(TAG, "NetDownloadCache init()");
    }

    private void setEventBus(boolean isRegister) {
        CommonUtil.setEventBus(isRegister, this);
    }

    private int downloadType;

    /**
     * Counts the first three starts and clears isStartDownload on the third, so after one check
     * per type only retries can start a type again. The counter is reset in init.
     */
    private void startDownloadAllData(int spType) {
        if (downloadType < 3) {
            downloadType++;
            if (downloadType == 3) {
                isStartDownload = false;
            }
        }
        // The cached dates are read again on every start, so a retry begins from the saved bounds
        // rather than from the window that failed.
        long[] times = returnSpTime4Type(spType);
        long timeMax = times[TIME_MAX_INDEX];
        long timeMin = times[TIME_MIN_INDEX];
        startDownloadSportData(timeMax, timeMin, spType);
    }

    private long[] returnSpTime4Type(int spType) {
        long[] times = new long[2];
        switch (spType) {
            case TYPE_DOWNLOAD_SPORT:
                times[TIME_MAX_INDEX] = string2Long(pvSpCall.getSportCacheMaxDate());
                times[TIME_MIN_INDEX] = string2Long(pvSpCall.getSportCacheMinDate());
                break;
            case TYPE_DOWNLOAD_HEART_RATE:
                times[TIME_MAX_INDEX] = string2Long(pvSpCall.getHeartRateCacheMaxDate());
                times[TIME_MIN_INDEX] = string2Long(pvSpCall.getHeartRateCacheMinDate());
                break;
            case TYPE_DOWNLOAD_SLEEP:
                times[TIME_MAX_INDEX] = string2Long(pvSpCall.getSleepCacheMaxDate());
                times[TIME_MIN_INDEX] = string2Long(pvSpCall.getSleepCacheMinDate());
                break;
            default:
                break;
        }
        return times;
    }

    /**
     * @param timeMax 缓存数据中最大日期内容
     * @param timeMin 缓存数据中时间最小日期内容
     */
    private void startDownloadSportData(long timeMax, long timeMin, int spType) {
        isCurrentMonth[spType] = false;
        // A cached range counts only when both dates are set (string2Long gives 0 otherwise) and
        // max exceeds min; the month check compares only the MONTH field.
        if (timeMax > 0 && timeMin > 0) {
            if (timeMax > timeMin) {
                //之前下载的时间的最大值转成日历对象传入
                Calendar temp = Calendar.getInstance();
                int currentMonth = temp.get(Calendar.MONTH);
                temp.setTimeInMillis(timeMax);
                int saveMonth = temp.get(Calendar.MONTH);
                if (currentMonth == saveMonth) {//当前月数据
                    isCurrentMonth[spType] = true;
                } else {
                    snapOriginalMaxTime[spType] = timeMax;
                }
            }
        }
        // For example, with a cached max on the 10th of this month, the window runs from the start
        // of that day to 23:59:59 today. With a cached max in an earlier month, or with no cache,
        // it runs from the 1st of this month to today.
        Calendar calendar = Calendar.getInstance();//需要设置的日历
        //将时分秒设为当天最大
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        //isCurrentMonth代表当天的那个月份，为true代表所传入的时间是当天所在的那个月份数据，false则代表不是
        startRequestServer4SportData(calendar, false, !isCurrentMonth[spType], spType, isCurrentMonth[spType] ? timeMax : -1);
    }

    /**
     * Returns 0 for null, empty or non-numeric input, and callers treat 0 as no cached date.
     */
    public long string2Long(String maxTimeStr) {
        Long maxTime = 0L;
        try {
            if (!TextUtils.isEmpty(maxTimeStr)) {
                maxTime = Long.valueOf(maxTimeStr);
            }
        } catch (Exception ignored) {

        }
        return maxTime;
    }

    private void startRequestServer4SportData(Calendar calendar, boolean isCurrentMonth, boolean isSetDayTime, int spType, long timeMonthMin) {
        // The max is taken before the calendar is moved or set to the 1st for the min, because
        // both helpers change the same Calendar.
        String maxTimeStr = returnMaxSportTimeStr(calendar, isCurrentMonth, spType);
        if (timeMonthMin > 0) {//说明传入了最小月月份的数据
            calendar.setTimeInMillis(timeMonthMin);
        }
        String minTimeStr = returnMinSportTimeStr(calendar, isSetDayTime, spType);
        LogUtil.i(TAG, "234---startRequestServer4SportData--minTimeStr: " + minTimeStr + ",maxTimeStr: " + maxTimeStr + ",type: " + spType + ",timeMonthMin: " + timeMonthMin);
        // Only returnMinSportTimeStr yields an empty string here, when the month is before
        // registration; that ends this type's backward walk.
        if (TextUtils.isEmpty(maxTimeStr) || TextUtils.isEmpty(minTimeStr)) {
            if (++endNum == 3) {
                LogUtil.i(TAG, "234---全部下载完成--发更新UI消息,endNum: " + endNum);
                EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_PERMIT_START_DOWNLOAD_DATA"));
                onDestroy();
            }
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(format.parse(maxTimeStr));
            // Windows ending in the current month are tracked so that updateAllData can post one
            // update event after all of them succeed. A parse failure only skips the tracking.
            if (TimeUtil.isCurrentMonth(cal)) {
                maxDownloadTimes.put(spType, maxTimeStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (spType) {
            case TYPE_DOWNLOAD_SPORT:
                pvServerCall.getSportData(minTimeStr, maxTimeStr, pvServerCallback);
                break;
            case TYPE_DOWNLOAD_HEART_RATE:
                pvServerCall.getHeartRateData(minTimeStr, maxTimeStr, pvServerCallback);
                break;
            case TYPE_DOWNLOAD_SLEEP:
                pvServerCall.getSleepData(minTimeStr, maxTimeStr, pvServerCallback);
                break;
        }
    }

    private String returnMaxSportTimeStr(Calendar calendar, boolean isCurrentMonth, int spType) {
        // isCurrentMonth here is the parameter, not the field; true moves the max to the month end
        // for full-month requests.
        if (isCurrentMonth) {
            TimeUtil.resetCalendar4MonthEnd(calendar);
        }
        maxTime[spType] = calendar.getTimeInMillis();
        return TimeUtil.timeStampToString(maxTime[spType], 1);
    }

    private String returnMinSportTimeStr(Calendar calendar, boolean isSetDayTime, int spType) {
        if (isSetDayTime) {
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // For example, with registration in month 2 of 2019, a calendar in month 1 of 2019 or
            // in any month of 2018 returns an empty string.
            if (year < registerYear || (year == registerYear && month < registerMonth)) {
                return "";
            }
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        TimeUtil.resetDayStart(calendar);
        minTime[spType] = calendar.getTimeInMillis();
        return TimeUtil.timeStampToString(minTime[spType], 1);
    }

    public void onDestroy() {
        LogUtil.i(TAG, "全部下载完成,现在执行onDestroy...");
        setEventBus(false);
        // Nulling the handler also stops failure retries, so init must run again before another
        // download.
        if (handler != null) {
            removeRunnable();
            handler = null;
        }
    }

    private PVServerCallback pvServerCallback = new PVServerCallback() {
        @Override
        public void onSuccess(RequestType requestType) {
            returnResult(true, requestType, 0);
        }

        @Override
        public void onSuccess(BaseResponse response, RequestType requestType) {
            returnResult(true, requestType, 0);
        }

        @Override
        public void onFail(RequestType requestType, int errorCode, String errorMsg) {
            returnResult(false, requestType, errorCode);
        }
    };

    private void returnResult(boolean isSuccess, PVServerCallback.RequestType requestType, int errorCode) {
        int type = -1;
        switch (requestType) {
            case GET_SPORT_DATA:
                type = TYPE_DOWNLOAD_SPORT;
                break;
            case GET_SLEEP_DATA:
                type = TYPE_DOWNLOAD_SLEEP;
                break;
            case GET_HEART_RATE_DATA:
                type = TYPE_DOWNLOAD_HEART_RATE;
                break;
            default:
                break;
        }
        // Request types other than the three downloads are ignored.
        if (type > -1) {
            if (!isSuccess) {
                isFalse[type]++;
            }
            sendEventBusNotify(isSuccess, type);
            updateAllData(isSuccess, type, errorCode);
        }
    }

    private void sendEventBusNotify(boolean isSuccess, int type) {
        // Only marks the type as having succeeded; no event is posted here.
        if (isSuccess && !isUpdateData[type]) {
            isUpdateData[type] = true;
        }
    }

    private void updateAllData(boolean isSuccess, int spType, int errorCode) {
        if (isSuccess) {
            // Removing a type that was never tracked leaves the map unchanged, so the event waits
            // for the tracked types.
            if (maxDownloadTimes.size() > 0) {
                maxDownloadTimes.remove(spType);
                if (maxDownloadTimes.size() == 0) {
                    LogUtil.i(TAG, "发送更新当月数据消息");
                    EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_UPDATE_CURR_MONTH_DATA"));
                }
            }
            // For example, with a cached max in March and the current month June: after June
            // succeeds, May and April are requested as whole months, then March from the cached
            // max day to the month end. Only the max is saved on this path.
            if (snapOriginalMaxTime[spType] > 0) {
                resetSpDataValue(spType, true);
                updateSnapTime(spType);
            } else {
                resetSpDataValue(spType, false);
                //未发送过当月数据，对最小时间是没有做处理的，所以调一次重置最小时间的方法
                if (isCurrentMonth[spType]) {
                    long[] times = returnSpTime4Type(spType);
                    minTime[spType] = times[TIME_MIN_INDEX];
                    isCurrentMonth[spType] = false;
                }
                requestBeforeMinTimeData(Calendar.getInstance(), minTime[spType], spType);
            }
        } else {
            // Codes 8003 and 9999, or a null handler, get no retry. Otherwise the count rises
            // before the runnable is re-posted at once, and the runnable still checks the network
            // first.
            if (handler != null && errorCode != 8003 && errorCode != 9999) {
                LogUtil.i(TAG, "下载失败--type: " + spType + ",responseCode: " + errorCode);
                reDownLoad[spType]++;
                switch (spType) {
                    case TYPE_DOWNLOAD_SPORT:
                        handler.removeCallbacks(checkSportDownloadRunnable);
                        handler.post(checkSportDownloadRunnable);
                        break;
                    case TYPE_DOWNLOAD_HEART_RATE:
                        handler.removeCallbacks(checkHeartRateDownloadRunnable);
                        handler.post(checkHeartRateDownloadRunnable);
                        break;
                    case TYPE_DOWNLOAD_SLEEP:
                        handler.removeCallbacks(checkSleepDownloadRunnable);
                        handler.post(checkSleepDownloadRunnable);
                        break;
                }
            }
        }
    }

    private void updateSnapTime(int spType) {
        Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(snapOriginalMaxTime[spType]);
        int tempMonth = temp.get(Calendar.MONTH);
        temp.setTimeInMillis(minTime[spType]);
        // Steps one month before the start of the last window.
        temp.add(Calendar.MONTH, -1);//读取之前停止进行的月份数据
        minTime[spType] = temp.getTimeInMillis();
        int month = temp.get(Calendar.MONTH);
        // Only the month field is compared. On a match, the last gap window runs from the snap day
        // to that month end, the snap is cleared and minTime returns to the cached min. The reply
        // arrives later, so it takes the non-snap path and continues below the cached min.
        if (tempMonth == month) {//判断是否是同一个月
            temp.setTimeInMillis(snapOriginalMaxTime[spType]);
            startRequestServer4SportData(temp, true, false, spType, snapOriginalMaxTime[spType]);
            snapOriginalMaxTime[spType] = -1;//恢复-1状态
            long[] times = returnSpTime4Type(spType);
            minTime[spType] = times[TIME_MIN_INDEX];
        } else {
            startRequestServer4SportData(temp, true, true, spType, -1);
        }
    }

    /**
     * Only widens the cache. The max is saved when it is later than the cached one, and the min
     * when it is earlier or none is cached. isSnap skips the min because gap windows lie above the
     * cached min.
     */
    private void resetSpDataValue(int spType, boolean isSnap) {
        long[] times = returnSpTime4Type(spType);
        switch (spType) {
            case TYPE_DOWNLOAD_SPORT:
                if (maxTime[spType] > times[TIME_MAX_INDEX]) {
                    pvSpCall.setSportCacheMaxDate(String.valueOf(maxTime[spType]));
                }
                if (!isSnap) {
                    if (minTime[spType] < times[TIME_MIN_INDEX] || times[TIME_MIN_INDEX] <= 0) {
                        pvSpCall.setSportCacheMinDate(String.valueOf(minTime[spType]));
                    }
                }
                break;
            case TYPE_DOWNLOAD_HEART_RATE:
                if (maxTime[spType] > times[TIME_MAX_INDEX]) {
                    pvSpCall.setHeartRateCacheMaxDate(String.valueOf(maxTime[spType]));
                }
                if (!isSnap) {
                    if (minTime[spType] < times[TIME_MIN_INDEX] || times[TIME_MIN_INDEX] <= 0) {
                        pvSpCall.setHeartRateCacheMinDate(String.valueOf(minTime[spType]));
                    }
                }
                break;
            case TYPE_DOWNLOAD_SLEEP:
                if (maxTime[spType] > times[TIME_MAX_INDEX]) {
                    pvSpCall.setSleepCacheMaxDate(String.valueOf(maxTime[spType]));
                }
                if (!isSnap) {
                    if (minTime[spType] < times[TIME_MIN_INDEX] || times[TIME_MIN_INDEX] <= 0) {
                        pvSpCall.setSleepCacheMinDate(String.valueOf(minTime[spType]));
                    }
                }
                break;
        }
        LogUtil.i(TAG, "保存的时间: " + maxTime[spType] + ",类型: " + spType);
    }

    /**
     * Requests the whole month before minTime; the walk stops when returnMinSportTimeStr reaches a
     * month before registration.
     */
    private void requestBeforeMinTimeData(Calendar calendar, long minTime, int spType) {
        calendar.setTimeInMillis(minTime);
        calendar.add(Calendar.MONTH, -1);//读取上一个月的数据
        startRequestServer4SportData(calendar, true, true, spType, -1);
    }
}
