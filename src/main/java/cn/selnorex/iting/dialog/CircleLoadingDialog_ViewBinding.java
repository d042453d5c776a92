/*
 * Butter Knife binding that finds the loading image by id, either in a given view or in the dialog
 * window's decor view, and stores it in the dialog. unbind clears the field and throws if called
 * twice.
 */
package cn.selnorex.iting.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class CircleLoadingDialog_ViewBinding implements Unbinder {
  private CircleLoadingDialog target;

  public CircleLoadingDialog_ViewBinding(CircleLoadingDialog target) {
    // Needs the dialog's window to exist, since the decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public CircleLoadingDialog_ViewBinding(CircleLoadingDialog target, View source) {
    this.target = target;

    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleLoadingDialog target = this.target;
    // Clearing target first makes any later unbind fail fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoading = null;
  }
}
