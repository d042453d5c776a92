/*
 * Binds the three views that T51WatchFaceOnLineFragment declares with @BindView, looking each one
 * up by id in the inflated layout, and sets them back to null on unbind. findRequiredViewAsType
 * throws if a view is missing or has the wrong class.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class T51WatchFaceOnLineFragment_ViewBinding implements Unbinder
{
  private T51WatchFaceOnLineFragment target;

  public T51WatchFaceOnLineFragment_ViewBinding(T51WatchFaceOnLineFragment target, View source)
  {
    this.target = target;

    target.mRvHotWatchFaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_watchface, "field 'mRvHotWatchFaceRecyclerView'", RecyclerView.class);
    target.mRvTopicsWatchFaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_topics_watchface, "field 'mRvTopicsWatchFaceRecyclerView'", RecyclerView.class);
    target.mLlOnlineWatchfaceContainer = Utils.findRequiredViewAsType(source, R.id.ll_online_watch_face_container, "field 'mLlOnlineWatchfaceContainer'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    T51WatchFaceOnLineFragment target = this.target;
    // A second unbind throws, and the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHotWatchFaceRecyclerView = null;
    target.mRvTopicsWatchFaceRecyclerView = null;
    target.mLlOnlineWatchfaceContainer = null;
  }
}
