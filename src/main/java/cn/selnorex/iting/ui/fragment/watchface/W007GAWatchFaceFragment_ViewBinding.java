/*
 * Binds W007GAWatchFaceFragment's grid RecyclerView by id from the inflated layout and sets it
 * back to null on unbind.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class W007GAWatchFaceFragment_ViewBinding implements Unbinder
{
  private W007GAWatchFaceFragment target;

  public W007GAWatchFaceFragment_ViewBinding(W007GAWatchFaceFragment target, View source)
  {
    this.target = target;

    target.mRvWatchFace = Utils.findRequiredViewAsType(source, R.id.rv_watch, "field 'mRvWatchFace'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    W007GAWatchFaceFragment target = this.target;
    // A second unbind throws, and the target is dropped before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWatchFace = null;
  }
}
