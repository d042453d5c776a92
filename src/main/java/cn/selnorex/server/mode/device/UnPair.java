/*
 * Request to unpair one device from a user info id. The single device id goes into a list created
 * at declaration.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:取消装置配对类
 */

public class UnPair  extends BaseRequest {


    long userInfoId;
    List<String> deviceIds = new ArrayList<>();


    public UnPair(long userInfoId, String deviceId) {
        this.userInfoId = userInfoId;
        deviceIds.add(deviceId);
    }
}
