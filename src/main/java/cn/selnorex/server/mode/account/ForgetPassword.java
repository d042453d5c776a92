package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Asks the server to send a password reset mail; type and language are passed through as given.
 */
public class ForgetPassword extends BaseRequest {

    public String accountId;
    public int type;
    public String mailLanguage;

    /**
     * type and mailLanguage are stored unchecked; any int and any text, null included, pass
     * through.
     */
    public ForgetPassword(String accountId, int type, String mailLanguage) {
        this.accountId = accountId;
        this.type = type;
        this.mailLanguage = mailLanguage;
    }
}
