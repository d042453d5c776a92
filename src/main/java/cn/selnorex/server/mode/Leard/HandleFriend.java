/*
 * Request body to accept or reject a follow, carrying the member id and a status code.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * 类描述:用于同意和拒绝关注
 *
 */
public class HandleFriend extends BaseRequest {

    public long memberId;
    public int status;

    public HandleFriend( long memberId,int status) {
        this.memberId = memberId;
        this.status = status;
    }
    /**
     * The constructor does not set this field, so it always starts at 1.
     */
    private int cancelFollowType = 1;//1取消关注 2:忽略好友申请
}
