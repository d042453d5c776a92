/*
 * Extends the AppDialog binding: the parent constructor binds the OK and cancel views, and this
 * one then binds the pager, the year list and both header texts. unbind clears these four fields
 * first and then lets the parent clear its own, each binding keeping its own target reference.
 */
package cn.selnorex.iting.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CustomCalendarViewPager;
import cn.selnorex.iting.view.CustomYearSetView;

public class DateChoiceDialog_ViewBinding extends AppDialog_ViewBinding {
  private DateChoiceDialog target;

  public DateChoiceDialog_ViewBinding(DateChoiceDialog target, View source) {
    // Must come first so the inherited button fields are filled before the date views.
    super(target, source);

    this.target = target;

    target.mCalendarViewPager = Utils.findRequiredViewAsType(source, R.id.date_view_pager, "field 'mCalendarViewPager'", CustomCalendarViewPager.class);
    target.mDateYearList = Utils.findRequiredViewAsType(source, R.id.date_year_list, "field 'mDateYearList'", CustomYearSetView.class);
    target.mYearTextView = Utils.findRequiredViewAsType(source, R.id.tv_dialogSetDate_year, "field 'mYearTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.tv_dialogSetDate_week_month_day, "field 'mDateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DateChoiceDialog target = this.target;
    // This private target is separate from the parent's, so each layer guards against a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarViewPager = null;
    target.mDateYearList = null;
    target.mYearTextView = null;
    target.mDateTextView = null;

    // Hands off to the parent last so the OK and cancel fields are cleared too.
    super.unbind();
  }
}
