/*
 * Contract for a facade that shares a content Uri, starts Facebook, Twitter or Google login with a
 * result callback, and receives the host's activity results.
 */
package cn.selnorex.thirdpartyloginshare.interfaces;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public interface PMThirdPartyLoginShare {
    //分享
    boolean share(Context context, Uri uri);

    // facebook
    void facebookLogin(Context context, IThirdPartyLoginSuccess loginSuccess);

    void twitterLogin(Context context, String consumerKey, String consumerSecret, IThirdPartyLoginSuccess loginSuccess);

    void googleLogin(Context context, String serverClientId, IThirdPartyLoginSuccess loginSuccess);


    // 回调函数
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
