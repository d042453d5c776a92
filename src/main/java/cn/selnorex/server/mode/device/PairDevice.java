/*
 * Query for already paired devices, filtered by user id and product code on top of the inherited
 * header.
 */
package cn.selnorex.server.mode.device;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Description:查询已配对的设备请求
 */
public class PairDevice extends BaseRequest {


    long userId;

    String productCode;

    public PairDevice(long userId, String productCode) {
        this.userId = userId;
        this.productCode = productCode;
    }


}
