/*
 * Drives the menstrual screen, which has two tabs: a calendar tab and an analysis tab. The
 * calendar tab lets the user pick a day, see its cycle phase, mark it as a period day with a
 * switch, and attach symptoms. The analysis tab shows a score, averages and a list of past cycles.
 * initView wires the calendar adapter and listeners. initData then seeds empty months and asks the
 * presenter for records and settings, and results come back through the MenstrualDataView methods
 * here. The selected day (mSelectDateTimeStamp) and its phase type (mMenstrualPeriodType) are
 * shared by every handler. The isAutoSettingSwitchState flag separates switch changes made in code
 * from taps by the user.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.commonmodel.exception.DataException;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.MenstrualPeriodOverViewAdapter;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.dialog.CommonTipDialog;
import cn.selnorex.iting.listener.OnCommonTipDialogListener;
import cn.selnorex.iting.listener.OnItemClickListener;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.menstrual.MenstrualDataView;
import cn.selnorex.iting.mvp.menstrual.MenstrualPeriodPresenter;
import cn.selnorex.iting.ui.activity.menstrual.MenstrualPeriodAnalysisActivity;
import cn.selnorex.iting.ui.activity.menstrual.MenstrualPeriodSettingsActivity;
import cn.selnorex.iting.ui.activity.menstrual.MenstrualSymptomActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.CalendarUtilHelper;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.TimeFormatter;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.view.FAqView;
import cn.selnorex.iting.view.RoundProgressBar;
import cn.selnorex.iting.view.SettingSwitchView;
import cn.selnorex.iting.view.calendar.CalendarViewNew;
import cn.selnorex.iting.view.calendar.MenstrualCalendarView;
import cn.selnorex.iting.view.calendar.RecyclerCalendarAdapter;
import cn.selnorex.iting.view.calendar.wheeldialog.DatePickerDialog;
import cn.selnorex.presenter.mode.CalendarDayInfoNew;
import cn.selnorex.presenter.mode.CalendarMonthDateInfoNew;
import cn.selnorex.presenter.mode.MenstrualErrorInfo;
import cn.selnorex.presenter.mode.MenstrualPeriod;
import cn.selnorex.presenter.mode.PeriodOverViewInfo;
import cn.selnorex.presenter.repository.helper.CalendarCalculationHelper;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeDataList;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDailyReport;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDataAnalysis;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenstrualPeriodFragment extends MVPFragment<MenstrualPeriodPresenter> implements MenstrualDataView, View.OnClickListener, CalendarViewNew.OnDateClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "MenstrualPeriodFragment";

    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.tv_next_period)
    TextView mTvNextPeriod;
    @BindView(R.id.tv_prev_period)
    TextView mTvPrevPeriod;
    @BindView(R.id.rpb_period)
    RoundProgressBar mRoundProgressBar;
    @BindView(R.id.tv_average_menstrual)
    TextView mTvAverage;
    @BindView(R.id.tv_average_easy_pregnancy)
    TextView mTvPregnancy;
    @BindView(R.id.tv_average_menstrual_period)
    TextView mTvPeriod;

    @BindView(R.id.rv_menstrual_period)
    RecyclerView mRvMenstrualPeriod;
    @BindView(R.id.ll_tab_analysis)
    LinearLayout mTabAnalysis;
    @BindView(R.id.ll_tab_calendar)
    LinearLayout mTabCalendar;
    @BindView(R.id.rl_calendar_tab_container)
    RelativeLayout mCalendarTabContainer;

    @BindView(R.id.ll_analysis_tab_container)
    LinearLayout mAnalysisTabContainer;
    @BindView(R.id.ll_item_container)
    LinearLayout llPeriodContainer;
    @BindView(R.id.ll_item_type)
    LinearLayout llItemContainer;
    @BindView(R.id.tv_calendar)
    TextView mTvCalendar;
    @BindView(R.id.tv_analysis)
    TextView mTvAnalysis;

    @BindView(R.id.ll_symptoms_list_container)
    LinearLayout mSymptomLayoutContainer;
    @BindView(R.id.date)
    TextView mTvDate;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.iv_symptom_add)
    ImageView mIvSymptomAdd;
    @BindView(R.id.menstrual_calendar_view)
    MenstrualCalendarView mMenstrualCalendarView;
    @BindView(R.id.what_menstrual_type)
    TextView mTvMenstrualPeriodType;
    @BindView(R.id.tv_day_in_period)
    TextView mDayInPeriod;
    @BindView(R.id.faq_period)
    FAqView mFaqPeriod;
    @BindView(R.id.menstrual_go)
    SettingSwitchView mSettingSwitchView;

    /**
     * Found inside mSettingSwitchView in addListener and tagged with AUTO_TRACK, so
     * onCheckedChanged can tell it apart from other buttons.
     */
    Switch switchGo;
    final String AUTO_TRACK = "menstrual_track";

    private RecyclerCalendarAdapter recyclerCalendarAdapter;
    private MenstrualPeriodDailyReport mDailyReport;
    /**
     * Chooses which tab container changeToDisplay shows; true means the calendar tab.
     */
    private boolean isShowCalendar = true;
    /**
     * Set just before the code calls switchGo.setChecked, so the onCheckedChanged that follows
     * skips the presenter call; onCheckedChanged clears it again every time it runs.
     */
    private boolean isAutoSettingSwitchState = false;
    /**
     * Set by event 25; it stops updateCalendarView from pushing data to the device and lets
     * onResume redraw the symptom icons once.
     */
    private boolean isUpdateSymptomDisplay = false;
    /**
     * Marks the cycle overview list as stale, so the next switch to the analysis tab reloads it
     * instead of reusing periodInfoOverViews.
     */
    private boolean isUpdateMenstrualPeriod = false;
    /**
     * Passed to reCalculationMonthDataInfoList only on the first valid settings load; after that,
     * and after event 24, it is false so the user's selected day is kept.
     */
    private boolean isNeedSelectToday = true;
    /**
     * Starts as the current instant with its time of day; initData and onDateSelected replace it
     * with the start-of-day timestamp from getFirstDayTimeStamp.
     */
    private long mSelectDateTimeStamp = System.currentTimeMillis();
    private List<PeriodOverViewInfo> periodInfoOverViews;
    private MenstrualPeriodSpec mCurrentMenstrualPeriodSpec;
    /**
     * Phase code of the selected day using the mapping listed in onDateSelected, or -1 when the
     * day has no type; it is forwarded to the symptom screen and the symptom icon helper.
     */
    private int mMenstrualPeriodType = 0;
    private MenstrualPeriodOverViewAdapter menstrualPeriodAdapter;
    private boolean isFirstLoaded = true;
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_menstrual;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }

    @Override
    public void initView() {
        // The title bar and listeners must be set up before the adapter is attached, because
        // setListener(this) routes date taps into onDateSelected.
        initTitle();
        addListener();
        recyclerCalendarAdapter = new RecyclerCalendarAdapter();
        recyclerCalendarAdapter.setListener(this);
        mMenstrualCalendarView.setAdapter(recyclerCalendarAdapter);
        mMenstrualCalendarView.moveToCurrentMonth();
        // At this point mSelectDateTimeStamp still holds the construction instant, so the label
        // shows "today".
        mTvDate.setText(getFormatTimeStr());
    }

    private void addListener() {
        mTabCalendar.setOnClickListener(this);
        mTabAnalysis.setOnClickListener(this);
        mIvSymptomAdd.setOnClickListener(this);
        llPeriodContainer.setOnClickListener(this);
        llItemContainer.setOnClickListener(this);
        switchGo = mSettingSwitchView.findViewById(R.id.switch_setting);
        switchGo.setTag(AUTO_TRACK);
        switchGo.setOnCheckedChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    DatePickerDialog mPickerDialog;

    /**
     * 弹出日期选择框，设置默认经期
     */
    private void showSettingDefaultMenstrualPeriod() {
        // Opened from onMenstrualPeriodSettings when the saved settings are incomplete; the date
        // the user picks goes straight to setDefaultMenstrualPeriodOption.
        mPickerDialog = new DatePickerDialog();
        mPickerDialog.setYearSetViewDisc(false);
        mPickerDialog.setDate(System.currentTimeMillis());
        mPickerDialog.setDataSelectListener(data -> getPresenter().setDefaultMenstrualPeriodOption(data));

        // requireNonNull throws if the fragment is detached, instead of failing later with a null
        // fragment manager.
        mPickerDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "picker");
    }

    private void initTitle() {
        getActionBar().showBackIcon()
                .setTitle(R.string.menstrual)
                .showRightFirstIcon(R.mipmap.icon_menstrual_set)
                .showRightSecondIcon(R.mipmap.icon_menstrual_knowledge)
                .setBackClickListener(v -> goBack())
                .setRightFirstClickListener(this::onRightFirstClick)
                .setRightSecondClickListener(this::onRightSecondClick);
    }

    /**
     * 健康百科
     */
    private void onRightSecondClick(View view) {
        MenstrualPeriodFragmentHelper.jumpToBrowserActivity(getActivity(), 2);
    }

    /**
     * 设置
     */
    private void onRightFirstClick(View view) {
        ActivityUtils.startActivity(getActivity(), new Intent(getContext(), MenstrualPeriodSettingsActivity.class));

    }

    @Override
    public void initData() {
        // Fills the calendar with empty month data first, so months render before the presenter
        // returns real period data.
        List<CalendarMonthDateInfoNew> calendarMonthDateInfoNewList = CalendarCalculationHelper.getEmptyCalendarDayInfoList(CalendarCalculationHelper.getCalendarDateInfoList(), getPresenter().getUserId());
        recyclerCalendarAdapter.setData(calendarMonthDateInfoNewList);
        mMenstrualCalendarView.moveToCurrentMonth();
        // Normalises the selection to the start of today; symptom lookups and future-date checks
        // compare against this day boundary.
        mSelectDateTimeStamp = CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis());
        getPresenter().getMenstrualPeriodDataByTimeInterval();
        initMenstrualPeriodAdapter();

        // Settings come from the server path when the network check passes, and otherwise from
        // local storage; either way the result should arrive in onMenstrualPeriodSettings.
        if (NetWorkUtils.checkNetWork(getActivity())) {
            getPresenter().getMenstrualPeriodSettings();
        } else {
            getPresenter().getMenstrualPeriodSettingsLocal();
        }
        // Default FAQ text, shown until updateKnowledge supplies a first knowledge entry.
        mFaqPeriod.setGroup(getString(R.string.s_menstrual_faq));
        mFaqPeriod.setItemContent(getString(R.string.s_menstrual_answer));
    }

    private void initMenstrualPeriodAdapter() {
        // The list starts empty rather than null, and the adapter is created over it;
        // updateMenstrualPeriodOverViews later replaces it through setData.
        periodInfoOverViews = new ArrayList<>();
        menstrualPeriodAdapter = new MenstrualPeriodOverViewAdapter(getContext(), periodInfoOverViews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMenstrualPeriod.setLayoutManager(layoutManager);
        mRvMenstrualPeriod.setAdapter(menstrualPeriodAdapter);
        menstrualPeriodAdapter.setOnItemClickListener((OnItemClickListener<Object>) (view, object, position) -> {
            PeriodOverViewInfo periodOverViewInfo = (PeriodOverViewInfo) object;
            // The clicked overview is passed through the helper before it is serialised into the
            // intent for the analysis screen.
            periodOverViewInfo = MenstrualPeriodFragmentHelper.adjustMenstrualPeriodOverView(periodOverViewInfo);
            Intent intent = new Intent(getActivity(), MenstrualPeriodAnalysisActivity.class);
            intent.putExtra("menstrual_period_overview", periodOverViewInfo);
            ActivityUtils.startActivity(getActivity(), intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_symptom_add:
                // The selection is a start-of-day timestamp, so today always passes this check and
                // only later days are refused.
                if(mSelectDateTimeStamp > System.currentTimeMillis()){
                    ToastUtils.show(getString(R.string.s_not_setting_symptoms_in_future));
                    return;
                }
                Intent addIntent = createIntent(getActivity(), mSelectDateTimeStamp);
                // Request code 1015 is matched in onActivityResult to take back the edited symptom
                // report.
                ActivityUtils.startActivityForResult(this, addIntent, 1015);
                break;
            case R.id.ll_item_container:
            case R.id.ll_item_type:
                MenstrualPeriodFragmentHelper.jumpToBrowserActivity(getActivity(), 1);
                break;
            case R.id.ll_tab_analysis:
                // The analysis score is requested on every switch to this tab, but the cycle list
                // is only reloaded when it is missing or marked stale.
                isShowCalendar = false;
                getPresenter().getMenstrualPeriodDataAnalysis();
                changeToDisplay();
                if (periodInfoOverViews == null || isUpdateMenstrualPeriod) {
                    getPresenter().getPeriodOverViewInfoList();
                    isUpdateMenstrualPeriod = false;
                } else {
                    menstrualPeriodAdapter.setData(periodInfoOverViews);
                }
                break;
            case R.id.ll_tab_calendar:
                isShowCalendar = true;
                changeToDisplay();
                break;
            default:
                break;
        }
    }

    /**
     * 切换月历或者周期分析的显示
     */
    private void changeToDisplay() {
        UIUtil.setVisibility(isShowCalendar ? View.VISIBLE : View.GONE, mCalendarTabContainer);
        UIUtil.setVisibility(!isShowCalendar ? View.VISIBLE : View.GONE, mAnalysisTabContainer);

        // Visibility is switched first; the colour and background changes need a Context, so they
        // are skipped when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        mTvCalendar.setTextColor(ContextCompat.getColor(getActivity(), isShowCalendar ? R.color.colorHeadTabSelect : R.color.colorHeadTabNoSelect));
        mTvAnalysis.setTextColor(ContextCompat.getColor(getActivity(), isShowCalendar ? R.color.colorHeadTabNoSelect : R.color.colorHeadTabSelect));
        mTabCalendar.setBackground(isShowCalendar ? ContextCompat.getDrawable(getActivity(), R.drawable.shape_setting_item_bg) : null);
        mTabAnalysis.setBackground(!isShowCalendar ? ContextCompat.getDrawable(getActivity(), R.drawable.shape_setting_item_bg) : null);
    }

    private Intent createIntent(Context context, long timestamp) {
        Intent intent = new Intent();
        // Builds a fresh report for the chosen day rather than reusing mDailyReport; disabled is
        // set to 0 and the day is normalised to its start.
        MenstrualPeriodDailyReport mData = new MenstrualPeriodDailyReport();
        mData.day = CalendarUtilHelper.getFirstDayTimeStamp(timestamp);
        mData.userId = (int) getPresenter().getUserId();
        mData.disabled = 0;
        intent.putExtra("menstrual_symptoms", mData);
        intent.putExtra("menstrual_period_type", mMenstrualPeriodType);
        intent.setClass(context, MenstrualSymptomActivity.class);
        return intent;
    }

    @Override
    public void updateMenstrualPeriodSymptoms(MenstrualPeriodDailyReport mDailyReport) {
        // A new symptom record can change cycle history, so the overview list is marked for
        // reload.
        isUpdateMenstrualPeriod = true;
        this.mDailyReport = mDailyReport;
        updateSelectSymptoms(mDailyReport);
    }

    private void updateSelectSymptoms(MenstrualPeriodDailyReport mDailyReport) {
        // Existing icons are cleared first, so calling this again does not stack duplicates; every
        // icon shares one params object with a 12dp left margin.
        mSymptomLayoutContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = PixeUtils.dip2px(getActivity(), 12);
        ArrayList<Integer> imageResIds = MenstrualSymptomHelper.getSelectSymptomsImageResIds(getActivity(), mDailyReport, mCurrentMenstrualPeriodSpec, mMenstrualPeriodType);
        for (int i = 0; i < imageResIds.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(imageResIds.get(i));
            mSymptomLayoutContainer.addView(imageView, layoutParams);
        }
        mSymptomLayoutContainer.postInvalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the symptom screen with data is used; the returned report
        // redraws the icons and patches the selected day's cell in the calendar adapter.
        if (requestCode == 1015 && resultCode == Activity.RESULT_OK && data != null) {
            MenstrualPeriodDailyReport periodDailyReport = (MenstrualPeriodDailyReport) data.getSerializableExtra("menstrual_symptoms");
            updateSelectSymptoms(periodDailyReport);
            recyclerCalendarAdapter.updateCurrentMonthDateInfo(mSelectDateTimeStamp, periodDailyReport);
            isUpdateMenstrualPeriod = true;
        }
    }

    @Override
    public void onMenstrualPeriodSettings(MenstrualPeriodSpec menstrualPeriodSpec) {
        // Any of the three fields being zero counts as unset settings, so the default-period
        // picker opens instead of recalculating the calendar.
        if (menstrualPeriodSpec.recentDay == 0 || menstrualPeriodSpec.periodDuration == 0 || menstrualPeriodSpec.menstruationDuration == 0)
            showSettingDefaultMenstrualPeriod();
        else {
            mCurrentMenstrualPeriodSpec = menstrualPeriodSpec;
            // The first valid load asks for today to be selected; setting isNeedSelectToday to
            // false afterwards keeps the user's choice on later reloads.
            getPresenter().reCalculationMonthDataInfoList(menstrualPeriodSpec, isNeedSelectToday);
            isNeedSelectToday = false;
        }
        // Runs in both branches, so the selected day's symptoms load even when settings are
        // incomplete.
        getPresenter().getMenstrualPeriodSymptomsByDB(mSelectDateTimeStamp, false);
    }

    @Override
    public void updateMenstrualPeriodDataAnalysis(MenstrualPeriodDataAnalysis menstrualPeriodDataAnalysis) {
        // A null analysis or a userId of -1 leaves the previous values in place.
        if (menstrualPeriodDataAnalysis == null || menstrualPeriodDataAnalysis.userId == -1)
            return;

        mTvNextPeriod.setText(menstrualPeriodDataAnalysis.nextMenstrualDate);
        mTvPrevPeriod.setText(menstrualPeriodDataAnalysis.recentMenstrualDate);
        mTvGrade.setText(String.valueOf(menstrualPeriodDataAnalysis.score));
        mTvAverage.setText(String.valueOf(menstrualPeriodDataAnalysis.averageMenstrualDuration));
        mTvPregnancy.setText(String.valueOf(menstrualPeriodDataAnalysis.averageFertileDuration));
        mTvPeriod.setText(String.valueOf(menstrualPeriodDataAnalysis.averagPeriodDuration));
        mRoundProgressBar.setCurrentProgress(menstrualPeriodDataAnalysis.score);
        // The helper returns a pair of colour resource ids for this analysis: index 0 is the
        // gradient start, index 1 the end.
        int[] colorIds = MenstrualPeriodFragmentHelper.getRenderRoundColor(menstrualPeriodDataAnalysis);
        mRoundProgressBar.setProgressStartColor(getResources().getColor(colorIds[0]));
        mRoundProgressBar.setProgressEndColor(getResources().getColor(colorIds[1]));
        mTvEvaluation.setText(MenstrualPeriodFragmentHelper.getScoreEvaluate(menstrualPeriodDataAnalysis.score));
    }

    @Override
    public void updateCalendarView(List<CalendarMonthDateInfoNew> calendarMonthDateInfoList) {
        recyclerCalendarAdapter.setData(calendarMonthDateInfoList);
        isUpdateMenstrualPeriod = true;
        // Replaying onDateSelected on the freshly loaded day info refreshes the phase label, the
        // switch and the symptoms for the day that is still selected; when the menstrualDayType is
        // null, -1 is passed, which selects the blank branch.
        CalendarDayInfoNew calendarDayInfoNew = recyclerCalendarAdapter.getCalendarDayInfo(mSelectDateTimeStamp, !switchGo.isChecked());
        if (calendarDayInfoNew != null)
            onDateSelected(mSelectDateTimeStamp, calendarDayInfoNew, calendarDayInfoNew.menstrualDayType == null ? -1 : calendarDayInfoNew.menstrualDayType.getValue());

        // updateMenstrualPeriodInDevice is skipped when isUpdateSymptomDisplay is set, but
        // uploadLocalMenstrualPeriodData runs after every calendar update.
        if (!isUpdateSymptomDisplay) {//如果不是更新经期症状引起的，则更新经期数据到设备
            getPresenter().updateMenstrualPeriodInDevice();
        }
        getPresenter().uploadLocalMenstrualPeriodData();
    }

    @Override
    public void updateSelectDayIndex(MenstrualPeriod menstrualPeriod) {
        if(menstrualPeriod == null){
            mTvMenstrualPeriodType.setTextColor(getResources().getColor(R.color.white));
            mTvMenstrualPeriodType.setText(getString(R.string.string_empty));
            mDayInPeriod.setText(getString(R.string.string_empty));
        }else {
            // An index of 0 clears the day counter; for example, currentIndex 3 and period 5 fill
            // the day_format_to_period pattern with 3 and then 5.
            if (menstrualPeriod.currentIndex == 0)
                mDayInPeriod.setText(getString(R.string.string_empty));
            else
                mDayInPeriod.setText(String.format(getString(R.string.day_format_to_period), menstrualPeriod.currentIndex, menstrualPeriod.period));
        }

    }

    @Override
    public void updateMenstrualPeriodOverViews(List<PeriodOverViewInfo> periodInfoOverViews) {
        // Kept in a field so the analysis tab can reuse this list without another request while
        // isUpdateMenstrualPeriod is false.
        this.periodInfoOverViews = periodInfoOverViews;
        menstrualPeriodAdapter.setData(periodInfoOverViews);

    }

    @Override
    public void updateKnowledge(MenstrualKnowledgeDataList knowledgeData) {
        // Only the first knowledge entry is shown; a null or empty list keeps the FAQ text set in
        // initData.
        if (knowledgeData != null && knowledgeData.data != null && knowledgeData.data.size() > 0) {
            mFaqPeriod.setGroup(knowledgeData.data.get(0).title);
            mFaqPeriod.setItemContent(knowledgeData.data.get(0).content);
        }
    }

    @Override
    public void showDialogForSelectDay(MenstrualErrorInfo errorInfo) {
        // ERROR_TYPE_NONE commits the selected start day directly, and ERROR_TYPE_MODIFY_START
        // asks for confirmation first. The other types show a toast and force the switch to the
        // state that matches the stored data.
        if (errorInfo.errorType == MenstrualErrorInfo.ERROR_TYPE_NONE) {
            getPresenter().updateMenstrualPeriodDayInfo(errorInfo.selectStartTime, true);
        } else if (errorInfo.errorType == MenstrualErrorInfo.ERROR_TYPE_MODIFY_START) {
            showTipDialog(errorInfo);
        } else if (errorInfo.errorType == MenstrualErrorInfo.ERROR_TYPE_CURRENT_END) {
            ToastUtils.show(getString(R.string.s_menstrual_period_the_end_of_the_day));
            switchGo.setChecked(true);
        } else if (errorInfo.errorType == MenstrualErrorInfo.ERROR_TYPE_NOT_ALLOW_INSERT) {
            ToastUtils.show(getString(R.string.s_menstrual_period_comes_too_often));
            switchGo.setChecked(false);
        } else {
            // The remaining case chooses its message by whether the existing start is later or
            // earlier than the chosen day, and both messages receive 90 as their format argument.
            if (errorInfo.menstrualStartTime > errorInfo.selectStartTime) {
                ToastUtils.show(getString(R.string.s_menstrual_period_more_than_max_value_from_next,
                        90));
            } else {
                ToastUtils.show(getString(R.string.s_menstrual_period_more_than_max_value_from_last,
                        90));
            }
            switchGo.setChecked(false);
        }
    }

    @Override
    public void refreshCalendarView(boolean isSuccess) {
        // A failed update, or having no valid settings yet, leaves the calendar as it is; on
        // success it is recalculated and today is selected.
        if (isSuccess && mCurrentMenstrualPeriodSpec != null)
            getPresenter().reCalculationMonthDataInfoList(mCurrentMenstrualPeriodSpec, true);
    }

    private void showTipDialog(MenstrualErrorInfo errorInfo) {
        CommonTipDialog tipDialog = new CommonTipDialog(getActivity(), R.string.s_tip);
        // The message names the start day already marked and asks whether to move it to the
        // earlier selected day, with both dates in month-day format.
        tipDialog.setDes("您已于" + TimeFormatter.formatString(getString(R.string.s_time_format_MM_DD), errorInfo.menstrualStartTime) + "标记了月经开始日，确定将月经开始日提前到" + TimeFormatter.formatString(getString(R.string.s_time_format_MM_DD), errorInfo.selectStartTime));
        tipDialog.setOKText(R.string.yes);
        tipDialog.setCancelText(R.string.no);
        tipDialog.setOKTextColor(ContextCompat.getColor(getActivity(), R.color.color_FF3163));
        tipDialog.setDialogListener(new OnCommonTipDialogListener() {
            @Override
            public void onOK() {
                getPresenter().updateMenstrualPeriodDayInfo(errorInfo.selectStartTime, true);
            }

            @Override
            public void onCancel() {
                // The flag is set before the switch is turned off, so declining does not fire a
                // second period update through onCheckedChanged.
                isAutoSettingSwitchState = true;
                switchGo.setChecked(false);
            }
        });
        tipDialog.show();
    }

    @Override
    public void onDateSelected(long timestamp, CalendarDayInfoNew dayInfo, int menstrualPeriodType) {
        // Taps and replays from updateCalendarView both land here; storing the start-of-day
        // timestamp keeps the symptom lookup, the future check and createIntent on the same day
        // boundary.
        mSelectDateTimeStamp = CalendarUtilHelper.getFirstDayTimeStamp(timestamp);
        mMenstrualPeriodType = menstrualPeriodType;
        mTvDate.setText(getFormatTimeStr());
        getPresenter().getMenstrualPeriodSymptomsByDB(mSelectDateTimeStamp, false);
        boolean isFuture = false;
        // A day counts as future only after the start of today, so today's labels never get the
        // "predict" wording.
        if (mSelectDateTimeStamp > CalendarUtilHelper.getFirstDayTimeStamp(System.currentTimeMillis())) {
            isFuture = true;
        }
        boolean isCheckedGo = switchGo.isChecked();
        // 0 经期，1 易孕期，2 安全期，3 排卵日，4 预测经期
        if (menstrualPeriodType == 0) {
            // setChecked only calls the listener when the state really changes. If the switch is
            // already on, no callback comes, so the flag must stay false. If it is off, the
            // callback comes and the true flag makes it skip the presenter.
            isAutoSettingSwitchState = !isCheckedGo;
            switchGo.setChecked(true);
            mTvMenstrualPeriodType.setTextColor(getResources().getColor(R.color.color_FF3163));
            mTvMenstrualPeriodType.setText(getString(R.string.menstrual_period));
        } else if (menstrualPeriodType == 1) {
            mTvMenstrualPeriodType.setTextColor(getResources().getColor(R.color.color_8F20D6));
            mTvMenstrualPeriodType.setText(getString( isFuture?R.string.predict_fertile_period:R.string.fertile_period));
            // The other branches do the same thing in reverse: the flag is true only when the
            // switch is on, because only then does setChecked(false) call back.
            isAutoSettingSwitchState = isCheckedGo;
            switchGo.setChecked(false);
        } else if (menstrualPeriodType == 3){
            mTvMenstrualPeriodType.setTextColor(getResources().getColor(R.color.color_8F20D6));
            String formatType = isFuture?(getString(R.string.s_predict) + getString(R.string.day_of_ovulation)):getString(R.string.day_of_ovulation);
            mTvMenstrualPeriodType.setText(formatType);
            isAutoSettingSwitchState = isCheckedGo;
            switchGo.setChecked(false);
        } else if (menstrualPeriodType == 4) {
            mTvMenstrualPeriodType.setTextColor(getResources().getColor(R.color.color_FFBDCD));
            mTvMenstrualPeriodType.setText(getString(R.string.predict_menstrual_period));
            isAutoSettingSwitchState = isCheckedGo;
            switchGo.setChecked(false);
        } else if (menstrualPeriodType == 2) {
            mTvMenstrualPeriodType.setTextColor(getResources().getColor(R.color.color_77EAAA));
            mTvMenstrualPeriodType.setText(getString(isFuture?R.string.predict_safe_period:R.string.menstrual_safe_period));
            isAutoSettingSwitchState = isCheckedGo;
            switchGo.setChecked(false);
        } else {
            mTvMenstrualPeriodType.setTextColor(getResources().getColor(R.color.white));
            mTvMenstrualPeriodType.setText(getString(R.string.string_empty));
            isAutoSettingSwitchState = isCheckedGo;
            switchGo.setChecked(false);
            mDayInPeriod.setText(getString(R.string.string_empty));
        }

        // The adapter receives the raw tapped timestamp, while the presenter's index check uses
        // the normalised day.
        recyclerCalendarAdapter.updateMonthDateInfoList(timestamp);
        getPresenter().checkSelectDayIndexOfMenstrualType(mSelectDateTimeStamp);
    }

    private String getFormatTimeStr() {
        return CalendarUtilHelper.isToday(mSelectDateTimeStamp) ? getString(R.string.today) :
                TimeFormatter.formatString(getString(R.string.s_yyyy_mm_dd), mSelectDateTimeStamp);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user changes reach the presenter; changes made in code with the flag set are
        // ignored, and the flag is cleared at the end in every case.
        if (AUTO_TRACK.equals(buttonView.getTag()) && !isAutoSettingSwitchState) {
            // Because the selection is a start-of-day timestamp, today can be marked and any later
            // day is refused and turned back off.
            if (mSelectDateTimeStamp > System.currentTimeMillis()) {
                ToastUtils.show(R.string.menstrual_period_last_day_not_allow_future);
                switchGo.setChecked(false);
                return;
            }
            getPresenter().updateMenstrualPeriodDayInfo(mSelectDateTimeStamp, true);
        }
        isAutoSettingSwitchState = false;
    }

    @Override
    public void onFragmentResult(Intent data) {

    }

    /**
     * Runs on the main thread, so it can touch views. Event 24 reloads the local settings but
     * keeps the current selection. Event 25 also reloads them and defers the symptom redraw to
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMsg(EventBusMsg eventBusMsg) {
        if (eventBusMsg == null) {
            return;
        }
        switch (eventBusMsg.getMsgType()) {
            case 24:
                isNeedSelectToday = false;
                getPresenter().getMenstrualPeriodSettingsLocal();
                break;
            case 25:
                getPresenter().getMenstrualPeriodSettingsLocal();
                isUpdateSymptomDisplay = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The redraw happens only once a daily report exists; until then the flag stays set, which
        // keeps the device push in updateCalendarView skipped.
        if (isUpdateSymptomDisplay && mDailyReport != null) {
            updateSelectSymptoms(mDailyReport);
            isUpdateSymptomDisplay = false;
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        // A DataException with code 4 or 5 gets the same toast and switch state as the matching
        // branches in showDialogForSelectDay; every other error goes to the base handler.
        if (throwable instanceof DataException) {
            DataException dataException = (DataException) throwable;
            if (dataException.getErrorCode() == 4) {
                ToastUtils.show(getString(R.string.s_menstrual_period_comes_too_often));
                switchGo.setChecked(false);
                return;
            } else if (dataException.getErrorCode() == 5) {
                ToastUtils.show(getString(R.string.s_menstrual_period_the_end_of_the_day));
                switchGo.setChecked(true);
                return;
            }
        }
        super.handleError(throwable);
    }
}
