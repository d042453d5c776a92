/*
 * Connects the sign-up layout's seven views to a RegisterFragment's fields and clears them on
 * unbind(). The field list matches the fragment's @BindView declarations.
 */
package cn.selnorex.iting.ui.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CommonEditTextView;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as cleared, which unbind() checks before doing anything.
   */
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // The login link uses the shared tv_right title id, which initView() sets to the login text.
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvLogin'", TextView.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    target.mCbAgreePrivacy = Utils.findRequiredViewAsType(source, R.id.cb_agree_privacy, "field 'mCbAgreePrivacy'", CheckBox.class);
    target.mCetEmail = Utils.findRequiredViewAsType(source, R.id.cet_email, "field 'mCetEmail'", CommonEditTextView.class);
    target.mCetPassword = Utils.findRequiredViewAsType(source, R.id.cet_password, "field 'mCetPassword'", CommonEditTextView.class);
    target.mTvAgreePrivacy = Utils.findRequiredViewAsType(source, R.id.tv_agree_privacy, "field 'mTvAgreePrivacy'", TextView.class);
    target.mLlCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'mLlCheck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Calling unbind() twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment holds no views after its layout is torn down.
    target.mTvLogin = null;
    target.mBtnRegister = null;
    target.mCbAgreePrivacy = null;
    target.mCetEmail = null;
    target.mCetPassword = null;
    target.mTvAgreePrivacy = null;
    target.mLlCheck = null;
  }
}
