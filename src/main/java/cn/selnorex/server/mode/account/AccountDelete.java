package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Deletes the account and everything stored for it.
 */
public class AccountDelete extends BaseRequest {

    public String accountId;

    /**
     * Only the id is carried; this request holds no password.
     */
    public AccountDelete(String accountId) {
        this.accountId = accountId;
    }
}
