/*
 * Connects a ThumbViewHolder's thumbnail and selection-marker fields to views found by id in an
 * item view, and clears them again on unbind. The constructor looks up both ids as required views,
 * so a layout missing either one fails during binding rather than later. Binding can be undone
 * once.
 */
package cn.selnorex.iting.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class L42pWatchFaceComponentAdapter$ThumbViewHolder_ViewBinding implements Unbinder {
  private L42pWatchFaceComponentAdapter.ThumbViewHolder target;

  @UiThread
  public L42pWatchFaceComponentAdapter$ThumbViewHolder_ViewBinding(
      L42pWatchFaceComponentAdapter.ThumbViewHolder target, View source) {
    this.target = target;

    target.mCivComponent = Utils.findRequiredViewAsType(source, R.id.sdv_component, "field 'mCivComponent'", SimpleDraweeView.class);
    target.selectedView = Utils.findRequiredView(source, R.id.selected_view, "field 'selectedView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    L42pWatchFaceComponentAdapter.ThumbViewHolder target = this.target;
    // A second unbind call throws here because the target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivComponent = null;
    target.selectedView = null;
  }
}
