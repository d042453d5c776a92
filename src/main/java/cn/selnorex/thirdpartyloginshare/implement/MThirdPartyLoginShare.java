/*
 * Single enum instance implementing the login-and-share contract. share builds an ACTION_SEND
 * chooser for a PNG stream. Each login call and onActivityResult are passed unchanged to
 * ThirdPartLoginShareManager.INSTANCE, which handles that work.
 */
package cn.selnorex.thirdpartyloginshare.implement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.selnorex.thirdpartyloginshare.ThirdPartLoginShareManager;
import cn.selnorex.thirdpartyloginshare.interfaces.IThirdPartyLoginSuccess;
import cn.selnorex.thirdpartyloginshare.interfaces.PMThirdPartyLoginShare;

public enum MThirdPartyLoginShare implements PMThirdPartyLoginShare {

    /**
     * Sole constant; the enum form guarantees exactly one instance per class loader.
     */
    INSTANCE;

    @Override
    public boolean share(Context mContext, Uri uri) {
        // Any exception while building or launching the chooser, such as no activity able to
        // handle it, is printed and reported as false instead of propagating.
        try {
            Intent shareIntent = new Intent();
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/png");
            shareIntent.setAction(Intent.ACTION_SEND);
            // Wrapping the intent in a chooser with an empty title makes the system show the app
            // picker each time rather than going straight to a default handler.
            mContext.startActivity(Intent.createChooser(shareIntent, ""));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void facebookLogin(Context mContext, IThirdPartyLoginSuccess loginSuccess) {
        ThirdPartLoginShareManager.INSTANCE.facebookLogin(mContext, loginSuccess);
    }

    @Override
    public void twitterLogin(Context mContext, String TWITTER_KEY, String TWITTER_SECRET, IThirdPartyLoginSuccess loginSuccess) {
        ThirdPartLoginShareManager.INSTANCE.twitterLogin(mContext, TWITTER_KEY, TWITTER_SECRET, loginSuccess);
    }

    @Override
    public void googleLogin(Context mContext, String clientID, IThirdPartyLoginSuccess loginSuccess) {
        ThirdPartLoginShareManager.INSTANCE.googleLogin(mContext, clientID, loginSuccess);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ThirdPartLoginShareManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }
}
