package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Asks for the firmware versions of the device type given in productCode.
 */
public class GetFirmwareVersion extends BaseRequest {

    public String productCode;

    public GetFirmwareVersion(String productCode) {
        this.productCode = productCode;
    }
}
