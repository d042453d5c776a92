/*
 * Drives the sign-in screen. It prefills the account and password from stored data, then sends
 * either an email/password login or a WeChat, Twitter, Google or Facebook login through
 * mServerCall, and handles the replies in onServerSuccess and onServerFail. Every successful login
 * builds mUserInfo, stores the access token and then asks for the paired device. Only when that
 * second reply arrives are the user info, the bind info and the remember-me choice saved, and the
 * next screen chosen: profile completion, the main page or device binding. The third-party flows
 * share mThridLoginType, mIsThridLogin and a timeout runnable on mHandler. WeChat's result arrives
 * as an EventBus message instead of a callback.
 */
package cn.selnorex.iting.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.baselib.utils.CommonUtils;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.dialog.CommonTipDialog;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.ForgetPasswordActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.PolicyActivity;
import cn.selnorex.iting.ui.activity.PrivacyActivity;
import cn.selnorex.iting.ui.activity.RegisterActivity;
import cn.selnorex.iting.ui.activity.RegisterDetailActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.DialogUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ServerUtils;
import cn.selnorex.iting.utils.ThreePlatformUtil;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.VerifyUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.account.LoginNet;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.thirdpartyloginshare.ThirdPartLoginShareManager;
import cn.selnorex.thirdpartyloginshare.bean.WXBaseRespEntity;
import cn.selnorex.thirdpartyloginshare.interfaces.IThirdPartyLoginSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class LoginFragment extends AppBaseFragment {
    final String TAG = "LoginFragment";
    @BindView (R.id.cet_email) CommonEditTextView mCetEmail;
    @BindView (R.id.cet_password) CommonEditTextView mCetPassword;
    @BindView (R.id.tv_right) TextView mTvRegister;
    @BindView (R.id.btn_login) Button mBtnLogin;
    @BindView (R.id.iv_wechat_login) ImageView mIvWechatLogin;
    @BindView (R.id.iv_twitter_login) ImageView mIvTwitterLogin;
    @BindView (R.id.iv_google_login) ImageView mIvGoogleLogin;
    @BindView (R.id.iv_facebook_login) ImageView mIvFaceBookLogin;
    @BindView (R.id.ll_remember_me) LinearLayout mLlRememberMe;
    @BindView (R.id.cb_remember_me) CheckBox mCbRememberMe;
    @BindView (R.id.tv_forgot_password) TextView mTvForgotPassword;
    @BindView(R.id.tv_privacy_agreement)
    TextView tvPrivacyAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    /**
     * Set from the login reply and read only when the paired-device reply arrives, where it
     * decides between profile completion and the main or bind screen.
     */
    private boolean mIsUserInfoFull;
    /**
     * Built fresh for each successful login reply and filled by ServerUtils.updateUserInfo. It is
     * persisted only after the paired-device reply, and it is also the object handed to
     * RegisterDetailActivity.
     */
    private UserInfo mUserInfo;
    /**
     * Trimmed field values captured in login(). They are copied into mUserInfo only for a plain
     * LOGIN reply, so they must still hold the submitted values when that reply comes back.
     */
    private String mAccountId;
    private String mPassword;
    /**
     * Provider code passed to thridLogin (0 WeChat, 1 Twitter, 2 Google, 3 Facebook), stored on
     * the user info when a third-party login reply succeeds.
     */
    private int mThridLoginType;
    /**
     * Set true when a third-party attempt starts and cleared on fail, cancel or timeout. Success
     * callbacks send the server request only while it is still true, so a provider success that
     * arrives after the timeout has fired is ignored.
     */
    private boolean mIsThridLogin;

    /**
     * Read from the activity intent in initData and checked in initView.
     */
    private boolean mIsTokenError;
    /**
     * Obtained in initData. It carries the third-party timeout runnable and is emptied in
     * onDestroy.
     */
    private Handler mHandler;

    @Override
    public void onPause() {
        super.onPause();
        // Any loading dialog opened by a pending login is dismissed whenever the fragment pauses.
        closeLoadingDialog();
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // A null token removes every pending callback and message, including
            // thridLoginOverTimeRunnable, so the timeout cannot run after the fragment is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        setRightText(R.string.sign_up);
        // The email is prefilled only from the last non-third-party login that has a non-empty
        // account id; otherwise the field is cleared.
        UserInfo userInfo = CommonUtils.getLastNormalLoginUser();
        if (userInfo != null && !userInfo.isThridLogin() && !TextUtils.isEmpty(userInfo.getAccountId())) {
            mCetEmail.setInputText(userInfo.getAccountId());
        } else {
            mCetEmail.setInputText("");
        }
        boolean isRememberPassword = SharedPreferenceService.isRememberPassword();
        mCbRememberMe.setChecked(isRememberPassword);
        // The stored password is filled in only when the remember flag is on and a non-empty
        // password was saved; with the flag off the field is always cleared.
        if (isRememberPassword) { //如果记住密码，则填写原来的密码
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getPassword())) {
                mCetPassword.setInputText(userInfo.getPassword());
            }
        } else { //如果没有记住密码，密码为空
            mCetPassword.setInputText("");
        }

        // On a token error, every activity except LoginActivity is finished and a single-button
        // tip is shown. The early return also skips the privacy prompt, the agreement row
        // visibility and the underlines below.
        if (mIsTokenError) {
            ActivityUtils.finishOtherActivities(LoginActivity.class);
            new CommonTipDialog(getActivity()).setCustomTitle(R.string.token_error_login).goneCancel().show();
            return;
        }
        // The privacy screen opens only when privacy has not been agreed yet and the device
        // language is simplified Chinese.
        if(!SharedPreferenceService.isAgreePrivacy()&& DeviceUtils.isSimpleChineseLanguage()){
            ActivityUtils.startActivity(this,PrivacyActivity.class);
        }
        llUserAgreement.setVisibility(LanguageUtil.isChina()?View.VISIBLE:View.GONE);
        textViewAddUnderLine(tvPrivacyAgreement, tvUserAgreement);
    }

    /**
     * Null entries are skipped. setFlags replaces all paint flags with the underline flag alone,
     * which drops anti-aliasing, so setAntiAlias(true) must follow it.
     */
    private void textViewAddUnderLine(TextView... tvs) {
        for (TextView textView : tvs) {
            if (textView == null) {
                continue;
            }
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
        }
    }

    @Override
    public void initData() {
        Activity activity = getActivity();
        if (activity != null) {
            // The "is_token_error" extra defaults to false, and it also stays false when there is
            // no activity.
            Intent intent = activity.getIntent();
            mIsTokenError = intent.getBooleanExtra("is_token_error", false);
        }
        mHandler = getHandler();
        ToolUtils.INSTANCE.resetGlobalValue(true);
    }

    @Override
    public void initEvent() {
        // All clickable views share one listener, which dispatches by view id in clickView.
        setOnclickListener(mTvForgotPassword, mTvRegister, mBtnLogin,
                mIvWechatLogin, mIvTwitterLogin, mIvGoogleLogin, mIvFaceBookLogin,
                mLlRememberMe,tvUserAgreement,tvPrivacyAgreement);


        mCetEmail.setOnTextChangeListener(new CommonEditTextView.OnTextChangeListener() {
            @Override
            public void textChange(CharSequence s) {
                UserInfo userInfo = SharedPreferenceService.getUserInfo();
                if (userInfo != null) {
                    String dbAccountId = userInfo.getAccountId();
                    String inputAccountId = mCetEmail.getText().toString().trim();
                    if (!inputAccountId.equals(dbAccountId)) {
                        mCetPassword.setInputText("");
                    } else if (SharedPreferenceService.isRememberPassword()) {
                        mCetPassword.setInputText(userInfo.getPassword());
                    }
                }
            }
        });
    }


    @Override
    public void onServerSuccess(PVServerCallback.RequestType type, BaseResponse response) {
        super.onServerSuccess(type, response);
        // Replies that arrive after the page is no longer active are dropped.
        if (!checkIsActivite()) { //页面销毁直接返回
            return;
        }
        switch (type) {
            case LOGIN_WECHAT:
            case LOGIN_FACEBOOK:
            case LOGIN_TWITTER:
            case LOGIN_GOOGLE:
            // All five login kinds share the same handling; only the fields copied into mUserInfo
            // differ.
            case LOGIN:
                mUserInfo = new UserInfo();
                // A plain login keeps the account and password captured in login(); third-party
                // replies record only the provider code and the third-party flag.
                if (type == PVServerCallback.RequestType.LOGIN) {
                    mUserInfo.setAccountId(mAccountId);
                    mUserInfo.setPassword(mPassword);
                    mUserInfo.setThridLogin(false);
                } else {
                    mUserInfo.setThridLoginType(mThridLoginType);
                    mUserInfo.setThridLogin(true);
                }
                ServerUtils.updateUserInfo(response, mUserInfo);
                //判断用户信息是否完整
                LoginNet loginNet = (LoginNet) response;
                mIsUserInfoFull = ServerUtils.isUserInfoFull(loginNet);
                mSpCall.setUserInfoId(mUserInfo.getUserInfoId());
                LogUtil.i(TAG, "登录成功，准备获取绑定设备");
                // The token is stored before the paired-device request below is sent.
                ServerUtils.updateAccessToken(response);
                //获取绑定设备信息
                mServerCall.getPairDevice("", mUserInfo.getRefUserId(), this);
                //删除所有提醒
                mDbCall.delAllReminder();
                EventBus.getDefault().post(new EventBusMsg(22));
                break;
            case GET_PAIR_DEVICE:
                LogUtil.i(TAG, "获取绑定设备成功");
                // Nothing is persisted until this reply, so a failed device query leaves no saved
                // login and shows the failure toast instead.
                closeLoadingDialog();
                // The checkbox is read now, not at submit time, so toggling it while the request
                // is pending still takes effect.
                SharedPreferenceService.setRememberPassword(mCbRememberMe.isChecked());
                BindDeviceInfo bindDeviceInfo = ServerUtils.getBindDeviceInfo(response);
                SharedPreferenceService.saveUserInfo(mUserInfo);
                SharedPreferenceService.saveBindDeviceInfo(bindDeviceInfo);
                mSpCall.setDeviceVersion(bindDeviceInfo.getDeviceVersion());
                EventBus.getDefault().post(new EventBusMsg(6, SharedPreferenceService.getPushRegisterId()));
                //同步用户信息到设备
                SharedPreferenceService.setSyncUserInfoToWatch(true);
                // The server-bind flag simply follows whether a device id came back.
                if (!TextUtils.isEmpty(bindDeviceInfo.getDeviceId())) {
                    SharedPreferenceService.setDeviceIsServerBind((true));
                } else {
                    SharedPreferenceService.setDeviceIsServerBind((false));
                }

                // With an incomplete profile, English-country users who have not agreed policy 17
                // first go to PolicyActivity with 11. Their agreement returns as EventBusMsg type
                // 10 carrying 11, which records 17 and then calls gotoRegisterPage. Auto-login is
                // not enabled on this path.
                if (!mIsUserInfoFull) { //完善用户信息
                    if (!SharedPreferenceService.getPolicyAgree(17) && LanguageUtil.isEnglishCountry()) {
                        PolicyActivity.start(getContext(), 11);
                        break;
                    }
                    gotoRegisterPage();
                    break;
                }
                //跳转主页
                SharedPreferenceService.setAutoLogin(true);
                // The main page opens only when a device id exists and its type is supported; any
                // other case goes to device binding. The watch-face config is initialised only
                // when the stored bind device type has a non-empty new watch-face assets path.
                if (!TextUtils.isEmpty(bindDeviceInfo.getDeviceId()) && WatchDeviceFactory.isSupportDevice(bindDeviceInfo.getDeviceType())) {
                    if (!TextUtils.isEmpty(WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getNewWatchFaceAssetsPath()))
                        ITINGApplication.initNewWatchFaceConfig(getActivity().getApplicationContext());
                    ActivityUtils.startActivity(this, MainActivity.class);
                    finishActivity();
                    EventBus.getDefault().post(new EventBusMsg(0));
                } else {
                    //跳转到绑定界面
                    ActivityUtils.startActivity(this, DeviceBindActivity.class);
                    finishActivity();
                }
                break;
        }
    }

    /**
     * Turns auto-login off and opens the profile-detail screen with mUserInfo and 0, so a restart
     * does not skip the missing profile step.
     */
    private void gotoRegisterPage() {
        SharedPreferenceService.setAutoLogin(false);
        LogUtil.i(TAG, "用户信息不完整，准备跳转至注册详情页");
        RegisterDetailActivity.start(getContext(), mUserInfo, 0);
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType type, int code, String message, int serverCode) {
        super.onServerFail(type, code, message, serverCode);
        if (!checkIsActivite()) { //页面销毁直接返回
            return;
        }
        switch (type) {
            case LOGIN_WECHAT:
            case LOGIN_FACEBOOK:
            case LOGIN_TWITTER:
            case LOGIN_GOOGLE:
            case LOGIN:
                closeLoadingDialog();
                // A negative server code falls back to the generic failure string. Otherwise
                // serverCode itself is handed to showToast in place of that resource.
                ViewUtils.showToast(serverCode < 0 ? R.string.s_login_failed : serverCode);
                break;
            case GET_PAIR_DEVICE:
                closeLoadingDialog();
                ViewUtils.showToast(R.string.s_login_failed);
                break;
        }
    }

    @Override
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // In English countries without agreement 14, the register link first opens
                // PolicyActivity with 14. The agreement comes back as EventBusMsg type 10 carrying
                // 14, which records it and opens RegisterActivity.
                if (!SharedPreferenceService.getPolicyAgree(14) && LanguageUtil.isEnglishCountry()) {
                    PolicyActivity.start(getContext(), 14);
                    break;
                }
                //跳转注册页
                ActivityUtils.startActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_forgot_password:
                //跳转到忘记密码页面
                Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
                String accountId = mCetEmail.getInputText();
                // The account is passed to the forgot-password screen only when it is non-empty
                // and a valid email.
                if (!TextUtils.isEmpty(accountId) && VerifyUtils.checkEmailFormat(accountId)) {
                    intent.putExtra("user_account", accountId);
                }
                ActivityUtils.startActivity(getActivity(), intent);
                break;
            case R.id.btn_login:
                postCountEvent("click_privacy_service_button");
                //登录
                login();
                break;
            case R.id.iv_wechat_login:
                //WeChat登录
                postCountEvent("wechat_login");
                thridLogin(0);
                break;
            case R.id.iv_twitter_login:
                //Twitter
                postCountEvent("twitter_login");
                thridLogin(1);
                break;
            case R.id.iv_google_login:
                postCountEvent("google_login");
                // Without Google support the click is counted but no login starts.
                if (!DialogUtils.supportGoogle(getActivity())) {
                    return;
                }
                thridLogin(2);
                break;
            case R.id.iv_facebook_login:
                //Facebook
                postCountEvent("facebook_login");
                thridLogin(3);
                break;
            case R.id.ll_remember_me:
                // The row toggles the checkbox; the value is persisted only after a successful
                // login.
                mCbRememberMe.setChecked(!mCbRememberMe.isChecked());
                break;
            case R.id.tv_user_agreement:
                goToPrivacyWebSite(ConfigUtils.getUserAgreementUrl());
                break;
            case R.id.tv_privacy_agreement:
                goToPrivacyWebSite(ConfigUtils.getPrivacyUrl());
                break;
        }
    }

    /**
     * Reads and trims both fields and hides the keyboard. It returns when validation fails, shows
     * a toast when offline, and otherwise shows the loading dialog and sends the login. The reply
     * arrives as RequestType.LOGIN.
     */
    private void login() {
        mAccountId = mCetEmail.getInputText().trim();
        mPassword = mCetPassword.getInputText().trim();
        ToolUtils.INSTANCE.closeInputMethod(getActivity(), mContentView);
        if (!VerifyUtils.checkEmailAndPasswordType(getActivity(), mAccountId, mPassword)) {
            return;
        }
        if (NetWorkUtils.checkNetWork(getActivity())) {
            showLoadingDialog(false);
            mServerCall.login(mAccountId, mPassword, this);
        } else {
            ViewUtils.showToast(R.string.s_net_unconnect);
        }
    }

    // 0: WeChat, 1: Twitter, 2: Google, 3: Facebook
    private void thridLogin(int thridLoginType) {
        // When the network check fails, no provider flow starts and the shared state is left
        // untouched.
        if (!NetWorkUtils.showNetWorkTip(getActivity())) {
            return;
        }
        mThridLoginType = thridLoginType;
        mIsThridLogin = true;
        switch (thridLoginType) {
            case 0:
                // WeChat requires its app to be installed. It then shows the dialog and arms a
                // 60000 ms timeout. The result arrives later as EventBusMsg type 23, not through a
                // callback.
                if (!ThreePlatformUtil.checkIsInstalledAndShowFailTip(getActivity(), "com.tencent.mm")) {
                    return;
                }
                showLoadingDialog(false);
                mHandler.postDelayed(thridLoginOverTimeRunnable, 60000L);
                ThirdPartLoginShareManager.INSTANCE.setLoginType(2);
                ThirdPartLoginShareManager.INSTANCE.wechatLogin(getActivity(), null);
                break;
            case 3:
                // In each provider callback, success cancels the timeout and asks the server only
                // if the attempt is still live and the page active. Fail and cancel clear the
                // flag, close the dialog and cancel the timeout.
                ThirdPartLoginShareManager.INSTANCE.facebookLogin(getActivity(), new IThirdPartyLoginSuccess() {
                    @Override
                    public void onLoginSuccess(int type, String accessToken, String openId, String secret) {
                        mHandler.removeCallbacks(thridLoginOverTimeRunnable);
                        LogUtil.i(TAG, "facebook登录成功");
                        if (mIsThridLogin) {
                            if (checkIsActivite()) {
                                showLoadingDialog(false);
                                //请求服务器facebook登录
                                mServerCall.facebookLogin(accessToken, "YOUR_FACEBOOK_APP_ID", "YOUR_FACEBOOK_APP_SECRET", 0, LoginFragment.this);
                            }
                        }
                    }

                    @Override
                    public void onLoginFail(int type, int errorCode) {
                        mIsThridLogin = false;
                        LogUtil.i(TAG, "facebook登录失败");
                        delayedShowToastFailed();
                        closeLoadingDialog();
                        mHandler.removeCallbacks(thridLoginOverTimeRunnable);
                    }

                    @Override
                    public void onLoginCancel(int type) {
                        mIsThridLogin = false;
                        LogUtil.i(TAG, "Facebook取消登录");
                        closeLoadingDialog();
                        mHandler.removeCallbacks(thridLoginOverTimeRunnable);
                    }
                });
                break;
            case 2:
                ThirdPartLoginShareManager.INSTANCE.googleLogin(getActivity(), "YOUR_GOOGLE_WEB_CLIENT_ID", new IThirdPartyLoginSuccess() {
                    @Override
                    public void onLoginSuccess(int type, String accessToken, String openId, String secret) {
                        mHandler.removeCallbacks(thridLoginOverTimeRunnable);
                        LogUtil.i(TAG, "google登录成功");
                        if (mIsThridLogin) {
                            if (checkIsActivite()) {
                                showLoadingDialog(false);
                                mServerCall.googleLogin("YOUR_GOOGLE_WEB_CLIENT_ID", "YOUR_GOOGLE_WEB_CLIENT_SECRET", accessToken, 0, LoginFragment.this);
                            }
                        }
                    }

                    @Override
                    public void onLoginFail(int type, final int errorCode) {
                        mIsThridLogin = false;
                        LogUtil.i(TAG, "google登录失败");
                        // Error code 99 shows the generic failure toast. Any other code shows the
                        // code itself after 500 ms, for example errorCode 7 gives "fail to connect
                        // google service #7".
                        if (errorCode == 99) {
                            delayedShowToastFailed();
                        } else {
                            mAppBaseHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ViewUtils.showToast("fail to connect google service #" + errorCode, true);
                                }
                            }, 500);
                        }
                        closeLoadingDialog();
                        mHandler.removeCallbacks(thridLoginOverTimeRunnable);
                    }

                    @Override
                    public void onLoginCancel(int type) {
                        mIsThridLogin = false;
                        LogUtil.i(TAG, "google登录失败");
                        closeLoadingDialog();
                        mHandler.removeCallbacks(thridLoginOverTimeRunnable);
                    }
                });
                break;
            case 1:
                ThirdPartLoginShareManager.INSTANCE.twitterLogin(getActivity(), "YOUR_TWITTER_KEY", "YOUR_TWITTER_SECRET", new IThirdPartyLoginSuccess() {
                    @Override
                    public void onLoginSuccess(int type, String accessToken, String openId, String secret) {
                        mHandler.removeCallbacks(thridLoginOverTimeRunnable);
                        if (mIsThridLogin) {
                            if (checkIsActivite()) {
                                showLoadingDialog(false);
                                // Twitter also forwards the secret returned by the provider
                                // callback to the server request.
                                mServerCall.twitterLogin(accessToken, "YOUR_TWITTER_KEY", "YOUR_TWITTER_SECRET", secret, 0, LoginFragment.this);
                            }
                        }
                    }

                    @Override
                    public void onLoginFail(int type, int errorCode) {
                        mIsThridLogin = false;
                        mHandler.removeCallbacks(thridLoginOverTimeRunnable);
                        LogUtil.i(TAG, "twitter登录失败");
                        delayedShowToastFailed();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onLoginCancel(int type) {
                        mIsThridLogin = false;
                        mHandler.removeCallbacks(thridLoginOverTimeRunnable);
                        closeLoadingDialog();
                    }
                });
                break;
        }
    }

    /**
     * When the timeout fires, nothing happens if the page is inactive or a third-party login
     * activity is still open. Otherwise it clears mIsThridLogin so a late success is ignored,
     * closes the dialog and shows the failure toast.
     */
    private Runnable thridLoginOverTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!checkIsActivite()) {
                return;
            }
            if (ActivityUtils.containtsThridLoginActivity()) {
                return;
            }
            mIsThridLogin = false;
            closeLoadingDialog();
            ViewUtils.showToastFailed();
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat API is registered in onCreate, before any click can reach wechatLogin.
        ThirdPartLoginShareManager.INSTANCE.initWxApi(getActivity(), "YOUR_WECHAT_APP_ID");
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW, launched as a new task.
     */
    private void goToPrivacyWebSite(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        ActivityUtils.startActivity(getActivity(), intent);
    }

    /**
     * The generic failure toast is shown 500 ms later via mAppBaseHandler rather than immediately.
     */
    private void delayedShowToastFailed() {
        mAppBaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showToastFailed();
            }
        }, 500);
    }

    /**
     * Runs on the main thread and ignores null messages and inactive pages. Type 10 carries a
     * policy result (14 or 11) as an int. Type 23 carries the WeChat response entity: a null
     * object shows the failure toast, otherwise its code is sent to wechatOAuth, whose reply goes
     * through onServerSuccess or onServerFail.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void handleEventBusMsg(EventBusMsg msg) {
        if (msg == null) {
            return;
        }
        if (!checkIsActivite()) {
            return;
        }
        if (msg.getMsgType() == 10) {
            int type = (int) msg.getObject();
            if (type == 14) {
                SharedPreferenceService.setPolicyAgree(14, true);
                //跳转注册页
                ActivityUtils.startActivity(this, RegisterActivity.class);
            } else if (type == 11) {
                SharedPreferenceService.setPolicyAgree(17, true);
                gotoRegisterPage();
            }
        } else if (msg.getMsgType() == 23) {
            if (msg.getObject() == null) {
                ViewUtils.showToastFailed();
                return;
            }
            showLoadingDialog(false);
            WXBaseRespEntity entity = (WXBaseRespEntity) msg.getObject();
            mServerCall.wechatOAuth("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", entity.getCode(), LoginFragment.this);
        }
    }


}
