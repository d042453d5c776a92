/*
 * ButterKnife binding for CustomCalendarViewPager: it looks up the date label, the pager and both
 * arrow views by id in the source view and writes them into the target's package-private fields,
 * and unbind sets them back to null.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class CustomCalendarViewPager_ViewBinding implements Unbinder {
  private CustomCalendarViewPager target;

  public CustomCalendarViewPager_ViewBinding(CustomCalendarViewPager target) {
    // Uses the target itself as the search root, which suits ButterKnife.bind(this) on the pager
    // after its layout is inflated into it.
    this(target, target);
  }

  public CustomCalendarViewPager_ViewBinding(CustomCalendarViewPager target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when a required view is missing.
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateTextView'", TextView.class);
    target.mCalendarViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mCalendarViewPager'", ViewPager.class);
    target.viewLast = Utils.findRequiredView(source, R.id.last, "field 'viewLast'");
    target.viewNext = Utils.findRequiredView(source, R.id.next, "field 'viewNext'");
  }

  @Override
  public void unbind() {
    CustomCalendarViewPager target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTextView = null;
    target.mCalendarViewPager = null;
    target.viewLast = null;
    target.viewNext = null;
  }
}
