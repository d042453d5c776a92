/*
 * Stand-in for the Twitter Kit's TwitterSession (not served): a signed-in user.
 */
package com.twitter.sdk.android.core;

public class TwitterSession {
    private TwitterAuthToken authToken;
    private long userId;

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }

    public long getUserId() {
        return userId;
    }
}
