/*
 * Assigns each of the settings row's six bound fields from its view tree and nulls them on unbind.
 * The divider is fetched as a plain View with no type check, while the others must match their
 * declared widget type. Any missing id throws an exception that names the field.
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

public class SettingView_ViewBinding implements Unbinder {
  private SettingView target;

  @UiThread
  public SettingView_ViewBinding(SettingView target) {
    // The row itself is searched for the ids, since it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public SettingView_ViewBinding(SettingView target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvNewVerTip = Utils.findRequiredViewAsType(source, R.id.iv_new_ver_tip, "field 'mIvNewVerTip'", ImageView.class);
    target.mSwitchSetting = Utils.findRequiredViewAsType(source, R.id.switch_setting, "field 'mSwitchSetting'", Switch.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mVDividerLine = Utils.findRequiredView(source, R.id.v_divider_line, "field 'mVDividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingView target = this.target;
    // Dropping target before nulling the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvNewVerTip = null;
    target.mSwitchSetting = null;
    target.mIvMore = null;
    target.mVDividerLine = null;
  }
}
