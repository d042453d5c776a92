/*
 * Request that sends one device's blood oxygen readings, as BloodOxygenSER items, in a single
 * batch.
 */
package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.List;

public class UploadBloodOxygenData extends BaseRequest {

    public String deviceId;
    public List<BloodOxygenSER> details;

    public UploadBloodOxygenData(String deviceId, List<BloodOxygenSER> details) {
        this.deviceId = deviceId;
        // The caller's list is stored by reference, so changes made to it afterwards show up in
        // this request.
        this.details = details;
    }
}
