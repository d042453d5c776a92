/*
 * Runs the email sign-up screen: it checks the input, may first send the user through a policy
 * screen, then calls the server and stores the new account. register() validates and saves the
 * pending account in mRegisterUserInfo. On some locales it first opens PolicyActivity and stops.
 * handleEventBusMsg later picks up that stored account and resumes with doRegister(UserInfo). The
 * server answers through onServerSuccess or onServerFail. On success, the response is merged into
 * the same UserInfo, saved, and the user goes to the detail screen.
 */
package cn.selnorex.iting.ui.fragment.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.PolicyActivity;
import cn.selnorex.iting.ui.activity.RegisterDetailActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ServerUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.VerifyUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.base.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 注册
public class RegisterFragment extends AppBaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Log tag for the success and failure messages in the server callbacks.
     */
    final String TAG = "RegisterFragment";

    @BindView(R.id.tv_right)
    TextView mTvLogin;
    @BindView(R.id.btn_register)
    Button mBtnRegister;//注册按钮
    @BindView(R.id.cb_agree_privacy)
    CheckBox mCbAgreePrivacy;//是否同意隐私协议checkbox
    @BindView(R.id.cet_email)
    CommonEditTextView mCetEmail;
    @BindView(R.id.cet_password)
    CommonEditTextView mCetPassword;
    @BindView(R.id.tv_agree_privacy)
    TextView mTvAgreePrivacy;
    @BindView(R.id.ll_check)
    LinearLayout mLlCheck;

    /**
     * Pending account built by register(); it must outlive that call, because both the
     * policy-screen resume path and the success handler read it.
     */
    private UserInfo mRegisterUserInfo;

    public RegisterFragment() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register;
    }

    @Override
    public void initView() {
        // The title bar's right text becomes the login link bound as mTvLogin.
        setRightText(R.string.login);
    }

    @Override
    public void initEvent() {
        setOnclickListener(mTvLogin, mBtnRegister, mTvAgreePrivacy, mLlCheck);
        // The fragment is its own listener, so every check change, including the toggle from
        // mLlCheck, recolours the agreement text.
        mCbAgreePrivacy.setOnCheckedChangeListener(this);
    }

    @Override
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                ActivityUtils.startActivity(RegisterFragment.this, LoginActivity.class);
                break;
            case R.id.tv_agree_privacy://跳转到协议网页
                postCountEvent("click_privacy_service_button");
                goToPrivacyWebSite();
                break;
            case R.id.btn_register:
                postCountEvent("click_logon_button");
                register();
                break;
            case R.id.ll_check:
                // Tapping the whole row flips the box, which also fires onCheckedChanged.
                mCbAgreePrivacy.setChecked(!mCbAgreePrivacy.isChecked());
                break;
        }
    }

    //跳转到协议页面
    private void goToPrivacyWebSite() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the browser start in its own task outside this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(ConfigUtils.getPrivacyUrl()));
        ActivityUtils.startActivity(getActivity(), intent);
    }

    //注册
    private void register() {
        String email = mCetEmail.getInputText().trim();
        String password = mCetPassword.getInputText().trim();
        // The keyboard is hidden before validation, so any error toast below is not covered by it.
        ToolUtils.INSTANCE.closeInputMethod(getActivity(), mContentView);
        // Checks run in order (email/password format, agreement box, email length), and the first
        // failure shows its message and ends the attempt. For example, a 300-character but
        // well-formed email with the box ticked stops at the 255 limit.
        if (!VerifyUtils.checkEmailAndPasswordType(getActivity(), email, password)) {
            return;
        }
        if (!mCbAgreePrivacy.isChecked()) {
            ViewUtils.showToast(R.string.s_agree_protocol);
            return;
        }
        if (email.length() > 255) {
            ViewUtils.showToast(R.string.s_email_length_long);
            return;
        }
        mRegisterUserInfo = new UserInfo();
        mRegisterUserInfo.setAccountId(email);
        mRegisterUserInfo.setPassword(password);
        // When the gate applies, the account is already stored in mRegisterUserInfo; the server
        // call happens later in handleEventBusMsg, after the policy screen reports back with 12.
        if (!SharedPreferenceService.getPolicyAgree(17) && LanguageUtil.isEnglishCountry()) {//需要先弹出隐私协议页面
            PolicyActivity.start(getContext(), 12);
            return;
        }
        doRegister(mRegisterUserInfo);
    }

    /**
     * This overload sends the request and the one taking BaseResponse handles its result; Java
     * picks between them by argument type.
     */
    private void doRegister(UserInfo userInfo) {
        // The request is sent only when showNetWorkTip returns true; otherwise no loading dialog
        // appears and nothing is sent.
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            showLoadingDialog(false);
            // This fragment is passed as the callback, so the reply arrives in onServerSuccess or
            // onServerFail with RequestType REGISTER.
            mServerCall.register(userInfo.getAccountId(), userInfo.getPassword(), 111, "", 0, userInfo.getBirthday(), 0f, 0, 0f, 0, this);
        }
    }

    private void doRegister(BaseResponse baseResponse) {
        // Server data is merged into the pending UserInfo first, so the id and user record saved
        // below include the response values.
        ServerUtils.updateUserInfo(baseResponse, mRegisterUserInfo);
        mSpCall.setUserInfoId(mRegisterUserInfo.getUserInfoId());
        // Bound-device info is reset, auto-login is turned off and remember-password is turned on
        // for the new account.
        SharedPreferenceService.saveBindDeviceInfo(null);
        SharedPreferenceService.saveUserInfo(mRegisterUserInfo);
        SharedPreferenceService.setAutoLogin(false);
        SharedPreferenceService.setRememberPassword(true);
        RegisterDetailActivity.start(getContext(), mRegisterUserInfo,-1);
        // Every other activity except the detail screen is finished, so this sign-up screen is
        // closed after the hand-off.
        ActivityUtils.finishOtherActivities(RegisterDetailActivity.class);
    }


    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, BaseResponse baseResponse) {
        super.onServerSuccess(requestType, baseResponse);
        // Replies that arrive after the fragment stops being active (checkIsActivite() false) are
        // ignored, so no dialog or navigation touches a dead screen.
        if (!checkIsActivite()) {
            return;
        }
        switch (requestType) {
            case REGISTER:
                LogUtil.i(TAG, "注册成功");
                closeLoadingDialog();
                doRegister(baseResponse);
                ServerUtils.updateAccessToken(baseResponse);
                // 同步推送注册id
                EventBus.getDefault().post(new EventBusMsg(6, SharedPreferenceService.getPushRegisterId()));
                break;
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int resultCode, String msg, int perviousErrorCode) {
        super.onServerFail(requestType, resultCode, msg, perviousErrorCode);
        if (!checkIsActivite()) {
            return;
        }
        switch (requestType) {
            case REGISTER:
                LogUtil.i(TAG, "注册失败");
                closeLoadingDialog();
                // A negative previous error code shows the generic register_failed text; otherwise
                // that code is passed to the toast unchanged.
                ViewUtils.showToast(perviousErrorCode < 0?R.string.register_failed:perviousErrorCode);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            // A ticked box shows the agreement text in a fixed opaque colour; unticked uses the
            // dimmed white_30 resource.
            mTvAgreePrivacy.setTextColor(0xFFFFFFFF);
        } else {
            mTvAgreePrivacy.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_30));
        }

    }

    /**
     * Delivered on the main thread, so the server call started below begins from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMsg(EventBusMsg eventBusMsg) {
        if (eventBusMsg == null) {
            return;
        }
        if (!checkIsActivite()) {
            return;
        }
        // 隐私协议页面的回应
        if (eventBusMsg.getMsgType() == 10) {
            // The payload is cast to int; only 12, the same code register() passed to
            // PolicyActivity.start, marks policy flag 17 as agreed and resumes the stored sign-up.
            int btnSuccess = (int) eventBusMsg.getObject();
            if (btnSuccess == 12) {
                SharedPreferenceService.setPolicyAgree(17, true);
                // The null check covers an agreement message that arrives before register() has
                // built an account; the flag is still saved, but no request is sent.
                if (null != mRegisterUserInfo) {
                    doRegister(mRegisterUserInfo);
                }
            }
        }
    }
}
