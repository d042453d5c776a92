/*
 * Collects the outcome of a firmware and AGPS version check: OTA file paths, a low-battery flag,
 * and an AGPS file path with its update timestamp. isNeedUpdate and isNeedUpdateAGps derive the
 * two update decisions from these fields. The other members are plain accessors.
 */
package cn.selnorex.presenter.mode;

import android.text.TextUtils;

import cn.selnorex.ota.mode.OTAPathVersion;

/**
 * 该类保存检测结果
 */
public class VersionCheckResult {
    private OTAPathVersion otaPathVersion;/*版本路径*/
    private boolean isNotEnoughBattery;/*电量是否不足*/
    private String aGPSPath;/*aGPS 文件路径*/
    private long aGpsUpdateTimeStamp;/*aGps 更新时间戳，为0则说明不需要升级*/

    public VersionCheckResult() {
        aGPSPath = null;
        aGpsUpdateTimeStamp = 0;
        isNotEnoughBattery = false;
        // Starting with an empty OTAPathVersion instead of null lets isNeedUpdate read its fields
        // without a null check. For the same reason, setOtaPathVersion must not be given null.
        otaPathVersion = new OTAPathVersion();
    }

    public boolean isNeedUpdate() {
        // Any non-empty apollo, te or touch panel path, or a picture array with at least one
        // entry, means an update is needed. An empty string counts the same as null here.
        if (!TextUtils.isEmpty(otaPathVersion.apolloPath)
                || !TextUtils.isEmpty(otaPathVersion.tePath)
                || !TextUtils.isEmpty(otaPathVersion.touchPanelPath)
                || (otaPathVersion.picturePathArray != null && otaPathVersion.picturePathArray.length != 0)) {
            return true;
        }
        return false;
    }

    public boolean isNeedUpdateAGps() {
        // Only a strictly positive timestamp triggers an AGPS update, so zero and negative values
        // both mean no update.
        return (aGpsUpdateTimeStamp > 0);
    }

    public void setOtaPathVersion(OTAPathVersion otaPathVersion) {
        this.otaPathVersion = otaPathVersion;
    }

    public OTAPathVersion getOtaPathVersion() {
        return otaPathVersion;
    }

    public void setNotEnoughBattery(boolean notEnoughBattery) {
        isNotEnoughBattery = notEnoughBattery;
    }

    public boolean isNotEnoughBattery() {
        return isNotEnoughBattery;
    }

    public void setAGPSPath(String aGPSPath) {
        this.aGPSPath = aGPSPath;
    }

    public void setAGpsUpdateTimeStamp(long AGpsUpdateTimeStamp) {
        this.aGpsUpdateTimeStamp = AGpsUpdateTimeStamp;
    }

    public String getAGPSPath() {
        return aGPSPath;
    }

    public long getAGpsUpdateTimeStamp() {
        return aGpsUpdateTimeStamp;
    }
}
