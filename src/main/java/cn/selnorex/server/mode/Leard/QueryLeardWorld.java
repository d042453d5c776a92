/*
 * Carries the parameters of a ranked-list query for one account: a start and end date as strings,
 * a rank and a time-zone integer, all fixed at construction.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

public class QueryLeardWorld extends BaseRequest {
    private String accountId;
    private String queryDateStart;
    private String queryDateEnd;
    private int rank;
    private int timeZone;

    /**
     * Stores each argument as given, with no check on date format, date order or the range of
     * rank.
     */
    public QueryLeardWorld(String accountId, String queryDateStart, String queryDateEnd, int rank, int timeZone) {
        this.accountId = accountId;
        this.queryDateStart = queryDateStart;
        this.queryDateEnd = queryDateEnd;
        this.rank = rank;
        this.timeZone = timeZone;
    }
}
