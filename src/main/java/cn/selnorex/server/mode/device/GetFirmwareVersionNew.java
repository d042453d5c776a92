package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Asks for the firmware versions of a device type, sending the versions the device has now.
 */
public class GetFirmwareVersionNew extends BaseRequest {

    public String productCode;
    public FirmwareVersionNewSER firmwareVersion;

    /**
     * firmwareVersion is kept by reference, so later changes to that object change this request.
     */
    public GetFirmwareVersionNew(String productCode, FirmwareVersionNewSER firmwareVersion) {
        this.productCode = productCode;
        this.firmwareVersion = firmwareVersion;
    }
}
