/*
 * Request rating one watch face for a user. operateType is an int code passed through unchanged,
 * and no values are defined here.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

public class WatchFacePraiseRequest extends BaseRequest{

    private long userId;
    private long watchFaceId;
    private int operateType;

    public WatchFacePraiseRequest(long userId, long watchFaceId, int operateType) {
        this.userId = userId;
        this.watchFaceId = watchFaceId;
        this.operateType = operateType;
    }
}
