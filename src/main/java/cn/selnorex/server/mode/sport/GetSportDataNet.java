package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * Response whose step records arrive in details.
 */
public class GetSportDataNet extends BaseResponse {

    public List<SportSER> details;
}
