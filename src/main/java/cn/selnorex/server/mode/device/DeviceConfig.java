package cn.selnorex.server.mode.device;

/**
 * One device setting kept on the server: the device type it belongs to and its value as text.
 */
public class DeviceConfig {

    public int deviceType;
    public String confKey;
    public String confValue;

    /**
     * confValue is always text; numbers and flags must be turned into text before they are stored.
     */
    public DeviceConfig(int deviceType, String confKey, String confValue) {
        this.deviceType = deviceType;
        this.confKey = confKey;
        this.confValue = confValue;
    }
}
