/*
 * Reply listing WatchFaceType entries in details, alongside the inherited status fields.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.List;

public class GetWatchFaceTypesResponse extends BaseResponse{

    public List<WatchFaceType> details;
}
