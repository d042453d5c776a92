/*
 * Response whose details list carries HRVServerData entries for the requested range.
 */
package cn.selnorex.server.mode.sport;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

public class GetHRVDataNet extends BaseResponse {

    public List<HRVServerData> details;
}
