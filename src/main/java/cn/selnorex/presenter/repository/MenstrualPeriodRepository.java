/*
 * Repository for menstrual-cycle data, running settings, daily reports, analysis, knowledge,
 * calendar and reminder work as RxJava chains handed to the inherited subscribe with a
 * BaseDataListener. Remote calls go through getRemoteStore().getUrlService(). Local database work
 * goes through MenstrualPeriodRepositoryHelper, and calendar math goes through
 * CalendarCalculationHelper. Reminder and period values reach the device through the Bluetooth
 * MenstrualPeriodReminderService. Both helpers are used statically, so the user id set in the
 * constructor and the spec set in reCalculateMonthDateInfoList are shared state that later calls
 * read. Several upload and sync chains write to the local database only after the server emits a
 * response.
 */
package cn.selnorex.presenter.repository;

import android.util.Log;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.model.cache.CacheLoader;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.commonmodel.server.BaseRequest;
import cn.selnorex.commonprotocol.bluetooth.service.MenstrualPeriodReminderService;
import cn.selnorex.presenter.LemovtRepository;
import cn.selnorex.presenter.PowerContext;
import cn.selnorex.presenter.mode.CalendarMonthDateInfoNew;
import cn.selnorex.presenter.mode.MenstrualErrorInfo;
import cn.selnorex.presenter.mode.MenstrualPeriod;
import cn.selnorex.presenter.mode.PeriodInfo;
import cn.selnorex.presenter.mode.PeriodOverViewInfo;
import cn.selnorex.presenter.repository.helper.CalendarCalculationHelper;
import cn.selnorex.presenter.repository.helper.MenstrualPeriodRepositoryHelper;
import cn.selnorex.presenter.store.remote.RemoteStore;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeDataList;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeLanguageFlag;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDailyReport;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataAnalysis;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataListRequest;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataListResponse;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataTimeIntervalRequest;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodKnowledge;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodRequestMode;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;
import cn.selnorex.util.calendar.CalendarUtilHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

public class MenstrualPeriodRepository extends LemovtRepository {

    /**
     * Stores the current user id on the static helper when the repository is built, so helper
     * database calls made later without an explicit id are tied to this user.
     */
    public MenstrualPeriodRepository(PowerContext presenterContext) {
        super(presenterContext);
        MenstrualPeriodRepositoryHelper.setCurrentUserId(getUserId());
    }

    @Override
    protected RemoteStore getRemoteStore() {
        return super.getRemoteStore();
    }


    /**
     * Falls back to 0 when the remote store throws. Callers that pass this into database queries
     * then look up user 0 instead of failing.
     */
    public long getUserId() {

        try {
            return getRemoteStore().getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private MenstrualPeriodReminderService getMenstrualPeriodService() {
        return getBluetoothStore().getMenstrualPeriodReminderService();
    }

    /**
     * The local default record is written in the map after the server call, so a failed request
     * leaves the database untouched. The map uses the captured argument, which is the same object
     * that was emitted.
     */
    public void setDefaultMenstrualPeriodOption(MenstrualPeriodRequestMode menstrualPeriodRequestMode, BaseDataListener<Boolean> responseListener) {
        subscribe(Observable.just(menstrualPeriodRequestMode)
                .flatMap(menstrualPeriodRequestMode1 -> getRemoteStore().getUrlService().setDefaultMenstrualPeriodSettings(menstrualPeriodRequestMode1))
                .map(response -> {
                    MenstrualPeriodRepositoryHelper.setDefaultMenstrualRecordDB(menstrualPeriodRequestMode);
                    return true;
                }), responseListener);
    }

    /**
     * Cache-only read with no network call. An empty page cache yields a new default
     * MenstrualPeriodSpec instead of an absent value.
     */
    public void getMenstrualPeriodSettingsLocal(CacheLoader<MenstrualPeriodSpec> cacheLoader,
                                                BaseDataListener<MenstrualPeriodSpec> responseMenstrualPeriodSpecListener) {
        addDisposeAble(subscribe(Observable.just(new Object())
                .map(o -> {
                    CacheResult<MenstrualPeriodSpec> pageCache = cacheLoader.getPageCache(MenstrualPeriodRepository.this);
                    return (pageCache.hasData() ? pageCache.getData() : new MenstrualPeriodSpec());
                }), responseMenstrualPeriodSpecListener));
    }

    /**
     * The server payload is saved to the page cache before the null check, so a null payload is
     * cached as-is while the listener still gets a new default spec.
     */
    public void getMenstrualPeriodSettings(CacheLoader<MenstrualPeriodSpec> cacheLoader, BaseDataListener<MenstrualPeriodSpec> responseMenstrualPeriodSpecListener) {
        addDisposeAble(subscribe(getRemoteStore().getUrlService().getMenstrualPeriodSettings()
                .map(menstrualPeriodSpecResponse -> {
                    cacheLoader.savePageCache(MenstrualPeriodRepository.this, menstrualPeriodSpecResponse.data);
                    return (null == menstrualPeriodSpecResponse.data ? new MenstrualPeriodSpec() : menstrualPeriodSpecResponse.data);
                }), responseMenstrualPeriodSpecListener));
    }

    /**
     * The cache is written before the upload starts, so the local spec already holds the new
     * values even if the server update later fails.
     */
    public void updateMenstrualPeriodSettings(MenstrualPeriodSpec menstrualPeriodSpec, CacheLoader<MenstrualPeriodSpec> cacheLoader, BaseDataListener<Boolean> listener) {
        subscribe(Observable.just(menstrualPeriodSpec)
                .flatMap(menstrualPeriodSpec1 -> {
                    cacheLoader.savePageCache(MenstrualPeriodRepository.this, menstrualPeriodSpec1);
                    return getRemoteStore().getUrlService().updateMenstrualPeriodSettings(menstrualPeriodSpec1);
                })
                .map(menstrualPeriodSpecResponse -> true), listener);
    }

    /**
     * Uploads the caller's request unchanged and maps any emitted response to true.
     */
    public void uploadMenstrualPeriodDataList(MenstrualPeriodDataListRequest menstrualPeriodDataListRequest, BaseDataListener<Boolean> listener) {
        subscribe(Observable.just(menstrualPeriodDataListRequest)
                .flatMap(menstrualPeriodListRequest -> getRemoteStore().getUrlService().uploadMenstrualPeriodData(menstrualPeriodListRequest))
                .map(response -> true), listener);
    }

    /**
     * The request is built from local daily reports by the helper, and the post-upload database
     * update runs only after the server emits.
     */
    public void uploadLocalMenstrualPeriodData(BaseDataListener<Boolean> listener) {
        subscribe(Observable.just(new Object())
                .map(o -> MenstrualPeriodRepositoryHelper.dailyReport2MenstrualPeriodListRequest())
                .flatMap(menstrualPeriodListRequest -> getRemoteStore().getUrlService().uploadMenstrualPeriodData(menstrualPeriodListRequest))
                .map(response -> {
                    MenstrualPeriodRepositoryHelper.updateMenstrualPeriodDailyReportInDB();
                    return true;
                }), listener);
    }

    /**
     * Saves one day's report locally, then syncs local reports to the server. The steps run in
     * order: stamp the user id, look up an existing symptom row for that day, validate, update or
     * insert, build the upload request, upload, then run the post-upload database update.
     */
    public void uploadMenstrualPeriodData(MenstrualPeriodDailyReport dailyReport, BaseDataListener<Boolean> listener) {
        subscribe(Observable.just(dailyReport)
                .map(menstrualPeriodDailyReport -> {
                    // Any userId already on the report is overwritten with the remote store's id
                    // before the lookup.
                    menstrualPeriodDailyReport.userId = getRemoteStore().getUserId();
                    // A result of -1 sends the report down the insert branch. Validation is told
                    // the row exists only when the id is greater than 0.
                    int symptomId = MenstrualPeriodRepositoryHelper.checkIsSavedInDB(menstrualPeriodDailyReport.day, menstrualPeriodDailyReport.userId);
                    MenstrualPeriodRepositoryHelper.checkDataIsValid(menstrualPeriodDailyReport, getPresenterContext().getContext(), symptomId > 0);
                    if (-1 != symptomId) {
                        MenstrualPeriodRepositoryHelper
                                .updateMenstrualPeriodSymptomDBByDailyReport(
                                        MenstrualPeriodRepositoryHelper.findMenstrualPeriodSymptomById(symptomId, getUserId()),
                                        menstrualPeriodDailyReport)
                                .save();
                    } else {
                        MenstrualPeriodRepositoryHelper.dailyReport2MenstrualSymptomDB(menstrualPeriodDailyReport).save();
                    }
                    // The upload request comes from the helper, not from this single report, so it
                    // is built from the helper's local data.
                    return MenstrualPeriodRepositoryHelper.dailyReport2MenstrualPeriodListRequest();
                })
                .flatMap(menstrualPeriodListRequest -> getRemoteStore().getUrlService().uploadMenstrualPeriodData(menstrualPeriodListRequest))
                .map(response -> {
                    MenstrualPeriodRepositoryHelper.updateMenstrualPeriodDailyReportInDB();
                    return true;
                }), listener);
    }


    /**
     * Local read only. The emitted value is ignored and the captured timeStamp is used for the
     * lookup.
     */
    public void getMenstrualPeriodData(long timeStamp, BaseDataListener<MenstrualPeriodDailyReport> listener) {
        subscribe(Observable.just(timeStamp)
                .map(date -> MenstrualPeriodRepositoryHelper.queryMenstrualPeriodDailyReportByTimeStamp(timeStamp, getUserId())), listener);
    }

    /**
     * Merges the full server list into the daily-report table with flag false, then refreshes the
     * period records from the symptom table. The records step runs second so it sees the merged
     * rows.
     */
    public void getMenstrualPeriodData(BaseDataListener<MenstrualPeriodDataListResponse> listener) {
        subscribe(getRemoteStore().getUrlService().getMenstrualDataList()
                .map(menstrualPeriodDataListResponse -> {
                    MenstrualPeriodRepositoryHelper.updateMenstrualPeriodDailyReportInDBFromServer(menstrualPeriodDataListResponse.data, getUserId(), false);
                    MenstrualPeriodRepositoryHelper.updateMenstrualPeriodRecordDBBySymptomDB(getUserId());
                    return menstrualPeriodDataListResponse;
                }), listener);

    }

    /**
     * Requests the range from January 1, 2016 to now. Calendar months are zero-based, so set(2016,
     * 0, 1) means January 1, and it keeps the current time of day. For example, a call at 15:30
     * produces 2016-01-01 15:30 before getFirstDayTimeStamp is applied to both ends.
     */
    public void getMenstrualPeriodDataByTimeInterval(BaseDataListener<MenstrualPeriodDataListResponse> listener) {
        MenstrualPeriodDataTimeIntervalRequest timeIntervalRequest = new MenstrualPeriodDataTimeIntervalRequest();
        Calendar instance = Calendar.getInstance();
        instance.set(2016, 0, 1);
        timeIntervalRequest.startTime = CalendarUtilHelper.getFirstDayTimeStamp(instance.getTimeInMillis());
        timeIntervalRequest.endTime = CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis());
        subscribe(getRemoteStore().getUrlService().getMenstrualDataListOnTimeInterval(timeIntervalRequest)
                .map(menstrualPeriodDataListResponse -> {
                    // Same merge as the full-list sync, except that the helper flag is true here.
                    MenstrualPeriodRepositoryHelper.updateMenstrualPeriodDailyReportInDBFromServer(menstrualPeriodDataListResponse.data, getUserId(), true);
                    MenstrualPeriodRepositoryHelper.updateMenstrualPeriodRecordDBBySymptomDB(getUserId());
                    return menstrualPeriodDataListResponse;
                }), listener);
    }

    /**
     * A null payload is replaced by an empty analysis with userId -1, so the listener receives an
     * object and can check for the -1 marker.
     */
    public void getMenstrualPeriodDataAnalysis(BaseDataListener<MenstrualPeriodDataAnalysis> listener) {
        subscribe(getRemoteStore().getUrlService().getMenstrualPeriodDataAnalysis()
                .map(response -> {
                    if (null == response.data) {
                        MenstrualPeriodDataAnalysis analysis = new MenstrualPeriodDataAnalysis();
                        analysis.userId = -1L;
                        return analysis;
                    }

                    return response.data;
                }), listener);
    }

    /**
     * Passes the server observable straight through with no mapping or caching.
     */
    public void getMenstrualPeriodKnowledge(BaseDataListener<MenstrualKnowledgeDataList> listener) {
        subscribe(getRemoteStore().getUrlService().getMenstrualPeriodKnowledge(), listener);
    }

    public void updateMenstrualPeriodKnowledge(MenstrualPeriodKnowledge menstrualPeriodKnowledge, BaseDataListener<Boolean> listener) {
        subscribe(Observable.just(menstrualPeriodKnowledge)
                .flatMap(getRemoteStore().getUrlService()::updateMenstrualPeriodKnowledge)
                .map(response -> true), listener);
    }

    /**
     * The BaseRequest only starts the chain; the server call takes no argument from it.
     */
    public void getMenstrualKnowledgeLanguageFlag(BaseDataListener<MenstrualKnowledgeLanguageFlag> listener) {
        subscribe(Observable.just(new BaseRequest())
                .flatMap(baseRequest -> getRemoteStore().getUrlService().getMenstrualKnowledgeLanguageFlag()), listener);
    }

    /**
     * Builds the calendar month list locally with no server call.
     */
    public void getMenstrualCalendarData(BaseDataListener<List<CalendarMonthDateInfoNew>> listener) {
        subscribe(Observable.just(new Object())
                .map(o -> CalendarCalculationHelper.getCalendarDateInfoList()), listener);
    }


    /**
     * Attaches this user's stored symptom data to the given month list through the calendar
     * helper.
     */
    public void getMenstrualCalendarLinkMenstrualData(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList, BaseDataListener<List<CalendarMonthDateInfoNew>> listener) {
        subscribe(Observable.just(new Object())
                .map(o -> CalendarCalculationHelper.getLinkSymptomCalendarDayInfoList(calendarMonthDateInfoList, getUserId())), listener);

    }


    /**
     * The spec must be set on the static helper before updateMenstrualRecordDB and
     * addCalendarDayInfo2MonthDateInfo run, because both are called without it. The reCalculate
     * flag is passed through to the month list builder.
     */
    public void reCalculateMonthDateInfoList(MenstrualPeriodSpec menstrualPeriodSpec, boolean reCalculate, BaseDataListener<List<CalendarMonthDateInfoNew>> listener) {
        subscribe(Observable.just(menstrualPeriodSpec)
                .map(menstrualPeriodSpec1 -> {
                    CalendarCalculationHelper.setMenstrualPeriodSpec(menstrualPeriodSpec1);
                    CalendarCalculationHelper.updateMenstrualRecordDB(getUserId());
                    return CalendarCalculationHelper.addCalendarDayInfo2MonthDateInfo(getUserId(), reCalculate);
                }), listener);

    }

    /**
     * Loads the period records limited by maxLengthSpec and checks the chosen day against them.
     * The result is a MenstrualErrorInfo value delivered to the listener.
     */
    public void checkSelectDayIsValidInPeriodRecord(long selectDayTime, long maxLengthSpec, BaseDataListener<MenstrualErrorInfo> listener) {
        subscribe(Observable.just(selectDayTime)
                .map(new Function<Long, MenstrualErrorInfo>() {
                    @Override
                    public MenstrualErrorInfo apply(Long selectDayTime) throws Exception {
                        return CalendarCalculationHelper.checkInsertDayIsValid(selectDayTime, MenstrualPeriodRepositoryHelper.getMenstrualPeriodRecordDB(maxLengthSpec), maxLengthSpec);
                    }
                }), listener);
    }

    /**
     * Inserts the chosen day into the stored period records, then rebuilds the month list with
     * reCalculate false. Call checkSelectDayIsValidInPeriodRecord first when the day has not yet
     * been validated.
     */
    public void updateMenstrualPeriodRecordDB(long selectDayTime, long maxLengthSpec, BaseDataListener<List<CalendarMonthDateInfoNew>> listener) {
        subscribe(Observable.just(selectDayTime)
                .map(new Function<Long, List<CalendarMonthDateInfoNew>>() {
                    @Override
                    public List<CalendarMonthDateInfoNew> apply(Long selectDayTime) throws Exception {
                        // The raw List is what insertDayInMonth receives, so the log line shows
                        // the records as they were before insertion.
                        List menstrualPeriodRecordDB = MenstrualPeriodRepositoryHelper.getMenstrualPeriodRecordDB(maxLengthSpec);
                        Log.d("recordDb", "updateMenstrualPeriodRecordDB: menstrualPeriodRecordDB = " + menstrualPeriodRecordDB.toString());
                        CalendarCalculationHelper.insertDayInMonth(selectDayTime, menstrualPeriodRecordDB, maxLengthSpec);
                        return CalendarCalculationHelper.addCalendarDayInfo2MonthDateInfo(getUserId(), false);
                    }
                }), listener);

    }

    /**
     * Finds which period, if any, the chosen day belongs to, using the same maxLengthSpec limit as
     * the insert and check calls.
     */
    public void checkSelectDayIndexOfMenstrualPeriod(long selectDayTime, long maxLengthSpec, BaseDataListener<MenstrualPeriod> listener) {
        subscribe(Observable.just(selectDayTime)
                .map(selectDayTime1 -> {
                    return CalendarCalculationHelper.checkSelectDayIndexOfMenstrualPeriod(selectDayTime1, maxLengthSpec);
                }), listener);
    }

    /**
     * Builds the overview list from the start-day timestamp through the helper's
     * PeriodOverViewInfoList method.
     */
    public void getPeriodOverViewInfoList(long menstrualStartDayTime, BaseDataListener<List<PeriodOverViewInfo>> listener) {
        subscribe(Observable.just(menstrualStartDayTime)
                .map(CalendarCalculationHelper::PeriodOverViewInfoList), listener);
    }


    /**
     * Collects symptoms between startTime and endTime for this user into the given list, filtered
     * by infoType, through the calendar helper.
     */
    public void getMenstrualPeriodSymptomList(long startTime, long endTime, List<PeriodInfo> periodInfoList, int infoType, BaseDataListener<List<PeriodInfo>> listener) {
        subscribe(Observable.just(new Object())
                .map(o -> CalendarCalculationHelper.getMenstrualSymptomListInCycle(startTime, endTime, getUserId(), periodInfoList, infoType)), listener);
    }


    /**
     * Sends a reminder days-before value to the device through the reminder service fetched at
     * call time. Any value the helper call returns from is mapped to true.
     */
    public void setMenstrualPeriodStartReminder(int beforeDays, BaseDataListener<Boolean> responseListener) {
        subscribe(Observable.just(beforeDays).map(integer -> {
            MenstrualPeriodRepositoryHelper.setMenstrualPeriodStartReminder(integer, getMenstrualPeriodService());
            return true;
        }), responseListener);
    }

    /**
     * Same pattern as the period-start reminder, for the period-end reminder.
     */
    public void setMenstrualPeriodEndReminder(int beforeDays, BaseDataListener<Boolean> responseListener) {
        subscribe(Observable.just(beforeDays).map(integer -> {
            MenstrualPeriodRepositoryHelper.setMenstrualPeriodEndReminder(integer, getMenstrualPeriodService());
            return true;
        }), responseListener);
    }

    /**
     * Same pattern, for the fertile-window start reminder.
     */
    public void setFertileStartReminder(int beforeDays, BaseDataListener<Boolean> responseListener) {
        subscribe(Observable.just(beforeDays).map(integer -> {
            MenstrualPeriodRepositoryHelper.setFertileStartReminder(integer, getMenstrualPeriodService());
            return true;
        }), responseListener);
    }

    /**
     * Same pattern, for the fertile-window end reminder.
     */
    public void setFertileEndReminder(int beforeDays, BaseDataListener<Boolean> responseListener) {
        subscribe(Observable.just(beforeDays).map(integer -> {
            MenstrualPeriodRepositoryHelper.setFertileEndReminder(integer, getMenstrualPeriodService());
            return true;
        }), responseListener);
    }

    /**
     * Pushes a period timestamp to the device through the helper and reports true once the helper
     * call returns.
     */
    public void updateMenstrualPeriodInDevice(long metrualPeriodTime, BaseDataListener<Boolean> responseListener) {
        subscribe(Observable.just(metrualPeriodTime).map(aLong -> {
            MenstrualPeriodRepositoryHelper.updateMenstrualPeriodToDevice(aLong, getMenstrualPeriodService());
            return true;
        }), responseListener);
    }

    /**
     * Sends three reminder offsets in one helper call instead of three separate ones. The single
     * fertileBeforeDays value is the only fertile offset passed.
     */
    public void setAllReminders(int menstrualPeriodBeforeDays,
                                int menstrualEndBeforeDays,
                                int fertileBeforeDays,
                                BaseDataListener<Boolean> responseListener) {

        subscribe(Observable.just(new Object()).map(o -> {
            MenstrualPeriodRepositoryHelper.setAllReminders(
                    menstrualPeriodBeforeDays,
                    menstrualEndBeforeDays,
                    fertileBeforeDays,
                    getMenstrualPeriodService());
            return true;
        }), responseListener);
    }
}
