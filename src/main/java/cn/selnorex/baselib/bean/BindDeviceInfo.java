/*
 * Mutable bean holding the bound watch's identity as plain strings, each null until set. Every
 * field is a String and the class implements Serializable, so it can go through Java serialization
 * as it is.
 */
package cn.selnorex.baselib.bean;

import java.io.Serializable;

/**
 * The bound watch.
 */
public class BindDeviceInfo implements Serializable
{

    private String deviceId;

    private String deviceMac;

    private String deviceName;

    private String deviceType;

    private String deviceVersion;

    private String imei;

    public String getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getDeviceMac()
    {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac)
    {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public String getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }

    public String getDeviceVersion()
    {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion)
    {
        this.deviceVersion = deviceVersion;
    }

    public void setImei(String imei)
    {
        this.imei = imei;
    }
}
