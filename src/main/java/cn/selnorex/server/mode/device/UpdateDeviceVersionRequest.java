/*
 * Request setting a firmware version for one or several devices under a user info id. One
 * constructor takes a single id, the other a list.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class UpdateDeviceVersionRequest extends BaseRequest{
    private String deviceVersion;
    private long userInfoId;
    private List<String> deviceIds;

    public UpdateDeviceVersionRequest(String deviceId, long userInfoId, String deviceVersion) {
        // The field has no initializer, so inside the constructor this branch always runs and
        // builds a new one-element list.
        if (deviceIds == null){
            deviceIds = new ArrayList<>();
        }
        deviceIds.clear();
        deviceIds.add(deviceId);
        this.userInfoId = userInfoId;
        this.deviceVersion = deviceVersion;
    }

    /**
     * The caller's list is stored by reference, so later changes to it show up in this request.
     */
    public UpdateDeviceVersionRequest(List<String> deviceIds, long userInfoId, String deviceVersion) {
        this.deviceIds = deviceIds;
        this.userInfoId = userInfoId;
        this.deviceVersion = deviceVersion;
    }
}
