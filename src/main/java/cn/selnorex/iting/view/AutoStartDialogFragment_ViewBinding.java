/*
 * Fills AutoStartDialogFragment's three @BindView fields from the inflated dialog view and clears
 * them on unbind, which throws if called twice. No click handlers are wired here, since the
 * fragment attaches its own in onStart.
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

public class AutoStartDialogFragment_ViewBinding implements Unbinder {
  private AutoStartDialogFragment target;

  @UiThread
  public AutoStartDialogFragment_ViewBinding(AutoStartDialogFragment target, View source) {
    this.target = target;

    // Throws when the id is missing from source or the view is not of the field's type.
    target.tvGoAuto = Utils.findRequiredViewAsType(source, R.id.tv_go_auto, "field 'tvGoAuto'", TextView.class);
    target.tvGoBattery = Utils.findRequiredViewAsType(source, R.id.tv_go_battery, "field 'tvGoBattery'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoStartDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoAuto = null;
    target.tvGoBattery = null;
    target.imgClose = null;
  }
}
