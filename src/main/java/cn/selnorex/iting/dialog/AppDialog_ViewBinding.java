/*
 * Binds AppDialog's OK and cancel views from a root view into its fields. unbind clears them once.
 * DateChoiceDialog_ViewBinding extends it and calls this constructor first.
 */
package cn.selnorex.iting.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CustomTextView;

public class AppDialog_ViewBinding implements Unbinder {
  private AppDialog target;

  public AppDialog_ViewBinding(AppDialog target, View source) {
    this.target = target;

    target.mPositiveTextView = Utils.findRequiredViewAsType(source, R.id.tv_dialog_ok, "field 'mPositiveTextView'", CustomTextView.class);
    target.mNegativeTextView = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'mNegativeTextView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AppDialog target = this.target;
    // Guards against a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositiveTextView = null;
    target.mNegativeTextView = null;
  }
}
