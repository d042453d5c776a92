/*
 * Request carrying one month string, set by the constructor and read by no getter.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

public class QueryHealthRequest extends BaseRequest {

    private String month;

    public QueryHealthRequest(String month) {
        this.month = month;
    }

}
