package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Login request with client credentials and the WeChat token; needDefaultValue is passed through
 * as given.
 */
public class WechatLogin extends BaseRequest {

    public String clientId;
    public String clientSecret;
    public String wAccessToken;
    public int needDefaultValue;

    /**
     * All four values are stored as given; needDefaultValue is not limited to any range here.
     */
    public WechatLogin(String clientId, String clientSecret, String wAccessToken, int needDefaultValue) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.wAccessToken = wAccessToken;
        this.needDefaultValue = needDefaultValue;
    }
}
