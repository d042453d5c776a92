/*
 * Wires a SettingShockView to its icon, title and strength container by id, and nulls the same
 * fields in unbind(). The container must be a LinearLayout because option cells are added to it
 * after binding.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class SettingShockView_ViewBinding implements Unbinder {
  private SettingShockView target;

  @UiThread
  public SettingShockView_ViewBinding(SettingShockView target) {
    this(target, target);
  }

  @UiThread
  public SettingShockView_ViewBinding(SettingShockView target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlStrengthContainer = Utils.findRequiredViewAsType(source, R.id.ll_strength_container, "field 'mLlStrengthContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingShockView target = this.target;
    // Clearing target first makes any later unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mLlStrengthContainer = null;
  }
}
