/*
 * Request carrying client credentials, a Google ID token and a needDefaultValue integer. All four
 * are public fields assigned as passed.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

public class GoogleLogin extends BaseRequest {

    public String clientId;
    public String clientSecret;
    public String gIdToken;
    public int needDefaultValue;

    public GoogleLogin(String clientId, String clientSecret, String gIdToken, int needDefaultValue) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.gIdToken = gIdToken;
        this.needDefaultValue = needDefaultValue;
    }
}
