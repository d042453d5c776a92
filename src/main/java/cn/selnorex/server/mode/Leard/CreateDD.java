package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Joins the leaderboard: creates the account's leaderboard (DD) entry under the given names.
 */
public class CreateDD extends BaseRequest {

    public String accountId;
    public String ddId;
    public String ddName;
    public String nickName;

    /**
     * All four arguments are Strings, so they must come in the order accountId, ddId, ddName,
     * nickName.
     */
    public CreateDD(String accountId, String ddId, String ddName, String nickName) {
        this.accountId = accountId;
        this.ddId = ddId;
        this.ddName = ddName;
        this.nickName = nickName;
    }
}
