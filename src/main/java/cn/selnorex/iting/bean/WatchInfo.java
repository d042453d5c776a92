package cn.selnorex.iting.bean;

/**
 * A watch found by a scan: its advertised name and MAC address. Two infos are equal when their
 * addresses are, so one watch is listed once however often it is found.
 */
public class WatchInfo {

    private String deviceName;
    private String deviceMac;

    public WatchInfo(String deviceName, String deviceMac) {
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WatchInfo)) return false;
        WatchInfo other = (WatchInfo) o;
        // Only the MAC counts and the name is ignored. Two infos with null MACs are equal.
        return deviceMac != null ? deviceMac.equals(other.deviceMac) : other.deviceMac == null;
    }

    @Override
    public int hashCode() {
        // Hashes the MAC alone to match equals; a null MAC hashes to 0.
        return deviceMac != null ? deviceMac.hashCode() : 0;
    }
}
