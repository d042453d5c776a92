/*
 * Connects the custom watch-face fragment to its layout: the constructor looks up the three
 * required views in the given root and stores them in the fragment's fields, and unbind clears
 * them again.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.DraggableCustomLayout;

public class T51WatchFaceCustomFragment_ViewBinding implements Unbinder {
  private T51WatchFaceCustomFragment target;

  /**
   * Each lookup is required and typed, so a missing id or a view of the wrong class fails here
   * instead of leaving a null field.
   */
  public T51WatchFaceCustomFragment_ViewBinding(T51WatchFaceCustomFragment target, View source) {
    this.target = target;

    target.mRlWatchFaceContainer = Utils.findRequiredViewAsType(source, R.id.rl_watchface_container, "field 'mRlWatchFaceContainer'", DraggableCustomLayout.class);
    target.mRvComponent = Utils.findRequiredViewAsType(source, R.id.rv_component, "field 'mRvComponent'", RecyclerView.class);
    target.mRvElement = Utils.findRequiredViewAsType(source, R.id.rv_element, "field 'mRvElement'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T51WatchFaceCustomFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlWatchFaceContainer = null;
    target.mRvComponent = null;
    target.mRvElement = null;
  }
}
