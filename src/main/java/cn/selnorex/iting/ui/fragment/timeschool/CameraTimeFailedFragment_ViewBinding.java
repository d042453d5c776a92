/*
 * Binds CameraTimeFailedFragment's try-again button from the inflated view and clears it on
 * unbind. A missing or mistyped button view fails at binding, and unbinding twice throws because
 * the target has already been cleared.
 */
package cn.selnorex.iting.ui.fragment.timeschool;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class CameraTimeFailedFragment_ViewBinding implements Unbinder {
  private CameraTimeFailedFragment target;

  public CameraTimeFailedFragment_ViewBinding(CameraTimeFailedFragment target, View source) {
    this.target = target;

    target.mBtnTryAgain = Utils.findRequiredViewAsType(source, R.id.btn_try_again, "field 'mBtnTryAgain'", Button.class);
  }

  @Override
  public void unbind() {
    CameraTimeFailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTryAgain = null;
  }
}
