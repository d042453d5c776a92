/*
 * Shows one menstrual cycle's summary and a list of cycle rows on the period details screen.
 * initView reads a serialized overview from the hosting activity's intent, fills the four summary
 * text views, and puts the overview's cycle into both lists. It then sets up two RecyclerViews
 * that use the same adapter type: a details list and a pinned head list. initData then asks the
 * presenter for rows in the same date range, and those rows arrive through updateSymptomData.
 * Scrolling the outer view past the summary block shows the head list, and scroll and long-press
 * events from any row are mirrored onto the other rows and both item decorations.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.MenstrualPeriodDetailsAdapter;
import cn.selnorex.iting.listener.OnPeriodItemListener;
import cn.selnorex.iting.listener.OnRecyclerItemScrollListener;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.menstrual.MenstrualAnalysisView;
import cn.selnorex.iting.mvp.menstrual.MenstrualPeriodAnalysisPresenter;
import cn.selnorex.iting.view.LockableNestedScrollView;
import cn.selnorex.iting.view.OnRecyclerItemTouchManager;
import cn.selnorex.iting.view.PeriodItem;
import cn.selnorex.iting.view.PeriodItemDecoration;
import cn.selnorex.presenter.mode.CapsuleInfo;
import cn.selnorex.presenter.mode.PeriodInfo;
import cn.selnorex.presenter.mode.PeriodOverViewInfo;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 月经周期 页面输出
 */
public class MenstrualPeriodAnalysisFragment extends MVPFragment<MenstrualPeriodAnalysisPresenter> implements
    MenstrualAnalysisView, NestedScrollView.OnScrollChangeListener, OnRecyclerItemScrollListener, OnPeriodItemListener {
    private static final String TAG = "MenstrualPeriodAnalysisFragment";

    /**
     * Filled by MenstrualPeriodAnalysisFragment_ViewBinding from these layout ids, and set back to
     * null by its unbind.
     */
    @BindView(R.id.nsv_period) LockableNestedScrollView mNsvPeriod;
    @BindView(R.id.tv_period_overview) TextView mTvPeriodOverview;
    @BindView(R.id.tv_menstrual_period) TextView mTvMenstrualPeriod;
    @BindView(R.id.tv_fertile_period) TextView mTvFertilePeriod;
    @BindView(R.id.tv_day_of_ovulation) TextView mTvDayOfOvulation;
    @BindView(R.id.ll_period_describe) LinearLayout mLlPeriodDescribe;
    @BindView(R.id.rv_period_overview_head) RecyclerView mRvPeriodOverviewHead;
    @BindView(R.id.rv_period_details) RecyclerView mRvPeriodDetails;

    /**
     * The details adapter and the pinned head adapter are separate instances, but both report row
     * scrolls back to this fragment.
     */
    private MenstrualPeriodDetailsAdapter mMenstrualPeriodAdapter;
    private MenstrualPeriodDetailsAdapter mMenstrualPeriodHeadAdapter;
    /**
     * The first element is the overview's cycle; rows from the presenter are appended after it.
     */
    private List<PeriodInfo> mPeriodInfos;
    /**
     * Holds only the overview's cycle, which is the single row of the pinned head list.
     */
    private List<PeriodInfo> mHeadPeriodInfos;
    private LinearLayoutManager mLayoutManager;
    private LinearLayoutManager mLayoutHeadManager;
    /**
     * Height of the summary block, read after layout; it stays 0 until the posted read runs, so in
     * that window any positive scroll shows the head list.
     */
    private int mPeriodDescribeHeight;
    private PeriodItemDecoration mPeriodItemDecoration;
    private PeriodItemDecoration mPeriodHeadItemDecoration;
    /**
     * Cycle range taken from the intent overview and passed to the presenter in initData; all
     * three keep their default 0 if the extra is missing.
     */
    private long periodStartDay;
    private long periodEndDay;
    private int periodTotalDay;
    /**
     * The long-press handlers set both managers to intercept touches, and a single tap turns
     * interception off again.
     */
    private OnRecyclerItemTouchManager mOnRecyclerItemTouchManager;
    private OnRecyclerItemTouchManager mOnRecyclerItemHeadTouchManager;

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_menstrual_analysis;
    }

    @Override
    protected Drawable getBackgroundDrawable() {
        return ContextCompat.getDrawable(getActivity(), R.drawable.fragment_menstrual_period_analysis);
    }

    @Override
    public void initView() {
        // initPeriodDescribe must run before the two adapter setups, because it creates and fills
        // the lists they load.
        initTitle();
        initPeriodDescribe();
        initOverviewHeadAdapter();
        initSymptomAdapter();
        // Posting defers the read until after layout, when getHeight returns the measured size
        // rather than 0.
        mLlPeriodDescribe.post(() -> {
            mPeriodDescribeHeight = mLlPeriodDescribe.getHeight();
        });
        mNsvPeriod.setOnScrollChangeListener(this);
    }

    /**
     * 初始化周期 、排卵、月经期、安全期 头部显示
     */
    private void initOverviewHeadAdapter() {
        mLayoutHeadManager = new LinearLayoutManager(getContext());
        mRvPeriodOverviewHead.setLayoutManager(mLayoutHeadManager);
        mMenstrualPeriodHeadAdapter = new MenstrualPeriodDetailsAdapter(getContext());
        mMenstrualPeriodHeadAdapter.setScrollListener(this);
        mOnRecyclerItemHeadTouchManager = new OnRecyclerItemTouchManager(mRvPeriodOverviewHead);
        mOnRecyclerItemHeadTouchManager.setOnItemListener(this);
        mPeriodHeadItemDecoration = new PeriodItemDecoration(getContext(), mRvPeriodOverviewHead);

        mRvPeriodOverviewHead.setAdapter(mMenstrualPeriodHeadAdapter);
        mRvPeriodOverviewHead.addItemDecoration(mPeriodHeadItemDecoration);
        mRvPeriodOverviewHead.addOnItemTouchListener(mOnRecyclerItemHeadTouchManager);
        // Contains the overview's cycle only if initPeriodDescribe found the intent extra.
        if (!CollectionUtils.isEmpty(mHeadPeriodInfos)) {
            mMenstrualPeriodHeadAdapter.setData(mHeadPeriodInfos);
        }
        // Starts hidden; onScrollChange later toggles it between VISIBLE and GONE.
        mRvPeriodOverviewHead.setVisibility(View.INVISIBLE);
    }

    private void initSymptomAdapter() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mRvPeriodDetails.setLayoutManager(mLayoutManager);
        mMenstrualPeriodAdapter = new MenstrualPeriodDetailsAdapter(getContext());
        mMenstrualPeriodAdapter.setScrollListener(this);
        mOnRecyclerItemTouchManager = new OnRecyclerItemTouchManager(mRvPeriodDetails);
        mOnRecyclerItemTouchManager.setOnItemListener(this);

        mPeriodItemDecoration = new PeriodItemDecoration(getContext(), mRvPeriodDetails);
        mRvPeriodDetails.setAdapter(mMenstrualPeriodAdapter);
        mRvPeriodDetails.addItemDecoration(mPeriodItemDecoration);
        mRvPeriodDetails.addOnItemTouchListener(mOnRecyclerItemTouchManager);
        if (!CollectionUtils.isEmpty(mPeriodInfos)) {
            mMenstrualPeriodAdapter.setData(mPeriodInfos);
        }
    }

    @Override
    public void initData() {
        // Uses the range fields set in initPeriodDescribe, so it depends on initView having run
        // first.
        getPresenter().getMenstrualPeriodSymptomList(periodStartDay, periodEndDay, periodTotalDay);
    }

    private void initTitle() {
        getActionBar().showBackIcon().setTitle(R.string.period_details);
    }

    /**
     * 月经数据显示
     */
    private void initPeriodDescribe() {
        mPeriodInfos = new ArrayList<>();
        mHeadPeriodInfos = new ArrayList<>();
        // Format code handed to TimeUtil for every date on this screen; a different code is used
        // when LanguageUtil.isChina() is true.
        int periodDateFormat = 32;
        if (LanguageUtil.isChina()) {
            periodDateFormat = 31;
        }
        // With no overview extra the method returns early, so both lists stay empty and the text
        // views keep their layout text.
        PeriodOverViewInfo periodOverViewInfo =
            (PeriodOverViewInfo) getActivity().getIntent().getSerializableExtra("menstrual_period_overview");
        if (periodOverViewInfo == null) {
            return;
        }
        periodStartDay = periodOverViewInfo.getPeriodStartTimeStamp();
        periodEndDay = periodOverViewInfo.getPeriodEndTimeStamp();
        periodTotalDay = periodOverViewInfo.getPeriodTotalDay();
        String dateRange = TimeUtil.timeStampToString(periodOverViewInfo.getPeriodStartTimeStamp(), periodDateFormat)
            + " - " + TimeUtil.timeStampToString(periodOverViewInfo.getPeriodEndTimeStamp(), periodDateFormat);
        mTvPeriodOverview.setText(getString(R.string.s_period_overview, periodOverViewInfo.getPeriodTotalDay(), dateRange));
        dateRange = TimeUtil.timeStampToString(periodOverViewInfo.getMenstrualStartTimeStamp(), periodDateFormat)
            + " - " + TimeUtil
            .timeStampToString(periodOverViewInfo.getMenstrualEndTimeStamp(), periodDateFormat);
        mTvMenstrualPeriod.setText(getString(R.string.s_menstrual_period, periodOverViewInfo.getMenstrualTotalDay(), dateRange));
        // A fertile window of zero days shows string_empty in place of a date range.
        dateRange = periodOverViewInfo.getFertileTotalDay() == 0 ?
            getString(R.string.string_empty) :
            TimeUtil.timeStampToString(periodOverViewInfo.getFertileStartTimeStamp(), periodDateFormat)
                + " - " + TimeUtil
                .timeStampToString(periodOverViewInfo.getFertileEndTimeStamp(), periodDateFormat);
        mTvFertilePeriod.setText(getString(R.string.s_fertile_period, periodOverViewInfo.getFertileTotalDay(), dateRange));
        // An ovulation value of -1 or 0 counts as having no ovulation date.
        dateRange = periodOverViewInfo.getOvulationDay() == -1 || periodOverViewInfo.getOvulationDay() == 0 ?
            getString(R.string.string_empty) : TimeUtil.timeStampToString(periodOverViewInfo.getOvulationDay(), periodDateFormat);
        mTvDayOfOvulation.setText(getString(R.string.s_day_of_ovulation, dateRange));
        // The same PeriodInfo object is shared by both lists.
        mPeriodInfos.add(periodOverViewInfo.getPeriodInfo());
        mHeadPeriodInfos.add(periodOverViewInfo.getPeriodInfo());
    }


    @Override
    public void updateOverviewData(List<CapsuleInfo> capsuleInfos) {

    }

    @Override
    public void updatePageData(List<CapsuleInfo> list) {

    }

    @Override
    public void updateSymptomData(List<PeriodInfo> periods) {
        // Each call appends to the existing rows and never clears them, so the overview row stays
        // first.
        mPeriodInfos.addAll(periods);
        mMenstrualPeriodAdapter.setData(mPeriodInfos);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // For example, with a summary height of 300, scrollY 301 shows the head list and scrollY
        // 300 hides it again.
        if (scrollY > mPeriodDescribeHeight) {
            if (mRvPeriodOverviewHead.getVisibility() != View.VISIBLE) {
                mRvPeriodOverviewHead.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRvPeriodOverviewHead.getVisibility() != View.GONE) {
                mRvPeriodOverviewHead.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void scroll(int position, int offSetX, int offSet) {
        View view;
        for (int i = 0; i <= mPeriodInfos.size(); i++) {
            if (i == position) {
                continue;
            }
            // Rows that are not laid out return null and are skipped, as are views without a
            // ci_cycle child.
            view = mLayoutManager.findViewByPosition(i);
            if (view == null) {
                continue;
            }
            PeriodItem periodItem = view.findViewById(R.id.ci_cycle);
            if (periodItem == null) {
                continue;
            }
            periodItem.startScroll(offSetX, offSet);
        }

        // Head row 0 is updated whatever position triggered the call.
        view = mLayoutHeadManager.findViewByPosition(0);
        if (view == null) {
            return;
        }
        PeriodItem periodItem = view.findViewById(R.id.ci_cycle);
        if (periodItem == null) {
            return;
        }
        periodItem.startScroll(offSetX, offSet);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        // A single tap ends inspection mode: outer scrolling returns, both managers stop
        // intercepting, and both indicator lines are hidden.
        LogUtil.w("PeriodItemDecoration", "收到单击事件！");
        mNsvPeriod.setScrollingEnabled(true);
        mOnRecyclerItemTouchManager.setIntercept(false);
        mOnRecyclerItemHeadTouchManager.setIntercept(false);
        mPeriodItemDecoration.hideLine();
        mPeriodHeadItemDecoration.hideLine();
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder viewHolder, float centerX) {
        LogUtil.w("PeriodItemDecoration", "收到长按事件！" + centerX);
        // Locks the outer scroll view while the finger inspects days, and both touch managers
        // intercept touches.
        mNsvPeriod.setScrollingEnabled(false);
        mOnRecyclerItemTouchManager.setIntercept(true);
        mOnRecyclerItemHeadTouchManager.setIntercept(true);
        // The day under centerX is always resolved from details row 0, even when the press came
        // from the head list.
        View view = mLayoutManager.findViewByPosition(0);
        if (view == null) {
            return;
        }
        PeriodItem periodItem = view.findViewById(R.id.ci_cycle);
        if (periodItem == null) {
            return;
        }
        CapsuleInfo capsuleInfo = periodItem.getCapsuleInfoByItem((int) centerX);
        if (capsuleInfo == null) {
            return;
        }

        // Both decorations get the same day, period and x position, so their indicator lines stay
        // aligned.
        mPeriodItemDecoration
            .updateView(capsuleInfo.getDayOfMonth(), capsuleInfo.getPeriod(), (int) centerX);
        mPeriodHeadItemDecoration
            .updateView(capsuleInfo.getDayOfMonth(), capsuleInfo.getPeriod(), (int) centerX);
    }

    @Override
    public void onItemScroll(float centerX) {
        // Acts only while the details decoration reports its line visible, which is after a long
        // press and before a tap hides it.
        if (mPeriodItemDecoration.isVisibleLine()) {
            View view = mLayoutManager.findViewByPosition(0);
            if (view == null) {
                return;
            }
            PeriodItem periodItem = view.findViewById(R.id.ci_cycle);
            if (periodItem == null) {
                return;
            }
            CapsuleInfo capsuleInfo = periodItem.getCapsuleInfoByItem((int) centerX);
            if (capsuleInfo == null) {
                return;
            }
            mPeriodItemDecoration
                .updateView(capsuleInfo.getDayOfMonth(), capsuleInfo.getPeriod(), (int) centerX);
            mPeriodHeadItemDecoration
                .updateView(capsuleInfo.getDayOfMonth(), capsuleInfo.getPeriod(), (int) centerX);
        }
    }
}
