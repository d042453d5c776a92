/*
 * Carries a position string and a language code for a weather lookup, both set by the constructor.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Weather at a position given as "latitude,longitude".
 */
public class GetWeatherByLocation extends BaseRequest {

    /**
     * Latitude comes first, then longitude, in one comma-joined string, so the order matters.
     */
    public String location;
    public int lang;

    public GetWeatherByLocation(String location, int lang) {
        this.location = location;
        this.lang = lang;
    }
}
