package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.List;

/**
 * Batch upload of heart-rate readings for one account and device; the list is stored by reference.
 */
public class UploadHeartRateData extends BaseRequest {

    public String accountId;
    public String deviceId;
    public String deviceType;
    public String timeStamp;
    public String timeZoneId;
    /**
     * timeZone is an int kept apart from the timeZoneId text; nothing here checks that the two
     * agree.
     */
    public int timeZone;
    public List<HeartRateSER> details;

    /**
     * Leaves timeStamp and timeZoneId null; use the other constructor when they must travel with
     * the data.
     */
    public UploadHeartRateData(String accountId, String deviceId, String deviceType, int timeZone, List<HeartRateSER> details) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.timeZone = timeZone;
        this.details = details;
    }

    /**
     * Upload time and zone name travel with the data; deviceType stays null.
     */
    public UploadHeartRateData(String accountId, String deviceId, String timeStamp, String timeZoneId, int timeZone, List<HeartRateSER> details) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.timeStamp = timeStamp;
        this.timeZoneId = timeZoneId;
        this.timeZone = timeZone;
        this.details = details;
    }
}
