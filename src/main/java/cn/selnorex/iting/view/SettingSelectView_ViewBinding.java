/*
 * Looks up a SettingSelectView's title, value, new-tip and more-arrow views by id and stores them
 * in its fields; unbind() nulls those fields again.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class SettingSelectView_ViewBinding implements Unbinder {
  private SettingSelectView target;

  @UiThread
  public SettingSelectView_ViewBinding(SettingSelectView target) {
    this(target, target);
  }

  @UiThread
  public SettingSelectView_ViewBinding(SettingSelectView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the inflated layout must define all four.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvNewTip = Utils.findRequiredViewAsType(source, R.id.tv_new_tip, "field 'mTvNewTip'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSelectView target = this.target;
    // target is cleared first, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvValue = null;
    target.mTvNewTip = null;
    target.mIvMore = null;
  }
}
