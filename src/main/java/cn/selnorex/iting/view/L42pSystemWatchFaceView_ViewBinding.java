/*
 * ButterKnife binding for L42pSystemWatchFaceView. The constructor finds the required container by
 * id in the source view and stores it in the target's field. The one-argument form uses the target
 * itself as the source. unbind clears that field.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class L42pSystemWatchFaceView_ViewBinding implements Unbinder {
  private L42pSystemWatchFaceView target;

  public L42pSystemWatchFaceView_ViewBinding(L42pSystemWatchFaceView target) {
    this(target, target);
  }

  public L42pSystemWatchFaceView_ViewBinding(L42pSystemWatchFaceView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RelativeLayout.
    target.mRlWatchFaceContainer = Utils.findRequiredViewAsType(source, R.id.rl_watchface_container, "field 'mRlWatchFaceContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    L42pSystemWatchFaceView target = this.target;
    // A second unbind call throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlWatchFaceContainer = null;
  }
}
