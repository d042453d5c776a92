/*
 * Response whose data field carries stored blood oxygen records as a list.
 */
package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

public class GetBloodOxygenDataNet extends BaseResponse {
    public List<BloodOxygenServerData> data;
}
