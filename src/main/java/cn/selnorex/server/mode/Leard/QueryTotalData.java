/*
 * Request naming an account and a device over a time window given as start and end strings; all
 * four values are set once here and have no getters or setters.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

public class QueryTotalData extends BaseRequest {
    private String accountId;
    private String deviceId;
    private String startTime;
    private String endTime;

    public QueryTotalData(String accountId,String deviceId,String startTime,String endTime){
        this.accountId = accountId;
        this.deviceId =deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
