/*
 * Response wrapper carrying the watch face type entries in details.
 */
package cn.selnorex.watchface.model.remote;

import cn.selnorex.commonmodel.server.BaseResponse;

import java.util.List;

/**
 * <p/>功能:          WatchFaceTypesResponse
 */
public class GetWatchFaceTypesResponse extends BaseResponse {
    public List<WatchFaceTypeSER> details;
}
