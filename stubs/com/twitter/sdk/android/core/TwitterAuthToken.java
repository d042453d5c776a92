/*
 * Stand-in for the Twitter Kit's TwitterAuthToken (not served): a user's OAuth token and secret.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public String token;
    public String secret;
}
