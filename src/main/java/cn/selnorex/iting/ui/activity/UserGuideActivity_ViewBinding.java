/*
 * Binds UserGuideActivity's dot container and content pager by resource id when constructed, then
 * nulls both fields on unbind, so each binding instance can be unbound only once.
 */
package cn.selnorex.iting.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class UserGuideActivity_ViewBinding implements Unbinder {
  private UserGuideActivity target;

  public UserGuideActivity_ViewBinding(UserGuideActivity target) {
    // Without an explicit root view, both views are looked up under the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public UserGuideActivity_ViewBinding(UserGuideActivity target, View source) {
    this.target = target;

    target.mLlDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDot'", LinearLayout.class);
    target.mPagerContent = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'mPagerContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserGuideActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlDot = null;
    target.mPagerContent = null;
  }
}
