/*
 * ButterKnife's binding for MultiSportView: the constructor looks up each of the view's annotated
 * fields in the inflated hierarchy and assigns it, and unbind later sets them all back to null.
 * ButterKnife.bind(this) in MultiSportView creates this class, with the view acting as both target
 * and source. unbind may run only once; a second call throws.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class MultiSportView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null afterwards marks the bindings as cleared.
   */
  private MultiSportView target;

  public MultiSportView_ViewBinding(MultiSportView target) {
    // A custom view is itself the root that holds its inflated children, so it also serves as the
    // source for the lookups.
    this(target, target);
  }

  public MultiSportView_ViewBinding(MultiSportView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // with the quoted field description in the message, so a layout change fails here at
    // construction instead of leaving a null field to fail later.
    target.energyTimeView = Utils.findRequiredViewAsType(source, R.id.energy_view, "field 'energyTimeView'", EnergyTimeView.class);
    target.tvWarmTime = Utils.findRequiredViewAsType(source, R.id.tv_warm_time, "field 'tvWarmTime'", TextView.class);
    target.tvFatTime = Utils.findRequiredViewAsType(source, R.id.tv_fat_time, "field 'tvFatTime'", TextView.class);
    target.tvAerobicTime = Utils.findRequiredViewAsType(source, R.id.tv_aerobic_time, "field 'tvAerobicTime'", TextView.class);
    target.tvAnaerobicTime = Utils.findRequiredViewAsType(source, R.id.tv_anaerobic_time, "field 'tvAnaerobicTime'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    target.chartViewHeart = Utils.findRequiredViewAsType(source, R.id.chart_heart_rate, "field 'chartViewHeart'", ChartView.class);
    target.tvHeartAvg = Utils.findRequiredViewAsType(source, R.id.tv_heart_average, "field 'tvHeartAvg'", TextView.class);
    target.tvHeartMax = Utils.findRequiredViewAsType(source, R.id.tv_heart_max, "field 'tvHeartMax'", TextView.class);
    target.tvPaceAvg = Utils.findRequiredViewAsType(source, R.id.tv_pace_avg, "field 'tvPaceAvg'", TextView.class);
    target.tvPaceMax = Utils.findRequiredViewAsType(source, R.id.tv_pace_max, "field 'tvPaceMax'", TextView.class);
    target.tvCadenceAvg = Utils.findRequiredViewAsType(source, R.id.tv_cadence_avg, "field 'tvCadenceAvg'", TextView.class);
    target.tvCadenceMax = Utils.findRequiredViewAsType(source, R.id.tv_cadence_max, "field 'tvCadenceMax'", TextView.class);
    target.chartViewPace = Utils.findRequiredViewAsType(source, R.id.chart_pace, "field 'chartViewPace'", ChartView.class);
    target.chartViewCadence = Utils.findRequiredViewAsType(source, R.id.chart_cadence, "field 'chartViewCadence'", ChartView.class);
    target.imgHeartDetail = Utils.findRequiredViewAsType(source, R.id.img_heart_detail, "field 'imgHeartDetail'", ImageView.class);
    target.paceLayout = Utils.findRequiredViewAsType(source, R.id.layout_pace, "field 'paceLayout'", LinearLayout.class);
    target.cadenceLayout = Utils.findRequiredViewAsType(source, R.id.layout_cadence, "field 'cadenceLayout'", LinearLayout.class);
    target.tvWorkoutRateHelp = Utils.findRequiredViewAsType(source, R.id.tv_workout_rate_help, "field 'tvWorkoutRateHelp'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultiSportView target = this.target;
    // The null check plus the reset below make a repeated unbind fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the view's fields are null, so methods such as setMultiSportInfo
    // throw NullPointerException if called after unbind.
    target.energyTimeView = null;
    target.tvWarmTime = null;
    target.tvFatTime = null;
    target.tvAerobicTime = null;
    target.tvAnaerobicTime = null;
    target.tvLimitTime = null;
    target.chartViewHeart = null;
    target.tvHeartAvg = null;
    target.tvHeartMax = null;
    target.tvPaceAvg = null;
    target.tvPaceMax = null;
    target.tvCadenceAvg = null;
    target.tvCadenceMax = null;
    target.chartViewPace = null;
    target.chartViewCadence = null;
    target.imgHeartDetail = null;
    target.paceLayout = null;
    target.cadenceLayout = null;
    target.tvWorkoutRateHelp = null;
  }
}
