/*
 * Reply carrying a product version string plus, for each firmware component, a list of versions
 * keyed by the same single letters as FirmwareVersionNewSER.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * Description:获取新（相对于以前来说）的固件版本封装类
 */
public class GetFirmwareVersionNewNet extends BaseResponse {

    public String crmProductVersion;
    public FirmwareVersionList firmwareVersion;

    /**
     * A non-static inner class, so each instance is tied to an enclosing GetFirmwareVersionNewNet.
     */
    public class FirmwareVersionList {

        public List<FirmwareVersionNew> N;// nordic
        public List<FirmwareVersionNew> K;// freeScale
        public List<FirmwareVersionNew> R;// picture
        public List<FirmwareVersionNew> T;// touch
        public List<FirmwareVersionNew> H;// heartRate
        public List<FirmwareVersionNew> A;// apllo
        public List<FirmwareVersionNew> TE;// other
    }
}
