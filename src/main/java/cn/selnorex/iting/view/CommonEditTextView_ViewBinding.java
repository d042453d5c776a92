/*
 * Binds the left icon, the CustomEllipsisEditTextView and the eye icon of CommonEditTextView to
 * its fields by ID, and nulls them on unbind. With one argument, the target is also the root
 * searched. findRequiredViewAsType throws when an ID is missing or the view has another type, and
 * a second unbind throws IllegalStateException.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class CommonEditTextView_ViewBinding implements Unbinder {
  private CommonEditTextView target;

  public CommonEditTextView_ViewBinding(CommonEditTextView target) {
    this(target, target);
  }

  public CommonEditTextView_ViewBinding(CommonEditTextView target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEditInput'", CustomEllipsisEditTextView.class);
    target.mIvDisplayIcon = Utils.findRequiredViewAsType(source, R.id.iv_display_icon, "field 'mIvDisplayIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonEditTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mEditInput = null;
    target.mIvDisplayIcon = null;
  }
}
