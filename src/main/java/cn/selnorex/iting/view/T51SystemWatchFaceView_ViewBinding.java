/*
 * ButterKnife binder that finds the container view in source and stores it in the target's field;
 * the one-argument constructor uses the view itself as source. unbind clears both references, and
 * a second call throws.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class T51SystemWatchFaceView_ViewBinding implements Unbinder {
  private T51SystemWatchFaceView target;

  public T51SystemWatchFaceView_ViewBinding(T51SystemWatchFaceView target) {
    this(target, target);
  }

  public T51SystemWatchFaceView_ViewBinding(T51SystemWatchFaceView target, View source) {
    this.target = target;

    // This throws if source has no such id or the view there is not a RelativeLayout.
    target.mRlWatchFaceContainer = Utils.findRequiredViewAsType(source, R.id.rl_watchface_container, "field 'mRlWatchFaceContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T51SystemWatchFaceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlWatchFaceContainer = null;
  }
}
