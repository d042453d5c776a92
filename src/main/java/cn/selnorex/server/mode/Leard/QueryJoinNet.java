package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * Accounts found by QueryJoin, in accounts.
 */
public class QueryJoinNet extends BaseResponse {

    /**
     * Public and mutable; changes made by one reader show for all others.
     */
    public List<JoinModel> accounts;
}
