package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Weather for a city named by its numeric code.
 */
public class GetWeatherByCityCode extends BaseRequest {

    public int cityCode;

    public GetWeatherByCityCode(int cityCode) {
        this.cityCode = cityCode;
    }
}
