/*
 * Binds the four views the edit fragment needs. The constructor looks each view up by id in the
 * given root, casts it to the field's type, and throws if a view is missing or of the wrong type.
 * unbind clears those fields and may run only once.
 */
package cn.selnorex.iting.ui.fragment.watchface.l42p;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.L42pSystemWatchFaceView;

public class L42pWatchFaceEditFragment_ViewBinding implements Unbinder {
  private L42pWatchFaceEditFragment target;

  /**
   * Fills the fields that initView and the update methods use, so it must run before them.
   */
  public L42pWatchFaceEditFragment_ViewBinding(L42pWatchFaceEditFragment target, View source) {
    this.target = target;

    target.mRlWatchFaceContainer = Utils.findRequiredViewAsType(source, R.id.rl_watchface_container, "field 'mRlWatchFaceContainer'", RelativeLayout.class);
    target.mL42pWatchFaceView = Utils.findRequiredViewAsType(source, R.id.l42_watchface_view, "field 'mL42pWatchFaceView'", L42pSystemWatchFaceView.class);
    target.mRvComponent = Utils.findRequiredViewAsType(source, R.id.rv_component, "field 'mRvComponent'", RecyclerView.class);
    target.mRvElement = Utils.findRequiredViewAsType(source, R.id.rv_element, "field 'mRvElement'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    L42pWatchFaceEditFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlWatchFaceContainer = null;
    target.mL42pWatchFaceView = null;
    target.mRvComponent = null;
    target.mRvElement = null;
  }
}
