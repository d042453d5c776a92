/*
 * Connects the login layout's views to a LoginFragment's fields and later releases them. The
 * constructor finds fourteen views by id in the inflated root, casts each one to its widget type
 * and assigns it to the matching field. unbind() clears the same fourteen fields. It can run only
 * once, and only after the constructor has filled them.
 */
package cn.selnorex.iting.ui.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CommonEditTextView;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here means the bindings are already
   * cleared.
   */
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name appears in that error, so a layout change that drops or retypes a view
    // fails at bind time.
    target.mCbRememberMe = Utils.findRequiredViewAsType(source, R.id.cb_remember_me, "field 'mCbRememberMe'", CheckBox.class);
    target.mTvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'mTvForgotPassword'", TextView.class);
    // The register link is the view carrying the shared tv_right id, so the login layout must keep
    // that id on that text.
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRegister'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mCetEmail = Utils.findRequiredViewAsType(source, R.id.cet_email, "field 'mCetEmail'", CommonEditTextView.class);
    target.mCetPassword = Utils.findRequiredViewAsType(source, R.id.cet_password, "field 'mCetPassword'", CommonEditTextView.class);
    target.mIvWechatLogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login, "field 'mIvWechatLogin'", ImageView.class);
    target.mIvTwitterLogin = Utils.findRequiredViewAsType(source, R.id.iv_twitter_login, "field 'mIvTwitterLogin'", ImageView.class);
    target.mIvGoogleLogin = Utils.findRequiredViewAsType(source, R.id.iv_google_login, "field 'mIvGoogleLogin'", ImageView.class);
    target.mIvFaceBookLogin = Utils.findRequiredViewAsType(source, R.id.iv_facebook_login, "field 'mIvFaceBookLogin'", ImageView.class);
    target.mLlRememberMe = Utils.findRequiredViewAsType(source, R.id.ll_remember_me, "field 'mLlRememberMe'", LinearLayout.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
    target.llUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind() call fails fast rather than running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the check above trips on any later call.
    this.target = null;

    // Dropping these references lets the torn-down view hierarchy be collected while the fragment
    // object itself lives on.
    target.mCbRememberMe = null;
    target.mTvForgotPassword = null;
    target.mTvRegister = null;
    target.mBtnLogin = null;
    target.mCetEmail = null;
    target.mCetPassword = null;
    target.mIvWechatLogin = null;
    target.mIvTwitterLogin = null;
    target.mIvGoogleLogin = null;
    target.mIvFaceBookLogin = null;
    target.mLlRememberMe = null;
    target.tvUserAgreement = null;
    target.tvPrivacyAgreement = null;
    target.llUserAgreement = null;
  }
}
