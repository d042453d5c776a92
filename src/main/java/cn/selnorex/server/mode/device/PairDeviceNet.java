package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * The devices paired with the account, in details.
 */
public class PairDeviceNet extends BaseResponse {

    public List<DeviceInfo> details;
}
