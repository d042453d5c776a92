/*
 * Starts sign-in with WeChat, Facebook, Twitter or Google through their SDKs and reports each
 * outcome to the caller's IThirdPartyLoginSuccess as success, cancel or failure. WeChat needs
 * initWxApi before wechatLogin, and only the send step is checked here. Facebook, Twitter and
 * Google results come back through the host Activity, so the host must forward its
 * onActivityResult here. The Google request code is handled on its own, and any other code goes to
 * whichever Facebook and Twitter handlers the latest attempts created. The context given to those
 * three login methods must be an Activity.
 */
package cn.selnorex.thirdpartyloginshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.selnorex.thirdpartyloginshare.interfaces.IThirdPartyLoginSuccess;
import cn.selnorex.thirdpartyloginshare.util.LogUtil;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Collections;

/**
 * 第三方登录：调用各平台SDK登录，并把结果统一回调给 {@link IThirdPartyLoginSuccess}。
 * 登录结果按 (type, accessToken, openId, secret) 回调。
 */
public enum ThirdPartLoginShareManager {
    INSTANCE;

    private static final String TAG = "ThirdPartLoginShareManager";
    /**
     * An activity result with this code goes only to the Google handler and never reaches the
     * Facebook or Twitter handlers.
     */
    private static final int REQUEST_CODE_GOOGLE_SIGN_IN = 9001;

    private IWXAPI mWxApi;
    /**
     * 微信授权的用途，随授权请求的 state 发出
     */
    private int mLoginType;
    /**
     * Replaced on every facebookLogin call; null until the first one, so onActivityResult skips it
     * until then.
     */
    private CallbackManager mFacebookCallbackManager;
    private TwitterAuthClient mTwitterAuthClient;
    /**
     * Callback of the pending Google sign-in; cleared when its result is handled, so a result with
     * no pending request is dropped.
     */
    private IThirdPartyLoginSuccess mGoogleLoginSuccess;

    public void initWxApi(Context context, String appId) {
        mWxApi = WXAPIFactory.createWXAPI(context, appId, true);
        mWxApi.registerApp(appId);
    }

    /**
     * Read when the next WeChat request is built; changing it later does not affect a request
     * already sent.
     */
    public void setLoginType(int loginType) {
        mLoginType = loginType;
    }

    /**
     * 发起微信授权，授权结果由微信回调页面返回
     */
    public void wechatLogin(Context context, IThirdPartyLoginSuccess loginSuccess) {
        // A missing API object and a missing app are reported the same way, as
        // TYPE_APP_UNINSTALLED.
        if (mWxApi == null || !mWxApi.isWXAppInstalled()) {
            LogUtil.i(TAG, "微信未安装");
            if (loginSuccess != null) {
                loginSuccess.onLoginFail(IThirdPartyLoginSuccess.TYPE_WE_CHAT, IThirdPartyLoginSuccess.TYPE_APP_UNINSTALLED);
            }
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // With mLoginType 2 the state is "login_2".
        req.state = "login_" + mLoginType;
        // Only a false return from sendReq is reported here; a null callback skips even that
        // report.
        if (!mWxApi.sendReq(req) && loginSuccess != null) {
            loginSuccess.onLoginFail(IThirdPartyLoginSuccess.TYPE_WE_CHAT, IThirdPartyLoginSuccess.TYPE_LOGIN_ERROR);
        }
    }

    public void facebookLogin(Context context, IThirdPartyLoginSuccess loginSuccess) {
        // A fresh callback manager per attempt; the SDK delivers this login's callbacks only after
        // onActivityResult forwards the result to it.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Facebook token string is passed as accessToken and the Facebook user id as
                // openId, with no secret.
                loginSuccess.onLoginSuccess(IThirdPartyLoginSuccess.TYPE_FACEBOOK, loginResult.getAccessToken().getToken(),
                        loginResult.getAccessToken().getUserId(), null);
            }

            @Override
            public void onCancel() {
                loginSuccess.onLoginCancel(IThirdPartyLoginSuccess.TYPE_FACEBOOK);
            }

            @Override
            public void onError(FacebookException error) {
                LogUtil.e(TAG, "facebook登录失败：" + error.getMessage());
                loginSuccess.onLoginFail(IThirdPartyLoginSuccess.TYPE_FACEBOOK, IThirdPartyLoginSuccess.TYPE_LOGIN_ERROR);
            }
        });
        // The cast throws ClassCastException when context is not an Activity.
        LoginManager.getInstance().logInWithReadPermissions((Activity) context, Collections.singletonList("public_profile"));
    }

    public void twitterLogin(Context context, String consumerKey, String consumerSecret, IThirdPartyLoginSuccess loginSuccess) {
        // Twitter is initialized with the given key pair on every call, before a new auth client
        // is created.
        Twitter.initialize(new TwitterConfig.Builder(context)
                .twitterAuthConfig(new TwitterAuthConfig(consumerKey, consumerSecret))
                .build());
        mTwitterAuthClient = new TwitterAuthClient();
        mTwitterAuthClient.authorize((Activity) context, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterAuthToken authToken = result.data.getAuthToken();
                // Twitter is the only platform here that fills the secret argument; its numeric
                // user id is turned into a String.
                loginSuccess.onLoginSuccess(IThirdPartyLoginSuccess.TYPE_TWITTER, authToken.token,
                        String.valueOf(result.data.getUserId()), authToken.secret);
            }

            @Override
            public void failure(TwitterException exception) {
                LogUtil.e(TAG, "twitter登录失败：" + exception.getMessage());
                loginSuccess.onLoginFail(IThirdPartyLoginSuccess.TYPE_TWITTER, IThirdPartyLoginSuccess.TYPE_LOGIN_ERROR);
            }
        });
    }

    /**
     * 打开Google登录页面，结果在 {@link #onActivityResult} 中处理
     */
    public void googleLogin(Context context, String serverClientId, IThirdPartyLoginSuccess loginSuccess) {
        mGoogleLoginSuccess = loginSuccess;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build();
        Activity activity = (Activity) context;
        // The result arrives at onActivityResult tagged with REQUEST_CODE_GOOGLE_SIGN_IN.
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), REQUEST_CODE_GOOGLE_SIGN_IN);
    }

    public void signOutGoogle() {
        // Uses the context stored by ThirdPartLoginShareAppContext.init, so init must have run
        // first.
        Context context = ThirdPartLoginShareAppContext.INSTANCE.getContext();
        GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_GOOGLE_SIGN_IN) {
            handleGoogleSignInResult(data);
            return;
        }
        // Each handler exists only after its login has been started; every non-Google result is
        // offered to both.
        if (mFacebookCallbackManager != null) {
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (mTwitterAuthClient != null) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleGoogleSignInResult(Intent data) {
        // The callback is read and cleared before anything else, so a repeated result finds null
        // and returns without a second report.
        IThirdPartyLoginSuccess loginSuccess = mGoogleLoginSuccess;
        mGoogleLoginSuccess = null;
        if (loginSuccess == null) {
            return;
        }
        try {
            // getResult throws ApiException when sign-in did not succeed; on success the id token
            // goes out as accessToken and the account id as openId.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            loginSuccess.onLoginSuccess(IThirdPartyLoginSuccess.TYPE_GOOGLE, account.getIdToken(), account.getId(), null);
        } catch (ApiException e) {
            // Cancellation goes to onLoginCancel; any other status code is passed on as the
            // failure reason, unlike the fixed codes the other platforms report.
            if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                loginSuccess.onLoginCancel(IThirdPartyLoginSuccess.TYPE_GOOGLE);
            } else {
                loginSuccess.onLoginFail(IThirdPartyLoginSuccess.TYPE_GOOGLE, e.getStatusCode());
            }
        }
    }
}
