/*
 * Connects the fragment's three view fields to views in the inflated layout: the constructor looks
 * each one up by id and fails if it is missing or of the wrong type, and unbind clears them.
 */
package cn.selnorex.iting.ui.fragment.watchface.l42p;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.DraggableCustomLayout;

public class L42pWatchFaceCustomFragment_ViewBinding implements Unbinder {
  private L42pWatchFaceCustomFragment target;

  public L42pWatchFaceCustomFragment_ViewBinding(L42pWatchFaceCustomFragment target, View source) {
    this.target = target;

    target.mRlWatchFaceContainer = Utils.findRequiredViewAsType(source, R.id.rl_watchface_container, "field 'mRlWatchFaceContainer'", DraggableCustomLayout.class);
    target.mRvComponent = Utils.findRequiredViewAsType(source, R.id.rv_component, "field 'mRvComponent'", RecyclerView.class);
    target.mRvElement = Utils.findRequiredViewAsType(source, R.id.rv_element, "field 'mRvElement'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    L42pWatchFaceCustomFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the layout's views.
    target.mRlWatchFaceContainer = null;
    target.mRvComponent = null;
    target.mRvElement = null;
  }
}
