/*
 * Request applying a list of DeviceConfig entries for one user info id. The list is kept by
 * reference as passed.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.List;

public class SetDeviceConfigRequest extends BaseRequest {

    public long userInfoId;
    public List<DeviceConfig> confs;

    public SetDeviceConfigRequest(long userInfoId, List<DeviceConfig> confs) {
        this.userInfoId = userInfoId;
        this.confs = confs;
    }
}
