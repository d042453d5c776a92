/*
 * Runs third-party login in two stages. mCall performs the provider sign-in and reports to
 * iThirdPartyLoginSuccess, which sends the returned token and user id to the app server through
 * pvServerCall; the server result then comes back through pvServerCallback to the caller's
 * PVThirdPartyLoginShareCallback. Each login method stores its caller callback in one shared field
 * first, so if logins overlap only the latest caller is notified. The host must forward
 * onActivityResult here for it to reach mCall. Sharing goes straight to mCall and uses no
 * callback.
 */
package cn.selnorex.presenter.implement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.selnorex.presenter.interfaces.PVDBCall;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.interfaces.PVServerCall;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.interfaces.PVThirdPartyLoginShare;
import cn.selnorex.presenter.interfaces.PVThirdPartyLoginShareCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.thirdpartyloginshare.implement.MThirdPartyLoginShare;
import cn.selnorex.thirdpartyloginshare.interfaces.IThirdPartyLoginSuccess;
import cn.selnorex.thirdpartyloginshare.interfaces.PMThirdPartyLoginShare;

/**
 * 第三方登录分享逻辑处理
 */

public enum PThirdPartyLoginShare implements PVThirdPartyLoginShare {
    INSTANCE;
    private static final String TAG = PThirdPartyLoginShare.class.getSimpleName();
    /**
     * Set by each login method before mCall is invoked and null until the first login, which is
     * why every notification below checks it.
     */
    PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback;
    PVServerCall pvServerCall = PServer.INSTANCE;
    PVSPCall pvspCall = PSP.INSTANCE;
    PVDBCall pvdbCall = PDB.INSTANCE;
    PMThirdPartyLoginShare mCall = MThirdPartyLoginShare.INSTANCE;

    /**
     * 第三方登录分享
     *
     * @param context
     * @param bitmapUri 分享图地址
     */
    @Override
    public boolean share(Context context, Uri bitmapUri) {
        return mCall.share(context, bitmapUri);
    }

    /**
     * facebook登录
     *
     * @param activity
     * @param fbSercet
     * @param pvThirdPartyLoginShareCallback
     */
    @Override
    public void facebookLogin(Context activity, String fbSercet, PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback) {
        this.pvThirdPartyLoginShareCallback = pvThirdPartyLoginShareCallback;
        // Kept in the static ServerVal field before the sign-in starts; twitterLogin stores
        // nothing there.
        ServerVal.facebookSecret = fbSercet;
        mCall.facebookLogin(activity, iThirdPartyLoginSuccess);
    }

    /**
     * twitter登录
     *
     * @param activity
     * @param appId
     * @param appSecret
     * @param pvThirdPartyLoginShareCallback
     */
    @Override
    public void twitterLogin(Context activity, String appId, String appSecret, PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback) {
        this.pvThirdPartyLoginShareCallback = pvThirdPartyLoginShareCallback;
        mCall.twitterLogin(activity, appId, appSecret, iThirdPartyLoginSuccess);
    }

    /**
     * Google登录
     *
     * @param activity
     * @param webId
     * @param pvThirdPartyLoginShareCallback
     */
    @Override
    public void googleLogin(Context activity, String webId, PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback) {
        this.pvThirdPartyLoginShareCallback = pvThirdPartyLoginShareCallback;
        // The same webId is both stored as ServerVal.googleSecret and passed to mCall.
        ServerVal.googleSecret = webId;
        mCall.googleLogin(activity, webId, iThirdPartyLoginSuccess);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCall.onActivityResult(requestCode, resultCode, data);
    }

    private IThirdPartyLoginSuccess iThirdPartyLoginSuccess = new IThirdPartyLoginSuccess() {
        @Override
        public void onLoginSuccess(int loginType, String token, String userId, String secret) {
            LogUtil.i(TAG, "登录成功 id: " + userId);
            // loginType selects the server endpoint: 0 Facebook, 1 Twitter, 2 Google. Any other
            // value is dropped, so the caller callback is never called for it.
            switch (loginType) {
                case 0: // facebook
                    pvServerCall.facebookLogin(token, userId, secret, 0, pvServerCallback);
                    break;
                case 1: // twitter
                    // Only token and userId are sent, and secret is not passed here.
                    pvServerCall.twitterLogin(token,userId,"","",0,pvServerCallback);

                    break;
                case 2: // google
                    // The argument order differs here: an empty string comes first, then token and
                    // userId.
                    pvServerCall.googleLogin("",token,userId,0,pvServerCallback);

                    break;
                default:
                    break;
            }
        }


        @Override
        public void onLoginFail(int loginType, int type) {
            LogUtil.i(TAG, "登录失败");
            if (null != pvThirdPartyLoginShareCallback) {
                pvThirdPartyLoginShareCallback.onLoginFail();
            }
        }

        @Override
        public void onLoginCancel(int loginType) {
            if (null != pvThirdPartyLoginShareCallback) {
                pvThirdPartyLoginShareCallback.onLoginFail();
            }
        }
    };
    /**
     * 任务的回调处理
     */
    private PVServerCallback pvServerCallback = new PVServerCallback() {
        @Override
        public void onSuccess(RequestType requestType) {
            onServerSuccess(requestType);
        }

        // The response body is ignored, and both success variants end in onServerSuccess whatever
        // the requestType.
        @Override
        public void onSuccess(BaseResponse baseResponse, RequestType requestType) {
            onServerSuccess(requestType);
        }

        @Override
        public void onFail(RequestType requestType, int i, String s) {
            onServerFail(requestType);
        }
    };

    /**
     * Always reports true, and requestType is not inspected.
     */
    private void onServerSuccess(PVServerCallback.RequestType requestType) {
        if (pvThirdPartyLoginShareCallback != null)
            pvThirdPartyLoginShareCallback.onLoginSuccess(true);
    }

    /**
     * The server's error code and message from onFail are not passed on.
     */
    private void onServerFail(PVServerCallback.RequestType requestType) {
        if (pvThirdPartyLoginShareCallback != null)
            pvThirdPartyLoginShareCallback.onLoginFail();
    }

}
