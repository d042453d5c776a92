/*
 * Fills CalorieMonthlyFragment's chart, value and date view fields from the inflated layout, and
 * clears them on unbind.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.ChartView;

public class CalorieMonthlyFragment_ViewBinding implements Unbinder {
  private CalorieMonthlyFragment target;

  public CalorieMonthlyFragment_ViewBinding(CalorieMonthlyFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. Note that the tv_value
    // view goes into the field named mTvAvgStep.
    target.mChartMonthly = Utils.findRequiredViewAsType(source, R.id.chart_monthly, "field 'mChartMonthly'", ChartView.class);
    target.mTvAvgStep = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvAvgStep'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CalorieMonthlyFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartMonthly = null;
    target.mTvAvgStep = null;
    target.mTvDate = null;
  }
}
