/*
 * Response wrapper for the list call; data holds one entry per watch face.
 */
package cn.selnorex.watchface.model.remote;

import cn.selnorex.commonmodel.server.BaseResponse;

import java.util.List;

/**
 * 表盘列表请求响应实体
 */

public class WatchFaceListSER extends BaseResponse {

    public List<WatchFaceModeSER> data;
}
