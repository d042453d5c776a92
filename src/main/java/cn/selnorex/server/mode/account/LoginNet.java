package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseResponse;

/**
 * Login response; the user profile arrives in resMap.userInfo and the new token in accessToken.
 */
public class LoginNet extends BaseResponse {

    public String accessToken;
}
