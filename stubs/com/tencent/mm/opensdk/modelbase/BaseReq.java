/*
 * Stand-in for the WeChat open SDK's BaseReq (not served): base of requests sent through IWXAPI.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
