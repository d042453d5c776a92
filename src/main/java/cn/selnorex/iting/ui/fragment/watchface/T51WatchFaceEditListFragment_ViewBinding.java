/*
 * Fills the single RecyclerView field of T51WatchFaceEditListFragment from a root view and clears
 * it on unbind, which can succeed only once per instance.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class T51WatchFaceEditListFragment_ViewBinding implements Unbinder {
  private T51WatchFaceEditListFragment target;

  public T51WatchFaceEditListFragment_ViewBinding(T51WatchFaceEditListFragment target,
      View source) {
    this.target = target;

    // The lookup fails, naming the field in its message, if the view is missing or is not a
    // RecyclerView.
    target.mRvCustomWatchFace = Utils.findRequiredViewAsType(source, R.id.rv_watchface_custom, "field 'mRvCustomWatchFace'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T51WatchFaceEditListFragment target = this.target;
    // Calling unbind again fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustomWatchFace = null;
  }
}
