package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Asks for the account's leaderboard (DD) id.
 */
public class GetDDID extends BaseRequest {

    public String accountId;

    /**
     * accountId is stored as given, with no null or empty check.
     */
    public GetDDID(String accountId) {
        this.accountId = accountId;
    }
}
