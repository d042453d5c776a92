package cn.selnorex.server.interfaces;

import cn.selnorex.server.mode.base.BaseResponse;

/**
 * 服务请求结果回调：成功时带服务器返回的响应（下载类请求为null），失败时带错误码和错误信息
 */
public interface INetResultCallBack {

    /**
     * 请求成功（code == 0）
     */
    void onSuccess(BaseResponse response);

    /**
     * 请求失败：服务器返回的错误码，或9999（网络不通/请求出错）
     */
    void onFail(int errorCode, String errorMsg);
}
