/*
 * Connects a ThumbViewHolder to its thumbnail cell: the constructor finds the SimpleDraweeView and
 * the selection marker by id and stores them in the holder, failing if either is missing or the
 * image has another type; unbind clears both fields and the target, so calling it twice throws.
 */
package cn.selnorex.iting.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class WatchFaceCustomComponentAdapter$ThumbViewHolder_ViewBinding implements Unbinder {

  private WatchFaceCustomComponentAdapter.ThumbViewHolder target;

  public WatchFaceCustomComponentAdapter$ThumbViewHolder_ViewBinding(WatchFaceCustomComponentAdapter.ThumbViewHolder target,
                                                                     View source) {
    this.target = target;

    target.mCivComponent = Utils
        .findRequiredViewAsType(source, R.id.sdv_component, "field 'mCivComponent'",
                                SimpleDraweeView.class);
    // The marker is kept as a plain View, so a view of any type under that id is accepted.
    target.selectedView = Utils.findRequiredView(source, R.id.selected_view, "field 'selectedView'");
  }

  @Override
  public void unbind() {
    WatchFaceCustomComponentAdapter.ThumbViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCivComponent = null;
    target.selectedView = null;
  }
}
