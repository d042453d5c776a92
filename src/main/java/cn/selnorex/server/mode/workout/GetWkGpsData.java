/*
 * Request for GPS workout data of one account and device between two times held as strings; isNB
 * is an int set by the caller and passed along unchanged.
 */
package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * 同步nb sw验数据
 */
public class GetWkGpsData extends BaseRequest {
    public String accountId;
    public String deviceId;
    public String startTime;
    public String endTime;
    public int isNB;

    public GetWkGpsData(String accountId, String deviceId, String startTime, String endTime,int isNB) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isNB = isNB;
    }
}
