/*
 * Wires a SettingMenstrualView to its child views and releases them again. The constructor looks
 * up seven views by id in source and stores each in the target's field; six of them are cast to
 * their declared widget types. unbind() nulls the same fields. The one-argument constructor
 * searches the target's own view tree.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class SettingMenstrualView_ViewBinding implements Unbinder {
  private SettingMenstrualView target;

  @UiThread
  public SettingMenstrualView_ViewBinding(SettingMenstrualView target) {
    this(target, target);
  }

  @UiThread
  public SettingMenstrualView_ViewBinding(SettingMenstrualView target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field, so the
    // layout must contain every id below.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvNewVerTip = Utils.findRequiredViewAsType(source, R.id.iv_new_ver_tip, "field 'mIvNewVerTip'", ImageView.class);
    target.mTvRightTip = Utils.findRequiredViewAsType(source, R.id.tv_right_tip, "field 'mTvRightTip'", TextView.class);
    target.mSwitchSetting = Utils.findRequiredViewAsType(source, R.id.switch_setting, "field 'mSwitchSetting'", Switch.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    // The divider is kept as a plain View, so any view type is accepted for this id.
    target.mVDividerLine = Utils.findRequiredView(source, R.id.v_divider_line, "field 'mVDividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMenstrualView target = this.target;
    // Clearing target before nulling the fields makes a second unbind() throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvNewVerTip = null;
    target.mTvRightTip = null;
    target.mSwitchSetting = null;
    target.mIvMore = null;
    target.mVDividerLine = null;
  }
}
