package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Weather for a city named by its name.
 */
public class GetWeatherByCityName extends BaseRequest {

    public String cityName;

    public GetWeatherByCityName(String cityName) {
        this.cityName = cityName;
    }
}
