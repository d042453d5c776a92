/*
 * Copies views out of an inflated layout into the fields of a MenstrualPeriodFragment, then clears
 * them again on unbind. The constructor looks up each view once by resource id and casts it to the
 * field's type, and unbind() then nulls the same fields. ButterKnife's findRequiredViewAsType
 * throws an IllegalStateException naming the field if a view is absent or of the wrong type. So
 * the source must be the fragment's fully inflated layout. unbind() may be called only once per
 * binding.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.FAqView;
import cn.selnorex.iting.view.RoundProgressBar;
import cn.selnorex.iting.view.SettingSwitchView;
import cn.selnorex.iting.view.calendar.MenstrualCalendarView;

public class MenstrualPeriodFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(), which sets it to null so that a second unbind can be
   * detected.
   */
  private MenstrualPeriodFragment target;

  /**
   * source is the root view the fragment inflated, and every id below must exist in it, or
   * construction fails at the first missing one.
   */
  public MenstrualPeriodFragment_ViewBinding(MenstrualPeriodFragment target, View source) {
    this.target = target;

    // The quoted string names the field only for ButterKnife's error message if the lookup fails;
    // it has no effect on the binding itself.
    target.mMenstrualCalendarView = Utils.findRequiredViewAsType(source, R.id.menstrual_calendar_view, "field 'mMenstrualCalendarView'", MenstrualCalendarView.class);
    target.mTabCalendar = Utils.findRequiredViewAsType(source, R.id.ll_tab_calendar, "field 'mTabCalendar'", LinearLayout.class);
    target.mTabAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_tab_analysis, "field 'mTabAnalysis'", LinearLayout.class);
    target.mCalendarTabContainer = Utils.findRequiredViewAsType(source, R.id.rl_calendar_tab_container, "field 'mCalendarTabContainer'", RelativeLayout.class);
    target.mAnalysisTabContainer = Utils.findRequiredViewAsType(source, R.id.ll_analysis_tab_container, "field 'mAnalysisTabContainer'", LinearLayout.class);
    target.mTvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'mTvCalendar'", TextView.class);
    target.mTvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'mTvAnalysis'", TextView.class);
    // The field names don't follow the ids: llPeriodContainer is bound to ll_item_container, and
    // llItemContainer on the next line is bound to ll_item_type.
    target.llPeriodContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_container, "field 'llPeriodContainer'", LinearLayout.class);
    target.llItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_type, "field 'llItemContainer'", LinearLayout.class);
    target.mIvSymptomAdd = Utils.findRequiredViewAsType(source, R.id.iv_symptom_add, "field 'mIvSymptomAdd'", ImageView.class);
    target.mSymptomLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_symptoms_list_container, "field 'mSymptomLayoutContainer'", LinearLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mTvDate'", TextView.class);
    target.mTvMenstrualPeriodType = Utils.findRequiredViewAsType(source, R.id.what_menstrual_type, "field 'mTvMenstrualPeriodType'", TextView.class);
    target.mDayInPeriod = Utils.findRequiredViewAsType(source, R.id.tv_day_in_period, "field 'mDayInPeriod'", TextView.class);
    target.mSettingSwitchView = Utils.findRequiredViewAsType(source, R.id.menstrual_go, "field 'mSettingSwitchView'", SettingSwitchView.class);
    target.mTvNextPeriod = Utils.findRequiredViewAsType(source, R.id.tv_next_period, "field 'mTvNextPeriod'", TextView.class);
    target.mTvPrevPeriod = Utils.findRequiredViewAsType(source, R.id.tv_prev_period, "field 'mTvPrevPeriod'", TextView.class);
    target.mRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.rpb_period, "field 'mRoundProgressBar'", RoundProgressBar.class);
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average_menstrual, "field 'mTvAverage'", TextView.class);
    target.mTvPregnancy = Utils.findRequiredViewAsType(source, R.id.tv_average_easy_pregnancy, "field 'mTvPregnancy'", TextView.class);
    target.mFaqPeriod = Utils.findRequiredViewAsType(source, R.id.faq_period, "field 'mFaqPeriod'", FAqView.class);
    target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_average_menstrual_period, "field 'mTvPeriod'", TextView.class);
    target.mRvMenstrualPeriod = Utils.findRequiredViewAsType(source, R.id.rv_menstrual_period, "field 'mRvMenstrualPeriod'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the fragment while a repeated call sees null and throws.
    MenstrualPeriodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the fragment no longer points at views from a layout
    // that is being torn down; each field bound in the constructor is cleared here.
    target.mMenstrualCalendarView = null;
    target.mTabCalendar = null;
    target.mTabAnalysis = null;
    target.mCalendarTabContainer = null;
    target.mAnalysisTabContainer = null;
    target.mTvCalendar = null;
    target.mTvAnalysis = null;
    target.llPeriodContainer = null;
    target.llItemContainer = null;
    target.mIvSymptomAdd = null;
    target.mSymptomLayoutContainer = null;
    target.mTvDate = null;
    target.mTvMenstrualPeriodType = null;
    target.mDayInPeriod = null;
    target.mSettingSwitchView = null;
    target.mTvNextPeriod = null;
    target.mTvPrevPeriod = null;
    target.mRoundProgressBar = null;
    target.mTvEvaluation = null;
    target.mTvGrade = null;
    target.mTvAverage = null;
    target.mTvPregnancy = null;
    target.mFaqPeriod = null;
    target.mTvPeriod = null;
    target.mRvMenstrualPeriod = null;
  }
}
