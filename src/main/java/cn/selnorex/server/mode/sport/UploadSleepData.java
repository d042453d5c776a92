/*
 * Request body that carries one account's sleep sessions to the server as a BaseRequest; the list
 * is kept by reference, and deviceId stays null unless the three-argument constructor is used.
 */
package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.List;

/**
 * Batch upload of sleep sessions; each session names its own device.
 */
public class UploadSleepData extends BaseRequest {

    public String accountId;
    public String deviceId;
    public List<SleepSER> sleeps;

    public UploadSleepData(String accountId, List<SleepSER> sleeps) {
        this.accountId = accountId;
        this.sleeps = sleeps;
    }

    public UploadSleepData(String accountId, String deviceId, List<SleepSER> sleeps) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.sleeps = sleeps;
    }
}
