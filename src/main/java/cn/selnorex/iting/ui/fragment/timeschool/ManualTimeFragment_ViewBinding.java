/*
 * Binds ManualTimeFragment's six annotated view fields to views in the inflated layout by id, and
 * sets those fields back to null on unbind. Binding fails as soon as a required view is missing or
 * has the wrong type.
 */
package cn.selnorex.iting.ui.fragment.timeschool;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.ManualCalibrationRegulatorView;

public class ManualTimeFragment_ViewBinding implements Unbinder {
  private ManualTimeFragment target;

  /**
   * Each lookup is required. The quoted field description is only used in the error raised when
   * the view is missing or of another class.
   */
  public ManualTimeFragment_ViewBinding(ManualTimeFragment target, View source) {
    this.target = target;

    target.mIvCameraTime = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mIvCameraTime'", ImageView.class);
    target.regulator = Utils.findRequiredViewAsType(source, R.id.mrv_manualCalibrationRegulatorView, "field 'regulator'", ManualCalibrationRegulatorView.class);
    target.iv_decrease = Utils.findRequiredViewAsType(source, R.id.iv_decrease, "field 'iv_decrease'", ImageView.class);
    target.iv_increase = Utils.findRequiredViewAsType(source, R.id.iv_increase, "field 'iv_increase'", ImageView.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'bt_next'", Button.class);
    target.mTvViewTip = Utils.findRequiredViewAsType(source, R.id.tv_view_tip, "field 'mTvViewTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ManualTimeFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCameraTime = null;
    target.regulator = null;
    target.iv_decrease = null;
    target.iv_increase = null;
    target.bt_next = null;
    target.mTvViewTip = null;
  }
}
