/*
 * Assigns SettingBrightnessView's five child-view fields from their layout ids and clears them
 * again. ButterKnife.bind(this) in that view reaches the two-argument constructor, with the view
 * as its own source. Each lookup fails with an exception naming the field when the id is missing
 * or belongs to another view type.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class SettingBrightnessView_ViewBinding implements Unbinder {
  private SettingBrightnessView target;

  @UiThread
  public SettingBrightnessView_ViewBinding(SettingBrightnessView target) {
    this(target, target);
  }

  @UiThread
  public SettingBrightnessView_ViewBinding(SettingBrightnessView target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlProgressBrightness = Utils.findRequiredViewAsType(source, R.id.ll_progress_brightness, "field 'mLlProgressBrightness'", LinearLayout.class);
    target.mIvReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'mIvReduce'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingBrightnessView target = this.target;
    // unbind works only once: the cleared target makes a second call throw. After it, the view's
    // child fields are null, so its click and update methods must not run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mLlProgressBrightness = null;
    target.mIvReduce = null;
    target.mIvAdd = null;
  }
}
