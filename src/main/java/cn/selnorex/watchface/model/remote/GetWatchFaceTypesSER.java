/*
 * Request body for the face type call, keyed by user info id and product code.
 */
package cn.selnorex.watchface.model.remote;

import cn.selnorex.commonmodel.server.BaseRequest;

public class GetWatchFaceTypesSER extends BaseRequest {

    private long userInfoId;
    private String productCode;

    public GetWatchFaceTypesSER(long userInfoId, String productCode) {
        this.userInfoId = userInfoId;
        this.productCode = productCode;
    }
}
