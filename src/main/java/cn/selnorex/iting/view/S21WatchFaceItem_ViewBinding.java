/*
 * Assigns the view fields of S21WatchFaceItem by looking up each view id under a source view, and
 * clears those fields again on unbind.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class S21WatchFaceItem_ViewBinding implements Unbinder {
  private S21WatchFaceItem target;

  public S21WatchFaceItem_ViewBinding(S21WatchFaceItem target) {
    // Uses the item itself as the source, because it holds its own inflated children.
    this(target, target);
  }

  public S21WatchFaceItem_ViewBinding(S21WatchFaceItem target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view is not of the expected type.
    target.mTvS21WatchType = Utils.findRequiredViewAsType(source, R.id.tv_s21_watch_type, "field 'mTvS21WatchType'", TextView.class);
    target.mS21WatchFaceView01 = Utils.findRequiredViewAsType(source, R.id.ll_s21_watch_01, "field 'mS21WatchFaceView01'", S21WatchFaceView.class);
    target.mS21WatchFaceView02 = Utils.findRequiredViewAsType(source, R.id.ll_s21_watch_02, "field 'mS21WatchFaceView02'", S21WatchFaceView.class);
    target.mLlS21WatchArea02 = Utils.findRequiredViewAsType(source, R.id.ll_s21_watch_area_02, "field 'mLlS21WatchArea02'", LinearLayout.class);
    target.mS21WatchFaceView03 = Utils.findRequiredViewAsType(source, R.id.ll_s21_watch_03, "field 'mS21WatchFaceView03'", S21WatchFaceView.class);
    target.mS21WatchFaceView04 = Utils.findRequiredViewAsType(source, R.id.ll_s21_watch_04, "field 'mS21WatchFaceView04'", S21WatchFaceView.class);
  }

  @Override
  public void unbind() {
    // Unbind may run only once: target is set to null first, so a second call throws instead of
    // clearing again.
    S21WatchFaceItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the fields to null so the item no longer refers to its child views after unbind.
    target.mTvS21WatchType = null;
    target.mS21WatchFaceView01 = null;
    target.mS21WatchFaceView02 = null;
    target.mLlS21WatchArea02 = null;
    target.mS21WatchFaceView03 = null;
    target.mS21WatchFaceView04 = null;
  }
}
