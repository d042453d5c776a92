/*
 * Carries an account id and password as public fields for a login call, set once by the
 * constructor with no checks.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Account and password login request.
 */
public class Login extends BaseRequest {

    public String accountId;
    public String password;

    public Login(String accountId, String password) {
        this.accountId = accountId;
        this.password = password;
    }
}
