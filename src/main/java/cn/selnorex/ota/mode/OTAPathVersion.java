/*
 * Holds a package path and the server's version number for each firmware component. isUpdate
 * decides whether any component has something to install, toString builds a multi-line log dump,
 * and getVersion packs the versions into one tagged string. Fields are public and mutable, so
 * callers fill them in directly before calling these methods.
 */
package cn.selnorex.ota.mode;

import android.text.TextUtils;

/**
 * 下载包对应的路径和远程服务器的版本号
 */
public class OTAPathVersion {

    /**
     * Tag strings; N, A, R, T, H, K and B prefix the version numbers in getVersion.
     */
    public static final String TE = "TE";
    public static final String N = "N";
    public static final String R = "R";
    public static final String A = "A";
    public static final String H = "H";
    public static final String K = "K";
    public static final String T = "T";
    public static final String B = "B";
    public static final String D = "D";

    public String apolloPath = "";
    public float apolloVersion = 0;

    public String nordicPath = "";
    public float nordicVersion = 0;

    public String freeScalePath = "";
    public float freeScaleVersion = 0;

    public String tePath = "";
    public float teVersion = 0;

    /**
     * Stays null until set; isUpdate and toString both check for null and an empty array before
     * reading it.
     */
    public String[] picturePathArray = null;
    public float pictureVersion = 0;

    public String touchPanelPath = "";
    public float touchPanelVersion = 0;

    public String heartRatePath = "";
    public float heartRateVersion = 0;

    public float betaVersion = 0;

    public float dialVersion = 0;


    public boolean isForce = false;//更新的包是否需要强制升级


    /**
     * 是否需要升级
     */
    public boolean isUpdate() {
        // A component counts only when its path is non-empty (TextUtils.isEmpty also treats null
        // as empty) and its version is above zero, so nordicPath "x" with nordicVersion 0 fails
        // this check. The first match returns true, and betaVersion, dialVersion and isForce are
        // never consulted.
        if (!TextUtils.isEmpty(apolloPath) && apolloVersion > 0) {
            return true;
        }

        if (!TextUtils.isEmpty(nordicPath) && nordicVersion > 0) {
            return true;
        }

        if (picturePathArray != null && picturePathArray.length > 0
                && pictureVersion > 0) {
            return true;
        }

        if (!TextUtils.isEmpty(touchPanelPath) && touchPanelVersion > 0) {
            return true;
        }

        if (!TextUtils.isEmpty(heartRatePath) && heartRateVersion > 0) {
            return true;
        }


        if (!TextUtils.isEmpty(freeScalePath) && freeScaleVersion > 0) {
            return true;
        }

        if (!TextUtils.isEmpty(tePath) && teVersion > 0) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        String str = "";
        str += "是否需要升级:" + isUpdate() + "\r\n";
        str += "OTA：ApolloPath(" + apolloPath + ") ApolloVersion(" + apolloVersion + ")" + "\r\n";
        str += "OTA：NordicPath(" + nordicPath + ") NordicVersion(" + nordicVersion + ")" + "\r\n";

        // Writes one line per picture path, each repeating the single shared pictureVersion; with
        // no paths it writes a single line with an empty path.
        if (picturePathArray != null && picturePathArray.length > 0) {
            for (String pathimg : picturePathArray) {
                str += "OTA：PicturePath(" + pathimg + ") "
                        + "PictureVersion(" + pictureVersion + ")" + "\r\n";
            }
        } else {
            str += "OTA：PicturePath() PictureVersion(" + pictureVersion + ")" + "\r\n";
        }

        str += "OTA：TouchPanelPath(" + touchPanelPath + ") "
                + "TouchPanelVersion(" + touchPanelVersion + ")" + "\r\n";
        str += "OTA：HeartRatePath(" + heartRatePath + ") "
                + "HeartRateVersion(" + heartRateVersion + ")" + "\r\n";

        str += "OTA：FreeScalePath(" + freeScalePath + ") "
                + "FreeScaleVersion(" + freeScaleVersion + ")" + "\r\n";

        str += "OTA: BetaVersion(" + betaVersion + ")"
                + " TeVersion(" + teVersion + ")";
        return str;
    }


    /**
     * 获取版本
     */
    public String getVersion() {
        // Each float is turned to text by concatenation, so zero prints as 0.0; with nordicVersion
        // 1.5 and the rest 0 this returns N1.5A0.0R0.0T0.0H0.0K0.0B0.0.
        return N + nordicVersion + A + apolloVersion + R + pictureVersion
                + T + touchPanelVersion + H + heartRateVersion + K + freeScaleVersion + B + betaVersion;
    }

}
