package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Request carrying only the access token to be checked.
 */
public class TokenCheck extends BaseRequest {

    public String accessToken;

    public TokenCheck(String accessToken) {
        this.accessToken = accessToken;
    }
}
