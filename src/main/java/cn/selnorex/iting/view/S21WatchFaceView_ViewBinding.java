/*
 * Fills and clears the three child-view fields of S21WatchFaceView. ButterKnife.bind(this) in that
 * view reaches the two-argument constructor, with the view itself as the source. Each lookup fails
 * with an exception naming the field if the id is missing or belongs to another view type.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class S21WatchFaceView_ViewBinding implements Unbinder {
  private S21WatchFaceView target;

  @UiThread
  public S21WatchFaceView_ViewBinding(S21WatchFaceView target) {
    // The target also serves as the view hierarchy that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public S21WatchFaceView_ViewBinding(S21WatchFaceView target, View source) {
    this.target = target;

    target.mLlS21Watch01 = Utils.findRequiredViewAsType(source, R.id.ll_s21_watch_face, "field 'mLlS21Watch01'", LinearLayout.class);
    target.mIvS21WatchBg = Utils.findRequiredViewAsType(source, R.id.iv_s21_watch_bg, "field 'mIvS21WatchBg'", ImageView.class);
    target.mTvS21TimeType = Utils.findRequiredViewAsType(source, R.id.tv_s21_time_type, "field 'mTvS21TimeType'", TextView.class);
  }

  @Override
  public void unbind() {
    S21WatchFaceView target = this.target;
    // unbind works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlS21Watch01 = null;
    target.mIvS21WatchBg = null;
    target.mTvS21TimeType = null;
  }
}
