/*
 * Request holding a userId and a userInfoId; both fields are package-private and set only by the
 * constructor.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

public class AccountQuery extends BaseRequest {
    long userId;
    long userInfoId;

    public AccountQuery(long userId, long userInfoId) {
        this.userId = userId;
        this.userInfoId = userInfoId;
    }

}
