/*
 * Finds the fragment's RecyclerView in the inflated layout and assigns it to mRvWatchType, then
 * clears that field on unbind. Unbind works only once.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ConnectWatchTypeFragment_ViewBinding implements Unbinder {
  private ConnectWatchTypeFragment target;

  public ConnectWatchTypeFragment_ViewBinding(ConnectWatchTypeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if rv_watch_type is missing or is not a RecyclerView, and its
    // message names the field.
    target.mRvWatchType = Utils.findRequiredViewAsType(source, R.id.rv_watch_type, "field 'mRvWatchType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConnectWatchTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWatchType = null;
  }
}
