/*
 * Fills the four view fields of T51WatchFaceEditFragment from a root view and clears them on
 * unbind. The constructor does all the lookups at once, and unbind can succeed only once per
 * instance.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.T51SystemWatchFaceView;

public class T51WatchFaceEditFragment_ViewBinding implements Unbinder {
  private T51WatchFaceEditFragment target;

  public T51WatchFaceEditFragment_ViewBinding(T51WatchFaceEditFragment target, View source) {
    this.target = target;

    // Each lookup matches an id to its field and view type; the quoted field name is used in the
    // failure message when the view is missing or has another type.
    target.mRlWatchFaceContainer = Utils.findRequiredViewAsType(source, R.id.rl_watchface_container, "field 'mRlWatchFaceContainer'", RelativeLayout.class);
    target.mT51WatchFaceView = Utils.findRequiredViewAsType(source, R.id.t51_watchface_view, "field 'mT51WatchFaceView'", T51SystemWatchFaceView.class);
    target.mRvComponent = Utils.findRequiredViewAsType(source, R.id.rv_component, "field 'mRvComponent'", RecyclerView.class);
    target.mRvElement = Utils.findRequiredViewAsType(source, R.id.rv_element, "field 'mRvElement'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T51WatchFaceEditFragment target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlWatchFaceContainer = null;
    target.mT51WatchFaceView = null;
    target.mRvComponent = null;
    target.mRvElement = null;
  }
}
