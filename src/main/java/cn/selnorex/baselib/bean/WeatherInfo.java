/*
 * Holds weather settings as mutable fields with plain getters and setters: whether the city is
 * tracked automatically or chosen by hand, both city names, a temperature type flag and a place
 * id.
 */
package cn.selnorex.baselib.bean;

public class WeatherInfo {
    /**
     * With these defaults a fresh instance tracks automatically, has empty city names, tempType 0
     * and a preset non-empty placeId, so no getter returns null unless a setter was given null.
     */
    private boolean isAutoTrack = true;
    private String manualCity = "";
    private String autoCity = "";
    private int tempType = 0;
    private String placeId = "WX4FBXXFKE4F";

    public boolean isAutoTrack() {
        return isAutoTrack;
    }

    public void setAutoTrack(boolean autoTrack) {
        isAutoTrack = autoTrack;
    }

    public String getManualCity() {
        return manualCity;
    }

    public void setManualCity(String manualCity) {
        this.manualCity = manualCity;
    }

    public String getAutoCity() {
        return autoCity;
    }

    public void setAutoCity(String autoCity) {
        this.autoCity = autoCity;
    }

    public int getTempType() {
        return tempType;
    }

    public void setTempType(int tempType) {
        this.tempType = tempType;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
