/*
 * Callbacks through which MenstrualPeriodPresenter pushes calendar, analysis, knowledge, settings,
 * selected-day and symptom results into the menstrual data screen. Calendar lists reach
 * updateCalendarView from several presenter paths (remote fetch, local linking, recalculation, day
 * edits), while refreshCalendarView only learns whether a fetched response carried a data list.
 */
package cn.selnorex.iting.mvp.menstrual;

import android.content.Intent;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.presenter.mode.CalendarMonthDateInfoNew;
import cn.selnorex.presenter.mode.MenstrualErrorInfo;
import cn.selnorex.presenter.mode.MenstrualPeriod;
import cn.selnorex.presenter.mode.PeriodOverViewInfo;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeDataList;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDailyReport;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataAnalysis;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;

import java.util.List;

public interface MenstrualDataView extends BaseUI {
    void refreshCalendarView(boolean hasData);

    void updateCalendarView(List<CalendarMonthDateInfoNew> calendarDateInfos);

    void updateMenstrualPeriodDataAnalysis(MenstrualPeriodDataAnalysis analysis);

    void updateKnowledge(MenstrualKnowledgeDataList knowledgeList);

    void showDialogForSelectDay(MenstrualErrorInfo errorInfo);

    void onMenstrualPeriodSettings(MenstrualPeriodSpec spec);

    void updateSelectDayIndex(MenstrualPeriod period);

    /**
     * Receives an Intent whose extra menstrual_symptoms holds the daily report that was just
     * uploaded.
     */
    void onFragmentResult(Intent intent);

    void updateMenstrualPeriodSymptoms(MenstrualPeriodDailyReport report);

    void updateMenstrualPeriodOverViews(List<PeriodOverViewInfo> overViews);
}
