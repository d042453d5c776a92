/*
 * Binds the fragment's two RecyclerView fields and its LinearLayout container to views found by id
 * under the given root view. unbind sets those fields to null and drops the target, so they cannot
 * be used after unbinding and a second unbind call fails.
 */
package cn.selnorex.iting.ui.fragment.watchface.l42p;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class L42pWatchFaceOnLineFragment_ViewBinding implements Unbinder {
  private L42pWatchFaceOnLineFragment target;

  public L42pWatchFaceOnLineFragment_ViewBinding(L42pWatchFaceOnLineFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws when the id is missing or the view is of another
    // type, and the message names the field.
    target.mRvHotWatchFaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_watchface, "field 'mRvHotWatchFaceRecyclerView'", RecyclerView.class);
    target.mRvTopicsWatchFaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_topics_watchface, "field 'mRvTopicsWatchFaceRecyclerView'", RecyclerView.class);
    target.mLlOnlineWatchfaceContainer = Utils.findRequiredViewAsType(source, R.id.ll_online_watch_face_container, "field 'mLlOnlineWatchfaceContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    L42pWatchFaceOnLineFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHotWatchFaceRecyclerView = null;
    target.mRvTopicsWatchFaceRecyclerView = null;
    target.mLlOnlineWatchfaceContainer = null;
  }
}
