/*
 * Write-only bag of phone and app details: each private field has a setter and no getter, so no
 * method of this class reads the values back.
 */
package cn.selnorex.server.mode.common;

/**
 * Phone and app description sent along with feedback and logs.
 */
public class PhoneInfo {

    /**
     * Every field starts null and stays so until its setter is called; the setters take any value,
     * null included, with no checks.
     */
    private String phoneBrand;
    private String systemType;
    private String systemVersion;
    private String cpuInfo;
    private String appName;
    private String appVersion;
    private String country;
    private String timeZone;
    private String phoneImei;

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setCpuInfo(String cpuInfo) {
        this.cpuInfo = cpuInfo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The time zone is text here, while the sport requests carry an int time zone, so the two
     * can't be swapped without conversion.
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setPhoneImei(String phoneImei) {
        this.phoneImei = phoneImei;
    }
}
