/*
 * Fills PhoneFindFragment's OK button field from the inflated layout and clears it on unbind.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class PhoneFindFragment_ViewBinding implements Unbinder {
  private PhoneFindFragment target;

  public PhoneFindFragment_ViewBinding(PhoneFindFragment target, View source) {
    this.target = target;

    // Throws if tv_ok is missing or is not a TextView.
    target.mTvOK = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOK'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneFindFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOK = null;
  }
}
