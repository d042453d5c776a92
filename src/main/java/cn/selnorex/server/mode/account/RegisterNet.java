package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseResponse;

/**
 * Register response; a new account is signed in at once, so it carries its token.
 */
public class RegisterNet extends BaseResponse {

    public String accessToken;
}
