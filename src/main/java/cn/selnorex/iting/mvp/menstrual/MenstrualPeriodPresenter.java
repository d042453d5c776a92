/*
 * Drives the menstrual data screen by turning each screen request into one
 * MenstrualPeriodRepository call and routing the result back into MenstrualDataView. Most calls
 * pass a BaseDataListener holding the view plus a consumer lambda that looks up getUI() when it
 * fires, and many end with a success toast. Calendar lists from fetches, local linking,
 * recalculation and day edits all converge on updateCalendarView. User-scoped calls read the id
 * through getUserId, which falls back to 0 if the remote store throws, and a few calls pass a bare
 * listener so nothing returns to the view.
 */
package cn.selnorex.iting.mvp.menstrual;

import android.content.Intent;
import android.util.Log;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheLoader;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.mode.CalendarMonthDateInfoNew;
import cn.selnorex.presenter.mode.MenstrualErrorInfo;
import cn.selnorex.presenter.mode.MenstrualPeriod;
import cn.selnorex.presenter.mode.PeriodOverViewInfo;
import cn.selnorex.presenter.repository.MenstrualPeriodRepository;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeDataList;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeLanguageFlag;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDailyReport;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataAnalysis;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataListRequest;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataListResponse;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodKnowledge;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodRequestMode;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;

import java.util.List;

public class MenstrualPeriodPresenter extends Presenter<MenstrualPeriodRepository, MenstrualDataView> {
    private static final String TAG = "MenstrualPresenter";

    public MenstrualPeriodPresenter(AppContext appContext, MenstrualDataView ui) {
        super(appContext, ui);
    }

    public void setDefaultMenstrualPeriodOption(MenstrualPeriodRequestMode request) {
        ((MenstrualPeriodRepository) this.getRepository()).setDefaultMenstrualPeriodOption(request, new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<Boolean>) (data) -> {
            // Built inside the consumer, so the view hears of the new option only once the
            // repository reports back; just menstruationDuration, periodDuration and recentDay are
            // copied, and every other field stays as a new MenstrualPeriodSpec leaves it.
            MenstrualPeriodSpec spec = new MenstrualPeriodSpec();
            spec.menstruationDuration = request.menstruationDuration;
            spec.periodDuration = request.periodDuration;
            spec.recentDay = request.recentDay;
            ((MenstrualDataView) this.getUI()).onMenstrualPeriodSettings(spec);
            ((MenstrualDataView) this.getUI()).showSuccessToast();
        }));
    }

    /**
     * Uses a new CacheLoader per call; the empty anonymous CacheInfo subclass keeps
     * MenstrualPeriodSpec as its generic superclass argument at runtime, which a plain instance
     * would lose to erasure. The spec goes straight to onMenstrualPeriodSettings with no toast.
     */
    public void getMenstrualPeriodSettings() {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualPeriodSettings(new CacheLoader<>(new CacheInfo<MenstrualPeriodSpec>() {
        }, true), new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<MenstrualPeriodSpec>) (data) -> {
            Log.d("MenstrualPresenter", "getMenstrualPeriodSettings: data -> " + data.toString());
            ((MenstrualDataView) this.getUI()).onMenstrualPeriodSettings(data);
        }));
    }

    /**
     * Same delivery as getMenstrualPeriodSettings, but through the repository's local variant.
     */
    public void getMenstrualPeriodSettingsLocal() {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualPeriodSettingsLocal(new CacheLoader<>(new CacheInfo<MenstrualPeriodSpec>() {
        }, true), new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<MenstrualPeriodSpec>) (data) -> {
            Log.d("MenstrualPresenter", "getMenstrualPeriodSettings: data -> " + data.toString());
            ((MenstrualDataView) this.getUI()).onMenstrualPeriodSettings(data);
        }));
    }

    /**
     * Builds its own CacheLoader object; on success the view gets only a toast, and
     * onMenstrualPeriodSettings is not called with the saved spec.
     */
    public void updateMenstrualPeriodSettings(MenstrualPeriodSpec spec) {
        ((MenstrualPeriodRepository) this.getRepository()).updateMenstrualPeriodSettings(spec, new CacheLoader<>(new CacheInfo<MenstrualPeriodSpec>() {
        }, true), new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<Boolean>) (data) -> {
            ((MenstrualDataView) this.getUI()).showSuccessToast();
        }));
    }

    public void uploadMenstrualPeriodDataList(MenstrualPeriodDataListRequest request) {
        ((MenstrualPeriodRepository) this.getRepository()).uploadMenstrualPeriodDataList(request, new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<Boolean>) (data) -> {
            ((MenstrualDataView) this.getUI()).showSuccessToast();
        }));
    }

    /**
     * The listener has neither view nor consumer, so nothing from this upload reaches the screen.
     */
    public void uploadLocalMenstrualPeriodData() {
        ((MenstrualPeriodRepository) this.getRepository()).uploadLocalMenstrualPeriodData(new BaseDataListener<>());
    }

    public void uploadMenstrualPeriodData(MenstrualPeriodDailyReport report) {
        ((MenstrualPeriodRepository) this.getRepository()).uploadMenstrualPeriodData(report, new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<Boolean>) (data) -> {
            // setResult runs before the toast, handing the view the same report object that was
            // uploaded.
            this.setResult(report);
            ((MenstrualDataView) this.getUI()).showSuccessToast();
        }));
    }

    private void setResult(MenstrualPeriodDailyReport report) {
        Intent intent = new Intent();
        // Readers of onFragmentResult find the report under the key menstrual_symptoms.
        intent.putExtra("menstrual_symptoms", report);
        ((MenstrualDataView) this.getUI()).onFragmentResult(intent);
    }

    /**
     * The consumer is a method reference, so getUI() is evaluated and its view bound when this
     * call runs, unlike the lambdas elsewhere that call getUI() when the result arrives; the
     * listener receives the view only when showLoading is true, else null.
     */
    public void getMenstrualPeriodSymptomsByDB(long time, boolean showLoading) {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualPeriodData(time, new BaseDataListener<MenstrualPeriodDailyReport>(showLoading ? this.getUI() : null, (BaseDataListener.DataConsumer<MenstrualPeriodDailyReport>) ((MenstrualDataView) this.getUI())::updateMenstrualPeriodSymptoms));
    }

    /**
     * hasData is true whenever the response's data field is non-null, whatever it holds; the
     * response object itself is dereferenced without a check.
     */
    public void getMenstrualPeriodData() {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualPeriodData(new BaseDataListener<MenstrualPeriodDataListResponse>(this.getUI(), (BaseDataListener.DataConsumer<MenstrualPeriodDataListResponse>) (data) -> {
            ((MenstrualDataView) this.getUI()).refreshCalendarView(data.data != null);
            ((MenstrualDataView) this.getUI()).showSuccessToast();
        }));
    }

    /**
     * Same handling as getMenstrualPeriodData; only the repository query differs.
     */
    public void getMenstrualPeriodDataByTimeInterval() {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualPeriodDataByTimeInterval(new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<MenstrualPeriodDataListResponse>) (data) -> {
            ((MenstrualDataView) this.getUI()).refreshCalendarView(data.data != null);
            ((MenstrualDataView) this.getUI()).showSuccessToast();
        }));
    }

    public void getMenstrualPeriodDataAnalysis() {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualPeriodDataAnalysis(new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<MenstrualPeriodDataAnalysis>) (data) -> {
            // A null analysis stops here, so neither the view update nor the toast happens.
            if (data == null) {
                return;
            }

            ((MenstrualDataView) this.getUI()).updateMenstrualPeriodDataAnalysis(data);
            ((MenstrualDataView) this.getUI()).showSuccessToast();
        }));
    }


    /**
     * The three knowledge calls mirror MenstrualKnowledgePresenter but deliver to
     * MenstrualDataView.
     */
    public void getMenstrualPeriodKnowledge() {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualPeriodKnowledge(new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<MenstrualKnowledgeDataList>) (data) -> {
            ((MenstrualDataView) this.getUI()).updateKnowledge(data);
            ((MenstrualDataView) this.getUI()).showSuccessToast();
        }));
    }

    public void updateMenstrualPeriodKnowledge(MenstrualPeriodKnowledge knowledge) {
        ((MenstrualPeriodRepository) this.getRepository()).updateMenstrualPeriodKnowledge(knowledge, new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<Boolean>) (data) -> {
            ((MenstrualDataView) this.getUI()).showSuccessToast();
        }));
    }

    public void getMenstrualKnowledgeLanguageFlag() {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualKnowledgeLanguageFlag(new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<MenstrualKnowledgeLanguageFlag>) (data) -> {
            ((MenstrualDataView) this.getUI()).showSuccessToast();
        }));
    }

    public long getUserId() {
        // 0 is the fallback when the remote store throws; the callers below pass it to the
        // repository unchanged.
        long userId = 0;

        try {
            userId = this.getPresenterContext().getRemoteStore().getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }

    public void getMenstrualCalendarData() {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualCalendarData(new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<List<CalendarMonthDateInfoNew>>) (data) -> {
            ((MenstrualDataView) this.getUI()).updateCalendarView(data);
        }));
    }

    /**
     * Sends the caller's calendar list to getMenstrualCalendarLinkMenstrualData and shows whatever
     * list comes back through updateCalendarView.
     */
    public void loadLocalMenstrualPeriodData(List<CalendarMonthDateInfoNew> calendarDateInfos) {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualCalendarLinkMenstrualData(calendarDateInfos, new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<List<CalendarMonthDateInfoNew>>) (data) -> {
            ((MenstrualDataView) this.getUI()).updateCalendarView(data);
        }));
    }

    /**
     * This listener is built from the consumer alone, with no view; any MenstrualErrorInfo the
     * repository reports is shown through showDialogForSelectDay.
     */
    public void checkSelectDayIsValidInPeriodRecord(long time, boolean showTip) {
        ((MenstrualPeriodRepository) this.getRepository()).checkSelectDayIsValidInPeriodRecord(time, this.getUserId(), new BaseDataListener<>((BaseDataListener.DataConsumer<MenstrualErrorInfo>) (error) -> {
            ((MenstrualDataView) this.getUI()).showDialogForSelectDay(error);
        }));
    }

    /**
     * refreshCalendar goes to the repository untouched; the returned list is shown through
     * updateCalendarView.
     */
    public void reCalculationMonthDataInfoList(MenstrualPeriodSpec spec, boolean refreshCalendar) {
        ((MenstrualPeriodRepository) this.getRepository()).reCalculateMonthDateInfoList(spec, refreshCalendar, new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<List<CalendarMonthDateInfoNew>>) (data) -> {
            ((MenstrualDataView) this.getUI()).updateCalendarView(data);
        }));
    }

    /**
     * The listener receives the view only when showLoading is true, else null; the list returned
     * for this day and user replaces the calendar through updateCalendarView.
     */
    public void updateMenstrualPeriodDayInfo(long time, boolean showLoading) {
        ((MenstrualPeriodRepository) this.getRepository()).updateMenstrualPeriodRecordDB(time, this.getUserId(), new BaseDataListener<>(showLoading ? this.getUI() : null, (BaseDataListener.DataConsumer<List<CalendarMonthDateInfoNew>>) (data) -> {
            ((MenstrualDataView) this.getUI()).updateCalendarView(data);
        }));
    }

    /**
     * As with the day check, the listener gets no view; the MenstrualPeriod result feeds
     * updateSelectDayIndex.
     */
    public void checkSelectDayIndexOfMenstrualType(long time) {
        ((MenstrualPeriodRepository) this.getRepository()).checkSelectDayIndexOfMenstrualPeriod(time, this.getUserId(), new BaseDataListener<>((BaseDataListener.DataConsumer<MenstrualPeriod>) (data) -> {
            ((MenstrualDataView) this.getUI()).updateSelectDayIndex(data);
        }));
    }

    public void getPeriodOverViewInfoList() {
        ((MenstrualPeriodRepository) this.getRepository()).getPeriodOverViewInfoList(this.getUserId(), new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<List<PeriodOverViewInfo>>) (data) -> {
            ((MenstrualDataView) this.getUI()).updateMenstrualPeriodOverViews(data);
        }));
    }

    /**
     * Passes the current user id with an empty listener; no result comes back to the view.
     */
    public void updateMenstrualPeriodInDevice() {
        ((MenstrualPeriodRepository) this.getRepository()).updateMenstrualPeriodInDevice(this.getUserId(), new BaseDataListener<>());
    }
}
