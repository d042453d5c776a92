/*
 * Request body holding only the ddId whose not-yet-approved friend list is requested.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * 类描述:没有通过验证的列表
 *
 */
public class GetPendingFriend extends BaseRequest{

    public long ddId;

    public GetPendingFriend(long ddId) {
        this.ddId = ddId;

    }
}
