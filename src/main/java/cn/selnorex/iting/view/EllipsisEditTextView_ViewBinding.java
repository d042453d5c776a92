/*
 * ButterKnife binding that looks up the two required children of an EllipsisEditTextView by id,
 * assigns them to its fields, and clears them again in unbind.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class EllipsisEditTextView_ViewBinding implements Unbinder {
  private EllipsisEditTextView target;

  public EllipsisEditTextView_ViewBinding(EllipsisEditTextView target) {
    this(target, target);
  }

  public EllipsisEditTextView_ViewBinding(EllipsisEditTextView target, View source) {
    this.target = target;

    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", SpaceEditText.class);
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'mTvInput'", TextView.class);
  }

  @Override
  public void unbind() {
    EllipsisEditTextView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mTvInput = null;
  }
}
