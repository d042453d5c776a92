/*
 * Connects a WatchFaceComponentTitleAdapter.ViewHolder to its item view: the constructor looks up
 * the title TextView by id and stores it in the holder, failing if that view is missing or of
 * another type; unbind clears the field and the target, so a second unbind throws.
 */
package cn.selnorex.iting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class WatchFaceComponentTitleAdapter$ViewHolder_ViewBinding implements Unbinder {

  private WatchFaceComponentTitleAdapter.ViewHolder target;

  public WatchFaceComponentTitleAdapter$ViewHolder_ViewBinding(WatchFaceComponentTitleAdapter.ViewHolder target,
                                                               View source) {
    this.target = target;

    target.mTvComponent = Utils
        .findRequiredViewAsType(source, R.id.tv_component, "field 'mTvComponent'",
                                TextView.class);
  }

  @Override
  public void unbind() {
    WatchFaceComponentTitleAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvComponent = null;
  }
}
