/*
 * Binds the result image, next button, result text and description text of the feedback result
 * layout into FeedbackResultFragment. The constructor throws if any id is missing or has another
 * view class. unbind may be called once: it clears the fragment reference before nulling the four
 * fields, and throws when it finds that reference already null.
 */
package cn.selnorex.iting.ui.fragment.setting.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class FeedbackResultFragment_ViewBinding implements Unbinder {
  private FeedbackResultFragment target;

  public FeedbackResultFragment_ViewBinding(FeedbackResultFragment target, View source) {
    this.target = target;

    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvResult = null;
    target.mBtnNext = null;
    target.mTvResult = null;
    target.mTvDes = null;
  }
}
