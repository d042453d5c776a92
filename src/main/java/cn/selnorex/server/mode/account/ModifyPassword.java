package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Password change; the server refuses it when oldPassword does not match.
 */
public class ModifyPassword extends BaseRequest {

    public String accountId;
    public String oldPassword;
    public String newPassword;

    /**
     * Nothing here compares the old and new passwords; an equal pair is passed on unchanged.
     */
    public ModifyPassword(String accountId, String oldPassword, String newPassword) {
        this.accountId = accountId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
