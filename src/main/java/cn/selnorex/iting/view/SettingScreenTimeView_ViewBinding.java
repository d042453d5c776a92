/*
 * Wires a SettingScreenTimeView to its icon, title and options container by id, and releases them
 * in unbind(). The container must be a LinearLayout, since the view adds option cells to it after
 * binding.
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

public class SettingScreenTimeView_ViewBinding implements Unbinder {
  private SettingScreenTimeView target;

  @UiThread
  public SettingScreenTimeView_ViewBinding(SettingScreenTimeView target) {
    this(target, target);
  }

  @UiThread
  public SettingScreenTimeView_ViewBinding(SettingScreenTimeView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception naming the field.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlTimesContainer = Utils.findRequiredViewAsType(source, R.id.ll_times_container, "field 'mLlTimesContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingScreenTimeView target = this.target;
    // Nulling target first makes a repeated unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mLlTimesContainer = null;
  }
}
