/*
 * Drives the screen for editing one day's menstrual symptoms, using the host activity's intent and
 * the shared presenter. initData reads the day's report and the period type from the intent, then
 * asks the presenter for local settings. When the settings arrive in onMenstrualPeriodSettings,
 * the spec is stored and the day's stored symptoms are requested. updateMenstrualPeriodSymptoms
 * then rebuilds the category list through MenstrualSymptomHelper and hands it to the adapter. The
 * save icon turns the current list back into a report and uploads it, and onFragmentResult returns
 * the result intent to the caller and closes.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.SymptomsListAdapter;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.menstrual.MenstrualDataView;
import cn.selnorex.iting.mvp.menstrual.MenstrualPeriodPresenter;
import cn.selnorex.presenter.mode.CalendarMonthDateInfoNew;
import cn.selnorex.presenter.mode.MenstrualErrorInfo;
import cn.selnorex.presenter.mode.MenstrualPeriod;
import cn.selnorex.presenter.mode.PeriodOverViewInfo;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeDataList;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDailyReport;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataAnalysis;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;
import cn.selnorex.server.mode.menstrual.MenstrualSymptomItem;

import java.util.List;

import timber.log.Timber;

public class MenstrualSymptomFragment extends MVPFragment<MenstrualPeriodPresenter> implements MenstrualDataView {

    private static final String TAG = "MenstrualSymptom";
    /**
     * Current category list; it is replaced wholesale by updateMenstrualPeriodSymptoms, and the
     * save action reads selections from whichever list is held here at that moment.
     */
    private List<MenstrualSymptomItem> menstrualSymptomItemList;
    private MenstrualPeriodDailyReport report;
    /**
     * Stays null until onMenstrualPeriodSettings runs; the helper treats a null spec as "show
     * every category".
     */
    private MenstrualPeriodSpec spec;
    /**
     * Non-zero values make the helper hide flow and dysmenorrhea; the intent default of 2 hides
     * both when the extra is missing.
     */
    private int mMenstrualPeriodType;
    @BindView(R.id.rv_symptom_list )  RecyclerView mSymptomRecyclerView;
    private SymptomsListAdapter mAdapter;
    /**
     * Copied from the incoming report so the saved report is stamped with the day being edited,
     * not with the save time.
     */
    private long mCurrentDayTimeStamp;


    @Override
    public void initData() {
        // Fills the list with unselected defaults so the adapter has something to show before
        // stored data arrives.
        menstrualSymptomItemList = MenstrualSymptomHelper.getDefaultSymptoms(getActivity());
        if(getActivity()==null){
            return;
        }
        // Used without a null check below, so the caller must always put a
        // MenstrualPeriodDailyReport under this extra.
        report = (MenstrualPeriodDailyReport)getActivity().getIntent().getSerializableExtra("menstrual_symptoms");
        mMenstrualPeriodType = getActivity().getIntent().getIntExtra("menstrual_period_type",2);
        mCurrentDayTimeStamp = report.day ;

        Timber.d("initData: report.day = "+report.day+",menstrualPeriodType = "+mMenstrualPeriodType);
        // Starts the async chain: settings first, then the day's symptoms, because the rebuilt
        // list needs the spec to decide which categories to hide.
        getPresenter().getMenstrualPeriodSettingsLocal();

    }

    @Override
    public void initView(){
        super.initView();
        initTitle();
        mSymptomRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SymptomsListAdapter();
        mSymptomRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(menstrualSymptomItemList);

    }

    private void initTitle(){
        getActionBar().showBackIcon()
                .setTitle(R.string.symptoms)
                .showRightFirstIcon(R.mipmap.icon_save_head)
                .setRightFirstClickListener(v -> MenstrualSymptomFragment.this.onFirstClick(v));
    }

    /**
     * Builds a report from the isSelect flags in menstrualSymptomItemList, stamps it with the
     * edited day and the current wall-clock millis, and uploads it through the presenter.
     */
    private void onFirstClick(View v) {
        //把选中的数据进行保存
        MenstrualPeriodDailyReport menstrualPeriodDailyReport = MenstrualSymptomHelper.getMenstrualPeriodDailyReportBySymptomItemList(menstrualSymptomItemList);
        menstrualPeriodDailyReport.day = mCurrentDayTimeStamp;
        menstrualPeriodDailyReport.updatetime = System.currentTimeMillis();
        //上传本地数据
        Log.d(TAG, "当前选中的症状 -> " + menstrualPeriodDailyReport);
        getPresenter().uploadMenstrualPeriodData(menstrualPeriodDailyReport);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_menstrual_symptom_new;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }



    @Override
    public void updateMenstrualPeriodSymptoms(MenstrualPeriodDailyReport report) {
        // The rebuild uses the stored spec and period type, so categories the settings disable,
        // and flow/dysmenorrhea for non-zero period types, are dropped from the new list.
        menstrualSymptomItemList = MenstrualSymptomHelper.getSymptomItmListByDailyReport(getActivity(),report,spec,mMenstrualPeriodType);
        mAdapter.setData(menstrualSymptomItemList);
    }

    @Override
    public void onFragmentResult(Intent resultIntent) {
        if(getActivity()==null){
            return;
        }
        // Hands the presenter's result intent back to the activity that opened this screen with
        // RESULT_OK before closing it.
        getActivity().setResult(Activity.RESULT_OK,resultIntent);
        finishActivity();
    }

    @Override
    public void onMenstrualPeriodSettings(MenstrualPeriodSpec spec) {
        this.spec = spec;
        // The day comes from the intent report, so the DB lookup targets the same day that a later
        // save will write.
        getPresenter().getMenstrualPeriodSymptomsByDB(report.day,false);
    }

    /**
     * The calendar, analysis, knowledge and overview callbacks of the shared view interface have
     * no use on this screen, so they stay empty.
     */
    @Override
    public void updateKnowledge(MenstrualKnowledgeDataList knowledgeDataList) {}

    @Override
    public void updateMenstrualPeriodDataAnalysis(MenstrualPeriodDataAnalysis analysis) {

    }

    @Override
    public void updateCalendarView(List<CalendarMonthDateInfoNew> models) {

    }

    @Override
    public void updateSelectDayIndex(MenstrualPeriod selectMenstrualPeriod) {

    }

    @Override
    public void refreshCalendarView(boolean isPeriod1List) {
    }

    @Override
    public void showDialogForSelectDay(MenstrualErrorInfo model) {
    }

    @Override
    public void updateMenstrualPeriodOverViews(List<PeriodOverViewInfo> menstrualPeriodOverViewInfoList) {

    }
}
