/*
 * Loads per-symptom data for the analysis screen: getMenstrualPeriodSymptomList asks the
 * repository for one time range and symptom type, handing it a freshly built list of empty
 * PeriodInfo entries, and whatever list comes back is delivered to
 * MenstrualAnalysisView.updateSymptomData.
 */
package cn.selnorex.iting.mvp.menstrual;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.iting.ui.fragment.menstrual.MenstrualSymptomHelper;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.mode.PeriodInfo;
import cn.selnorex.presenter.repository.MenstrualPeriodRepository;

import java.util.ArrayList;
import java.util.List;

public class MenstrualPeriodAnalysisPresenter extends Presenter<MenstrualPeriodRepository, MenstrualAnalysisView> {
    private static final String TAG = "MenstrualPeriodAnalysis";

    public MenstrualPeriodAnalysisPresenter(AppContext appContext, MenstrualAnalysisView ui) {
        super(appContext, ui);
    }

    /**
     * Takes an explicit repository, passed straight to the base Presenter.
     */
    public MenstrualPeriodAnalysisPresenter(AppContext appContext, MenstrualAnalysisView ui, MenstrualPeriodRepository repository) {
        super(appContext, ui, repository);
    }

    public void getMenstrualPeriodOverviewData(boolean showLoading) {
    }

    public void getMenstrualPeriodSymptomData(boolean showLoading) {
    }

    public void getMenstrualPeriodSymptomList(long startTime, long endTime, int symptomType) {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualPeriodSymptomList(startTime, endTime, this.createParams(), symptomType, new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<List<PeriodInfo>>) (data) -> ((MenstrualAnalysisView) this.getUI()).updateSymptomData(data)));
    }

    // One empty entry per displayed symptom type, to be filled by the repository
    private List<PeriodInfo> createParams() {
        List<PeriodInfo> paramsList = new ArrayList<>();

        // Fixed at 15 entries: getDetailDisplaySymptomType() must return at least 15 types or
        // index i throws ArrayIndexOutOfBoundsException, and any types past the 15th get no entry.
        for (int i = 0; i < 15; ++i) {
            PeriodInfo periodInfo = new PeriodInfo();
            // Each entry gets its own new empty list, so no two entries share a capsule list.
            periodInfo.setCapsuleInfos(new ArrayList<>());
            periodInfo.setSymptomType(MenstrualSymptomHelper.getDetailDisplaySymptomType()[i]);
            paramsList.add(periodInfo);
        }

        return paramsList;
    }
}
