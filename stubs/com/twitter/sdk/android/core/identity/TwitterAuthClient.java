/*
 * Stand-in for the Twitter Kit's TwitterAuthClient (not served; Twitter sign-in is not rebuilt).
 * authorize reports a failure to the callback: the service is not available here.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Twitter sign-in is not available"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
