/*
 * Record of one device bound to a user. It holds user identifiers, names, the bind flag, and the
 * device's type, name, MAC, product code, version and IMEI.
 */
package cn.selnorex.server.mode.device;

/**
 * Description:装置配对的信息
 */
public class DeviceInfo {

    /**
     * userInfoId and userId are two separate identifiers, and Pair also sends them separately.
     */
    public long userInfoId;
    public long userId;
    public String userName;
    public String nickName;
    public String bingTime;
    public String deviceId;
    /**
     * Bind state is an int flag, not a boolean.
     */
    public int    isBind;
    public String deviceType;
    public String deviceName;
    public String deviceMac;
    public String productCode;
    public String deviceVersion;
    public String imei;

    @Override
    public String toString() {
        // Lists every field in declaration order. String fields are quoted; the three numeric
        // fields are not.
        return "DeviceInfo{" +
                "userInfoId=" + userInfoId +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", bingTime='" + bingTime + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", isBind=" + isBind +
                ", deviceType='" + deviceType + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", productCode='" + productCode + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", imei='" + imei + '\'' +
                '}';
    }
}
