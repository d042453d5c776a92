package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Login request with client credentials and the OAuth token and its secret.
 */
public class TwitterLogin extends BaseRequest {

    public String clientId;
    public String clientSecret;
    public String oauthToken;
    public String oauthTokenSecret;
    public int needDefaultValue;

    public TwitterLogin(String clientId, String clientSecret, String oauthToken, String oauthTokenSecret, int needDefaultValue) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.oauthToken = oauthToken;
        this.oauthTokenSecret = oauthTokenSecret;
        this.needDefaultValue = needDefaultValue;
    }
}
