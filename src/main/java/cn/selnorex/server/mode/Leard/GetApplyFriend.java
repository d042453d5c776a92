/*
 * Request body carrying only the ddId whose pending friend applications are requested.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * 类描述:获取待验证好友列表
 *
 */
public class GetApplyFriend extends BaseRequest {

    public long ddId;

    public GetApplyFriend(long ddId) {
        this.ddId = ddId;
    }
}
