/*
 * Attaches the thumbnail image and selection overlay views from a ThumbViewHolder's item view to
 * its fields, failing at once if either ID is missing from the layout, and detaches them on
 * unbind.
 */
package cn.selnorex.iting.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class WatchFaceComponentAdapter$ThumbViewHolder_ViewBinding implements Unbinder {
  private WatchFaceComponentAdapter.ThumbViewHolder target;

  public WatchFaceComponentAdapter$ThumbViewHolder_ViewBinding(WatchFaceComponentAdapter.ThumbViewHolder target,
      View source) {
    this.target = target;

    target.mCivComponent = Utils.findRequiredViewAsType(source, R.id.sdv_component, "field 'mCivComponent'", SimpleDraweeView.class);
    target.selectedView = Utils.findRequiredView(source, R.id.selected_view, "field 'selectedView'");
  }

  @Override
  public void unbind() {
    WatchFaceComponentAdapter.ThumbViewHolder target = this.target;
    // The target reference is cleared on the first call, so unbinding a second time is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivComponent = null;
    target.selectedView = null;
  }
}
