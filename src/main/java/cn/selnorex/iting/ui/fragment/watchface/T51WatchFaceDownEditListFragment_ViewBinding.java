/*
 * Connects the edit-list fragment to its layout: the constructor looks up the required grid view,
 * and unbind clears it.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class T51WatchFaceDownEditListFragment_ViewBinding implements Unbinder {
  private T51WatchFaceDownEditListFragment target;

  public T51WatchFaceDownEditListFragment_ViewBinding(T51WatchFaceDownEditListFragment target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a RecyclerView fails here with a described field name.
    target.mRvDownWatchFace = Utils.findRequiredViewAsType(source, R.id.rv_down_watchface, "field 'mRvDownWatchFace'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T51WatchFaceDownEditListFragment target = this.target;
    // Clearing the target first makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDownWatchFace = null;
  }
}
