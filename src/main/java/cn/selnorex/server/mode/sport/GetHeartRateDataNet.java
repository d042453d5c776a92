package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

/**
 * Response whose heart-rate records arrive in details.
 */
public class GetHeartRateDataNet extends BaseResponse {

    public List<HeartRateSER> details;
}
