/*
 * Attaches the tip, cancel and settings labels of PermissionRefuseTipDialog to its fields and
 * detaches them on unbind.
 */
package cn.selnorex.iting.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class PermissionRefuseTipDialog_ViewBinding implements Unbinder {
  private PermissionRefuseTipDialog target;

  @UiThread
  public PermissionRefuseTipDialog_ViewBinding(PermissionRefuseTipDialog target) {
    // Searches from the window's decor view, so the dialog's window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionRefuseTipDialog_ViewBinding(PermissionRefuseTipDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or names something other than a
    // TextView.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionRefuseTipDialog target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mTvCancel = null;
    target.mTvSetting = null;
  }
}
