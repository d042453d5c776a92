/*
 * Holds one version string per firmware component under single-letter fields. These use the same
 * keys as GetFirmwareVersionNewNet.FirmwareVersionList, and the constructor fills them by
 * position.
 */
package cn.selnorex.server.mode.device;

/**
 * Description:当前平台的版本封装信息
 */
public class FirmwareVersionNewSER {


    // nordic
    String N;
    // freeScale
    String K;
    // picture
    String R;
    // touch
    String T;
    // heartRate
    String H;
    // apllo
    String A;
    // other
    String TE;

    /**
     * Arguments map by position to N, K, R, T, H, A, TE. Swapping two strings still compiles but
     * stores the versions under the wrong keys.
     */
    public FirmwareVersionNewSER(String nordicVersion, String freeScaleVersion, String pictureVersion, String touchVersion, String heartRateVersion, String aplloVersion,String otherVersion) {
        this.N = nordicVersion;
        this.K = freeScaleVersion;
        this.R = pictureVersion;
        this.T = touchVersion;
        this.H = heartRateVersion;
        this.A = aplloVersion;
        this.TE = otherVersion;
    }

    @Override
    public String toString() {
        // Prints the first six components under their long names; TE is not included in this text.
        return "FirmwareVersionNewSER{" +
                "nordicVersion=" + N + "," +
                "freeScaleVersion=" + K + "," +
                "pictureVersion=" + R + "," +
                "touchVersion=" + T + "," +
                "heartRateVersion=" + H + "," +
                "aplloVersion=" + A + "" +
                '}';
    }
}
