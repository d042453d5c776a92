package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Shows (1) or hides (0) the account on the public leaderboard.
 */
public class PrivateAccount extends BaseRequest {

    public String accountId;
    public int showed;

    /**
     * Any int is accepted; nothing here limits showed to 0 or 1.
     */
    public PrivateAccount(String accountId, int showed) {
        this.accountId = accountId;
        this.showed = showed;
    }
}
