/*
 * Stand-in for the Twitter Kit's Twitter (not served; Twitter sign-in is not rebuilt): keeps the
 * configuration.
 */
package com.twitter.sdk.android.core;

public class Twitter {
    static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
