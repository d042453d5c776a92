/*
 * Stand-in for the WeChat open SDK's IWXAPI (not served; the WeChat sign-in service is not
 * rebuilt). See WXAPIFactory for what the stand-in answers.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
