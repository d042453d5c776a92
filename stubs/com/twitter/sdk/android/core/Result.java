/*
 * Stand-in for the Twitter Kit's Result (not served).
 */
package com.twitter.sdk.android.core;

public class Result<T> {
    public T data;
}
