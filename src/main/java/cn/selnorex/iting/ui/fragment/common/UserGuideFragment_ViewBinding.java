/*
 * Butter Knife view binding for UserGuideFragment. The constructor looks up each annotated view id
 * in the inflated root and stores it in the fragment's matching field. unbind clears those fields
 * so the fragment no longer holds the views.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class UserGuideFragment_ViewBinding implements Unbinder {
  private UserGuideFragment target;

  public UserGuideFragment_ViewBinding(UserGuideFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // expected class. The quoted field name appears in that error message.
    target.mLayoutVideoContainer = Utils.findRequiredViewAsType(source, R.id.layout_video_container, "field 'mLayoutVideoContainer'", RelativeLayout.class);
    target.mTvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'mTvFirstTitle'", TextView.class);
    target.mTvFirstDes = Utils.findRequiredViewAsType(source, R.id.tv_first_des, "field 'mTvFirstDes'", TextView.class);
    target.mTvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'mTvSecondTitle'", TextView.class);
    target.mTvSecondDes = Utils.findRequiredViewAsType(source, R.id.tv_second_des, "field 'mTvSecondDes'", TextView.class);
    target.mTvPrev = Utils.findRequiredViewAsType(source, R.id.tv_prev, "field 'mTvPrev'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvSkip = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    UserGuideFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutVideoContainer = null;
    target.mTvFirstTitle = null;
    target.mTvFirstDes = null;
    target.mTvSecondTitle = null;
    target.mTvSecondDes = null;
    target.mTvPrev = null;
    target.mTvNext = null;
    target.mTvSkip = null;
  }
}
