package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Weather for a city picked from the city list: key is the weather list key, placeId the city's
 * place_id.
 */
public class GetWeatherByPlaceId extends BaseRequest {

    public String key;
    public String placeId;

    /**
     * Use the same key as the GetCityList call whose list gave placeId.
     */
    public GetWeatherByPlaceId(String key, String placeId) {
        this.key = key;
        this.placeId = placeId;
    }
}
