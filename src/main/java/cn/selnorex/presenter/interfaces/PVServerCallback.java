/*
 * Receives the outcome of a server request. Success comes either bare or with a BaseResponse, and
 * failure comes with a numeric code and a message.
 */
package cn.selnorex.presenter.interfaces;

import cn.selnorex.server.mode.base.BaseResponse;

/**
 * 服务器请求结果回调，RequestType 标明是哪一个请求
 */
public interface PVServerCallback {
    /**
     * The success overload without a BaseResponse; the other overload hands the response object
     * along.
     */
    void onSuccess(RequestType requestType);

    void onSuccess(BaseResponse baseResponse, RequestType requestType);

    /**
     * @param code    服务器返回码（网络不通时为 9999）
     * @param message 服务器返回的信息
     */
    void onFail(RequestType requestType, int code, String message);

    /**
     * Includes PUSH_REGISTER and QUERY_HEALTH_REPORT, which have no method in PVServerCall.
     */
    enum RequestType {
        LOGIN, REGISTER, FORGET_PASSWORD, MODIFY_PASSWORD, ACCOUNT_EDIT, ACCOUNT_DELETE, ACCOUNT_FEED_BACK,
        PUSH_REGISTER, QUERY_HEALTH_REPORT, PAIR, UN_PAIR, GET_PAIR_DEVICE, GET_CITY_LIST, GET_WEATHER_BY_LOCATION,
        GET_WEATHER_BY_PLACE_ID, GET_WATCH_FACE_LIST, GET_WATCH_FACE_TYPES, WATCH_FACE_PRAISE, QUERY_DDID,
        QUERY_JOIN, QUERY_LEARD_TODAY, QUERY_LEARD_WORLD, QUERY_TOTAL_DATA, QUERY_TOTAL_MEDAL, UPLOAD_PRAISE,
        CANCEL_PRAISE, FOLLOW_FRIEND, HANDLE_FRIEND, LOGIN_FACEBOOK, LOGIN_TWITTER, LOGIN_GOOGLE, LOGIN_WECHAT,
        UPLOAD_DEVICE_VERSION, GET_FIRMWARE_VERSION, DOWNLOAD_FIRMWARE, UPLOAD_SPORT_DATA, UPLOAD_SLEEP_DATA,
        UPLOAD_HEART_RATE_DATA, GET_SPORT_DATA, GET_SLEEP_DATA, GET_HEART_RATE_DATA, QUERY_LEARD_BOARD_PRAISE
    }
}
