/*
 * Binds and releases the view fields of InActivityAlertFragment. The constructor looks up each
 * required view by id in the inflated layout and assigns it to the matching field. unbind clears
 * the same fields, so the fragment no longer holds the views.
 */
package cn.selnorex.iting.ui.fragment.setting.inactivityalert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.SettingSelectView;

public class InActivityAlertFragment_ViewBinding implements Unbinder {
  private InActivityAlertFragment target;

  public InActivityAlertFragment_ViewBinding(InActivityAlertFragment target, View source) {
    this.target = target;

    // Each lookup fails, with a message naming the field, when the id is missing or the view has
    // another type.
    target.mLlWeekDay = Utils.findRequiredViewAsType(source, R.id.ll_week_day, "field 'mLlWeekDay'", LinearLayout.class);
    target.mSwitchAlert = Utils.findRequiredViewAsType(source, R.id.switch_alert, "field 'mSwitchAlert'", Switch.class);
    target.mSsvAfter = Utils.findRequiredViewAsType(source, R.id.ssv_after, "field 'mSsvAfter'", SettingSelectView.class);
    target.mSsvStart = Utils.findRequiredViewAsType(source, R.id.ssv_start, "field 'mSsvStart'", SettingSelectView.class);
    target.mSsvEnd = Utils.findRequiredViewAsType(source, R.id.ssv_end, "field 'mSsvEnd'", SettingSelectView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mIvSave'", ImageView.class);
    target.mLlWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'mLlWeek'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InActivityAlertFragment target = this.target;
    // unbind may run only once, because a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlWeekDay = null;
    target.mSwitchAlert = null;
    target.mSsvAfter = null;
    target.mSsvStart = null;
    target.mSsvEnd = null;
    target.mLlTime = null;
    target.mIvSave = null;
    target.mLlWeek = null;
  }
}
