package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.List;

/**
 * Batch upload of HRV (mood and stress) records for one account and device.
 */
public class UploadHRVData extends BaseRequest {

    public String accountId;
    public String deviceId;
    public String deviceType;
    public int timeZone;
    public List<HRVServerData> details;

    /**
     * details is kept by reference, so changes to the caller's list after this call change the
     * upload. This class has no timeStamp or timeZoneId.
     */
    public UploadHRVData(String accountId, String deviceId, String deviceType, int timeZone, List<HRVServerData> details) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.timeZone = timeZone;
        this.details = details;
    }
}
