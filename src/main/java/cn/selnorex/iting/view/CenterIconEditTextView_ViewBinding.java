/*
 * Binds the icon, the EditText and the TextView of CenterIconEditTextView to its fields by ID, and
 * nulls them again on unbind. With one argument, the target itself is the view searched.
 * findRequiredViewAsType throws when an ID is missing or the view has another type, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class CenterIconEditTextView_ViewBinding implements Unbinder {
  private CenterIconEditTextView target;

  public CenterIconEditTextView_ViewBinding(CenterIconEditTextView target) {
    this(target, target);
  }

  public CenterIconEditTextView_ViewBinding(CenterIconEditTextView target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEditInput'", EditText.class);
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'mTvInput'", TextView.class);
  }

  @Override
  public void unbind() {
    CenterIconEditTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mEditInput = null;
    target.mTvInput = null;
  }
}
