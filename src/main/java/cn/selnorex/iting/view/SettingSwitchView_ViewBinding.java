/*
 * Wires a SettingSwitchView to its title, icon and Switch by id and releases them in unbind(). A
 * missing id or a view of another type makes the constructor throw with the field named in the
 * message.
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

public class SettingSwitchView_ViewBinding implements Unbinder {
  private SettingSwitchView target;

  @UiThread
  public SettingSwitchView_ViewBinding(SettingSwitchView target) {
    this(target, target);
  }

  @UiThread
  public SettingSwitchView_ViewBinding(SettingSwitchView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // The view under switch_setting must be a Switch, since the row hands it out through
    // getSettingSwitch().
    target.mSwitchSetting = Utils.findRequiredViewAsType(source, R.id.switch_setting, "field 'mSwitchSetting'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSwitchView target = this.target;
    // Nulling target before the fields makes a repeated unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvIcon = null;
    target.mSwitchSetting = null;
  }
}
