/*
 * Connects the analysis fragment's view fields to views in the inflated layout by id, and clears
 * them again. The constructor fills every field, and unbind nulls the same fields and drops the
 * fragment reference.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.LockableNestedScrollView;

public class MenstrualPeriodAnalysisFragment_ViewBinding implements Unbinder {
    private MenstrualPeriodAnalysisFragment target;

    /**
     * Required lookups throw if an id is missing or the view has another type, so each field is
     * non-null once this returns.
     */
    public MenstrualPeriodAnalysisFragment_ViewBinding(MenstrualPeriodAnalysisFragment target, View source) {
        this.target = target;

        target.mNsvPeriod = Utils.findRequiredViewAsType(source, R.id.nsv_period, "field 'mNsvPeriod'", LockableNestedScrollView.class);
        target.mTvPeriodOverview = Utils.findRequiredViewAsType(source, R.id.tv_period_overview, "field 'mTvPeriodOverview'", TextView.class);
        target.mTvMenstrualPeriod = Utils.findRequiredViewAsType(source, R.id.tv_menstrual_period, "field 'mTvMenstrualPeriod'", TextView.class);
        target.mTvFertilePeriod = Utils.findRequiredViewAsType(source, R.id.tv_fertile_period, "field 'mTvFertilePeriod'", TextView.class);
        target.mTvDayOfOvulation = Utils.findRequiredViewAsType(source, R.id.tv_day_of_ovulation, "field 'mTvDayOfOvulation'", TextView.class);
        target.mLlPeriodDescribe = Utils.findRequiredViewAsType(source, R.id.ll_period_describe, "field 'mLlPeriodDescribe'", LinearLayout.class);
        target.mRvPeriodOverviewHead = Utils.findRequiredViewAsType(source, R.id.rv_period_overview_head, "field 'mRvPeriodOverviewHead'", RecyclerView.class);
        target.mRvPeriodDetails = Utils.findRequiredViewAsType(source, R.id.rv_period_details, "field 'mRvPeriodDetails'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MenstrualPeriodAnalysisFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNsvPeriod = null;
        target.mTvPeriodOverview = null;
        target.mTvMenstrualPeriod = null;
        target.mTvFertilePeriod = null;
        target.mTvDayOfOvulation = null;
        target.mLlPeriodDescribe = null;
        target.mRvPeriodOverviewHead = null;
        target.mRvPeriodDetails = null;
    }
}
