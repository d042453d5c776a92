/*
 * Request for watch-face categories. It combines the inherited header with the global app id, a
 * user info id and a product code, all set only by the constructor.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.base.BaseRequest;

public class GetWatchFaceTypesRequest extends BaseRequest{

    private long appId;
    private long userInfoId;
    private String productCode;

    public GetWatchFaceTypesRequest(long userInfoId,String productCode) {
        this.appId = ServerVal.appId;
        this.userInfoId = userInfoId;
        this.productCode = productCode;
    }
}
