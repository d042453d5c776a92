package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Request for the steps records of one account and device over a time range.
 */
public class GetSportData extends BaseRequest {

    public String accountId;
    public String deviceId;
    public int timeZone;
    public String startTime;
    public String endTime;

    /**
     * Values are stored as given; nothing here checks that startTime precedes endTime or that
     * timeZone is in range.
     */
    public GetSportData(String accountId, String deviceId, int timeZone, String startTime, String endTime) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.timeZone = timeZone;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
