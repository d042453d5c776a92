/*
 * Request for the watch-face list of one product. The global app id is added after the inherited
 * header fields are set.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.base.BaseRequest;

public class GetWatchFaceListRequest extends BaseRequest{

    private String productCode;
    private long appId;
    public GetWatchFaceListRequest(String productCode) {
        this.appId = ServerVal.appId;
        this.productCode = productCode;
    }
}
