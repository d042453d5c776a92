/*
 * Binds the submit button, content editor, add icon, image container and counter of the feedback
 * layout into FeedbackFragment, and releases them in unbind. Each lookup throws, naming the field,
 * if the id is missing or the view has another class. unbind clears the stored fragment first, so
 * a second call throws. It then nulls each field so the views are no longer held.
 */
package cn.selnorex.iting.ui.fragment.setting.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mLlImgContainer = Utils.findRequiredViewAsType(source, R.id.ll_img_container, "field 'mLlImgContainer'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;
    target.mEtContent = null;
    target.mIvAdd = null;
    target.mLlImgContainer = null;
    target.mTvCount = null;
  }
}
