/*
 * Request for HRV results of one account and device over a time range, with the time zone as an
 * int and both times as strings.
 */
package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseRequest;

public class GetHRVData extends BaseRequest {

    /**
     * No getters are declared, so other Java code cannot read these private fields back once the
     * constructor sets them.
     */
    private String accountId;
    private String deviceId;
    private int timeZone;
    private String startTime;
    private String endTime;

    public GetHRVData(String accountId, String deviceId, int timeZone, String startTime, String endTime) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.timeZone = timeZone;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
