package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * Response whose sleep sessions arrive in sleeps rather than in details.
 */
public class GetSleepDataNet extends BaseResponse {

    public List<SleepSER> sleeps;
}
