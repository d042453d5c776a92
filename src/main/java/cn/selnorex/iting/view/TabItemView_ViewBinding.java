/*
 * ButterKnife binder that fills TabItemView's three view fields from source, which defaults to the
 * view itself. unbind nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class TabItemView_ViewBinding implements Unbinder {
  private TabItemView target;

  public TabItemView_ViewBinding(TabItemView target) {
    this(target, target);
  }

  public TabItemView_ViewBinding(TabItemView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or has a different view type, so the
    // layout must contain all three.
    target.mImgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'mImgBottom'", ImageView.class);
    target.mTextDes = Utils.findRequiredViewAsType(source, R.id.text_des, "field 'mTextDes'", TextView.class);
    target.mIvRedDoc = Utils.findRequiredViewAsType(source, R.id.iv_red_doc, "field 'mIvRedDoc'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBottom = null;
    target.mTextDes = null;
    target.mIvRedDoc = null;
  }
}
