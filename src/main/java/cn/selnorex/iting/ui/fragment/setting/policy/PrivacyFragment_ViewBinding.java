/*
 * Binds PrivacyFragment's agree button by id and type, and unbind nulls it again. A second unbind
 * throws because the first call clears target.
 */
package cn.selnorex.iting.ui.fragment.setting.policy;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  /**
   * Null here marks the bindings as already released.
   */
  private PrivacyFragment target;

  public PrivacyFragment_ViewBinding(PrivacyFragment target, View source) {
    this.target = target;

    target.mBtnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'mBtnAgree'", Button.class);
  }

  @Override
  public void unbind() {
    PrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAgree = null;
  }
}
