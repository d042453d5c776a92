/*
 * Attaches the six views of DialogSetTime's layout to its fields after the base class attaches its
 * own, and detaches them again on unbind.
 */
package cn.selnorex.iting.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CustomSetTimeView;

public class DialogSetTime_ViewBinding extends AppDialog_ViewBinding {
  private DialogSetTime target;

  public DialogSetTime_ViewBinding(DialogSetTime target, View source) {
    // The base binding runs first, so the parent's views are set before this class's views.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under source or names a view of another type.
    target.mClockView = Utils.findRequiredViewAsType(source, R.id.csv_dialogSetTime_clock, "field 'mClockView'", CustomSetTimeView.class);
    target.mPointView = Utils.findRequiredViewAsType(source, R.id.tv_dialogSetTime_point, "field 'mPointView'", TextView.class);
    target.mHourTextView = Utils.findRequiredViewAsType(source, R.id.tv_dialogSetTime_hour, "field 'mHourTextView'", TextView.class);
    target.mMinutesView = Utils.findRequiredViewAsType(source, R.id.tv_dialogSetTime_min, "field 'mMinutesView'", TextView.class);
    target.mAmView = Utils.findRequiredViewAsType(source, R.id.tv_dialogSetTime_am, "field 'mAmView'", TextView.class);
    target.mPmView = Utils.findRequiredViewAsType(source, R.id.tv_dialogSetTime_pm, "field 'mPmView'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSetTime target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClockView = null;
    target.mPointView = null;
    target.mHourTextView = null;
    target.mMinutesView = null;
    target.mAmView = null;
    target.mPmView = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}
