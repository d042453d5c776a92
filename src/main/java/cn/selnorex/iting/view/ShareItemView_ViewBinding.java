/*
 * Links the share tile's four fields to the views in its layout and releases them on unbind. The
 * right line is taken as a plain View, and the rest must match their widget types. A missing id
 * throws with the field named in the message.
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

public class ShareItemView_ViewBinding implements Unbinder {
  private ShareItemView target;

  @UiThread
  public ShareItemView_ViewBinding(ShareItemView target) {
    // The tile is both the target and the root searched.
    this(target, target);
  }

  @UiThread
  public ShareItemView_ViewBinding(ShareItemView target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mViewRightLine = Utils.findRequiredView(source, R.id.view_right_line, "field 'mViewRightLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareItemView target = this.target;
    // A second unbind hits this check because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvNumber = null;
    target.mTvUnit = null;
    target.mViewRightLine = null;
  }
}
