/*
 * Request carrying client credentials, a Facebook access token and a needDefaultValue integer. All
 * four are public fields assigned verbatim by the constructor.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

public class FacebookLogin extends BaseRequest {

    public String clientId;
    public String clientSecret;
    public String fAccessToken;
    public int needDefaultValue;

    public FacebookLogin(String clientId, String clientSecret, String fAccessToken, int needDefaultValue) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.fAccessToken = fAccessToken;
        this.needDefaultValue = needDefaultValue;
    }
}
