/*
 * Request body that bundles one account's workout summaries with a separate list of GPS point
 * records for the same device, plus the upload time, zone name and numeric zone offset; both lists
 * are kept by reference.
 */
package cn.selnorex.server.mode.workout;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.List;

/**
 * Upload of workout summaries together with their GPS points.
 */
public class UploadGpsData extends BaseRequest {

    public String accountId;
    public String deviceId;
    public String timeStamp;
    public String timeZoneId;
    public int timeZone;
    public List<WorkoutData> details;
    public List<WkGpsData> gpsDetails;

    public UploadGpsData(String accountId, String deviceId, String timeStamp, String timeZoneId, int timeZone,
                         List<WorkoutData> details, List<WkGpsData> gpsDetails) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.timeStamp = timeStamp;
        this.timeZoneId = timeZoneId;
        this.timeZone = timeZone;
        this.details = details;
        this.gpsDetails = gpsDetails;
    }
}
