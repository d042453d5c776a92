/*
 * View contract for the menstrual analysis screen: its presenter pushes overview, symptom and page
 * lists into these three update callbacks.
 */
package cn.selnorex.iting.mvp.menstrual;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.presenter.mode.CapsuleInfo;
import cn.selnorex.presenter.mode.PeriodInfo;

import java.util.List;

public interface MenstrualAnalysisView extends BaseUI {
    void updateOverviewData(List<CapsuleInfo> overviewData);

    void updateSymptomData(List<PeriodInfo> symptomData);

    void updatePageData(List<CapsuleInfo> pageData);
}
