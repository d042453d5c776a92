package cn.selnorex.presenter.interfaces;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 *
 * 使用说明
 * 1.必须先实现Activity.onActivityResult,并在Activity.onActivityResult中，调用其对象的PVThirdPartyLoginShare.onActivityResult
 */
public interface PVThirdPartyLoginShare {

    /**
     * google平台登录
     * @param context Activity实例
     * @param webClientId google平台申请的webClientId
     */
    void googleLogin(Context context, String webClientId, PVThirdPartyLoginShareCallback callback);

    /**
     * facebook平台登录
     * @param context Activity实例
     * @param webClientId facebbok平台登录参数
     */
    void facebookLogin(Context context, String webClientId, PVThirdPartyLoginShareCallback callback);

    /**
     * twitter平台登录
     * @param context Activity实例
     * @param consumer_key twitter平台申请的consumerKey
     * @param consumer_secret twitter平台申请的secretKey
     * @param callback 回调接口
     */
    void twitterLogin(Context context, String consumer_key, String consumer_secret, PVThirdPartyLoginShareCallback callback);

    /**
     * @return 返回 true只是代表分享函数调用成功，不代表分享成功
     */
    boolean share(Context context, Uri uri);

    /**
     * activity.onActivityResult 调用
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
