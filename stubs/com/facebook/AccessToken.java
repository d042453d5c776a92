/*
 * Stand-in for the Facebook SDK's AccessToken (not served): the token of a signed-in user.
 */
package com.facebook;

public class AccessToken {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
