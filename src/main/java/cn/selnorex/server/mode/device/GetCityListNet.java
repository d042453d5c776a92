package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * Cities matching a search, in placeList.
 */
public class GetCityListNet extends BaseResponse {

    public List<CitySER> placeList;
}
