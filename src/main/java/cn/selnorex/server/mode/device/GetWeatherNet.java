package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * Weather answer: where it is for, the weather now and the coming days.
 */
public class GetWeatherNet extends BaseResponse {

    public Location location;
    public Condition condition;
    public List<Forecast> forecast;
}
